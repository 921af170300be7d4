// Stand-in for Minecraft's net.minecraft.world.inventory.ClickType: how a slot was clicked.
package net.minecraft.world.inventory;

/**
 * No constants here, unlike Minecraft's click kinds.
 */
public enum ClickType
{
}
