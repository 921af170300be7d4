package com.zalrovia.blue_skies.client.events;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import org.junit.jupiter.api.Test;

import com.mojang.blaze3d.vertex.PoseStack;
import com.zalrovia.blue_skies.BlueSkies;
import com.zalrovia.blue_skies.BlueSkiesConfig;
import com.zalrovia.blue_skies.TestGame;
import com.zalrovia.blue_skies.capability.SkiesPlayer;
import com.zalrovia.blue_skies.client.gui.menu.ArcsMenu;
import com.zalrovia.blue_skies.client.gui.screen.MountInventoryScreen;
import com.zalrovia.blue_skies.client.gui.screen.PerksScreen;
import com.zalrovia.blue_skies.client.gui.screen.journal.BlueJournalScreen;
import com.zalrovia.blue_skies.client.gui.screen.widgets.InventoryTabButton;
import com.zalrovia.blue_skies.client.gui.screen.widgets.SimpleInventoryTabButton;
import com.zalrovia.blue_skies.entities.passive.ReindeerEntity;
import com.zalrovia.blue_skies.items.util.IFalsiteItem;
import com.zalrovia.blue_skies.registries.SkiesBiomes;
import com.zalrovia.blue_skies.registries.SkiesDimensions;
import com.zalrovia.blue_skies.registries.SkiesEntityTypes;
import com.zalrovia.blue_skies.registries.SkiesItems;
import com.zalrovia.blue_skies.util.BiomeUtil;
import com.zalrovia.supporter.SupporterService;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.gui.screens.inventory.CreativeModeInventoryScreen;
import net.minecraft.client.gui.screens.inventory.InventoryScreen;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.TranslatableComponent;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.GameType;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;
import net.minecraftforge.client.event.RenderPlayerEvent;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.fml.loading.FMLLauncher;

class SkiesClientEventsTest
{
	/**
	 * One client serves every test, so screens and the mod's static fields carry over from one
	 * test to the next.
	 */
	private static final Minecraft mc = Minecraft.m_91087_();

	/**
	 * Opens the screen; the tabs the mod added to it.
	 */
	private static List<InventoryTabButton> tabs(Screen screen)
	{
		mc.m_91152_(screen);
		// These are only the mod's tabs, in the order the screen holds them: 0 vanilla, 1 arcs,
		// then 2 journal and 3 perks once those are earned.
		return mc.f_91080_.m_6702_().stream().filter(InventoryTabButton.class::isInstance).map(InventoryTabButton.class::cast).toList();
	}

	private static float tick()
	{
		mc.tick();
		return SkiesClientEvents.snowstormStrength;
	}

	@Test
	void inventoryTabsFollowLoreRankAndConfig()
	{
		FMLLauncher.logIn(TestGame.server(), "tabs_shown");
		LocalPlayer player = mc.f_91074_;
		// A new player gets the vanilla and arcs tabs; the open screen's own tab is disabled.
		List<InventoryTabButton> tabs = tabs(new InventoryScreen(player));
		assertEquals(2, tabs.size());
		assertFalse(tabs.get(0).f_93623_);
		assertTrue(tabs.get(1).f_93623_);
		// Right aligned, the row ends at the inventory's right edge (339 + 176), under its bottom.
		tabs.get(1).m_6305_(new PoseStack(), 0, 0, 0);
		// As the last tab of the right-aligned row, the arcs tab starts its own width, 25, left of
		// the edge: 515 - 25 = 490. Its top is 157 + 166 = 323.
		assertEquals(515 - 25, tabs.get(1).f_93620_);
		assertEquals(157 + 166, tabs.get(1).f_93621_);

		// The journal tab needs the lore used, the perks tab a rank.
		SkiesPlayer.get(player).setUsedBlueLore(true);
		// The rank lives on a shared service keyed by the player's UUID. The finally sets it back
		// even when an assert fails.
		BlueSkies.ML_SUPPORTER.setRank(player.m_142081_(), SupporterService.Rank.SUPPORTER);
		try
		{
			tabs = tabs(new PerksScreen());
			// Four tabs here: vanilla, arcs, journal and perks. The last is this screen's own, so
			// it is the disabled one.
			assertEquals(4, tabs.size());
			assertTrue(tabs.get(0).f_93623_);
			assertTrue(tabs.get(2).f_93623_);
			assertFalse(tabs.get(3).f_93623_);
		}
		finally
		{
			BlueSkies.ML_SUPPORTER.setRank(player.m_142081_(), SupporterService.Rank.NONE);
		}

		// The creative inventory, and the config, use simple tabs placed from the screen's centre.
		assertInstanceOf(SimpleInventoryTabButton.class, tabs(new CreativeModeInventoryScreen(player)).get(0));
		// The client config is shared with the other tests, so both switches are set back in the
		// finally.
		TestGame.setConfig(BlueSkiesConfig.CLIENT, "useSimpleInventoryTabs", true);
		TestGame.setConfig(BlueSkiesConfig.CLIENT, "invTabIsVertical", true);
		try
		{
			tabs = tabs(new InventoryScreen(player));
			tabs.get(1).m_6305_(new PoseStack(), 0, 0, 0);
			// Worked: 427 - 88 = 339 across, and 240 + 83 + 22 = 345 down.
			assertEquals(427 - 88, tabs.get(1).f_93620_);
			assertEquals(240 + 83 + 22, tabs.get(1).f_93621_);
		}
		finally
		{
			TestGame.setConfig(BlueSkiesConfig.CLIENT, "useSimpleInventoryTabs", false);
			TestGame.setConfig(BlueSkiesConfig.CLIENT, "invTabIsVertical", false);
		}
	}

	@Test
	void tabsTellTheServer()
	{
		ServerPlayer serverPlayer = FMLLauncher.logIn(TestGame.server(), "tabs");
		LocalPlayer player = mc.f_91074_;
		SkiesPlayer.get(player).setUsedBlueLore(true);
		List<InventoryTabButton> tabs = tabs(new PerksScreen());

		// Index 2 is the journal tab, shown only because the lore was marked used above.
		tabs.get(2).m_5691_();
		assertInstanceOf(BlueJournalScreen.class, mc.f_91080_);
		assertTrue(SkiesPlayer.get(serverPlayer).hasOpenedBlueLore());

		// The server hands back the stack its player carries once the inventory is open.
		serverPlayer.f_36096_.m_142503_(new ItemStack(SkiesItems.soul_fragment));
		tabs.get(0).m_5691_();
		assertInstanceOf(InventoryScreen.class, mc.f_91080_);
		assertEquals(SkiesItems.soul_fragment, player.f_36096_.m_142621_().m_41720_());

		// The arcs menu the arcs tab opens on the server closes there when the vanilla tab is used.
		tabs(mc.f_91080_).get(1).m_5691_();
		assertInstanceOf(ArcsMenu.class, serverPlayer.f_36096_);
		tabs(mc.f_91080_).get(0).m_5691_();
		// Using the vanilla tab leaves the player on its own inventory menu again, not the arcs
		// menu.
		assertSame(serverPlayer.inventoryMenu, serverPlayer.f_36096_);
	}

	/**
	 * The inventory opened while the player has an effect the server gave it stays in the middle of
	 * the screen, as without one.
	 */
	@Test
	void potionEffectsDoNotShiftTheInventory()
	{
		ServerPlayer serverPlayer = FMLLauncher.logIn(TestGame.server(), "potion_shift");
		LocalPlayer player = mc.f_91074_;
		serverPlayer.m_7292_(new MobEffectInstance(MobEffects.f_19596_, 200));
		assertTrue(player.m_21023_(MobEffects.f_19596_));
		InventoryScreen inventory = new InventoryScreen(player);
		mc.m_91152_(inventory);
		// The left edge is half the room the screen leaves beside the inventory, so the effect
		// moved nothing.
		assertEquals((inventory.f_96543_ - inventory.getXSize()) / 2, inventory.getGuiLeft());
		serverPlayer.m_21195_(MobEffects.f_19596_);
		// The removal reaches the client within the call, as the effect itself did.
		assertTrue(player.m_21220_().isEmpty());
	}

	/**
	 * Once the client sees its player ride a reindeer the server spawned, the inventory key opens
	 * the reindeer's inventory instead of the player's.
	 */
	@Test
	void riddenMountOpensItsOwnInventory()
	{
		ServerPlayer serverPlayer = FMLLauncher.logIn(TestGame.server(), "mount_rider");
		LocalPlayer player = mc.f_91074_;
		InventoryScreen inventory = new InventoryScreen(player);
		mc.m_91152_(inventory);
		assertSame(inventory, mc.f_91080_);
		ServerLevel level = (ServerLevel) serverPlayer.f_19853_;
		ReindeerEntity reindeer = SkiesEntityTypes.REINDEER.m_20615_(level);
		reindeer.m_6034_(serverPlayer.m_20185_(), serverPlayer.m_20186_(), serverPlayer.m_20189_());
		level.m_7967_(reindeer);
		serverPlayer.m_7998_(reindeer, true);
		// The level's tick tells the client whom the reindeer carries.
		level.tick();
		mc.m_91152_(new InventoryScreen(player));
		assertInstanceOf(MountInventoryScreen.class, mc.f_91080_);
	}

	@Test
	void tooltipsGainThrownDamageAndFalsiteUses()
	{
		TestGame.server();
		List<String> lore = new ItemStack(SkiesItems.bluebright_spear).getTooltipLines(null, () -> false).stream().map(Component::getString).toList();
		// The thrown damage goes above the main-hand header, then a blank line.
		int header = lore.indexOf("item.modifiers.mainhand");
		assertEquals(List.of("gui.blue_skies.item.spear.when_thrown", "gui.blue_skies.item.spear.thrown_damage", ""), lore.subList(header - 3, header));

		// Falsite uses go just below the name: a charoite sword (1561 uses) holds 312.
		TranslatableComponent uses = (TranslatableComponent) IFalsiteItem.applyFalsite(new ItemStack(SkiesItems.charoite_sword)).getTooltipLines(null, () -> false).get(1);
		assertEquals("gui.blue_skies.item.falsite_uses", uses.m_131328_());
		assertEquals(List.of(312, 312), List.of(uses.m_131329_()));
	}

	@Test
	void fullyHiddenDuskPlayersAreDrawnOnlyForSpectators()
	{
		ServerPlayer serverPlayer = FMLLauncher.logIn(TestGame.server(), "dusk_drawn");
		LocalPlayer player = mc.f_91074_;
		SkiesPlayer.get(player).setFullDuskInvis(true);
		// Nothing here draws players, so the event the game posts before it draws one is posted here.
		assertTrue(MinecraftForge.EVENT_BUS.post(new RenderPlayerEvent.Pre(player)));
		serverPlayer.setGameMode(GameType.SPECTATOR);
		assertFalse(MinecraftForge.EVENT_BUS.post(new RenderPlayerEvent.Pre(player)));
	}

	/**
	 * On the Everbright's ground (at x -7001, z 0 in the test world), a snowstorm builds while the
	 * server's level rains, and dies down under a block the server places.
	 */
	@Test
	void snowstormBuildsInRainAndEasesUnderCover()
	{
		ServerLevel everbright = TestGame.server().m_129880_(SkiesDimensions.everbrightKey());
		FMLLauncher.logIn(TestGame.server(), "snowstorm").m_8999_(everbright, -7000.5D, 67.0D, 0.5D, 0.0F, 0.0F);
		// This is ten blocks above the player; the block placed here later is the cover.
		BlockPos cover = mc.f_91074_.m_142538_().m_6630_(10);
		everbright.setRainLevel(1.0F);
		try
		{
			// Each client tick runs the mod's tick once, at its end: open to the sky the storm
			// builds by one a tick, up to the cap of 200.
			for (int i = 0; i < 210; i++)
				tick();
			assertEquals(200.0F, tick());
			// Under cover it dies down, and once the cover is gone it builds again.
			everbright.m_46597_(cover, Blocks.f_50069_.m_49966_());
			// One tick under cover takes it from 200 to 199.
			assertEquals(199.0F, tick());
			everbright.m_46597_(cover, Blocks.f_50016_.m_49966_());
			// The first tick after the cover is gone builds by one, back to the cap.
			assertEquals(200.0F, tick());
		}
		finally
		{
			// The server is shared with the other tests, so its rain is stopped even when an
			// assert fails.
			everbright.setRainLevel(0.0F);
		}
	}

	/**
	 * Rain set by the weather command in the overworld comes to the Everbright with the server's
	 * weather cycle, and a snowstorm builds on the client; when its time is out the rain eases off.
	 */
	@Test
	void aSnowstormBuildsInTheRainOfTheWeatherCycle()
	{
		MinecraftServer server = TestGame.server();
		ServerLevel everbright = server.m_129880_(SkiesDimensions.everbrightKey());
		FMLLauncher.logIn(server, "weather_cycle").m_8999_(everbright, -7000.5D, 67.0D, 0.5D, 0.0F, 0.0F);
		// The strength is a static field that earlier tests may leave as high as 200. Starting it
		// at 2 means the check below only passes if the storm built during this test.
		SkiesClientEvents.snowstormStrength = 2.0F;
		// The rain is set on the overworld, not the Everbright, with forty ticks to run, as many
		// as the loop below. The Everbright gets it only through the server's weather cycle.
		server.m_129880_(Level.f_46428_).setWeatherParameters(0, 40, true, false);
		try
		{
			for (int i = 0; i < 40; i++)
			{
				server.tick();
				tick();
			}
			assertTrue(mc.f_91073_.m_46471_());
			assertTrue(SkiesClientEvents.snowstormStrength > 15.0F);
		}
		finally
		{
			// Clear weather is set back and forty server ticks run, so the client's level has
			// eased off before the check after this block.
			server.m_129880_(Level.f_46428_).setWeatherParameters(0, 0, false, false);
			for (int i = 0; i < 40; i++)
				server.tick();
		}
		assertEquals(0.0F, mc.f_91073_.f_46438_);
	}

	/**
	 * Over the Everdawn's crystal dunes (at x -7744, z -5952 in the test world), the client knows
	 * its biome from the server's chunks, and a sandstorm builds while the server's level rains.
	 */
	@Test
	void sandstormBuildsInTheServersRainOverCrystalDunes()
	{
		ServerLevel everdawn = TestGame.server().m_129880_(SkiesDimensions.everdawnKey());
		FMLLauncher.logIn(TestGame.server(), "sandstorm").m_8999_(everdawn, -7743.5D, 80.0D, -5951.5D, 0.0F, 0.0F);
		ClientLevel level = mc.f_91073_;
		BlockPos pos = mc.f_91074_.m_142538_();
		assertEquals(SkiesBiomes.CRYSTAL_DUNES.getKey(), BiomeUtil.getKeyFromBiome(level, level.m_46857_(pos)));
		everdawn.setRainLevel(1.0F);
		try
		{
			// No tick runs after the rain is set, yet the client's level already reports it.
			assertTrue(level.m_46471_());
			// Open to the sky the storm builds by one a client tick, up to the cap of 200.
			for (int i = 0; i < 210; i++)
				mc.tick();
			assertEquals(200.0F, SkiesClientEvents.sandstormStrength);
		}
		finally
		{
			everdawn.setRainLevel(0.0F);
		}
		// Once the server's rain is set back to nothing, the client's level no longer reports it.
		assertFalse(level.m_46471_());
	}
}
