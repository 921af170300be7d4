// Stand-in for Minecraft's net.minecraft.world.level.chunk.ChunkSource: what hands out a level's chunks.
package net.minecraft.world.level.chunk;

public abstract class ChunkSource
{
}
