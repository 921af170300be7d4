package com.zalrovia.blue_skies.entities.hostile;

import static com.zalrovia.blue_skies.entities.SkyTestLevel.SKY;
import static com.zalrovia.blue_skies.entities.SkyTestLevel.spawn;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.zalrovia.blue_skies.TestGame;
import com.zalrovia.blue_skies.registries.SkiesEntityTypes;
import com.zalrovia.blue_skies.registries.SkiesItems;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.Blocks;
import net.minecraftforge.fml.loading.FMLLauncher;

import org.junit.jupiter.api.Test;

class SkyMonstersTest
{
	/**
	 * A venom spider takes the logged-in player beside it as its target within a few ticks and
	 * bites, poisoning it for five seconds on normal difficulty.
	 */
	@Test
	void venomSpidersTargetAPlayerBesideThemAndBiteWithPoison()
	{
		ServerPlayer player = FMLLauncher.logIn(TestGame.server(), "monsters_prey");
		player.m_8999_(SKY, 16000.5, 64, 0.5, 0.0F, 0.0F);
		VenomSpiderEntity spider = spawn(SkiesEntityTypes.VENOM_SPIDER, SKY, 16001.5, 0.5);
		// Ends at the first harm, within five seconds.
		for (int i = 0; i < 100 && player.m_21223_() == player.m_21233_(); i++)
			TestGame.server().tick();
		assertSame(player, spider.m_5448_());
		assertTrue(player.m_21223_() < player.m_21233_());
		// Five seconds at 20 ticks a second is 100 ticks.
		assertEquals(100, player.m_21124_(MobEffects.f_19614_).m_19557_());
	}

	/**
	 * A moonstone shield raised for five ticks towards a venom spider, in a passage cut through the
	 * ground, takes its bite whole: no harm and no poison come through.
	 */
	@Test
	void aRaisedSkyShieldBlocksAVenomSpidersBiteFromInFront()
	{
		// Air over x 16100 to 16101, y 64 to 65, so both the player and the spider stand in the
		// open.
		for (BlockPos pos : BlockPos.m_121940_(new BlockPos(16100, 64, 0), new BlockPos(16101, 65, 0)))
			SKY.m_46597_(pos, Blocks.f_50016_.m_49966_());
		ServerPlayer player = FMLLauncher.logIn(TestGame.server(), "monsters_shielded");
		// A yaw of -90 faces +x, towards where the spider appears.
		player.m_8999_(SKY, 16100.5, 64, 0.5, -90.0F, 0.0F);
		player.m_21008_(InteractionHand.MAIN_HAND, new ItemStack(SkiesItems.moonstone_shield));
		SkiesItems.moonstone_shield.m_7203_(SKY, player, InteractionHand.MAIN_HAND);
		// The shield blocks only after it has been held up for these ticks.
		for (int i = 0; i < 5; i++)
			TestGame.server().tick();
		VenomSpiderEntity spider = spawn(SkiesEntityTypes.VENOM_SPIDER, SKY, 16101.5, 0.5);
		for (int i = 0; i < 100 && spider.m_5448_() == null; i++)
			TestGame.server().tick();
		// 40 ticks after it takes its target, time for at least one bite.
		for (int i = 0; i < 40; i++)
			TestGame.server().tick();
		assertSame(player, spider.m_5448_());
		assertEquals(player.m_21233_(), player.m_21223_());
		assertFalse(player.m_21023_(MobEffects.f_19614_));
	}
}
