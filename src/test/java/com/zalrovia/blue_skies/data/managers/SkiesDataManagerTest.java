/*
 * Exercises reloading and packet rebuilding of the data managers by writing pack folders into the
 * server's datapacks folder, reloading, and reading the managers. Each reload test removes its
 * pack and reloads again in a finally block. The managers are shared statics and the server
 * outlives each test, so without this the files would reach later tests. The last test builds a
 * sync packet by hand with toNBT and rebuilds it with fromNBT instead of logging in.
 */
package com.zalrovia.blue_skies.data.managers;

import static com.zalrovia.blue_skies.data.BlueSkiesData.ALCHEMY_RECIPES;
import static com.zalrovia.blue_skies.data.BlueSkiesData.SNOWCAP_MUSHROOM_FREEZING;
import static com.zalrovia.blue_skies.data.BlueSkiesData.TOOL_HANDLE_TYPES;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;

import com.zalrovia.blue_skies.BlueSkies;
import com.zalrovia.blue_skies.TestGame;
import com.zalrovia.blue_skies.data.TestPacks;
import com.zalrovia.blue_skies.data.objects.ToolHandleType;
import com.zalrovia.blue_skies.registries.SkiesItems;

import java.nio.file.Path;
import java.util.HashSet;
import java.util.List;
import java.util.Random;
import java.util.Set;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.ListTag;
import net.minecraft.nbt.StringTag;
import net.minecraft.server.MinecraftServer;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.CampfireBlock;
import net.minecraft.world.level.block.LiquidBlock;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.fml.loading.FMLLauncher;

import org.junit.jupiter.api.Test;

class SkiesDataManagerTest
{
	@Test
	void reloadSkipsBadFilesAndReplacesTheData()
	{
		MinecraftServer server = TestGame.server();
		// Copied before the reload replaces the map. Comparing the key sets afterwards shows the
		// bad files add no keys and the lunar stick file replaces an entry rather than adding one.
		Set<Item> shipped = Set.copyOf(TOOL_HANDLE_TYPES.getData().keySet());
		Path pack = server.getDatapacksFolder().resolve("handles");
		String folder = "data/blue_skies/blue_skies/tool_handle_types/";
		try
		{
			// The pack's lunar stick lies over the shipped one.
			TestPacks.write(pack, folder + "lunar_stick.json", "{\"stick\": \"blue_skies:lunar_stick\", \"durability\": 2}");
			// This and the next three files are each rejected: an unregistered stick, a top-level
			// array, truncated JSON and a missing stick field. None of them may stop the other
			// files from loading.
			TestPacks.write(pack, folder + "unknown_stick.json", "{\"stick\": \"blue_skies:no_such_stick\"}");
			TestPacks.write(pack, folder + "not_an_object.json", "[1, 2]");
			TestPacks.write(pack, folder + "broken.json", "{\"stick\": ");
			TestPacks.write(pack, folder + "no_stick.json", "{\"durability\": 2}");
			FMLLauncher.reload(server);

			assertEquals(shipped, TOOL_HANDLE_TYPES.getData().keySet());
			// Fields left out take the plain stick's values.
			ToolHandleType lunar = TOOL_HANDLE_TYPES.getHandle(SkiesItems.lunar_stick);
			// With only durability 2 given, attack speed and projectile damage come out 1.0 and
			// the colour is the default's, not the shipped lunar colour.
			assertEquals(List.<Object>of(2.0F, 1.0F, 1.0F, ToolHandleType.DEFAULT.getColor()), List.<Object>of(lunar.getDurabilityModifier(), lunar.getAttackSpeedModifier(), lunar.getProjectileDamageModifier(), lunar.getColor()));
		}
		finally
		{
			TestPacks.remove(pack);
			FMLLauncher.reload(server);
		}
		// A reload drops what the packs no longer hold.
		assertEquals(0x9860AC, TOOL_HANDLE_TYPES.getHandle(SkiesItems.lunar_stick).getColor());
	}

	@Test
	void alchemyRecipesOfOneNameAddUpAcrossPacks()
	{
		MinecraftServer server = TestGame.server();
		Path pack = server.getDatapacksFolder().resolve("alchemy");
		try
		{
			// The shipped iron recipe transmutes iron and ventium ingots.
			TestPacks.write(pack, "data/blue_skies/blue_skies/alchemy_recipes/iron.json", "{\"type\": \"blue_skies:transmute\", \"items\": [\"blue_skies:falsite_ingot\"]}");
			FMLLauncher.reload(server);
			// The pack's iron recipe names only the falsite ingot, yet all three items are
			// results, so transmute recipes of one name merge rather than override.
			assertEquals(Set.of(Items.f_42416_, SkiesItems.ventium_ingot, SkiesItems.falsite_ingot), Set.copyOf(ALCHEMY_RECIPES.getValue(BlueSkies.locate("iron")).getResults()));
		}
		finally
		{
			TestPacks.remove(pack);
			FMLLauncher.reload(server);
		}
	}

	@Test
	void freezingRecipesForOneBlockAddUpAndChangeOnlyWhatTheyName()
	{
		MinecraftServer server = TestGame.server();
		Path pack = server.getDatapacksFolder().resolve("freezing");
		String folder = "data/blue_skies/blue_skies/snowcap_mushroom_freezing/";
		try
		{
			TestPacks.write(pack, folder + "stone_to_ice.json", "{\"block\": \"minecraft:stone\", \"frozen_block\": \"minecraft:ice\"}");
			TestPacks.write(pack, folder + "stone_to_obsidian.json", "{\"block\": \"minecraft:stone\", \"frozen_block\": \"minecraft:obsidian\"}");
			// Lies over the shipped campfire recipe.
			TestPacks.write(pack, folder + "extinguish_campfire.json", "{\"block\": \"minecraft:campfire\", \"preserve_states\": true, \"frozen_block\": \"minecraft:campfire\", \"states\": {\"lit\": \"false\", \"no_such_property\": \"1\"}}");
			FMLLauncher.reload(server);

			// Both recipes for stone are kept, and either may be picked.
			Set<Block> frozenStone = new HashSet<>();
			// A fixed seed makes the twenty draws, and so the set of blocks picked, the same on
			// every run.
			Random rand = new Random(0);
			for (int i = 0; i < 20; i++)
				frozenStone.add(SNOWCAP_MUSHROOM_FREEZING.getState(Blocks.f_50069_.m_49966_(), rand).m_60734_());
			assertEquals(Set.of(Blocks.f_50126_, Blocks.f_50080_), frozenStone);

			BlockState lit = Blocks.f_50683_.m_49966_();
			// The campfire recipe keeps the other properties and sets lit to false. The unknown
			// property in its states does not make the file fail.
			assertEquals(false, SNOWCAP_MUSHROOM_FREEZING.getState(lit, new Random()).m_61143_(CampfireBlock.f_51227_));
			// Freezing what would not change, flowing liquid, or a block with no recipe gives nothing.
			assertNull(SNOWCAP_MUSHROOM_FREEZING.getState(lit.m_61124_(CampfireBlock.f_51227_, false), new Random()));
			assertSame(Blocks.f_50126_, SNOWCAP_MUSHROOM_FREEZING.getState(Blocks.f_49990_.m_49966_(), new Random()).m_60734_());
			// The same block with that property set to 3 gets nothing, while its default state
			// just above freezes.
			assertNull(SNOWCAP_MUSHROOM_FREEZING.getState(Blocks.f_49990_.m_49966_().m_61124_(LiquidBlock.f_54688_, 3), new Random()));
			assertNull(SNOWCAP_MUSHROOM_FREEZING.getState(Blocks.f_50126_.m_49966_(), new Random()));
		}
		finally
		{
			TestPacks.remove(pack);
			FMLLauncher.reload(server);
		}
	}

	@Test
	void syncedManagerRebuildsOnlyTheEntriesItCanRead()
	{
		TestGame.server();
		// What the server sends, with an entry naming an item this client lacks, and one that is no entry.
		CompoundTag nbt = ALCHEMY_RECIPES.toNBT();
		// The entries sit in a list under data. Each is a compound with key and value compounds,
		// which the copy below edits.
		ListTag entries = (ListTag) nbt.m_128423_("data");
		// Copying the first entry gives the broken one a valid shape. It is then renamed to a new
		// key, with a catylist type whose input is not registered.
		CompoundTag unknownInput = entries.m_128728_(0).m_6426_();
		unknownInput.m_128469_("key").m_128359_("name", "blue_skies:broken");
		unknownInput.m_128469_("value").m_128359_("type", "blue_skies:catylist");
		unknownInput.m_128469_("value").m_128359_("input", "blue_skies:no_such_item");
		entries.add(unknownInput);
		entries.add(StringTag.m_129297_("not an entry"));

		// fromNBT drops both additions, so the rebuilt keys equal the server's exactly, and the
		// entries it keeps still resolve their results.
		AlchemyRecipeManager received = ALCHEMY_RECIPES.fromNBT(nbt);
		assertEquals(ALCHEMY_RECIPES.getData().keySet(), received.getData().keySet());
		assertEquals(List.of(SkiesItems.falsite_ingot), received.getValue(BlueSkies.locate("falsite_from_iron")).getResults());
	}
}
