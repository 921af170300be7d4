/*
 * Declares the mod's item tag handles as constants. Each one is built by tag from a key passed
 * through BlueSkies.locate and wrapped as a Forge optional named item tag. The keys are
 * slash-separated paths that group related tags, such as logs/, ores/, storage_blocks/, tools/,
 * gems/, ingots/, nuggets/, raw_materials/ and drops/. Every constant is created in the class's
 * static initializer. The class only holds handles and puts no items into any tag.
 */
package com.zalrovia.blue_skies.data.objects;

import com.zalrovia.blue_skies.BlueSkies;

import net.minecraft.tags.ItemTags;
import net.minecraft.world.item.Item;
import net.minecraftforge.common.Tags.IOptionalNamedTag;

public class SkiesItemTags
{

	/**
	 * The body is empty, but a call still makes Java initialize the class, which runs every
	 * tag(...) field initializer below. Callers can therefore fix the point at which all tags are
	 * created, rather than leaving it to the first field access.
	 */
	public static void init()
	{
	}

	/**
	 * Shared factory for every constant: the key becomes a location through BlueSkies.locate, and
	 * ItemTags.createOptional returns the optional tag for it. Only the key string decides which
	 * tag a constant refers to; the field name plays no part.
	 */
	private static IOptionalNamedTag<Item> tag(String key)
	{
		return ItemTags.createOptional(BlueSkies.locate(key));
	}

	public static final IOptionalNamedTag<Item> BOOKSHELVES = tag("bookshelves");
	public static final IOptionalNamedTag<Item> CRAFTING_TABLES = tag("crafting_tables");

	public static final IOptionalNamedTag<Item> LADDERS = tag("ladders");
	public static final IOptionalNamedTag<Item> VINES = tag("vines");

	/**
	 * One log tag per wood type under logs/, for example logs/bluebright. A new wood type needs
	 * its own key here and matching tag data before the tag holds any items.
	 */
	public static final IOptionalNamedTag<Item> BLUEBRIGHT_LOGS = tag("logs/bluebright");
	public static final IOptionalNamedTag<Item> STARLIT_LOGS = tag("logs/starlit");
	public static final IOptionalNamedTag<Item> FROSTBRIGHT_LOGS = tag("logs/frostbright");
	public static final IOptionalNamedTag<Item> LUNAR_LOGS = tag("logs/lunar");
	public static final IOptionalNamedTag<Item> DUSK_LOGS = tag("logs/dusk");
	public static final IOptionalNamedTag<Item> MAPLE_LOGS = tag("logs/maple");
	public static final IOptionalNamedTag<Item> CHERRY_LOGS = tag("logs/cherry");
	public static final IOptionalNamedTag<Item> CRYSTALLIZED_LOGS = tag("logs/crystallized");

	/**
	 * The keys are singular (cobblestone, stone) while the field names are plural, so tag data
	 * must use the key.
	 */
	public static final IOptionalNamedTag<Item> COBBLESTONES = tag("cobblestone");
	public static final IOptionalNamedTag<Item> STONES = tag("stone");

	public static final IOptionalNamedTag<Item> BLINDING_STONES = tag("dungeon/blinding");
	public static final IOptionalNamedTag<Item> POISON_STONES = tag("dungeon/poison");
	public static final IOptionalNamedTag<Item> NATURE_STONES = tag("dungeon/nature");
	public static final IOptionalNamedTag<Item> AQUATIC_STONES = tag("dungeon/aquatic");
	public static final IOptionalNamedTag<Item> LIFE_STONES = tag("dungeon/life");

	public static final IOptionalNamedTag<Item> ILLAGER_TELEPORTABLE = tag("dungeon/illager_teleportable");

	/**
	 * Ore tags and the storage block tags below cover the same eight materials, one key per
	 * material under ores/ and storage_blocks/.
	 */
	public static final IOptionalNamedTag<Item> MOONSTONE_ORES = tag("ores/moonstone");
	public static final IOptionalNamedTag<Item> PYROPE_ORES = tag("ores/pyrope");
	public static final IOptionalNamedTag<Item> DIOPSIDE_ORES = tag("ores/diopside");
	public static final IOptionalNamedTag<Item> AQUITE_ORES = tag("ores/aquite");
	public static final IOptionalNamedTag<Item> CHAROITE_ORES = tag("ores/charoite");
	public static final IOptionalNamedTag<Item> HORIZONITE_ORES = tag("ores/horizonite");
	public static final IOptionalNamedTag<Item> FALSITE_ORES = tag("ores/falsite");
	public static final IOptionalNamedTag<Item> VENTIUM_ORES = tag("ores/ventium");

	public static final IOptionalNamedTag<Item> MOONSTONE_BLOCKS = tag("storage_blocks/moonstone");
	public static final IOptionalNamedTag<Item> PYROPE_BLOCKS = tag("storage_blocks/pyrope");
	public static final IOptionalNamedTag<Item> DIOPSIDE_BLOCKS = tag("storage_blocks/diopside");
	public static final IOptionalNamedTag<Item> AQUITE_BLOCKS = tag("storage_blocks/aquite");
	public static final IOptionalNamedTag<Item> CHAROITE_BLOCKS = tag("storage_blocks/charoite");
	public static final IOptionalNamedTag<Item> HORIZONITE_BLOCKS = tag("storage_blocks/horizonite");
	public static final IOptionalNamedTag<Item> FALSITE_BLOCKS = tag("storage_blocks/falsite");
	public static final IOptionalNamedTag<Item> VENTIUM_BLOCKS = tag("storage_blocks/ventium");

	/**
	 * Raw storage blocks exist for only five of those materials (aquite, charoite, horizonite,
	 * falsite, ventium), matching the raw_materials/ keys further down.
	 */
	public static final IOptionalNamedTag<Item> RAW_AQUITE_BLOCKS = tag("storage_blocks/raw_aquite");
	public static final IOptionalNamedTag<Item> RAW_CHAROITE_BLOCKS = tag("storage_blocks/raw_charoite");
	public static final IOptionalNamedTag<Item> RAW_HORIZONITE_BLOCKS = tag("storage_blocks/raw_horizonite");
	public static final IOptionalNamedTag<Item> RAW_FALSITE_BLOCKS = tag("storage_blocks/raw_falsite");
	public static final IOptionalNamedTag<Item> RAW_VENTIUM_BLOCKS = tag("storage_blocks/raw_ventium");

	/**
	 * Per-kind wooden tool tags sit under tools/, while WOODEN_TOOLS uses the bare key
	 * wooden_tools. This code makes no link between those tags.
	 */
	public static final IOptionalNamedTag<Item> WOODEN_PICKAXES = tag("tools/wooden_pickaxes");
	public static final IOptionalNamedTag<Item> WOODEN_SHOVELS = tag("tools/wooden_shovels");
	public static final IOptionalNamedTag<Item> WOODEN_AXES = tag("tools/wooden_axes");
	public static final IOptionalNamedTag<Item> WOODEN_HOES = tag("tools/wooden_hoes");
	public static final IOptionalNamedTag<Item> WOODEN_SWORDS = tag("tools/wooden_swords");
	public static final IOptionalNamedTag<Item> WOODEN_TOOLS = tag("wooden_tools");

	public static final IOptionalNamedTag<Item> HORIZONITE_TOOLS = tag("horizonite_tools");

	/**
	 * TOOLS uses the bare key tools, which is a separate tag from the tools/... keys that follow.
	 */
	public static final IOptionalNamedTag<Item> TOOLS = tag("tools");
	public static final IOptionalNamedTag<Item> PICKAXES = tag("tools/pickaxes");
	public static final IOptionalNamedTag<Item> AXES = tag("tools/axes");
	public static final IOptionalNamedTag<Item> SHOVELS = tag("tools/shovels");
	public static final IOptionalNamedTag<Item> HOES = tag("tools/hoes");
	public static final IOptionalNamedTag<Item> SWORDS = tag("tools/swords");

	/**
	 * Materials are split by form: moonstone, pyrope, aquite, diopside and charoite are gems, with
	 * an extra moonstone_shard key. Horizonite, falsite and ventium are ingots, and they are the
	 * only materials with nugget keys.
	 */
	public static final IOptionalNamedTag<Item> MOONSTONE = tag("gems/moonstone");
	public static final IOptionalNamedTag<Item> MOONSTONE_SHARD = tag("gems/moonstone_shard");
	public static final IOptionalNamedTag<Item> PYROPE = tag("gems/pyrope");
	public static final IOptionalNamedTag<Item> AQUITE = tag("gems/aquite");
	public static final IOptionalNamedTag<Item> DIOPSIDE = tag("gems/diopside");
	public static final IOptionalNamedTag<Item> CHAROITE = tag("gems/charoite");

	public static final IOptionalNamedTag<Item> HORIZONITE = tag("ingots/horizonite");
	public static final IOptionalNamedTag<Item> FALSITE = tag("ingots/falsite");
	public static final IOptionalNamedTag<Item> VENTIUM = tag("ingots/ventium");

	public static final IOptionalNamedTag<Item> HORIZONITE_NUGGETS = tag("nuggets/horizonite");
	public static final IOptionalNamedTag<Item> FALSITE_NUGGETS = tag("nuggets/falsite");
	public static final IOptionalNamedTag<Item> VENTIUM_NUGGETS = tag("nuggets/ventium");

	public static final IOptionalNamedTag<Item> RAW_MATERIALS_AQUITE = tag("raw_materials/aquite");
	public static final IOptionalNamedTag<Item> RAW_MATERIALS_CHAROITE = tag("raw_materials/charoite");
	public static final IOptionalNamedTag<Item> RAW_MATERIALS_HORIZONITE = tag("raw_materials/horizonite");
	public static final IOptionalNamedTag<Item> RAW_MATERIALS_FALSITE = tag("raw_materials/falsite");
	public static final IOptionalNamedTag<Item> RAW_MATERIALS_VENTIUM = tag("raw_materials/ventium");

	public static final IOptionalNamedTag<Item> DUNGEON_KEYS = tag("dungeon_keys");

	public static final IOptionalNamedTag<Item> ARCS = tag("arcs");

	public static final IOptionalNamedTag<Item> CHERRY_GRASS_DROPS = tag("drops/cherry_grass");
	public static final IOptionalNamedTag<Item> TURQUOISE_GRASS_DROPS = tag("drops/turquoise_grass");
	public static final IOptionalNamedTag<Item> LUNAR_GRASS_DROPS = tag("drops/lunar_grass");

	public static final IOptionalNamedTag<Item> TROUGH_FOODS = tag("trough_foods");

}
