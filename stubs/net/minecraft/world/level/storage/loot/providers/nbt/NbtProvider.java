// Stand-in for Minecraft's net.minecraft.world.level.storage.loot.providers.nbt.NbtProvider: where a loot function reads a tag from.
package net.minecraft.world.level.storage.loot.providers.nbt;

public interface NbtProvider
{
}
