// Stand-in for Minecraft's net.minecraft.world.level.levelgen.feature.configurations.FeatureConfiguration: the configuration a feature is placed with.
package net.minecraft.world.level.levelgen.feature.configurations;

public interface FeatureConfiguration
{
	NoneFeatureConfiguration f_67737_ = NoneFeatureConfiguration.f_67816_;
}
