// Stand-in for Minecraft's net.minecraft.world.level.levelgen.feature.ConfiguredStructureFeature: a structure with its configuration, kept as given.
package net.minecraft.world.level.levelgen.feature;

import net.minecraft.world.level.levelgen.feature.configurations.FeatureConfiguration;

public class ConfiguredStructureFeature<FC extends FeatureConfiguration, F extends StructureFeature<FC>>
{
	public final F f_65403_;
	public final FC f_65404_;

	public ConfiguredStructureFeature(F feature, FC config)
	{
		this.f_65403_ = feature;
		this.f_65404_ = config;
	}
}
