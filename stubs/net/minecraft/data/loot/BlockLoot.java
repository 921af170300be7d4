// Stand-in for Minecraft's net.minecraft.data.loot.BlockLoot: collects block loot tables by name and hands them on; its table helpers build the game's tables for what they are given.
package net.minecraft.data.loot;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.BiConsumer;
import java.util.function.Consumer;
import java.util.function.Function;

import net.minecraft.advancements.critereon.EnchantmentPredicate;
import net.minecraft.advancements.critereon.ItemPredicate;
import net.minecraft.advancements.critereon.MinMaxBounds;
import net.minecraft.advancements.critereon.StatePropertiesPredicate;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.StringRepresentable;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.enchantment.Enchantments;
import net.minecraft.world.level.ItemLike;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.FlowerPotBlock;
import net.minecraft.world.level.block.SlabBlock;
import net.minecraft.world.level.block.state.properties.Property;
import net.minecraft.world.level.block.state.properties.SlabType;
import net.minecraft.world.level.storage.loot.LootPool;
import net.minecraft.world.level.storage.loot.LootTable;
import net.minecraft.world.level.storage.loot.entries.AlternativesEntry;
import net.minecraft.world.level.storage.loot.entries.LootItem;
import net.minecraft.world.level.storage.loot.entries.LootPoolEntryContainer;
import net.minecraft.world.level.storage.loot.functions.ApplyBonusCount;
import net.minecraft.world.level.storage.loot.functions.ApplyExplosionDecay;
import net.minecraft.world.level.storage.loot.functions.CopyNameFunction;
import net.minecraft.world.level.storage.loot.functions.FunctionUserBuilder;
import net.minecraft.world.level.storage.loot.functions.SetItemCountFunction;
import net.minecraft.world.level.storage.loot.predicates.ConditionUserBuilder;
import net.minecraft.world.level.storage.loot.predicates.ExplosionCondition;
import net.minecraft.world.level.storage.loot.predicates.LootItemBlockStatePropertyCondition;
import net.minecraft.world.level.storage.loot.predicates.LootItemCondition;
import net.minecraft.world.level.storage.loot.predicates.MatchTool;
import net.minecraft.world.level.storage.loot.providers.number.ConstantValue;
import net.minecraft.world.level.storage.loot.providers.number.NumberProvider;

public class BlockLoot implements Consumer<BiConsumer<ResourceLocation, LootTable.Builder>>
{
	private static final LootItemCondition.Builder HAS_SILK_TOUCH = MatchTool.m_81997_(ItemPredicate.Builder.m_45068_().m_45071_(new EnchantmentPredicate(Enchantments.f_44985_, MinMaxBounds.Ints.m_55386_(1))));
	private static final LootItemCondition.Builder HAS_SHEARS = MatchTool.m_81997_(ItemPredicate.Builder.m_45068_().m_151445_(Items.f_42574_));
	private final Map<ResourceLocation, LootTable.Builder> map = new HashMap<>();

	protected static <T> T m_124131_(ItemLike item, FunctionUserBuilder<T> builder)
	{
		// The item is ignored and explosion decay is always applied, where the game leaves it off
		// for its explosion-resistant items.
		return builder.m_5577_(ApplyExplosionDecay.explosionDecay());
	}

	protected static <T> T m_124134_(ItemLike item, ConditionUserBuilder<T> builder)
	{
		// The item is ignored and the survives-explosion condition is always added, where the game
		// leaves it off for explosion-resistant items.
		return builder.m_6509_(ExplosionCondition.survivesExplosion());
	}

	protected static LootTable.Builder m_124126_(ItemLike item)
	{
		return LootTable.m_79147_().m_79161_(m_124134_(item, LootPool.m_79043_().m_79076_(LootItem.m_79579_(item))));
	}

	/**
	 * The block itself where the condition passes, else the entry.
	 */
	private static LootTable.Builder selfDropDispatch(Block block, LootItemCondition.Builder condition, LootPoolEntryContainer.Builder<?> entry)
	{
		return LootTable.m_79147_().m_79161_(LootPool.m_79043_().m_79076_(AlternativesEntry.alternatives(LootItem.m_79579_(block).m_6509_(condition), entry)));
	}

	protected static LootTable.Builder m_124168_(Block block, LootPoolEntryContainer.Builder<?> entry)
	{
		return selfDropDispatch(block, HAS_SILK_TOUCH, entry);
	}

	protected static LootTable.Builder m_124267_(Block block, LootPoolEntryContainer.Builder<?> entry)
	{
		return selfDropDispatch(block, HAS_SHEARS, entry);
	}

	protected static LootTable.Builder m_124283_(Block block, LootPoolEntryContainer.Builder<?> entry)
	{
		return selfDropDispatch(block, HAS_SHEARS.m_7818_(HAS_SILK_TOUCH), entry);
	}

	protected static LootTable.Builder m_124257_(Block block, ItemLike item)
	{
		return m_124168_(block, m_124134_(block, LootItem.m_79579_(item)));
	}

	protected static LootTable.Builder m_124139_(Block block, Item item)
	{
		return m_124168_(block, m_124131_(block, LootItem.m_79579_(item).m_5577_(ApplyBonusCount.m_79939_(Enchantments.f_44987_))));
	}

	protected static <T extends Comparable<T> & StringRepresentable> LootTable.Builder m_124161_(Block block, Property<T> property, T value)
	{
		return LootTable.m_79147_().m_79161_(m_124134_(block, LootPool.m_79043_().m_79076_(LootItem.m_79579_(block).m_6509_(LootItemBlockStatePropertyCondition.m_81769_(block).m_81784_(StatePropertiesPredicate.Builder.m_67693_().m_67697_(property, value))))));
	}

	protected static LootTable.Builder m_176042_(Block block, ItemLike item, NumberProvider count)
	{
		return m_124168_(block, m_124131_(block, LootItem.m_79579_(item).m_5577_(SetItemCountFunction.m_165412_(count))));
	}

	protected static LootTable.Builder m_124286_(ItemLike item)
	{
		return LootTable.m_79147_().m_79161_(LootPool.m_79043_().m_6509_(HAS_SHEARS).m_79076_(LootItem.m_79579_(item)));
	}

	protected static LootTable.Builder m_124290_(Block block)
	{
		return LootTable.m_79147_().m_79161_(LootPool.m_79043_().m_79076_(m_124131_(block, LootItem.m_79579_(block).m_5577_(SetItemCountFunction.m_165412_(ConstantValue.m_165692_(2.0F)).m_6509_(LootItemBlockStatePropertyCondition.m_81769_(block).m_81784_(StatePropertiesPredicate.Builder.m_67693_().m_67697_(SlabBlock.TYPE, SlabType.DOUBLE)))))));
	}

	protected static LootTable.Builder m_124292_(Block block)
	{
		return LootTable.m_79147_().m_79161_(m_124134_(block, LootPool.m_79043_().m_79076_(LootItem.m_79579_(block).m_5577_(CopyNameFunction.m_80187_(CopyNameFunction.NameSource.BLOCK_ENTITY)))));
	}

	protected static LootTable.Builder m_124125_()
	{
		return LootTable.m_79147_();
	}

	/**
	 * Empty here, where the game's version fills the tables of the vanilla blocks.
	 */
	protected void addTables()
	{
	}

	protected Iterable<Block> getKnownBlocks()
	{
		// Empty here, where the game's version gives every registered block.
		return List.of();
	}

	@Override
	public void accept(BiConsumer<ResourceLocation, LootTable.Builder> consumer)
	{
		// The tables are handed on unchecked. The game throws an IllegalStateException when a
		// known block that drops loot has no table, or when tables are left over for names that
		// are not blocks.
		this.addTables();
		this.map.forEach(consumer);
	}

	public void m_124147_(Block block, ItemLike drop)
	{
		this.m_124165_(block, m_124126_(drop));
	}

	/**
	 * The pot and the plant in it.
	 */
	public void m_124252_(Block potted)
	{
		Block plant = ((FlowerPotBlock) potted).getContent();
		this.m_124165_(potted, m_124126_(Blocks.f_50276_).m_79161_(m_124134_(plant, LootPool.m_79043_().m_79076_(LootItem.m_79579_(plant)))));
	}

	public void m_124272_(Block block)
	{
		this.m_124165_(block, LootTable.m_79147_().m_79161_(LootPool.m_79043_().m_6509_(HAS_SILK_TOUCH).m_79076_(LootItem.m_79579_(block))));
	}

	public void m_124288_(Block block)
	{
		this.m_124147_(block, block);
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
