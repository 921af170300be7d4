/*
 * Builds the Everbright and Everdawn biome providers and samples one 1024-block square every 16
 * blocks, 64 by 64 points. Each sampled biome must be one of the provider's land or ocean biomes
 * or a listed extra, and each height must lie within minY..maxY. Seed 42 must give the same map
 * twice, and seed 43 a different one. Each layout test then requires both land and water somewhere
 * in the map. A separate test checks how bakeBiomeTemps sorts biomes into temperature lists and
 * that it throws on an empty array.
 */
package com.zalrovia.blue_skies.world.biome_provider.provider;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.zalrovia.blue_skies.world.biome_provider.biomes.BiomeIds;
import com.zalrovia.blue_skies.world.biome_provider.biomes.BiomeIds.Temperature;

import java.util.Arrays;
import java.util.EnumMap;
import java.util.HashSet;
import java.util.Set;
import java.util.function.IntPredicate;
import java.util.function.LongFunction;

import net.minecraft.world.level.ChunkPos;

import org.junit.jupiter.api.Test;

class BiomeProvidersTest
{
	// The dimensions' noise settings: 384 high from y 0
	private static final int MIN_Y = 0, HEIGHT = 384;
	// One region of 1024 blocks, every 16 blocks: each region built costs about half a second
	private static final int STEP = 16, CELLS = 1024 / STEP;

	@Test
	void everbrightLayout()
	{
		// These ids are allowed on top of the provider's land and ocean lists; checkLayout fails
		// on any other id outside those lists.
		Set<Integer> extras = Set.of(BiomeIds.FROSTBITTEN_FOREST_CLEARING, BiomeIds.BRUMBLE_FOREST, BiomeIds.MIDDAY_SHORE, BiomeIds.DEEP_PEEKING_OCEAN);
		int[][] biomes = checkLayout(seed -> new EverbrightBiomeProvider(seed, MIN_Y, HEIGHT), extras);

		assertTrue(anyOf(biomes, id -> !BiomeIds.getData(id).isOcean()), "no land");
		assertTrue(anyOf(biomes, id -> BiomeIds.getData(id).isOcean()), "no ocean");
	}

	@Test
	void everdawnLayout()
	{
		// No ocean step: its only water is the rising creek, which its rivers lay across the land
		Set<Integer> extras = Set.of(BiomeIds.CRYSTAL_DUNES_SPIKES, BiomeIds.CRESCENT_ORCHARD_LAKE);
		int[][] biomes = checkLayout(seed -> new EverdawnBiomeProvider(seed, MIN_Y, HEIGHT), extras);

		assertTrue(anyOf(biomes, id -> id != BiomeIds.RISING_CREEK), "no land");
		assertTrue(anyOf(biomes, id -> id == BiomeIds.RISING_CREEK), "no river");
	}

	/**
	 * Checks the biomes and heights over the grid and returns the biomes.
	 */
	private static int[][] checkLayout(LongFunction<AbstractBiomeProvider> maker, Set<Integer> extras)
	{
		// The maker is called again later with the same seed, so the repeat check compares two
		// separate provider instances.
		AbstractBiomeProvider provider = maker.apply(42L);
		Set<Integer> possible = new HashSet<>(extras);
		Arrays.stream(provider.getLandBiomes()).forEach(possible::add);
		Arrays.stream(provider.getOceanBiomes()).forEach(possible::add);

		int[][] biomes = biomes(provider);
		for (int[] row : biomes)
			for (int id : row)
				assertTrue(possible.contains(id), "unexpected biome " + BiomeIds.getName(id));

		for (int x = 0; x < CELLS; ++x)
			for (int z = 0; z < CELLS; ++z)
			{
				// Block coordinates run 0 to 1008 (63 * 16), the same points the biome grid
				// samples.
				int height = provider.getHeight(x * STEP, z * STEP);
				assertTrue(height >= provider.minY && height <= provider.maxY, "height " + height);
			}

		assertArrayEquals(biomes, biomes(maker.apply(42L)), "same seed, another map");
		// Only one other seed is tried, so this fails if 42 and 43 happen to give identical
		// samples at all 4096 points.
		assertFalse(Arrays.deepEquals(biomes, biomes(maker.apply(43L))), "another seed, same map");
		return biomes;
	}

	private static int[][] biomes(AbstractBiomeProvider provider)
	{
		int[][] biomes = new int[CELLS][CELLS];
		// ChunkPos takes chunk coordinates, hence the >> 4, while getBiome takes block
		// coordinates: block 1008 lies in chunk 63.
		for (int x = 0; x < CELLS; ++x)
			for (int z = 0; z < CELLS; ++z)
				biomes[x][z] = provider.getWorldRegion(new ChunkPos(x * STEP >> 4, z * STEP >> 4)).getBiome(x * STEP, z * STEP);
		return biomes;
	}

	private static boolean anyOf(int[][] biomes, IntPredicate test)
	{
		return Arrays.stream(biomes).flatMapToInt(Arrays::stream).anyMatch(test);
	}

	@Test
	void bakeBiomeTemps()
	{
		AbstractBiomeProvider provider = new EverdawnBiomeProvider(1L, MIN_Y, HEIGHT);
		EnumMap<Temperature, int[]> baked = new EnumMap<>(Temperature.class);

		// An empty biome array must throw IllegalStateException; the same map is then reused for
		// the real call.
		assertThrows(IllegalStateException.class, () -> provider.bakeBiomeTemps(new int[0], baked));

		// Dunes are hot only, the woodlands frozen and cold; warm and neutral have neither and get both
		int[] biomes = { BiomeIds.CRYSTAL_DUNES, BiomeIds.SHADED_WOODLANDS };
		provider.bakeBiomeTemps(biomes, baked);
		assertArrayEquals(new int[] { BiomeIds.CRYSTAL_DUNES }, baked.get(Temperature.HOT));
		assertArrayEquals(new int[] { BiomeIds.SHADED_WOODLANDS }, baked.get(Temperature.FROZEN));
		// A temperature with no matching biome receives the whole input array, and
		// assertArrayEquals also requires the input order.
		assertArrayEquals(biomes, baked.get(Temperature.WARM));
		assertArrayEquals(biomes, baked.get(Temperature.NEUTRAL));
	}
}
