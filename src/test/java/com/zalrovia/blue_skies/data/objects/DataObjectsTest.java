package com.zalrovia.blue_skies.data.objects;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.zalrovia.blue_skies.TestGame;
import com.zalrovia.blue_skies.data.TestPacks;
import com.zalrovia.blue_skies.data.managers.HorizoniteForgeFuelManager;
import com.zalrovia.blue_skies.data.managers.SnowcapOvenFreezingManager;
import com.zalrovia.blue_skies.registries.SkiesItems;

import java.nio.file.Path;
import java.util.Set;

import net.minecraft.world.item.Items;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class DataObjectsTest
{
	@Test
	void freezingRecipesAndFuelsFillInWhatTheirJsonLeavesOut(@TempDir Path pack)
	{
		TestGame.load();
		TestPacks.write(pack, "blue_skies", "blue_skies/snowcap_oven_freezing_recipes/fuel_only.json", "{\"input\": \"minecraft:torch\"}");
		TestPacks.write(pack, "blue_skies", "blue_skies/snowcap_oven_freezing_recipes/one_out.json", "{\"input\": \"minecraft:lava_bucket\", \"output\": \"minecraft:iron_ingot\"}");
		TestPacks.write(pack, "blue_skies", "blue_skies/horizonite_forge_fuels/half.json", "{\"item\": \"blue_skies:horizonite_ingot\", \"fuel_amount\": 0.5}");
		TestPacks.write(pack, "blue_skies", "blue_skies/horizonite_forge_fuels/no_amount.json", "{\"item\": \"blue_skies:raw_horizonite\"}");
		SnowcapOvenFreezingManager freezing = new SnowcapOvenFreezingManager();
		HorizoniteForgeFuelManager fuels = new HorizoniteForgeFuelManager();
		TestPacks.reload(freezing, pack);
		TestPacks.reload(fuels, pack);

		// Without an output a recipe only burns its input as 1600 fuel, and writes no output back.
		FreezingRecipe fuelOnly = freezing.getValue(Items.f_42000_);
		assertEquals(1600, fuelOnly.fuelAmount);
		assertTrue(fuelOnly.getOutput().m_41619_());
		assertFalse(fuelOnly.toJson().has("output") || fuelOnly.toJson().has("count"));
		// An output comes one at a time unless the recipe says otherwise.
		assertSame(Items.f_42416_, freezing.getValue(Items.f_42448_).getOutput().m_41720_());
		assertEquals(1, freezing.getValue(Items.f_42448_).getOutput().m_41613_());

		// A fuel must say how much it gives; fractions are kept.
		assertEquals(Set.of(SkiesItems.horizonite_ingot), fuels.getData().keySet());
		assertEquals(0.5F, fuels.getValue(SkiesItems.horizonite_ingot).fuelAmount);
	}
}
