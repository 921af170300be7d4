// Stand-in for Minecraft's net.minecraft.world.item.UseAnim: how an item is held while used.
package net.minecraft.world.item;

/**
 * Minecraft also has DRINK, BLOCK, CROSSBOW and SPYGLASS.
 */
public enum UseAnim
{
	NONE,
	EAT,
	BOW,
	SPEAR;
}
