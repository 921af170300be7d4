/*
 * Defines a mushroom that poisons living things touching it and briefly flips to an open state.
 * Contact runs the shared static poisonTarget, which sets OPEN, applies poison scaled by
 * difficulty and schedules a tick 100 later. That tick, handled in m_7458_, returns the block to
 * its default closed state. While open, the client-only particle routine emits poison particles,
 * and both shape and particles follow the block's random XZ offset.
 */
package com.zalrovia.blue_skies.blocks.natural;

import com.zalrovia.blue_skies.client.particle.data.PoisonData;
import com.zalrovia.blue_skies.registries.SkiesVillagers;

import java.util.Random;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.npc.Villager;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.BushBlock;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.BooleanProperty;
import net.minecraft.world.phys.Vec3;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.VoxelShape;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

public class BanefulMushroomBlock extends BushBlock
{
	private static final BooleanProperty OPEN = BooleanProperty.m_61465_("open");
	/**
	 * The box spans 5 to 11 on x and z and 0 to 10 on y, before the per-position offset is added.
	 */
	protected static final VoxelShape SHAPE = Block.m_49796_(5.0D, 0.0D, 5.0D, 11.0D, 10.0D, 11.0D);

	public BanefulMushroomBlock(BlockBehaviour.Properties properties)
	{
		super(properties);
		this.m_49959_(this.m_49966_().m_61124_(BanefulMushroomBlock.OPEN, false));
	}

	@Override
	public VoxelShape m_5940_(BlockState state, BlockGetter level, BlockPos pos, CollisionContext context)
	{
		Vec3 offset = state.m_60824_(level, pos);
		// Shifts the box by the state's offset so the shape stays over the drawn mushroom, which
		// m_5858_ moves on x and z.
		return BanefulMushroomBlock.SHAPE.m_83216_(offset.f_82479_, offset.f_82480_, offset.f_82481_);
	}

	@Override
	public BlockBehaviour.OffsetType m_5858_()
	{
		return BlockBehaviour.OffsetType.XZ;
	}

	@Override
	public void m_7458_(BlockState state, ServerLevel level, BlockPos pos, Random random)
	{
		// Closes again once the scheduled tick fires
		if (state.m_61143_(BanefulMushroomBlock.OPEN))
			level.m_7731_(pos, this.m_49966_(), 3);
	}

	@Override
	public void m_7892_(BlockState state, Level level, BlockPos pos, Entity entity)
	{
		// Passes this block and its own OPEN property so poisonTarget can also serve other blocks
		// with their own property.
		poisonTarget(state, level, pos, entity, this, BanefulMushroomBlock.OPEN);
	}

	public static void poisonTarget(BlockState state, Level level, BlockPos pos, Entity entity, Block block, BooleanProperty openProperty)
	{
		if (entity instanceof LivingEntity)
		{
			LivingEntity living = (LivingEntity) entity;

			// Poisoning goes ahead only when m_7301_ returns true for a plain poison effect
			// instance.
			if (living.m_7301_(new MobEffectInstance(MobEffects.f_19614_)))
			{
				// Villagers of the Shaded Woodlands type are left alone
				if (entity instanceof Villager)
				{
					Villager villager = (Villager) entity;
					if (villager.m_7141_().m_35560_() == SkiesVillagers.SHADED_WOODLANDS)
					{
						return;
					}
				}
				// With m_19028_ giving 2, duration is 20 * (3 + 2) = 100 and amplifier is 2 / 2 =
				// 1; with 0 they are 60 and 0.
				int durration = 20 * (3 + level.m_46791_().m_19028_());
				int amplifier = level.m_46791_().m_19028_() / 2;

				// Called only while the block is still closed, using the state read before OPEN is
				// set below.
				if (level.m_5776_() && !state.m_61143_(openProperty))
					block.m_7100_(level.m_8055_(pos), level, pos, new Random());

				// Built from the block's default state, so any other properties the block has are
				// reset while OPEN becomes true.
				level.m_46597_(pos, block.m_49966_().m_61124_(openProperty, true));

				// An entity already poisoned keeps its current effect; touching again does not
				// renew or strengthen it.
				if (!living.m_21023_(MobEffects.f_19614_))
				{
					living.m_7292_(new MobEffectInstance(MobEffects.f_19614_, durration, amplifier));
				}

				// Schedules the tick that closes the block 100 ticks later.
				level.m_186460_(pos, block, 100);
			}
		}
	}

	@Override
	@OnlyIn(Dist.CLIENT)
	public void m_7100_(BlockState state, Level level, BlockPos pos, Random rand)
	{
		// Particles come only from an open mushroom and only on about 70% of calls.
		if (state.m_61143_(BanefulMushroomBlock.OPEN) && rand.nextFloat() < 0.7F)
		{
			Vec3 offset = state.m_60824_(level, pos);
			for (int i = rand.nextInt(2) + 1; i > 0; i--)
			{
				// Horizontal speeds fall between -1/14 and 1/14, vertical speed between 0 and 0.1,
				// so particles rise and spread.
				float dx = (rand.nextFloat() - 0.5F) / 7.0F;
				float dy = rand.nextFloat() / 10.0F;
				float dz = (rand.nextFloat() - 0.5F) / 7.0F;

				// Only x and z get the offset, matching the XZ offset type.
				level.m_7106_(new PoisonData(false), pos.m_123341_() + 0.5D + offset.f_82479_, pos.m_123342_() + 0.5D, pos.m_123343_() + 0.5D + offset.f_82481_, dx, dy, dz);
			}
		}
	}

	@Override
	protected void m_7926_(StateDefinition.Builder<Block, BlockState> builder)
	{
		builder.m_61104_(BanefulMushroomBlock.OPEN);
	}
}
