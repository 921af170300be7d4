/*
 * Nature keystone: a directional keystone whose shape turns with FACING. Its teleport hands the
 * clicked side and the facing to its own block entity type.
 */
package com.zalrovia.blue_skies.blocks.dungeon;

import com.zalrovia.blue_skies.block_entity.KeystoneBlockEntity;
import com.zalrovia.structure_gel.api.util.VoxelShapeUtil;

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

public class NatureKeystoneBlock extends KeystoneBlock.DirectionalKeystoneBlock
{
	/**
	 * A full-height, full-width slab six units deep (z 5 to 11) joined with a 10x12x8 inner block.
	 * It is rotated per state below.
	 */
	private static final VoxelShape SHAPE = Shapes.m_83110_(Block.m_49796_(0.0D, 0.0D, 5.0D, 16.0D, 16.0D, 11.0D), Block.m_49796_(3.0D, 2.0D, 4.0D, 13.0D, 14.0D, 12.0D));

	@Override
	public boolean teleportPlayer(KeystoneBlockEntity tile, BlockState state, Level worldIn, BlockPos pos, Player player, Direction clickDirection)
	{
		// Only the nature block entity gets the directional call. Any other type falls back to the
		// base teleport, including its progression check.
		if (tile instanceof KeystoneBlockEntity.NatureKeystoneBlockEntity)
		{
			((KeystoneBlockEntity.NatureKeystoneBlockEntity) tile).teleportPlayer(player, clickDirection, state.m_61143_(FACING));
			return true;
		}

		return super.teleportPlayer(tile, state, worldIn, pos, player, clickDirection);
	}

	public VoxelShape m_5940_(BlockState state, BlockGetter worldIn, BlockPos pos, CollisionContext context)
	{
		// The stored shape is turned to the state's FACING on each query rather than precomputed
		// per direction.
		return VoxelShapeUtil.rotate(SHAPE, state.m_61143_(FACING));
	}

	@Override
	public BlockEntity m_142194_(BlockPos pos, BlockState state)
	{
		return new KeystoneBlockEntity.NatureKeystoneBlockEntity(pos, state);
	}
}
