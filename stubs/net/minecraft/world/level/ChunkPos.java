// Stand-in for Minecraft's net.minecraft.world.level.ChunkPos: a chunk's x and z, from block positions and packed into a long.
package net.minecraft.world.level;

import net.minecraft.core.BlockPos;

public class ChunkPos
{
	public final int f_45578_;
	public final int f_45579_;

	public ChunkPos(int x, int z)
	{
		this.f_45578_ = x;
		this.f_45579_ = z;
	}

	public ChunkPos(BlockPos pos)
	{
		this(pos.m_123341_() >> 4, pos.m_123343_() >> 4);
	}

	public static long m_45589_(int x, int z)
	{
		return (long) x & 4294967295L | ((long) z & 4294967295L) << 32;
	}

	@Override
	public boolean equals(Object other)
	{
		return other instanceof ChunkPos pos && pos.f_45578_ == this.f_45578_ && pos.f_45579_ == this.f_45579_;
	}

	@Override
	public int hashCode()
	{
		return 31 * this.f_45578_ + this.f_45579_;
	}

	@Override
	public String toString()
	{
		return "[" + this.f_45578_ + ", " + this.f_45579_ + "]";
	}
}
