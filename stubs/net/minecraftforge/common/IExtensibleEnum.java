// Stand-in for Forge's net.minecraftforge.common.IExtensibleEnum: marks an enum whose create method Forge fills in to add constants.
package net.minecraftforge.common;

public interface IExtensibleEnum
{
}
