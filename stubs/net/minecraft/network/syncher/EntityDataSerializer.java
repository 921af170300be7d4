// Stand-in for Minecraft's net.minecraft.network.syncher.EntityDataSerializer: the kind of value an entity data slot holds.
package net.minecraft.network.syncher;

/**
 * Empty here; Minecraft's declares write, read and copy.
 */
public interface EntityDataSerializer<T>
{
}
