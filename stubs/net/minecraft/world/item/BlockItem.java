// Stand-in for Minecraft's net.minecraft.world.item.BlockItem: an item that places its block.
package net.minecraft.world.item;

import javax.annotation.Nullable;

import net.minecraft.world.InteractionResult;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.world.BlockEvent;

public class BlockItem extends Item
{
	private final Block block;

	public BlockItem(Block block, Item.Properties properties)
	{
		super(properties);
		this.block = block;
		f_41373_.put(block, this);
	}

	@Override
	public InteractionResult m_6225_(UseOnContext useContext)
	{
		BlockPlaceContext context = new BlockPlaceContext(useContext);
		if (!context.m_7059_())
			return InteractionResult.FAIL;
		BlockState state = this.m_5965_(context), replaced = context.m_43725_().m_8055_(context.m_8083_());
		if (state == null || !this.m_7429_(context, state))
			return InteractionResult.FAIL;
		BlockState placed = context.m_43725_().m_8055_(context.m_8083_());
		// As Forge's server does once a block is placed: a listener of its place event takes it back.
		if (!context.m_43725_().f_46443_ && MinecraftForge.EVENT_BUS.post(new BlockEvent.EntityPlaceEvent(context.m_43725_(), context.m_8083_(), placed, context.m_43723_())))
		{
			context.m_43725_().m_7731_(context.m_8083_(), replaced, 11);
			return InteractionResult.FAIL;
		}
		// The placed block finishes itself, as its other halves or its label.
		if (placed.m_60713_(state.m_60734_()))
			placed.m_60734_().m_6402_(context.m_43725_(), context.m_8083_(), placed, context.m_43723_(), context.m_43722_());
		context.m_43722_().m_41774_(context.m_43723_() != null && context.m_43723_().m_150110_().f_35937_ ? 0 : 1);
		// SUCCESS on both sides here, where the game's server gets CONSUME; no place sound plays
		// either.
		return InteractionResult.SUCCESS;
	}

	@Nullable
	protected BlockState m_5965_(BlockPlaceContext context)
	{
		// A block that must stand on something is placed only where it can.
		BlockState state = this.m_40614_().m_5573_(context);
		return state != null && (!this.m_6652_() || state.m_60710_(context.m_43725_(), context.m_8083_())) ? state : null;
	}

	protected boolean m_6652_()
	{
		return true;
	}

	protected boolean m_7429_(BlockPlaceContext context, BlockState state)
	{
		return context.m_43725_().m_7731_(context.m_8083_(), state, 11);
	}

	public Block m_40614_()
	{
		return this.block;
	}
}
