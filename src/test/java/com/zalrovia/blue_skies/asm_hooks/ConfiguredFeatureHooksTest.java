/*
 * Checks ConfiguredFeatureHooks.blue_skies_isAllowedToGenerate in the Everbright level. A
 * configured feature registered under a name is judged by that name first, even when its feature
 * belongs to the mod. A configured feature built straight from a feature and never registered is
 * judged by the feature's own registry name instead. The helper makes throwaway features whose
 * only relevant trait is that name.
 */
package com.zalrovia.blue_skies.asm_hooks;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.zalrovia.blue_skies.TestGame;
import com.zalrovia.blue_skies.registries.SkiesBlocks;
import com.zalrovia.blue_skies.registries.SkiesConfiguredFeatures;
import com.zalrovia.blue_skies.registries.SkiesDimensions;
import com.zalrovia.blue_skies.registries.SkiesFeatures;

import net.minecraft.data.worldgen.features.FeatureUtils;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.level.levelgen.feature.Feature;
import net.minecraft.world.level.levelgen.feature.FeaturePlaceContext;
import net.minecraft.world.level.levelgen.feature.configurations.BlockStateConfiguration;
import net.minecraft.world.level.levelgen.feature.configurations.NoneFeatureConfiguration;

import org.junit.jupiter.api.Test;

class ConfiguredFeatureHooksTest
{
	/**
	 * Builds an anonymous feature that places nothing. A null name leaves it with no registry
	 * name, which is the case the final assertion expects to be refused.
	 */
	private static Feature<NoneFeatureConfiguration> feature(ResourceLocation name)
	{
		Feature<NoneFeatureConfiguration> feature = new Feature<NoneFeatureConfiguration>(NoneFeatureConfiguration.f_67815_)
		{
			@Override
			public boolean m_142674_(FeaturePlaceContext<NoneFeatureConfiguration> context)
			{
				// Placement is not exercised here. It always reports that nothing was placed.
				return false;
			}
		};
		// Skipping setRegistryName is what makes the nameless case.
		if (name != null)
			feature.setRegistryName(name);
		return feature;
	}

	@Test
	void theConfiguredNameDecidesBeforeTheFeaturesOwn()
	{
		ServerLevel level = TestGame.server().m_129880_(SkiesDimensions.everbrightKey());
		BlockStateConfiguration rock = new BlockStateConfiguration(SkiesBlocks.turquoise_cobblestone.m_49966_());

		assertTrue(ConfiguredFeatureHooks.blue_skies_isAllowedToGenerate(SkiesConfiguredFeatures.ORE_MOONSTONE, level));
		// LARGE_ROCK is the mod's own feature, yet registering its configured form under another
		// namespace refuses it. The configured name is checked before the feature's.
		assertFalse(ConfiguredFeatureHooks.blue_skies_isAllowedToGenerate(FeatureUtils.m_195005_("some_other_mod:rock", SkiesFeatures.LARGE_ROCK.m_65815_(rock)), level));

		// Unregistered, the feature's name decides, and without one nothing may generate
		assertTrue(ConfiguredFeatureHooks.blue_skies_isAllowedToGenerate(SkiesFeatures.LARGE_ROCK.m_65815_(rock), level));
		// A feature named in the minecraft namespace is allowed.
		assertTrue(ConfiguredFeatureHooks.blue_skies_isAllowedToGenerate(feature(new ResourceLocation("minecraft", "test_feature")).m_65815_(NoneFeatureConfiguration.f_67816_), level));
		// The same path under another namespace is refused, so the namespace decides.
		assertFalse(ConfiguredFeatureHooks.blue_skies_isAllowedToGenerate(feature(new ResourceLocation("some_other_mod", "test_feature")).m_65815_(NoneFeatureConfiguration.f_67816_), level));
		assertFalse(ConfiguredFeatureHooks.blue_skies_isAllowedToGenerate(feature(null).m_65815_(NoneFeatureConfiguration.f_67816_), level));
	}
}
