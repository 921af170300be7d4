package com.zalrovia.blue_skies.blocks.natural;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.material.Material;
import net.minecraftforge.common.IPlantable;
import net.minecraftforge.common.PlantType;

/**
 * Dirt of the sky dimensions. It is not vanilla dirt, so it says itself which plants it holds.
 */
public class SkyDirtBlock extends Block
{
	/**
	 * The four sides checked for water when a beach plant asks for soil. SkyGrassBlock reads it
	 * too.
	 */
	public static final Direction[] HORIZONTAL_DIRECTIONS = { Direction.NORTH, Direction.EAST, Direction.SOUTH, Direction.WEST };

	public SkyDirtBlock()
	{
		// Every dirt variant, coarse included, copies vanilla dirt.
		super(BlockBehaviour.Properties.m_60926_(Blocks.f_50493_));
	}

	@Override
	public boolean canSustainPlant(BlockState state, BlockGetter world, BlockPos pos, Direction facing, IPlantable plantable)
	{
		// The plant type is asked at the neighbour on the facing side, where the plant stands.
		PlantType type = plantable.getPlantType(world, pos.m_142300_(facing));

		// Plains plants always take.
		if (type == PlantType.PLAINS)
			return true;

		// Beach plants, like sugar cane, need water right beside the dirt.
		if (type == PlantType.BEACH)
		{
			for (Direction d : HORIZONTAL_DIRECTIONS)
			{
				// Only blocks whose material is water count, so a waterlogged block of another
				// material does not.
				if (world.m_8055_(pos.m_142300_(d)).m_60767_() == Material.f_76305_)
					return true;
			}
		}

		// Every other type falls back to the parent's rules.
		return super.canSustainPlant(state, world, pos, facing, plantable);
	}
}
