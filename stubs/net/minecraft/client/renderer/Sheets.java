// Stand-in for Minecraft's net.minecraft.client.renderer.Sheets: texture sheet names, and the wood types whose sign textures are added.
package net.minecraft.client.renderer;

import java.util.LinkedHashSet;
import java.util.Set;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.block.state.properties.WoodType;

public class Sheets
{
	public static final ResourceLocation f_110740_ = new ResourceLocation("textures/atlas/chest.png");
	private static final Set<WoodType> WOOD_TYPES = new LinkedHashSet<>();

	/**
	 * Only records the type here; the game also makes its sign material.
	 */
	public static void addWoodType(WoodType woodType)
	{
		WOOD_TYPES.add(woodType);
	}
}
