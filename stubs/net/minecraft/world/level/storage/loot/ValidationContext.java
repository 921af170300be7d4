// Stand-in for Minecraft's net.minecraft.world.level.storage.loot.ValidationContext: collects problems found while checking loot tables.
package net.minecraft.world.level.storage.loot;

/**
 * Empty here, unlike the game's class.
 */
public class ValidationContext
{
}
