/*
 * Exposes one IPersistentCapability object through Forge's capability lookup and saves it as a
 * CompoundTag. getCapability hands the object out only for the Capability its getDefaultInstance
 * names, and the two NBT methods delegate to writeAdditional and read.
 */
package com.zalrovia.blue_skies.capability.util;

import net.minecraft.core.Direction;
import net.minecraft.nbt.CompoundTag;
import net.minecraftforge.common.capabilities.Capability;
import net.minecraftforge.common.capabilities.ICapabilitySerializable;
import net.minecraftforge.common.util.Lazy;
import net.minecraftforge.common.util.LazyOptional;

public class CapabilityProvider<C extends IPersistentCapability<C>> implements ICapabilitySerializable<CompoundTag>
{
	private final LazyOptional<C> capabilityHandler;
	private final Lazy<Capability<C>> instance;

	public CapabilityProvider(C skyPlayer)
	{
		this.capabilityHandler = LazyOptional.of(() -> skyPlayer);
		// The method reference defers getDefaultInstance until the first getCapability call
		// instead of calling it here.
		this.instance = skyPlayer::getDefaultInstance;
	}

	@Override
	public <T> LazyOptional<T> getCapability(Capability<T> cap, Direction side)
	{
		// Compared by identity, and side is ignored, so every direction, null included, gets the
		// same answer.
		return cap == this.instance.get() ? this.capabilityHandler.cast() : LazyOptional.empty();
	}

	@Override
	public void deserializeNBT(CompoundTag compound)
	{
		this.capabilityHandler.orElse(null).read(compound);
	}

	@Override
	public CompoundTag serializeNBT()
	{
		CompoundTag compound = new CompoundTag();
		this.capabilityHandler.orElse(null).writeAdditional(compound);
		return compound;
	}

}
