// Stand-in for Forge's net.minecraftforge.common.capabilities.ICapabilitySerializable: a capability provider that saves itself to a tag.
package net.minecraftforge.common.capabilities;

import net.minecraft.nbt.Tag;
import net.minecraftforge.common.util.INBTSerializable;

public interface ICapabilitySerializable<T extends Tag> extends ICapabilityProvider, INBTSerializable<T>
{
}
