/*
 * Drives PacketHandler end to end in the shared test game. One test sends client-to-server packets
 * and reads their effect on the server player's data, on an open summoning table menu and on a
 * tome in it. The other sends server-to-client packets and reads the local client's data copy, its
 * mouse stack and a client-side entity position. Each test logs named players into the TestGame
 * server first. Every assertion runs directly after a send, so the checks only pass if each packet
 * has been handled by the time the send call returns.
 */
package com.zalrovia.blue_skies.network;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.zalrovia.blue_skies.TestGame;
import com.zalrovia.blue_skies.capability.SkiesPlayer;
import com.zalrovia.blue_skies.capability.util.ISkiesPlayer;
import com.zalrovia.blue_skies.client.gui.menu.SummoningTableMenu;
import com.zalrovia.blue_skies.entities.hostile.boss.SummonerEntity;
import com.zalrovia.blue_skies.entities.util.SkiesDungeonType;
import com.zalrovia.blue_skies.items.tools.weapons.SummoningTomeItem;
import com.zalrovia.blue_skies.network.c_to_s.ChangeTomePacket;
import com.zalrovia.blue_skies.network.c_to_s.GetClientMotionPacket;
import com.zalrovia.blue_skies.network.c_to_s.OpenInventoryPacket;
import com.zalrovia.blue_skies.network.c_to_s.OpenedLorePacket;
import com.zalrovia.blue_skies.network.c_to_s.SpawnSupporterPetPacket;
import com.zalrovia.blue_skies.network.s_to_c.BossTypePacket;
import com.zalrovia.blue_skies.network.s_to_c.DungeonMusicPacket;
import com.zalrovia.blue_skies.network.s_to_c.IllagerTeleportPacket;
import com.zalrovia.blue_skies.network.s_to_c.SetInvisiblePacket;
import com.zalrovia.blue_skies.network.s_to_c.SetMouseStackPacket;
import com.zalrovia.blue_skies.registries.SkiesBlocks;
import com.zalrovia.blue_skies.registries.SkiesDimensions;
import com.zalrovia.blue_skies.registries.SkiesEntityTypes;
import com.zalrovia.blue_skies.registries.SkiesItems;

import net.minecraft.client.Minecraft;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.fml.loading.FMLLauncher;

import org.junit.jupiter.api.Test;

class PacketHandlerTest
{
	@Test
	void clientPacketsChangeTheServerPlayer()
	{
		ServerPlayer player = FMLLauncher.logIn(TestGame.server(), "net_c2s");
		ISkiesPlayer skiesPlayer = SkiesPlayer.get(player);

		// The two doubles become x and z of the saved motion, with y fixed at 0, so (0.25, -0.5)
		// is read back as the vector (0.25, 0, -0.5).
		PacketHandler.sendToServer(new GetClientMotionPacket(0.25D, -0.5D));
		assertEquals(new Vec3(0.25D, 0.0D, -0.5D), skiesPlayer.getSavedClientMotion());
		PacketHandler.sendToServer(new OpenedLorePacket());
		assertTrue(skiesPlayer.hasOpenedBlueLore());
		// The arguments are read back as pet id 2, the name and style id 5; both flags are true,
		// so one combined assertion covers enabled and audible together.
		PacketHandler.sendToServer(new SpawnSupporterPetPacket((byte) 2, true, true, "Sir Fluff", (byte) 5));
		assertEquals(2, skiesPlayer.getSupporterPetID());
		assertTrue(skiesPlayer.isSupporterPetEnabled() && skiesPlayer.isSupporterPetAudible());
		assertEquals("Sir Fluff", skiesPlayer.getSupporterPetName());
		assertEquals(5, skiesPlayer.getSupporterStyleID());
		// A pet name is read back with at most 16 letters.
		assertThrows(RuntimeException.class, () -> PacketHandler.sendToServer(new SpawnSupporterPetPacket((byte) 1, true, true, "Sir Fluff the Third", (byte) 0)));

		// The tome changes once for one soul fragment, only in the menu the client names.
		ServerLevel level = TestGame.server().m_129880_(Level.f_46428_);
		// The table is placed at a fixed spot, and the player is moved to a block and a half south
		// of it before using it; the cast of the player's open menu below holds only if that use
		// opened a summoning table menu.
		BlockPos pos = new BlockPos(1640, 70, 7600);
		level.m_46597_(pos, SkiesBlocks.summoning_table.m_49966_());
		player.m_6021_(1640.5D, 70.0D, 7601.5D);
		TestGame.use(level, pos, player);
		SummoningTableMenu table = (SummoningTableMenu) player.f_36096_;
		ItemStack tome = new ItemStack(SkiesItems.summoning_tome);
		// Slot 0 takes the tome and slot 1 takes three soul fragments; the fragment count is what
		// shows whether a change was paid for.
		table.m_38853_(0).m_5852_(tome);
		table.m_38853_(1).m_5852_(new ItemStack(SkiesItems.soul_fragment, 3));
		// The id one above the open menu's id names no open menu, so the tome is left unable to
		// summon golems.
		PacketHandler.sendToServer(new ChangeTomePacket(table.f_38840_ + 1, true));
		assertFalse(SummoningTomeItem.canSummonGolems(tome));
		PacketHandler.sendToServer(new ChangeTomePacket(table.f_38840_, true));
		PacketHandler.sendToServer(new ChangeTomePacket(table.f_38840_, true));
		assertTrue(SummoningTomeItem.canSummonGolems(tome));
		// Three fragments went in and two identical requests were sent, yet 3 - 1 = 2 remain, so
		// the repeat cost nothing.
		assertEquals(2, table.m_38853_(1).m_7993_().m_41613_());

		// Switching inventories keeps the stack on the mouse, on the server and on the client.
		LocalPlayer client = Minecraft.m_91087_().f_91074_;
		// Both inventory packets go through the same checks, so the vanilla and the Arcs screens
		// must each carry the mouse stack across.
		for (Object packet : new Object[] { new OpenInventoryPacket.Vanilla(), new OpenInventoryPacket.Arcs() })
		{
			// The two-key mouse stack and the dawn progression of 2 are set again on each pass, so
			// the second packet is not judged on what the first left behind.
			player.f_36096_.m_142503_(new ItemStack(SkiesItems.nature_key, 2));
			skiesPlayer.setDawnProgression((byte) 2);
			PacketHandler.sendToServer(packet);
			assertEquals(2, player.f_36096_.m_142621_().m_41613_());
			// These read the local player's own container and data copy, so they pass only if the
			// switch also sent the stack and the progression to the client.
			assertSame(SkiesItems.nature_key, client.f_36096_.m_142621_().m_41720_());
			assertEquals(2, client.f_36096_.m_142621_().m_41613_());
			assertEquals(2, SkiesPlayer.get(client).getDawnProgression());
		}
	}

	@Test
	void serverPacketsChangeTheClient()
	{
		// Two players are logged in so that a packet addressed to the other one can be shown not
		// to reach the local client, which the assertions expect to be playing the player logged
		// in last.
		ServerPlayer other = FMLLauncher.logIn(TestGame.server(), "net_s2c_other");
		ServerPlayer player = FMLLauncher.logIn(TestGame.server(), "net_s2c");
		LocalPlayer client = Minecraft.m_91087_().f_91074_;
		ISkiesPlayer clientCopy = SkiesPlayer.get(client);

		// A packet reaches this client only when it is for the player it plays.
		PacketHandler.sendToClient(new BossTypePacket((byte) SkiesDungeonType.POISON.getId()), player);
		assertSame(SkiesDungeonType.POISON, clientCopy.getBossType());
		// The NATURE boss type addressed to the other player must leave POISON in the local copy.
		PacketHandler.sendToClient(new BossTypePacket((byte) SkiesDungeonType.NATURE.getId()), other);
		assertSame(SkiesDungeonType.POISON, clientCopy.getBossType());
		PacketHandler.sendToClient(new DungeonMusicPacket((byte) SkiesDungeonType.NATURE.getId()), player);
		// The music id is read back as a dungeon type, compared by identity with NATURE.
		assertSame(SkiesDungeonType.NATURE, clientCopy.getDungeonMusicId());

		// Mode 0 hides the player the UUID names, mode 1 sets its dusk invisibility; only clients
		// in the level's dimension hear of it.
		PacketHandler.sendToAllClients(new SetInvisiblePacket(true, (byte) 0, player.m_142081_()), TestGame.server().m_129880_(SkiesDimensions.everbrightKey()));
		// The first send goes to the Everbright level, and the client must stay visible; the same
		// packet sent to the player's own level then hides it.
		assertFalse(client.m_20145_());
		PacketHandler.sendToAllClients(new SetInvisiblePacket(true, (byte) 0, player.m_142081_()), player.f_19853_);
		assertTrue(client.m_20145_());
		// Mode 0 hides the player but leaves the full dusk invisibility flag unset, so only the
		// mode 1 packet after it can set the flag.
		assertFalse(clientCopy.hasFullDuskInvis());
		PacketHandler.sendToAllClients(new SetInvisiblePacket(true, (byte) 1, player.m_142081_()), player.f_19853_);
		assertTrue(clientCopy.hasFullDuskInvis());

		// Three poison keys sent as the mouse stack must arrive on the client's container with
		// both item and count intact.
		PacketHandler.sendToClient(new SetMouseStackPacket(new ItemStack(SkiesItems.poison_key, 3)), player);
		assertSame(SkiesItems.poison_key, client.f_36096_.m_142621_().m_41720_());
		assertEquals(3, client.f_36096_.m_142621_().m_41613_());

		// The client knows a boss the server adds beside the player by the id its spawn packet gave
		// its copy.
		SummonerEntity boss = SkiesEntityTypes.SUMMONER.m_20615_(player.f_19853_);
		player.f_19853_.m_7967_(boss);
		PacketHandler.sendToClient(new IllagerTeleportPacket(boss.m_142049_(), new BlockPos(12, 70, -40)), player);
		// The client entity ends at exactly 12, 70, -40: the block position's coordinates are used
		// as they are, with no half-block offset.
		assertEquals(new Vec3(12.0D, 70.0D, -40.0D), Minecraft.m_91087_().f_91073_.m_6815_(boss.m_142049_()).m_20182_());
		// The boss is removed so it does not stay behind in the shared level.
		boss.m_146870_();
	}
}
