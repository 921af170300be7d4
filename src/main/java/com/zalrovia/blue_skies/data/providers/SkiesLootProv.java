/*
 * Generates the mod's loot table data. The provider gives the data generator five table sources,
 * each paired with a loot context parameter set, and each source pushes (location, table builder)
 * pairs into the consumer it receives. Block tables come from a first-match if/else chain over the
 * filtered block registry. Entity tables are written one entity type at a time. Chest, loot-bag
 * and gift tables are written to the public static ResourceLocation constants at the end of the
 * class. Every source mixes in LootPoolUtil, whose default methods build the pools, entries and
 * item functions they all share.
 */
package com.zalrovia.blue_skies.data.providers;

import com.google.common.collect.ImmutableList;
import com.zalrovia.blue_skies.BlueSkies;
import com.zalrovia.blue_skies.blocks.construction.BagOfSpoilsBlock;
import com.zalrovia.blue_skies.blocks.misc.SkyWebbingBlock;
import com.zalrovia.blue_skies.blocks.misc.TrophyBlock;
import com.zalrovia.blue_skies.blocks.natural.BrewberryBushBlock;
import com.zalrovia.blue_skies.blocks.natural.FruitLeavesBlock;
import com.zalrovia.blue_skies.blocks.natural.LargeLilyPadBlock;
import com.zalrovia.blue_skies.blocks.natural.SkyCropBlock;
import com.zalrovia.blue_skies.blocks.natural.SkyDoubleCropBlock;
import com.zalrovia.blue_skies.data.BlueSkiesData;
import com.zalrovia.blue_skies.data.loot_functions.SetArcRarity;
import com.zalrovia.blue_skies.data.objects.SkiesItemTags;
import com.zalrovia.blue_skies.items.util.IRarityItem;
import com.zalrovia.blue_skies.registries.SkiesBlockEntityTypes;
import com.zalrovia.blue_skies.registries.SkiesBlocks;
import com.zalrovia.blue_skies.registries.SkiesEntityTypes;
import com.zalrovia.blue_skies.registries.SkiesItems;
import com.zalrovia.blue_skies.world.general_features.structures.villages.SkiesVillageBiomes;
import com.zalrovia.blue_skies.world.general_features.structures.villages.SkiesVillageProfessions;
import com.mojang.datafixers.util.Pair;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.EnumMap;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.BiConsumer;
import java.util.function.Consumer;
import java.util.function.Supplier;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import net.minecraft.Util;
import net.minecraft.advancements.critereon.EnchantmentPredicate;
import net.minecraft.advancements.critereon.EntityPredicate;
import net.minecraft.advancements.critereon.ItemPredicate;
import net.minecraft.advancements.critereon.MinMaxBounds;
import net.minecraft.advancements.critereon.StatePropertiesPredicate;
import net.minecraft.data.DataGenerator;
import net.minecraft.data.loot.BlockLoot;
import net.minecraft.data.loot.EntityLoot;
import net.minecraft.data.loot.LootTableProvider;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.Tag;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.item.DyeColor;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.alchemy.Potions;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.item.enchantment.Enchantments;
import net.minecraft.world.level.ItemLike;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.ChestBlock;
import net.minecraft.world.level.block.DoorBlock;
import net.minecraft.world.level.block.DoublePlantBlock;
import net.minecraft.world.level.block.FlowerPotBlock;
import net.minecraft.world.level.block.SlabBlock;
import net.minecraft.world.level.block.VineBlock;
import net.minecraft.world.level.block.state.properties.DoubleBlockHalf;
import net.minecraft.world.level.storage.loot.BuiltInLootTables;
import net.minecraft.world.level.storage.loot.LootContext;
import net.minecraft.world.level.storage.loot.LootPool;
import net.minecraft.world.level.storage.loot.LootTable;
import net.minecraft.world.level.storage.loot.LootTables;
import net.minecraft.world.level.storage.loot.ValidationContext;
import net.minecraft.world.level.storage.loot.entries.DynamicLoot;
import net.minecraft.world.level.storage.loot.entries.LootItem;
import net.minecraft.world.level.storage.loot.entries.LootPoolEntryContainer;
import net.minecraft.world.level.storage.loot.entries.LootPoolSingletonContainer;
import net.minecraft.world.level.storage.loot.entries.LootTableReference;
import net.minecraft.world.level.storage.loot.entries.TagEntry;
import net.minecraft.world.level.storage.loot.functions.ApplyBonusCount;
import net.minecraft.world.level.storage.loot.functions.CopyBlockState;
import net.minecraft.world.level.storage.loot.functions.CopyNameFunction;
import net.minecraft.world.level.storage.loot.functions.CopyNbtFunction;
import net.minecraft.world.level.storage.loot.functions.EnchantRandomlyFunction;
import net.minecraft.world.level.storage.loot.functions.EnchantWithLevelsFunction;
import net.minecraft.world.level.storage.loot.functions.LootItemConditionalFunction;
import net.minecraft.world.level.storage.loot.functions.LootingEnchantFunction;
import net.minecraft.world.level.storage.loot.functions.SetContainerContents;
import net.minecraft.world.level.storage.loot.functions.SetItemCountFunction;
import net.minecraft.world.level.storage.loot.functions.SetItemDamageFunction;
import net.minecraft.world.level.storage.loot.functions.SetNbtFunction;
import net.minecraft.world.level.storage.loot.functions.SmeltItemFunction;
import net.minecraft.world.level.storage.loot.parameters.LootContextParamSet;
import net.minecraft.world.level.storage.loot.parameters.LootContextParamSets;
import net.minecraft.world.level.storage.loot.predicates.BonusLevelTableCondition;
import net.minecraft.world.level.storage.loot.predicates.LootItemBlockStatePropertyCondition;
import net.minecraft.world.level.storage.loot.predicates.LootItemCondition;
import net.minecraft.world.level.storage.loot.predicates.LootItemEntityPropertyCondition;
import net.minecraft.world.level.storage.loot.predicates.LootItemKilledByPlayerCondition;
import net.minecraft.world.level.storage.loot.predicates.LootItemRandomChanceCondition;
import net.minecraft.world.level.storage.loot.predicates.MatchTool;
import net.minecraft.world.level.storage.loot.providers.nbt.ContextNbtProvider;
import net.minecraft.world.level.storage.loot.providers.number.ConstantValue;
import net.minecraft.world.level.storage.loot.providers.number.UniformGenerator;
import net.minecraftforge.registries.ForgeRegistries;

/**
 * Extends LootTableProvider, whose run step asks getTables for the sources, collects the tables
 * they emit and passes the resulting map to validate.
 */
public class SkiesLootProv extends LootTableProvider
{
	public SkiesLootProv(DataGenerator dataGeneratorIn)
	{
		super(dataGeneratorIn);
	}

	/**
	 * Each Pair couples a Supplier of a table source with the parameter set its tables are checked
	 * against. SkyChestLoot and LootBagLoot share the constant LootContextParamSets.f_81411_.
	 * Lambdas and constructor references both build a new source object each time the supplier is
	 * called, so each generation run starts from fresh instances.
	 */
	@Override
	protected List<Pair<Supplier<Consumer<BiConsumer<ResourceLocation, LootTable.Builder>>>, LootContextParamSet>> getTables()
	{
		return ImmutableList.of(Pair.of(() -> new SkyBlockLoot(), LootContextParamSets.f_81421_), Pair.of(() -> new SkyEntityLoot(), LootContextParamSets.f_81415_), Pair.of(() -> new SkyChestLoot(), LootContextParamSets.f_81411_), Pair.of(LootBagLoot::new, LootContextParamSets.f_81411_), Pair.of(SkyGiftLoot::new, LootContextParamSets.f_81416_));
	}

	/**
	 * Runs the LootTables per-table check m_79202_ on every generated location and table, with any
	 * problems reported into the shared validation context. Nothing beyond this per-entry check is
	 * done in this override.
	 */
	@Override
	protected void validate(Map<ResourceLocation, LootTable> map, ValidationContext validationcontext)
	{
		map.forEach((location, table) ->
		{
			LootTables.m_79202_(validationcontext, location, table);
		});
	}

	/**
	 * Fixed label for this provider; it does not depend on the generator passed to the
	 * constructor.
	 */
	@Override
	public String m_6055_()
	{
		return "Blue Skies Loot Tables";
	}

	/**
	 * Block tables. addTables walks the filtered block stream and registers a table for each
	 * block, choosing its shape by identity, by instanceof, or by falling through to the default
	 * call at the end. The condition fields below are built once per instance and reused by
	 * leaves.
	 */
	private class SkyBlockLoot extends BlockLoot implements LootPoolUtil
	{
		/**
		 * SILK_TOUCH and SHEARS are each used only to form the combined condition on the line
		 * after next.
		 */
		private final LootItemCondition.Builder SILK_TOUCH = MatchTool.m_81997_(ItemPredicate.Builder.m_45068_().m_45071_(new EnchantmentPredicate(Enchantments.f_44985_, MinMaxBounds.Ints.m_55386_(1))));
		private final LootItemCondition.Builder SHEARS = MatchTool.m_81997_(ItemPredicate.Builder.m_45068_().m_151445_(Items.f_42574_));
		private final LootItemCondition.Builder SILK_TOUCH_OR_SHEARS = this.SHEARS.m_7818_(this.SILK_TOUCH);
		/**
		 * Derived from SILK_TOUCH_OR_SHEARS through m_81807_ and used only in leaves, where it
		 * gates the stick pool.
		 */
		private final LootItemCondition.Builder NOT_SILK_TOUCH_OR_SHEARS = this.SILK_TOUCH_OR_SHEARS.m_81807_();
		/**
		 * Chance table for the sapling entry in leaves, indexed by the enchantment level that
		 * BonusLevelTableCondition reads. Level 0 gives 0.05, level 1 gives 0.0625, level 2 gives
		 * about 0.0833, and level 3 or higher gives 0.1, because the condition clamps to the last
		 * index.
		 */
		private float[] DEFAULT_SAPLING_DROP_RATES = new float[]
		{  0.05F, 0.0625F, 0.083333336F, 0.1F };

		/**
		 * Among the branches below, the moonstone ores give a uniform 1–3 shards plus an
		 * ApplyBonusCount bonus, and the other ores go through m_124139_ with their gem or raw
		 * item. The mushroom stem and block give 0–1 and 0–2 pinheads through m_176042_, and each
		 * bookshelf gives a constant 3 of Items.f_42517_. The brewberry bush has a berry pool of
		 * 1–2 that rolls only when MATURE is true, plus a second pool that always returns the bush
		 * itself.
		 */
		@Override
		protected void addTables()
		{
			// Each block from blocks() passes through this chain once, and only the first matching
			// test produces its table, so order matters. A block named in an identity test is
			// never reached by a later instanceof test such as ChestBlock, SlabBlock or DoorBlock.
			// Only blocks that match nothing reach the final m_124288_ call.
			blocks().forEach(block ->
			{
				// Short grasses use droppingSeedTag with their drops tag. The tall variants build
				// a table whose tag entry is gated on the LOWER value of DoublePlantBlock's half
				// property and a 0.125 chance, so breaking the upper half never rolls the tag.
				// Grass blocks and stones go to silkOrElse with their dirt or cobblestone, and
				// farmland goes to m_124147_ with its dirt.
				if (block == SkiesBlocks.turquoise_grass)
					droppingSeedTag(block, SkiesItemTags.TURQUOISE_GRASS_DROPS);
				else if (block == SkiesBlocks.tall_turquoise_grass)
					m_124175_(block, b -> m_124267_(SkiesBlocks.turquoise_grass, m_124134_(b, TagEntry.m_79856_(SkiesItemTags.TURQUOISE_GRASS_DROPS)).m_6509_(LootItemBlockStatePropertyCondition.m_81769_(b).m_81784_(StatePropertiesPredicate.Builder.m_67693_().m_67697_(DoublePlantBlock.f_52858_, DoubleBlockHalf.LOWER))).m_6509_(LootItemRandomChanceCondition.m_81927_(0.125F))));
				else if (block == SkiesBlocks.lunar_grass)
					droppingSeedTag(block, SkiesItemTags.LUNAR_GRASS_DROPS);
				else if (block == SkiesBlocks.tall_lunar_grass)
					m_124175_(block, b -> m_124267_(SkiesBlocks.lunar_grass, m_124134_(b, TagEntry.m_79856_(SkiesItemTags.LUNAR_GRASS_DROPS)).m_6509_(LootItemBlockStatePropertyCondition.m_81769_(b).m_81784_(StatePropertiesPredicate.Builder.m_67693_().m_67697_(DoublePlantBlock.f_52858_, DoubleBlockHalf.LOWER))).m_6509_(LootItemRandomChanceCondition.m_81927_(0.125F))));
				else if (block == SkiesBlocks.cherry_grass)
					droppingSeedTag(block, SkiesItemTags.CHERRY_GRASS_DROPS);
				else if (block == SkiesBlocks.turquoise_grass_block || block == SkiesBlocks.turquoise_cherry_grass_block)
					silkOrElse(block, SkiesBlocks.turquoise_dirt);
				else if (block == SkiesBlocks.lunar_grass_block || block == SkiesBlocks.lunar_cherry_grass_block)
					silkOrElse(block, SkiesBlocks.lunar_dirt);
				else if (block == SkiesBlocks.turquoise_farmland)
					m_124147_(block, SkiesBlocks.turquoise_dirt);
				else if (block == SkiesBlocks.lunar_farmland)
					m_124147_(block, SkiesBlocks.lunar_dirt);
				else if (block == SkiesBlocks.turquoise_stone)
					silkOrElse(block, SkiesBlocks.turquoise_cobblestone);
				else if (block == SkiesBlocks.lunar_stone)
					silkOrElse(block, SkiesBlocks.lunar_cobblestone);
				else if (block instanceof VineBlock || block == SkiesBlocks.muckweed || block == SkiesBlocks.brittlebush || block == SkiesBlocks.chillweed || block == SkiesBlocks.sea_moss || block == SkiesBlocks.crystallized_grass)
					m_124165_(block, BlockLoot.m_124286_(block));
				else if (block == SkiesBlocks.brumble_vine_top || block == SkiesBlocks.brumble_vine)
					m_124175_(block, b -> m_124126_(SkiesBlocks.brumble_vine_top));
				else if (block == SkiesBlocks.bluebright_leaves)
					m_124175_(block, b -> leaves(b, SkiesBlocks.bluebright_sapling, SkiesItems.bluebright_stick));
				else if (block == SkiesBlocks.starlit_leaves)
					m_124175_(block, b -> leaves(b, SkiesBlocks.starlit_sapling, SkiesItems.starlit_stick));
				else if (block == SkiesBlocks.frostbright_leaves)
					m_124175_(block, b -> leaves(b, SkiesBlocks.frostbright_sapling, SkiesItems.frostbright_stick));
				else if (block == SkiesBlocks.lunar_leaves)
					m_124175_(block, b -> leaves(b, SkiesBlocks.lunar_sapling, SkiesItems.lunar_stick));
				else if (block == SkiesBlocks.dusk_leaves)
					m_124175_(block, b -> leaves(b, SkiesBlocks.dusk_sapling, SkiesItems.dusk_stick));
				else if (block == SkiesBlocks.maple_leaves)
					m_124175_(block, b -> leaves(b, SkiesBlocks.maple_sapling, SkiesItems.maple_stick));
				else if (block == SkiesBlocks.cherry_leaves)
					m_124175_(block, b -> leavesFruit(b, SkiesBlocks.cherry_sapling, SkiesItems.cherry_stick, SkiesItems.cherry));
				else if (block == SkiesBlocks.crescent_fruit_leaves)
					m_124175_(block, b -> leaves(SkiesBlocks.lunar_leaves, SkiesBlocks.crescent_fruit_sapling, SkiesItems.lunar_stick));
				else if (block == SkiesBlocks.snowcap_mushroom_stem)
					m_124175_(block, b -> m_176042_(b, SkiesBlocks.snowcap_pinhead, UniformGenerator.m_165780_(0, 1)));
				else if (block == SkiesBlocks.snowcap_mushroom_block)
					m_124175_(block, b -> m_176042_(b, SkiesBlocks.snowcap_pinhead, UniformGenerator.m_165780_(0, 2)));
				else if (block == SkiesBlocks.snowcap_mushroom)
					m_124175_(block, b -> m_124161_(b, DoublePlantBlock.f_52858_, DoubleBlockHalf.LOWER));
				else if (block == SkiesBlocks.brewberry_bush)
					m_124175_(block, b -> m_124131_(b, LootTable.m_79147_().m_79161_(LootPool.m_79043_().m_6509_(LootItemBlockStatePropertyCondition.m_81769_(SkiesBlocks.brewberry_bush).m_81784_(StatePropertiesPredicate.Builder.m_67693_().m_67703_(BrewberryBushBlock.MATURE, true))).m_79076_(LootItem.m_79579_(SkiesItems.brewberry).m_5577_(SetItemCountFunction.m_165412_(UniformGenerator.m_165780_(1, 2))))).m_79161_(LootPool.m_79043_().m_79076_(LootItem.m_79579_(SkiesBlocks.brewberry_bush)))));
				else if (block instanceof SkyWebbingBlock)
					m_124175_(block, b -> m_124283_(b, m_124134_(b, LootItem.m_79579_(Items.f_42401_))));
				else if (block instanceof ChestBlock)
					m_124165_(block, BlockLoot.m_124292_(block));
				else if (block instanceof SlabBlock)
					m_124165_(block, BlockLoot.m_124290_(block));
				else if (block == SkiesBlocks.crystal_glass || block == SkiesBlocks.midnight_glass || block == SkiesBlocks.crystal_glass_pane || block == SkiesBlocks.midnight_glass_pane || block == SkiesBlocks.crystallized_leaves)
					m_124272_(block);
				else if (block == SkiesBlocks.everbright_moonstone_ore || block == SkiesBlocks.everdawn_moonstone_ore)
					m_124175_(block, b -> m_124168_(b, m_124131_(b, LootItem.m_79579_(SkiesItems.moonstone_shard).m_5577_(SetItemCountFunction.m_165412_(UniformGenerator.m_165780_(1.0F, 3.0F))).m_5577_(ApplyBonusCount.m_79939_(Enchantments.f_44987_)))));
				else if (block == SkiesBlocks.everbright_pyrope_ore || block == SkiesBlocks.everdawn_pyrope_ore)
					m_124175_(block, b -> m_124139_(b, SkiesItems.pyrope_gem));
				else if (block == SkiesBlocks.everbright_diopside_ore || block == SkiesBlocks.everdawn_diopside_ore)
					m_124175_(block, b -> m_124139_(b, SkiesItems.diopside_gem));
				else if (block == SkiesBlocks.everbright_aquite_ore || block == SkiesBlocks.everdawn_aquite_ore)
					m_124175_(block, b -> m_124139_(b, SkiesItems.raw_aquite));
				else if (block == SkiesBlocks.everbright_charoite_ore || block == SkiesBlocks.everdawn_charoite_ore)
					m_124175_(block, b -> m_124139_(b, SkiesItems.raw_charoite));
				else if (block == SkiesBlocks.ventium_ore)
					m_124175_(block, b -> m_124139_(b, SkiesItems.raw_ventium));
				else if (block == SkiesBlocks.falsite_ore)
					m_124175_(block, b -> m_124139_(b, SkiesItems.raw_falsite));
				else if (block == SkiesBlocks.horizonite_ore)
					m_124175_(block, b -> m_124139_(b, SkiesItems.raw_horizonite));
				else if (block == SkiesBlocks.everbright_emerald_ore || block == SkiesBlocks.everdawn_emerald_ore)
					m_124175_(block, b -> m_124139_(b, Items.f_42616_));
				else if (block == SkiesBlocks.decaying_spike)
					m_124147_(block, SkiesBlocks.lunar_cobblestone);
				else if (block == SkiesBlocks.crescent_fruit)
					m_124147_(block, SkiesItems.crescent_fruit);
				else if (block == SkiesBlocks.cherry_pie)
					m_124165_(block, m_124125_());
				else if (block instanceof DoorBlock)
					m_124175_(block, b -> m_124161_(b, DoorBlock.f_52730_, DoubleBlockHalf.LOWER));
				else if (ImmutableList.of(SkiesBlocks.bluebright_bookshelf, SkiesBlocks.starlit_bookshelf, SkiesBlocks.frostbright_bookshelf, SkiesBlocks.lunar_bookshelf, SkiesBlocks.dusk_bookshelf, SkiesBlocks.maple_bookshelf, SkiesBlocks.cherry_bookshelf).contains(block))
					m_124175_(block, b -> m_176042_(b, Items.f_42517_, ConstantValue.m_165692_(3)));
				else if (block instanceof FlowerPotBlock)
					m_124252_(block);
				else if (block instanceof SkyCropBlock)
				{
					// crops only drop their produce when fully grown
					LootItemCondition.Builder growthCondition = LootItemBlockStatePropertyCondition.m_81769_(block).m_81784_(StatePropertiesPredicate.Builder.m_67693_().m_67694_(SkyCropBlock.AGE, ((SkyCropBlock) block).m_7419_()));
					// Only the six crops named here register a table. A SkyCropBlock that is none
					// of them leaves this branch with no table, because once this instanceof test
					// matches, the later branches of the outer chain, including the default, are
					// skipped. Solnuts and cryo roots use the three-argument crop, so their food
					// item also serves as their seed drop.
					if (block == SkiesBlocks.solnuts)
						m_124175_(block, b -> crop(growthCondition, b, SkiesItems.solnut));
					else if (block == SkiesBlocks.fiery_beans)
						m_124175_(block, b -> crop(growthCondition, b, SkiesItems.fiery_beans, SkiesItems.fiery_bean_seeds));
					else if (block == SkiesBlocks.winter_leaves)
						m_124175_(block, b -> crop(growthCondition, b, SkiesItems.winter_leaves, SkiesItems.winter_leaf_seeds));
					else if (block == SkiesBlocks.cryo_roots)
						m_124175_(block, b -> crop(growthCondition, b, SkiesItems.cryo_root));
					else if (block == SkiesBlocks.scalefruits)
						m_124175_(block, b -> doubleCrop(growthCondition, b, SkiesItems.scalefruit, SkiesItems.scalefruit_seeds));
					else if (block == SkiesBlocks.pine_fruits)
						m_124175_(block, b -> doubleCrop(growthCondition, b, SkiesItems.pine_fruit, SkiesItems.pine_fruit_seeds));
				}
				else if (block == SkiesBlocks.spider_nest)
					m_124147_(block, SkiesBlocks.poison_stone);
				else if (block == SkiesBlocks.moonlit_water_lily)
					m_124175_(block, b -> m_124161_(b, LargeLilyPadBlock.CORNER, LargeLilyPadBlock.Corner.BOTTOM_L));
				else if (block instanceof TrophyBlock)
					m_124175_(block, b -> trophy(b));
				else if (block instanceof BagOfSpoilsBlock)
					m_124175_(block, b -> createBagOfSpoilsDrop(b));
				else
					m_124288_(block);
			});
		}

		/**
		 * The block set the BlockLoot base works against, built from the same filter as blocks()
		 * so that it lines up with the blocks addTables visits.
		 */
		@Override
		protected Iterable<Block> getKnownBlocks()
		{
			return blocks()::iterator;
		}

		/**
		 * Keeps Forge block registry entries whose registry namespace is exactly blue_skies and
		 * whose loot table location differs from BuiltInLootTables.f_78712_. A block that fails
		 * either test gets no table from addTables.
		 */
		private Stream<Block> blocks()
		{
			return ForgeRegistries.BLOCKS.getValues().stream().filter(b -> b.getRegistryName().m_135827_().equals("blue_skies") && !b.m_60589_().equals(BuiltInLootTables.f_78712_));
		}

		/**
		 * Registers a table for block whose single tag entry draws from tag with a 0.125 chance,
		 * then applies an ApplyBonusCount bonus keyed to Enchantments.f_44987_ with parameter 2.
		 * Without that bonus, about one break in eight yields an item from the tag. The entry is
		 * wrapped by m_124131_, and the result by m_124267_ with the block itself.
		 */
		private void droppingSeedTag(Block block, Tag.Named<Item> tag)
		{
			m_124165_(block, m_124267_(block, m_124131_(block, TagEntry.m_79856_(tag).m_6509_(LootItemRandomChanceCondition.m_81927_(0.125F)).m_5577_(ApplyBonusCount.m_79921_(Enchantments.f_44987_, 2)))));
		}

		/**
		 * Registers withSilk's table through m_124257_ with without as the alternative item. The
		 * grass-block and stone branches use it to pair a block with its dirt or cobblestone.
		 */
		private void silkOrElse(Block withSilk, ItemLike without)
		{
			m_124175_(withSilk, b -> m_124257_(b, without));
		}

		/**
		 * Leaves table with two pools. The first is the sapling pool wrapped by m_124283_ and
		 * m_124134_ and gated by DEFAULT_SAPLING_DROP_RATES. The second has one roll, applies only
		 * under NOT_SILK_TOUCH_OR_SHEARS, and yields 1–2 sticks gated by its own chance table. At
		 * enchantment level 0 the sapling chance is 0.05 and the stick chance is 0.02. At level 2
		 * they are about 0.0833 and 0.025. From level 4 on, the stick chance reaches its last
		 * entry, 0.1, and the sapling chance sits at its last entry, 0.1.
		 */
		private LootTable.Builder leaves(Block block, ItemLike sapling, ItemLike stick)
		{
			return m_124283_(block, m_124134_(block, LootItem.m_79579_(sapling)).m_6509_(BonusLevelTableCondition.m_81517_(Enchantments.f_44987_, this.DEFAULT_SAPLING_DROP_RATES))).m_79161_(LootPool.m_79043_().m_165133_(ConstantValue.m_165692_(1.0F)).m_6509_(this.NOT_SILK_TOUCH_OR_SHEARS).m_79076_(m_124131_(block, LootItem.m_79579_(stick).m_5577_(SetItemCountFunction.m_165412_(UniformGenerator.m_165780_(1.0F, 2.0F)))).m_6509_(BonusLevelTableCondition.m_81517_(Enchantments.f_44987_, 0.02F, 0.022222223F, 0.025F, 0.033333335F, 0.1F))));
		}

		/**
		 * Adds one pool to the leaves table, built from a single poolOf entry and gated by a
		 * block-state condition requiring FruitLeavesBlock.GROWTH to be GROWN. That pool never
		 * rolls at any other growth stage, while the sapling and stick pools from leaves apply at
		 * every stage.
		 */
		private LootTable.Builder leavesFruit(Block block, ItemLike sapling, ItemLike stick, ItemLike fruit)
		{
			return leaves(block, sapling, stick).m_79161_(poolOf(List.of(basicEntry(SkiesItems.cherry))).m_6509_(LootItemBlockStatePropertyCondition.m_81769_(block).m_81784_(StatePropertiesPredicate.Builder.m_67693_().m_67697_(FruitLeavesBlock.GROWTH, FruitLeavesBlock.Growth.GROWN))));
		}

		/**
		 * Single-item crop: food is passed as both produce and seed, so for solnuts the seed pool
		 * and the food pool each yield solnut.
		 */
		private LootTable.Builder crop(LootItemCondition.Builder growthCondition, Block block, ItemLike food)
		{
			return crop(growthCondition, block, food, food);
		}

		/**
		 * The seed pool always rolls and gives one seed, but its ApplyBonusCount bonus (parameters
		 * 0.5714286 and 3) applies only when growthCondition holds, because the condition sits on
		 * the function rather than on the pool. The food pool is gated as a whole, so an ungrown
		 * crop drops only one seed and no food. m_124131_ then wraps the finished table.
		 */
		private LootTable.Builder crop(LootItemCondition.Builder growthCondition, Block block, ItemLike food, ItemLike seed)
		{
			LootPool.Builder seedPool = LootPool.m_79043_().m_79076_(LootItem.m_79579_(seed).m_5577_(ApplyBonusCount.m_79917_(Enchantments.f_44987_, 0.5714286F, 3).m_6509_(growthCondition)));
			LootPool.Builder foodPool = LootPool.m_79043_().m_6509_(growthCondition).m_79076_(LootItem.m_79579_(food).m_5577_(ApplyBonusCount.m_79917_(Enchantments.f_44987_, 0.5714286F, 1)));
			return m_124131_(block, LootTable.m_79147_().m_79161_(seedPool).m_79161_(foodPool));
		}

		/**
		 * Follows the crop pattern, with seed bonus parameters 0.2 and 2, but splits the food into
		 * two pools. Each is gated on growth plus one value of SkyDoubleCropBlock.HALF: the UPPER
		 * pool's bonus uses 0.4 and 1, and the LOWER pool's uses 0.2 and 1. A given block state
		 * matches only one half, so breaking one part of a grown crop rolls the seed pool and just
		 * one food pool.
		 */
		private LootTable.Builder doubleCrop(LootItemCondition.Builder growthCondition, Block block, ItemLike food, ItemLike seed)
		{
			LootItemCondition.Builder topHalf = LootItemBlockStatePropertyCondition.m_81769_(block).m_81784_(StatePropertiesPredicate.Builder.m_67693_().m_67697_(SkyDoubleCropBlock.HALF, DoubleBlockHalf.UPPER));
			LootItemCondition.Builder lowerHalf = LootItemBlockStatePropertyCondition.m_81769_(block).m_81784_(StatePropertiesPredicate.Builder.m_67693_().m_67697_(SkyDoubleCropBlock.HALF, DoubleBlockHalf.LOWER));

			LootPool.Builder seedPool = LootPool.m_79043_().m_79076_(LootItem.m_79579_(seed).m_5577_(ApplyBonusCount.m_79917_(Enchantments.f_44987_, 0.2F, 2).m_6509_(growthCondition)));
			LootPool.Builder topPool = LootPool.m_79043_().m_6509_(growthCondition).m_6509_(topHalf).m_79076_(LootItem.m_79579_(food).m_5577_(ApplyBonusCount.m_79917_(Enchantments.f_44987_, 0.4F, 1)));
			LootPool.Builder lowerPool = LootPool.m_79043_().m_6509_(growthCondition).m_6509_(lowerHalf).m_79076_(LootItem.m_79579_(food).m_5577_(ApplyBonusCount.m_79917_(Enchantments.f_44987_, 0.2F, 1)));

			return m_124131_(block, LootTable.m_79147_().m_79161_(seedPool).m_79161_(topPool).m_79161_(lowerPool));
		}

		/**
		 * One pool of the trophy block itself. CopyBlockState carries TrophyBlock.TIER over from
		 * the placed block, and CopyNbtFunction copies the NBT key Label from the source
		 * ContextNbtProvider.f_165562_ into the item's display.Name path.
		 */
		private LootTable.Builder trophy(Block block)
		{
			return LootTable.m_79147_().m_79161_(LootPool.m_79043_().m_79076_(LootItem.m_79579_(block).m_5577_(CopyBlockState.m_80062_(block).m_80084_(TrophyBlock.TIER)).m_5577_(CopyNbtFunction.m_165180_(ContextNbtProvider.f_165562_).m_80279_("Label", "display.Name"))));
		}

		/**
		 * Bag-of-spoils item table: one constant roll of the block's item. It copies the block
		 * entity's name, copies the Lock, LootTable and LootTableSeed keys under BlockEntityTag,
		 * and fills container contents for the BAG_OF_SPOILS block entity type from a DynamicLoot
		 * entry named by BagOfSpoilsBlock.CONTENTS. The pool passes through m_124134_ with the
		 * block before it is added.
		 */
		private LootTable.Builder createBagOfSpoilsDrop(Block block)
		{
			return LootTable.m_79147_().m_79161_(m_124134_(block, LootPool.m_79043_().m_165133_(ConstantValue.m_165692_(1)).m_79076_(LootItem.m_79579_(block).m_5577_(CopyNameFunction.m_80187_(CopyNameFunction.NameSource.BLOCK_ENTITY)).m_5577_(CopyNbtFunction.m_165180_(ContextNbtProvider.f_165562_).m_80279_("Lock", "BlockEntityTag.Lock").m_80279_("LootTable", "BlockEntityTag.LootTable").m_80279_("LootTableSeed", "BlockEntityTag.LootTableSeed")).m_5577_(SetContainerContents.m_193036_(SkiesBlockEntityTypes.BAG_OF_SPOILS).m_80930_(DynamicLoot.m_79483_(BagOfSpoilsBlock.CONTENTS))))));
		}
	}

	/**
	 * Entity tables. addTables writes one table per mod entity type, many built with the
	 * lootingPool helper, and getKnownEntities lists the registry entries the EntityLoot base
	 * works against.
	 */
	private class SkyEntityLoot extends EntityLoot implements LootPoolUtil
	{
		@Override
		protected void addTables()
		{
			// These types get a table with no pools, which registers an entry for the type while
			// producing no items.
			m_124371_(SkiesEntityTypes.GATEKEEPER, LootTable.m_79147_());
			m_124371_(SkiesEntityTypes.SUMMONER, LootTable.m_79147_());
			m_124371_(SkiesEntityTypes.ALCHEMIST, LootTable.m_79147_());
			m_124371_(SkiesEntityTypes.ARACHNARCH, LootTable.m_79147_());
			m_124371_(SkiesEntityTypes.STARLIT_CRUSHER, LootTable.m_79147_());

			// Meat pools add smeltItem with the inherited predicate f_124366_, so the smelting
			// function runs only when the dropping entity matches that predicate. Here the count
			// is a uniform 2–3 plus a lootingPool bonus of 0–1.
			LootPool.Builder azulfoBeef = lootingPool(SkiesItems.carabeef, 2, 3, 0, 1).m_5577_(smeltItem(f_124366_));
			// The horn pool is gated by LootItemKilledByPlayerCondition, so deaths not credited to
			// a player give no horn.
			LootPool.Builder auzlfoHorn = lootingPool(SkiesItems.azulfo_horn, -1, 2, 0, 1).m_6509_(LootItemKilledByPlayerCondition.m_81901_());
			m_124371_(SkiesEntityTypes.AZULFO, tableOf(ImmutableList.of(azulfoBeef, auzlfoHorn)));

			LootPool.Builder rawVenison = lootingPool(SkiesItems.venison, 1, 2, 0, 1).m_5577_(smeltItem(f_124366_));
			m_124371_(SkiesEntityTypes.REINDEER, tableOf(rawVenison));

			LootPool.Builder mutton = lootingPool(Items.f_42658_, 1, 2, 0, 1).m_5577_(smeltItem(f_124366_));
			m_124371_(SkiesEntityTypes.STARDUST_RAM, tableOf(mutton));

			// For every DyeColor, writes an extra table at entities/<ram registry path>/<color>,
			// built by ramLootTable from the block looked up as <color>_wool. That
			// ResourceLocation has no namespace, so it resolves in the default namespace. For the
			// color whose string form is white, the path ends in /white and the lookup is
			// white_wool.
			Arrays.asList(DyeColor.values()).forEach(c -> m_124380_(BlueSkies.locate("entities/" + entityName(SkiesEntityTypes.STARDUST_RAM) + "/" + c), ramLootTable(ForgeRegistries.BLOCKS.getValue(new ResourceLocation(c + "_wool")))));

			// Both frost spirit pools need a player kill. soulFragment is reused later as the only
			// pool of the POLARGEIST table.
			LootPool.Builder starFlare = lootingPool(SkiesBlocks.star_flare, 0, 2, 0, 1).m_6509_(LootItemKilledByPlayerCondition.m_81901_());
			LootPool.Builder soulFragment = lootingPool(SkiesItems.soul_fragment, 0, 2, 0, 1).m_6509_(LootItemKilledByPlayerCondition.m_81901_());
			m_124371_(SkiesEntityTypes.FROST_SPIRIT, tableOf(ImmutableList.of(starFlare, soulFragment)));

			// ice and packedIce each roll a count of 0–2 plus a looting bonus of 0–1. ice fills
			// ARMORED_FROST_SPIRIT's main table, and packedIce fills a separate table at that
			// type's registry path plus _packed.
			LootPool.Builder ice = lootingPool(Items.f_41980_, 0, 2, 0, 1);
			LootPool.Builder packedIce = lootingPool(Items.f_42201_, 0, 2, 0, 1);
			m_124371_(SkiesEntityTypes.ARMORED_FROST_SPIRIT, tableOf(ice));
			m_124380_(BlueSkies.locate("entities/" + entityName(SkiesEntityTypes.ARMORED_FROST_SPIRIT) + "_packed"), tableOf(packedIce));

			// CRYNOCEROUS reuses the same two pool builders, now given a uniform 1–2 value through
			// m_165133_, for its main table and its own _packed table.
			m_124371_(SkiesEntityTypes.CRYNOCEROUS, tableOf(ice.m_165133_(UniformGenerator.m_165780_(1, 2))));
			m_124380_(BlueSkies.locate("entities/" + entityName(SkiesEntityTypes.CRYNOCEROUS) + "_packed"), tableOf(packedIce.m_165133_(UniformGenerator.m_165780_(1, 2))));

			m_124371_(SkiesEntityTypes.JELLY_DRIFTER, LootTable.m_79147_());

			LootPool.Builder feather = lootingPool(Items.f_42402_, 1, 2, 0, 1);
			m_124371_(SkiesEntityTypes.SNOW_OWL, tableOf(feather));

			m_124371_(SkiesEntityTypes.POLARGEIST, tableOf(soulFragment));

			LootPool.Builder glowstoneDust = lootingPool(Items.f_42525_, 0, 1, 0, 1);
			m_124371_(SkiesEntityTypes.FIREFLY, tableOf(glowstoneDust));

			// bugGuts is shared by the NYCTOFLY, VENOM_SPIDER, EMBERBACK and INFESTED_SWARMER
			// tables.
			LootPool.Builder bugGuts = lootingPool(SkiesItems.bug_guts, 0, 2, 0, 1);
			LootPool.Builder slimeBall = lootingPool(Items.f_42518_, 0, 1, 0, 1);
			m_124371_(SkiesEntityTypes.NYCTOFLY, tableOf(ImmutableList.of(bugGuts, slimeBall)));

			LootPool.Builder string = lootingPool(Items.f_42401_, 0, 2, 0, 1);
			LootPool.Builder spiderEye = lootingPool(Items.f_42591_, -1, 1, 0, 1).m_6509_(LootItemKilledByPlayerCondition.m_81901_());
			m_124371_(SkiesEntityTypes.VENOM_SPIDER, tableOf(ImmutableList.of(string, spiderEye, bugGuts)));

			LootPool.Builder fur = lootingPool(SkiesItems.fox_pelt, 1, 2, 0, 1);
			LootPool.Builder salmon = lootingPool(Items.f_42527_, -1, 1, 0, 1).m_5577_(smeltItem(f_124366_));
			m_124371_(SkiesEntityTypes.COSMIC_FOX, tableOf(ImmutableList.of(fur, salmon)));

			// In the CRYSTAL_CAMEL table only the second pool needs a player kill; the
			// vitreous_moonstone pool rolls on any death.
			LootPool.Builder rawMoonstone = lootingPool(SkiesBlocks.vitreous_moonstone, 0, 2, 0, 1);
			LootPool.Builder bone = lootingPool(Items.f_42500_, 0, 2, 0, 1).m_6509_(LootItemKilledByPlayerCondition.m_81901_());
			m_124371_(SkiesEntityTypes.CRYSTAL_CAMEL, tableOf(ImmutableList.of(rawMoonstone, bone)));

			m_124371_(SkiesEntityTypes.EMBERBACK, tableOf(bugGuts));

			LootPool.Builder monitorTail = lootingPool(SkiesItems.monitor_tail, 1, 3, 0, 1).m_5577_(smeltItem(f_124366_));
			m_124371_(SkiesEntityTypes.SHADE_MONITOR, tableOf(monitorTail));

			m_124371_(SkiesEntityTypes.SLIV, LootTable.m_79147_());

			// ARTIFICIAL_GOLEM uses one pool with a TagEntry over BLINDING_STONES, a uniform 0–1
			// count, and a uniform 0–1 looting bonus, both applied at pool level.
			m_124371_(SkiesEntityTypes.ARTIFICIAL_GOLEM, LootTable.m_79147_().m_79161_(LootPool.m_79043_().m_79076_(TagEntry.m_79856_(SkiesItemTags.BLINDING_STONES)).m_5577_(SetItemCountFunction.m_165412_(UniformGenerator.m_165780_(0.0F, 1.0F))).m_5577_(LootingEnchantFunction.m_165229_(UniformGenerator.m_165780_(0.0F, 1.0F)))));

			m_124371_(SkiesEntityTypes.NESTED_SPIDER, LootTable.m_79147_());

			LootPool.Builder natureStone = lootingPool(SkiesBlocks.nature_stone, 0, 1, 0, 1);
			LootPool.Builder starlitVines = lootingPool(SkiesBlocks.starlit_vine, 0, 1, 0, 1);
			m_124371_(SkiesEntityTypes.STONELET, tableOf(ImmutableList.of(natureStone, starlitVines)));

			m_124371_(SkiesEntityTypes.SPEWTER, tableOf(slimeBall));

			LootPool.Builder pinhead = lootingPool(SkiesBlocks.snowcap_pinhead, 0, 2, 0, 1);
			m_124371_(SkiesEntityTypes.SHRUMPTY, tableOf(pinhead));

			LootPool.Builder leather = lootingPool(Items.f_42454_, 0, 1, 0, 1);
			// prowlerFish reuses the municipal_monkfish item, smelted under the same entity
			// predicate as the meats.
			LootPool.Builder prowlerFish = lootingPool(SkiesItems.municipal_monkfish, 0, 1, 0, 1).m_5577_(smeltItem(f_124366_));
			m_124371_(SkiesEntityTypes.DIOPHYDE_PROWLER, tableOf(ImmutableList.of(leather, prowlerFish)));

			m_124371_(SkiesEntityTypes.WHISTLESHELL_CRAB, LootTable.m_79147_());

			m_124371_(SkiesEntityTypes.SUPPORTER_PET, LootTable.m_79147_());

			// CROGRE gets its own bug_guts pool with a 0–1 count instead of the shared 0–2 bugGuts
			// pool.
			LootPool.Builder crogreBugGuts = lootingPool(SkiesItems.bug_guts, 0, 1, 0, 1);
			m_124371_(SkiesEntityTypes.CROGRE, tableOf(crogreBugGuts));

			// Single-entry pool of Items.f_42499_ gated by a 0.05 random chance. It is added next
			// to the fish pool in each of the four fish tables below.
			LootPool.Builder fishBoneMeal = basicPool(Items.f_42499_).m_6509_(LootItemRandomChanceCondition.m_81927_(0.05F));

			// Fish pools use a count of exactly 1 and a looting range of 0–0, so looting adds
			// nothing. The fish is smelted under the same predicate as the meats.
			LootPool.Builder monkfish = lootingPool(SkiesItems.municipal_monkfish, 1, 1, 0, 0).m_5577_(smeltItem(f_124366_));
			m_124371_(SkiesEntityTypes.MUNICIPAL_MONKFISH, tableOf(ImmutableList.of(monkfish, fishBoneMeal)));

			LootPool.Builder flatfish = lootingPool(SkiesItems.grittle_flatfish, 1, 1, 0, 0).m_5577_(smeltItem(f_124366_));
			m_124371_(SkiesEntityTypes.GRITTLE_FLATFISH, tableOf(ImmutableList.of(flatfish, fishBoneMeal)));

			LootPool.Builder moki = lootingPool(SkiesItems.charscale_moki, 1, 1, 0, 0).m_5577_(smeltItem(f_124366_));
			m_124371_(SkiesEntityTypes.CHARSCALE_MOKI, tableOf(ImmutableList.of(moki, fishBoneMeal)));

			m_124371_(SkiesEntityTypes.INFESTED_SWARMER, tableOf(bugGuts));

			LootPool.Builder tunid = lootingPool(SkiesItems.horizofin_tunid, 1, 1, 0, 0).m_5577_(smeltItem(f_124366_));
			m_124371_(SkiesEntityTypes.HORIZOFIN_TUNID, tableOf(ImmutableList.of(tunid, fishBoneMeal)));

			m_124371_(SkiesEntityTypes.SECLAM, LootTable.m_79147_());
		}

		/**
		 * Two one-roll pools: the given wool item, then a LootTableReference to the location
		 * returned by STARDUST_RAM.m_20677_(). Whatever that referenced table yields is added on
		 * top of the wool.
		 */
		private LootTable.Builder ramLootTable(ItemLike wool)
		{
			return LootTable.m_79147_().m_79161_(LootPool.m_79043_().m_165133_(ConstantValue.m_165692_(1.0F)).m_79076_(LootItem.m_79579_(wool))).m_79161_(LootPool.m_79043_().m_165133_(ConstantValue.m_165692_(1.0F)).m_79076_(LootTableReference.m_79776_(SkiesEntityTypes.STARDUST_RAM.m_20677_())));
		}

		/**
		 * Pool of one entry with a uniform min–max count from basicPool, then a
		 * LootingEnchantFunction whose uniform minLooting–maxLooting bonus is scaled by the
		 * killer's looting level. For example, venison with (1, 2, 0, 1) gives 1–2 plus up to 1
		 * more per looting level.
		 */
		private LootPool.Builder lootingPool(ItemLike item, int min, int max, int minLooting, int maxLooting)
		{
			return basicPool(item, min, max).m_5577_(LootingEnchantFunction.m_165229_(UniformGenerator.m_165780_(minLooting, maxLooting)));
		}

		/**
		 * Path part of the entity type's registry name, used to build the extra table locations
		 * under entities/.
		 */
		private String entityName(EntityType<?> entity)
		{
			return entity.getRegistryName().m_135815_();
		}

		@Override
		protected Iterable<EntityType<?>> getKnownEntities()
		{
			// Lists every Forge entity type whose registry namespace contains the string
			// blue_skies.
			return ForgeRegistries.ENTITIES.getValues().stream().filter(e -> e.getRegistryName().m_135827_().contains("blue_skies"))::iterator;
		}
	}

	/**
	 * Structure chest tables. accept calls one writer per structure family, and each writer sends
	 * tables to the static locations defined at the end of the outer class. The writers do not
	 * depend on each other, so their order only affects the order in which entries reach the
	 * consumer.
	 */
	private class SkyChestLoot implements Consumer<BiConsumer<ResourceLocation, LootTable.Builder>>, LootPoolUtil
	{
		@Override
		public void accept(BiConsumer<ResourceLocation, LootTable.Builder> consumer)
		{
			gatekeeperHouse(consumer);

			village(consumer);

			frozenBunker(consumer);

			caveSpawner(consumer);

			blindingDungeon(consumer);

			natureDungeon(consumer);

			poisonDungeon(consumer);
		}

		/**
		 * The book table pairs a single-entry pool of Items.f_42517_ with the mixed pool. The
		 * mountain, plains and snowy tables hold only a mixed pool, each given a uniform 3–8 value
		 * through m_165133_.
		 */
		private void gatekeeperHouse(BiConsumer<ResourceLocation, LootTable.Builder> consumer)
		{
			consumer.accept(GATEKEEPER_BOOK, tableOf(ImmutableList.of(
					basicPool(Items.f_42517_),
					poolOf(ImmutableList.of(
							basicEntry(Items.f_42516_, 1, 4).m_79707_(4),
							basicEntry(Items.f_42406_, 1, 2).m_79707_(4),
							basicEntry(Items.f_42676_).m_79707_(2),
							basicEntry(SkiesItems.moonstone_shard, 1, 2).m_79707_(2),
							basicEntry(Items.f_42616_, 1, 2).m_79707_(1)
					)).m_165133_(UniformGenerator.m_165780_(3, 8))
			)));

			consumer.accept(GATEKEEPER_MOUNTAIN, tableOf(ImmutableList.of(
					poolOf(ImmutableList.of(
							basicEntry(Items.f_42405_, 1, 3).m_79707_(5),
							basicEntry(Items.f_42398_, 1, 2).m_79707_(3),
							basicEntry(Items.f_42406_, 1, 2).m_79707_(3),
							basicEntry(Blocks.f_50000_, 1, 3).m_79707_(2),
							basicEntry(SkiesItems.cooked_monitor_tail, 1, 2).m_79707_(2),
							basicEntry(Items.f_42463_).m_79707_(1)
					)).m_165133_(UniformGenerator.m_165780_(3, 8))
			)));

			consumer.accept(GATEKEEPER_PLAINS, tableOf(ImmutableList.of(
					poolOf(ImmutableList.of(
							basicEntry(Items.f_42674_, 1, 3).m_79707_(5),
							basicEntry(Items.f_41938_, 1, 2).m_79707_(3),
							basicEntry(Items.f_42406_, 1, 2).m_79707_(3),
							basicEntry(Items.f_41939_, 1, 3).m_79707_(2),
							basicEntry(SkiesItems.ventium_ingot).m_79707_(1)
					)).m_165133_(UniformGenerator.m_165780_(3, 8))
			)));

			consumer.accept(GATEKEEPER_SNOWY, tableOf(ImmutableList.of(
					poolOf(ImmutableList.of(
							basicEntry(Items.f_42405_, 1, 3).m_79707_(5),
							basicEntry(Items.f_42414_, 1, 2).m_79707_(3),
							basicEntry(Items.f_42406_, 1, 2).m_79707_(3),
							basicEntry(Items.f_42780_, 1, 3).m_79707_(2),
							basicEntry(SkiesBlocks.snowcap_pinhead, 2, 5).m_79707_(2)
					)).m_165133_(UniformGenerator.m_165780_(3, 8))
			)));

		}

		/**
		 * Writes six biome chests through VILLAGE_BIOME_CHESTS, then writes the profession chests
		 * twice, once for each dimension map.
		 */
		private void village(BiConsumer<ResourceLocation, LootTable.Builder> consumer)
		{
			// The biome chests share one shape: Items.f_42616_ 1–4, a single Items.f_42517_
			// (Items.f_42400_ in the slushlands table) and pyrope_gem 1–2, followed by three
			// biome-specific entries.
			consumer.accept(VILLAGE_BIOME_CHESTS.get(SkiesVillageBiomes.CALMING_SKIES), tableOf(ImmutableList.of(
					poolOf(ImmutableList.of(
							basicEntry(Items.f_42616_, 1, 4).m_79707_(1),
							basicEntry(Items.f_42517_).m_79707_(1),
							basicEntry(SkiesItems.pyrope_gem, 1, 2).m_79707_(2),
							basicEntry(SkiesItems.brewberry, 1, 7).m_79707_(5),
							basicEntry(SkiesBlocks.polar_posy, 1, 2).m_79707_(5),
							basicEntry(SkiesBlocks.bluebright_sapling, 1, 2).m_79707_(5)
					)).m_165133_(UniformGenerator.m_165780_(3, 8))
			)));

			consumer.accept(VILLAGE_BIOME_CHESTS.get(SkiesVillageBiomes.BRIGHTLANDS), tableOf(ImmutableList.of(
					poolOf(ImmutableList.of(
							basicEntry(Items.f_42616_, 1, 4).m_79707_(1),
							basicEntry(Items.f_42517_).m_79707_(1),
							basicEntry(SkiesItems.pyrope_gem, 1, 2).m_79707_(2),
							basicEntry(SkiesItems.pine_fruit, 1, 7).m_79707_(5),
							basicEntry(Items.f_42452_, 1, 2).m_79707_(3),
							basicEntry(SkiesBlocks.starlit_sapling, 1, 2).m_79707_(5)
					)).m_165133_(UniformGenerator.m_165780_(3, 8))
			)));

			consumer.accept(VILLAGE_BIOME_CHESTS.get(SkiesVillageBiomes.SLUSHLANDS), tableOf(ImmutableList.of(
					poolOf(ImmutableList.of(
							basicEntry(Items.f_42616_, 1, 4).m_79707_(1),
							basicEntry(Items.f_42400_).m_79707_(1),
							basicEntry(SkiesItems.pyrope_gem, 1, 2).m_79707_(2),
							basicEntry(SkiesItems.cooked_carabeef, 1, 6).m_79707_(4),
							basicEntry(SkiesBlocks.snowcap_pinhead, 1, 2).m_79707_(5),
							basicEntry(SkiesBlocks.snowcap_mushroom_block, 1, 2).m_79707_(3)
					)).m_165133_(UniformGenerator.m_165780_(3, 8))
			)));

			consumer.accept(VILLAGE_BIOME_CHESTS.get(SkiesVillageBiomes.SHADED_WOODLANDS), tableOf(ImmutableList.of(
					poolOf(ImmutableList.of(
							basicEntry(Items.f_42616_, 1, 4).m_79707_(1),
							basicEntry(Items.f_42517_).m_79707_(1),
							basicEntry(SkiesItems.pyrope_gem, 1, 2).m_79707_(2),
							basicEntry(SkiesItems.crescent_fruit, 1, 7).m_79707_(5),
							basicEntry(SkiesBlocks.baneful_mushroom, 1, 2).m_79707_(5),
							basicEntry(SkiesBlocks.dusk_sapling, 1, 2).m_79707_(5)
					)).m_165133_(UniformGenerator.m_165780_(3, 8))
			)));

			consumer.accept(VILLAGE_BIOME_CHESTS.get(SkiesVillageBiomes.SUNSET_MAPLE_FOREST), tableOf(ImmutableList.of(
					poolOf(ImmutableList.of(
							basicEntry(Items.f_42616_, 1, 4).m_79707_(1),
							basicEntry(Items.f_42517_).m_79707_(1),
							basicEntry(SkiesItems.pyrope_gem, 1, 2).m_79707_(2),
							basicEntry(SkiesItems.cooked_monitor_tail, 1, 7).m_79707_(5),
							basicEntry(SkiesBlocks.blaze_bud, 1, 2).m_79707_(5),
							basicEntry(SkiesBlocks.maple_sapling, 1, 2).m_79707_(5)
					)).m_165133_(UniformGenerator.m_165780_(3, 8))
			)));

			consumer.accept(VILLAGE_BIOME_CHESTS.get(SkiesVillageBiomes.CRYSTAL_DUNES), tableOf(ImmutableList.of(
					poolOf(ImmutableList.of(
							basicEntry(Items.f_42616_, 1, 4).m_79707_(1),
							basicEntry(Items.f_42517_).m_79707_(1),
							basicEntry(SkiesItems.pyrope_gem, 1, 2).m_79707_(2),
							basicEntry(SkiesItems.scalefruit, 1, 6).m_79707_(4),
							basicEntry(SkiesBlocks.crystal_flower, 1, 2).m_79707_(5),
							basicEntry(SkiesBlocks.crystallized_planks, 1, 2).m_79707_(3)
					)).m_165133_(UniformGenerator.m_165780_(3, 8))
			)));

			// Iterates two pairs: true with the everbright map, then false with the everdawn map.
			// Every profession table below is therefore written once per dimension; the boolean
			// picks items in the ternaries, and the map picks the location.
			for (Pair<Boolean, EnumMap<SkiesVillageProfessions, ResourceLocation>> pair : Arrays.asList(Pair.of(true, VILLAGE_EVERBRIGHT_PROFESSIONS), Pair.of(false, VILLAGE_EVERDAWN_PROFESSIONS)))
			{
				boolean everbright = pair.getFirst();
				EnumMap<SkiesVillageProfessions, ResourceLocation> map = pair.getSecond();

				// LIBRARY has no ternary, so both dimensions get identical tables.
				consumer.accept(map.get(SkiesVillageProfessions.LIBRARY), tableOf(ImmutableList.of(
						poolOf(ImmutableList.of(
								basicEntry(Items.f_42616_, 1, 4).m_79707_(1),
								basicEntry(Items.f_42517_).m_79707_(4),
								basicEntry(Items.f_42516_, 1, 4).m_79707_(5),
								basicEntry(Items.f_42402_).m_79707_(2),
								basicEntry(Items.f_42498_).m_79707_(2)
						)).m_165133_(UniformGenerator.m_165780_(3, 8))
				)));

				// From TANNERY on, most professions build their pool inline with the LootTable and
				// LootPool builders instead of poolOf. These inline pools take a uniform 1–5 value
				// through m_165133_, except WEAPONSMITH, TOOLSMITH and TEMPLE, which take 3–8. The
				// poolOf-based professions keep 3–8.
				consumer.accept(map.get(SkiesVillageProfessions.TANNERY), LootTable.m_79147_().m_79161_(LootPool.m_79043_().m_165133_(UniformGenerator.m_165780_(1, 5)).m_79076_(LootItem.m_79579_(Items.f_42454_).m_79707_(1).m_5577_(SetItemCountFunction.m_165412_(UniformGenerator.m_165780_(1, 3)))).m_79076_(LootItem.m_79579_(Items.f_42408_).m_79707_(2)).m_79076_(LootItem.m_79579_(Items.f_42463_).m_79707_(2)).m_79076_(LootItem.m_79579_(Items.f_42407_).m_79707_(2)).m_79076_(LootItem.m_79579_(everbright ? SkiesItems.pine_fruit : SkiesItems.scalefruit).m_79707_(5).m_5577_(SetItemCountFunction.m_165412_(UniformGenerator.m_165780_(1, 4)))).m_79076_(LootItem.m_79579_(Items.f_42462_).m_79707_(2)).m_79076_(LootItem.m_79579_(Items.f_42450_).m_79707_(1)).m_79076_(LootItem.m_79579_(Items.f_42616_).m_79707_(1).m_5577_(SetItemCountFunction.m_165412_(UniformGenerator.m_165780_(1, 4))))));

				// The hoe entry gets a Stick NBT value through setStick: starlit_stick for
				// everbright, dusk_stick for everdawn.
				consumer.accept(map.get(SkiesVillageProfessions.FARM), tableOf(ImmutableList.of(
						poolOf(ImmutableList.of(
								basicEntry(Items.f_42616_, 1, 3).m_79707_(1),
								basicEntry(everbright ? SkiesItems.winter_leaf_seeds : SkiesItems.fiery_bean_seeds).m_79707_(6),
								basicEntry(Items.f_42499_, 1, 4).m_79707_(4),
								basicEntry(everbright ? SkiesItems.bluebright_hoe : SkiesItems.lunar_hoe).m_5577_(setStick(everbright ? SkiesItems.starlit_stick : SkiesItems.dusk_stick)).m_79707_(1)
						)).m_165133_(UniformGenerator.m_165780_(3, 8))
				)));

				// The final entry is pine_fruit for everbright but Items.f_42405_ for everdawn.
				consumer.accept(map.get(SkiesVillageProfessions.SHEPHERD), LootTable.m_79147_().m_79161_(LootPool.m_79043_().m_165133_(UniformGenerator.m_165780_(1, 5)).m_79076_(LootItem.m_79579_(Blocks.f_50041_).m_79707_(6).m_5577_(SetItemCountFunction.m_165412_(UniformGenerator.m_165780_(1, 8)))).m_79076_(LootItem.m_79579_(Blocks.f_50109_).m_79707_(3).m_5577_(SetItemCountFunction.m_165412_(UniformGenerator.m_165780_(1, 3)))).m_79076_(LootItem.m_79579_(Blocks.f_50101_).m_79707_(2).m_5577_(SetItemCountFunction.m_165412_(UniformGenerator.m_165780_(1, 3)))).m_79076_(LootItem.m_79579_(Blocks.f_50106_).m_79707_(2).m_5577_(SetItemCountFunction.m_165412_(UniformGenerator.m_165780_(1, 3)))).m_79076_(LootItem.m_79579_(Blocks.f_50102_).m_79707_(2).m_5577_(SetItemCountFunction.m_165412_(UniformGenerator.m_165780_(1, 3)))).m_79076_(LootItem.m_79579_(Items.f_42616_).m_79707_(1)).m_79076_(LootItem.m_79579_(SkiesItems.ventium_shears).m_79707_(1)).m_79076_(LootItem.m_79579_(everbright ? SkiesItems.pine_fruit : Items.f_42405_).m_79707_(6).m_5577_(SetItemCountFunction.m_165412_(UniformGenerator.m_165780_(1, 6))))));

				consumer.accept(map.get(SkiesVillageProfessions.FISHER), LootTable.m_79147_().m_79161_(LootPool.m_79043_().m_165133_(UniformGenerator.m_165780_(1, 5)).m_79076_(LootItem.m_79579_(Items.f_42616_).m_79707_(1)).m_79076_(LootItem.m_79579_(everbright ? SkiesItems.municipal_monkfish : SkiesItems.horizofin_tunid).m_79707_(2).m_5577_(SetItemCountFunction.m_165412_(UniformGenerator.m_165780_(1, 3)))).m_79076_(LootItem.m_79579_(everbright ? SkiesItems.grittle_flatfish : SkiesItems.charscale_moki).m_79707_(1).m_5577_(SetItemCountFunction.m_165412_(UniformGenerator.m_165780_(1, 3)))).m_79076_(LootItem.m_79579_(SkiesItems.ventium_water_bucket).m_79707_(1).m_5577_(SetItemCountFunction.m_165412_(UniformGenerator.m_165780_(1, 3)))).m_79076_(LootItem.m_79579_(Items.f_42768_).m_79707_(1).m_5577_(SetItemCountFunction.m_165412_(UniformGenerator.m_165780_(1, 3)))).m_79076_(LootItem.m_79579_(everbright ? SkiesItems.winter_leaf_seeds : SkiesItems.fiery_bean_seeds).m_79707_(3).m_5577_(SetItemCountFunction.m_165412_(UniformGenerator.m_165780_(1, 3)))).m_79076_(LootItem.m_79579_(Items.f_42414_).m_79707_(2).m_5577_(SetItemCountFunction.m_165412_(UniformGenerator.m_165780_(1, 3))))));

				consumer.accept(map.get(SkiesVillageProfessions.BUTCHER), LootTable.m_79147_().m_79161_(LootPool.m_79043_().m_165133_(UniformGenerator.m_165780_(1, 5)).m_79076_(LootItem.m_79579_(Items.f_42616_).m_79707_(1)).m_79076_(LootItem.m_79579_(everbright ? SkiesItems.carabeef : SkiesItems.monitor_tail).m_79707_(6).m_5577_(SetItemCountFunction.m_165412_(UniformGenerator.m_165780_(1, 3)))).m_79076_(LootItem.m_79579_(everbright ? SkiesItems.pine_fruit : SkiesItems.scalefruit).m_79707_(6).m_5577_(SetItemCountFunction.m_165412_(UniformGenerator.m_165780_(1, 3)))).m_79076_(LootItem.m_79579_(everbright ? SkiesItems.brewberry : SkiesItems.crescent_fruit).m_79707_(6).m_5577_(SetItemCountFunction.m_165412_(UniformGenerator.m_165780_(1, 3)))).m_79076_(LootItem.m_79579_(everbright ? SkiesItems.venison : Items.f_42527_).m_79707_(6).m_5577_(SetItemCountFunction.m_165412_(UniformGenerator.m_165780_(1, 3)))).m_79076_(LootItem.m_79579_(Items.f_42414_).m_79707_(3).m_5577_(SetItemCountFunction.m_165412_(UniformGenerator.m_165780_(1, 3))))));

				consumer.accept(map.get(SkiesVillageProfessions.ARMORER), LootTable.m_79147_().m_79161_(LootPool.m_79043_().m_165133_(UniformGenerator.m_165780_(1, 5)).m_79076_(LootItem.m_79579_(SkiesItems.aquite).m_79707_(2).m_5577_(SetItemCountFunction.m_165412_(UniformGenerator.m_165780_(1, 3)))).m_79076_(LootItem.m_79579_(everbright ? SkiesItems.brewberry : SkiesItems.crescent_fruit).m_79707_(4).m_5577_(SetItemCountFunction.m_165412_(UniformGenerator.m_165780_(1, 4)))).m_79076_(LootItem.m_79579_(SkiesItems.aquite_helmet).m_79707_(1)).m_79076_(LootItem.m_79579_(Items.f_42616_).m_79707_(1))));

				consumer.accept(map.get(SkiesVillageProfessions.CARTOGRAPHER), LootTable.m_79147_().m_79161_(LootPool.m_79043_().m_165133_(UniformGenerator.m_165780_(1, 5)).m_79076_(LootItem.m_79579_(Items.f_42676_).m_79707_(10).m_5577_(SetItemCountFunction.m_165412_(UniformGenerator.m_165780_(1, 3)))).m_79076_(LootItem.m_79579_(Items.f_42516_).m_79707_(15).m_5577_(SetItemCountFunction.m_165412_(UniformGenerator.m_165780_(1, 5)))).m_79076_(LootItem.m_79579_(Items.f_42522_).m_79707_(5)).m_79076_(LootItem.m_79579_(everbright ? SkiesItems.pine_fruit : SkiesItems.scalefruit).m_79707_(15).m_5577_(SetItemCountFunction.m_165412_(UniformGenerator.m_165780_(1, 4)))).m_79076_(LootItem.m_79579_(everbright ? SkiesItems.bluebright_stick : SkiesItems.lunar_stick).m_79707_(5).m_5577_(SetItemCountFunction.m_165412_(UniformGenerator.m_165780_(1, 2))))));

				consumer.accept(map.get(SkiesVillageProfessions.FLETCHER), LootTable.m_79147_().m_79161_(LootPool.m_79043_().m_165133_(UniformGenerator.m_165780_(1, 5)).m_79076_(LootItem.m_79579_(Items.f_42616_).m_79707_(1)).m_79076_(LootItem.m_79579_(Items.f_42412_).m_79707_(3).m_5577_(SetItemCountFunction.m_165412_(UniformGenerator.m_165780_(1, 3)))).m_79076_(LootItem.m_79579_(Items.f_42402_).m_79707_(8).m_5577_(SetItemCountFunction.m_165412_(UniformGenerator.m_165780_(1, 3)))).m_79076_(LootItem.m_79579_(Items.f_42484_).m_79707_(8).m_5577_(SetItemCountFunction.m_165412_(UniformGenerator.m_165780_(1, 3)))).m_79076_(LootItem.m_79579_(everbright ? SkiesItems.bluebright_stick : SkiesItems.lunar_stick).m_79707_(7).m_5577_(SetItemCountFunction.m_165412_(UniformGenerator.m_165780_(1, 3))))));

				// The axe and sword get a starlit or dusk handle through setStick. The last entry
				// uses Items.f_42450_ for everbright and camel_saddle for everdawn.
				consumer.accept(map.get(SkiesVillageProfessions.WEAPONSMITH), LootTable.m_79147_().m_79161_(LootPool.m_79043_().m_165133_(UniformGenerator.m_165780_(3, 8)).m_79076_(LootItem.m_79579_(SkiesItems.diopside_gem).m_79707_(3).m_5577_(SetItemCountFunction.m_165412_(UniformGenerator.m_165780_(1, 3)))).m_79076_(LootItem.m_79579_(SkiesItems.aquite).m_79707_(10).m_5577_(SetItemCountFunction.m_165412_(UniformGenerator.m_165780_(1, 5)))).m_79076_(LootItem.m_79579_(everbright ? SkiesItems.falsite_ingot : SkiesItems.horizonite_ingot).m_79707_(5).m_5577_(SetItemCountFunction.m_165412_(UniformGenerator.m_165780_(1, 3)))).m_79076_(LootItem.m_79579_(everbright ? SkiesItems.pine_fruit : SkiesItems.scalefruit).m_79707_(15).m_5577_(SetItemCountFunction.m_165412_(UniformGenerator.m_165780_(1, 3)))).m_79076_(LootItem.m_79579_(everbright ? SkiesItems.brewberry : SkiesItems.crescent_fruit).m_79707_(15).m_5577_(SetItemCountFunction.m_165412_(UniformGenerator.m_165780_(1, 3)))).m_79076_(LootItem.m_79579_(SkiesItems.aquite_axe).m_5577_(setStick(everbright ? SkiesItems.starlit_stick : SkiesItems.dusk_stick)).m_79707_(5)).m_79076_(LootItem.m_79579_(SkiesItems.aquite_sword).m_5577_(setStick(everbright ? SkiesItems.starlit_stick : SkiesItems.dusk_stick)).m_79707_(5)).m_79076_(LootItem.m_79579_(SkiesItems.aquite_chestplate).m_79707_(5)).m_79076_(LootItem.m_79579_(SkiesItems.aquite_helmet).m_79707_(5)).m_79076_(LootItem.m_79579_(SkiesItems.aquite_leggings).m_79707_(5)).m_79076_(LootItem.m_79579_(SkiesItems.aquite_boots).m_79707_(5)).m_79076_(LootItem.m_79579_(Blocks.f_50080_).m_79707_(5).m_5577_(SetItemCountFunction.m_165412_(UniformGenerator.m_165780_(3, 7)))).m_79076_(LootItem.m_79579_(everbright ? SkiesBlocks.starlit_sapling : SkiesBlocks.dusk_sapling).m_79707_(5).m_5577_(SetItemCountFunction.m_165412_(UniformGenerator.m_165780_(3, 7)))).m_79076_(LootItem.m_79579_(everbright ? Items.f_42450_ : SkiesItems.camel_saddle).m_79707_(3))));

				// The pickaxe and shovel get a frostbright or maple handle, matching the loose
				// stick entry in the same pool.
				consumer.accept(map.get(SkiesVillageProfessions.TOOLSMITH), LootTable.m_79147_().m_79161_(LootPool.m_79043_().m_165133_(UniformGenerator.m_165780_(3, 8)).m_79076_(LootItem.m_79579_(SkiesItems.diopside_gem).m_79707_(1).m_5577_(SetItemCountFunction.m_165412_(UniformGenerator.m_165780_(1, 3)))).m_79076_(LootItem.m_79579_(SkiesItems.aquite).m_79707_(5).m_5577_(SetItemCountFunction.m_165412_(UniformGenerator.m_165780_(1, 5)))).m_79076_(LootItem.m_79579_(everbright ? SkiesItems.falsite_ingot : SkiesItems.horizonite_ingot).m_79707_(1).m_5577_(SetItemCountFunction.m_165412_(UniformGenerator.m_165780_(1, 3)))).m_79076_(LootItem.m_79579_(everbright ? SkiesItems.pine_fruit : SkiesItems.scalefruit).m_79707_(15).m_5577_(SetItemCountFunction.m_165412_(UniformGenerator.m_165780_(1, 3)))).m_79076_(LootItem.m_79579_(SkiesItems.aquite_pickaxe).m_5577_(setStick(everbright ? SkiesItems.frostbright_stick : SkiesItems.maple_stick)).m_79707_(5)).m_79076_(LootItem.m_79579_(Items.f_42414_).m_79707_(1).m_5577_(SetItemCountFunction.m_165412_(UniformGenerator.m_165780_(1, 3)))).m_79076_(LootItem.m_79579_(everbright ? SkiesItems.frostbright_stick : SkiesItems.maple_stick).m_79707_(20).m_5577_(SetItemCountFunction.m_165412_(UniformGenerator.m_165780_(1, 3)))).m_79076_(LootItem.m_79579_(SkiesItems.aquite_shovel).m_5577_(setStick(everbright ? SkiesItems.frostbright_stick : SkiesItems.maple_stick)).m_79707_(5))));

				consumer.accept(map.get(SkiesVillageProfessions.MASON), LootTable.m_79147_().m_79161_(LootPool.m_79043_().m_165133_(UniformGenerator.m_165780_(1, 5)).m_79076_(LootItem.m_79579_(Items.f_42461_).m_79707_(1).m_5577_(SetItemCountFunction.m_165412_(UniformGenerator.m_165780_(1, 3)))).m_79076_(LootItem.m_79579_(Items.f_42618_).m_79707_(1)).m_79076_(LootItem.m_79579_(everbright ? SkiesBlocks.turquoise_stone : SkiesBlocks.lunar_stone).m_79707_(2)).m_79076_(LootItem.m_79579_(everbright ? SkiesBlocks.turquoise_stonebrick : SkiesBlocks.lunar_stonebrick).m_79707_(2)).m_79076_(LootItem.m_79579_(everbright ? SkiesItems.pine_fruit : SkiesItems.scalefruit).m_79707_(4).m_5577_(SetItemCountFunction.m_165412_(UniformGenerator.m_165780_(1, 4)))).m_79076_(LootItem.m_79579_(everbright ? Items.f_42535_ : Items.f_42497_).m_79707_(1)).m_79076_(LootItem.m_79579_(everbright ? SkiesBlocks.taratite : SkiesBlocks.umber).m_79707_(1)).m_79076_(LootItem.m_79579_(Items.f_42616_).m_79707_(1))));

				// The ventium and falsite ingot entries have no ternary, so both dimensions get
				// both.
				consumer.accept(map.get(SkiesVillageProfessions.TEMPLE), LootTable.m_79147_().m_79161_(LootPool.m_79043_().m_165133_(UniformGenerator.m_165780_(3, 8)).m_79076_(LootItem.m_79579_(Items.f_42451_).m_79707_(2).m_5577_(SetItemCountFunction.m_165412_(UniformGenerator.m_165780_(1, 4)))).m_79076_(LootItem.m_79579_(everbright ? SkiesItems.pine_fruit : SkiesItems.scalefruit).m_79707_(7).m_5577_(SetItemCountFunction.m_165412_(UniformGenerator.m_165780_(1, 4)))).m_79076_(LootItem.m_79579_(SkiesItems.soul_fragment).m_79707_(7).m_5577_(SetItemCountFunction.m_165412_(UniformGenerator.m_165780_(1, 4)))).m_79076_(LootItem.m_79579_(SkiesItems.ventium_ingot).m_79707_(1).m_5577_(SetItemCountFunction.m_165412_(UniformGenerator.m_165780_(1, 4)))).m_79076_(LootItem.m_79579_(SkiesItems.falsite_ingot).m_79707_(1).m_5577_(SetItemCountFunction.m_165412_(UniformGenerator.m_165780_(1, 4)))).m_79076_(LootItem.m_79579_(Items.f_42616_).m_79707_(1).m_5577_(SetItemCountFunction.m_165412_(UniformGenerator.m_165780_(1, 4))))));

				consumer.accept(map.get(SkiesVillageProfessions.STARGAZER), tableOf(ImmutableList.of(
						poolOf(ImmutableList.of(
								basicEntry(Items.f_42616_, 1, 4).m_79707_(1),
								basicEntry(SkiesBlocks.star_flare, 1, 2).m_79707_(2),
								basicEntry(Items.f_42517_).m_79707_(4),
								basicEntry(Items.f_42516_, 1, 4).m_79707_(6),
								basicEntry(Blocks.f_50058_, 1, 2).m_79707_(4),
								basicEntry(SkiesItems.falsite_ingot).m_79707_(1)
						)).m_165133_(UniformGenerator.m_165780_(3, 8))
				)));

				consumer.accept(map.get(SkiesVillageProfessions.WRANGLER), tableOf(ImmutableList.of(
						poolOf(ImmutableList.of(
								basicEntry(Items.f_42616_, 1, 4).m_79707_(1),
								basicEntry(Items.f_42655_).m_79707_(3),
								basicEntry(everbright ? SkiesItems.azulfo_horn : SkiesItems.fox_pelt).m_79707_(4),
								basicEntry(everbright ? SkiesItems.pine_fruit : SkiesItems.scalefruit, 1, 2).m_79707_(6),
								basicEntry(Items.f_42414_).m_79707_(3)
						)).m_165133_(UniformGenerator.m_165780_(3, 8))
				)));

				consumer.accept(map.get(SkiesVillageProfessions.SHOVELER), tableOf(ImmutableList.of(
						poolOf(ImmutableList.of(
								basicEntry(Items.f_42616_, 1, 4).m_79707_(1),
								basicEntry(SkiesItems.aquite_shovel).m_5577_(setStick(everbright ? SkiesItems.frostbright_stick : SkiesItems.maple_stick)).m_79707_(2),
								basicEntry(SkiesItems.falsite_ingot).m_79707_(1),
								basicEntry(everbright ? SkiesItems.frostbright_stick : SkiesItems.maple_stick, 1, 2).m_79707_(4),
								basicEntry(Items.f_42452_, 1, 2).m_79707_(6)
						)).m_165133_(UniformGenerator.m_165780_(3, 8))
				)));

				consumer.accept(map.get(SkiesVillageProfessions.NIGHTWATCHER), tableOf(ImmutableList.of(
						poolOf(ImmutableList.of(
								basicEntry(Items.f_42616_, 2, 5).m_79707_(1),
								basicEntry(everbright ? SkiesItems.azulfo_horn : SkiesItems.fox_pelt).m_79707_(3),
								basicEntry(SkiesItems.fox_pelt).m_79707_(2),
								basicEntry(Items.f_42401_, 1, 3).m_79707_(4),
								basicEntry(Items.f_42414_, 1, 2).m_79707_(3)
						)).m_165133_(UniformGenerator.m_165780_(3, 8))
				)));

			}
		}

		/**
		 * Two bunker tables, each a single pool of plain entries with no chance conditions, given
		 * a uniform 4–9 value through m_165133_. The common chest enchants its Items.f_42517_
		 * entry at levels 7–12, and the rare chest at 10–15.
		 */
		private void frozenBunker(BiConsumer<ResourceLocation, LootTable.Builder> consumer)
		{
			LootPoolSingletonContainer.Builder<?> cabbageSeeds = basicEntry(SkiesItems.winter_leaf_seeds);
			LootPoolSingletonContainer.Builder<?> cryoRoot = basicEntry(SkiesItems.cryo_root, 1, 2);
			LootPoolSingletonContainer.Builder<?> enchantedBook = basicEntry(Items.f_42517_).m_5577_(EnchantWithLevelsFunction.m_165196_(UniformGenerator.m_165780_(7, 12)));
			LootPoolSingletonContainer.Builder<?> string = basicEntry(Items.f_42401_, 3, 5);
			consumer.accept(BUNKER, tableOf(poolOf(ImmutableList.of(cabbageSeeds, cryoRoot, enchantedBook, string)).m_165133_(UniformGenerator.m_165780_(4, 9))));

			LootPoolSingletonContainer.Builder<?> falsite = basicEntry(SkiesItems.falsite_ingot);
			LootPoolSingletonContainer.Builder<?> turquoiseGem = basicEntry(SkiesItems.aquite, 1, 3);
			LootPoolSingletonContainer.Builder<?> pyropeChestplate = basicEntry(SkiesItems.pyrope_chestplate);
			LootPoolSingletonContainer.Builder<?> packedIce = basicEntry(Items.f_42201_, 1, 4);
			LootPoolSingletonContainer.Builder<?> enchantedBookRare = basicEntry(Items.f_42517_).m_5577_(EnchantWithLevelsFunction.m_165196_(UniformGenerator.m_165780_(10, 15)));
			consumer.accept(BUNKER_RARE, tableOf(poolOf(ImmutableList.of(falsite, turquoiseGem, pyropeChestplate, packedIce, enchantedBookRare)).m_165133_(UniformGenerator.m_165780_(4, 9))));
		}

		/**
		 * The aquite, enchantedBook, string, nameTag and saddle entry builders go into both the
		 * everbright and the everdawn pool. Each dimension adds its own ingot, pickaxe handle and
		 * local items.
		 */
		private void caveSpawner(BiConsumer<ResourceLocation, LootTable.Builder> consumer)
		{
			LootPoolSingletonContainer.Builder<?> aquite = basicEntry(SkiesItems.aquite, 1, 2);
			LootPoolSingletonContainer.Builder<?> enchantedBook = basicEntry(Items.f_42517_).m_5577_(EnchantWithLevelsFunction.m_165196_(UniformGenerator.m_165780_(3, 6)));
			LootPoolSingletonContainer.Builder<?> string = basicEntry(Items.f_42401_, 3, 5);
			LootPoolSingletonContainer.Builder<?> nameTag = basicEntry(Items.f_42656_);
			LootPoolSingletonContainer.Builder<?> saddle = basicEntry(Items.f_42450_, 0, 1);
			LootPoolSingletonContainer.Builder<?> ventium = basicEntry(SkiesItems.ventium_ingot);
			// The pickaxe gets a frostbright Stick tag and setDamage(45, 90), which becomes a
			// damage fraction drawn uniformly from 0.45 to 0.90.
			LootPoolSingletonContainer.Builder<?> pyropePickaxeFrostbright = basicEntry(SkiesItems.pyrope_pickaxe).m_5577_(setStick(SkiesItems.frostbright_stick)).m_5577_(setDamage(45, 90));
			LootPoolSingletonContainer.Builder<?> ice = basicEntry(Blocks.f_50354_, 2, 3);
			LootPoolSingletonContainer.Builder<?> pinhead = basicEntry(SkiesBlocks.snowcap_pinhead, 3, 5);
			LootPoolSingletonContainer.Builder<?> cryoRoot = basicEntry(SkiesItems.cryo_root, 2, 3);
			consumer.accept(EVERBRIGHT_CAVE_SPAWNER, tableOf(poolOf(ImmutableList.of(ventium, aquite, pyropePickaxeFrostbright, string, ice, pinhead, cryoRoot, enchantedBook, nameTag, saddle)).m_165133_(UniformGenerator.m_165780_(4, 9))));

			LootPoolSingletonContainer.Builder<?> horizonite = basicEntry(SkiesItems.horizonite_ingot);
			LootPoolSingletonContainer.Builder<?> pyropePickaxeMaple = basicEntry(SkiesItems.pyrope_pickaxe).m_5577_(setStick(SkiesItems.maple_stick)).m_5577_(setDamage(45, 90));
			LootPoolSingletonContainer.Builder<?> webbing = basicEntry(SkiesBlocks.spider_webbing, 2, 3);
			LootPoolSingletonContainer.Builder<?> scalefruitSeeds = basicEntry(SkiesItems.scalefruit_seeds, 3, 5);
			consumer.accept(EVERDAWN_CAVE_SPAWNER, tableOf(poolOf(ImmutableList.of(horizonite, aquite, pyropePickaxeMaple, string, webbing, scalefruitSeeds, enchantedBook, nameTag, saddle)).m_165133_(UniformGenerator.m_165780_(4, 9))));
		}

		/**
		 * blindingKey is a single pool builder shared by the study, library-key and both prison
		 * tables, so each of those tables includes a pool yielding blinding_key.
		 */
		private void blindingDungeon(BiConsumer<ResourceLocation, LootTable.Builder> consumer)
		{
			LootPool.Builder blindingKey = basicPool(SkiesItems.blinding_key);
			LootPool.Builder gems = poolOf(ImmutableList.of(basicEntry(Items.f_42517_, 2, 4).m_79707_(5), basicEntry(SkiesItems.cherry, 2, 3).m_79707_(4), basicEntry(SkiesBlocks.blinding_stone, 3, 5).m_79707_(3), basicEntry(SkiesItems.pyrope_gem, 1, 3).m_79707_(2), basicEntry(SkiesItems.aquite, 1, 3).m_79707_(2), basicEntry(SkiesItems.diopside_gem, 1, 2).m_79707_(1), basicEntry(SkiesItems.population_record).m_79707_(1))).m_165133_(UniformGenerator.m_165780_(3, 7));
			consumer.accept(BLINDING_STUDY, tableOf(ImmutableList.of(blindingKey, gems)));

			LootPool.Builder paper = poolOf(ImmutableList.of(basicEntry(Items.f_42516_, 1, 3).m_79707_(2), basicEntry(Items.f_42517_).m_79707_(3))).m_165133_(UniformGenerator.m_165780_(5, 11));
			// Each Items.f_42517_ from this pool is enchanted at levels 10–16, and the pool takes
			// a uniform 0–2 value through m_165133_.
			LootPool.Builder book = basicPool(Items.f_42517_).m_5577_(EnchantWithLevelsFunction.m_165196_(UniformGenerator.m_165780_(10, 16))).m_165133_(UniformGenerator.m_165780_(0, 2));
			consumer.accept(BLINDING_LIBRARY, tableOf(ImmutableList.of(paper, book)));

			// Single pool holding a LootTableReference to BLINDING_LIBRARY, so the library-key
			// chest yields the key plus whatever the library table produces. BLINDING_LIBRARY has
			// to remain a written table for this reference to resolve.
			LootPool.Builder libraryChest = LootPool.m_79043_().m_79076_(LootTableReference.m_79776_(BLINDING_LIBRARY));
			consumer.accept(BLINDING_LIBRARY_KEY, tableOf(ImmutableList.of(blindingKey, libraryChest)));

			// The everbright axe has a bluebright handle and 83–92 percent damage. The everdawn
			// version below uses a lunar handle and 84–91 percent, and gives larger counts for its
			// first two entries.
			LootPool.Builder brightBreadAndAxe = poolOf(ImmutableList.of(basicEntry(Items.f_42406_, 1, 2).m_79707_(4), basicEntry(SkiesItems.pine_fruit, 1, 2).m_79707_(3), basicEntry(SkiesItems.aquite_axe).m_5577_(setStick(SkiesItems.bluebright_stick)).m_5577_(setDamage(83, 92)))).m_165133_(UniformGenerator.m_165780_(3, 5));
			consumer.accept(BLINDING_PRISON_EVERBRIGHT, tableOf(ImmutableList.of(blindingKey, brightBreadAndAxe)));

			LootPool.Builder dawnBreadAndAxe = poolOf(ImmutableList.of(basicEntry(Items.f_42406_, 3, 6).m_79707_(4), basicEntry(SkiesItems.scalefruit, 2, 7).m_79707_(3), basicEntry(SkiesItems.aquite_axe).m_5577_(setStick(SkiesItems.lunar_stick)).m_5577_(setDamage(84, 91)).m_79707_(2))).m_165133_(UniformGenerator.m_165780_(3, 5));
			consumer.accept(BLINDING_PRISON_EVERDAWN, tableOf(ImmutableList.of(blindingKey, dawnBreadAndAxe)));
		}

		/**
		 * NATURE_CHEST stacks four pools with random-chance conditions of 1.0, 0.4, 0.1 and 0.05,
		 * each checked independently. A chest always gets the first pool, and it gets both of the
		 * last two only about 0.1 × 0.05 = 0.005 of the time.
		 */
		private void natureDungeon(BiConsumer<ResourceLocation, LootTable.Builder> consumer)
		{
			consumer.accept(NATURE_CHEST, tableOf(ImmutableList.of(
					poolOf(ImmutableList.of(
							basicEntry(SkiesBlocks.starlit_sapling, 2, 4),
							basicEntry(SkiesBlocks.blush_blossom, 1, 2),
							basicEntry(SkiesBlocks.nature_stone, 2, 4),
							basicEntry(SkiesBlocks.glowing_nature_stone, 1, 2),
							basicEntry(SkiesItems.brewberry, 1, 2)
					)).m_165133_(UniformGenerator.m_165780_(5, 7)).m_6509_(LootItemRandomChanceCondition.m_81927_(1.0F)),
					poolOf(ImmutableList.of(
							basicEntry(SkiesItems.black_brewberry, 1, 2),
							basicEntry(SkiesItems.pink_brewberry, 0, 1),
							basicEntry(SkiesItems.pyrope_gem, 1, 2),
							basicEntry(SkiesItems.aquite, 1, 2)
					)).m_165133_(UniformGenerator.m_165780_(2, 4)).m_6509_(LootItemRandomChanceCondition.m_81927_(0.4F)),
					poolOf(ImmutableList.of(
							basicEntry(SkiesItems.diopside_gem),
							basicEntry(SkiesItems.aquite_axe, 1, 1).m_5577_(setStick(SkiesItems.starlit_stick)).m_5577_(setDamage(85, 90)),
							basicEntry(SkiesItems.starlit_spear, 1, 1).m_5577_(setDamage(80, 85)),
							basicEntry(Items.f_42517_, 0, 2).m_5577_(enchant(15, 20))
					)).m_165133_(UniformGenerator.m_165780_(1, 2)).m_6509_(LootItemRandomChanceCondition.m_81927_(0.1F)),
					poolOf(ImmutableList.of(
							basicEntry(SkiesItems.starlit_spear).m_5577_(enchant(15, 20)).m_5577_(setDamage(80, 85)),
							basicEntry(Items.f_42450_),
							basicEntry(SkiesItems.charoite)
					)).m_165133_(ConstantValue.m_165692_(1)).m_6509_(LootItemRandomChanceCondition.m_81927_(0.05F))
			)));

			// The key variant pairs nature_key with the same four entries as the 0.4-chance pool,
			// but that pool carries no chance condition here.
			consumer.accept(NATURE_CHEST_KEY, tableOf(ImmutableList.of(
					basicPool(SkiesItems.nature_key),
					poolOf(ImmutableList.of(
							basicEntry(SkiesItems.black_brewberry, 1, 2),
							basicEntry(SkiesItems.pink_brewberry, 0, 1),
							basicEntry(SkiesItems.pyrope_gem, 1, 2),
							basicEntry(SkiesItems.aquite, 1, 2)
					)).m_165133_(UniformGenerator.m_165780_(2, 4))
			)));
		}

		/**
		 * Follows natureDungeon's four-pool layout with the same chances and ranges but different
		 * entries. The top-tier sword combines a maple handle, EnchantRandomlyFunction limited to
		 * Enchantments.f_44979_, and 25–55 percent damage.
		 */
		private void poisonDungeon(BiConsumer<ResourceLocation, LootTable.Builder> consumer)
		{
			consumer.accept(POISON_CHEST, tableOf(ImmutableList.of(
					poolOf(ImmutableList.of(
							basicEntry(Items.f_42401_, 2, 3),
							basicEntry(SkiesBlocks.moonstone, 2, 5),
							basicEntry(SkiesBlocks.poison_stone, 2, 4),
							basicEntry(SkiesBlocks.glowing_poison_stone, 1, 2),
							basicEntry(SkiesItems.crescent_fruit, 1, 2)
					)).m_165133_(UniformGenerator.m_165780_(5, 7)).m_6509_(LootItemRandomChanceCondition.m_81927_(1.0F)),
					poolOf(ImmutableList.of(
							basicEntry(Items.f_42591_, 1, 2),
							basicEntry(SkiesBlocks.spider_webbing, 1, 2),
							basicEntry(SkiesItems.pyrope_gem, 1, 2),
							basicEntry(SkiesItems.aquite, 1, 2)
					)).m_165133_(UniformGenerator.m_165780_(2, 4)).m_6509_(LootItemRandomChanceCondition.m_81927_(0.4F)),
					poolOf(ImmutableList.of(
							basicEntry(SkiesItems.diopside_gem),
							basicEntry(SkiesItems.horizonite_ingot, 1, 1),
							basicEntry(SkiesItems.moonstone_shield, 1, 1).m_5577_(setDamage(65, 80)),
							basicEntry(Items.f_42517_, 0, 2).m_5577_(enchant(15, 20))
					)).m_165133_(UniformGenerator.m_165780_(1, 2)).m_6509_(LootItemRandomChanceCondition.m_81927_(0.1F)),
					poolOf(ImmutableList.of(
							basicEntry(SkiesItems.aquite_sword).m_5577_(setStick(SkiesItems.maple_stick)).m_5577_(enchant(Enchantments.f_44979_)).m_5577_(setDamage(25, 55)),
							basicEntry(SkiesItems.camel_saddle),
							basicEntry(SkiesItems.charoite)
					)).m_165133_(ConstantValue.m_165692_(1)).m_6509_(LootItemRandomChanceCondition.m_81927_(0.05F))
			)));

			// Like NATURE_CHEST_KEY: the poison_key pool plus the 0.4-tier entries with no chance
			// condition.
			consumer.accept(POISON_CHEST_KEY, tableOf(ImmutableList.of(
					basicPool(SkiesItems.poison_key),
					poolOf(ImmutableList.of(
							basicEntry(Items.f_42591_, 1, 2),
							basicEntry(SkiesBlocks.spider_webbing, 1, 2),
							basicEntry(SkiesItems.pyrope_gem, 1, 2),
							basicEntry(SkiesItems.aquite, 1, 2)
					)).m_165133_(UniformGenerator.m_165780_(2, 4))
			)));
		}
	}

	/**
	 * Loot-bag tables for four bosses. Each writer defines three pool suppliers and writes COMMON,
	 * UNCOMMON and RARE tables through makeBagTable. Suppliers are used because makeBagTable adds
	 * ranges and conditions to the builders it receives, so a shared builder would carry one
	 * rarity's conditions into the next table.
	 */
	public static class LootBagLoot implements Consumer<BiConsumer<ResourceLocation, LootTable.Builder>>, LootPoolUtil
	{
		@Override
		public void accept(BiConsumer<ResourceLocation, LootTable.Builder> consumer)
		{
			summoner(consumer);
			alchemist(consumer);
			starlitCrusher(consumer);
			arachnarch(consumer);
		}

		private void summoner(BiConsumer<ResourceLocation, LootTable.Builder> consumer)
		{
			Item arc = SkiesItems.ethereal_arc;
			Supplier<LootPool.Builder> common = () -> poolOf(ImmutableList.of(basicEntry(Items.f_42616_, 1, 2), basicEntry(SkiesItems.soul_fragment, 1, 2), basicEntry(SkiesItems.moonstone_shard, 2, 4), basicEntry(SkiesItems.aquite, 1, 2)));
			Supplier<LootPool.Builder> uncommon = () -> poolOf(ImmutableList.of(basicEntry(SkiesBlocks.summoning_table), basicEntry(SkiesBlocks.star_flare, 1, 2), basicEntry(SkiesItems.blinding_rage_record), basicEntry(Items.f_42517_).m_5577_(enchant(15, 20))));
			Supplier<LootPool.Builder> rare = () -> poolOf(ImmutableList.of(basicEntry(SkiesItems.summoning_tome), basicEntry(SkiesItems.falsite_ingot, 1, 4), basicEntry(Items.f_42517_).m_5577_(enchant(Enchantments.f_44961_))));

			// soulbound_spear is passed as a guaranteed item, so every summoner bag, at each of
			// the three rarities, has an unconditioned pool that yields it.
			consumer.accept(SUMMONER_BAG_COMMON, makeBagTable(IRarityItem.SkiesRarity.COMMON, arc, common, uncommon, rare, SkiesItems.soulbound_spear));
			consumer.accept(SUMMONER_BAG_UNCOMMON, makeBagTable(IRarityItem.SkiesRarity.UNCOMMON, arc, common, uncommon, rare, SkiesItems.soulbound_spear));
			consumer.accept(SUMMONER_BAG_RARE, makeBagTable(IRarityItem.SkiesRarity.RARE, arc, common, uncommon, rare, SkiesItems.soulbound_spear));
		}

		private void alchemist(BiConsumer<ResourceLocation, LootTable.Builder> consumer)
		{
			Item arc = SkiesItems.dusk_arc;
			Supplier<LootPool.Builder> common = () -> poolOf(ImmutableList.of(basicEntry(Items.f_42616_, 1, 2), basicEntry(SkiesItems.ventium_ingot, 1, 2), basicEntry(SkiesItems.moonstone_shard, 2, 4), basicEntry(SkiesItems.aquite, 1, 2)));
			Supplier<LootPool.Builder> uncommon = () -> poolOf(ImmutableList.of(basicEntry(SkiesBlocks.alchemy_table), basicEntry(SkiesBlocks.star_flare, 1, 2), basicEntry(SkiesItems.blinding_rage_record), basicEntry(Items.f_42517_).m_5577_(enchant(15, 20))));
			// The rare pool's Items.f_42517_ entry gets EnchantRandomlyFunction limited to the
			// three given enchantments.
			Supplier<LootPool.Builder> rare = () -> poolOf(ImmutableList.of(basicEntry(SkiesItems.alchemy_scroll), basicEntry(SkiesItems.horizonite_ingot, 1, 4), basicEntry(Items.f_42517_).m_5577_(enchant(Enchantments.f_44977_, Enchantments.f_44978_, Enchantments.f_44979_))));

			consumer.accept(ALCHEMIST_BAG_COMMON, makeBagTable(IRarityItem.SkiesRarity.COMMON, arc, common, uncommon, rare, SkiesItems.spike_shield));
			consumer.accept(ALCHEMIST_BAG_UNCOMMON, makeBagTable(IRarityItem.SkiesRarity.UNCOMMON, arc, common, uncommon, rare, SkiesItems.spike_shield));
			consumer.accept(ALCHEMIST_BAG_RARE, makeBagTable(IRarityItem.SkiesRarity.RARE, arc, common, uncommon, rare, SkiesItems.spike_shield));
		}

		private void starlitCrusher(BiConsumer<ResourceLocation, LootTable.Builder> consumer)
		{
			Item arc = SkiesItems.nature_arc;
			Supplier<LootPool.Builder> common = () -> poolOf(ImmutableList.of(basicEntry(SkiesBlocks.starlit_log, 5, 10), basicEntry(SkiesItems.winter_leaves, 2, 5), basicEntry(SkiesBlocks.cherry_sapling, 2, 4), basicEntry(SkiesItems.aquite, 2, 4)));
			Supplier<LootPool.Builder> uncommon = () -> poolOf(ImmutableList.of(basicEntry(SkiesItems.cryo_root, 1, 3), basicEntry(SkiesItems.falsite_ingot, 2, 5), basicEntry(SkiesItems.defying_starlight_record), basicEntry(Items.f_42517_).m_5577_(enchant(20, 28))));
			Supplier<LootPool.Builder> rare = () -> poolOf(ImmutableList.of(basicEntry(SkiesItems.crushing_hammer), basicEntry(SkiesItems.diopside_gem, 2, 3), basicEntry(Items.f_42450_)));

			// No guaranteed items are passed, so the varargs array is empty and makeBagTable adds
			// no extra pools.
			consumer.accept(STARLIT_CRUSHER_BAG_COMMON, makeBagTable(IRarityItem.SkiesRarity.COMMON, arc, common, uncommon, rare));
			consumer.accept(STARLIT_CRUSHER_BAG_UNCOMMON, makeBagTable(IRarityItem.SkiesRarity.UNCOMMON, arc, common, uncommon, rare));
			consumer.accept(STARLIT_CRUSHER_BAG_RARE, makeBagTable(IRarityItem.SkiesRarity.RARE, arc, common, uncommon, rare));
		}

		private void arachnarch(BiConsumer<ResourceLocation, LootTable.Builder> consumer)
		{
			Item arc = SkiesItems.poison_arc;
			Supplier<LootPool.Builder> common = () -> poolOf(ImmutableList.of(basicEntry(Items.f_42401_, 5, 10), basicEntry(SkiesBlocks.spider_webbing, 2, 5), basicEntry(Items.f_42591_, 2, 4), basicEntry(SkiesItems.aquite, 2, 4)));
			// setNbt builds a new CompoundTag for this entry and sets its Potion key to the
			// registry name string of Potions.f_43585_.
			Supplier<LootPool.Builder> uncommon = () -> poolOf(ImmutableList.of(basicEntry(Items.f_42736_).m_5577_(setNbt(nbt -> nbt.m_128359_("Potion", Potions.f_43585_.getRegistryName().toString()))), basicEntry(SkiesItems.horizonite_ingot, 2, 3), basicEntry(SkiesItems.venomous_encounter_record), basicEntry(Items.f_42517_).m_5577_(enchant(20, 28))));
			Supplier<LootPool.Builder> rare = () -> poolOf(ImmutableList.of(basicEntry(SkiesItems.venom_sac), basicEntry(SkiesItems.diopside_gem, 2, 3), basicEntry(SkiesItems.different_sword)));

			consumer.accept(ARACHNARCH_BAG_COMMON, makeBagTable(IRarityItem.SkiesRarity.COMMON, arc, common, uncommon, rare));
			consumer.accept(ARACHNARCH_BAG_UNCOMMON, makeBagTable(IRarityItem.SkiesRarity.UNCOMMON, arc, common, uncommon, rare));
			consumer.accept(ARACHNARCH_BAG_RARE, makeBagTable(IRarityItem.SkiesRarity.RARE, arc, common, uncommon, rare));
		}

		/**
		 * Assembles a bag table from the arc pool, one pool per guaranteed item, then common,
		 * uncommon and rare pools whose ranges and chances depend on the rarity. For UNCOMMON with
		 * one guaranteed item this gives the arc, the item, common at 2–5, uncommon at 1–3 behind
		 * a 0.85 chance, and rare behind 0.25: five pools. COMMON omits the rare pool because its
		 * chance is 0, leaving four.
		 */
		private LootTable.Builder makeBagTable(IRarityItem.SkiesRarity rarity, Item arc, Supplier<LootPool.Builder> common, Supplier<LootPool.Builder> uncommon, Supplier<LootPool.Builder> rare, ItemLike... guaranteedItems)
		{
			int minCommonRolls, maxCommonRolls, minUncommonRolls, maxUncommonRolls;
			float uncommonChance, rareChance;

			// RARE, and any SkiesRarity value other than COMMON or UNCOMMON, falls into the
			// default branch.
			switch (rarity)
			{
			case COMMON:
				minCommonRolls = 3;
				maxCommonRolls = 6;
				minUncommonRolls = 0;
				maxUncommonRolls = 2;

				uncommonChance = 0.6f;
				rareChance = 0.0f;
				break;
			case UNCOMMON:
				minCommonRolls = 2;
				maxCommonRolls = 5;
				minUncommonRolls = 1;
				maxUncommonRolls = 3;

				uncommonChance = 0.85f;
				rareChance = 0.25f;
				break;
			default:
				minCommonRolls = 1;
				maxCommonRolls = 4;
				minUncommonRolls = 1;
				maxUncommonRolls = 3;

				uncommonChance = 1.0f;
				rareChance = 0.5f;
				break;
			}

			List<LootPool.Builder> pools = new ArrayList<>();
			// The arc entry goes through SetArcRarity.setRarity with the same rarity as the table,
			// and its pool has no condition, so every bag yields the arc.
			pools.add(poolOf(ImmutableList.of(basicEntry(arc).m_5577_(SetArcRarity.setRarity(rarity)))));
			for (ItemLike i : guaranteedItems)
				pools.add(basicPool(i));

			// With the switch's numbers, maxCommonRolls and maxUncommonRolls are positive for
			// every rarity, so these two guards always pass. The rareChance guard is what drops
			// the rare pool for COMMON.
			if (maxCommonRolls > 0) pools.add(common.get().m_165133_(UniformGenerator.m_165780_(minCommonRolls, maxCommonRolls)));
			// The uncommon pool gets its range and then a LootItemRandomChanceCondition. At
			// COMMON, for example, the whole 0–2 pool applies only with probability 0.6.
			if (maxUncommonRolls > 0) pools.add(uncommon.get().m_165133_(UniformGenerator.m_165780_(minUncommonRolls, maxUncommonRolls)).m_6509_(LootItemRandomChanceCondition.m_81927_(uncommonChance)));
			if (rareChance > 0) pools.add(rare.get().m_6509_(LootItemRandomChanceCondition.m_81927_(rareChance)));

			return tableOf(pools);
		}
	}

	/**
	 * Gift tables for five village professions. Each is a single pool with a constant value of 1
	 * through m_165133_ over a few entries.
	 */
	public static class SkyGiftLoot implements Consumer<BiConsumer<ResourceLocation, LootTable.Builder>>, LootPoolUtil
	{
		@Override
		public void accept(BiConsumer<ResourceLocation, LootTable.Builder> consumer)
		{
			consumer.accept(SkiesLootProv.STARGAZER_GIFTS, tableOf(ImmutableList.of(poolOf(ImmutableList.of(basicEntry(SkiesBlocks.star_flare, 1, 2).m_79707_(3), basicEntry(Blocks.f_50058_, 1, 2).m_79707_(3), basicEntry(SkiesItems.falsite_ingot).m_79707_(1))).m_165133_(ConstantValue.m_165692_(1)))));

			consumer.accept(SkiesLootProv.WRANGLER_GIFTS, tableOf(ImmutableList.of(poolOf(ImmutableList.of(basicEntry(SkiesItems.brewberry, 3, 4).m_79707_(2), basicEntry(SkiesItems.crescent_fruit, 2, 3).m_79707_(2), basicEntry(SkiesItems.azulfo_horn, 1, 2).m_79707_(2), basicEntry(SkiesItems.fox_pelt, 1, 2).m_79707_(2), basicEntry(Items.f_42655_, 1, 3).m_79707_(1))).m_165133_(ConstantValue.m_165692_(1)))));

			consumer.accept(SkiesLootProv.SHOVELER_GIFTS, tableOf(ImmutableList.of(poolOf(ImmutableList.of(basicEntry(Items.f_42452_, 4, 6).m_79707_(3), basicEntry(SkiesItems.falsite_ingot, 1, 2).m_79707_(2), basicEntry(SkiesItems.aquite_shovel).m_5577_(setStick(SkiesItems.bluebright_stick)).m_79707_(1))).m_165133_(ConstantValue.m_165692_(1)))));

			consumer.accept(SkiesLootProv.SUMMONER_GIFTS, tableOf(ImmutableList.of(poolOf(ImmutableList.of(basicEntry(SkiesItems.soul_fragment, 2, 3).m_79707_(3), basicEntry(Items.f_42517_).m_79707_(2))).m_165133_(ConstantValue.m_165692_(1)))));

			consumer.accept(SkiesLootProv.ALCHEMIST_GIFTS, tableOf(ImmutableList.of(poolOf(ImmutableList.of(basicEntry(Items.f_42587_, 2, 4).m_79707_(6), basicEntry(Items.f_42593_, 1, 2).m_79707_(4), basicEntry(Items.f_42417_).m_79707_(1))).m_165133_(ConstantValue.m_165692_(1)))));

		}
	}

	/**
	 * Default helpers mixed into every loot source here. They only create or extend builders and
	 * keep no state of their own, so any implementing class can call them in any order.
	 */
	public interface LootPoolUtil
	{
		/* pools */

		default LootTable.Builder tableOf(List<LootPool.Builder> pools)
		{
			// Adds the pools in list order; an empty list gives a table with no pools.
			LootTable.Builder table = LootTable.m_79147_();
			pools.forEach(p -> table.m_79161_(p));
			return table;
		}

		default LootTable.Builder tableOf(LootPool.Builder pool)
		{
			return LootTable.m_79147_().m_79161_(pool);
		}

		/**
		 * One-entry pool whose entry count is uniform from min to max; lootingPool builds on this.
		 */
		default LootPool.Builder basicPool(ItemLike item, int min, int max)
		{
			return LootPool.m_79043_().m_79076_(basicEntry(item, min, max));
		}

		/**
		 * One-entry pool with no count function, so each roll gives a single item.
		 */
		default LootPool.Builder basicPool(ItemLike item)
		{
			return LootPool.m_79043_().m_79076_(basicEntry(item));
		}

		/**
		 * Turns each item into a plain basicEntry and puts them all in one pool.
		 */
		default LootPool.Builder randItemPool(List<ItemLike> items)
		{
			return poolOf(items.stream().map(i -> basicEntry(i)).collect(Collectors.toList()));
		}

		/**
		 * Adds the entries to a new pool in list order. The pool gets no range or condition here;
		 * callers add those where needed.
		 */
		default LootPool.Builder poolOf(List<LootPoolEntryContainer.Builder<?>> lootEntries)
		{
			LootPool.Builder pool = LootPool.m_79043_();
			lootEntries.forEach(e -> pool.m_79076_(e));
			return pool;
		}

		/* entries */

		default LootPoolSingletonContainer.Builder<?> basicEntry(ItemLike item, int min, int max)
		{
			// Adds a uniform count function to a plain entry; for example, (Items.f_42401_, 3, 5)
			// yields a stack of 3 to 5.
			return basicEntry(item).m_5577_(SetItemCountFunction.m_165412_(UniformGenerator.m_165780_(min, max)));
		}

		default LootPoolSingletonContainer.Builder<?> basicEntry(ItemLike item)
		{
			return LootItem.m_79579_(item);
		}

		/* functions */

		default LootItemConditionalFunction.Builder<?> setStick(Item stick)
		{
			// Writes the handle's name under the Stick key of the item's NBT, looked up in
			// BlueSkiesData.TOOL_HANDLE_TYPES by the stick item. Every tool entry in the chest and
			// gift tables sets its handle this way.
			return setNbt(nbt -> nbt.m_128359_("Stick", BlueSkiesData.TOOL_HANDLE_TYPES.getHandle(stick).getName()));
		}

		// min and max are percentages
		default LootItemConditionalFunction.Builder<?> setDamage(int min, int max)
		{
			// Dividing by 100f keeps the fraction: (45, 90) becomes a uniform 0.45–0.9, whereas
			// min / 100 in integer arithmetic would truncate both values to 0.
			return SetItemDamageFunction.m_165430_(UniformGenerator.m_165780_(min / 100f, max / 100f));
		}

		default LootItemConditionalFunction.Builder<?> smeltItem(EntityPredicate.Builder predicate)
		{
			// The smelting function is conditioned on LootContext.EntityTarget.THIS, the entity
			// whose loot is being rolled, matching the given predicate.
			return SmeltItemFunction.m_81271_().m_6509_(LootItemEntityPropertyCondition.m_81864_(LootContext.EntityTarget.THIS, predicate));
		}

		/**
		 * Enchants through EnchantWithLevelsFunction at a level drawn uniformly from minLevel to
		 * maxLevel.
		 */
		default LootItemConditionalFunction.Builder<?> enchant(int minLevel, int maxLevel)
		{
			return EnchantWithLevelsFunction.m_165196_(UniformGenerator.m_165780_(minLevel, maxLevel));
		}

		/**
		 * Each given enchantment is added to the EnchantRandomlyFunction builder's list; callers
		 * here pass one or three.
		 */
		default LootItemConditionalFunction.Builder<?> enchant(Enchantment... enchantments)
		{
			EnchantRandomlyFunction.Builder func = new EnchantRandomlyFunction.Builder();
			for (Enchantment e : enchantments)
				func.m_80444_(e);
			return func;
		}

		default LootItemConditionalFunction.Builder<?> setNbt(Consumer<CompoundTag> nbt)
		{
			// Builds a new CompoundTag, lets the consumer fill it through Util.m_137469_, and
			// wraps it in SetNbtFunction, so every call yields its own tag.
			return SetNbtFunction.m_81187_(Util.m_137469_(new CompoundTag(), nbt));
		}
	}

	/**
	 * Gatekeeper house chest locations under chests/gatekeeper_house; gatekeeperHouse writes a
	 * table to each.
	 */
	public static final ResourceLocation GATEKEEPER_BOOK = BlueSkies.locate("chests/gatekeeper_house/book");
	public static final ResourceLocation GATEKEEPER_MOUNTAIN = BlueSkies.locate("chests/gatekeeper_house/mountain");
	public static final ResourceLocation GATEKEEPER_PLAINS = BlueSkies.locate("chests/gatekeeper_house/plains");
	public static final ResourceLocation GATEKEEPER_SNOWY = BlueSkies.locate("chests/gatekeeper_house/snowy");
	/**
	 * The four gatekeeper locations in declaration order, grouped as one array.
	 */
	public static final ResourceLocation[] GATEKEEPER_LOOT = { GATEKEEPER_BOOK, GATEKEEPER_MOUNTAIN, GATEKEEPER_PLAINS, GATEKEEPER_SNOWY, };

	/**
	 * Frozen bunker chest locations, written by frozenBunker.
	 */
	public static final ResourceLocation BUNKER = BlueSkies.locate("chests/bunker/common");
	public static final ResourceLocation BUNKER_RARE = BlueSkies.locate("chests/bunker/rare");

	/**
	 * Blinding dungeon chest locations. BLINDING_LIBRARY is also the target of the
	 * LootTableReference in the library-key table.
	 */
	public static final ResourceLocation BLINDING_STUDY = BlueSkies.locate("chests/blinding_dungeon/study_chest");
	public static final ResourceLocation BLINDING_LIBRARY = BlueSkies.locate("chests/blinding_dungeon/library_chest");
	public static final ResourceLocation BLINDING_LIBRARY_KEY = BlueSkies.locate("chests/blinding_dungeon/library_chest_key");
	public static final ResourceLocation BLINDING_PRISON_EVERBRIGHT = BlueSkies.locate("chests/blinding_dungeon/prison_chest_everbright");
	public static final ResourceLocation BLINDING_PRISON_EVERDAWN = BlueSkies.locate("chests/blinding_dungeon/prison_chest_everdawn");
	/**
	 * Maps short string keys to the five blinding dungeon locations; the HashMap is filled once,
	 * when the class initializes.
	 */
	public static final Map<String, ResourceLocation> BLINDING_LOOT = Util.m_137469_(new HashMap<>(), map ->
	{
		map.put("study", BLINDING_STUDY);
		map.put("lib", BLINDING_LIBRARY);
		map.put("lib_key", BLINDING_LIBRARY_KEY);
		map.put("prison_eb", BLINDING_PRISON_EVERBRIGHT);
		map.put("prison_ed", BLINDING_PRISON_EVERDAWN);
	});

	public static final ResourceLocation NATURE_CHEST = BlueSkies.locate("chests/nature_dungeon/chest");
	public static final ResourceLocation NATURE_CHEST_KEY = BlueSkies.locate("chests/nature_dungeon/chest_key");

	public static final ResourceLocation POISON_CHEST = BlueSkies.locate("chests/poison_dungeon/chest");
	public static final ResourceLocation POISON_CHEST_KEY = BlueSkies.locate("chests/poison_dungeon/chest_key");

	/**
	 * One location per SkiesVillageBiomes value, built as chests/village/ plus the value's
	 * toString; village writes tables to six of them.
	 */
	public static final EnumMap<SkiesVillageBiomes, ResourceLocation> VILLAGE_BIOME_CHESTS = Util.m_137469_(new EnumMap<>(SkiesVillageBiomes.class), map ->
	{
		for (SkiesVillageBiomes name : SkiesVillageBiomes.values())
			map.put(name, BlueSkies.locate("chests/village/" + name.toString()));
	});

	/**
	 * One location per SkiesVillageProfessions value under profession/everbright/, selected by the
	 * true pass of the village loop.
	 */
	public static final EnumMap<SkiesVillageProfessions, ResourceLocation> VILLAGE_EVERBRIGHT_PROFESSIONS = Util.m_137469_(new EnumMap<>(SkiesVillageProfessions.class), map ->
	{
		for (SkiesVillageProfessions name : SkiesVillageProfessions.values())
			map.put(name, BlueSkies.locate("chests/village/profession/everbright/" + name.toString()));
	});

	/**
	 * The everdawn counterpart, selected by the false pass of the village loop.
	 */
	public static final EnumMap<SkiesVillageProfessions, ResourceLocation> VILLAGE_EVERDAWN_PROFESSIONS = Util.m_137469_(new EnumMap<>(SkiesVillageProfessions.class), map ->
	{
		for (SkiesVillageProfessions name : SkiesVillageProfessions.values())
			map.put(name, BlueSkies.locate("chests/village/profession/everdawn/" + name.toString()));
	});

	/**
	 * Cave spawner chest locations for each dimension, written by caveSpawner.
	 */
	public static final ResourceLocation EVERBRIGHT_CAVE_SPAWNER = BlueSkies.locate("chests/cave_spawner/chest_everbright");
	public static final ResourceLocation EVERDAWN_CAVE_SPAWNER = BlueSkies.locate("chests/cave_spawner/chest_everdawn");

	/**
	 * Locations under gameplay/hero_of_the_village, filled by SkyGiftLoot.
	 */
	public static final ResourceLocation STARGAZER_GIFTS = BlueSkies.locate("gameplay/hero_of_the_village/stargazer_gift");
	public static final ResourceLocation WRANGLER_GIFTS = BlueSkies.locate("gameplay/hero_of_the_village/wrangler_gift");
	public static final ResourceLocation SHOVELER_GIFTS = BlueSkies.locate("gameplay/hero_of_the_village/shoveler_gift");
	public static final ResourceLocation SUMMONER_GIFTS = BlueSkies.locate("gameplay/hero_of_the_village/summoner_gift");
	public static final ResourceLocation ALCHEMIST_GIFTS = BlueSkies.locate("gameplay/hero_of_the_village/alchemist_gift");

	/**
	 * Loot bag locations, three rarities per boss, each filled through makeBagTable by the
	 * matching LootBagLoot writer.
	 */
	public static final ResourceLocation SUMMONER_BAG_COMMON = BlueSkies.locate("loot_bags/summoner/common");
	public static final ResourceLocation SUMMONER_BAG_UNCOMMON = BlueSkies.locate("loot_bags/summoner/uncommon");
	public static final ResourceLocation SUMMONER_BAG_RARE = BlueSkies.locate("loot_bags/summoner/rare");

	public static final ResourceLocation ALCHEMIST_BAG_COMMON = BlueSkies.locate("loot_bags/alchemist/common");
	public static final ResourceLocation ALCHEMIST_BAG_UNCOMMON = BlueSkies.locate("loot_bags/alchemist/uncommon");
	public static final ResourceLocation ALCHEMIST_BAG_RARE = BlueSkies.locate("loot_bags/alchemist/rare");

	public static final ResourceLocation STARLIT_CRUSHER_BAG_COMMON = BlueSkies.locate("loot_bags/starlit_crusher/common");
	public static final ResourceLocation STARLIT_CRUSHER_BAG_UNCOMMON = BlueSkies.locate("loot_bags/starlit_crusher/uncommon");
	public static final ResourceLocation STARLIT_CRUSHER_BAG_RARE = BlueSkies.locate("loot_bags/starlit_crusher/rare");

	public static final ResourceLocation ARACHNARCH_BAG_COMMON = BlueSkies.locate("loot_bags/arachnarch/common");
	public static final ResourceLocation ARACHNARCH_BAG_UNCOMMON = BlueSkies.locate("loot_bags/arachnarch/uncommon");
	public static final ResourceLocation ARACHNARCH_BAG_RARE = BlueSkies.locate("loot_bags/arachnarch/rare");
}
