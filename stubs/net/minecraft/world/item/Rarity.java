// Stand-in for Minecraft's net.minecraft.world.item.Rarity: how rare an item is.
package net.minecraft.world.item;

/**
 * Unlike Minecraft's Rarity, these constants carry no text colour.
 */
public enum Rarity
{
	COMMON,
	UNCOMMON,
	RARE,
	EPIC;
}
