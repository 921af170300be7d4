// Stand-in for Minecraft's net.minecraft.world.level.levelgen.feature.ConfiguredStructureFeature: a structure with its configuration, kept as given; generating starts the structure with it.
package net.minecraft.world.level.levelgen.feature;

import net.minecraft.world.level.ChunkPos;
import net.minecraft.world.level.LevelHeightAccessor;
import net.minecraft.world.level.chunk.ChunkGenerator;
import net.minecraft.world.level.levelgen.feature.configurations.FeatureConfiguration;
import net.minecraft.world.level.levelgen.structure.StructureStart;
import net.minecraft.world.level.levelgen.structure.templatesystem.StructureManager;

public class ConfiguredStructureFeature<FC extends FeatureConfiguration, F extends StructureFeature<FC>>
{
	public final F f_65403_;
	public final FC f_65404_;

	public ConfiguredStructureFeature(F feature, FC config)
	{
		this.f_65403_ = feature;
		this.f_65404_ = config;
	}

	public StructureStart<?> generate(ChunkGenerator generator, StructureManager templates, long seed, ChunkPos chunkPos, LevelHeightAccessor level)
	{
		return this.f_65403_.generate(generator, templates, seed, chunkPos, this.f_65404_, level);
	}
}
