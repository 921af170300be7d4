/*
 * Checks the mod's data managers and recipes against the generated resources under
 * src/generated/resources, driving a test server through TestGame and FMLLauncher. Each test first
 * calls TestGame.server() so the managers hold loaded data before they are read. The managers are
 * shared statics of BlueSkiesData. Log-in and reload calls here replace their maps, and later
 * reads see the replaced maps. TestPacks.contents turns a manager's entries into text, so a copy
 * rebuilt from a packet can be compared with what was sent.
 */
package com.zalrovia.blue_skies.data;

import static com.zalrovia.blue_skies.data.BlueSkiesData.ALCHEMY_RECIPES;
import static com.zalrovia.blue_skies.data.BlueSkiesData.HORIZONITE_FORGE_FUEL;
import static com.zalrovia.blue_skies.data.BlueSkiesData.SNOWCAP_MUSHROOM_FREEZING;
import static com.zalrovia.blue_skies.data.BlueSkiesData.SNOWCAP_OVEN_FREEZING;
import static com.zalrovia.blue_skies.data.BlueSkiesData.SYNCED_MANAGERS;
import static com.zalrovia.blue_skies.data.BlueSkiesData.TOOL_HANDLE_TYPES;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotSame;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.zalrovia.blue_skies.BlueSkies;
import com.zalrovia.blue_skies.TestGame;
import com.zalrovia.blue_skies.data.managers.SkiesDataManager;
import com.zalrovia.blue_skies.data.objects.FreezingRecipe;
import com.zalrovia.blue_skies.data.objects.ToolHandleType;
import com.zalrovia.blue_skies.data.objects.alchemy.AlchemyRecipe;
import com.zalrovia.blue_skies.registries.SkiesItems;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.stream.Stream;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.crafting.AbstractCookingRecipe;
import net.minecraft.world.item.crafting.Recipe;
import net.minecraft.world.level.block.Blocks;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.OnDatapackSyncEvent;
import net.minecraftforge.eventbus.api.EventPriority;
import net.minecraftforge.fml.loading.FMLLauncher;
import net.minecraftforge.registries.ForgeRegistries;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class BlueSkiesDataTest
{
	/**
	 * Root of the generated resources. The per-folder file counts and the data-run comparison both
	 * read from it, so regenerating the resources changes what these tests expect.
	 */
	private static final Path SHIPPED = Paths.get("src/generated/resources");

	@Test
	void managersAnswerFromTheShippedData() throws IOException
	{
		// The result is not used; the call is made only so the server's load has filled the
		// managers before they are read.
		TestGame.server();
		// Every shipped file is read, each under a key of its own.
		Map<String, SkiesDataManager<?, ?>> folders = Map.of("tool_handle_types", TOOL_HANDLE_TYPES, "snowcap_oven_freezing_recipes", SNOWCAP_OVEN_FREEZING, "horizonite_forge_fuels", HORIZONITE_FORGE_FUEL, "snowcap_mushroom_freezing", SNOWCAP_MUSHROOM_FREEZING, "alchemy_recipes", ALCHEMY_RECIPES);
		// Comparing each folder's file count with the manager's map size fails if a file is
		// skipped and also if two files collapse onto one key. The folder name is the failure
		// message.
		for (Map.Entry<String, SkiesDataManager<?, ?>> folder : folders.entrySet())
			try (Stream<Path> files = Files.list(SHIPPED.resolve("data/blue_skies/blue_skies").resolve(folder.getKey())))
			{
				assertEquals(files.count(), folder.getValue().getData().size(), folder.getKey());
			}

		ToolHandleType dusk = TOOL_HANDLE_TYPES.getHandle(SkiesItems.dusk_stick);
		// The four values are boxed into one list so a single assertion reports them together:
		// durability 0.9, attack speed 0.95, projectile damage 1.1 and colour 0x653C6C.
		assertEquals(List.<Object>of(0.9F, 0.95F, 1.1F, 0x653C6C), List.<Object>of(dusk.getDurabilityModifier(), dusk.getAttackSpeedModifier(), dusk.getProjectileDamageModifier(), dusk.getColor()));
		// A stick with no handle file falls back to ToolHandleType.DEFAULT itself rather than null
		// or a fresh object.
		assertSame(ToolHandleType.DEFAULT, TOOL_HANDLE_TYPES.getHandle(BlueSkies.locate("no_such_stick")));

		FreezingRecipe lava = SNOWCAP_OVEN_FREEZING.getValue(Items.f_42448_);
		assertEquals(20000, lava.fuelAmount);
		// The output is compared by registry name, so the check holds for whichever item instance
		// the recipe resolved to.
		assertEquals(new ResourceLocation("obsidian"), lava.getOutput().m_41720_().getRegistryName());
		// A recipe without an output only takes the item as fuel.
		assertTrue(SNOWCAP_OVEN_FREEZING.getValue(Items.f_42000_).getOutput().m_41619_());
		// The fuel amount is a float, so 0.2 is compared exactly against the float parsed from the
		// shipped file.
		assertEquals(0.2F, HORIZONITE_FORGE_FUEL.getValue(SkiesItems.horizonite_ingot).fuelAmount);
		// getState takes a Random because one block may have several freezing recipes; seeding it
		// with 1 makes the pick repeat from run to run.
		assertSame(Blocks.f_50126_, SNOWCAP_MUSHROOM_FREEZING.getState(Blocks.f_49990_.m_49966_(), new Random(1)).m_60734_());

		// A catylist recipe is found whichever way round the two items are given.
		List<AlchemyRecipe> falsite = ALCHEMY_RECIPES.getMatching(SkiesItems.soul_fragment, Items.f_42416_);
		assertEquals(1, falsite.size());
		assertEquals(List.of(SkiesItems.falsite_ingot), falsite.get(0).getResults());
		// getValue finds the recipe by its id rather than by its inputs, and getResults takes the
		// two items as arguments and answers for that pair.
		assertEquals(List.of(SkiesItems.ventium_ingot), ALCHEMY_RECIPES.getValue(BlueSkies.locate("iron")).getResults(Items.f_42416_, Items.f_41852_));
	}

	@Test
	void shippedCookingAndStonecuttingRecipesLoad() throws IOException
	{
		// Each is made by the game's serializer of its type, with the result, count, experience and
		// cooking time its file gives.
		List<String> types = List.of("minecraft:blasting", "minecraft:smoking", "minecraft:campfire_cooking", "minecraft:stonecutting");
		// Only files whose type is one of the four are counted, so other recipe files in the
		// folder do not change the expected total.
		int loaded = 0;
		try (Stream<Path> files = Files.list(SHIPPED.resolve("data/blue_skies/recipes")))
		{
			for (Path file : files.toList())
			{
				JsonObject json = JsonParser.parseString(Files.readString(file)).getAsJsonObject();
				String type = json.get("type").getAsString();
				if (!types.contains(type))
					continue;
				// The recipe id is the file name without .json in the mod's namespace. A file that
				// did not load throws from orElseThrow rather than failing an assertion.
				Recipe<?> recipe = TestGame.server().m_129894_().m_44043_(BlueSkies.locate(file.getFileName().toString().replace(".json", ""))).orElseThrow();
				// The file path is the message, so a failure names the recipe file that came from
				// the wrong serializer.
				assertSame(ForgeRegistries.RECIPE_SERIALIZERS.getValue(new ResourceLocation(type)), recipe.m_7707_(), file.toString());
				assertEquals(json.get("result").getAsString(), recipe.m_8043_().m_41720_().getRegistryName().toString());
				// Only cooking recipes carry experience and cooking time; stonecutting files are
				// checked by their count instead.
				if (recipe instanceof AbstractCookingRecipe cooking)
					assertEquals(List.of(json.get("experience").getAsFloat(), json.get("cookingtime").getAsInt()), List.of(cooking.m_43750_(), cooking.m_43753_()));
				else
					assertEquals(json.get("count").getAsInt(), recipe.m_8043_().m_41613_());
				loaded++;
			}
		}
		// The number of shipped files of the four types; adding or removing such a file must
		// change it.
		assertEquals(193, loaded);
	}

	@Test
	void syncedManagersReachTheClientOnLogIn()
	{
		TestGame.server();
		// Snapshots taken before log-in: the map instances, to show they are replaced, and their
		// text, to show the replacements hold the same entries.
		List<Map<?, ?>> sent = new ArrayList<>();
		List<Map<String, String>> sentContents = new ArrayList<>();
		SYNCED_MANAGERS.forEach(manager ->
		{
			sent.add(manager.getData());
			sentContents.add(TestPacks.contents(manager));
		});
		// After this log-in, getData on each manager returns the map rebuilt from what was sent.
		FMLLauncher.logIn(TestGame.server(), "data_sync");

		// Each index in the list is also the id the manager reports and the id getSyncedManager
		// resolves back to it.
		assertEquals(7, SYNCED_MANAGERS.size());
		for (int id = 0; id < SYNCED_MANAGERS.size(); id++)
		{
			// The client's copy is the one rebuilt from the packet, entry for entry.
			assertNotSame(sent.get(id), SYNCED_MANAGERS.get(id).getData());
			assertEquals(sentContents.get(id), TestPacks.contents(SYNCED_MANAGERS.get(id)));
			assertEquals(id, SYNCED_MANAGERS.get(id).getId());
			assertSame(SYNCED_MANAGERS.get(id), BlueSkiesData.getSyncedManager(id));
		}
		// A reload loads them again and sends them to every player logged in: the client's copy is
		// rebuilt from what the reload loaded, as the sync after it finds it.
		List<Map<?, ?>> reloaded = new ArrayList<>();
		// At HIGHEST priority the listener runs ahead of the sync, so it captures the map the
		// reload loaded before the packet replaces it.
		MinecraftForge.EVENT_BUS.addListener(EventPriority.HIGHEST, (OnDatapackSyncEvent event) -> reloaded.add(ALCHEMY_RECIPES.getData()));
		FMLLauncher.reload(TestGame.server());
		assertNotSame(reloaded.get(0), ALCHEMY_RECIPES.getData());
		assertEquals(TestPacks.contents(ALCHEMY_RECIPES), sentContents.get(ALCHEMY_RECIPES.getId()));
		// Ids outside 0 to size - 1, on either side, resolve to TOOL_HANDLE_TYPES rather than
		// failing.
		assertSame(TOOL_HANDLE_TYPES, BlueSkiesData.getSyncedManager(-1));
		assertSame(TOOL_HANDLE_TYPES, BlueSkiesData.getSyncedManager(SYNCED_MANAGERS.size()));
	}

	@Test
	void dataRunWritesWhatTheManagersRead(@TempDir Path out) throws IOException
	{
		TestGame.server();
		// A file already in the folder is not counted as written.
		Path stray = Files.writeString(out.resolve("stray.json"), "{}");
		// runData returns how many files it wrote. The stray file is deleted before the walk so
		// the tree holds only what the run produced.
		long count = FMLLauncher.runData(out);
		Files.delete(stray);

		// The run writes the same files as ship.
		try (Stream<Path> written = Files.walk(out); Stream<Path> shipped = Files.walk(SHIPPED))
		{
			// Both lists hold relative paths sorted as strings, so the comparison ignores walk
			// order and the two roots.
			List<String> shippedFiles = shipped.filter(Files::isRegularFile).map(file -> SHIPPED.relativize(file).toString()).sorted().toList();
			assertEquals(shippedFiles, written.filter(Files::isRegularFile).map(file -> out.relativize(file).toString()).sorted().toList());
			assertEquals(shippedFiles.size(), count);
		}
		// Each dungeon's tag holds the blocks registered for that dungeon.
		assertTrue(JsonParser.parseString(Files.readString(out.resolve("data/blue_skies/tags/blocks/dungeon/blinding.json"))).getAsJsonObject().getAsJsonArray("values").contains(new JsonPrimitive("blue_skies:blinding_stone")));
		// The keystones have a tag of their own and stand in no dungeon's stone.
		for (String dungeon : List.of("blinding", "nature", "poison", "aquatic", "life"))
			assertFalse(Files.readString(out.resolve("data/blue_skies/tags/blocks/dungeon/" + dungeon + ".json")).contains("keystone"), dungeon);
		try (Stream<Path> written = Files.walk(out))
		{
			// Files are compared as parsed JSON, so whitespace and formatting do not matter but
			// any difference in keys or values does.
			for (Path file : written.filter(Files::isRegularFile).toList())
				assertEquals(JsonParser.parseString(Files.readString(SHIPPED.resolve(out.relativize(file).toString()))), JsonParser.parseString(Files.readString(file)), file.toString());
		}
	}
}
