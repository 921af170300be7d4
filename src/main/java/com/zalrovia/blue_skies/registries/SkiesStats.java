/*
 * Registers custom statistic ids as side effects of static field initialisers. The fields run, top
 * to bottom, the first time the class is initialised, so calling the empty init is enough to make
 * every stat exist. Each stat goes through registerCustom, which builds a namespaced location,
 * records it, and attaches a formatter.
 */
package com.zalrovia.blue_skies.registries;

import com.zalrovia.blue_skies.BlueSkies;

import net.minecraft.core.Registry;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.stats.StatFormatter;
import net.minecraft.stats.Stats;

public class SkiesStats
{
	/**
	 * Java initialises every static field below before this body runs, so calling it registers all
	 * the stats even though the method does nothing itself.
	 */
	public static void init()
	{
		//intentionally blank; initializes stat fields.
	}

	/**
	 * Every stat here uses the same formatter, StatFormatter.f_12873_.
	 */
	public static final ResourceLocation BOSSES_DEFEATED = registerCustom("bosses_defeated", StatFormatter.f_12873_);
	public static final ResourceLocation DUNGEONS_CONQUERED = registerCustom("dungeons_conquered", StatFormatter.f_12873_);
	public static final ResourceLocation TOMES_CHANGED = registerCustom("tomes_changed", StatFormatter.f_12873_);
	public static final ResourceLocation VILLAGERS_PICKPOCKETED = registerCustom("villagers_pickpocketed", StatFormatter.f_12873_);

	public static final ResourceLocation INTERACT_WITH_SNOWCAP_OVEN = registerCustom("interact_with_snowcap_oven", StatFormatter.f_12873_);
	public static final ResourceLocation INTERACT_WITH_HORIZONITE_FORGE = registerCustom("interact_with_horizonite_forge", StatFormatter.f_12873_);
	public static final ResourceLocation INTERACT_WITH_SUMMONING_TABLE = registerCustom("interact_with_summoning_table", StatFormatter.f_12873_);
	public static final ResourceLocation INTERACT_WITH_ALCHEMY_TABLE = registerCustom("interact_with_alchemy_table", StatFormatter.f_12873_);
	public static final ResourceLocation INTERACT_WITH_TOOL_BOX = registerCustom("interact_with_tool_box", StatFormatter.f_12873_);
	public static final ResourceLocation INTERACT_WITH_KEYSTONE = registerCustom("interact_with_keystone", StatFormatter.f_12873_);
	public static final ResourceLocation INTERACT_WITH_FOOD_PREP_TABLE = registerCustom("interact_with_food_prep_table", StatFormatter.f_12873_);
	public static final ResourceLocation OPEN_BAG_OF_SPOILS = registerCustom("open_bag_of_spoils", StatFormatter.f_12873_);

	/**
	 * Registers the location with the plain key via m_122961_ on f_122832_, then passes the
	 * location and formatter to m_12899_ on Stats.f_12988_; it returns the location so the field
	 * can keep it.
	 */
	private static ResourceLocation registerCustom(String key, StatFormatter formatter)
	{
		ResourceLocation location = BlueSkies.locate(key);
		Registry.m_122961_(Registry.f_122832_, key, location);
		Stats.f_12988_.m_12899_(location, formatter);
		return location;
	}
}
