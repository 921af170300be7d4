/*
 * Leaves that add a SNOWY property on top of the vanilla leaf properties. The property is kept in
 * step with whether snow sits directly above. Two static predicates are provided with block-state
 * callback signatures: one accepts spawns for three entity types only, and one always reports not
 * solid.
 */
package com.zalrovia.blue_skies.blocks.natural;

import com.zalrovia.blue_skies.registries.SkiesEntityTypes;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.LeavesBlock;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.level.block.state.properties.BooleanProperty;

public class SkyLeavesBlock extends LeavesBlock
{
	public static final BooleanProperty SNOWY = BlockStateProperties.f_61451_;

	public SkyLeavesBlock(BlockBehaviour.Properties props)
	{
		super(props);
		// Sets the default state as the distance property at 7, the other inherited flag false,
		// and SNOWY false. SNOWY must be registered in createBlockStateDefinition below, or this
		// call fails.
		this.m_49959_(this.f_49792_.m_61090_().m_61124_(f_54418_, 7).m_61124_(f_54419_, false).m_61124_(SNOWY, false));
	}

	@Override
	public BlockState m_7417_(BlockState stateIn, Direction facing, BlockState facingState, LevelAccessor worldIn, BlockPos currentPos, BlockPos facingPos)
	{
		Block topBlock = worldIn.m_8055_(currentPos.m_7494_()).m_60734_();
		// The vanilla leaf update runs first, so its distance and decay handling are kept, and
		// only SNOWY is overwritten from the block above.
		return super.m_7417_(stateIn, facing, facingState, worldIn, currentPos, facingPos).m_61124_(SNOWY, topBlock == Blocks.f_50125_ || topBlock == Blocks.f_50127_);
	}

	@Override
	protected void m_7926_(StateDefinition.Builder<Block, BlockState> builder)
	{
		super.m_7926_(builder);
		builder.m_61104_(SNOWY);
	}

	public static Boolean allowsSpawnOnLeaves(BlockState state, BlockGetter levelReader, BlockPos pos, EntityType<?> entityType)
	{
		return entityType == EntityType.f_20505_ || entityType == EntityType.f_20508_ || entityType == SkiesEntityTypes.SNOW_OWL;
	}

	public static boolean isntSolid(BlockState state, BlockGetter levelReader, BlockPos pos)
	{
		return false;
	}
}
