package com.zalrovia.blue_skies.util;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;

import com.zalrovia.blue_skies.TestGame;
import com.zalrovia.blue_skies.registries.SkiesBiomes;
import com.zalrovia.blue_skies.registries.SkiesDimensions;

import net.minecraft.core.Registry;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.level.biome.Biome;

import org.junit.jupiter.api.Test;

class BiomeUtilTest
{
	@Test
	void biomesGoToTheirKeysAndIdsAndBack()
	{
		ServerLevel level = TestGame.server().m_129880_(SkiesDimensions.everdawnKey());
		Biome roughs = level.m_5962_().m_175515_(Registry.f_122885_).m_123013_(SkiesBiomes.CRYSTAL_ROUGHS.getKey());

		// The very key the mod holds, as its callers compare keys by reference
		assertSame(SkiesBiomes.CRYSTAL_ROUGHS.getKey(), BiomeUtil.getKeyFromBiome(level, roughs));
		int id = BiomeUtil.getBiomeId(SkiesBiomes.CRYSTAL_ROUGHS.getKey());
		assertEquals(id, BiomeUtil.getBiomeId(roughs));
		assertSame(roughs, BiomeUtil.getBiomeFromId(id));
		assertSame(SkiesBiomes.CRYSTAL_ROUGHS.getKey(), BiomeUtil.getKeyFromBiomeId(level, id));

		// Unknown biomes have no key, and unknown keys fall back to id 0
		assertNull(BiomeUtil.getKeyFromBiome(level, new Biome.BiomeBuilder().m_47592_()));
		assertEquals(0, BiomeUtil.getBiomeId(ResourceKey.m_135785_(Registry.f_122885_, new ResourceLocation("blue_skies", "no_such_biome"))));
	}
}
