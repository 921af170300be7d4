/*
 * Adds random one-shot wind sounds while the level's m_46471_ flag holds. Each m_7551_ call takes
 * the client's player if none was set, skips when sky light at the player's block is 0, and
 * otherwise queues a SkiesSubSound on roughly one call in a thousand.
 */
package com.zalrovia.blue_skies.client.audio.ambient;

import com.zalrovia.blue_skies.client.audio.ambient.util.SkiesSubSound;
import com.zalrovia.blue_skies.registries.SkiesSounds;

import net.minecraft.client.Minecraft;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.client.resources.sounds.AmbientSoundHandler;
import net.minecraft.client.sounds.SoundManager;
import net.minecraft.world.level.LightLayer;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

@OnlyIn(Dist.CLIENT)
public class SnowstormAmbientSoundHandler implements AmbientSoundHandler
{
	private LocalPlayer player;
	private final SoundManager soundHandler;
	private int delay = 0;

	public SnowstormAmbientSoundHandler(LocalPlayer playerIn, SoundManager soundHandlerIn)
	{
		this.player = playerIn;
		this.soundHandler = soundHandlerIn;
	}

	@Override
	public void m_7551_()
	{
		if (this.player == null)
		{
			Minecraft mc = Minecraft.m_91087_();
			this.player = mc.f_91074_;
		}
		else if (this.player.f_19853_.m_45517_(LightLayer.SKY, this.player.m_142538_()) <= 0)
		{
			return;
		}
		else
		{
			this.delay--;

			if (this.delay <= 0 && this.player.f_19853_.m_46471_())
			{
				float chance = this.player.f_19853_.f_46441_.nextFloat();

				if (chance < 0.001F)
				{
					this.delay = 0;

					this.soundHandler.m_120367_(new SkiesSubSound(this.player, SkiesSounds.AMBIENT_SNOW_WIND_ADDITIONS)
					{
						@Override
						public void m_7788_()
						{
							// This override does not call super, so the SkiesSubSound checks for
							// m_6084_ and pause are skipped; the sound stops only when m_46471_
							// turns false.
							if (!SnowstormAmbientSoundHandler.this.player.f_19853_.m_46471_())
							{
								this.m_119609_();
							}
						}
					});
				}
			}
		}
	}
}
