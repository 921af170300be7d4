// Stand-in for Minecraft's net.minecraft.world.level.storage.loot.providers.number.NumberProvider: a number a loot table draws, such as a count or roll number.
package net.minecraft.world.level.storage.loot.providers.number;

import net.minecraft.world.level.storage.loot.LootContext;

public interface NumberProvider
{
	float getFloat(LootContext context);

	default int getInt(LootContext context)
	{
		return Math.round(this.getFloat(context));
	}
}
