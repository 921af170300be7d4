package com.zalrovia.structure_gel.api.structure;

import com.mojang.serialization.Codec;

import java.util.EnumMap;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.Random;
import java.util.Set;

import javax.annotation.Nullable;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.random.WeightedRandomList;
import net.minecraft.world.entity.MobCategory;
import net.minecraft.world.level.ChunkPos;
import net.minecraft.world.level.biome.MobSpawnSettings;
import net.minecraft.world.level.levelgen.Heightmap;
import net.minecraft.world.level.levelgen.feature.StructureFeature;
import net.minecraft.world.level.levelgen.feature.configurations.FeatureConfiguration;
import net.minecraft.world.level.levelgen.feature.configurations.StructureFeatureConfiguration;
import net.minecraft.world.level.levelgen.structure.pieces.PieceGenerator;
import net.minecraft.world.level.levelgen.structure.pieces.PieceGeneratorSupplier;

/**
 * A structure that carries its own placement: how far apart it spawns, how likely a candidate
 * chunk is to get one, and which dimensions allow it.
 */
public abstract class GelStructure<C extends FeatureConfiguration> extends StructureFeature<C>
{
	/**
	 * Mobs that spawn inside the structure, by category, in place of the biome's own.
	 */
	protected final Map<MobCategory, List<MobSpawnSettings.SpawnerData>> spawns = new EnumMap<>(MobCategory.class);

	/**
	 * The generator is asked only for chunks that pass getProbability.
	 */
	public GelStructure(Codec<C> codec, PieceGeneratorSupplier<C> generator)
	{
		// The gate is made before this structure exists. It must not be asked for a generator
		// until the private constructor has handed it the structure.
		this(codec, new ProbabilityGate<>(generator));
	}

	/**
	 * Places where the terrain surface has a biome this structure may start in.
	 */
	public GelStructure(Codec<C> codec, PieceGenerator<C> generator)
	{
		// The piece generator is wrapped so that a chunk whose surface biome cannot hold this
		// structure gets none.
		this(codec, PieceGeneratorSupplier.m_197349_(context -> context.m_197380_(Heightmap.Types.WORLD_SURFACE_WG), generator));
	}

	private GelStructure(Codec<C> codec, ProbabilityGate<C> gate)
	{
		super(codec, gate);
		// Set right after super returns. Until then the gate holds null and cannot roll.
		gate.structure = this;
	}

	/**
	 * Chunks between two starts on each axis; starts fall one to a grid cell of this size.
	 */
	public abstract int getSpacing();

	/**
	 * The least gap, in chunks, between starts in neighbouring cells. Must stay below the spacing.
	 */
	public int getOffset()
	{
		// With the default of 8 and a spacing of 32, a start lands in the first 24 chunks of each
		// 32-chunk cell.
		return 8;
	}

	/**
	 * The chance, from 0 to 1, that a cell's candidate chunk really gets the structure.
	 */
	public abstract float getProbability();

	/**
	 * Salt for the placement random, so structures with the same spacing start in different
	 * chunks. Taken from the registry name by default.
	 */
	public int getSeed()
	{
		// Based on the registry name, so it stays the same from one run to the next as long as the
		// name is unchanged.
		return Math.abs(this.getRegistryName().hashCode());
	}

	/**
	 * The dimensions this structure may be placed in, or null for any dimension.
	 */
	@Nullable
	public abstract Set<ResourceLocation> getValidDimensions();

	/**
	 * The spacing, offset and salt in the form a dimension's structure settings hold them.
	 */
	public StructureFeatureConfiguration getFeatureConfiguration()
	{
		// Made anew on each call from the current getters, so overriding them changes what is
		// added to a level's settings.
		return new StructureFeatureConfiguration(this.getSpacing(), this.getOffset(), this.getSeed());
	}

	/**
	 * Finds the chunk of the grid cell holding the given chunk where a start may go. The passed
	 * configuration is ignored in favour of this structure's own, so callers may pass null.
	 */
	@Override
	public ChunkPos m_191122_(StructureFeatureConfiguration config, long seed, int x, int z)
	{
		// For example, spacing 32 and offset 8 give a range of 24. Chunk x -5 falls in cell -1, so
		// the start x lies between -32 and -9.
		int spacing = this.getSpacing();
		// The range must be positive. A spacing not above the offset makes nextInt throw.
		int range = spacing - this.getOffset();
		// floorDiv keeps negative chunks in the right cell: -5 goes to cell -1, where plain
		// division would give 0.
		int cellX = Math.floorDiv(x, spacing);
		int cellZ = Math.floorDiv(z, spacing);
		// Seeded per cell, not per chunk, so every chunk in a cell finds the same start.
		Random random = placementRandom(seed, cellX, cellZ, this.getSeed());
		return new ChunkPos(cellX * spacing + random.nextInt(range), cellZ * spacing + random.nextInt(range));
	}

	@Override
	public WeightedRandomList<MobSpawnSettings.SpawnerData> getDefaultSpawnList(MobCategory category)
	{
		// A category with no list gets an empty one, so nothing of that category spawns from this
		// structure.
		return WeightedRandomList.m_146328_(this.spawns.getOrDefault(category, List.of()));
	}

	/**
	 * Fixed by the world seed, the position and the salt, so a chunk always gets the same answer.
	 */
	private static Random placementRandom(long seed, int x, int z, int salt)
	{
		// Depends only on its arguments, so the same chunk always gets the same answer for the
		// same world and salt.
		return new Random(x * 341873128712L + z * 132897987541L + seed + salt);
	}

	/**
	 * Holds back the generator for chunks that fail the probability roll. It is made before the
	 * structure, which is handed to it right after.
	 */
	private static class ProbabilityGate<C extends FeatureConfiguration> implements PieceGeneratorSupplier<C>
	{
		private final PieceGeneratorSupplier<C> generator;
		private GelStructure<C> structure;

		private ProbabilityGate(PieceGeneratorSupplier<C> generator)
		{
			this.generator = generator;
		}

		@Override
		public Optional<PieceGenerator<C>> m_197301_(PieceGeneratorSupplier.Context<C> context)
		{
			// The roll is made at the start chunk's own position.
			ChunkPos pos = context.f_197355_();
			// A different salt from placement, so the roll does not follow the chosen position.
			if (placementRandom(context.f_197354_(), pos.f_45578_, pos.f_45579_, this.structure.getSeed() + 1).nextFloat() >= this.structure.getProbability())
				return Optional.empty();
			// nextFloat stays below 1, so a probability of 1 always passes here and a probability
			// of 0 never does.
			return this.generator.m_197301_(context);
		}
	}
}
