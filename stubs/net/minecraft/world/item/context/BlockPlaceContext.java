// Stand-in for Minecraft's net.minecraft.world.item.context.BlockPlaceContext: where a block item puts its block: over the clicked block if that can be replaced, else beside it.
package net.minecraft.world.item.context;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;

public class BlockPlaceContext extends UseOnContext
{
	private final BlockPos relativePos;
	// True while the clicked block is asked, as the game has it.
	private boolean replaceClicked = true;

	public BlockPlaceContext(UseOnContext context)
	{
		super(context.m_43725_(), context.m_43723_(), context.m_43724_(), context.m_43722_(), context.m_43718_());
		this.relativePos = this.m_43718_().m_82425_().m_142300_(this.m_43718_().m_82434_());
		this.replaceClicked = this.m_43725_().m_8055_(this.m_43718_().m_82425_()).m_60629_(this);
	}

	@Override
	public BlockPos m_8083_()
	{
		return this.replaceClicked ? super.m_8083_() : this.relativePos;
	}

	public boolean m_7059_()
	{
		return this.replaceClicked || this.m_43725_().m_8055_(this.m_8083_()).m_60629_(this);
	}

	public boolean m_7058_()
	{
		return this.replaceClicked;
	}

	/**
	 * Both answers are fixed here; Minecraft goes by where the player looks.
	 */
	public Direction m_7820_()
	{
		return this.m_8125_();
	}

	public Direction[] m_6232_()
	{
		return Direction.values();
	}
}
