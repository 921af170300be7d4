// Stand-in for Minecraft's net.minecraft.world.level.biome.BiomeGenerationSettings: a biome's placed features per generation step, kept as built.
package net.minecraft.world.level.biome;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Supplier;

import net.minecraft.world.level.levelgen.GenerationStep;
import net.minecraft.world.level.levelgen.carver.ConfiguredWorldCarver;
import net.minecraft.world.level.levelgen.feature.ConfiguredFeature;
import net.minecraft.world.level.levelgen.placement.PlacedFeature;

public class BiomeGenerationSettings
{
	private final List<List<Supplier<PlacedFeature>>> features;

	private BiomeGenerationSettings(List<List<Supplier<PlacedFeature>>> features)
	{
		this.features = features;
	}

	public List<ConfiguredFeature<?, ?>> m_47815_()
	{
		return new ArrayList<>();
	}

	public static class Builder
	{
		private final List<List<Supplier<PlacedFeature>>> features = new ArrayList<>();
		private final List<ConfiguredWorldCarver<?>> carvers = new ArrayList<>();

		public BiomeGenerationSettings.Builder m_47839_(GenerationStep.Carving step, ConfiguredWorldCarver<?> carver)
		{
			this.carvers.add(carver);
			return this;
		}

		public BiomeGenerationSettings.Builder m_186664_(GenerationStep.Decoration step, PlacedFeature feature)
		{
			while (this.features.size() <= step.ordinal())
				this.features.add(new ArrayList<>());
			this.features.get(step.ordinal()).add(() -> feature);
			return this;
		}

		public BiomeGenerationSettings m_47831_()
		{
			return new BiomeGenerationSettings(this.features);
		}
	}
}
