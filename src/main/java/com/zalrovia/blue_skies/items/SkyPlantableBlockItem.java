/*
 * A block item that also reports itself as a plantable crop, so code working through the
 * IPlantable interface can ask which block state it would place.
 */
package com.zalrovia.blue_skies.items;

import net.minecraft.core.BlockPos;
import net.minecraft.world.item.ItemNameBlockItem;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.common.IPlantable;
import net.minecraftforge.common.PlantType;

public class SkyPlantableBlockItem extends ItemNameBlockItem implements IPlantable
{

	public SkyPlantableBlockItem(Block plantBlockIn, Properties properties)
	{
		super(plantBlockIn, properties);
	}

	/**
	 * IPlantable Stuff
	 */
	@Override
	public BlockState getPlant(BlockGetter world, BlockPos pos)
	{
		// Returns the default state of the item's block, ignoring the world and the position.
		return this.m_40614_().m_49966_();
	}

	@Override
	public PlantType getPlantType(BlockGetter world, BlockPos pos)
	{
		// Always CROP, whatever the position.
		return PlantType.CROP;
	}
}
