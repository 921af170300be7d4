package com.zalrovia.blue_skies.world.biome_provider.pixel_functions;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.zalrovia.blue_skies.world.biome_provider.biomes.BiomeIds;
import com.zalrovia.blue_skies.world.biome_provider.pixel_functions.api.biome.AreaBiomeFunction;

import java.util.Random;

import org.junit.jupiter.api.Test;

class BiomeFuncsTest
{
	private static final int LAND = BiomeIds.CALMING_SKIES, OCEAN = BiomeIds.PEEKING_OCEAN, DEEP = BiomeIds.DEEP_PEEKING_OCEAN;

	/**
	 * The new id of a center pixel with its left neighbour given and the other three the same as
	 * the center.
	 */
	private static int apply(AreaBiomeFunction func, int center, int left)
	{
		// A fixed seed keeps any random choice the same on each run.
		return func.transformPixel(center, left, center, center, center, new Random(0));
	}

	@Test
	void beaches()
	{
		// Ocean beside land becomes shore, and the shore spreads on each pass
		assertEquals(BiomeIds.MIDDAY_SHORE, apply(BiomeFuncs.ADD_BRIGHT_BEACH, OCEAN, LAND));
		assertEquals(BiomeIds.MIDDAY_SHORE, apply(BiomeFuncs.ADD_BRIGHT_BEACH, OCEAN, BiomeIds.MIDDAY_SHORE));
		// Only ocean pixels are turned; land beside ocean stays land.
		assertEquals(LAND, apply(BiomeFuncs.ADD_BRIGHT_BEACH, LAND, OCEAN));
		assertEquals(OCEAN, apply(BiomeFuncs.ADD_BRIGHT_BEACH, OCEAN, OCEAN));
		// Brightlands meets the sea without one
		assertEquals(OCEAN, apply(BiomeFuncs.ADD_BRIGHT_BEACH, OCEAN, BiomeIds.BRIGHTLANDS));
	}

	@Test
	void deepOcean()
	{
		// Deep ocean grows only into ocean touching deep ocean, not into ocean beside land.
		assertEquals(DEEP, apply(BiomeFuncs.ADD_DEEP_OCEAN, OCEAN, DEEP));
		assertEquals(OCEAN, apply(BiomeFuncs.ADD_DEEP_OCEAN, OCEAN, LAND));
		// An ocean neighbour thins deep ocean back to ocean; a land neighbour does not.
		assertEquals(OCEAN, apply(BiomeFuncs.REMOVE_DEEP_OCEAN_EDGES, DEEP, OCEAN));
		assertEquals(DEEP, apply(BiomeFuncs.REMOVE_DEEP_OCEAN_EDGES, DEEP, BiomeIds.BRUMBLE_FOREST));
	}

	@Test
	void shallowBrightlands()
	{
		// Spreads over shallow ocean only, one pixel a pass, and bakes as brightlands
		assertEquals(BiomeIds.SHALLOW_BRIGHTLANDS, apply(BiomeFuncs.ADD_SHALLOW_BRIGHTLANDS, OCEAN, BiomeIds.BRIGHTLANDS));
		assertEquals(BiomeIds.SHALLOW_BRIGHTLANDS, apply(BiomeFuncs.ADD_SHALLOW_BRIGHTLANDS, OCEAN, BiomeIds.SHALLOW_BRIGHTLANDS));
		// Neither deep ocean nor land is taken over.
		assertEquals(DEEP, apply(BiomeFuncs.ADD_SHALLOW_BRIGHTLANDS, DEEP, BiomeIds.BRIGHTLANDS));
		assertEquals(LAND, apply(BiomeFuncs.ADD_SHALLOW_BRIGHTLANDS, LAND, BiomeIds.BRIGHTLANDS));
		assertEquals(BiomeIds.BRIGHTLANDS, BiomeIds.getData(BiomeIds.SHALLOW_BRIGHTLANDS).alias());
	}

	@Test
	void riverBanks()
	{
		assertEquals(BiomeIds.RISING_CREEK_EDGE, apply(BiomeFuncs.ADD_DAWN_RIVER_EDGE, BiomeIds.SHADED_WOODLANDS, BiomeIds.RISING_CREEK));
		// The edge bakes as the creek itself, as the shallow brightlands bake as brightlands.
		assertEquals(BiomeIds.RISING_CREEK, BiomeIds.getData(BiomeIds.RISING_CREEK_EDGE).alias());
	}

	@Test
	void edges()
	{
		// A pixel alone among its neighbours joins them; one with a matching neighbour stays
		assertEquals(OCEAN, BiomeFuncs.REMOVE_LONELY.transformPixel(LAND, OCEAN, OCEAN, OCEAN, OCEAN, new Random(0)));
		// Three neighbours match the center here, so it stays.
		assertEquals(LAND, apply(BiomeFuncs.REMOVE_LONELY, LAND, OCEAN));
		// Matching opposite sides win over the center
		assertEquals(OCEAN, BiomeFuncs.SMOOTH_EDGES.transformPixel(LAND, OCEAN, OCEAN, LAND, DEEP, new Random(0)));
		// Fuzzing never brings in a biome that is not around
		for (int seed = 0; seed < 20; ++seed)
		{
			// Only the set of outcomes is checked, not which one a given seed picks.
			int fuzzed = BiomeFuncs.FUZZ_EDGES.transformPixel(LAND, OCEAN, LAND, LAND, LAND, new Random(seed));
			assertEquals(true, fuzzed == LAND || fuzzed == OCEAN);
		}
	}
}
