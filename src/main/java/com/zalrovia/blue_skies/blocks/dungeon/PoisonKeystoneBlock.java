/*
 * Poison keystone: a thin vertical pane with a square centre block, placed along X or Z by FACING.
 * The same pane serves both shape queries. Its teleport hands the clicked side and the facing to
 * its own block entity type, and two further state queries answer true for every state.
 */
package com.zalrovia.blue_skies.blocks.dungeon;

import com.zalrovia.blue_skies.block_entity.KeystoneBlockEntity;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.Shapes;
import net.minecraft.world.phys.shapes.VoxelShape;

public class PoisonKeystoneBlock extends KeystoneBlock.DirectionalKeystoneBlock
{
	/**
	 * The pane is one unit thick (z 7.5 to 8.5) across the full width and height, with an 8x8x2
	 * centre block (x and y 4 to 12, z 7 to 9). It is used for north and south.
	 */
	public static final VoxelShape SHAPE_Z = Shapes.m_83110_(Block.m_49796_(0.0D, 0.0D, 7.5D, 16.0D, 16.0D, 8.5D), Block.m_49796_(4.0D, 4.0D, 7.0D, 12.0D, 12.0D, 9.0D));

	/**
	 * The same pane turned to lie in the x 7.5 to 8.5 plane, for east and west.
	 */
	public static final VoxelShape SHAPE_X = Shapes.m_83110_(Block.m_49796_(7.5D, 0.0D, 0.0D, 8.5D, 16.0D, 16.0D), Block.m_49796_(7.0D, 4.0D, 4.0D, 9.0D, 12.0D, 12.0D));

	@Override
	public VoxelShape m_5940_(BlockState state, BlockGetter worldIn, BlockPos pos, CollisionContext context)
	{
		// North and south share SHAPE_Z, while east and every other value take SHAPE_X. FACING
		// holds only horizontal directions, so default covers west.
		switch (state.m_61143_(FACING))
		{
			case NORTH:
				return SHAPE_Z;
			case SOUTH:
				return SHAPE_Z;
			case EAST:
				return SHAPE_X;
			default:
				return SHAPE_X;
		}
	}

	@Override
	public VoxelShape m_5939_(BlockState state, BlockGetter worldIn, BlockPos pos, CollisionContext context)
	{
		// Delegates to the first shape method, so both queries always return the same pane.
		return this.m_5940_(state, worldIn, pos, context);
	}

	@Override
	public boolean teleportPlayer(KeystoneBlockEntity tile, BlockState state, Level worldIn, BlockPos pos, Player player, Direction clickDirection)
	{
		// Block entities other than the poison type take the base teleport path and its
		// progression check.
		if (tile instanceof KeystoneBlockEntity.PoisonKeystoneBlockEntity)
		{
			((KeystoneBlockEntity.PoisonKeystoneBlockEntity) tile).teleportPlayer(player, clickDirection, state.m_61143_(FACING));
			return true;
		}

		return super.teleportPlayer(tile, state, worldIn, pos, player, clickDirection);
	}

	@Override
	public BlockEntity m_142194_(BlockPos pos, BlockState state)
	{
		return new KeystoneBlockEntity.PoisonKeystoneBlockEntity(pos, state);
	}

	@Override
	public boolean m_7923_(BlockState state)
	{
		return true;
	}

	@Override
	public boolean m_7420_(BlockState state, BlockGetter reader, BlockPos pos)
	{
		return true;
	}
}
