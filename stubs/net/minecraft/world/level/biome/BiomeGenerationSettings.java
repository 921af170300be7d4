// Stand-in for Minecraft's net.minecraft.world.level.biome.BiomeGenerationSettings: a biome's carvers and placed features per generation step, kept as built, and the flower patches among them.
package net.minecraft.world.level.biome;

import java.util.ArrayList;
import java.util.EnumMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.function.Supplier;
import java.util.stream.Collectors;

import net.minecraft.world.level.levelgen.GenerationStep;
import net.minecraft.world.level.levelgen.carver.ConfiguredWorldCarver;
import net.minecraft.world.level.levelgen.feature.ConfiguredFeature;
import net.minecraft.world.level.levelgen.feature.Feature;
import net.minecraft.world.level.levelgen.placement.PlacedFeature;

public class BiomeGenerationSettings
{
	private final Map<GenerationStep.Carving, List<Supplier<ConfiguredWorldCarver<?>>>> carvers;
	private final List<List<Supplier<PlacedFeature>>> features;
	private final Set<PlacedFeature> featureSet;
	private final List<ConfiguredFeature<?, ?>> flowerFeatures;

	private BiomeGenerationSettings(Map<GenerationStep.Carving, List<Supplier<ConfiguredWorldCarver<?>>>> carvers, List<List<Supplier<PlacedFeature>>> features)
	{
		this.carvers = carvers;
		this.features = features;
		this.featureSet = features.stream().flatMap(List::stream).map(Supplier::get).collect(Collectors.toSet());
		// Only each placed feature's own configured feature is tested here, where the game also
		// looks at the features nested in it.
		this.flowerFeatures = features.stream().flatMap(List::stream).map(feature -> feature.get().feature()).filter(feature -> feature.f_65377_ == Feature.f_65761_).collect(Collectors.toList());
	}

	public List<ConfiguredFeature<?, ?>> m_47815_()
	{
		return this.flowerFeatures;
	}

	public List<Supplier<ConfiguredWorldCarver<?>>> getCarvers(GenerationStep.Carving step)
	{
		return this.carvers.getOrDefault(step, List.of());
	}

	public List<List<Supplier<PlacedFeature>>> features()
	{
		return this.features;
	}

	public boolean hasFeature(PlacedFeature feature)
	{
		return this.featureSet.contains(feature);
	}

	public static class Builder
	{
		private final List<List<Supplier<PlacedFeature>>> features = new ArrayList<>();
		private final Map<GenerationStep.Carving, List<Supplier<ConfiguredWorldCarver<?>>>> carvers = new EnumMap<>(GenerationStep.Carving.class);

		public BiomeGenerationSettings.Builder m_47839_(GenerationStep.Carving step, ConfiguredWorldCarver<?> carver)
		{
			this.carvers.computeIfAbsent(step, key -> new ArrayList<>()).add(() -> carver);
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
			// The builder's own lists go in uncopied here, so later builder calls change the built
			// settings, unlike the game, which copies them.
			return new BiomeGenerationSettings(this.carvers, this.features);
		}
	}
}
