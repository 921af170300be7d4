// Stand-in for Minecraft's net.minecraft.world.entity.ai.behavior.GiveGiftToHero: the hero-gift behaviour's loot tables by profession.
package net.minecraft.world.entity.ai.behavior;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.npc.VillagerProfession;

public class GiveGiftToHero
{
	/**
	 * Empty here; the game fills it per profession.
	 */
	public static final Map<VillagerProfession, ResourceLocation> f_147550_ = new HashMap<>();
}
