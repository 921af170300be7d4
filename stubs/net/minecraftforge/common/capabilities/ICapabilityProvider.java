// Stand-in for Forge's net.minecraftforge.common.capabilities.ICapabilityProvider: an object that may hold capabilities, asked by capability and side.
package net.minecraftforge.common.capabilities;

import javax.annotation.Nullable;

import net.minecraft.core.Direction;
import net.minecraftforge.common.util.LazyOptional;

public interface ICapabilityProvider
{
	<T> LazyOptional<T> getCapability(Capability<T> cap, @Nullable Direction side);

	default <T> LazyOptional<T> getCapability(Capability<T> cap)
	{
		return this.getCapability(cap, null);
	}
}
