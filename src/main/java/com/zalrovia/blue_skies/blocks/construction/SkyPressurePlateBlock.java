/*
 * A pressure plate whose on/off output depends on which entities are inside its detection box,
 * chosen by the Sensitivity given at construction. The detection method yields only 15 or 0.
 * m_7422_ turns any positive strength into POWERED true, and m_6016_ maps the flag back to 15 or
 * 0. The two sound methods play one pair of sounds when the material is Material.f_76320_ and
 * another pair otherwise.
 */
package com.zalrovia.blue_skies.blocks.construction;

import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.BasePressurePlateBlock;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.level.block.state.properties.BooleanProperty;
import net.minecraft.world.level.material.Material;
import net.minecraft.world.phys.AABB;

public class SkyPressurePlateBlock extends BasePressurePlateBlock
{
	public static final BooleanProperty POWERED = BlockStateProperties.f_61448_;
	/**
	 * Fixed per instance; it picks which entity class the detection method queries.
	 */
	private final SkyPressurePlateBlock.Sensitivity sensitivity;

	public SkyPressurePlateBlock(SkyPressurePlateBlock.Sensitivity sensitivity, BlockBehaviour.Properties properties)
	{
		super(properties);
		// Takes a state from the block's state definition and sets POWERED false on it as the
		// default.
		this.m_49959_(this.f_49792_.m_61090_().m_61124_(POWERED, false));
		this.sensitivity = sensitivity;
	}

	@Override
	protected void m_5494_(LevelAccessor level, BlockPos pos)
	{
		// Volume 0.3 with pitch 0.6, against 0.5 in the other sound method.
		level.m_5594_(null, pos, this.f_60442_ == Material.f_76320_ ? SoundEvents.f_12637_ : SoundEvents.f_12449_, SoundSource.BLOCKS, 0.3F, 0.6F);
	}

	@Override
	protected void m_5493_(LevelAccessor level, BlockPos pos)
	{
		level.m_5594_(null, pos, this.f_60442_ == Material.f_76320_ ? SoundEvents.f_12636_ : SoundEvents.f_12448_, SoundSource.BLOCKS, 0.3F, 0.5F);
	}

	@Override
	protected int m_6693_(Level level, BlockPos pos)
	{
		// The box f_49287_ is offset to this position to form the search area.
		AABB axisalignedbb = f_49287_.m_82338_(pos);
		List<? extends Entity> list;

		switch (this.sensitivity)
		{
			case EVERYTHING:
				list = level.m_45933_(null, axisalignedbb);
				break;
			case MOBS:
				list = level.m_45976_(LivingEntity.class, axisalignedbb);
				break;
			case PLAYER:
				list = level.m_45976_(Player.class, axisalignedbb);
				break;
			default:
				// Reached only if a Sensitivity constant is added without a case here, which then
				// throws at runtime.
				throw new IncompatibleClassChangeError();
		}

		// Returns 15 as soon as any listed entity has m_6090_ false. An empty list, or one where
		// every entity has m_6090_ true, gives 0, so ten entities give the same 15 as one.
		if (!list.isEmpty())
			for(Entity entity : list)
				if (!entity.m_6090_())
					return 15;

		return 0;
	}

	@Override
	protected int m_6016_(BlockState state)
	{
		return state.m_61143_(POWERED) ? 15 : 0;
	}

	@Override
	protected BlockState m_7422_(BlockState state, int strength)
	{
		// Any positive strength maps to true, so strengths 1 and 15 store the same state and both
		// read back as 15.
		return state.m_61124_(POWERED, strength > 0);
	}

	@Override
	protected void m_7926_(StateDefinition.Builder<Block, BlockState> builder)
	{
		builder.m_61104_(POWERED);
	}

	public enum Sensitivity
	{
		/**
		 * EVERYTHING queries all entities, MOBS only LivingEntity instances and PLAYER only Player
		 * instances.
		 */
		EVERYTHING, MOBS, PLAYER;
	}
}
