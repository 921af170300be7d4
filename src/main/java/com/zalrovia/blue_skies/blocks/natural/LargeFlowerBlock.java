package com.zalrovia.blue_skies.blocks.natural;

import net.minecraft.core.BlockPos;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.FlowerBlock;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.Vec3;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.VoxelShape;

/**
 * A bushy flower, wider and taller than a vanilla one, so its outline covers the whole plant.
 */
public class LargeFlowerBlock extends FlowerBlock
{
	/**
	 * Twelve pixels wide, centred on the block, and thirteen tall, larger than a vanilla flower's
	 * outline.
	 */
	private static final VoxelShape SHAPE = Block.m_49796_(2.0D, 0.0D, 2.0D, 14.0D, 13.0D, 14.0D);

	public LargeFlowerBlock(MobEffect effect, int effectDuration, BlockBehaviour.Properties properties)
	{
		super(effect, effectDuration, properties);
	}

	@Override
	public VoxelShape m_5940_(BlockState state, BlockGetter level, BlockPos pos, CollisionContext context)
	{
		// Follows the same random offset the model is drawn with.
		Vec3 offset = state.m_60824_(level, pos);
		return LargeFlowerBlock.SHAPE.m_83216_(offset.f_82479_, offset.f_82480_, offset.f_82481_);
	}
}
