// Stand-in for Minecraft's net.minecraft.world.level.levelgen.feature.WeightedPlacedFeature: a placed feature with its chance, kept as given.
package net.minecraft.world.level.levelgen.feature;

import net.minecraft.world.level.levelgen.placement.PlacedFeature;

public class WeightedPlacedFeature
{
	public final PlacedFeature feature;
	public final float chance;

	public WeightedPlacedFeature(PlacedFeature feature, float chance)
	{
		this.feature = feature;
		this.chance = chance;
	}
}
