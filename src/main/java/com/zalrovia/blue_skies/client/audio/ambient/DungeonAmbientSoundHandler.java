/*
 * Queues rare one-shot dungeon ambience picked by the dungeonType field. Each m_7551_ call first
 * takes the client's player if none was given, then, while the player passes m_6084_ and m_91104_
 * is false, rolls a chance and queues a SkiesSubSound on the shared SoundManager. Each queued
 * sound checks dungeonType on every tick and stops once it no longer matches the type that started
 * it.
 */
package com.zalrovia.blue_skies.client.audio.ambient;

import com.zalrovia.blue_skies.client.audio.ambient.util.SkiesSubSound;
import com.zalrovia.blue_skies.entities.util.SkiesDungeonType;
import com.zalrovia.blue_skies.registries.SkiesSounds;

import net.minecraft.client.Minecraft;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.client.resources.sounds.AmbientSoundHandler;
import net.minecraft.client.sounds.SoundManager;
import net.minecraft.world.level.LightLayer;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

@OnlyIn(Dist.CLIENT)
public class DungeonAmbientSoundHandler implements AmbientSoundHandler
{
	private Minecraft mc = Minecraft.m_91087_();
	private LocalPlayer player;
	private final SoundManager soundHandler;
	private int delay = 0;

	/**
	 * Public and read live by sounds already playing; NONE, or any value other than NATURE and
	 * POISON, makes m_7551_ queue nothing.
	 */
	public SkiesDungeonType dungeonType = SkiesDungeonType.NONE;

	public DungeonAmbientSoundHandler(LocalPlayer playerIn, SoundManager soundHandlerIn)
	{
		this.player = playerIn;
		this.soundHandler = soundHandlerIn;
	}

	@Override
	public void m_7551_()
	{
		if (this.player == null)
		{
			this.player = mc.f_91074_;
		}
		else if (this.player != null && dungeonType != null && player.m_6084_() && !mc.m_91104_())
		{
			this.delay--;

			if (this.delay <= 0)
			{
				if (this.dungeonType == SkiesDungeonType.NATURE)
				{
					float chance = this.player.f_19853_.f_46441_.nextFloat();

					// About one call in a thousand passes the roll, and NATURE also needs a sky
					// light level under 10 at the player's block, so open ground stays quiet.
					if (chance < 0.001F && mc.f_91073_.m_45517_(LightLayer.SKY, mc.f_91074_.m_142538_()) < 10)
					{
						this.delay = 0;

						// Two uniform floats subtracted and scaled by 0.2 keep pitch between 0.8
						// and 1.2; draws of 0.9 and 0.4 give 1.1.
						float pitch = (this.player.f_19853_.f_46441_.nextFloat() - this.player.f_19853_.f_46441_.nextFloat()) * 0.2F + 1.0F;

						this.soundHandler.m_120367_(new SkiesSubSound(this.player, SkiesSounds.AMBIENT_NATURE_DUNGEON_ADDITIONS, pitch)
						{
							@Override
							public void m_7788_()
							{
								super.m_7788_();

								// Calling super first keeps the SkiesSubSound stop on m_6084_ and
								// pause.
								if (DungeonAmbientSoundHandler.this.dungeonType != SkiesDungeonType.NATURE)
								{
									this.m_119609_();
								}
							}
						});
					}
				}

				if (this.dungeonType == SkiesDungeonType.POISON)
				{
					float chance = this.player.f_19853_.f_46441_.nextFloat();

					if (chance < 0.001F)
					{
						this.delay = 0;

						this.soundHandler.m_120367_(new SkiesSubSound(this.player, SkiesSounds.AMBIENT_POISON_DUNGEON_ADDITIONS)
						{
							@Override
							public void m_7788_()
							{
								super.m_7788_();

								if (DungeonAmbientSoundHandler.this.dungeonType != SkiesDungeonType.POISON)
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
}
