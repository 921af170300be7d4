package com.zalrovia.blue_skies.client.gui.screen.journal.widgets;

import com.zalrovia.blue_skies.client.SkiesClientUtil;
import com.zalrovia.blue_skies.client.gui.screen.journal.BlueJournalScreen;
import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.gui.components.Button;
import net.minecraft.client.resources.sounds.SimpleSoundInstance;
import net.minecraft.client.sounds.SoundManager;
import net.minecraft.network.chat.TextComponent;
import net.minecraft.sounds.SoundEvents;

/**
 * Arrow in a bottom corner of the book that turns to the next or previous spread.
 */
public class JournalPageButton extends Button
{
	private final boolean isForward;

	public JournalPageButton(int x, int y, boolean isForward, Button.OnPress onPress)
	{
		super(x, y, 23, 13, TextComponent.f_131282_, onPress);
		this.isForward = isForward;
	}

	@Override
	public void m_6303_(PoseStack matrix, int mouseX, int mouseY, float partialTicks)
	{
		SkiesClientUtil.bind(BlueJournalScreen.WIDGETS);
		// Forward and back arrows sit side by side, each with its hovered sprite below.
		this.m_93228_(matrix, this.f_93620_, this.f_93621_, this.isForward ? 60 : 83, this.f_93622_ ? 13 : 0, this.f_93618_, this.f_93619_);
	}

	@Override
	public void m_7435_(SoundManager soundManager)
	{
		// The button's own sound replaces the usual click.
		soundManager.m_120367_(SimpleSoundInstance.m_119752_(SoundEvents.f_11713_, 1.0F));
	}
}
