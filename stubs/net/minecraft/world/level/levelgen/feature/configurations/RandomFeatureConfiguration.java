// Stand-in for Minecraft's net.minecraft.world.level.levelgen.feature.configurations.RandomFeatureConfiguration: weighted placed features and a default, kept as given.
package net.minecraft.world.level.levelgen.feature.configurations;

import java.util.List;

import net.minecraft.world.level.levelgen.feature.WeightedPlacedFeature;
import net.minecraft.world.level.levelgen.placement.PlacedFeature;

public class RandomFeatureConfiguration implements FeatureConfiguration
{
	public final List<WeightedPlacedFeature> features;
	public final PlacedFeature defaultFeature;

	public RandomFeatureConfiguration(List<WeightedPlacedFeature> features, PlacedFeature defaultFeature)
	{
		this.features = features;
		this.defaultFeature = defaultFeature;
	}
}
