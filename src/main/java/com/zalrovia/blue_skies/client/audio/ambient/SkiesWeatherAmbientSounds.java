/*
 * Two looping AMBIENT wind sounds that follow the player and set their own volume and pitch on
 * each m_7788_ call. Both play only while the level's m_46471_ flag holds, the biome fits and sky
 * light at the m_91288_ entity's block is above 0. A ticksInWeather counter rises by 1 while they
 * play and falls by 2 otherwise, and the sound stops once it goes negative.
 */
package com.zalrovia.blue_skies.client.audio.ambient;

import com.zalrovia.blue_skies.registries.SkiesBiomes;
import com.zalrovia.blue_skies.registries.SkiesSounds;
import com.zalrovia.blue_skies.util.BiomeUtil;

import net.minecraft.client.Minecraft;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.client.resources.sounds.AbstractTickableSoundInstance;
import net.minecraft.core.BlockPos;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LightLayer;
import net.minecraft.world.level.biome.Biome;

public class SkiesWeatherAmbientSounds
{

	public static class SnowWindSound extends AbstractTickableSoundInstance
	{
		private final LocalPlayer player;
		private int ticksInWeather;
		private float requestedVolume = 0.8F;
		private float requestedPitch = 1;

		public SnowWindSound(LocalPlayer playerIn)
		{
			super(SkiesSounds.AMBIENT_SNOW_WIND, SoundSource.AMBIENT);
			this.player = playerIn;
			this.f_119578_ = true;
			this.f_119579_ = 0;
			this.f_119573_ = 0.1F;
			this.f_119582_ = true; // relative
		}

		@Override
		public void m_7788_()
		{
			Minecraft mc = Minecraft.m_91087_();
			Level world = this.player.f_19853_;
			BlockPos blockpos = mc.m_91288_().m_142538_();
			// Sky light of 0 counts as sheltered, so the sound fades out even in a matching biome.
			boolean shouldStopPlaying = world.m_45517_(LightLayer.SKY, blockpos) <= 0;

			boolean shouldPlay = world.m_46471_() && world.m_46857_(blockpos).m_47530_() != Biome.Precipitation.NONE;
			shouldPlay = shouldPlay && !shouldStopPlaying;

			// Because && binds tighter than ||, and sky light of 5 or less is also 12 or less,
			// this is in effect true whenever sky light is 12 or less.
			boolean shouldPitchLower = world.m_45517_(LightLayer.SKY, blockpos) <= 5 && blockpos.m_123342_() >= world.m_5736_() + 1 && mc.f_91065_.m_93090_().m_93713_() || world.m_45517_(LightLayer.SKY, blockpos) <= 12;

			// From the cap of 40, twenty-one calls without weather bring the counter to -2, and
			// the next call stops the sound.
			if (this.player.m_6084_() && this.ticksInWeather >= 0)
			{
				if (shouldPlay)
				{
					this.ticksInWeather++;
				}
				else
				{
					this.ticksInWeather -= 2;
				}

				this.ticksInWeather = Math.min(this.ticksInWeather, 40);

				// Volume moves 0.05 per call toward the target, clamped to 0 to 0.8; from 0.1 it
				// reaches 0.8 after 14 calls. Pitch moves 0.01 per call, so 1.0 to 0.7 takes 30
				// calls.
				this.f_119573_ = Math.max(0.0F, Math.min(this.f_119573_ + (this.requestedVolume > this.f_119573_ ? 0.05F : -0.05F), 0.8F));
				this.f_119574_ = Math.max(0.0F, Math.min(this.f_119574_ + (this.requestedPitch > this.f_119574_ ? 0.01F : -0.01F), 1.0F));

				// Targets are set after stepping, so a changed condition takes effect one call
				// later.
				this.requestedPitch = shouldPitchLower ? 0.7F : 1.0F;
				this.requestedVolume = shouldPlay ? 0.8F : 0.0F;
			}
			else
			{
				this.m_119609_();
			}
		}
	}

	public static class SandstormSound extends AbstractTickableSoundInstance
	{
		private final LocalPlayer player;
		private int ticksInWeather;

		public SandstormSound(LocalPlayer playerIn)
		{
			super(SkiesSounds.AMBIENT_SANDSTORM_WIND, SoundSource.AMBIENT);
			this.player = playerIn;
			this.f_119578_ = true;
			this.f_119579_ = 0;
			this.f_119573_ = 0.1F;
			this.f_119582_ = true; // relative
		}

		@Override
		public void m_7788_()
		{
			Minecraft mc = Minecraft.m_91087_();
			BlockPos blockpos = mc.m_91288_().m_142538_();
			boolean shouldStopPlaying = mc.f_91073_.m_45517_(LightLayer.SKY, blockpos) <= 0;

			boolean shouldPlay = mc.f_91073_.m_46471_() && SkiesBiomes.SANDSTORM_APPLICABLE.contains(BiomeUtil.getKeyFromBiome(mc.f_91073_, mc.f_91073_.m_46857_(blockpos)));
			shouldPlay = shouldPlay && !shouldStopPlaying;

			boolean shouldPitchLower = mc.f_91073_.m_45517_(LightLayer.SKY, blockpos) <= 5 && blockpos.m_123342_() >= mc.f_91073_.m_5736_() + 1 && mc.f_91065_.m_93090_().m_93713_() || mc.f_91073_.m_45517_(LightLayer.SKY, blockpos) <= 12;

			if (this.player.m_6084_() && this.ticksInWeather >= 0)
			{
				if (shouldPlay)
				{
					this.ticksInWeather++;
				}
				else
				{
					this.ticksInWeather -= 2;
				}

				this.ticksInWeather = Math.min(this.ticksInWeather, 40);
				// Volume follows the counter directly: 20 ticks gives 0.5, capped at 0.8 when
				// sheltered, else 1.0.
				this.f_119573_ = Math.max(0.0F, Math.min(this.ticksInWeather / 40F, shouldPitchLower ? 0.8F : 1.0F));
				// Unlike SnowWindSound, pitch switches at once with no glide.
				this.f_119574_ = shouldPitchLower ? 0.7F : 1.0F;
			}
			else
			{
				this.m_119609_();
			}
		}
	}
}
