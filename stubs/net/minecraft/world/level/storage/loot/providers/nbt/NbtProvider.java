// Stand-in for Minecraft's net.minecraft.world.level.storage.loot.providers.nbt.NbtProvider: where a loot function reads a tag from.
package net.minecraft.world.level.storage.loot.providers.nbt;

import javax.annotation.Nullable;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.level.storage.loot.LootContext;

public interface NbtProvider
{
	@Nullable
	CompoundTag get(LootContext context);
}
