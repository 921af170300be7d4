package com.zalrovia.blue_skies.world;

import com.zalrovia.blue_skies.world.biome_provider.biomes.BiomeBasedChunkGen;
import com.zalrovia.blue_skies.world.biome_provider.biomes.BiomeIds;
import com.zalrovia.blue_skies.world.biome_provider.provider.AbstractBiomeProvider;
import com.zalrovia.blue_skies.world.biome_provider.region.BakedWorldRegion;
import com.mojang.serialization.Codec;
import com.mojang.serialization.codecs.RecordCodecBuilder;

import java.util.concurrent.CompletableFuture;
import java.util.concurrent.Executor;
import java.util.function.Supplier;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Registry;
import net.minecraft.resources.RegistryLookupCodec;
import net.minecraft.world.level.ChunkPos;
import net.minecraft.world.level.LevelHeightAccessor;
import net.minecraft.world.level.NoiseColumn;
import net.minecraft.world.level.StructureFeatureManager;
import net.minecraft.world.level.WorldGenLevel;
import net.minecraft.world.level.biome.BiomeSource;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.chunk.ChunkAccess;
import net.minecraft.world.level.chunk.ChunkGenerator;
import net.minecraft.world.level.levelgen.Heightmap;
import net.minecraft.world.level.levelgen.NoiseGeneratorSettings;
import net.minecraft.world.level.levelgen.SurfaceSystem;
import net.minecraft.world.level.levelgen.WorldGenerationContext;
import net.minecraft.world.level.levelgen.WorldgenRandom;
import net.minecraft.world.level.levelgen.blending.Blender;
import net.minecraft.world.level.levelgen.synth.NormalNoise;
import net.minecraft.world.level.levelgen.synth.SimplexNoise;

/**
 * The chunk generator of the mod's dimensions. Terrain comes from the biome source's
 * {@link AbstractBiomeProvider}: the default block up to its height at each column, the default
 * fluid above that up to the sea level, then each biome's {@link BiomeBasedChunkGen}. The surface
 * over it comes from the settings' surface rule.
 */
public class SkiesChunkGenerator extends ChunkGenerator
{
	/**
	 * The four fields go to the constructor in the order they are grouped here, so a new field
	 * needs a getter here and a constructor parameter in the same position.
	 */
	public static final Codec<SkiesChunkGenerator> CODEC = RecordCodecBuilder.create((instance) -> instance.group(RegistryLookupCodec.m_135622_(Registry.f_194568_).forGetter((generator) -> generator.noises), BiomeSource.f_47888_.fieldOf("biome_source").forGetter((generator) -> generator.f_62137_), Codec.LONG.fieldOf("seed").stable().forGetter((generator) -> generator.seed), NoiseGeneratorSettings.f_64430_.fieldOf("settings").forGetter((generator) -> generator.settings)).apply(instance, instance.stable(SkiesChunkGenerator::new)));

	private final Registry<NormalNoise.NoiseParameters> noises;
	private final long seed;
	private final Supplier<NoiseGeneratorSettings> settings;
	private final AbstractBiomeProvider biomeProvider;
	private final SurfaceSystem surfaceSystem;

	/**
	 * 3D noise for the biomes' {@link BiomeBasedChunkGen}, seeded from the generator's seed.
	 */
	public final SimplexNoise noiseA;

	/**
	 * The biome source must be a {@link SkiesBiomeSource}: the terrain is read from its provider.
	 */
	public SkiesChunkGenerator(Registry<NormalNoise.NoiseParameters> noises, BiomeSource biomeSource, long seed, Supplier<NoiseGeneratorSettings> settings)
	{
		super(biomeSource, biomeSource, settings.get().m_64457_(), seed);
		this.noises = noises;
		this.seed = seed;
		this.settings = settings;
		// Any other biome source fails this cast with a ClassCastException when the generator is
		// built, before any chunk is generated.
		this.biomeProvider = ((SkiesBiomeSource) biomeSource).biomeProvider;
		// Seeding from the world seed makes the biome hooks see the same noise for the same seed,
		// so terrain repeats across runs.
		this.noiseA = new SimplexNoise(WorldgenRandom.Algorithm.LEGACY.m_190084_(seed));
		this.surfaceSystem = new SurfaceSystem(seed);
	}

	@Override
	protected Codec<? extends ChunkGenerator> m_6909_()
	{
		return CODEC;
	}

	@Override
	public ChunkGenerator m_6819_(long seed)
	{
		// The biome source goes through m_7206_ with the new seed, and the constructor reseeds
		// noiseA and the surface system from it. The noise registry and settings are shared with
		// this generator.
		return new SkiesChunkGenerator(this.noises, this.f_62137_.m_7206_(seed), seed, this.settings);
	}

	public BlockState defaultBlock()
	{
		return this.settings.get().m_64444_();
	}

	/**
	 * Fills the chunk's terrain. Air is left unset.
	 */
	@Override
	public CompletableFuture<ChunkAccess> m_183489_(Executor executor, Blender blender, StructureFeatureManager structureManager, ChunkAccess chunk)
	{
		ChunkPos chunkPos = chunk.m_7697_();
		int minY = chunk.m_141937_();

		// x and z are chunk-local, from 0 to 15; shifting the chunk position by 4 gives block
		// coordinates. For example, chunk x -2 starts at block -32, so its columns run from -32 to
		// -17.
		for (int x = 0; x < 16; ++x)
		{
			for (int z = 0; z < 16; ++z)
			{
				BlockState[] column = this.makeColumn((chunkPos.f_45578_ << 4) + x, (chunkPos.f_45579_ << 4) + z, minY, chunk.m_141928_());
				// Index i is the block at y = minY + i. x and z stay chunk-local here, but y is
				// absolute.
				for (int i = 0; i < column.length; ++i)
					if (!column[i].m_60795_())
						chunk.m_6978_(new BlockPos(x, minY + i, z), column[i], false);
			}
		}

		return CompletableFuture.completedFuture(chunk);
	}

	/**
	 * Builds the surface over the filled terrain from the settings' surface rule, as the game's noise
	 * generator does.
	 */
	@Override
	public void buildSurface(WorldGenLevel level, StructureFeatureManager structureManager, ChunkAccess chunk)
	{
		NoiseGeneratorSettings settings = this.settings.get();
		// Block coordinates shifted by 2 give the 4-block cells getNoiseBiome takes. The shift
		// rounds down for negatives too: block (10, 70, -5) becomes (2, 17, -2).
		this.surfaceSystem.buildSurface(chunk, new WorldGenerationContext(this, level), pos -> this.getNoiseBiome(pos.m_123341_() >> 2, pos.m_123342_() >> 2, pos.m_123343_() >> 2), settings.surfaceRule(), settings.m_64444_());
	}

	/**
	 * @return One above the highest block in the column the heightmap type counts
	 */
	@Override
	public int m_142647_(int x, int z, Heightmap.Types type, LevelHeightAccessor level)
	{
		// The column is scanned from the top, so the first match is the highest one. With minY -64
		// and a match at i 130 (y 66), the result is 67.
		BlockState[] column = this.makeColumn(x, z, level.m_141937_(), level.m_141928_());
		for (int i = column.length - 1; i >= 0; --i)
			if (type.m_64299_().test(column[i]))
				return level.m_141937_() + i + 1;
		// No block in the column matched, so the height is the bottom of the level.
		return level.m_141937_();
	}

	@Override
	public NoiseColumn m_141914_(int x, int z, LevelHeightAccessor level)
	{
		// The column holds the same blocks the fill writes, including fluid and air.
		return new NoiseColumn(level.m_141937_(), this.makeColumn(x, z, level.m_141937_(), level.m_141928_()));
	}

	/**
	 * @return The blocks of the column at this block x and z, from minY up
	 */
	private BlockState[] makeColumn(int x, int z, int minY, int height)
	{
		NoiseGeneratorSettings settings = this.settings.get();
		BlockState defaultBlock = settings.m_64444_();
		BlockState defaultFluid = settings.m_64445_();
		BlockState air = Blocks.f_50016_.m_49966_();
		int seaLevel = settings.m_64486_();

		// Shifting by 4 rounds down for negative coordinates, so block x -1 falls in chunk -1 and
		// not chunk 0.
		BakedWorldRegion region = this.biomeProvider.getWorldRegion(new ChunkPos(x >> 4, z >> 4));
		// The provider's height is the top solid block.
		int surface = region.getHeight(x, z);
		BiomeBasedChunkGen biomeGen = BiomeIds.getData(region.getBiome(x, z)).biomeBasedChunkGen();

		// One entry per block of the level's height; entry i is the block at y = minY + i.
		BlockState[] column = new BlockState[height];
		for (int i = 0; i < height; ++i)
		{
			int y = minY + i;
			// Fluid fills only the gap between the surface and the sea level. With a surface of 58
			// and a sea level of 63, y 59 to 63 hold fluid; a surface at or above the sea level
			// leaves none.
			BlockState state = y <= surface ? defaultBlock : (y <= seaLevel ? defaultFluid : air);
			// The biome's hook only sees its own range of heights
			if (y >= biomeGen.minY() && y <= biomeGen.maxY())
				state = biomeGen.genFunc().apply(state, this, surface, x, y, z);
			column[i] = state;
		}
		return column;
	}
}
