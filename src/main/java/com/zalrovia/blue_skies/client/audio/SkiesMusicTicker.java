/*
 * Chooses and starts dimension music once per client tick, holding ambient, dungeon and boss
 * tracks in three slots that share one countdown, timeUntilNextMusic. m_7673_ picks one branch in
 * priority order: boss fight, boss fanfare, dungeon ambience, then ambient tracks, and outside the
 * Everbright and Everdawn no branch runs. Starting a track sets the countdown to Integer.MAX_VALUE
 * and stopping one resets it to 0. Ambient and dungeon tracks end by fading, boss tracks at once.
 */
package com.zalrovia.blue_skies.client.audio;

import com.zalrovia.blue_skies.capability.SkiesPlayer;
import com.zalrovia.blue_skies.client.audio.ambient.FadingMusicSound;
import com.zalrovia.blue_skies.client.audio.ambient.TickableMusicSound;
import com.zalrovia.blue_skies.entities.util.SkiesDungeonType;
import com.zalrovia.blue_skies.registries.SkiesDimensions;
import com.zalrovia.blue_skies.registries.SkiesSounds;

import java.util.Random;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.texture.Tickable;
import net.minecraft.client.resources.sounds.SimpleSoundInstance;
import net.minecraft.client.resources.sounds.SoundInstance;
import net.minecraft.resources.ResourceKey;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.tags.FluidTags;
import net.minecraft.util.Mth;
import net.minecraft.world.level.Level;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

/**<p>Picks and plays the ambient, dungeon and boss music while the player is in the Everbright or Everdawn.*/
@OnlyIn(Dist.CLIENT)
public class SkiesMusicTicker implements Tickable {
    private final Random rand = new Random();
    private final Minecraft mc;
    public SoundInstance ambientMusic;
    public SoundInstance bossMusic;
    public SoundInstance dungeonMusic;
    /**
     * Checked at the top of every tick; while the sound manager reports it through m_120403_, no
     * selection runs and all three slots are stopped.
     */
    public SoundInstance playingRecord;
    /**
     * Ticks left before the next track may start; each countdown test sits behind a slot null
     * check, so it only counts down while that slot is empty.
     */
    private int timeUntilNextMusic = 100;

    public SkiesMusicTicker(Minecraft mcIn) {
        this.mc = mcIn;
    }

    public void m_7673_() {
        if (this.mc.f_91074_ != null && !this.mc.m_91106_().m_120403_(this.playingRecord)) {
            ResourceKey<Level> playerDim = this.mc.f_91074_.f_19853_.m_46472_();
            boolean properDimension = playerDim == SkiesDimensions.everbrightKey() || playerDim == SkiesDimensions.everdawnKey();
            boolean inWater = this.mc.f_91074_.m_19941_(FluidTags.f_13131_);
            SkiesPlayer.ifPresent(this.mc.f_91074_, (skyPlayer) -> {
                // A boss counts as active only with a non-null boss type and the GUI check
                // m_93090_().m_93713_() returning true.
                boolean bossActive = skyPlayer.getBossType() != null && this.mc.f_91065_.m_93090_().m_93713_();
                boolean insideDungeon = skyPlayer.getDungeonMusicId() != null && skyPlayer.getDungeonMusicId() != SkiesDungeonType.NONE;
                // Slots whose m_7769_() has reached zero or below are emptied, which is how a
                // faded track leaves its slot; a finished dungeon track with ambient music still
                // held sets the countdown to 1200.
                if (this.dungeonMusic != null && this.dungeonMusic.m_7769_() <= 0.0F) {
                    this.dungeonMusic = null;
                    if (this.ambientMusic != null) {
                        this.timeUntilNextMusic = 1200;
                    }
                }

                if (this.ambientMusic != null && this.ambientMusic.m_7769_() <= 0.0F) {
                    this.ambientMusic = null;
                }

                if (this.bossMusic != null && this.bossMusic.m_7769_() <= 0.0F) {
                    this.bossMusic = null;
                }

                TrackType bosstrack;
                if (bossActive && properDimension) {
                    bosstrack = this.getBossTrack(skyPlayer.getBossType());
                    if (this.ambientMusic != null || this.dungeonMusic != null) {
                        this.stopMusic();
                        this.stopDungeonMusic();
                    }

                    // A boss slot whose sound has ended is emptied, and the countdown becomes the
                    // smaller of a delay drawn from the track's range and its current value.
                    if (this.bossMusic != null && !this.mc.m_91106_().m_120403_(this.bossMusic)) {
                        this.bossMusic = null;
                        this.timeUntilNextMusic = Math.min(Mth.m_14072_(this.rand, bosstrack.getMinDelay(), bosstrack.getMaxDelay()), this.timeUntilNextMusic);
                    }

                    // Boss tracks have max delay 0, so this clamp makes the countdown 0 or less
                    // and the next boss track starts on the first tick its slot is empty; the
                    // post-decrement tests the old value.
                    this.timeUntilNextMusic = Math.min(this.timeUntilNextMusic, bosstrack.getMaxDelay());
                    if (this.bossMusic == null && this.timeUntilNextMusic-- <= 0) {
                        this.playBossMusic(bosstrack);
                    }
                } else if (!bossActive && properDimension && this.mc.m_91106_().m_120403_(this.bossMusic)) {
                    this.playBossFanfare(skyPlayer.getBossType());
                } else if (insideDungeon && properDimension) {
                    TrackType tracktype = this.getDungeonTrack(skyPlayer.getDungeonMusicId());
                    if (this.ambientMusic != null) {
                        this.stopMusic();
                    }

                    if (this.dungeonMusic != null && !this.mc.m_91106_().m_120403_(this.dungeonMusic)) {
                        this.dungeonMusic = null;
                        // The upper bound is the literal 200, which matches every dungeon track's
                        // max delay.
                        this.timeUntilNextMusic = Math.min(Mth.m_14072_(this.rand, tracktype.getMinDelay(), 200), this.timeUntilNextMusic);
                    }

                    // && binds tighter than ||, so the countdown is zeroed when it is already
                    // non-positive, or when it exceeds 200 with no ambient sound held; for example
                    // 1200 with ambient null becomes 0 and the dungeon track starts this tick,
                    // while 1200 with a fading ambient track keeps counting.
                    if (this.timeUntilNextMusic <= 0 || this.timeUntilNextMusic > 200 && this.ambientMusic == null) {
                        this.timeUntilNextMusic = 0;
                    }

                    if (this.dungeonMusic == null && this.timeUntilNextMusic-- <= 0) {
                        this.playDungeonMusic(tracktype);
                    }
                } else if (properDimension) {
                    TrackType track = this.getRandomAmbientTrack(playerDim, inWater);
                    if (this.bossMusic != null || this.dungeonMusic != null) {
                        this.stopBossMusic();
                        this.stopDungeonMusic();
                    }

                    if (this.ambientMusic != null && !this.mc.m_91106_().m_120403_(this.ambientMusic)) {
                        this.ambientMusic = null;
                        this.timeUntilNextMusic = Math.min(Mth.m_14072_(this.rand, track.getMinDelay(), track.getMaxDelay()), this.timeUntilNextMusic);
                    }

                    // Every ambient track has max delay 1500, so for example a countdown of 2000
                    // becomes 1500 here.
                    this.timeUntilNextMusic = Math.min(this.timeUntilNextMusic, track.getMaxDelay());
                    // && binds tighter than ||, so playMusic runs whenever the held ambient
                    // sound's m_7769_() is below 1.0F, or when no ambient sound is held and the
                    // countdown has run out.
                    if (this.ambientMusic != null && this.ambientMusic.m_7769_() < 1.0F || this.ambientMusic == null && this.timeUntilNextMusic-- <= 0) {
                        this.playMusic(track);
                    }
                }

            });
        } else {
            this.stopMusic();
            this.stopDungeonMusic();
            this.stopBossMusic();
        }

    }

    /**
     * @return Whether or not the ticker is currently playing music.
     */
    public boolean playingMusic() {
        return this.ambientMusic != null;
    }

    /**
     * @return Whether or not the ticker has a record set.
     */
    public boolean playingRecord() {
        return this.playingRecord != null;
    }

    /**
     * @return Which track type to play based on the player's current dimension and whether they are in water.
     */
    public TrackType getRandomAmbientTrack(ResourceKey<Level> dimType, boolean inWater) {
        // Any key other than the Everbright falls through to the Everdawn list. In the Everbright,
        // water always yields WHISTLESHELL; otherwise nextInt(5) picks one of five tracks with
        // equal chance, the default arm covering 4.
        int num;
        if (dimType == SkiesDimensions.everbrightKey()) {
            if (inWater) {
                return TrackType.WHISTLESHELL;
            } else {
                num = this.rand.nextInt(5);
                switch (num) {
                    case 0:
                        return TrackType.BRISEGEL;
                    case 1:
                        return TrackType.TURQUOISE;
                    case 2:
                        return TrackType.BRIGHTLANDS;
                    case 3:
                        return TrackType.BRITTLEBUSH;
                    default:
                        return TrackType.SNOWCAP;
                }
            }
        } else {
            num = this.rand.nextInt(5);
            switch (num) {
                case 0:
                    return TrackType.MOONLIT_BLOOM;
                case 1:
                    return TrackType.BANEFUL;
                case 2:
                    return TrackType.CRYSTAL_DUNES;
                case 3:
                    return TrackType.GATEKEEPERS_TALE;
                default:
                    return TrackType.MARS;
            }
        }
    }

    public TrackType getBossTrack(SkiesDungeonType bossType) {
        if (bossType == null) {
            return TrackType.GENERIC_BOSS;
        } else {
            switch (bossType) {
                case BLINDING:
                    return TrackType.BLINDING_BOSS;
                case NATURE:
                    return TrackType.NATURE_BOSS;
                case POISON:
                    return TrackType.POISON_BOSS;
                default:
                    return TrackType.GENERIC_BOSS;
            }
        }
    }

    public TrackType getDungeonTrack(SkiesDungeonType dungeonType) {
        // dungeonType must be non-null, since a switch on a null enum throws NullPointerException;
        // the dungeon branch only calls this after insideDungeon rules null out. Types without a
        // case get BLINDING_AMBIENCE.
        switch (dungeonType) {
            case BLINDING:
                return TrackType.BLINDING_AMBIENCE;
            case NATURE:
                return TrackType.NATURE_AMBIENCE;
            case POISON:
                return TrackType.POISON_AMBIENCE;
            default:
                return TrackType.BLINDING_AMBIENCE;
        }
    }

    public void playMusic(TrackType requestedMusicType) {
        // The slot must hold a FadingMusicSound because stopMusic casts it; volume and ticksPlayed
        // are set before the sound manager receives it.
        this.ambientMusic = new FadingMusicSound(requestedMusicType.getMusicLocation(), SoundSource.MUSIC, false);
        ((FadingMusicSound) this.ambientMusic).setVolume(1.0F);
        ((FadingMusicSound) this.ambientMusic).ticksPlayed = 40;
        this.mc.m_91106_().m_120367_(this.ambientMusic);
        this.timeUntilNextMusic = Integer.MAX_VALUE;
    }

    public void playDungeonMusic(TrackType requestedMusicType) {
        // Built as a FadingMusicSound because stopDungeonMusic casts this slot and fades it
        // instead of stopping it.
        this.dungeonMusic = new FadingMusicSound(requestedMusicType.getMusicLocation(), SoundSource.MUSIC, true);
        this.mc.m_91106_().m_120367_(this.dungeonMusic);
        this.timeUntilNextMusic = Integer.MAX_VALUE;
    }

    /**
     * Starts playing a new boss track.
     */
    public void playBossMusic(TrackType requestedMusicType) {
        this.bossMusic = new TickableMusicSound(requestedMusicType.getMusicLocation(), SoundSource.MUSIC, true);
        this.mc.m_91106_().m_120367_(this.bossMusic);
        this.timeUntilNextMusic = Integer.MAX_VALUE;
    }

    /**
     * Starts a victory fanfare for a boss entity.
     */
    public void playBossFanfare(SkiesDungeonType bossType) {
        // SoundEvents.f_11689_ is used only when bossType is null; non-null types without a case
        // get the generic defeat sound.
        SoundEvent sound = SoundEvents.f_11689_;
        if (bossType != null) {
            switch (bossType) {
                case BLINDING:
                    sound = SkiesSounds.MUSIC_BLINDING_DEFEAT;
                    break;
                case NATURE:
                    sound = SkiesSounds.MUSIC_NATURE_DEFEAT;
                    break;
                case POISON:
                    sound = SkiesSounds.MUSIC_POISON_DEFEAT;
                    break;
                default:
                    sound = SkiesSounds.MUSIC_GENERIC_DEFEAT;
            }
        }

        this.stopBossMusic();
        // Set after stopBossMusic, which resets the countdown to 0, so the next track waits 200
        // ticks behind the fanfare.
        this.timeUntilNextMusic = 200;
        this.mc.m_91106_().m_120367_(SimpleSoundInstance.m_119745_(sound));
    }

    /**
     * Ends the boss track that is currently playing.
     */
    public void stopBossMusic() {
        if (this.bossMusic != null) {
            this.mc.m_91106_().m_120399_(this.bossMusic);
            this.bossMusic = null;
            this.timeUntilNextMusic = 0;
        }

    }

    /**
     * Lets the ambient song that is currently playing fade out.
     */
    public void stopMusic() {
        // Only clears the fade guard and resets the countdown; the slot stays set until m_7769_()
        // falls to zero and the tick loop empties it.
        if (this.ambientMusic != null) {
            ((FadingMusicSound) this.ambientMusic).shouldNotFade = false;
            this.timeUntilNextMusic = 0;
        }

    }

    /**
     * Lets the ambient dungeon song that is currently playing fade out.
     */
    public void stopDungeonMusic() {
        if (this.dungeonMusic != null) {
            ((FadingMusicSound) this.dungeonMusic).shouldNotFade = false;
            this.timeUntilNextMusic = 0;
        }

    }

    /**
     * Delays count calls to m_7673_, one per client tick as driven by SkiesMusicHandler: ambient
     * tracks wait 1200 to 1500, dungeon tracks 0 to 200, and boss tracks 0, so a boss track
     * restarts as soon as its slot empties.
     */
    @OnlyIn(Dist.CLIENT)
    public enum TrackType {
        MARS(SkiesSounds.MUSIC_MARS, 1200, 1500),
        MOONLIT_BLOOM(SkiesSounds.MUSIC_MOONLIT_BLOOM, 1200, 1500),
        BRISEGEL(SkiesSounds.MUSIC_BRISEGEL, 1200, 1500),
        TURQUOISE(SkiesSounds.MUSIC_TURQUOISE, 1200, 1500),
        SNOWCAP(SkiesSounds.MUSIC_SNOWCAP, 1200, 1500),
        BANEFUL(SkiesSounds.MUSIC_BANEFUL, 1200, 1500),
        BRIGHTLANDS(SkiesSounds.MUSIC_BRIGHTLANDS, 1200, 1500),
        CRYSTAL_DUNES(SkiesSounds.MUSIC_CRYSTAL_DUNES, 1200, 1500),
        GATEKEEPERS_TALE(SkiesSounds.MUSIC_GATEKEEPERS_TALE, 1200, 1500),
        WHISTLESHELL(SkiesSounds.MUSIC_WHISTLESHELL, 1200, 1500),
        BRITTLEBUSH(SkiesSounds.MUSIC_BRITTLEBUSH, 1200, 1500),
        BLINDING_AMBIENCE(SkiesSounds.MUSIC_BLINDING_AMBIENCE, 0, 200),
        NATURE_AMBIENCE(SkiesSounds.MUSIC_NATURE_AMBIENCE, 0, 200),
        POISON_AMBIENCE(SkiesSounds.MUSIC_POISON_AMBIENCE, 0, 200),
        BLINDING_BOSS(SkiesSounds.MUSIC_BLINDING_BOSS, 0, 0),
        NATURE_BOSS(SkiesSounds.MUSIC_NATURE_BOSS, 0, 0),
        POISON_BOSS(SkiesSounds.MUSIC_POISON_BOSS, 0, 0),
        GENERIC_BOSS(SkiesSounds.MUSIC_GENERIC_BOSS, 0, 0),
        /**
         * Shares GENERIC_BOSS's sound event but carries the ambient delays; none of the track
         * pickers here return it.
         */
        LOOP_TEST(SkiesSounds.MUSIC_GENERIC_BOSS, 1200, 1500);

        private final SoundEvent musicLocation;
        private final int minDelay;
        private final int maxDelay;

        private TrackType(SoundEvent musicLocationIn, int minDelayIn, int maxDelayIn) {
            this.musicLocation = musicLocationIn;
            this.minDelay = minDelayIn;
            this.maxDelay = maxDelayIn;
        }

        public SoundEvent getMusicLocation() {
            return this.musicLocation;
        }

        public int getMinDelay() {
            return this.minDelay;
        }

        public int getMaxDelay() {
            return this.maxDelay;
        }
    }
}
