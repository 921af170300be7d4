package com.zalrovia.blue_skies.items.arcs;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.zalrovia.blue_skies.TestGame;
import com.zalrovia.blue_skies.capability.ArcInventory;
import com.zalrovia.blue_skies.capability.SkiesPlayer;
import com.zalrovia.blue_skies.registries.SkiesItems;

import net.minecraft.client.Minecraft;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.fml.loading.FMLLauncher;

import org.junit.jupiter.api.Test;

/**
 * Arcs as a player puts them on, and the levels and abilities they then give.
 */
class ArcsTest
{
	@Test
	void arcsAreWornOnceAndRaisedByTheRunicArc()
	{
		ServerPlayer player = FMLLauncher.logIn(TestGame.server(), "arc_user");
		ArcInventory arcs = SkiesPlayer.get(player).getArcInventory();
		ItemStack life = new ItemStack(SkiesItems.life_arc);
		((IArcItem) SkiesItems.life_arc).setLevel(life, 1);
		player.m_21008_(InteractionHand.MAIN_HAND, life);
		// Putting the arc on takes it out of the hand into the arc inventory.
		assertEquals(InteractionResult.SUCCESS, SkiesItems.life_arc.m_7203_(player.f_19853_, player, InteractionHand.MAIN_HAND).m_19089_());
		assertTrue(player.m_21205_().m_41619_());
		ItemStack worn = arcs.m_8020_(0);
		assertSame(SkiesItems.life_arc, worn.m_41720_());
		player.m_21008_(InteractionHand.MAIN_HAND, new ItemStack(SkiesItems.life_arc));
		// A second life arc is refused while one is worn.
		assertEquals(InteractionResult.FAIL, SkiesItems.life_arc.m_7203_(player.f_19853_, player, InteractionHand.MAIN_HAND).m_19089_());

		// The runic arc raises the others a level, up to their last.
		IArcItem arc = (IArcItem) SkiesItems.life_arc;
		assertEquals(1, arc.getFunctionalLevel(worn, player));
		arcs.m_6836_(1, new ItemStack(SkiesItems.runic_arc));
		assertEquals(2, arc.getFunctionalLevel(worn, player));
		// Setting level 9 is held at the arc's last level, 2; only the runic arc lifts it to 3.
		arc.setLevel(worn, 9);
		assertEquals(2, arc.getLevel(worn));
		assertEquals(3, arc.getFunctionalLevel(worn, player));
		// A copy is not the worn stack, so the runic arc does not raise it.
		assertEquals(2, arc.getFunctionalLevel(worn.m_41777_(), player));

		// Worn at level three, the life arc halves what hurts a burning player at twelve health or
		// less.
		player.m_21153_(12.0F);
		player.m_7311_(20);
		player.m_6469_(DamageSource.f_19315_, 6.0F);
		// 12 health is within the limit, so the blow of 6 is halved: 12 - 3 = 9.
		assertEquals(9.0F, player.m_21223_());
		player.m_21153_(13.0F);
		player.f_19802_ = 0;
		player.m_6469_(DamageSource.f_19315_, 6.0F);
		// Above twelve the blow lands whole: 13 - 6 = 7.
		assertEquals(7.0F, player.m_21223_());
		// The fire burns down in the player's ticks, hurting a point (halved) a second; once it is
		// out, nothing is halved.
		player.f_19802_ = 0;
		player.m_8119_();
		// At 7 health the first point of fire is halved: 7 - 0.5 = 6.5.
		assertEquals(6.5F, player.m_21223_());
		for (int i = 0; i < 19; i++)
			player.m_8119_();
		assertEquals(0, player.m_20094_());
		player.f_19802_ = 0;
		player.m_6469_(DamageSource.f_19315_, 6.0F);
		// With the fire out the blow is whole: 6.5 - 6 = 0.5.
		assertEquals(0.5F, player.m_21223_());
	}

	/**
	 * Worn, the dusk arc hides a sneaking player who is not sprinting, on the server and on the
	 * player's client, at the next server tick.
	 */
	@Test
	void duskArcHidesASneakingPlayerWhoIsNotSprinting()
	{
		ServerPlayer player = FMLLauncher.logIn(TestGame.server(), "dusk_user");
		LocalPlayer client = Minecraft.m_91087_().f_91074_;
		player.m_21008_(InteractionHand.MAIN_HAND, new ItemStack(SkiesItems.dusk_arc));
		SkiesItems.dusk_arc.m_7203_(player.f_19853_, player, InteractionHand.MAIN_HAND);
		// Each case: sneaking, sprinting, hidden.
		boolean[][] cases = { { false, false, false }, { true, false, true }, { true, true, false } };
		for (boolean[] c : cases)
		{
			player.setShiftKeyDown(c[0]);
			player.setSprinting(c[1]);
			// One server tick updates both the server's player and the client's copy.
			TestGame.server().tick();
			assertEquals(c[2], player.m_20145_());
			assertEquals(c[2], client.m_20145_());
		}
	}
}
