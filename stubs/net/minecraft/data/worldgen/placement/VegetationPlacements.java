// Stand-in for Minecraft's net.minecraft.data.worldgen.placement.VegetationPlacements: the usual placement list of trees.
package net.minecraft.data.worldgen.placement;

import java.util.List;

import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.levelgen.placement.BiomeFilter;
import net.minecraft.world.level.levelgen.placement.InSquarePlacement;
import net.minecraft.world.level.levelgen.placement.PlacementModifier;
import net.minecraft.world.level.levelgen.placement.SurfaceWaterDepthFilter;

public class VegetationPlacements
{
	public static List<PlacementModifier> m_195479_(PlacementModifier modifier)
	{
		return List.of(modifier, InSquarePlacement.m_191715_(), SurfaceWaterDepthFilter.m_191950_(0), PlacementUtils.f_195355_, BiomeFilter.m_191561_());
	}

	public static List<PlacementModifier> m_195481_(PlacementModifier modifier, Block sapling)
	{
		// The sapling is ignored; the game's version also appends a filter keeping only spots
		// where that sapling would survive.
		return m_195479_(modifier);
	}
}
