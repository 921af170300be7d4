// Stand-in for Minecraft's net.minecraft.world.level.chunk.CarvingMask: the marks of carved positions in a chunk.
package net.minecraft.world.level.chunk;

/**
 * Empty, unlike Minecraft's bit mask.
 */
public class CarvingMask
{
}
