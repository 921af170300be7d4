// Stand-in for Minecraft's net.minecraft.core.GlobalPos: a block position in a dimension.
package net.minecraft.core;

import net.minecraft.resources.ResourceKey;
import net.minecraft.world.level.Level;

public final class GlobalPos
{
	private final ResourceKey<Level> dimension;
	private final BlockPos pos;

	private GlobalPos(ResourceKey<Level> dimension, BlockPos pos)
	{
		this.dimension = dimension;
		this.pos = pos;
	}

	public static GlobalPos m_122643_(ResourceKey<Level> dimension, BlockPos pos)
	{
		return new GlobalPos(dimension, pos);
	}

	public BlockPos m_122646_()
	{
		return this.pos;
	}
}
