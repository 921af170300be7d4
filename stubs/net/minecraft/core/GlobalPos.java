// Stand-in for Minecraft's net.minecraft.core.GlobalPos: a block position in some dimension.
package net.minecraft.core;

public final class GlobalPos
{
	private final BlockPos pos;

	private GlobalPos(BlockPos pos)
	{
		this.pos = pos;
	}

	public BlockPos m_122646_()
	{
		return this.pos;
	}
}
