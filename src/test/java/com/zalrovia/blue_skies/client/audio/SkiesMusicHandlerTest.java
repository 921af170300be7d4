/*
 * Checks the client's music for the sky dimensions against the live sound manager. logInTo logs a
 * player in and moves it into a level, and the tests tick the client. They then read the
 * music-category sounds from the sound manager's "playing" field through HostTables. The cases are
 * other music being held back in sky dimensions, the ticker choosing a dimension track and
 * switching to dungeon music when a server packet arrives, and a boss bar track giving way to the
 * defeat fanfare.
 */
package com.zalrovia.blue_skies.client.audio;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;
import java.util.Set;

import org.junit.jupiter.api.Test;

import com.zalrovia.blue_skies.HostTables;
import com.zalrovia.blue_skies.TestGame;
import com.zalrovia.blue_skies.client.audio.SkiesMusicTicker.TrackType;
import com.zalrovia.blue_skies.entities.hostile.boss.ArachnarchEntity;
import com.zalrovia.blue_skies.entities.util.SkiesDungeonType;
import com.zalrovia.blue_skies.network.PacketHandler;
import com.zalrovia.blue_skies.network.s_to_c.DungeonMusicPacket;
import com.zalrovia.blue_skies.registries.SkiesDimensions;
import com.zalrovia.blue_skies.registries.SkiesEntityTypes;
import com.zalrovia.blue_skies.registries.SkiesSounds;

import net.minecraft.client.Minecraft;
import net.minecraft.client.resources.sounds.SimpleSoundInstance;
import net.minecraft.client.resources.sounds.SoundInstance;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.level.Level;
import net.minecraftforge.fml.loading.FMLLauncher;

class SkiesMusicHandlerTest
{
	/**
	 * The one client instance that every helper and test ticks and reads.
	 */
	private static final Minecraft mc = Minecraft.m_91087_();

	/**
	 * A player logged in and moved into that level, as its client follows it.
	 */
	private static ServerPlayer logInTo(ResourceKey<Level> dimension, String name, double x)
	{
		ServerPlayer player = FMLLauncher.logIn(TestGame.server(), name);
		// Every player lands at height 80 and z 3000.5; only x and the level vary.
		player.m_8999_(TestGame.server().m_129880_(dimension), x, 80.0D, 3000.5D, 0.0F, 0.0F);
		return player;
	}

	/**
	 * Asks the sound manager to play a plain instance of the event, then reports whether the
	 * manager counts that instance as playing right after.
	 */
	private static boolean plays(SoundEvent music)
	{
		SoundInstance sound = SimpleSoundInstance.m_119745_(music);
		mc.m_91106_().m_120367_(sound);
		return mc.m_91106_().m_120403_(sound);
	}

	/**
	 * The music the sound manager plays.
	 */
	private static List<SoundInstance> music()
	{
		// The set is read by its field name "playing", so the helper depends on that name.
		Set<SoundInstance> playing = HostTables.read(mc.m_91106_(), "playing");
		// Only MUSIC-source sounds count, so other sounds playing at the time don't change the
		// results.
		return playing.stream().filter(sound -> sound.m_8070_() == SoundSource.MUSIC).toList();
	}

	private static List<ResourceLocation> musicNames()
	{
		return music().stream().map(SoundInstance::m_7904_).toList();
	}

	@Test
	void skyDimensionsSilenceOtherMusic()
	{
		ResourceLocation name = new ResourceLocation("music.game");
		// An event built here for the "music.game" id, not taken from a registry.
		SoundEvent game = new SoundEvent(name).setRegistryName(name);
		logInTo(Level.f_46428_, "music_overworld", -3100.5D);
		assertTrue(plays(game));
		// The same event that played in the overworld is held back in everdawn, while the mod's
		// mars track still plays.
		logInTo(SkiesDimensions.everdawnKey(), "music_everdawn", -3100.5D);
		assertFalse(plays(game));
		assertTrue(plays(SkiesSounds.MUSIC_MARS));
	}

	@Test
	void tickerPicksMusicByDimensionAndDungeon()
	{
		// Within the longest wait of 1500 client ticks each sky dimension plays one of its own tracks.
		List<TrackType> bright = List.of(TrackType.BRISEGEL, TrackType.TURQUOISE, TrackType.BRIGHTLANDS, TrackType.BRITTLEBUSH, TrackType.SNOWCAP);
		List<TrackType> dawn = List.of(TrackType.MOONLIT_BLOOM, TrackType.BANEFUL, TrackType.CRYSTAL_DUNES, TrackType.GATEKEEPERS_TALE, TrackType.MARS);
		for (List<TrackType> tracks : List.of(bright, dawn))
		{
			// Both rounds log in the same name, once into each sky dimension.
			ServerPlayer player = logInTo(tracks == bright ? SkiesDimensions.everbrightKey() : SkiesDimensions.everdawnKey(), "music_ticker", -3200.5D);
			// Ticks until some music starts, at most 1501 times. A silent level then fails the
			// next assertion instead of looping forever.
			for (int i = 0; i <= 1500 && music().isEmpty(); i++)
				mc.tick();
			assertEquals(1, music().size());
			// The one playing track's id must match one of this dimension's tracks.
			assertTrue(tracks.stream().anyMatch(t -> t.getMusicLocation().getRegistryName().equals(musicNames().get(0))));

			// A dungeon starts its own track at once and fades the ambient one out.
			PacketHandler.sendToClient(new DungeonMusicPacket((byte) SkiesDungeonType.POISON.getId()), player);
			// One tick after the packet, the dungeon track and the fading ambient track are both
			// playing.
			mc.tick();
			assertEquals(2, music().size());
			// After 30 more ticks the fade is over, leaving only the poison ambience.
			for (int i = 0; i < 30; i++)
				mc.tick();
			assertEquals(List.of(SkiesSounds.MUSIC_POISON_AMBIENCE.getRegistryName()), musicNames());
		}

		// None elsewhere.
		logInTo(Level.f_46428_, "music_ticker", -3200.5D);
		// The full 1501 ticks with no early stop: in the overworld the ticker should start nothing
		// at all.
		for (int i = 0; i <= 1500; i++)
			mc.tick();
		assertTrue(music().isEmpty());
	}

	/**
	 * The arachnarch shows its bar, which plays music, to the player it comes in sight of; its
	 * track plays while the bar shows, and stops for the defeat fanfare once the boss is gone.
	 */
	@Test
	void bossBarWithMusicPlaysTheBossTrackUntilTheFanfare()
	{
		ServerLevel everdawn = TestGame.server().m_129880_(SkiesDimensions.everdawnKey());
		logInTo(SkiesDimensions.everdawnKey(), "boss_music", -3000.5D);
		ArachnarchEntity boss = SkiesEntityTypes.ARACHNARCH.m_20615_(everdawn);
		// 10.5 blocks from the player along x, at the same height.
		boss.m_6034_(-2990.0D, 80.0D, 3000.0D);
		everdawn.m_7967_(boss);
		mc.tick();
		// The instance is kept, so the next tick can show that the same track goes on rather than
		// restarting.
		List<SoundInstance> track = music();
		assertEquals(List.of(SkiesSounds.MUSIC_POISON_BOSS.getRegistryName()), musicNames());
		mc.tick();
		assertEquals(track, music());

		// The fanfare takes its place.
		boss.m_146870_();
		mc.tick();
		// One tick after the boss is removed, the defeat track is the only music.
		assertEquals(List.of(SkiesSounds.MUSIC_POISON_DEFEAT.getRegistryName()), musicNames());
	}
}
