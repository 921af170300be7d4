package com.zalrovia.blue_skies.world.biome_provider.provider;

import com.zalrovia.blue_skies.world.biome_provider.biomes.BiomeIds;
import com.zalrovia.blue_skies.world.biome_provider.biomes.BiomeIds.Temperature;
import com.zalrovia.blue_skies.world.biome_provider.region.AbstractRegion;
import com.zalrovia.blue_skies.world.biome_provider.region.BakedWorldRegion;
import com.zalrovia.blue_skies.world.biome_provider.region.BiomeRegion;
import com.zalrovia.blue_skies.world.biome_provider.region.HeightRegion;

import it.unimi.dsi.fastutil.longs.Long2ObjectLinkedOpenHashMap;

import java.util.ArrayList;
import java.util.EnumMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.function.Supplier;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Registry;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.ChunkPos;
import net.minecraft.world.level.biome.Biome;
import net.minecraft.world.level.biome.Biomes;
import net.minecraft.world.level.levelgen.WorldgenRandom;
import net.minecraft.world.level.levelgen.synth.PerlinSimplexNoise;

/**
 * Handles generation of biomes and heights for the whole dimension. Designed to
 * be highly easy to use. Worlds don't have to extend this, but it's probably
 * best if they do.
 */
public abstract class AbstractBiomeProvider
{
	/** List of land biomes, organized by {@link Temperature}. */
	private final EnumMap<Temperature, int[]> landBiomes = new EnumMap<>(Temperature.class);
	/** List of ocean biomes, organized by {@link Temperature}. */
	private final EnumMap<Temperature, int[]> oceanBiomes = new EnumMap<>(Temperature.class);

	// The seed of the whole world.
	public final long seed;

	// The minimum height of the dimension. Inclusive.
	public final int minY;

	// The maximum height of the dimension. Inclusive.
	// Calculated by adding minY and height.
	public final int maxY;

	// Set of noise functions that can be used
	// These should all be of different seeds
	public final PerlinSimplexNoise noiseA, noiseB, noiseC;

	// Cache of the 16 most recently accessed world regions
	private final Long2ObjectLinkedOpenHashMap<BakedWorldRegion> cache;

	/**
	 * The constructor calls getLandBiomes and getOceanBiomes, so subclasses must return them
	 * without relying on their own fields, which are not yet set at that point.
	 */
	public AbstractBiomeProvider(long seed, int minY, int height)
	{
		this.seed = seed;
		this.minY = minY;
		this.maxY = height + minY;

		// Each noise gets a different seed offset (0, 10, 20), so the three fields never produce
		// the same pattern for a world.
		noiseA = new PerlinSimplexNoise(WorldgenRandom.Algorithm.LEGACY.m_190084_(seed), List.of(0));
		noiseB = new PerlinSimplexNoise(WorldgenRandom.Algorithm.LEGACY.m_190084_(seed + 10L), List.of(0));
		noiseC = new PerlinSimplexNoise(WorldgenRandom.Algorithm.LEGACY.m_190084_(seed + 20L), List.of(0));

		this.cache = new Long2ObjectLinkedOpenHashMap<>();

		// Land and ocean tables are baked once here; an empty array from either getter fails
		// construction.
		this.bakeBiomeTemps(this.getLandBiomes(), this.landBiomes);
		this.bakeBiomeTemps(this.getOceanBiomes(), this.oceanBiomes);
	}

	public abstract int[] getLandBiomes();

	public abstract int[] getOceanBiomes();

	// Organizes the given biomes into lists for each temperature
	// If a list is empty, it just contains every biome
	public void bakeBiomeTemps(int[] biomes, EnumMap<Temperature, int[]> finalMap)
	{
		// An empty list would leave no fallback for temperatures with no biome, and
		// getBiomeForTemp would then call nextInt(0).
		if (biomes.length == 0)
			throw new IllegalStateException("The biomes array was empty. At least one ocean and land biome must be defined, even if they are not normally used.");

		EnumMap<Temperature, List<Integer>> biomeMap = new EnumMap<>(Temperature.class);

		for (Temperature temp : Temperature.values())
			biomeMap.put(temp, new ArrayList<>());

		// A biome listed under several temperatures is added to each of those lists, and a
		// duplicate in the input appears twice, doubling its pick chance.
		for (int biome : biomes)
			for (Temperature biomeTemp : BiomeIds.getData(biome).temperatures())
				biomeMap.get(biomeTemp).add(biome);

		for (Temperature temp : Temperature.values())
		{
			List<Integer> biomesForTemp = biomeMap.get(temp);
			// A temperature with no matching biome falls back to the whole input array, so every
			// temperature always has at least one entry.
			finalMap.put(temp, biomesForTemp.isEmpty() ? biomes : biomesForTemp.stream().mapToInt(i -> i).toArray());
		}
	}

	/**
	 * @return The {@link BakedWorldRegion} that contains the given chunk
	 */
	public BakedWorldRegion getWorldRegion(ChunkPos chunkPos)
	{
		// Calculate what region the chunk is in
		int regionX = (int) Math.floor(chunkPos.f_45578_ / AbstractRegion.CHUNK_WIDTH_D);
		// Math.floor keeps negative chunks in the right region: chunk -1 divided by 64.0 gives
		// -0.016, which floors to region -1, not 0.
		int regionZ = (int) Math.floor(chunkPos.f_45579_ / AbstractRegion.CHUNK_WIDTH_D);
		// Only the packing of region coordinates into one key is reused here; the long is a cache
		// key, not a chunk.
		long pos = ChunkPos.m_45589_(regionX, regionZ); // Pack it into a long

		// Get the cached region if present
		synchronized (this.cache)
		{
			// The whole lookup and build runs under one lock, so two threads asking for the same
			// region never build it twice, but every other caller waits while one region is
			// generated.
			BakedWorldRegion worldRegion = this.cache.get(pos);
			if (worldRegion != null)
				return worldRegion;

			// Otherwise calculate a region
			worldRegion = this.timeBench("Calculating", () ->
			{
				// Biomes must be built first because the height region reads its starting heights
				// from the finished biome grid.
				BiomeRegion biomeRegion = this.timeBench("  Biomes", () ->
				{
					// Create and assign biomes
					BiomeRegion bRegion = new BiomeRegion(this, regionX, regionZ, 4);
					this.transformBiomes(bRegion);
					return bRegion;
				});

				HeightRegion heightRegion = this.timeBench("  Heights", () ->
				{
					// Create and assign heights based on biomes
					HeightRegion hRegion = new HeightRegion(this, regionX, regionZ, biomeRegion.getScale(), biomeRegion);
					this.transformHeights(hRegion);
					return hRegion;
				});

				// Return the world region baked, which sets contents to their final values
				return new BakedWorldRegion(biomeRegion, heightRegion);
			});

			// Add it to the cache and remove the oldest value if the cache is full
			this.cache.put(pos, worldRegion);
			// The linked map keeps insertion order, so removeFirst drops the region added
			// earliest; a hit does not move an entry, so this is first-in first-out rather than
			// least-recently-used.
			while (this.cache.size() > 16)
				this.cache.removeFirst();

			return worldRegion;
		}
	}

	// Runs the given supplier; the label is currently unused
	private <T> T timeBench(String label, Supplier<T> runner)
	{
		return runner.get();
	}

	/**
	 * Called to create the biome of the given world region. level, biome, upscale,
	 * all the myriad functions and more go here.
	 */
	public abstract void transformBiomes(BiomeRegion region);

	/**
	 * Called to assign heights to the given world region
	 */
	public abstract void transformHeights(HeightRegion region);

	/**
	 * @return A random biome for the given temperature
	 */
	public int getBiomeForTemp(Temperature temp, boolean isOcean, Random rand)
	{
		// The baked tables always have a non-empty array for every temperature, so nextInt never
		// gets zero here.
		int[] biomes = (isOcean ? this.oceanBiomes : this.landBiomes).get(temp);
		return biomes[rand.nextInt(biomes.length)];
	}

	/**
	 * Use me, not the biome source!
	 *
	 * @return The biome at this block pos
	 */
	public Biome getBiome(Registry<Biome> registry, Map<ResourceLocation, Biome> allBiomes, int x, int y, int z)
	{
		// The shift by 4 turns block coordinates into chunk coordinates, flooring for negative
		// values as well.
		BakedWorldRegion region = this.getWorldRegion(new ChunkPos(x >> 4, z >> 4));
		int idx = region.getBiome(x, z);

		Biome biome = allBiomes.get(BiomeIds.getName(idx));

		// Unknown or unregistered biome ids fall back to the vanilla plains entry instead of
		// returning null.
		if (biome == null)
			biome = registry.m_123013_(Biomes.f_48202_);

		return biome;
	}

	/**
	 * Use me, not the generator, the heightmap, or the noise settings
	 *
	 * @return The height at this block pos, ignoring biome surface configs
	 */
	public int getHeight(int x, int z)
	{
		// Same region lookup as getBiome; the y of the BlockPos plays no part in choosing the
		// chunk.
		BakedWorldRegion region = this.getWorldRegion(new ChunkPos(new BlockPos(x, 0, z)));
		int h = region.getHeight(x, z);
		return h;
	}
}
