// Stand-in for Minecraft's net.minecraft.data.worldgen.placement.PlacementUtils: shared placement modifiers and the naming of placed features.
package net.minecraft.data.worldgen.placement;

import net.minecraft.world.level.levelgen.placement.CountPlacement;
import net.minecraft.world.level.levelgen.placement.PlacedFeature;
import net.minecraft.world.level.levelgen.placement.PlacementModifier;

public class PlacementUtils
{
	public static final PlacementModifier f_195352_ = new PlacementModifier()
	{
	};
	public static final PlacementModifier f_195353_ = new PlacementModifier()
	{
	};
	public static final PlacementModifier f_195354_ = new PlacementModifier()
	{
	};
	public static final PlacementModifier f_195355_ = new PlacementModifier()
	{
	};
	public static final PlacementModifier f_195356_ = new PlacementModifier()
	{
	};

	public static PlacementModifier m_195364_(int count, float extraChance, int extraCount)
	{
		return CountPlacement.m_191628_(count);
	}

	public static PlacedFeature m_195368_(String name, PlacedFeature feature)
	{
		return feature;
	}
}
