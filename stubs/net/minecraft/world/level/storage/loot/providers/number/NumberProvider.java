// Stand-in for Minecraft's net.minecraft.world.level.storage.loot.providers.number.NumberProvider: a number a loot table draws, such as a count or roll number.
package net.minecraft.world.level.storage.loot.providers.number;

public interface NumberProvider
{
}
