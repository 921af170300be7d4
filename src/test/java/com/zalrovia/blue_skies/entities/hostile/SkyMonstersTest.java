package com.zalrovia.blue_skies.entities.hostile;

import static com.zalrovia.blue_skies.entities.SkyTestLevel.SKY;
import static com.zalrovia.blue_skies.entities.SkyTestLevel.spawn;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.zalrovia.blue_skies.TestGame;
import com.zalrovia.blue_skies.registries.SkiesEntityTypes;

import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.effect.MobEffects;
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
		for (int i = 0; i < 100 && player.m_21223_() == player.m_21233_(); i++)
			TestGame.server().tick();
		assertSame(player, spider.m_5448_());
		assertTrue(player.m_21223_() < player.m_21233_());
		assertEquals(100, player.m_21124_(MobEffects.f_19614_).m_19557_());
	}
}
