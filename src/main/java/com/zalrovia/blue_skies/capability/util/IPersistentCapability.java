/*
 * Contract for a capability object that names its own Capability key and copies its state to and
 * from a CompoundTag.
 */
package com.zalrovia.blue_skies.capability.util;

import net.minecraft.nbt.CompoundTag;
import net.minecraftforge.common.capabilities.Capability;

public interface IPersistentCapability<C>
{
	public Capability<C> getDefaultInstance();

	public CompoundTag writeAdditional(CompoundTag compound);

	public void read(CompoundTag compound);

}
