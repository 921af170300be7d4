/*
 * Drives the mod's screens on the client against the test server. Each test logs a player in
 * through FMLLauncher, then opens a screen either directly with mc.m_91152_ or by using a placed
 * block through TestGame.use. It then clicks widgets and checks the server-side state those clicks
 * change. The buttons and click helpers act on whatever screen sits in mc.f_91080_, so they only
 * work after a screen has opened. Blocks go at distinct x positions near z 7600: 1602 to 1616,
 * 1620 and 1624.
 */
package com.zalrovia.blue_skies.client.gui.screen;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import org.junit.jupiter.api.Test;
import org.lwjgl.glfw.GLFW;

import com.zalrovia.blue_skies.BlueSkies;
import com.zalrovia.blue_skies.TestGame;
import com.zalrovia.blue_skies.capability.SkiesPlayer;
import com.zalrovia.blue_skies.capability.util.ISkiesPlayer;
import com.zalrovia.blue_skies.client.gui.menu.SummoningTableMenu;
import com.zalrovia.blue_skies.entities.passive.ReindeerEntity;
import com.zalrovia.blue_skies.items.tools.weapons.SummoningTomeItem;
import com.zalrovia.blue_skies.network.PacketHandler;
import com.zalrovia.blue_skies.network.c_to_s.OpenInventoryPacket;
import com.zalrovia.blue_skies.registries.SkiesBlocks;
import com.zalrovia.blue_skies.registries.SkiesEntityTypes;
import com.zalrovia.blue_skies.registries.SkiesItems;
import com.zalrovia.supporter.SupporterService;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.screens.inventory.CraftingScreen;
import net.minecraft.client.gui.screens.inventory.MenuAccess;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraftforge.fml.loading.FMLLauncher;

class SkiesScreensTest
{
	/**
	 * One client instance, fetched once when the class loads and shared by every test; the helpers
	 * below read and drive its f_91080_ screen.
	 */
	private static final Minecraft mc = Minecraft.m_91087_();

	private static ServerLevel level()
	{
		// Fetched again on each call from TestGame.server() with the key Level.f_46428_; the tests
		// place their blocks and entities in this level.
		return TestGame.server().m_129880_(Level.f_46428_);
	}

	private static List<Button> buttons()
	{
		// Keeps only the Button children, in the order m_6702_ lists them; the tests pick buttons
		// by index, so they rely on that order.
		return mc.f_91080_.m_6702_().stream().filter(Button.class::isInstance).map(Button.class::cast).collect(Collectors.toList());
	}

	private static void click(Button button)
	{
		// Presses mouse button 0 one pixel inside the button's corner at f_93620_, f_93621_. It
		// goes through the screen's m_6375_, so the screen decides which widget gets the press.
		mc.f_91080_.m_6375_(button.f_93620_ + 1, button.f_93621_ + 1, 0);
	}

	@Test
	void perksScreenSendsPetChoicesOnlyForRankedPlayers()
	{
		// The server player's capability, read later to see what the perks screen sent; the client
		// player below is used only for its id when the rank is set.
		ISkiesPlayer server = SkiesPlayer.get(FMLLauncher.logIn(TestGame.server(), "perks"));
		LocalPlayer player = mc.f_91074_;
		// Without a rank the pet buttons stay closed and nothing reaches the server.
		mc.m_91152_(new PerksScreen());
		List<Button> buttons = buttons();
		// For an unranked player, all four of the first buttons report f_93623_ false, which is
		// the closed state.
		assertTrue(buttons.subList(0, 4).stream().noneMatch(b -> b.f_93623_));
		click(buttons.get(2));
		// Clicking the closed enable button, index 2, must leave the server's pet off.
		assertFalse(server.isSupporterPetEnabled());

		// Ranks the client player's id. The finally block puts it back to NONE, so later tests see
		// an unranked player even if an assertion fails here.
		BlueSkies.ML_SUPPORTER.setRank(player.m_142081_(), SupporterService.Rank.SUPPORTER);
		try
		{
			// A new screen instance is opened after the rank change, and the button list is read
			// again from it.
			mc.m_91152_(new PerksScreen());
			buttons = buttons();
			// The type cycles 0, 1, 2; enabling sends it and leaves only disable open.
			click(buttons.get(0));
			click(buttons.get(0));
			// Button 1 is pressed before enabling; afterwards the server reports the pet as
			// audible, along with type 2 from the two presses on button 0.
			click(buttons.get(1));
			click(buttons.get(2));
			assertTrue(server.isSupporterPetEnabled());
			assertEquals(2, server.getSupporterPetID());
			assertTrue(server.isSupporterPetAudible());
			// After enabling, button 2 reports f_93623_ false, so a second enable cannot be
			// pressed; button 3 then turns the pet off.
			assertFalse(buttons.get(2).f_93623_);
			click(buttons.get(3));
			assertFalse(server.isSupporterPetEnabled());
		}
		finally
		{
			BlueSkies.ML_SUPPORTER.setRank(player.m_142081_(), SupporterService.Rank.NONE);
		}
	}

	@Test
	void eachMenuOpensItsScreenOnTheClient()
	{
		ServerPlayer serverPlayer = FMLLauncher.logIn(TestGame.server(), "screens");
		LocalPlayer player = mc.f_91074_;
		// Map.of has no fixed iteration order, so the stations may be visited in any order; each
		// one gets its own x, which makes the order irrelevant.
		Map<Block, Class<?>> stations = Map.of(SkiesBlocks.alchemy_table, AlchemyTableScreen.class, SkiesBlocks.tool_box, ToolboxScreen.class, SkiesBlocks.food_prep_table, FoodPrepScreen.class, SkiesBlocks.summoning_table, SummoningTableScreen.class, SkiesBlocks.bag_of_spoils, BagOfSpoilsScreen.class, SkiesBlocks.horizonite_forge, HorizoniteForgeScreen.class, SkiesBlocks.snowcap_oven, SnowcapOvenScreen.class, SkiesBlocks.lunar_crafting_table, CraftingScreen.class);
		int x = 1600;
		for (Map.Entry<Block, Class<?>> station : stations.entrySet())
		{
			// x grows by 2 before each use, so the eight stations sit at x 1602, 1604, up to 1616,
			// with one empty block between them.
			BlockPos pos = new BlockPos(x += 2, 70, 7600);
			level().m_46597_(pos, station.getKey().m_49966_());
			// Puts the player at the block's x centre, one and a half blocks along z from it,
			// before the block is used.
			serverPlayer.m_6021_(pos.m_123341_() + 0.5D, 70.0D, 7601.5D);
			TestGame.use(level(), pos, serverPlayer);
			assertInstanceOf(station.getValue(), mc.f_91080_);
			// The screen must wrap the exact menu the client player holds in f_36096_, and that
			// menu's f_38840_ must equal the server menu's.
			assertSame(player.f_36096_, ((MenuAccess<?>) mc.f_91080_).m_6262_());
			assertEquals(serverPlayer.f_36096_.f_38840_, player.f_36096_.f_38840_);
		}

		// The arcs tab and a ridden mount's inventory key open theirs through packets; the client
		// knows the mount by the id its spawn packet gave its copy.
		PacketHandler.sendToServer(new OpenInventoryPacket.Arcs());
		// Checked straight after sending, so in this harness the request and the reply that opens
		// the screen complete before sendToServer returns.
		assertInstanceOf(ArcsScreen.class, mc.f_91080_);
		ReindeerEntity reindeer = SkiesEntityTypes.REINDEER.m_20615_(level());
		reindeer.m_6034_(serverPlayer.m_20185_(), 70.0D, 7601.5D);
		level().m_7967_(reindeer);
		// The player mounts the new reindeer, since the Mount packet opens the inventory of the
		// entity the player is riding.
		serverPlayer.m_7998_(reindeer, true);
		PacketHandler.sendToServer(new OpenInventoryPacket.Mount());
		// An identity check against the client level's entity with the reindeer's id; the screen
		// must hold the client copy, not the server object.
		assertSame(mc.f_91073_.m_6815_(reindeer.m_142049_()), ((MountInventoryScreen) mc.f_91080_).m_6262_().mount);
	}

	@Test
	void summoningTableButtonsFollowItsSlotsAndChangeTheTome()
	{
		ServerPlayer serverPlayer = FMLLauncher.logIn(TestGame.server(), "table_summoner");
		BlockPos pos = new BlockPos(1620, 70, 7600);
		level().m_46597_(pos, SkiesBlocks.summoning_table.m_49966_());
		serverPlayer.m_6021_(1620.5D, 70.0D, 7601.5D);
		TestGame.use(level(), pos, serverPlayer);
		// The server-side menu; the test fills its slots directly rather than through the client.
		SummoningTableMenu serverMenu = (SummoningTableMenu) serverPlayer.f_36096_;
		// Read once before any tick and reused below, so the same Button objects must stay on the
		// screen across ticks.
		List<Button> buttons = buttons();
		// Both wait for a tome and souls; once the server's tick has sent them, the client's tick
		// opens only the other mode's button.
		mc.tick();
		assertTrue(buttons.stream().noneMatch(b -> b.f_93623_));
		serverMenu.m_38853_(0).m_5852_(new ItemStack(SkiesItems.summoning_tome));
		// Two fragments, so that the one soul the golem change costs leaves a count of 1.
		serverMenu.m_38853_(1).m_5852_(new ItemStack(SkiesItems.soul_fragment, 2));
		TestGame.server().tick();
		mc.tick();
		assertFalse(buttons.get(0).f_93623_);
		// Index 1 is the golem button; a plain tome is not yet in golem mode, so only that button
		// opens.
		assertTrue(buttons.get(1).f_93623_);

		// The golem button asks the server's table to turn its tome, which costs a soul.
		click(buttons.get(1));
		// The server's tome now passes canSummonGolems, and the soul stack has gone from 2 to 1.
		assertTrue(SummoningTomeItem.canSummonGolems(serverMenu.m_38853_(0).m_7993_()));
		assertEquals(1, serverMenu.m_38853_(1).m_7993_().m_41613_());
	}

	@Test
	void escapeOnTheSummoningTableHandsItsTomeBackAsDoesOpeningItAgain()
	{
		ServerPlayer serverPlayer = FMLLauncher.logIn(TestGame.server(), "table_leaver");
		BlockPos pos = new BlockPos(1624, 70, 7600);
		level().m_46597_(pos, SkiesBlocks.summoning_table.m_49966_());
		serverPlayer.m_6021_(1624.5D, 70.0D, 7601.5D);
		TestGame.use(level(), pos, serverPlayer);
		// Carried on the cursor when Escape closes the table, the tome goes back to the inventory.
		serverPlayer.f_36096_.m_38853_(0).m_5852_(new ItemStack(SkiesItems.summoning_tome));
		// Lifts the tome from slot 0, so it is held on the cursor rather than in the table when
		// Escape arrives.
		serverPlayer.f_36096_.clicked(0, serverPlayer);
		// Escape goes through the client screen. The checks after it cover both sides: the client
		// screen field is cleared, and the server player is back on its inventoryMenu.
		mc.f_91080_.m_7933_(GLFW.GLFW_KEY_ESCAPE, 0, 0);
		assertNull(mc.f_91080_);
		assertSame(serverPlayer.inventoryMenu, serverPlayer.f_36096_);
		assertSame(SkiesItems.summoning_tome, serverPlayer.m_150109_().m_8020_(0).m_41720_());

		// Opened again over an open table, the open one closes first.
		TestGame.use(level(), pos, serverPlayer);
		serverPlayer.f_36096_.m_38853_(1).m_5852_(new ItemStack(SkiesItems.soul_fragment));
		// The table is used again without closing. The fragment must come back to inventory slot
		// 1, because slot 0 already holds the returned tome.
		TestGame.use(level(), pos, serverPlayer);
		assertSame(SkiesItems.soul_fragment, serverPlayer.m_150109_().m_8020_(1).m_41720_());
	}
}
