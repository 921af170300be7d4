// Stand-in for Minecraft's net.minecraft.world.level.storage.loot.entries.LootTableReference: drops what another loot table drops, kept as given.
package net.minecraft.world.level.storage.loot.entries;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.storage.loot.functions.LootItemFunction;
import net.minecraft.world.level.storage.loot.predicates.LootItemCondition;

public class LootTableReference extends LootPoolSingletonContainer
{
	private final ResourceLocation name;

	private LootTableReference(ResourceLocation name, int weight, int quality, LootItemCondition[] conditions, LootItemFunction[] functions)
	{
		super(weight, quality, conditions, functions);
		this.name = name;
	}

	public static LootPoolSingletonContainer.Builder<?> m_79776_(ResourceLocation name)
	{
		return m_79687_((weight, quality, conditions, functions) -> new LootTableReference(name, weight, quality, conditions, functions));
	}
}
