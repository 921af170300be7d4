// Stand-in for Minecraft's net.minecraft.world.item.enchantment.Enchantment: an enchantment kind.
package net.minecraft.world.item.enchantment;

import net.minecraftforge.registries.ForgeRegistryEntry;

public abstract class Enchantment extends ForgeRegistryEntry<Enchantment>
{
}
