// Stand-in for Minecraft's net.minecraft.world.level.chunk.ProtoChunk: a chunk being generated.
package net.minecraft.world.level.chunk;

import net.minecraft.world.level.ChunkPos;
import net.minecraft.world.level.LevelHeightAccessor;

public class ProtoChunk extends ChunkAccess
{
	public ProtoChunk(ChunkPos pos, LevelHeightAccessor heightAccessor)
	{
		super(pos, heightAccessor);
	}
}
