/*
 * Defines the keystone variant with a fixed, non-directional shape: a floor slab, a ceiling slab,
 * a central core and four corner posts. It chooses between two block entity types according to
 * whether this instance is the registered bright_blinding_keystone.
 */
package com.zalrovia.blue_skies.blocks.dungeon;

import com.zalrovia.blue_skies.block_entity.KeystoneBlockEntity;
import com.zalrovia.blue_skies.registries.SkiesBlocks;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.Shapes;
import net.minecraft.world.phys.shapes.VoxelShape;

public class BlindingKeystoneBlock extends KeystoneBlock
{
	/**
	 * Seven boxes in sixteenths of a block. The top and bottom are two-unit slabs, the centre is a
	 * 6x8x6 core (x and z 5 to 11, y 4 to 12), and four 2x2 posts stand at the corners between the
	 * slabs.
	 */
	private static final VoxelShape SHAPE = Shapes.m_83124_(Block.m_49796_(0.0D, 0.0D, 0.0D, 16.0D, 2.0D, 16.0D), Block.m_49796_(0.0D, 14.0D, 0.0D, 16.0D, 16.0D, 16.0D), Block.m_49796_(5.0D, 4.0D, 5.0D, 11.0D, 12.0D, 11.0D), Block.m_49796_(1.0D, 2.0D, 1.0D, 3.0D, 14.0D, 3.0D), Block.m_49796_(13.0D, 2.0D, 13.0D, 15.0D, 14.0D, 15.0D), Block.m_49796_(1.0D, 2.0D, 13.0D, 3.0D, 14.0D, 15.0D), Block.m_49796_(13.0D, 2.0D, 1.0D, 15.0D, 14.0D, 3.0D));

	public VoxelShape m_5940_(BlockState state, BlockGetter worldIn, BlockPos pos, CollisionContext context)
	{
		return SHAPE;
	}

	@Override
	public BlockEntity m_142194_(BlockPos pos, BlockState state)
	{
		// This is an identity check against the registered instance. Every other instance of this
		// class, including dawn_blinding_keystone, gets the dawn block entity.
		return this == SkiesBlocks.bright_blinding_keystone ? new KeystoneBlockEntity.BrightBlindingKeystoneBlockEntity(pos, state) : new KeystoneBlockEntity.DawnBlindingKeystoneBlockEntity(pos, state);
	}
}
