/*
 * Checks BiomeUtil's fallbacks against the Everdawn level of the shared test server. The biome is
 * built on the spot and never registered, and the key names a biome that does not exist in the
 * mod's namespace.
 */
package com.zalrovia.blue_skies.util;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;

import com.zalrovia.blue_skies.TestGame;
import com.zalrovia.blue_skies.registries.SkiesDimensions;

import net.minecraft.core.Registry;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.level.biome.Biome;

import org.junit.jupiter.api.Test;

class BiomeUtilTest
{
	/**
	 * Unknown biomes have no key, and unknown keys fall back to id 0.
	 */
	@Test
	void unknownBiomesFallBack()
	{
		ServerLevel level = TestGame.server().m_129880_(SkiesDimensions.everdawnKey());
		// The biome is built without being registered, so the lookup must give null rather than a
		// key.
		assertNull(BiomeUtil.getKeyFromBiome(level, new Biome.BiomeBuilder().m_47592_()));
		assertEquals(0, BiomeUtil.getBiomeId(ResourceKey.m_135785_(Registry.f_122885_, new ResourceLocation("blue_skies", "no_such_biome"))));
	}
}
