package com.zalrovia.blue_skies.blocks.natural;

import com.zalrovia.blue_skies.registries.SkiesBlocks;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.BushBlock;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.Vec3;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.VoxelShape;

/**
 * Short grass of the crystal roughs. It grows on crystal sand as well as on soil, and bone meal
 * does nothing to it.
 */
public class CrystallizedGrassBlock extends BushBlock
{
	/**
	 * The vanilla short grass outline.
	 */
	private static final VoxelShape SHAPE = Block.m_49796_(2.0D, 0.0D, 2.0D, 14.0D, 13.0D, 14.0D);

	public CrystallizedGrassBlock(BlockBehaviour.Properties properties)
	{
		super(properties);
	}

	@Override
	public VoxelShape m_5940_(BlockState state, BlockGetter level, BlockPos pos, CollisionContext context)
	{
		// The outline shifts with the per-position random offset, so it covers the drawn model.
		Vec3 offset = state.m_60824_(level, pos);
		return CrystallizedGrassBlock.SHAPE.m_83216_(offset.f_82479_, offset.f_82480_, offset.f_82481_);
	}

	@Override
	public BlockBehaviour.OffsetType m_5858_()
	{
		// The shift is random on all three axes, and the outline above follows it.
		return BlockBehaviour.OffsetType.XYZ;
	}

	@Override
	protected boolean m_6266_(BlockState state, BlockGetter level, BlockPos pos)
	{
		// Soil as for any bush, or crystal sand. Nothing else holds it.
		return super.m_6266_(state, level, pos) || state.m_60713_(SkiesBlocks.crystal_sand);
	}
}
