// Stand-in for Minecraft's net.minecraft.world.level.levelgen.feature.StructureFeature: a registered structure type with the supplier of its piece generator; a chunk its placement picks gets a start with the pieces the generator adds.
package net.minecraft.world.level.levelgen.feature;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Optional;

import com.mojang.serialization.Codec;

import net.minecraft.core.RegistryAccess;
import net.minecraft.util.random.WeightedRandomList;
import net.minecraft.world.entity.MobCategory;
import net.minecraft.world.level.ChunkPos;
import net.minecraft.world.level.LevelHeightAccessor;
import net.minecraft.world.level.biome.MobSpawnSettings;
import net.minecraft.world.level.chunk.ChunkGenerator;
import net.minecraft.world.level.levelgen.GenerationStep;
import net.minecraft.world.level.levelgen.LegacyRandomSource;
import net.minecraft.world.level.levelgen.WorldgenRandom;
import net.minecraft.world.level.levelgen.feature.configurations.FeatureConfiguration;
import net.minecraft.world.level.levelgen.feature.configurations.StructureFeatureConfiguration;
import net.minecraft.world.level.levelgen.structure.StructureStart;
import net.minecraft.world.level.levelgen.structure.pieces.PieceGenerator;
import net.minecraft.world.level.levelgen.structure.pieces.PieceGeneratorSupplier;
import net.minecraft.world.level.levelgen.structure.pieces.StructurePiecesBuilder;
import net.minecraft.world.level.levelgen.structure.templatesystem.StructureManager;
import net.minecraftforge.registries.ForgeRegistryEntry;

public class StructureFeature<C extends FeatureConfiguration> extends ForgeRegistryEntry<StructureFeature<?>>
{
	public static final Map<StructureFeature<?>, GenerationStep.Decoration> f_67032_ = new HashMap<>();
	private final Codec<C> codec;
	private final PieceGeneratorSupplier<C> pieceGenerator;

	public StructureFeature(Codec<C> codec, PieceGeneratorSupplier<C> pieceGenerator)
	{
		this.codec = codec;
		this.pieceGenerator = pieceGenerator;
	}

	public ConfiguredStructureFeature<C, ? extends StructureFeature<C>> m_67065_(C config)
	{
		return new ConfiguredStructureFeature<>(this, config);
	}

	/**
	 * As the game does for a chunk: where the chunk is the one the placement picks and the supplier
	 * gives a generator, a start with the pieces it adds, seeded for that chunk.
	 */
	public StructureStart<?> generate(ChunkGenerator generator, StructureManager templates, long seed, ChunkPos chunkPos, C config, LevelHeightAccessor level)
	{
		if (chunkPos.equals(this.m_191122_(generator.m_62205_().m_64590_().get(this), seed, chunkPos.f_45578_, chunkPos.f_45579_)))
		{
			// The biome predicate here accepts every biome, where the game passes the structure's
			// allowed biomes.
			Optional<PieceGenerator<C>> pieces = this.pieceGenerator.m_197301_(new PieceGeneratorSupplier.Context<>(generator, generator.getBiomeSource(), seed, chunkPos, config, level, biome -> true, templates, RegistryAccess.m_123086_()));
			if (pieces.isPresent())
			{
				StructurePiecesBuilder builder = new StructurePiecesBuilder();
				WorldgenRandom random = new WorldgenRandom(new LegacyRandomSource(0L));
				random.setLargeFeatureSeed(seed, chunkPos.f_45578_, chunkPos.f_45579_);
				pieces.get().m_192716_(builder, new PieceGenerator.Context<>(config, generator, templates, chunkPos, level, random, seed));
				return new StructureStart<>(this, chunkPos, builder.build());
			}
		}
		return StructureStart.f_73561_;
	}

	public WeightedRandomList<MobSpawnSettings.SpawnerData> getDefaultSpawnList(MobCategory category)
	{
		return WeightedRandomList.m_146328_(List.of());
	}

	/**
	 * Returns the chunk it is given and ignores config and seed, so the check in generate passes
	 * for every chunk. The game picks one chunk per region from spacing, separation and salt.
	 */
	public ChunkPos m_191122_(StructureFeatureConfiguration config, long seed, int x, int z)
	{
		return new ChunkPos(x, z);
	}

	public String m_67098_()
	{
		return this.getRegistryName() == null ? "" : this.getRegistryName().toString();
	}
}
