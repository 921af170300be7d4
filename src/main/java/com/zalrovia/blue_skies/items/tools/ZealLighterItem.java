package com.zalrovia.blue_skies.items.tools;

import com.zalrovia.blue_skies.blocks.misc.SkyFireBlock;
import com.zalrovia.blue_skies.registries.SkiesBlocks;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;

/**
 * The sky dimensions' flint and steel: lights blue fire, or black fire on the Everdawn portal's
 * frame block, and hangs the fire upside down when used on the underside of a block.
 */
public class ZealLighterItem extends Item
{
	public ZealLighterItem(Item.Properties builder)
	{
		super(builder);
	}

	@Override
	public InteractionResult m_6225_(UseOnContext context)
	{
		// Can be null, and only the durability step checks for that.
		Player player = context.m_43723_();
		Level world = context.m_43725_();
		BlockPos clickedPos = context.m_8083_();
		Direction face = context.m_43719_();
		// The fire goes in the block next to the clicked face.
		BlockPos firePos = clickedPos.m_142300_(face);

		// Fire only goes into an empty space beside the clicked face.
		if (!world.m_46859_(firePos))
			return InteractionResult.FAIL;

		// Each fire lights its own portal, so the frame block picks the colour.
		boolean dawn = world.m_8055_(clickedPos).m_60734_() == SkiesBlocks.lunar_stonebrick;
		Block fire;

		if (face == Direction.DOWN)
			fire = dawn ? SkiesBlocks.upsidedown_black_fire : SkiesBlocks.upsidedown_blue_fire;
		else
			fire = dawn ? SkiesBlocks.black_fire : SkiesBlocks.blue_fire;

		// Nor where the fire could neither stand nor open its portal, as with flint and steel.
		if (!fire.m_49966_().m_60710_(world, firePos) && !((SkyFireBlock) fire).lightPortal(world, firePos, false))
			return InteractionResult.FAIL;

		// The pitch varies between 0.8 and 1.2.
		world.m_5594_(player, firePos, SoundEvents.f_11942_, SoundSource.BLOCKS, 1.0F, world.f_46441_.nextFloat() * 0.4F + 0.8F);
		world.m_7731_(firePos, fire.m_49966_(), 11);

		// With no player, the fire is lit at no durability cost.
		if (player != null)
			context.m_43722_().m_41622_(1, player, (p) -> p.m_21190_(context.m_43724_()));

		return InteractionResult.m_19078_(world.f_46443_);
	}
}
