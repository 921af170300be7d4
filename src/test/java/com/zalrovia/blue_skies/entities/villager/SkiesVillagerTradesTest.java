package com.zalrovia.blue_skies.entities.villager;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.zalrovia.blue_skies.BlueSkiesConfig;
import com.zalrovia.blue_skies.TestGame;
import com.zalrovia.blue_skies.registries.SkiesBlocks;
import com.zalrovia.blue_skies.registries.SkiesDimensions;
import com.zalrovia.blue_skies.registries.SkiesEntityTypes;
import com.zalrovia.blue_skies.registries.SkiesItems;
import com.zalrovia.blue_skies.registries.SkiesVillagers;

import it.unimi.dsi.fastutil.ints.Int2ObjectMap;

import java.util.List;
import java.util.Random;

import net.minecraft.resources.ResourceKey;
import net.minecraft.server.MinecraftServer;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.npc.Villager;
import net.minecraft.world.entity.npc.VillagerData;
import net.minecraft.world.entity.npc.VillagerProfession;
import net.minecraft.world.entity.npc.VillagerTrades;
import net.minecraft.world.entity.npc.VillagerType;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.trading.MerchantOffer;
import net.minecraft.world.level.Level;

import org.junit.jupiter.api.Test;

class SkiesVillagerTradesTest
{
	private static final MinecraftServer SERVER = TestGame.server();

	private static Villager villager(ResourceKey<Level> dimension, VillagerType type, VillagerProfession profession)
	{
		Villager villager = EntityType.f_20492_.m_20615_(SERVER.m_129880_(dimension));
		villager.m_141967_(new VillagerData(type, profession, 1));
		return villager;
	}

	@Test
	void everyProfessionTradesAtEveryLevel()
	{
		Random random = new Random(1);
		for (VillagerProfession profession : List.of(SkiesVillagers.STARGAZER, SkiesVillagers.WRANGLER, SkiesVillagers.SHOVELER, SkiesVillagers.NIGHTWATCHER, SkiesVillagers.SUMMONER, SkiesVillagers.ALCHEMIST))
		{
			Villager trader = villager(SkiesDimensions.everbrightKey(), SkiesVillagers.BRIGHTLANDS, profession);
			Int2ObjectMap<VillagerTrades.ItemListing[]> levels = VillagerTrades.f_35627_.get(profession);
			for (int level = 1; level <= 5; level++)
			{
				int offers = 0;
				for (VillagerTrades.ItemListing listing : levels.get(level))
				{
					// Map trades give nothing where no structure is found.
					MerchantOffer offer = listing.m_5670_(trader, random);
					if (offer != null)
					{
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
			farmer.m_6616_().add(new MerchantOffer(new ItemStack(Items.f_42405_, 20), new ItemStack(Items.f_42616_), 16, 2, 0.05F));
			farmer.m_6616_().add(new MerchantOffer(new ItemStack(Items.f_42616_), new ItemStack(Items.f_42406_, 6), 16, 2, 0.05F));
			SkiesTradeModifiers.replaceOffers(farmer);

			MerchantOffer wheat = farmer.m_6616_().get(0);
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
		assertEquals(List.of(SkiesItems.falsite_ingot, SkiesBlocks.star_flare.m_5456_()), stargazer.m_6616_().stream().map(offer -> offer.m_45358_().m_41720_()).toList());
	}

	@Test
	void gatekeeperSellsTheZealLighterForTheEmeraldsTheConfigAsks()
	{
		TestGame.setConfig(BlueSkiesConfig.COMMON, "zealLighterCost", 3);
		try
		{
			MerchantOffer lighter = SkiesEntityTypes.GATEKEEPER.m_20615_(SERVER.m_129880_(Level.f_46428_)).m_6616_().get(0);
			assertEquals(List.of(Items.f_42616_, 3, SkiesItems.zeal_lighter), List.of(lighter.m_45358_().m_41720_(), lighter.m_45358_().m_41613_(), lighter.m_45368_().m_41720_()));
		}
		finally
		{
			TestGame.setConfig(BlueSkiesConfig.COMMON, "zealLighterCost", 8);
		}
	}

	@Test
	void cartographersSellDungeonMapsOnceTheServerHasStarted()
	{
		// The server's start let the mod add them to the cartographer's second and third levels.
		Int2ObjectMap<VillagerTrades.ItemListing[]> trades = VillagerTrades.f_35627_.get(VillagerProfession.f_35588_);
		assertEquals(List.of(SkiesVillagerTrades.EVERBRIGHT_BLINDING_DUNGEON_OFFER, SkiesVillagerTrades.EVERDAWN_BLINDING_DUNGEON_OFFER), List.of(trades.get(2)));
		assertEquals(List.of(SkiesVillagerTrades.NATURE_DUNGEON_OFFER, SkiesVillagerTrades.POISON_DUNGEON_OFFER), List.of(trades.get(3)));
		assertEquals(0, trades.get(1).length);
		assertEquals(0, VillagerTrades.f_35627_.get(VillagerProfession.f_35590_).get(2).length);
	}
}
