// Stand-in for Minecraft's net.minecraft.world.item.context.BlockPlaceContext: where a block item puts its block.
package net.minecraft.world.item.context;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;

public class BlockPlaceContext extends UseOnContext
{
	private final BlockPos relativePos;

	public BlockPlaceContext(UseOnContext context)
	{
		super(context.m_43725_(), context.m_43723_(), context.m_43724_(), context.m_43722_(), context.m_43718_());
		this.relativePos = this.m_43718_().m_82425_().m_142300_(this.m_43718_().m_82434_());
	}

	@Override
	public BlockPos m_8083_()
	{
		return this.relativePos;
	}

	public Direction m_7820_()
	{
		return this.m_8125_();
	}

	public Direction[] m_6232_()
	{
		return Direction.values();
	}
}
