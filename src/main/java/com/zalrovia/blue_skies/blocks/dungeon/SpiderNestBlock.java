/*
 * A block with a six-direction FACING property that is set opposite the placement context's
 * direction and follows rotation and mirroring. The static spawnSpiders helper creates an entity
 * of a caller-given type two blocks out from the nest along that facing. It then plays a sound on
 * the entity and adds it to the world.
 */
package com.zalrovia.blue_skies.blocks.dungeon;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.DirectionalBlock;
import net.minecraft.world.level.block.Mirror;
import net.minecraft.world.level.block.Rotation;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;

public class SpiderNestBlock extends DirectionalBlock
{
	public SpiderNestBlock(BlockBehaviour.Properties builder)
	{
		super(builder);
		// The default facing is north until placement chooses one.
		this.m_49959_(this.m_49966_().m_61124_(f_52588_, Direction.NORTH));
	}

	public static <T extends Entity> void spawnSpiders(BlockState state, Level worldIn, BlockPos pos, EntityType<T> entityType)
	{
		// The spawn point is two blocks along the facing. For example, a nest at (10, 64, 10)
		// facing east spawns at (12, 64, 10).
		BlockPos spawnPos = pos.m_5484_(state.m_61143_(f_52588_), 2);

		T entity = entityType.m_20615_(worldIn);
		// The integer block coordinates are used without a +0.5 offset, so the entity stands at
		// the minimum x and z corner of that block, not its centre.
		entity.m_6034_(spawnPos.m_123341_(), spawnPos.m_123342_(), spawnPos.m_123343_());
		entity.m_5496_(SoundEvents.f_12019_, 1.0F, 0.5F);

		worldIn.m_7967_(entity);
	}

	@Override
	public BlockState m_5573_(BlockPlaceContext context)
	{
		// Faces the opposite of the context's direction.
		return this.m_49966_().m_61124_(f_52588_, context.m_7820_().m_122424_());
	}

	@Override
	protected void m_7926_(StateDefinition.Builder<Block, BlockState> builder)
	{
		builder.m_61104_(f_52588_);
	}

	@Override
	public BlockState m_6843_(BlockState state, Rotation rotation)
	{
		return state.m_61124_(f_52588_, rotation.m_55954_(state.m_61143_(f_52588_)));
	}

	@Override
	public BlockState m_6943_(BlockState state, Mirror mirrorIn)
	{
		return state.m_60717_(mirrorIn.m_54846_(state.m_61143_(f_52588_)));
	}
}
