// Stand-in for Minecraft's net.minecraft.world.level.storage.loot.functions.LootItemFunctionType: a registered loot function type with its serializer.
package net.minecraft.world.level.storage.loot.functions;

import net.minecraft.world.level.storage.loot.Serializer;

public class LootItemFunctionType
{
	private final Serializer<? extends LootItemFunction> serializer;

	public LootItemFunctionType(Serializer<? extends LootItemFunction> serializer)
	{
		this.serializer = serializer;
	}

	public Serializer<? extends LootItemFunction> m_79331_()
	{
		return this.serializer;
	}
}
