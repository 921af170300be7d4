// Stand-in for Minecraft's net.minecraft.world.level.chunk.ChunkGenerator: a dimension's generator, with its biome source and base heights, and the game's steps after the noise: carvers, structure starts and biome decoration.
package net.minecraft.world.level.chunk;

import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.Executor;
import java.util.function.Supplier;

import javax.annotation.Nullable;

import com.mojang.serialization.Codec;

import net.minecraft.core.BlockPos;
import net.minecraft.core.SectionPos;
import net.minecraft.data.BuiltinRegistries;
import net.minecraft.world.level.ChunkPos;
import net.minecraft.world.level.LevelHeightAccessor;
import net.minecraft.world.level.NoiseColumn;
import net.minecraft.world.level.StructureFeatureManager;
import net.minecraft.world.level.WorldGenLevel;
import net.minecraft.world.level.biome.Biome;
import net.minecraft.world.level.biome.BiomeSource;
import net.minecraft.world.level.levelgen.GenerationStep;
import net.minecraft.world.level.levelgen.Heightmap;
import net.minecraft.world.level.levelgen.LegacyRandomSource;
import net.minecraft.world.level.levelgen.StructureSettings;
import net.minecraft.world.level.levelgen.WorldgenRandom;
import net.minecraft.world.level.levelgen.blending.Blender;
import net.minecraft.world.level.levelgen.carver.CarvingContext;
import net.minecraft.world.level.levelgen.carver.ConfiguredWorldCarver;
import net.minecraft.world.level.levelgen.feature.ConfiguredStructureFeature;
import net.minecraft.world.level.levelgen.feature.StructureFeature;
import net.minecraft.world.level.levelgen.placement.PlacedFeature;
import net.minecraft.world.level.levelgen.structure.BoundingBox;
import net.minecraft.world.level.levelgen.structure.StructureStart;
import net.minecraft.world.level.levelgen.structure.templatesystem.StructureManager;
import net.minecraftforge.registries.ForgeRegistries;

public abstract class ChunkGenerator
{
	protected final BiomeSource f_62137_;
	protected final BiomeSource f_62138_;
	private final StructureSettings settings;
	private final long strongholdSeed;

	public ChunkGenerator(BiomeSource biomeSource, StructureSettings settings)
	{
		this(biomeSource, biomeSource, settings, 0L);
	}

	public ChunkGenerator(BiomeSource biomeSource, BiomeSource runtimeBiomeSource, StructureSettings settings, long strongholdSeed)
	{
		this.f_62137_ = biomeSource;
		this.f_62138_ = runtimeBiomeSource;
		this.settings = settings;
		this.strongholdSeed = strongholdSeed;
	}

	protected abstract Codec<? extends ChunkGenerator> m_6909_();

	public StructureSettings m_62205_()
	{
		return this.settings;
	}

	public BiomeSource getBiomeSource()
	{
		return this.f_62137_;
	}

	/**
	 * The biome at a quarter position, or null where the generator has no biome source.
	 */
	@Nullable
	public Biome getNoiseBiome(int quartX, int quartY, int quartZ)
	{
		// Passes null as the climate sampler, where the game passes the generator's own sampler.
		return this.f_62138_ == null ? null : this.f_62138_.m_7204_(quartX, quartY, quartZ, null);
	}

	public abstract ChunkGenerator m_6819_(long seed);

	public abstract CompletableFuture<ChunkAccess> m_183489_(Executor executor, Blender blender, StructureFeatureManager structureManager, ChunkAccess chunk);

	/**
	 * A generator with no surface rule builds none.
	 */
	public void buildSurface(WorldGenLevel level, StructureFeatureManager structureManager, ChunkAccess chunk)
	{
	}

	/**
	 * The carvers of the chunk's biome, seeded for the chunk, carve it. The game also lets the
	 * caves and canyons of chunks around reach in; those are not rebuilt here.
	 */
	public void applyCarvers(WorldGenLevel level, long seed, ChunkAccess chunk, GenerationStep.Carving step)
	{
		ChunkPos pos = chunk.m_7697_();
		Biome biome = this.getNoiseBiome(pos.f_45578_ << 2, 0, pos.f_45579_ << 2);
		List<Supplier<ConfiguredWorldCarver<?>>> carvers = biome == null ? List.of() : biome.m_47536_().getCarvers(step);
		WorldgenRandom random = new WorldgenRandom(new LegacyRandomSource(0L));
		for (int i = 0; i < carvers.size(); i++)
		{
			random.setLargeFeatureSeed(seed + i, pos.f_45578_, pos.f_45579_);
			if (carvers.get(i).get().isStartChunk(random))
				carvers.get(i).get().carve(new CarvingContext(this, level), chunk, at -> this.getNoiseBiome(at.m_123341_() >> 2, at.m_123342_() >> 2, at.m_123343_() >> 2), random, null, pos, new CarvingMask());
		}
	}

	/**
	 * As the game does: each structure of the settings may start in the chunk, in the first of its
	 * configured forms that gives pieces.
	 */
	public void createStructures(StructureFeatureManager structureManager, ChunkPos chunkPos, StructureManager templates, long seed, LevelHeightAccessor level)
	{
		for (StructureFeature<?> feature : this.settings.m_64590_().keySet())
			for (ConfiguredStructureFeature<?, ?> configured : BuiltinRegistries.f_123862_)
			{
				StructureStart<?> start = configured.f_65403_ == feature ? configured.generate(this, templates, seed, chunkPos, level) : StructureStart.f_73561_;
				if (start.m_73603_())
				{
					structureManager.setStartForFeature(start);
					break;
				}
			}
	}

	/**
	 * As the game does for each generation step: the structure pieces reaching into the chunk, then
	 * the placed features of the biomes around it, each seeded for the chunk and its place in the
	 * step.
	 */
	public void applyBiomeDecoration(WorldGenLevel level, ChunkPos chunkPos, StructureFeatureManager structureManager)
	{
		int minX = chunkPos.f_45578_ << 4, minZ = chunkPos.f_45579_ << 4;
		BlockPos origin = new BlockPos(minX, level.m_141937_(), minZ);
		BoundingBox box = new BoundingBox(minX, level.m_141937_() + 1, minZ, minX + 15, level.m_151558_() - 1, minZ + 15);
		Set<Biome> biomes = new LinkedHashSet<>();
		for (int x = minX - 16; x < minX + 32; x += 4)
			for (int z = minZ - 16; z < minZ + 32; z += 4)
				biomes.add(this.getNoiseBiome(x >> 2, 0, z >> 2));
		biomes.remove(null);
		WorldgenRandom random = new WorldgenRandom(new LegacyRandomSource(0L));
		long decorationSeed = random.setDecorationSeed(level.m_7328_(), minX, minZ);
		for (GenerationStep.Decoration step : GenerationStep.Decoration.values())
		{
			int index = 0;
			for (StructureFeature<?> structure : ForgeRegistries.STRUCTURE_FEATURES)
				if (StructureFeature.f_67032_.get(structure) == step)
				{
					random.setFeatureSeed(decorationSeed, index++, step.ordinal());
					for (StructureStart<?> start : structureManager.startsForFeature(SectionPos.m_123199_(origin), structure))
						start.placeInChunk(level, structureManager, this, random, box, chunkPos);
				}
			Set<PlacedFeature> features = new LinkedHashSet<>();
			for (Biome biome : biomes)
				if (step.ordinal() < biome.m_47536_().features().size())
					biome.m_47536_().features().get(step.ordinal()).forEach(feature -> features.add(feature.get()));
			for (PlacedFeature feature : features)
			{
				random.setFeatureSeed(decorationSeed, index++, step.ordinal());
				feature.placeWithBiomeCheck(level, this, random, origin);
			}
		}
	}

	public abstract int m_142647_(int x, int z, Heightmap.Types type, LevelHeightAccessor level);

	public abstract NoiseColumn m_141914_(int x, int z, LevelHeightAccessor level);

	public int m_156179_(int x, int z, Heightmap.Types type, LevelHeightAccessor level)
	{
		return this.m_142647_(x, z, type, level) - 1;
	}
}
