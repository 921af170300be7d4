/*
 * Checks the per-player capability that SkiesPlayer.get returns: progression bytes, supporter pet
 * and style settings, lore and dusk flags, nature health and the arc inventory. Each test logs in
 * a player on the shared TestGame server and changes the server-side copy. It then reads the data
 * back through SkiesPlayer.get on the client's player, on the same name logged in again, or on the
 * player a respawn makes. The cases are syncing to the client, keeping data across log-out,
 * dropping arcs on death unless keepInventory is set, and copying data to a cloned player.
 */
package com.zalrovia.blue_skies.capability;

import static com.zalrovia.blue_skies.entities.SkyTestLevel.hurt;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.zalrovia.blue_skies.TestGame;
import com.zalrovia.blue_skies.capability.util.ISkiesPlayer;
import com.zalrovia.blue_skies.registries.SkiesItems;
import com.mojang.authlib.GameProfile;

import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.enchantment.Enchantments;
import net.minecraft.world.level.GameRules;
import net.minecraft.world.level.Level;
import net.minecraftforge.common.util.FakePlayer;
import net.minecraftforge.fml.loading.FMLLauncher;

import org.junit.jupiter.api.Test;

class SkiesPlayerTest
{
	private static ServerLevel overworld()
	{
		return TestGame.server().m_129880_(Level.f_46428_);
	}

	@Test
	void attachesOnLogInAndSyncsToTheClientCopy()
	{
		ServerPlayer player = FMLLauncher.logIn(TestGame.server(), "cap_sync");
		// The client's own player, whose capability is the copy the server syncs to.
		LocalPlayer client = Minecraft.m_91087_().f_91074_;
		ISkiesPlayer server = SkiesPlayer.get(player);
		// The capability keeps the player it was attached to.
		assertSame(player, server.getPlayer());

		server.setBrightProgression((byte) 2);
		server.setSupporterPetName("Biscuit");
		server.getArcInventory().m_6836_(0, new ItemStack(SkiesItems.nature_arc));
		// One sync call sends all three values set above; the next reads come from the client
		// player's capability.
		server.syncDataToClient();
		ISkiesPlayer copy = SkiesPlayer.get(client);
		assertEquals(2, copy.getBrightProgression());
		assertEquals("Biscuit", copy.getSupporterPetName());
		assertSame(SkiesItems.nature_arc, copy.getArcInventory().m_8020_(0).m_41720_());

		// These setters send their own packets; the client clamps the nature health as the server does.
		server.setUsedBlueLore(true);
		assertTrue(copy.hasUsedBlueLore());
		server.setNatureHealth(25.0F);
		// 25 comes back as 20, the top of the clamp, and NaN comes back as 0.
		assertEquals(20.0F, copy.getNatureHealth());
		server.setNatureHealth(Float.NaN);
		assertEquals(0.0F, copy.getNatureHealth());

		// Fake players have the capability attached but are never answered for.
		assertNull(SkiesPlayer.get(new FakePlayer(overworld(), new GameProfile(null, "cap_fake"))));
	}

	@Test
	void aPlayerWhoComesBackHasItsDataAndArcsAgain()
	{
		MinecraftServer server = TestGame.server();
		ServerPlayer first = FMLLauncher.logIn(server, "cap_save");
		// The speed before any arc, so the reload can be checked against 1.1 times it.
		double speed = first.m_21133_(Attributes.f_22279_);
		ISkiesPlayer saved = SkiesPlayer.get(first);
		saved.setBrightProgression((byte) 3);
		saved.setDawnProgression((byte) 1);
		saved.setSupporterPetID((byte) 4);
		saved.setSupporterPetEnabled(true);
		saved.setSupporterStyleID((byte) 9);
		saved.setOpenedBlueLore(true);
		saved.setFullDuskInvis(true);
		saved.setNatureHealth(7.5F);
		saved.setSupporterPetName("Pip");
		saved.getArcInventory().m_6836_(0, new ItemStack(SkiesItems.ethereal_arc));
		FMLLauncher.logOut(server, first);
		assertFalse(overworld().m_6907_().contains(first));

		// The same name logs in as a new player, so these values can only come from what the
		// log-out kept.
		ServerPlayer again = FMLLauncher.logIn(server, "cap_save");
		ISkiesPlayer loaded = SkiesPlayer.get(again);
		assertEquals(3, loaded.getBrightProgression());
		assertEquals(1, loaded.getDawnProgression());
		assertEquals(4, loaded.getSupporterPetID());
		assertTrue(loaded.isSupporterPetEnabled());
		// Never set above, so it must load as false.
		assertFalse(loaded.isSupporterPetAudible());
		assertEquals(9, loaded.getSupporterStyleID());
		assertTrue(loaded.hasOpenedBlueLore());
		assertTrue(loaded.hasFullDuskInvis());
		assertEquals(7.5F, loaded.getNatureHealth());
		assertEquals("Pip", loaded.getSupporterPetName());
		assertSame(SkiesItems.ethereal_arc, loaded.getArcInventory().m_8020_(0).m_41720_());
		// Joining its level put the arc's speed boost on again.
		assertEquals(speed * 1.1D, again.m_21133_(Attributes.f_22279_), 1.0E-6D);
	}

	@Test
	void deathDropsTheArcsWithoutKeepInventory()
	{
		ServerPlayer player = FMLLauncher.logIn(TestGame.server(), "cap_death");
		LocalPlayer client = Minecraft.m_91087_().f_91074_;
		// The player is moved far out, so dropped items can be counted without other tests' items
		// nearby.
		player.m_6034_(5000.5D, 90.0D, 5000.5D);
		SkiesPlayer.get(player).getArcInventory().m_6836_(2, new ItemStack(SkiesItems.life_arc));
		// The client is synced with the arc first, so its emptying below shows that death syncs
		// too.
		SkiesPlayer.get(player).syncDataToClient();
		hurt(player, DamageSource.f_19317_, 100.0F);

		assertTrue(SkiesPlayer.get(player).getArcInventory().m_7983_());
		assertTrue(SkiesPlayer.get(client).getArcInventory().m_7983_());
		// Every item entity within 2 blocks of the player's box is taken, so the list must be
		// exactly the one life arc.
		List<ItemEntity> dropped = player.f_19853_.m_6443_(ItemEntity.class, player.m_142469_().m_82400_(2.0D), item -> true);
		assertEquals(List.of(SkiesItems.life_arc), dropped.stream().map(item -> item.m_32055_().m_41720_()).toList());

		// An arc with the curse of vanishing is gone rather than dropped.
		ItemStack cursed = new ItemStack(SkiesItems.dusk_arc);
		cursed.m_41663_(Enchantments.VANISHING_CURSE, 1);
		SkiesPlayer.get(player).getArcInventory().m_6836_(1, cursed);
		hurt(player, DamageSource.f_19317_, 100.0F);
		assertTrue(SkiesPlayer.get(player).getArcInventory().m_7983_());
		// Still one item: the earlier life arc, with no dusk arc beside it.
		assertEquals(1, player.f_19853_.m_6443_(ItemEntity.class, player.m_142469_().m_82400_(2.0D), item -> true).size());

		// With keepInventory set, the arcs stay through death.
		GameRules.BooleanValue keepInventory = player.f_19853_.m_46469_().getRule(GameRules.f_46133_);
		keepInventory.set(true, TestGame.server());
		// finally turns keepInventory off again even if an assertion fails, so later tests on the
		// shared server see arcs drop.
		try
		{
			SkiesPlayer.get(player).getArcInventory().m_6836_(2, new ItemStack(SkiesItems.life_arc));
			hurt(player, DamageSource.f_19317_, 100.0F);
			assertSame(SkiesItems.life_arc, SkiesPlayer.get(player).getArcInventory().m_8020_(2).m_41720_());
		}
		finally
		{
			keepInventory.set(false, TestGame.server());
		}
	}

	@Test
	void cloneCopiesTheDataAndRespawnSyncsIt()
	{
		MinecraftServer server = TestGame.server();
		// Both rounds use the same name: first the trip back from the End, then a death.
		for (boolean death : new boolean[] { false, true })
		{
			ServerPlayer original = FMLLauncher.logIn(server, "cap_clone");
			ISkiesPlayer old = SkiesPlayer.get(original);
			old.setDawnProgression((byte) 3);
			old.getArcInventory().m_6836_(1, new ItemStack(SkiesItems.dusk_arc));
			// After death, or back from the End with all it had.
			ServerPlayer clone = server.m_6846_().respawn(original, !death);

			ISkiesPlayer copy = SkiesPlayer.get(clone);
			// The progression is copied in both cases, unlike the arcs.
			assertEquals(3, copy.getDawnProgression());
			// keepInventory is off: the arcs go only through death.
			assertEquals(death, copy.getArcInventory().m_8020_(1).m_41619_());
			// The client's new player, as the respawn made it, was sent the copy.
			ISkiesPlayer clientCopy = SkiesPlayer.get(Minecraft.m_91087_().f_91074_);
			assertEquals(3, clientCopy.getDawnProgression());
			assertEquals(death, clientCopy.getArcInventory().m_8020_(1).m_41619_());
			// Once the clone holds the data, the old player's capability is no longer present.
			assertFalse(original.getCapability(SkiesPlayer.INSTANCE).isPresent());
		}
	}
}
