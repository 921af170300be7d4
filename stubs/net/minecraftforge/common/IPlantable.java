// Stand-in for Forge's net.minecraftforge.common.IPlantable: something that plants a block, asked for it and its soil type.
package net.minecraftforge.common;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.block.CropBlock;
import net.minecraft.world.level.block.state.BlockState;

public interface IPlantable
{
	default PlantType getPlantType(BlockGetter level, BlockPos pos)
	{
		// Crops need farmland; other plants grow on plain soil.
		return this instanceof CropBlock ? PlantType.CROP : PlantType.PLAINS;
	}

	BlockState getPlant(BlockGetter level, BlockPos pos);
}
