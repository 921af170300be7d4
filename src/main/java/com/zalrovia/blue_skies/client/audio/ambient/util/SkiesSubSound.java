/*
 * A non-repeating AMBIENT one-shot at volume 0.7 that follows the player, with pitch 1.0 unless
 * given.
 */
package com.zalrovia.blue_skies.client.audio.ambient.util;

import net.minecraft.client.Minecraft;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.client.resources.sounds.AbstractTickableSoundInstance;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

@OnlyIn(Dist.CLIENT)
public class SkiesSubSound extends AbstractTickableSoundInstance
{
	private final LocalPlayer player;

	public SkiesSubSound(LocalPlayer playerIn, SoundEvent soundIn)
	{
		this(playerIn, soundIn, 1.0F);
	}

	public SkiesSubSound(LocalPlayer playerIn, SoundEvent soundIn, float pitchIn)
	{
		super(soundIn, SoundSource.AMBIENT);
		this.f_119574_ = pitchIn;
		this.player = playerIn;
		this.f_119578_ = false;
		this.f_119579_ = 0;
		this.f_119573_ = 0.7F;
		this.f_119582_ = true;
	}

	@Override
	public void m_7788_()
	{
		// Stops at once if the player fails m_6084_ or the game reports paused; subclasses that
		// override m_7788_ lose this unless they call super.
		if (!this.player.m_6084_() || Minecraft.m_91087_().m_91104_())
		{
			this.m_119609_();
		}
	}
}
