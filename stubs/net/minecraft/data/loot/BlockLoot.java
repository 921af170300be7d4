// Stand-in for Minecraft's net.minecraft.data.loot.BlockLoot: collects block loot tables by name and hands them on; its table helpers give plain tables.
package net.minecraft.data.loot;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.BiConsumer;
import java.util.function.Consumer;
import java.util.function.Function;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.ItemLike;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.properties.Property;
import net.minecraft.world.level.storage.loot.LootPool;
import net.minecraft.world.level.storage.loot.LootTable;
import net.minecraft.world.level.storage.loot.entries.LootItem;
import net.minecraft.world.level.storage.loot.entries.LootPoolEntryContainer;
import net.minecraft.world.level.storage.loot.functions.FunctionUserBuilder;
import net.minecraft.world.level.storage.loot.predicates.ConditionUserBuilder;
import net.minecraft.world.level.storage.loot.providers.number.NumberProvider;

public class BlockLoot implements Consumer<BiConsumer<ResourceLocation, LootTable.Builder>>
{
	private final Map<ResourceLocation, LootTable.Builder> map = new HashMap<>();

	protected static <T> T m_124131_(ItemLike item, FunctionUserBuilder<T> builder)
	{
		return builder.m_5476_();
	}

	protected static <T> T m_124134_(ItemLike item, ConditionUserBuilder<T> builder)
	{
		return builder.m_5476_();
	}

	protected static LootTable.Builder m_124126_(ItemLike item)
	{
		return LootTable.m_79147_().m_79161_(LootPool.m_79043_().m_79076_(LootItem.m_79579_(item)));
	}

	protected static LootTable.Builder m_124168_(Block block, LootPoolEntryContainer.Builder<?> entry)
	{
		return LootTable.m_79147_().m_79161_(LootPool.m_79043_().m_79076_(entry));
	}

	protected static LootTable.Builder m_124267_(Block block, LootPoolEntryContainer.Builder<?> entry)
	{
		return LootTable.m_79147_().m_79161_(LootPool.m_79043_().m_79076_(entry));
	}

	protected static LootTable.Builder m_124283_(Block block, LootPoolEntryContainer.Builder<?> entry)
	{
		return LootTable.m_79147_().m_79161_(LootPool.m_79043_().m_79076_(entry));
	}

	protected static LootTable.Builder m_124257_(Block block, ItemLike item)
	{
		return m_124126_(item);
	}

	protected static LootTable.Builder m_124139_(Block block, Item item)
	{
		return m_124126_(item);
	}

	protected static <T extends Comparable<T>> LootTable.Builder m_124161_(Block block, Property<T> property, T value)
	{
		return m_124126_(block);
	}

	protected static LootTable.Builder m_176042_(Block block, ItemLike item, NumberProvider count)
	{
		return m_124126_(item);
	}

	protected static LootTable.Builder m_124286_(ItemLike item)
	{
		return m_124126_(item);
	}

	protected static LootTable.Builder m_124290_(Block block)
	{
		return m_124126_(block);
	}

	protected static LootTable.Builder m_124292_(Block block)
	{
		return m_124126_(block);
	}

	protected static LootTable.Builder m_124125_()
	{
		return LootTable.m_79147_();
	}

	protected void addTables()
	{
	}

	protected Iterable<Block> getKnownBlocks()
	{
		return List.of();
	}

	@Override
	public void accept(BiConsumer<ResourceLocation, LootTable.Builder> consumer)
	{
		this.addTables();
		this.map.forEach(consumer);
	}

	public void m_124147_(Block block, ItemLike drop)
	{
		this.m_124165_(block, m_124126_(drop));
	}

	public void m_124252_(Block potted)
	{
		this.m_124165_(potted, m_124126_(potted));
	}

	public void m_124272_(Block block)
	{
		this.m_124165_(block, m_124126_(block));
	}

	public void m_124288_(Block block)
	{
		this.m_124165_(block, m_124126_(block));
	}

	protected void m_124175_(Block block, Function<Block, LootTable.Builder> factory)
	{
		this.m_124165_(block, factory.apply(block));
	}

	protected void m_124165_(Block block, LootTable.Builder table)
	{
		this.map.put(block.m_60589_(), table);
	}
}
