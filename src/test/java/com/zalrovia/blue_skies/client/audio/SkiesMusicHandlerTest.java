package com.zalrovia.blue_skies.client.audio;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import org.junit.jupiter.api.Test;

import com.zalrovia.blue_skies.TestGame;
import com.zalrovia.blue_skies.capability.SkiesPlayer;
import com.zalrovia.blue_skies.client.TestClient;
import com.zalrovia.blue_skies.client.audio.SkiesMusicTicker.TrackType;
import com.zalrovia.blue_skies.client.audio.ambient.FadingMusicSound;
import com.zalrovia.blue_skies.entities.hostile.boss.ArachnarchEntity;
import com.zalrovia.blue_skies.entities.util.SkiesDungeonType;
import com.zalrovia.blue_skies.registries.SkiesDimensions;
import com.zalrovia.blue_skies.registries.SkiesEntityTypes;
import com.zalrovia.blue_skies.registries.SkiesSounds;

import net.minecraft.client.Minecraft;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.client.resources.sounds.SimpleSoundInstance;
import net.minecraft.client.resources.sounds.SoundInstance;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.level.Level;
import net.minecraftforge.client.event.sound.PlaySoundEvent;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.fml.loading.FMLLauncher;

class SkiesMusicHandlerTest
{
	private static final Minecraft mc = Minecraft.m_91087_();

	private static SoundInstance post(SoundEvent music)
	{
		PlaySoundEvent event = new PlaySoundEvent(SimpleSoundInstance.m_119745_(music));
		MinecraftForge.EVENT_BUS.post(event);
		return event.getSound();
	}

	@Test
	void skyDimensionsSilenceOtherMusic()
	{
		TestGame.server();
		ResourceLocation name = new ResourceLocation("music.game");
		SoundEvent game = new SoundEvent(name).setRegistryName(name);
		TestClient.join(Level.f_46428_);
		assertNotNull(post(game));
		TestClient.join(SkiesDimensions.everdawnKey());
		assertNull(post(game));
		assertNotNull(post(SkiesSounds.MUSIC_MARS));
	}

	@Test
	void tickerPicksMusicByDimensionAndDungeon()
	{
		TestGame.server();
		// After 100 ticks each sky dimension plays one of its own tracks.
		List<TrackType> bright = List.of(TrackType.BRISEGEL, TrackType.TURQUOISE, TrackType.BRIGHTLANDS, TrackType.BRITTLEBUSH, TrackType.SNOWCAP);
		List<TrackType> dawn = List.of(TrackType.MOONLIT_BLOOM, TrackType.BANEFUL, TrackType.CRYSTAL_DUNES, TrackType.GATEKEEPERS_TALE, TrackType.MARS);
		for (List<TrackType> tracks : List.of(bright, dawn))
		{
			LocalPlayer player = TestClient.join(tracks == bright ? SkiesDimensions.everbrightKey() : SkiesDimensions.everdawnKey());
			SkiesMusicTicker ticker = new SkiesMusicTicker(mc);
			for (int i = 0; i < 100; i++)
				ticker.m_7673_();
			assertNull(ticker.ambientMusic);
			ticker.m_7673_();
			assertTrue(tracks.stream().anyMatch(t -> t.getMusicLocation().getRegistryName().equals(ticker.ambientMusic.m_7904_())));

			// A dungeon fades the ambient track out and starts its own at once.
			SkiesPlayer.get(player).setDungeonMusicId(SkiesDungeonType.POISON);
			ticker.m_7673_();
			assertFalse(((FadingMusicSound) ticker.ambientMusic).shouldNotFade);
			assertEquals(SkiesSounds.MUSIC_POISON_AMBIENCE.getRegistryName(), ticker.dungeonMusic.m_7904_());
		}

		// None elsewhere.
		TestClient.join(Level.f_46428_);
		SkiesMusicTicker ticker = new SkiesMusicTicker(mc);
		for (int i = 0; i < 300; i++)
			ticker.m_7673_();
		assertNull(ticker.ambientMusic);
	}

	@Test
	void bossBarWithMusicPlaysTheBossTrack()
	{
		ServerLevel overworld = TestGame.server().m_129880_(Level.f_46428_);
		TestClient.join(SkiesDimensions.everdawnKey());
		ServerPlayer player = FMLLauncher.logIn(TestGame.server(), "boss_music");
		player.m_6034_(-3000.0D, 80.0D, 3000.0D);
		SkiesMusicTicker ticker = new SkiesMusicTicker(mc);
		ticker.m_7673_();
		assertNull(ticker.bossMusic);

		// The arachnarch shows its bar, which plays music, to the player it comes in sight of.
		ArachnarchEntity boss = SkiesEntityTypes.ARACHNARCH.m_20615_(overworld);
		boss.m_6034_(-2990.0D, 80.0D, 3000.0D);
		overworld.m_7967_(boss);
		ticker.m_7673_();
		assertEquals(SkiesSounds.MUSIC_POISON_BOSS.getRegistryName(), ticker.bossMusic.m_7904_());
	}

	@Test
	void fadedMusicStops()
	{
		FadingMusicSound music = new FadingMusicSound(SkiesSounds.MUSIC_MARS, net.minecraft.sounds.SoundSource.MUSIC, false);
		// Fading in takes 40 ticks, fading out from full 20; the sound stops once below zero.
		for (int i = 0; i < 40; i++)
			music.m_7788_();
		assertEquals(1.0F, music.m_7769_());
		music.shouldNotFade = false;
		for (int i = 0; i < 20; i++)
			music.m_7788_();
		assertEquals(0.0F, music.m_7769_());
		music.m_7788_();
		assertFalse(music.m_7801_());
		music.m_7788_();
		assertTrue(music.m_7801_());
	}
}
