/*
 * Checks the Unorthodox Valley's column hook with the Everdawn's SkiesChunkGenerator passed in, a
 * fixed ground of y 150, and every fourth column of a 256-by-256 square, feeding air as the
 * incoming state each time.
 */
package com.zalrovia.blue_skies.world.biome_provider.biomes;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.zalrovia.blue_skies.TestGame;
import com.zalrovia.blue_skies.registries.SkiesBlocks;
import com.zalrovia.blue_skies.registries.SkiesDimensions;
import com.zalrovia.blue_skies.world.SkiesChunkGenerator;

import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;

import org.junit.jupiter.api.Test;

class BiomeBasedChunkGenTest
{
	/**
	 * The Unorthodox Valley's hook, run by the Everdawn's generator: floating land of the
	 * dimension's stone, only more than 16 above the ground.
	 */
	@Test
	void unorthodoxValleyRaisesFloatingLandHighAboveTheGround()
	{
		SkiesChunkGenerator generator = (SkiesChunkGenerator) TestGame.server().m_129880_(SkiesDimensions.everdawnKey()).m_7726_().m_8481_();
		BlockState air = Blocks.f_50016_.m_49966_(), stone = SkiesBlocks.lunar_stone.m_49966_();
		BiomeBasedChunkGen valley = BiomeBasedChunkGen.UNORTHODX_VALLEY;
		int ground = 150, filled = 0, open = 0;
		for (int x = 0; x < 256; x += 4)
			for (int z = 0; z < 256; z += 4)
			{
				// Because air goes in, each y from the hook's own minY up to ground + 16 = 166
				// must come back unchanged; a hook that placed anything that low fails here.
				for (int y = valley.minY(); y <= ground + 16; y++)
					assertEquals(air, valley.genFunc().apply(air, generator, ground, x, y, z));
				// From 167 up to maxY only every second y is sampled, so filled and open count
				// samples rather than blocks.
				for (int y = ground + 17; y <= valley.maxY(); y += 2)
				{
					BlockState state = valley.genFunc().apply(air, generator, ground, x, y, z);
					assertTrue(state == air || state == stone, state.toString());
					if (state == stone)
						filled++;
					else
						open++;
				}
			}
		// Stone must appear somewhere, yet fewer than half of the samples above 166 may be stone.
		assertTrue(filled > 0 && open > filled, filled + " filled, " + open + " open");
	}
}
