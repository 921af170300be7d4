/*
 * Builds the alchemy recipes for data generation, keyed by resource location. gatherData fills one
 * map with two kinds of recipe: transmute groups, made from item tags, explicit item lists or
 * both, and catalyst recipes that turn one input plus a catalyst into outputs. The colored, coral
 * and netherWood helpers build a group by filling a name pattern with each variant and looking the
 * result up in the Forge item registry, keeping only the names it finds. They then pass the group
 * to transmute, which stores it under the builder's name.
 */
package com.zalrovia.blue_skies.data.providers;

import com.zalrovia.blue_skies.BlueSkies;
import com.zalrovia.blue_skies.data.objects.SkiesItemTags;
import com.zalrovia.blue_skies.data.objects.alchemy.AlchemyRecipe;
import com.zalrovia.blue_skies.data.objects.alchemy.CatylistRecipe;
import com.zalrovia.blue_skies.data.objects.alchemy.TransmuteRecipe;
import com.zalrovia.blue_skies.registries.SkiesBlocks;
import com.zalrovia.blue_skies.registries.SkiesItems;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import net.minecraft.data.DataGenerator;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.ItemTags;
import net.minecraft.world.item.DyeColor;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.ItemLike;
import net.minecraftforge.common.Tags;
import net.minecraftforge.registries.ForgeRegistries;

public class AlchemyRecipeProv extends SkiesDataProvider<AlchemyRecipe>
{
	public AlchemyRecipeProv(DataGenerator generator)
	{
		super(generator, AlchemyRecipe.getDirectory());
	}

	@Override
	protected Map<ResourceLocation, AlchemyRecipe> gatherData()
	{
		// Keys come from BlueSkies.locate applied to each recipe name, so a name used twice would
		// overwrite the earlier recipe in this HashMap.
		Map<ResourceLocation, AlchemyRecipe> registry = new HashMap<>();

		// Transmutes

		transmute(registry, TransmuteRecipe.builder("banner").withTag(ItemTags.f_13191_));
		// Besides the tag, this group carries a result blacklist given as four names; the glass
		// group below passes an item to resultBlacklist instead.
		transmute(registry, TransmuteRecipe.builder("bed").withTag(ItemTags.f_13146_).resultBlacklist("good_nights_sleep", "luxurious_bed", "wretched_bed", "strange_bed"));
		transmute(registry, TransmuteRecipe.builder("carpet").withTag(ItemTags.f_13172_));

		// Items for these groups are looked up by name for each dye colour rather than read from a
		// tag.
		colored(registry, "concrete");
		colored(registry, "concrete_powder");
		transmute(registry, TransmuteRecipe.builder("dye").withTag(Tags.Items.DYES));
		colored(registry, "glazed_terracotta");
		transmute(registry, TransmuteRecipe.builder("stained_glass").withTag(Tags.Items.STAINED_GLASS));
		transmute(registry, TransmuteRecipe.builder("stained_glass_pane").withTag(Tags.Items.STAINED_GLASS_PANES));
		colored(registry, "terracotta");
		transmute(registry, TransmuteRecipe.builder("wool").withTag(ItemTags.f_13167_));

		transmute(registry, TransmuteRecipe.builder("candle").withTag(ItemTags.f_144319_));

		// The pattern is filled with each coral kind, e.g. "dead_%s_coral_fan" with "tube" gives
		// minecraft:dead_tube_coral_fan.
		coral(registry, "coral_block", "%s_coral_block");
		coral(registry, "coral", "%s_coral");
		coral(registry, "coral_fan", "%s_coral_fan");
		coral(registry, "dead_coral_block", "dead_%s_coral_block");
		coral(registry, "dead_coral", "dead_%s_coral");
		coral(registry, "dead_coral_fan", "dead_%s_coral_fan");

		transmute(registry, TransmuteRecipe.builder("log").withTag(ItemTags.f_13181_));
		transmute(registry, TransmuteRecipe.builder("planks").withTag(ItemTags.f_13168_));
		transmute(registry, TransmuteRecipe.builder("sapling").withTag(ItemTags.f_13180_));

		netherWood(registry, "stem", "%s_stem");
		netherWood(registry, "hyphae", "%s_hyphae");
		netherWood(registry, "stripped_stem", "stripped_%s_stem");
		netherWood(registry, "stripped_hyphae", "stripped_%s_hyphae");

		// From here on, groups list their members directly with items, either alone or on top of a
		// tag, as for sand, glass and vine.
		transmute(registry, TransmuteRecipe.builder("iron").items(Items.f_42416_, SkiesItems.ventium_ingot));
		transmute(registry, TransmuteRecipe.builder("dust").items(Items.f_42451_, Items.f_42525_));
		transmute(registry, TransmuteRecipe.builder("stone").items(Items.f_41905_, Items.f_41958_, Items.f_42170_, Items.f_42064_, SkiesBlocks.turquoise_stone, SkiesBlocks.lunar_stone, SkiesBlocks.taratite, SkiesBlocks.umber, SkiesBlocks.rimestone, SkiesBlocks.cinderstone));
		transmute(registry, TransmuteRecipe.builder("cobblestone").items(Items.f_42594_, SkiesBlocks.turquoise_cobblestone, SkiesBlocks.lunar_cobblestone));
		transmute(registry, TransmuteRecipe.builder("nether_stone").items(Items.f_42048_, Items.f_42755_));
		transmute(registry, TransmuteRecipe.builder("dirt").items(Items.f_42329_, Items.f_42382_, SkiesBlocks.turquoise_dirt, SkiesBlocks.coarse_turquoise_dirt, SkiesBlocks.lunar_dirt, SkiesBlocks.coarse_lunar_dirt));
		transmute(registry, TransmuteRecipe.builder("grass_block").items(Items.f_42276_, SkiesBlocks.turquoise_grass_block, SkiesBlocks.lunar_grass_block, SkiesBlocks.turquoise_cherry_grass_block, SkiesBlocks.lunar_cherry_grass_block));
		transmute(registry, TransmuteRecipe.builder("grass").items(Items.f_41864_, SkiesBlocks.turquoise_grass, SkiesBlocks.lunar_grass, SkiesBlocks.cherry_grass));
		transmute(registry, TransmuteRecipe.builder("sand").withTag(Tags.Items.SAND).items(SkiesBlocks.midnight_sand, SkiesBlocks.crystal_sand));
		transmute(registry, TransmuteRecipe.builder("glass").withTag(Tags.Items.GLASS_COLORLESS).items(SkiesBlocks.midnight_glass, SkiesBlocks.crystal_glass).resultBlacklist(Items.f_151011_));
		transmute(registry, TransmuteRecipe.builder("glass_pane").withTag(Tags.Items.GLASS_PANES_COLORLESS).items(SkiesBlocks.midnight_glass_pane, SkiesBlocks.crystal_glass_pane));
		transmute(registry, TransmuteRecipe.builder("soul_sand").items(Items.f_42049_, Items.f_42050_));
		transmute(registry, TransmuteRecipe.builder("gourd").items(Items.f_42028_, Items.f_42046_));
		transmute(registry, TransmuteRecipe.builder("coal").withTag(ItemTags.f_13160_));
		transmute(registry, TransmuteRecipe.builder("cobweb").items(Items.f_41863_, SkiesBlocks.spider_webbing));
		transmute(registry, TransmuteRecipe.builder("vine").withTag(SkiesItemTags.VINES).items(Items.f_42029_));
		transmute(registry, TransmuteRecipe.builder("nether_vine").items(Items.f_41907_, Items.f_41908_));
		transmute(registry, TransmuteRecipe.builder("lily_pad").items(Items.f_42094_, SkiesBlocks.chilled_lily_pad, SkiesBlocks.moonlit_water_lily));
		transmute(registry, TransmuteRecipe.builder("mushroom").items(Items.f_41953_, Items.f_41952_));
		transmute(registry, TransmuteRecipe.builder("brick").items(Items.f_42460_, Items.f_42691_));
		transmute(registry, TransmuteRecipe.builder("bricks").items(Items.f_41995_, Items.f_42095_));
		transmute(registry, TransmuteRecipe.builder("dripstone").items(SkiesBlocks.turquoise_dripstone, SkiesBlocks.lunar_dripstone));
		transmute(registry, TransmuteRecipe.builder("crystal").items(SkiesBlocks.moonstone_crystal, SkiesBlocks.sunstone_crystal));
		transmute(registry, TransmuteRecipe.builder("nether_fungus").items(Items.f_41954_, Items.f_41955_));
		transmute(registry, TransmuteRecipe.builder("nether_roots").items(Items.f_41956_, Items.f_41957_, Items.f_41906_));
		transmute(registry, TransmuteRecipe.builder("nylium").items(Items.f_42488_, Items.f_42541_));
		transmute(registry, TransmuteRecipe.builder("wart_block").items(Items.f_42259_, Items.f_42260_));
		transmute(registry, TransmuteRecipe.builder("dungeon_stone").items(SkiesBlocks.blinding_stone, SkiesBlocks.nature_stone, SkiesBlocks.poison_stone));

		// Catalysts

		catylist(registry, "horizonite_from_iron", Items.f_42416_, Items.f_42585_, SkiesItems.horizonite_ingot);
		catylist(registry, "falsite_from_iron", Items.f_42416_, SkiesItems.soul_fragment, SkiesItems.falsite_ingot);

		catylist(registry, "netherrack_from_stone", Items.f_41905_, Items.f_42588_, Items.f_42048_);
		catylist(registry, "end_stone_from_stone", Items.f_41905_, Items.f_42730_, Items.f_42102_);
		catylist(registry, "grass_block_from_dirt", Items.f_42329_, Items.f_42499_, Items.f_42276_);
		catylist(registry, "turquoise_grass_block_from_dirt", SkiesBlocks.turquoise_dirt, Items.f_42499_, SkiesBlocks.turquoise_grass_block);
		catylist(registry, "lunar_grass_block_from_dirt", SkiesBlocks.lunar_dirt, Items.f_42499_, SkiesBlocks.lunar_grass_block);
		catylist(registry, "crimson_nylium_from_netherrack", Items.f_42048_, Items.f_41954_, Items.f_42488_);
		catylist(registry, "warped_nylium_from_netherrack", Items.f_42048_, Items.f_41955_, Items.f_42541_);
		catylist(registry, "lunar_mud_from_dirt", SkiesBlocks.lunar_dirt, Items.f_42518_, SkiesBlocks.lunar_mud);
		catylist(registry, "soul_sand_from_sand", Items.f_41830_, SkiesItems.soul_fragment, Items.f_42049_);
		catylist(registry, "soul_soil_from_dirt", Items.f_42329_, SkiesItems.soul_fragment, Items.f_42050_);

		// Two recipes can share an output: blinding_stone comes from either turquoise_stone with
		// ethereal_arc or lunar_stone with dusk_arc, each stored under its own name.
		catylist(registry, "blinding_stone_from_ethereal_arc", SkiesBlocks.turquoise_stone, SkiesItems.ethereal_arc, SkiesBlocks.blinding_stone);
		catylist(registry, "blinding_stone_from_dusk_arc", SkiesBlocks.lunar_stone, SkiesItems.dusk_arc, SkiesBlocks.blinding_stone);
		catylist(registry, "nature_stone_from_arc", SkiesBlocks.turquoise_stone, SkiesItems.nature_arc, SkiesBlocks.nature_stone);
		catylist(registry, "poison_stone_from_arc", SkiesBlocks.lunar_stone, SkiesItems.poison_arc, SkiesBlocks.poison_stone);

		catylist(registry, "gold_lol", Items.f_42418_, Items.f_42589_, Items.f_42417_);

		return registry;
	}

	private static void transmute(Map<ResourceLocation, AlchemyRecipe> registry, TransmuteRecipe.Builder builder)
	{
		// The key is the name that was passed to TransmuteRecipe.builder, run through
		// BlueSkies.locate.
		registry.put(BlueSkies.locate(builder.getName()), builder.build());
	}

	private static void catylist(Map<ResourceLocation, AlchemyRecipe> registry, String name, ItemLike input, ItemLike catylist, ItemLike... outputs)
	{
		// Each ItemLike, including every varargs output, is converted with m_5456_ before the
		// recipe is built, and the last constructor argument is false for every recipe this method
		// makes.
		registry.put(BlueSkies.locate(name), new CatylistRecipe(input.m_5456_(), catylist.m_5456_(), Arrays.stream(outputs).map(ItemLike::m_5456_).collect(Collectors.toList()), false));
	}

	private static void colored(Map<ResourceLocation, AlchemyRecipe> registry, String name)
	{
		// Gathers one item per dye colour that the registry knows; the list keeps
		// DyeColor.values() order.
		List<ItemLike> items = new ArrayList<>();
		for (DyeColor color : DyeColor.values())
		{
			// With no namespace given, the one-argument ResourceLocation constructor uses
			// minecraft, so the colour string from m_7912_, then "_", then name, is looked up as a
			// vanilla item id.
			ResourceLocation itemName = new ResourceLocation(color.m_7912_() + "_" + name);
			// A missing item is logged and skipped rather than failing, so the group holds only
			// the names that were found and would be built empty if none were.
			if (ForgeRegistries.ITEMS.containsKey(itemName))
			{
				items.add(ForgeRegistries.ITEMS.getValue(itemName));
			}
			else
			{
				LOGGER.warn("No item exists for {}", itemName.toString());
			}
		}
		// Named by name alone, so for example the "concrete" group is stored under
		// BlueSkies.locate("concrete").
		transmute(registry, TransmuteRecipe.builder(name).items(items));
	}

	private static void coral(Map<ResourceLocation, AlchemyRecipe> registry, String name, String format)
	{
		List<ItemLike> items = new ArrayList<>();
		// The five coral kinds are fixed here, and each one fills the %s in the format.
		for (String coral : Arrays.asList("tube", "brain", "bubble", "fire", "horn"))
		{
			ResourceLocation itemName = new ResourceLocation(String.format(format, coral));
			if (ForgeRegistries.ITEMS.containsKey(itemName))
			{
				items.add(ForgeRegistries.ITEMS.getValue(itemName));
			}
			else
			{
				LOGGER.warn("No item exists for {}", itemName.toString());
			}
		}
		transmute(registry, TransmuteRecipe.builder(name).items(items));
	}

	private static void netherWood(Map<ResourceLocation, AlchemyRecipe> registry, String name, String format)
	{
		List<ItemLike> items = new ArrayList<>();
		// Only crimson and warped fill the pattern, e.g. "stripped_%s_stem" becomes
		// minecraft:stripped_crimson_stem and minecraft:stripped_warped_stem.
		for (String coral : Arrays.asList("crimson", "warped"))
		{
			ResourceLocation itemName = new ResourceLocation(String.format(format, coral));
			if (ForgeRegistries.ITEMS.containsKey(itemName))
			{
				items.add(ForgeRegistries.ITEMS.getValue(itemName));
			}
			else
			{
				LOGGER.warn("No item exists for {}", itemName.toString());
			}
		}
		transmute(registry, TransmuteRecipe.builder(name).items(items));
	}
}
