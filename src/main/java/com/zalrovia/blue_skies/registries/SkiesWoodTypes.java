/*
 * Builds seven wood types during class initialization. Each is created with the name "blue_skies/"
 * plus its key, passed through WoodType.m_61844_, and that method's result is kept in a field.
 */
package com.zalrovia.blue_skies.registries;

import net.minecraft.world.level.block.state.properties.WoodType;

public class SkiesWoodTypes
{
	public static final WoodType BLUEBRIGHT = register("bluebright");
	public static final WoodType STARLIT = register("starlit");
	public static final WoodType FROSTBRIGHT = register("frostbright");
	public static final WoodType LUNAR = register("lunar");
	public static final WoodType DUSK = register("dusk");
	public static final WoodType MAPLE = register("maple");
	public static final WoodType CHERRY = register("cherry");

	/**
	 * For "maple" the name given to the new WoodType is "blue_skies/maple".
	 */
	private static WoodType register(String key)
	{
		return WoodType.m_61844_(new WoodType("blue_skies/" + key));
	}

	// Calling this loads the class, which registers the wood types above
	public static void init()
	{

	}

}
