// Stand-in for Minecraft's net.minecraft.world.item.enchantment.Enchantment: an enchantment kind and its highest level.
package net.minecraft.world.item.enchantment;

import net.minecraftforge.registries.ForgeRegistryEntry;

public abstract class Enchantment extends ForgeRegistryEntry<Enchantment>
{
	public int getMaxLevel()
	{
		return 1;
	}
}
