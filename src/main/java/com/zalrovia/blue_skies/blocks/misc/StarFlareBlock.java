/*
 * Defines a small glowing block that renders nothing itself and shows only coloured particles. Its
 * colour is one of 16 values kept in the COLOR state property. The m_6227_ handler changes that
 * colour when a dye is used on the block. The particle routine m_7100_ reads COLOR back as an
 * index into DyeColor.values() to tint what it spawns, and m_6402_ calls it once right after
 * placement.
 */
package com.zalrovia.blue_skies.blocks.misc;

import com.zalrovia.blue_skies.client.particle.StarFlareParticle;
import com.zalrovia.blue_skies.util.LogicUtil;

import java.util.Random;

import javax.annotation.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.stats.Stats;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.DyeColor;
import net.minecraft.world.item.DyeItem;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.RenderShape;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.IntegerProperty;
import net.minecraft.world.level.material.Material;
import net.minecraft.world.level.material.PushReaction;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.VoxelShape;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

public class StarFlareBlock extends Block
{
	/**
	 * The box spans 6 to 10 on every axis, so it is the same small cube for every state.
	 */
	private static final VoxelShape FLARE_SHAPE = Block.m_49796_(6.0D, 6.0D, 6.0D, 10.0D, 10.0D, 10.0D);
	/**
	 * Range 0 to 15 matches the 16 entries of DyeColor.values(), which m_7100_ indexes with this
	 * value.
	 */
	private static final IntegerProperty COLOR = IntegerProperty.m_61631_("color", 0, 15);

	public StarFlareBlock()
	{
		// The lambda passed to m_60953_ returns 15 regardless of the state, so every colour gives
		// the same value.
		super(BlockBehaviour.Properties.m_60939_(Material.f_76310_).m_60978_(0.0F).m_60918_(SoundType.f_56745_).m_60953_(state -> 15).m_60910_());
	}

	@Override
	public VoxelShape m_5940_(BlockState state, BlockGetter level, BlockPos pos, CollisionContext context)
	{
		return StarFlareBlock.FLARE_SHAPE;
	}

	@Override
	public RenderShape m_7514_(BlockState state)
	{
		// INVISIBLE means no block model is drawn, so the flare is seen only through the particles
		// from m_7100_.
		return RenderShape.INVISIBLE;
	}

	@Override
	public PushReaction m_5537_(BlockState state)
	{
		// DESTROY makes a piston break the flare instead of moving it.
		return PushReaction.DESTROY;
	}

	@Override
	public void m_6402_(Level level, BlockPos pos, BlockState state, @Nullable LivingEntity placer, ItemStack stack)
	{
		// Runs the particle routine once at placement under the same f_46443_ check that m_7100_
		// repeats inside, using the block's shared RANDOM.
		if (level.f_46443_)
			this.m_7100_(state, level, pos, StarFlareBlock.RANDOM);
	}

	@Override
	public InteractionResult m_6227_(BlockState state, Level level, BlockPos pos, Player player, InteractionHand hand, BlockHitResult hit)
	{
		ItemStack heldItem = player.m_21120_(hand);

		if (player.m_36326_())
		{
			if (heldItem.m_41720_() instanceof DyeItem)
			{
				int appliedColor = ((DyeItem) heldItem.m_41720_()).m_41089_().m_41060_();

				// Using a dye of the current colour falls through to PASS, so that dye is not
				// consumed.
				if (appliedColor != state.m_61143_(StarFlareBlock.COLOR))
				{
					// Builds from the default state rather than state; COLOR is the only property,
					// so nothing else is lost.
					level.m_46597_(pos, this.m_49966_().m_61124_(StarFlareBlock.COLOR, appliedColor));

					// The stack is shrunk by one only when m_7500_ is false.
					if (!player.m_7500_())
						heldItem.m_41774_(1);

					player.m_36246_(Stats.f_12982_.m_12902_(heldItem.m_41720_()));

					return InteractionResult.SUCCESS;
				}
			}
		}

		return InteractionResult.PASS;
	}

	@Override
	@OnlyIn(Dist.CLIENT)
	public void m_7100_(BlockState state, Level level, BlockPos pos, Random rand)
	{
		if (level.f_46443_)
		{
			DyeColor color = DyeColor.values()[state.m_61143_(StarFlareBlock.COLOR)];

			// nextInt(2) + 1 yields 1 or 2 drifting particles, so with the fixed centre particle
			// below each call spawns 2 or 3.
			for (int i = rand.nextInt(2) + 1; i > 0; i--)
			{
				double offset = 0.1D;
				// Each coordinate starts at the block centre and is passed through
				// LogicUtil.plusOrMinus with a spread of 0.1.
				double x = LogicUtil.plusOrMinus(pos.m_123341_() + 0.5D, offset, rand);
				double y = LogicUtil.plusOrMinus(pos.m_123342_() + 0.5D, offset, rand);
				double z = LogicUtil.plusOrMinus(pos.m_123343_() + 0.5D, offset, rand);
				double motion = 0.018D;
				double dx = LogicUtil.plusOrMinus(motion, rand);
				double dy = LogicUtil.plusOrMinus(motion, rand);
				double dz = LogicUtil.plusOrMinus(motion, rand);

				level.m_7106_(StarFlareParticle.dyeToRGB(color), x, y, z, dx, dy, dz);
			}

			// Stationary particle at the centre of the flare
			level.m_7106_(StarFlareParticle.dyeToRGB(color), pos.m_123341_() + 0.5D, pos.m_123342_() + 0.5D, pos.m_123343_() + 0.5D, 0, 0, 0);
		}
	}

	@Override
	protected void m_7926_(StateDefinition.Builder<Block, BlockState> builder)
	{
		// COLOR has to be registered here for the m_61124_ calls above to accept it.
		builder.m_61104_(StarFlareBlock.COLOR);
	}
}
