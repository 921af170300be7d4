// Stand-in for Minecraft's net.minecraft.server.level.ServerChunkCache: a server level's chunk source, holding its chunk generator.
package net.minecraft.server.level;

import javax.annotation.Nullable;

import net.minecraft.world.level.chunk.ChunkGenerator;
import net.minecraft.world.level.chunk.ChunkSource;

public class ServerChunkCache extends ChunkSource
{
	@Nullable
	private final ChunkGenerator generator;

	public ServerChunkCache(@Nullable ChunkGenerator generator)
	{
		this.generator = generator;
	}

	@Nullable
	public ChunkGenerator m_8481_()
	{
		return this.generator;
	}
}
