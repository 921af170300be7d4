/*
 * Declares the mod's entity type tags as static fields built from paths resolved by
 * BlueSkies.locate; calling the empty init() loads the class and creates them.
 */
package com.zalrovia.blue_skies.data.objects;

import com.zalrovia.blue_skies.BlueSkies;

import net.minecraft.tags.EntityTypeTags;
import net.minecraft.world.entity.EntityType;
import net.minecraftforge.common.Tags;

public class SkiesEntityTags
{
	public static void init()
	{
	}

	public static final Tags.IOptionalNamedTag<EntityType<?>> FROST_SPIRITS = tag("frost_spirits");

	public static final Tags.IOptionalNamedTag<EntityType<?>> BOSSES = tag("bosses");

	public static final Tags.IOptionalNamedTag<EntityType<?>> NATURE_ALLIES = tag("nature_allies");
	public static final Tags.IOptionalNamedTag<EntityType<?>> POISON_ALLIES = tag("poison_allies");

	/**
	 * Same pattern as the block tags, but through EntityTypeTags.createOptional.
	 */
	private static Tags.IOptionalNamedTag<EntityType<?>> tag(String key)
	{
		return EntityTypeTags.createOptional(BlueSkies.locate(key));
	}
}
