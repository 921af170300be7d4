package com.zalrovia.blue_skies.blocks.natural;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.BushBlock;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.VoxelShape;

/**
 * A small mushroom standing on the usual bush soils. Subclasses widen the ground it accepts.
 */
public class SkyMushroomBlock extends BushBlock
{
	/**
	 * Six-pixel cap and stem, centred, the size of a vanilla small mushroom.
	 */
	protected static final VoxelShape SHAPE = Block.m_49796_(5.0D, 0.0D, 5.0D, 11.0D, 6.0D, 11.0D);

	public SkyMushroomBlock(BlockBehaviour.Properties properties)
	{
		super(properties);
	}

	@Override
	public VoxelShape m_5940_(BlockState state, BlockGetter level, BlockPos pos, CollisionContext context)
	{
		// The same outline for every state, and subclasses keep it unless they override this.
		return SkyMushroomBlock.SHAPE;
	}
}
