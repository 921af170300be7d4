/*
 * Declares the mod's block tags as static fields, each built by tag() from a path resolved through
 * BlueSkies.locate. The fields are created during static initialization of the class. Calling the
 * empty init() is what triggers that, so every tag exists before other code reads a field.
 */
package com.zalrovia.blue_skies.data.objects;

import com.zalrovia.blue_skies.BlueSkies;

import net.minecraft.tags.BlockTags;
import net.minecraft.world.level.block.Block;
import net.minecraftforge.common.Tags;

public class SkiesBlockTags
{
	/**
	 * Has no body: calling it loads the class, and Java runs all the static field initializers
	 * below before init itself executes, even though they are declared after it.
	 */
	public static void init()
	{
	}

	/**
	 * These paths have no folder, e.g. BOOKSHELVES uses the path "bookshelves" in whatever
	 * namespace BlueSkies.locate supplies.
	 */
	public static final Tags.IOptionalNamedTag<Block> BOOKSHELVES = tag("bookshelves");
	public static final Tags.IOptionalNamedTag<Block> CRAFTING_TABLES = tag("crafting_tables");
	public static final Tags.IOptionalNamedTag<Block> LADDERS = tag("ladders");
	public static final Tags.IOptionalNamedTag<Block> VINES = tag("vines");

	/**
	 * Log tags sit under a "logs/" folder, one per wood type, so each path is "logs/" plus the
	 * wood name.
	 */
	public static final Tags.IOptionalNamedTag<Block> BLUEBRIGHT_LOGS = tag("logs/bluebright");
	public static final Tags.IOptionalNamedTag<Block> STARLIT_LOGS = tag("logs/starlit");
	public static final Tags.IOptionalNamedTag<Block> FROSTBRIGHT_LOGS = tag("logs/frostbright");
	public static final Tags.IOptionalNamedTag<Block> LUNAR_LOGS = tag("logs/lunar");
	public static final Tags.IOptionalNamedTag<Block> DUSK_LOGS = tag("logs/dusk");
	public static final Tags.IOptionalNamedTag<Block> MAPLE_LOGS = tag("logs/maple");
	public static final Tags.IOptionalNamedTag<Block> CHERRY_LOGS = tag("logs/cherry");
	public static final Tags.IOptionalNamedTag<Block> CRYSTALLIZED_LOGS = tag("logs/crystallized");

	/**
	 * These two paths are singular ("cobblestone", "stone") while the field names are plural; only
	 * the string identifies the tag.
	 */
	public static final Tags.IOptionalNamedTag<Block> COBBLESTONES = tag("cobblestone");
	public static final Tags.IOptionalNamedTag<Block> STONES = tag("stone");

	/**
	 * Tags under "dungeon/" group blocks by theme name, plus the separate "keystone" and
	 * "illager_teleportable" groups.
	 */
	public static final Tags.IOptionalNamedTag<Block> BLINDING_STONES = tag("dungeon/blinding");
	public static final Tags.IOptionalNamedTag<Block> POISON_STONES = tag("dungeon/poison");
	public static final Tags.IOptionalNamedTag<Block> NATURE_STONES = tag("dungeon/nature");
	public static final Tags.IOptionalNamedTag<Block> AQUATIC_STONES = tag("dungeon/aquatic");
	public static final Tags.IOptionalNamedTag<Block> LIFE_STONES = tag("dungeon/life");
	public static final Tags.IOptionalNamedTag<Block> KEYSTONES = tag("dungeon/keystone");
	public static final Tags.IOptionalNamedTag<Block> ILLAGER_TELEPORTABLE = tag("dungeon/illager_teleportable");

	/**
	 * Ore tags under "ores/", one per material, in the same order as the storage block tags below.
	 */
	public static final Tags.IOptionalNamedTag<Block> MOONSTONE_ORES = tag("ores/moonstone");
	public static final Tags.IOptionalNamedTag<Block> PYROPE_ORES = tag("ores/pyrope");
	public static final Tags.IOptionalNamedTag<Block> DIOPSIDE_ORES = tag("ores/diopside");
	public static final Tags.IOptionalNamedTag<Block> AQUITE_ORES = tag("ores/aquite");
	public static final Tags.IOptionalNamedTag<Block> CHAROITE_ORES = tag("ores/charoite");
	public static final Tags.IOptionalNamedTag<Block> HORIZONITE_ORES = tag("ores/horizonite");
	public static final Tags.IOptionalNamedTag<Block> FALSITE_ORES = tag("ores/falsite");
	public static final Tags.IOptionalNamedTag<Block> VENTIUM_ORES = tag("ores/ventium");

	/**
	 * Storage block tags under "storage_blocks/"; the raw variants share this folder with a "raw_"
	 * prefix, e.g. "storage_blocks/raw_aquite".
	 */
	public static final Tags.IOptionalNamedTag<Block> MOONSTONE_BLOCKS = tag("storage_blocks/moonstone");
	public static final Tags.IOptionalNamedTag<Block> PYROPE_BLOCKS = tag("storage_blocks/pyrope");
	public static final Tags.IOptionalNamedTag<Block> DIOPSIDE_BLOCKS = tag("storage_blocks/diopside");
	public static final Tags.IOptionalNamedTag<Block> AQUITE_BLOCKS = tag("storage_blocks/aquite");
	public static final Tags.IOptionalNamedTag<Block> CHAROITE_BLOCKS = tag("storage_blocks/charoite");
	public static final Tags.IOptionalNamedTag<Block> HORIZONITE_BLOCKS = tag("storage_blocks/horizonite");
	public static final Tags.IOptionalNamedTag<Block> FALSITE_BLOCKS = tag("storage_blocks/falsite");
	public static final Tags.IOptionalNamedTag<Block> VENTIUM_BLOCKS = tag("storage_blocks/ventium");

	/**
	 * Raw block tags exist for only five of the eight materials above: aquite, charoite,
	 * horizonite, falsite and ventium.
	 */
	public static final Tags.IOptionalNamedTag<Block> RAW_AQUITE_BLOCKS = tag("storage_blocks/raw_aquite");
	public static final Tags.IOptionalNamedTag<Block> RAW_CHAROITE_BLOCKS = tag("storage_blocks/raw_charoite");
	public static final Tags.IOptionalNamedTag<Block> RAW_HORIZONITE_BLOCKS = tag("storage_blocks/raw_horizonite");
	public static final Tags.IOptionalNamedTag<Block> RAW_FALSITE_BLOCKS = tag("storage_blocks/raw_falsite");
	public static final Tags.IOptionalNamedTag<Block> RAW_VENTIUM_BLOCKS = tag("storage_blocks/raw_ventium");

	/**
	 * Every field goes through this helper, so all tags share the namespace from BlueSkies.locate
	 * and are created with BlockTags.createOptional.
	 */
	private static Tags.IOptionalNamedTag<Block> tag(String key)
	{
		return BlockTags.createOptional(BlueSkies.locate(key));
	}
}
