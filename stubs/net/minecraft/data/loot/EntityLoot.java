// Stand-in for Minecraft's net.minecraft.data.loot.EntityLoot: collects entity loot tables by name and hands them on.
package net.minecraft.data.loot;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.BiConsumer;
import java.util.function.Consumer;

import net.minecraft.advancements.critereon.EntityPredicate;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.level.storage.loot.LootTable;

public class EntityLoot implements Consumer<BiConsumer<ResourceLocation, LootTable.Builder>>
{
	protected static final EntityPredicate.Builder f_124366_ = new EntityPredicate.Builder().onFire(true);
	private final Map<ResourceLocation, LootTable.Builder> map = new HashMap<>();

	protected void addTables()
	{
	}

	protected Iterable<EntityType<?>> getKnownEntities()
	{
		return List.of();
	}

	@Override
	public void accept(BiConsumer<ResourceLocation, LootTable.Builder> consumer)
	{
		// Unlike the game's EntityLoot, which throws when a known entity type lacks a table, this
		// stub checks nothing and only forwards what addTables stored.
		this.addTables();
		this.map.forEach(consumer);
	}

	protected void m_124371_(EntityType<?> type, LootTable.Builder table)
	{
		this.m_124380_(type.m_20677_(), table);
	}

	protected void m_124380_(ResourceLocation name, LootTable.Builder table)
	{
		this.map.put(name, table);
	}
}
