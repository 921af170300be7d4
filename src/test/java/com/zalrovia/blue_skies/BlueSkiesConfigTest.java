package com.zalrovia.blue_skies;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.zalrovia.blue_skies.registries.SkiesEntityTypes;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MobCategory;
import net.minecraftforge.common.ForgeConfigSpec.ConfigValue;
import net.minecraftforge.fml.ModLoadingContext;
import net.minecraftforge.fml.config.ModConfig;
import net.minecraftforge.fml.event.config.ModConfigEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class BlueSkiesConfigTest
{
	@BeforeAll
	static void load()
	{
		TestGame.load();
	}

	/**
	 * The launcher loads both registered configs, so the readers answer the specs' defaults rather
	 * than the holders' own starting values (the tabs start vertical there).
	 */
	@Test
	void answersSpecDefaultsOnceLoaded()
	{
		assertEquals(List.of("blue_skies-client.toml", "blue_skies-common.toml"), ModLoadingContext.get().getConfigs().stream().filter(c -> c.getSpec() == BlueSkiesConfig.CLIENT_SPEC || c.getSpec() == BlueSkiesConfig.COMMON_SPEC).map(ModConfig::getFileName).toList());

		BlueSkiesConfig.ClientConfig client = BlueSkiesConfig.CLIENT;
		assertTrue(client.isPanoramaCustom() && client.shouldLimitBrightness());
		assertFalse(client.useSimpleInventoryTabs() || client.leftAlignInventoryTabs() || client.areInventoryTabsVertical());
		assertEquals(List.of(-88, -83), List.of(client.getInventoryTabX(), client.getInventoryTabY()));

		BlueSkiesConfig.CommonConfig common = BlueSkiesConfig.COMMON;
		assertFalse(common.shouldLogMissingRegistryObjectForDatapack());
		assertEquals(8, common.getZealLighterCost());
		assertEquals(0.75F, common.getGatekeeperHouseChance());
		assertTrue(common.isEntityAllowedToSpawn(EntityType.f_20492_) && common.isEntityAllowedToSpawn(SkiesEntityTypes.AZULFO));
	}

	/**
	 * A changed file is read on the reload event: the percent becomes a fraction, the lists are
	 * read by name, bad or unknown mob ids are dropped, and the default mobs stay allowed.
	 */
	@Test
	void reloadReadsChangedValues() throws Exception
	{
		BlueSkiesConfig.CommonConfig common = BlueSkiesConfig.COMMON;
		Map<String, Object> changes = Map.of("gatekeeperHouseChance", 40, "allowChristmasContent", false, "allowedModsForFeatureGen", List.of("botania", "botania"), "allowedMobsForSpawning", List.of("minecraft:fox", "Not A Mob!", "minecraft:no_such_mob"));
		Map<String, Object> defaults = Map.of("gatekeeperHouseChance", 75, "allowChristmasContent", true, "allowedModsForFeatureGen", new ArrayList<>(), "allowedMobsForSpawning", new ArrayList<>());
		boolean christmas = BlueSkies.isChristmas;
		try
		{
			reload(common, changes);
			assertEquals(0.4F, common.getGatekeeperHouseChance());
			BlueSkies.isChristmas = true;
			// The config switch closes the date's holiday content.
			assertFalse(common.isChristmas());
			assertTrue(common.isModAllowedForFeatureGen("botania") && common.isModAllowedForFeatureGen("minecraft"));
			assertTrue(common.isEntityAllowedToSpawn(EntityType.f_20452_) && common.isEntityAllowedToSpawn(EntityType.f_20519_));
			assertFalse(common.isEntityAllowedToSpawn(EntityType.f_20510_));
			// A type that was never registered has no name, so it never passes.
			assertFalse(common.isEntityAllowedToSpawn(EntityType.Builder.m_20704_((type, level) -> null, MobCategory.CREATURE).m_20712_("unnamed")));
		}
		finally
		{
			BlueSkies.isChristmas = christmas;
			reload(common, defaults);
		}
		assertFalse(common.isModAllowedForFeatureGen("botania") || common.isEntityAllowedToSpawn(EntityType.f_20452_));
	}

	/**
	 * Sets the values as an edited file would, and posts Forge's reload event.
	 */
	@SuppressWarnings("unchecked")
	private static void reload(Object config, Map<String, Object> values) throws Exception
	{
		for (Map.Entry<String, Object> entry : values.entrySet())
		{
			Field field = config.getClass().getDeclaredField(entry.getKey());
			field.setAccessible(true);
			((ConfigValue<Object>) field.get(config)).set(entry.getValue());
		}
		ModConfig file = ModLoadingContext.get().getConfigs().stream().filter(c -> c.getSpec() == BlueSkiesConfig.COMMON_SPEC).findFirst().orElseThrow();
		FMLJavaModLoadingContext.get().getModEventBus().post(new ModConfigEvent.Reloading(file));
	}
}
