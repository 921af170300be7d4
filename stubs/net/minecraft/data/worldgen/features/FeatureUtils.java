// Stand-in for Minecraft's net.minecraft.data.worldgen.features.FeatureUtils: helpers that build and name configured features.
package net.minecraft.data.worldgen.features;

import net.minecraft.core.Registry;
import net.minecraft.data.BuiltinRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.levelgen.feature.ConfiguredFeature;
import net.minecraft.world.level.levelgen.feature.configurations.FeatureConfiguration;
import net.minecraft.world.level.levelgen.feature.configurations.RandomPatchConfiguration;
import net.minecraft.world.level.levelgen.placement.PlacedFeature;

public class FeatureUtils
{
	public static RandomPatchConfiguration m_194991_(int tries, PlacedFeature feature)
	{
		return new RandomPatchConfiguration(tries, 7, 3, () -> feature);
	}

	public static <FC extends FeatureConfiguration> ConfiguredFeature<FC, ?> m_195005_(String name, ConfiguredFeature<FC, ?> feature)
	{
		return Registry.m_122965_(BuiltinRegistries.f_123861_, new ResourceLocation(name), feature);
	}
}
