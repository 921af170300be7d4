package com.zalrovia.blue_skies.data.managers;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.zalrovia.blue_skies.BlueSkies;
import com.zalrovia.blue_skies.TestGame;
import com.zalrovia.blue_skies.data.TestPacks;
import com.zalrovia.blue_skies.data.managers.SkiesDataManager.RegistryObjectNotFoundException;
import com.zalrovia.blue_skies.data.objects.ToolHandleType;
import com.zalrovia.blue_skies.data.objects.alchemy.CatylistRecipe;
import com.zalrovia.blue_skies.registries.SkiesEntityTypes;
import com.zalrovia.blue_skies.registries.SkiesItems;

import java.nio.file.Path;
import java.util.HashSet;
import java.util.List;
import java.util.Random;
import java.util.Set;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.ListTag;
import net.minecraft.nbt.StringTag;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.CampfireBlock;
import net.minecraft.world.level.block.LiquidBlock;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.registries.ForgeRegistries;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class SkiesDataManagerTest
{
	@Test
	void parseHelpersFindRegistryObjectsOrSayWhatIsMissing() throws RegistryObjectNotFoundException
	{
		TestGame.load();
		JsonObject json = JsonParser.parseString("{\"item\": \"blue_skies:dusk_stick\", \"block\": \"minecraft:stone\", \"entity\": \"blue_skies:summoner\", \"unknown\": \"blue_skies:no_such_thing\"}").getAsJsonObject();
		assertSame(SkiesItems.dusk_stick, SkiesDataManager.parseItem(json, "item"));
		assertSame(Blocks.f_50069_, SkiesDataManager.parseBlock(json, "block"));
		assertSame(SkiesEntityTypes.SUMMONER, SkiesDataManager.parseEntity(json, "entity"));
		// A missing key gives the default where there is one, and is an error where there is none.
		assertSame(Items.f_41852_, SkiesDataManager.parseItem(json, "missing", Items.f_41852_));
		assertNull(SkiesDataManager.parseRegistry(json, "missing", ForgeRegistries.BLOCKS, null));
		assertEquals("No value was stored under missing in the minecraft:block registry", assertThrows(RegistryObjectNotFoundException.class, () -> SkiesDataManager.parseBlock(json, "missing")).getMessage());
		// An unknown name is an error even with a default.
		assertEquals("The blue_skies:no_such_thing does not exist in the minecraft:item registry", assertThrows(RegistryObjectNotFoundException.class, () -> SkiesDataManager.parseItem(json, "unknown", Items.f_41852_)).getMessage());
		assertThrows(RegistryObjectNotFoundException.class, () -> SkiesDataManager.parseEntity(json, "unknown"));
	}

	@Test
	void reloadSkipsBadFilesAndReplacesTheData(@TempDir Path pack, @TempDir Path empty)
	{
		TestGame.load();
		String folder = "blue_skies/tool_handle_types/";
		TestPacks.write(pack, "blue_skies", folder + "good.json", "{\"stick\": \"blue_skies:lunar_stick\", \"durability\": 2}");
		TestPacks.write(pack, "blue_skies", folder + "unknown_stick.json", "{\"stick\": \"blue_skies:no_such_stick\"}");
		TestPacks.write(pack, "blue_skies", folder + "not_an_object.json", "[1, 2]");
		TestPacks.write(pack, "blue_skies", folder + "broken.json", "{\"stick\": ");
		TestPacks.write(pack, "blue_skies", folder + "no_stick.json", "{\"durability\": 2}");
		ToolHandleTypeManager manager = new ToolHandleTypeManager();
		TestPacks.reload(manager, pack);

		assertTrue(manager.loaded);
		assertEquals(Set.of(SkiesItems.lunar_stick), manager.getData().keySet());
		// Fields left out take the plain stick's values.
		ToolHandleType lunar = manager.getHandle(SkiesItems.lunar_stick);
		assertEquals(List.<Object>of(2.0F, 1.0F, 1.0F, ToolHandleType.DEFAULT.getColor()), List.<Object>of(lunar.getDurabilityModifier(), lunar.getAttackSpeedModifier(), lunar.getProjectileDamageModifier(), lunar.getColor()));
		assertSame(ToolHandleType.DEFAULT, manager.getHandle(SkiesItems.dusk_stick));

		// A reload drops what the packs no longer hold.
		TestPacks.reload(manager, empty);
		assertTrue(manager.getData().isEmpty());
	}

	@Test
	void alchemyRecipesOfOneNameAddUpAcrossPacks(@TempDir Path low, @TempDir Path high)
	{
		TestGame.load();
		String recipe = "{\"type\": \"blue_skies:catylist\", \"input\": \"minecraft:iron_ingot\", \"catylist\": \"blue_skies:soul_fragment\", \"results\": [\"%s\"]}";
		TestPacks.write(low, "blue_skies", "blue_skies/alchemy_recipes/iron.json", recipe.formatted("blue_skies:falsite_ingot"));
		TestPacks.write(high, "blue_skies", "blue_skies/alchemy_recipes/iron.json", recipe.formatted("blue_skies:ventium_ingot"));
		AlchemyRecipeManager manager = new AlchemyRecipeManager();
		TestPacks.reload(manager, low, high);
		assertEquals(Set.of(SkiesItems.falsite_ingot, SkiesItems.ventium_ingot), Set.copyOf(manager.getValue(BlueSkies.locate("iron")).getResults()));
	}

	@Test
	void freezingRecipesForOneBlockAddUpAndChangeOnlyWhatTheyName(@TempDir Path pack)
	{
		TestGame.load();
		String folder = "blue_skies/snowcap_mushroom_freezing/";
		TestPacks.write(pack, "blue_skies", folder + "stone_to_ice.json", "{\"block\": \"minecraft:stone\", \"frozen_block\": \"minecraft:ice\"}");
		TestPacks.write(pack, "blue_skies", folder + "stone_to_obsidian.json", "{\"block\": \"minecraft:stone\", \"frozen_block\": \"minecraft:obsidian\"}");
		TestPacks.write(pack, "blue_skies", folder + "campfire.json", "{\"block\": \"minecraft:campfire\", \"preserve_states\": true, \"frozen_block\": \"minecraft:campfire\", \"states\": {\"lit\": \"false\", \"no_such_property\": \"1\"}}");
		TestPacks.write(pack, "blue_skies", folder + "water.json", "{\"block\": \"minecraft:water\", \"frozen_block\": \"minecraft:ice\"}");
		SnowcapMushroomFreezingManager manager = new SnowcapMushroomFreezingManager();
		TestPacks.reload(manager, pack);

		// Both recipes for stone are kept, and either may be picked.
		Set<Block> frozenStone = new HashSet<>();
		Random rand = new Random(0);
		for (int i = 0; i < 20; i++)
			frozenStone.add(manager.getState(Blocks.f_50069_.m_49966_(), rand).m_60734_());
		assertEquals(Set.of(Blocks.f_50126_, Blocks.f_50080_), frozenStone);

		BlockState lit = Blocks.f_50683_.m_49966_();
		assertEquals(false, manager.getState(lit, new Random()).m_61143_(CampfireBlock.f_51227_));
		// Freezing what would not change, flowing liquid, or a block with no recipe gives nothing.
		assertNull(manager.getState(lit.m_61124_(CampfireBlock.f_51227_, false), new Random()));
		assertSame(Blocks.f_50126_, manager.getState(Blocks.f_49990_.m_49966_(), new Random()).m_60734_());
		assertNull(manager.getState(Blocks.f_49990_.m_49966_().m_61124_(LiquidBlock.f_54688_, 3), new Random()));
		assertNull(manager.getState(Blocks.f_50126_.m_49966_(), new Random()));
	}

	@Test
	void syncedManagerRebuildsOnlyTheEntriesItCanRead()
	{
		TestGame.load();
		AlchemyRecipeManager manager = new AlchemyRecipeManager();
		manager.getData().put(BlueSkies.locate("falsite"), new CatylistRecipe(Items.f_42416_, SkiesItems.soul_fragment, List.of(SkiesItems.falsite_ingot), false));
		CompoundTag nbt = manager.toNBT();
		ListTag entries = (ListTag) nbt.m_128423_("data");
		CompoundTag unknownInput = entries.m_128728_(0).m_6426_();
		unknownInput.m_128469_("key").m_128359_("name", "blue_skies:broken");
		unknownInput.m_128469_("value").m_128359_("input", "blue_skies:no_such_item");
		entries.add(unknownInput);
		entries.add(StringTag.m_129297_("not an entry"));

		AlchemyRecipeManager received = manager.fromNBT(nbt);
		assertEquals(Set.of(BlueSkies.locate("falsite")), received.getData().keySet());
		assertEquals(List.of(SkiesItems.falsite_ingot), received.getValue(BlueSkies.locate("falsite")).getResults());
	}
}
