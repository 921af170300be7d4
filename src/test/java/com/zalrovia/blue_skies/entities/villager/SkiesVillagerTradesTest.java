/*
 * Checks the mod's villager trading against a shared test server: the trade listings of each sky
 * profession, the rewrite that swaps a vanilla cost for a sky dimension's goods, the first offers
 * a new villager gets, buying through the gatekeeper's menu, villagers that refuse to trade, and a
 * cartographer's dungeon map. Villagers come from the villager helper at level 1 and are put in
 * the world only where a test passes them to SkyTestLevel.place. Tests that change a config value
 * restore it in a finally block, so later tests see the default again.
 */
package com.zalrovia.blue_skies.entities.villager;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.zalrovia.blue_skies.BlueSkiesConfig;
import com.zalrovia.blue_skies.TestGame;
import com.zalrovia.blue_skies.entities.SkyTestLevel;
import com.zalrovia.blue_skies.registries.SkiesBlocks;
import com.zalrovia.blue_skies.registries.SkiesDimensions;
import com.zalrovia.blue_skies.registries.SkiesEntityTypes;
import com.zalrovia.blue_skies.registries.SkiesItems;
import com.zalrovia.blue_skies.registries.SkiesStructures;
import com.zalrovia.blue_skies.registries.SkiesVillagers;

import it.unimi.dsi.fastutil.ints.Int2ObjectMap;

import java.util.List;
import java.util.Random;
import java.util.Set;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.TranslatableComponent;
import net.minecraft.resources.ResourceKey;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.npc.Villager;
import net.minecraft.world.entity.npc.VillagerData;
import net.minecraft.world.entity.npc.VillagerProfession;
import net.minecraft.world.entity.npc.VillagerTrades;
import net.minecraft.world.entity.npc.VillagerType;
import net.minecraft.world.inventory.MerchantMenu;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.trading.MerchantOffer;
import net.minecraft.world.item.trading.MerchantOffers;
import net.minecraft.world.level.Level;
import net.minecraftforge.fml.loading.FMLLauncher;

import org.junit.jupiter.api.Test;

class SkiesVillagerTradesTest
{
	/**
	 * One server for every test; each test takes its levels from it by dimension key.
	 */
	private static final MinecraftServer SERVER = TestGame.server();

	/**
	 * Only creates the villager in that dimension's level and sets its data at level 1; callers
	 * that need a higher level set the data again, as the cartographer test does.
	 */
	private static Villager villager(ResourceKey<Level> dimension, VillagerType type, VillagerProfession profession)
	{
		Villager villager = EntityType.f_20492_.m_20615_(SERVER.m_129880_(dimension));
		villager.m_141967_(new VillagerData(type, profession, 1));
		return villager;
	}

	@Test
	void everyProfessionTradesAtEveryLevel()
	{
		// A fixed seed makes listings that pick randomly give the same offers on every run.
		Random random = new Random(1);
		for (VillagerProfession profession : List.of(SkiesVillagers.STARGAZER, SkiesVillagers.WRANGLER, SkiesVillagers.SHOVELER, SkiesVillagers.NIGHTWATCHER, SkiesVillagers.SUMMONER, SkiesVillagers.ALCHEMIST))
		{
			Villager trader = villager(Level.f_46428_, SkiesVillagers.BRIGHTLANDS, profession);
			Int2ObjectMap<VillagerTrades.ItemListing[]> levels = VillagerTrades.f_35627_.get(profession);
			// Levels 1 to 5 inclusive; a profession with no listings at some level makes
			// levels.get return null and the inner loop fail.
			for (int level = 1; level <= 5; level++)
			{
				int offers = 0;
				for (VillagerTrades.ItemListing listing : levels.get(level))
				{
					// Map trades give nothing in the overworld, which has none of their structures.
					MerchantOffer offer = listing.m_5670_(trader, random);
					// A null offer is skipped rather than failed, so the level only fails below if
					// every listing gives null.
					if (offer != null)
					{
						// Both the first cost and the result must be non-empty stacks.
						assertFalse(offer.m_45358_().m_41619_() || offer.m_45368_().m_41619_(), () -> profession + " " + offer);
						offers++;
					}
				}
				assertTrue(offers > 0, profession + " level " + level);
			}
		}
	}

	@Test
	void skiesVillagersSwapInTheirDimensionsGoods()
	{
		// Each case: dimension, villager type, what 20 wheat becomes.
		Object[][] cases = { { SkiesDimensions.everbrightKey(), SkiesVillagers.BRIGHTLANDS, SkiesItems.pine_fruit }, { SkiesDimensions.everdawnKey(), SkiesVillagers.CRYSTAL_DUNES, SkiesItems.scalefruit }, { Level.f_46428_, SkiesVillagers.BRIGHTLANDS, Items.f_42405_ }, { SkiesDimensions.everbrightKey(), VillagerType.f_35821_, Items.f_42405_ } };
		for (Object[] c : cases)
		{
			@SuppressWarnings("unchecked")
			Villager farmer = villager((ResourceKey<Level>) c[0], (VillagerType) c[1], VillagerProfession.f_35590_);
			// Two offers: 20 wheat for an emerald, then an emerald for 6 of another item; only the
			// first is checked after the rewrite.
			farmer.m_6616_().add(new MerchantOffer(new ItemStack(Items.f_42405_, 20), new ItemStack(Items.f_42616_), 16, 2, 0.05F));
			farmer.m_6616_().add(new MerchantOffer(new ItemStack(Items.f_42616_), new ItemStack(Items.f_42406_, 6), 16, 2, 0.05F));
			// Rewrites the farmer's offers in place. The last two cases keep wheat, so the swap
			// needs both a sky dimension and a sky villager type.
			SkiesTradeModifiers.replaceOffers(farmer);

			MerchantOffer wheat = farmer.m_6616_().get(0);
			// Only the cost item changes: the count stays 20 and the result stays an emerald.
			assertEquals(c[2], wheat.m_45358_().m_41720_());
			assertEquals(20, wheat.m_45358_().m_41613_());
			assertEquals(Items.f_42616_, wheat.m_45368_().m_41720_());
		}
	}

	@Test
	void villagersOfferTwoOfTheirLevelsTrades()
	{
		// A new stargazer's first level has just two trades, so it offers both.
		Villager stargazer = villager(SkiesDimensions.everbrightKey(), SkiesVillagers.BRIGHTLANDS, SkiesVillagers.STARGAZER);
		// Compares the first cost item of each offer, in order, so both the pair and its order are
		// fixed.
		assertEquals(List.of(SkiesItems.falsite_ingot, SkiesBlocks.star_flare.m_5456_()), stargazer.m_6616_().stream().map(offer -> offer.m_45358_().m_41720_()).toList());
	}

	@Test
	void gatekeeperTradesTheZealLighterThroughHisMenu()
	{
		ServerLevel overworld = SERVER.m_129880_(Level.f_46428_);
		ServerPlayer player = FMLLauncher.logIn(SERVER, "lighter_buyer");
		player.m_6021_(16900.5D, 64, 0.5D);
		GatekeeperEntity gatekeeper = SkyTestLevel.spawn(SkiesEntityTypes.GATEKEEPER, overworld, 16901.5D, 0.5D);
		// He makes his offer when first traded with, at the emeralds the config then asks.
		TestGame.setConfig(BlueSkiesConfig.COMMON, "zealLighterCost", 3);
		try
		{
			assertEquals(InteractionResult.CONSUME, player.interactOn(gatekeeper, InteractionHand.MAIN_HAND));
		}
		finally
		{
			// Puts back 8 even if the interaction throws, so later tests see that cost.
			TestGame.setConfig(BlueSkiesConfig.COMMON, "zealLighterCost", 8);
		}
		// He counts as trading until the menu is closed, as checked at the end.
		assertTrue(gatekeeper.m_35306_());
		MerchantMenu menu = (MerchantMenu) player.f_36096_;

		// Five emeralds pay for a lighter at the config's three; taking it uses them and counts a use
		menu.m_38853_(0).m_5852_(new ItemStack(Items.f_42616_, 5));
		assertSame(SkiesItems.zeal_lighter, menu.m_38853_(2).m_7993_().m_41720_());
		// Taking the result puts the lighter on the cursor and takes the cost from the payment
		// slot.
		menu.clicked(2, player);
		assertSame(SkiesItems.zeal_lighter, menu.m_142621_().m_41720_());
		assertEquals(2, menu.m_38853_(0).m_7993_().m_41613_());
		assertEquals(1, gatekeeper.m_6616_().get(0).getUses());
		assertTrue(menu.m_38853_(2).m_7993_().m_41619_());

		// Closing the menu gives the rest back and frees him for the next player
		menu.m_6877_(player);
		assertTrue(menu.m_38853_(0).m_7993_().m_41619_());
		assertTrue(player.m_150109_().m_18949_(Set.of(Items.f_42616_)));
		assertFalse(gatekeeper.m_35306_());
	}

	@Test
	void babiesAndVillagersWithoutOffersRefuseToTrade()
	{
		ServerPlayer player = FMLLauncher.logIn(SERVER, "turned_away");
		player.m_6021_(16910.5D, 64, 0.5D);
		Villager baby = SkyTestLevel.place(villager(Level.f_46428_, VillagerType.f_35821_, SkiesVillagers.STARGAZER), 16911.5D, 0.5D);
		// A level-1 stargazer made a baby, against a villager whose profession has no trades.
		baby.m_6863_(true);
		Villager jobless = SkyTestLevel.place(villager(Level.f_46428_, VillagerType.f_35821_, VillagerProfession.f_35585_), 16912.5D, 0.5D);
		for (Villager villager : List.of(baby, jobless))
		{
			// The interaction is still consumed, yet no merchant menu opens and neither villager
			// is marked as trading.
			assertEquals(InteractionResult.CONSUME, player.interactOn(villager, InteractionHand.MAIN_HAND));
			assertFalse(villager.m_35306_());
			assertFalse(player.f_36096_ instanceof MerchantMenu);
		}
	}

	@Test
	void cartographerOffersAMapToTheNearestNatureDungeonBeforeItIsGenerated()
	{
		ServerLevel everbright = SERVER.m_129880_(SkiesDimensions.everbrightKey());
		ServerPlayer player = FMLLauncher.logIn(SERVER, "map_buyer");
		player.m_8999_(everbright, -17000.5D, 64, 0.5D, 0.0F, 0.0F);
		Villager cartographer = SkyTestLevel.place(villager(SkiesDimensions.everbrightKey(), SkiesVillagers.BRIGHTLANDS, VillagerProfession.f_35588_), -17001.5D, 0.5D);
		// Raised to level 3 after creation, since the helper always starts at level 1.
		cartographer.m_141967_(new VillagerData(SkiesVillagers.BRIGHTLANDS, VillagerProfession.f_35588_, 3));
		assertEquals(InteractionResult.CONSUME, player.interactOn(cartographer, InteractionHand.MAIN_HAND));

		// Of its level's two dungeon maps, the Everbright has the nature dungeon's
		MerchantOffers offers = ((MerchantMenu) player.f_36096_).m_40075_();
		assertEquals(1, offers.size());
		MerchantOffer map = offers.get(0);
		// The offer costs 12 emeralds plus a second cost item, checked together as one list.
		assertEquals(List.of(Items.f_42616_, 12, Items.f_42522_), List.of(map.m_45358_().m_41720_(), map.m_45358_().m_41613_(), map.m_45364_().m_41720_()));
		assertEquals(new TranslatableComponent("filled_map.blue_skies:nature_dungeon").getString(), map.m_45368_().m_41786_().getString());

		// It sells the game's filled map, whose mark is on the nearest nature dungeon
		ItemStack filled = map.m_45368_();
		// Searches for the nearest nature dungeon within 100 of the cartographer; false means
		// already-found structures are not skipped.
		BlockPos dungeon = everbright.m_8717_(SkiesStructures.NATURE_DUNGEON.getStructure(), cartographer.m_142538_(), 100, false);
		assertSame(Items.f_42573_, filled.m_41720_());
		// Decorations is a list of compound tags (type 10); its first entry is the map's mark,
		// whose x and z are stored as doubles.
		CompoundTag mark = filled.m_41783_().m_128437_("Decorations", 10).m_128728_(0);
		assertEquals(List.of((double) dungeon.m_123341_(), (double) dungeon.m_123343_()), List.of(mark.m_128459_("x"), mark.m_128459_("z")));
	}
}
