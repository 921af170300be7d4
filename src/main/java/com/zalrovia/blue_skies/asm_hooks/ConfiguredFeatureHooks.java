/*
 * Decides whether a configured feature may generate by finding a name for it and passing that
 * name's m_135827_() value to the common config's isModAllowedForFeatureGen. The level's
 * configured-feature registry is tried first, then f_65377_'s registry name, and with neither name
 * the result is false.
 */
package com.zalrovia.blue_skies.asm_hooks;

import com.zalrovia.blue_skies.BlueSkiesConfig;

import javax.annotation.Nullable;

import net.minecraft.core.Registry;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.WorldGenLevel;
import net.minecraft.world.level.levelgen.feature.ConfiguredFeature;

public class ConfiguredFeatureHooks
{
	public static boolean blue_skies_isAllowedToGenerate(ConfiguredFeature<?, ?> configuredFeature, WorldGenLevel worldGenLevel)
	{
		Registry<ConfiguredFeature<?, ?>> configuredRegistry = worldGenLevel.m_5962_().m_175515_(Registry.f_122881_);
		ResourceLocation configuredName = configuredRegistry.m_7981_(configuredFeature);
		if (configuredName != null)
			return checkName(configuredName);

		ResourceLocation featureName = configuredFeature.f_65377_.getRegistryName();
		if (featureName != null)
			return checkName(featureName);

		return false;
	}

	/**
	 * Both call sites check for null first, so only non-null names reach here.
	 */
	private static boolean checkName(@Nullable ResourceLocation registryName)
	{
		return BlueSkiesConfig.COMMON.isModAllowedForFeatureGen(registryName.m_135827_());
	}
}
