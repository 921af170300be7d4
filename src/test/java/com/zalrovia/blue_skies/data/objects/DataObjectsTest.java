package com.zalrovia.blue_skies.data.objects;

import static com.zalrovia.blue_skies.data.BlueSkiesData.HORIZONITE_FORGE_FUEL;
import static com.zalrovia.blue_skies.data.BlueSkiesData.SNOWCAP_OVEN_FREEZING;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.zalrovia.blue_skies.TestGame;
import com.zalrovia.blue_skies.data.TestPacks;
import com.zalrovia.blue_skies.registries.SkiesItems;

import java.nio.file.Path;

import net.minecraft.server.MinecraftServer;
import net.minecraft.world.item.Items;
import net.minecraftforge.fml.loading.FMLLauncher;

import org.junit.jupiter.api.Test;

class DataObjectsTest
{
	@Test
	void freezingRecipesAndFuelsFillInWhatTheirJsonLeavesOut()
	{
		MinecraftServer server = TestGame.server();
		Path pack = server.getDatapacksFolder().resolve("fuels");
		String data = "data/blue_skies/blue_skies/";
		try
		{
			// Each file lies over the shipped one of its name.
			TestPacks.write(pack, data + "snowcap_oven_freezing_recipes/torch.json", "{\"input\": \"minecraft:torch\"}");
			// This output has no count.
			TestPacks.write(pack, data + "snowcap_oven_freezing_recipes/lava_bucket_to_obsidian.json", "{\"input\": \"minecraft:lava_bucket\", \"output\": \"minecraft:iron_ingot\"}");
			TestPacks.write(pack, data + "horizonite_forge_fuels/horizonite_ingot.json", "{\"item\": \"blue_skies:horizonite_ingot\", \"fuel_amount\": 0.5}");
			// This fuel has no fuel_amount, so it is rejected.
			TestPacks.write(pack, data + "horizonite_forge_fuels/raw_horizonite.json", "{\"item\": \"blue_skies:raw_horizonite\"}");
			FMLLauncher.reload(server);

			// Without an output a recipe only burns its input as 1600 fuel, and writes no output back.
			FreezingRecipe fuelOnly = SNOWCAP_OVEN_FREEZING.getValue(Items.f_42000_);
			// 1600 is the fuel a recipe gives when its JSON names none.
			assertEquals(1600, fuelOnly.fuelAmount);
			assertTrue(fuelOnly.getOutput().m_41619_());
			// toJson must leave out both "output" and "count" when there is no output.
			assertFalse(fuelOnly.toJson().has("output") || fuelOnly.toJson().has("count"));
			// An output comes one at a time unless the recipe says otherwise.
			assertSame(Items.f_42416_, SNOWCAP_OVEN_FREEZING.getValue(Items.f_42448_).getOutput().m_41720_());
			assertEquals(1, SNOWCAP_OVEN_FREEZING.getValue(Items.f_42448_).getOutput().m_41613_());

			// A fuel must say how much it gives; fractions are kept.
			assertFalse(HORIZONITE_FORGE_FUEL.getData().containsKey(SkiesItems.raw_horizonite));
			// 0.5 stays 0.5 and is not rounded to a whole number.
			assertEquals(0.5F, HORIZONITE_FORGE_FUEL.getValue(SkiesItems.horizonite_ingot).fuelAmount);
		}
		finally
		{
			TestPacks.remove(pack);
			FMLLauncher.reload(server);
		}
	}
}
