/*
 * Defines six trade tables and the ItemListing types that turn each table entry into a
 * MerchantOffer on request. Each table is built once during static initialization: an ImmutableMap
 * keyed by the ints 1 to 5, each holding an array of listings, goes through getAsIntMap.
 * Fixed-price entries come from the SingleTrade and DoubleTrade builders. EmeraldForMapTrade,
 * StickForFalsiteTrade and ToolWithFalsiteTrade instead build their offer on each call from the
 * trader's level and the Random they are given. The stick lists and EMERALD are shared static
 * state read by those listings and by the builders.
 */
package com.zalrovia.blue_skies.entities.villager;

import com.google.common.collect.ImmutableMap;
import com.google.common.collect.Lists;
import com.zalrovia.blue_skies.items.util.IFalsiteItem;
import com.zalrovia.blue_skies.items.util.ToolUtils;
import com.zalrovia.blue_skies.registries.SkiesBlocks;
import com.zalrovia.blue_skies.registries.SkiesDimensions;
import com.zalrovia.blue_skies.registries.SkiesItems;
import com.zalrovia.blue_skies.registries.SkiesStructures;

import it.unimi.dsi.fastutil.ints.Int2ObjectMap;
import it.unimi.dsi.fastutil.ints.Int2ObjectOpenHashMap;

import java.util.List;
import java.util.Locale;
import java.util.Random;

import javax.annotation.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.TranslatableComponent;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.npc.VillagerTrades.ItemListing;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.MapItem;
import net.minecraft.world.item.enchantment.EnchantmentHelper;
import net.minecraft.world.item.trading.MerchantOffer;
import net.minecraft.world.level.ItemLike;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.levelgen.feature.StructureFeature;
import net.minecraft.world.level.saveddata.maps.MapDecoration;
import net.minecraft.world.level.saveddata.maps.MapDecoration.Type;
import net.minecraft.world.level.saveddata.maps.MapItemSavedData;

/**
 * Holds only static tables and nested listing classes, so it is never instantiated in the shown
 * code.
 */
public class SkiesVillagerTrades
{
	/**
	 * Candidate sticks when the trader's level key equals SkiesDimensions.everbrightKey(); one is
	 * picked uniformly by rand.nextInt(size), so each of the four has a one in four chance.
	 */
	private final static List<Item> EVERBRIGHT_STICKS = Lists.newArrayList(SkiesItems.bluebright_stick, SkiesItems.starlit_stick, SkiesItems.frostbright_stick, SkiesItems.cherry_stick);

	/**
	 * Candidate sticks for the everdawn key; cherry_stick appears in both lists, so it can be
	 * chosen in either dimension.
	 */
	private final static List<Item> EVERDAWN_STICKS = Lists.newArrayList(SkiesItems.lunar_stick, SkiesItems.dusk_stick, SkiesItems.maple_stick, SkiesItems.cherry_stick);

	/**
	 * Static fields initialize in textual order, so this must stay above the tables; the builders
	 * copy EMERALD into their fields when they are created, and a later declaration would leave
	 * those fields null.
	 */
	private static final Item EMERALD = Items.f_42616_;

	/**
	 * Example from key 1: four falsite_ingot plus one moonstone_shard buy one Items.f_42524_. The
	 * builder defaults then give 12 uses and 3 XP, because neither maxUses nor givenXP is called.
	 */
	public static final Int2ObjectMap<ItemListing[]> STARGAZER_OFFERS = getAsIntMap(ImmutableMap.of(1, new ItemListing[] {

			new DoubleTrade.Builder().firstItem(SkiesItems.falsite_ingot, 4).secondItem(SkiesItems.moonstone_shard, 1).result(Items.f_42524_, 1).build(),
			new SingleTrade.Builder().item(SkiesBlocks.star_flare, 32).result(EMERALD, 1).maxUses(10).build()

	},

			2, new ItemListing[] {

					new DoubleTrade.Builder().firstItem(SkiesItems.ventium_ingot, 4).secondItem(SkiesItems.moonstone_shard, 1).result(Items.f_42522_, 1).givenXP(10).build(),
					new SingleTrade.Builder().item(Blocks.f_50058_, 16).result(EMERALD, 1).maxUses(10).givenXP(7).build()

			},

			3, new ItemListing[] {

					new SingleTrade.Builder().item(Items.f_42416_, 5).result(EMERALD, 1).givenXP(15).build(),
					new EmeraldForMapTrade(7, SkiesStructures.FROZEN_BUNKER.getStructure(), Type.TARGET_POINT, 12, 20)

			},

			4, new ItemListing[] {

					new DoubleTrade.Builder().firstItem(SkiesBlocks.moonstone, 6).secondItem(Blocks.f_50183_, 8).result(SkiesBlocks.moonstone_lantern, 3).maxUses(15).givenXP(25).build()

			},

			5, new ItemListing[] {

					new SingleTrade.Builder().item(EMERALD, 10).result(SkiesItems.astrolabe, 1).givenXP(30).build()

			}

	));

	/**
	 * Entries that leave out maxUses or givenXP fall back to the builder defaults of 12 and 3, as
	 * in both trades under key 1.
	 */
	public static final Int2ObjectMap<ItemListing[]> WRANGLER_OFFERS = getAsIntMap(ImmutableMap.of(1, new ItemListing[] {

			new SingleTrade.Builder().item(EMERALD, 1).result(SkiesItems.cooked_charscale_moki, 4).build(),
			new SingleTrade.Builder().item(EMERALD, 1).result(Items.f_42655_, 4).build()

	},

			2, new ItemListing[] {

					new DoubleTrade.Builder().firstItem(EMERALD, 1).secondItem(Items.f_42454_, 4).result(Items.f_42450_, 1).maxUses(15).givenXP(10).build(),
					new SingleTrade.Builder().item(SkiesItems.azulfo_horn, 16).result(EMERALD, 1).maxUses(10).givenXP(7).build(),
					new SingleTrade.Builder().item(EMERALD, 1).result(SkiesItems.cooked_monitor_tail, 3).build()

			},

			3, new ItemListing[] {

					new SingleTrade.Builder().item(EMERALD, 2).result(SkiesItems.cooked_grittle_flatfish, 6).maxUses(10).givenXP(15).build(),
					new SingleTrade.Builder().item(EMERALD, 2).result(Items.f_42659_, 8).maxUses(10).givenXP(13).build()

	},

			4, new ItemListing[] {

					new DoubleTrade.Builder().firstItem(SkiesItems.cherry, 6).secondItem(EMERALD, 1).result(SkiesBlocks.cherry_pie, 1).givenXP(20).build(),
					new SingleTrade.Builder().item(Items.f_42401_, 26).result(EMERALD, 1).maxUses(10).givenXP(16).build()

			},

			5, new ItemListing[] {

					new SingleTrade.Builder().item(EMERALD, 2).result(SkiesItems.cooked_carabeef, 4).maxUses(10).givenXP(25).build(),
					new SingleTrade.Builder().item(EMERALD, 2).result(SkiesItems.cooked_venison, 4).maxUses(10).givenXP(25).build()

			}

	));

	/**
	 * ToolWithFalsiteTrade arguments are emerald count, material item, tool, max uses, XP and an
	 * optional enchant level. The two entries under keys 1 and 2 leave out the enchant level, so
	 * their tools are offered unenchanted.
	 */
	public static final Int2ObjectMap<ItemListing[]> SHOVELER_OFFERS = getAsIntMap(ImmutableMap.of(1, new ItemListing[] {

			new ToolWithFalsiteTrade(1, SkiesItems.pyrope_gem, SkiesItems.pyrope_shovel, 5, 7),
			new SingleTrade.Builder().item(SkiesItems.falsite_ingot, 8).result(EMERALD, 1).maxUses(8).givenXP(8).build(),
			new SingleTrade.Builder().item(SkiesItems.falsite_ingot, 4).result(Blocks.f_50127_, 16).givenXP(5).build()

	},

			2, new ItemListing[] {

					new ToolWithFalsiteTrade(2, SkiesItems.aquite, SkiesItems.aquite_shovel, 5, 10),
					new DoubleTrade.Builder().firstItem(SkiesItems.falsite_ingot, 3).secondItem(SkiesItems.aquite, 5).result(EMERALD, 1).givenXP(10).build()

			},

			3, new ItemListing[] {

					new ToolWithFalsiteTrade(3, SkiesItems.horizonite_ingot, SkiesItems.horizonite_shovel, 15, 15, 5),
					new StickForFalsiteTrade(1, 5, 10)

			},

			4, new ItemListing[] {

					new ToolWithFalsiteTrade(5, SkiesItems.diopside_gem, SkiesItems.diopside_shovel, 5, 20, 12)

			},

			5, new ItemListing[] {

					new ToolWithFalsiteTrade(10, SkiesItems.charoite, SkiesItems.charoite_shovel, 5, 25, 17)

			}

	));

	/**
	 * Every entry here is a SingleTrade that takes EMERALD, so the first builder field is always
	 * the emerald price and the result is the sold stack.
	 */
	public static final Int2ObjectMap<ItemListing[]> NIGHTWATCHER_OFFERS = getAsIntMap(ImmutableMap.of(1, new ItemListing[] {

			new SingleTrade.Builder().item(EMERALD, 1).result(Items.f_42401_, 16).build(),
			new SingleTrade.Builder().item(EMERALD, 1).result(Items.f_42404_, 32).build(),
			new SingleTrade.Builder().item(EMERALD, 1).result(Items.f_42406_, 8).givenXP(5).build()

	},

			2, new ItemListing[] {

					new SingleTrade.Builder().item(EMERALD, 1).result(SkiesItems.cooked_charscale_moki, 6).givenXP(10).build(),
					new SingleTrade.Builder().item(EMERALD, 1).result(Items.f_42530_, 6).givenXP(10).build(),
					new SingleTrade.Builder().item(EMERALD, 1).result(SkiesItems.cooked_horizofin_tunid, 6).givenXP(10).build(),
					new SingleTrade.Builder().item(EMERALD, 1).result(SkiesItems.cooked_municipal_monkfish, 6).givenXP(10).build()

			},

			3, new ItemListing[] {

					new SingleTrade.Builder().item(EMERALD, 3).result(SkiesItems.aquite_helmet, 1).givenXP(15).build(),
					new SingleTrade.Builder().item(EMERALD, 5).result(SkiesItems.aquite_chestplate, 1).givenXP(15).build(),
					new SingleTrade.Builder().item(EMERALD, 4).result(SkiesItems.aquite_leggings, 1).givenXP(15).build(),
					new SingleTrade.Builder().item(EMERALD, 3).result(SkiesItems.aquite_boots, 1).givenXP(15).build(),
					new SingleTrade.Builder().item(EMERALD, 1).result(SkiesItems.aquite, 6).givenXP(15).build(),
					new SingleTrade.Builder().item(EMERALD, 4).result(Items.f_42676_, 1).givenXP(15).build()

			},

			4, new ItemListing[] {

					new SingleTrade.Builder().item(EMERALD, 10).result(Items.f_42656_, 1).givenXP(20).build(),
					new SingleTrade.Builder().item(EMERALD, 6).result(Items.f_42450_, 1).givenXP(20).build(),
					new SingleTrade.Builder().item(EMERALD, 1).result(Items.f_42417_, 6).givenXP(20).build()

			},

			5, new ItemListing[] {

					new SingleTrade.Builder().item(EMERALD, 8).result(SkiesBlocks.bag_of_spoils, 1).givenXP(25).build()

			}

	));

	/**
	 * Mixes buying and selling: entries with EMERALD as the result pay emeralds for the player's
	 * items, for example 32 bug_guts for one emerald.
	 */
	public static final Int2ObjectMap<ItemListing[]> SUMMONER_OFFERS = getAsIntMap(ImmutableMap.of(1, new ItemListing[] {

			new SingleTrade.Builder().item(EMERALD, 1).result(Items.f_42517_, 8).givenXP(5).build(),
			new SingleTrade.Builder().item(SkiesItems.bug_guts, 32).result(EMERALD, 1).build()

	},

			2, new ItemListing[] {

					new SingleTrade.Builder().item(EMERALD, 1).result(SkiesItems.pearl, 3).givenXP(13).build(),
					new SingleTrade.Builder().item(SkiesItems.soul_fragment, 22).result(EMERALD, 1).givenXP(10).build()

			},

			3, new ItemListing[] {

					new SingleTrade.Builder().item(Items.f_42591_, 26).result(EMERALD, 1).givenXP(15).build(),
					new SingleTrade.Builder().item(Items.f_42583_, 46).result(EMERALD, 1).givenXP(15).build()

			},

			4, new ItemListing[] {

					new SingleTrade.Builder().item(Items.f_42648_, 6).result(EMERALD, 1).givenXP(25).build(),
					new SingleTrade.Builder().item(SkiesItems.fox_pelt, 22).result(EMERALD, 1).givenXP(20).build()

			},

			5, new ItemListing[] {

					new SingleTrade.Builder().item(SkiesItems.summoning_tome, 1).result(EMERALD, 6).givenXP(25).build()

			}

	));

	/**
	 * Under key 1, the two sandstone trades are mirror images: one emerald plus 16 of either
	 * sandstone gives 16 of the other.
	 */
	public static final Int2ObjectMap<ItemListing[]> ALCHEMIST_OFFERS = getAsIntMap(ImmutableMap.of(1, new ItemListing[] {

			new DoubleTrade.Builder().firstItem(EMERALD, 1).secondItem(Items.f_42542_, 3).result(Items.f_42518_, 3).build(),
			new SingleTrade.Builder().item(Items.f_42417_, 8).result(EMERALD, 1).givenXP(5).maxUses(5).build(),
			new SingleTrade.Builder().item(EMERALD, 1).result(Items.f_42585_, 3).givenXP(5).build(),
			new DoubleTrade.Builder().firstItem(EMERALD, 1).secondItem(SkiesBlocks.midnight_sandstone, 16).result(SkiesBlocks.crystal_sandstone, 16).build(),
			new DoubleTrade.Builder().firstItem(EMERALD, 1).secondItem(SkiesBlocks.crystal_sandstone, 16).result(SkiesBlocks.midnight_sandstone, 16).build()

	},

			2, new ItemListing[] {

					new DoubleTrade.Builder().firstItem(SkiesBlocks.lunar_sapling, 1).secondItem(SkiesItems.crescent_fruit, 3).result(SkiesBlocks.crescent_fruit_sapling, 1).givenXP(10).build(),
					new DoubleTrade.Builder().firstItem(SkiesBlocks.lunar_dirt, 6).secondItem(SkiesItems.ventium_water_bucket, 1).result(SkiesBlocks.lunar_mud, 6).givenXP(5).build(),
					new DoubleTrade.Builder().firstItem(SkiesItems.camel_saddle, 1).secondItem(EMERALD, 1).result(Items.f_42450_, 1).givenXP(10).build(),
					new DoubleTrade.Builder().firstItem(SkiesItems.horizonite_ingot, 3).secondItem(SkiesItems.ventium_water_bucket, 1).result(Items.f_42416_, 3).givenXP(10).maxUses(15).build()

			},

			3, new ItemListing[] {

					new SingleTrade.Builder().item(Items.f_42446_, 1).result(SkiesItems.ventium_bucket, 1).maxUses(3).givenXP(10).build(),
					new DoubleTrade.Builder().firstItem(SkiesBlocks.lunar_planks, 16).secondItem(SkiesBlocks.moonstone_crystal, 4).result(SkiesBlocks.crystallized_planks, 16).givenXP(17).build()

			},

			4, new ItemListing[] {

					new DoubleTrade.Builder().firstItem(SkiesBlocks.lunar_grass, 12).secondItem(SkiesItems.moonstone_shard, 6).result(SkiesBlocks.crystallized_grass, 12).givenXP(15).build(),
					new DoubleTrade.Builder().firstItem(EMERALD, 15).secondItem(SkiesItems.ventium_water_bucket, 1).result(SkiesItems.ventium_lava_bucket, 1).givenXP(15).build()

			},

			5, new ItemListing[] {

					new SingleTrade.Builder().item(SkiesItems.alchemy_scroll, 1).result(EMERALD, 6).givenXP(25).build()

			}

	));

	/**
	 * Each dungeon offer costs the given emerald count, here 8, plus one Items.f_42522_, and is
	 * usable 15 times for 5 XP. These listings are standalone fields rather than entries in the
	 * tables above.
	 */
	public static final ItemListing EVERBRIGHT_BLINDING_DUNGEON_OFFER = new EmeraldForMapTrade(8, SkiesStructures.EVERBRIGHT_BLINDING_DUNGEON.getStructure(), Type.RED_X, 15, 5);

	public static final ItemListing EVERDAWN_BLINDING_DUNGEON_OFFER = new EmeraldForMapTrade(8, SkiesStructures.EVERDAWN_BLINDING_DUNGEON.getStructure(), Type.RED_X, 15, 5);

	public static final ItemListing NATURE_DUNGEON_OFFER = new EmeraldForMapTrade(12, SkiesStructures.NATURE_DUNGEON.getStructure(), Type.RED_X, 15, 5);

	public static final ItemListing POISON_DUNGEON_OFFER = new EmeraldForMapTrade(12, SkiesStructures.POISON_DUNGEON.getStructure(), Type.RED_X, 15, 5);

	/**
	 * The open hash map constructor copies every entry of the given map and unboxes the Integer
	 * keys into primitive int keys.
	 */
	public static Int2ObjectMap<ItemListing[]> getAsIntMap(ImmutableMap<Integer, ItemListing[]> tradeList)
	{
		// copied into a mutable map so more trades can be added later
		Int2ObjectOpenHashMap<ItemListing[]> newList = new Int2ObjectOpenHashMap<ItemListing[]>(tradeList);

		return newList;
	}

	/**
	 * A DoubleTrade that always sells exactly one of the given key item, with 4 max uses, 1 XP and
	 * no dimension restriction.
	 */
	public static class KeyTrade extends DoubleTrade
	{
		public KeyTrade(Item itemGiven1, int itemGiven1Count, Item itemGiven2, int itemGiven2Count, Item key)
		{
			// The trailing null leaves allowedDim unset, so the dimension check in m_5670_ is
			// skipped.
			super(itemGiven1, itemGiven1Count, itemGiven2, itemGiven2Count, key, 1, 4, 1, null);
		}
	}

	/**
	 * A fixed offer of one input stack for one output stack, optionally limited to a single
	 * dimension.
	 */
	public static class SingleTrade implements ItemListing
	{
		/**
		 * Only the item of this stack is read later; the count actually offered comes from
		 * itemGiven1Count.
		 */
		private final ItemStack itemGiven1;
		private final int itemGiven1Count;
		private final ItemStack itemSold;
		private final int soldItemCount;
		private final int maxUses;
		private final int givenXP;
		/**
		 * Always 0.05F, whichever constructor is used.
		 */
		private final float priceMultiplier;
		/**
		 * When null, the offer is available in every dimension.
		 */
		private final ResourceLocation allowedDim;

		public SingleTrade(Item itemGiven1, int itemGiven1Count, Item soldItem, int soldItemCount, int maxUses, int givenXP, ResourceLocation allowedDim)
		{
			// Wraps the bare items in stacks so both constructors share one body.
			this(new ItemStack(itemGiven1), itemGiven1Count, new ItemStack(soldItem), soldItemCount, maxUses, givenXP, allowedDim);
		}

		public SingleTrade(ItemStack itemGiven1In, int itemGiven1CountIn, ItemStack itemSoldIn, int itemSoldCountIn, int maxUsesIn, int givenXPIn, ResourceLocation allowedDim)
		{
			this.itemGiven1 = itemGiven1In;
			this.itemGiven1Count = itemGiven1CountIn;
			this.itemSold = itemSoldIn;
			this.soldItemCount = itemSoldCountIn;
			this.maxUses = maxUsesIn;
			this.givenXP = givenXPIn;
			this.priceMultiplier = 0.05F;
			this.allowedDim = allowedDim;
		}

		/**
		 * Builds a new MerchantOffer on every call, creating new stacks from the stored items and
		 * counts so that no offer shares a stack object with this listing. Returns null when a
		 * dimension restriction is set and the trader's level does not match.
		 */
		@Override
		public MerchantOffer m_5670_(Entity trader, Random rand)
		{
			// Compares allowedDim with the ResourceLocation taken from the trader's level's key;
			// the null check comes first, so unrestricted trades never read the level.
			if (this.allowedDim != null && !trader.f_19853_.m_46472_().m_135782_().equals(this.allowedDim))
			{
				return null;
			} else
				return new MerchantOffer(new ItemStack(this.itemGiven1.m_41720_(), this.itemGiven1Count), new ItemStack(this.itemSold.m_41720_(), this.soldItemCount), this.maxUses, this.givenXP, this.priceMultiplier);
		}

		/**
		 * Fluent builder whose setters return this for chaining. Any setter that is not called
		 * keeps its default: EMERALD times 1 as the cost, one Items.f_42406_ as the result, 12
		 * uses, 3 XP and no dimension.
		 */
		public static class Builder
		{
			private Item itemGiven1 = EMERALD;
			private int itemGiven1Count = 1;
			private Item itemSold = Items.f_42406_;
			private int itemSoldCount = 1;
			private int maxUses = 12;
			private int givenXP = 3;
			private ResourceLocation allowedDim = null;

			public Builder()
			{
			}

			/**
			 * Accepts any ItemLike, so blocks such as SkiesBlocks.star_flare can be passed
			 * directly; m_5456_ reduces them to the Item that is stored.
			 */
			public Builder item(ItemLike item, int count)
			{
				this.itemGiven1 = item.m_5456_();
				this.itemGiven1Count = count;
				return this;
			}

			public Builder result(ItemLike item, int count)
			{
				this.itemSold = item.m_5456_();
				this.itemSoldCount = count;
				return this;
			}

			public Builder maxUses(int maxUses)
			{
				this.maxUses = maxUses;
				return this;
			}

			public Builder givenXP(int givenXp)
			{
				this.givenXP = givenXp;
				return this;
			}

			/**
			 * Sets the only field that can make m_5670_ return null. The shown tables never call
			 * it.
			 */
			public Builder allowedDim(ResourceLocation dim)
			{
				this.allowedDim = dim;
				return this;
			}

			/**
			 * Each call creates a new SingleTrade from the current settings, so one builder could
			 * produce several listings.
			 */
			public SingleTrade build()
			{
				return new SingleTrade(this.itemGiven1, this.itemGiven1Count, this.itemSold, this.itemSoldCount, this.maxUses, this.givenXP, this.allowedDim);
			}
		}
	}

	/**
	 * Same as SingleTrade but with two input stacks. The first and second stacks become the
	 * offer's two costs in that order.
	 */
	public static class DoubleTrade implements ItemListing
	{

		private final ItemStack itemGiven1;
		private final int itemGiven1Count;
		private final ItemStack itemGiven2;
		private final int itemGiven2Count;
		private final ItemStack itemSold;
		private final int soldItemCount;
		private final int maxUses;
		private final int givenXP;
		private final float priceMultiplier;
		private final ResourceLocation allowedDim;

		public DoubleTrade(Item itemGiven1, int itemGiven1Count, Item itemGiven2, int itemGiven2Count, Item soldItem, int soldItemCount, int maxUsesIn, int givenXPIn, ResourceLocation allowedDim)
		{
			// Each Item is wrapped in a stack so that this constructor and the stack-based one
			// share a single body.
			this(new ItemStack(itemGiven1), itemGiven1Count, new ItemStack(itemGiven2), itemGiven2Count, new ItemStack(soldItem), soldItemCount, maxUsesIn, givenXPIn, allowedDim);
		}

		public DoubleTrade(ItemStack itemGiven1In, int itemGiven1CountIn, ItemStack itemGiven2In, int itemGiven2CountIn, ItemStack itemSoldIn, int itemSoldCountIn, int maxUsesIn, int givenXPIn, ResourceLocation allowedDim)
		{
			this.itemGiven1 = itemGiven1In;
			this.itemGiven1Count = itemGiven1CountIn;
			this.itemGiven2 = itemGiven2In;
			this.itemGiven2Count = itemGiven2CountIn;
			this.itemSold = itemSoldIn;
			this.soldItemCount = itemSoldCountIn;
			this.maxUses = maxUsesIn;
			this.givenXP = givenXPIn;
			this.priceMultiplier = 0.05F;
			this.allowedDim = allowedDim;
		}

		/**
		 * Mirrors SingleTrade.m_5670_: returns null for a mismatched dimension, otherwise new
		 * stacks for both costs and the result, with the fixed 0.05F multiplier.
		 */
		@Override
		public MerchantOffer m_5670_(Entity trader, Random rand)
		{
			if (this.allowedDim != null && !trader.f_19853_.m_46472_().m_135782_().equals(this.allowedDim))
			{
				return null;
			} else
				return new MerchantOffer(new ItemStack(this.itemGiven1.m_41720_(), this.itemGiven1Count), new ItemStack(this.itemGiven2.m_41720_(), this.itemGiven2Count), new ItemStack(this.itemSold.m_41720_(), this.soldItemCount), this.maxUses, this.givenXP, this.priceMultiplier);
		}

		/**
		 * Defaults are Items.f_42405_ times 1 and EMERALD times 1 as costs, one Items.f_42406_ as
		 * the result, 12 uses, 3 XP and no dimension.
		 */
		public static class Builder
		{
			private Item itemGiven1 = Items.f_42405_;
			private int itemGiven1Count = 1;
			private Item itemGiven2 = EMERALD;
			private int itemGiven2Count = 1;
			private Item itemSold = Items.f_42406_;
			private int itemSoldCount = 1;
			private int maxUses = 12;
			private int givenXP = 3;
			private ResourceLocation allowedDim = null;

			public Builder()
			{
			}

			public Builder firstItem(ItemLike item, int count)
			{
				this.itemGiven1 = item.m_5456_();
				this.itemGiven1Count = count;
				return this;
			}

			public Builder secondItem(ItemLike item, int count)
			{
				this.itemGiven2 = item.m_5456_();
				this.itemGiven2Count = count;
				return this;
			}

			public Builder result(ItemLike item, int count)
			{
				this.itemSold = item.m_5456_();
				this.itemSoldCount = count;
				return this;
			}

			public Builder maxUses(int maxUses)
			{
				this.maxUses = maxUses;
				return this;
			}

			public Builder givenXP(int givenXp)
			{
				this.givenXP = givenXp;
				return this;
			}

			public Builder allowedDim(ResourceLocation dim)
			{
				this.allowedDim = dim;
				return this;
			}

			/**
			 * Like SingleTrade.Builder.build, each call produces a new listing from the current
			 * field values.
			 */
			public DoubleTrade build()
			{
				return new DoubleTrade(this.itemGiven1, this.itemGiven1Count, this.itemGiven2, this.itemGiven2Count, this.itemSold, this.itemSoldCount, this.maxUses, this.givenXP, this.allowedDim);
			}
		}
	}

	/**
	 * Offers a map marking the nearest instance of a structure. The buyer pays the given number of
	 * emeralds plus one Items.f_42522_, with a 0.2F price multiplier.
	 */
	static class EmeraldForMapTrade implements ItemListing
	{
		private final int count;
		/**
		 * Despite the name, this holds the structure itself; its string from m_67098_ is used only
		 * to build the map's translation key.
		 */
		private final StructureFeature<?> structureName;
		private final MapDecoration.Type mapDecorationType;
		private final int maxUses;
		private final int xpValue;

		public EmeraldForMapTrade(int count, StructureFeature<?> structure, Type mapDecorationType, int maxUses, int xpValue)
		{
			this.count = count;
			this.structureName = structure;
			this.mapDecorationType = mapDecorationType;
			this.maxUses = maxUses;
			this.xpValue = xpValue;
		}

		/**
		 * Returns null, meaning no offer, when the trader's level is not a ServerLevel or when the
		 * structure search finds no position.
		 */
		@Override
		@Nullable
		public MerchantOffer m_5670_(Entity trader, Random rand)
		{
			// The structure search and map creation below need a ServerLevel, so other level types
			// stop here.
			if (!(trader.f_19853_ instanceof ServerLevel))
			{
				return null;
			} else
			{
				ServerLevel serverworld = (ServerLevel) trader.f_19853_;
				// Searches from the trader's position for the stored structure, passing 100 and
				// true; a null result is handled below.
				BlockPos blockpos = serverworld.m_8717_(this.structureName, trader.m_142538_(), 100, true);
				if (blockpos != null)
				{
					// Builds the map stack from the found position's x and z coordinates, with the
					// byte 2 and two true flags as arguments.
					ItemStack itemstack = MapItem.m_42886_(serverworld, blockpos.m_123341_(), blockpos.m_123343_(), (byte) 2, true, true);
					// Run after the stack exists and before the decoration is added, so the marker
					// is written to a prepared map.
					MapItem.m_42850_(serverworld, itemstack);
					// Adds a decoration with the id "+" and the configured type, such as
					// TARGET_POINT or RED_X, at the structure's position.
					MapItemSavedData.m_77925_(itemstack, blockpos, "+", this.mapDecorationType);
					// Locale.ROOT keeps the lowercasing the same under every default locale, so
					// the key built here, "filled_map." plus the name, does not change from system
					// to system.
					itemstack.m_41714_(new TranslatableComponent("filled_map." + this.structureName.m_67098_().toLowerCase(Locale.ROOT)));
					return new MerchantOffer(new ItemStack(EMERALD, this.count), new ItemStack(Items.f_42522_), itemstack, this.maxUses, this.xpValue, 0.2F);
				} else
				{
					return null;
				}
			}
		}
	}

	/**
	 * Buys 32 sticks from the player for a set number of falsite ingots. The stick type is chosen
	 * at random from the trader's dimension.
	 */
	static class StickForFalsiteTrade implements ItemListing
	{
		private final int count;
		private final int maxUses;
		private final int xpValue;

		public StickForFalsiteTrade(int falsiteCount, int maxUses, int xpValue)
		{
			this.count = falsiteCount;
			this.maxUses = maxUses;
			this.xpValue = xpValue;
		}

		@Override
		@Nullable
		public MerchantOffer m_5670_(Entity trader, Random rand)
		{
			// Uses the everbright list, then the everdawn list, and otherwise a new one-element
			// list of Items.f_42398_. No list is ever empty, so nextInt below always gets a
			// positive bound.
			List<Item> stickList = trader.f_19853_.m_46472_().equals(SkiesDimensions.everbrightKey()) ? SkiesVillagerTrades.EVERBRIGHT_STICKS : trader.f_19853_.m_46472_().equals(SkiesDimensions.everdawnKey()) ? SkiesVillagerTrades.EVERDAWN_STICKS : Lists.newArrayList(Items.f_42398_);

			// The sticks are the cost and the falsite is the result. With the Shoveler entry (1,
			// 5, 10), 32 sticks give 1 ingot, at most 5 times, for 10 XP.
			return new MerchantOffer(new ItemStack(stickList.get(rand.nextInt(stickList.size())), 32), new ItemStack(SkiesItems.falsite_ingot, this.count), this.maxUses, this.xpValue, 0.2F);
		}
	}

	/**
	 * Sells a tool whose stick type matches the trader's dimension, with falsite applied and,
	 * optionally, a random enchantment. The buyer pays emeralds plus one unit of the material.
	 */
	static class ToolWithFalsiteTrade implements ItemListing
	{
		private final int count;
		private final Item toolMaterial;
		private final Item toolItem;
		private final int maxUses;
		private final int xpValue;
		/**
		 * When zero, which the five-argument constructor passes, no enchanting step runs.
		 */
		private final int enchantLevel;

		public ToolWithFalsiteTrade(int emeraldCount, Item toolMaterial, Item toolItem, int maxUses, int xpValue, int enchantLevel)
		{
			this.count = emeraldCount;
			this.toolMaterial = toolMaterial;
			this.toolItem = toolItem;
			this.maxUses = maxUses;
			this.xpValue = xpValue;
			this.enchantLevel = enchantLevel;
		}

		public ToolWithFalsiteTrade(int emeraldCount, Item toolMaterial, Item toolItem, int maxUses, int xpValue)
		{
			// Delegates with enchantLevel 0, so these trades always produce unenchanted tools.
			this(emeraldCount, toolMaterial, toolItem, maxUses, xpValue, 0);
		}

		/**
		 * Returns a new tool stack on each call, so two offers built from one listing can differ
		 * in stick type and enchantment.
		 */
		@Override
		@Nullable
		public MerchantOffer m_5670_(Entity trader, Random rand)
		{
			ItemStack itemstack = new ItemStack(this.toolItem);

			// Uses the same dimension-based stick selection as StickForFalsiteTrade, with
			// Items.f_42398_ as the fallback outside the two known dimensions.
			List<Item> stickList = trader.f_19853_.m_46472_().equals(SkiesDimensions.everbrightKey()) ? SkiesVillagerTrades.EVERBRIGHT_STICKS : trader.f_19853_.m_46472_().equals(SkiesDimensions.everdawnKey()) ? SkiesVillagerTrades.EVERDAWN_STICKS : Lists.newArrayList(Items.f_42398_);

			// The stick type is written onto the stack before falsite and any enchantment are
			// applied, so those later steps see the final stick.
			ToolUtils.setStickType(itemstack, stickList.get(rand.nextInt(stickList.size())));

			IFalsiteItem.applyFalsite(itemstack);

			// The enchanting call gets the same Random that chose the stick, so both depend on the
			// caller's random state.
			if (this.enchantLevel > 0)
				EnchantmentHelper.m_44877_(rand, itemstack, this.enchantLevel, false);

			// Example: the key 4 Shoveler entry charges 5 EMERALD plus one diopside_gem for a
			// shovel enchanted at level 12, with 5 uses, 20 XP and a 0.2F multiplier.
			return new MerchantOffer(new ItemStack(EMERALD, this.count), new ItemStack(this.toolMaterial), itemstack, this.maxUses, this.xpValue, 0.2F);
		}
	}

}
