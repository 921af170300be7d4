/*
 * Checks the death message of a player killed by a summoned golem. It places both in the sky test
 * level, lets the server tick, and reads the first chat line added after the kill. The chat list
 * is read from the client GUI through HostTables, and its size is taken before ticking, so the
 * line checked is the one this death added.
 */
package com.zalrovia.blue_skies.util;

import static com.zalrovia.blue_skies.entities.SkyTestLevel.SKY;
import static com.zalrovia.blue_skies.entities.SkyTestLevel.spawn;
import static org.junit.jupiter.api.Assertions.assertEquals;

import com.zalrovia.blue_skies.HostTables;
import com.zalrovia.blue_skies.TestGame;
import com.zalrovia.blue_skies.entities.hostile.boss.summons.ArtificialGolemEntity;
import com.zalrovia.blue_skies.registries.SkiesEntityTypes;

import java.util.Arrays;
import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.TextComponent;
import net.minecraft.network.chat.TranslatableComponent;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.LivingEntity;
import net.minecraftforge.fml.loading.FMLLauncher;

import org.junit.jupiter.api.Test;

class EntityUtilTest
{
	/**
	 * A player killed by a golem its summoner called is told that it died to the golem, naming the
	 * summoner.
	 */
	@Test
	void aSummonedGolemsKillNamesItsSummoner()
	{
		ServerPlayer player = FMLLauncher.logIn(TestGame.server(), "summon_victim");
		player.m_8999_(SKY, 9600.5D, 64.0D, 0.5D, 0.0F, 0.0F);
		player.m_21153_(1.0F);
		// The summoner stands far off, the golem beside the player.
		LivingEntity summoner = spawn(SkiesEntityTypes.SUMMONER, SKY, 9800.5D, 0.5D);
		ArtificialGolemEntity golem = spawn(SkiesEntityTypes.ARTIFICIAL_GOLEM, SKY, 9601.5D, 0.5D);
		// The caster is set before any names are given, and both names are plain text, so the
		// message arguments compare as Caller and Golem.
		golem.setCaster(summoner);
		summoner.m_6593_(new TextComponent("Caller"));
		golem.m_6593_(new TextComponent("Golem"));
		List<Component> chat = HostTables.read(Minecraft.m_91087_().f_91065_, "chat");
		int shown = chat.size();
		// Ticks the server at most 200 times and stops early once the loop condition on the player
		// fails; the reads below assume the death came within that bound.
		for (int i = 0; i < 200 && player.m_6084_(); i++)
			TestGame.server().tick();

		TranslatableComponent message = (TranslatableComponent) chat.get(shown);
		assertEquals("death.attack.blue_skies:summon", message.m_131328_());
		// The translation arguments are, in order, the victim's name, the summoner's name and the
		// golem's, so the far-off summoner is still named.
		assertEquals(List.of("summon_victim", "Caller", "Golem"), Arrays.stream(message.m_131329_()).map(name -> ((Component) name).getString()).toList());
	}
}
