package com.zalrovia.blue_skies.client.gui.screen.journal.widgets;

import com.zalrovia.blue_skies.client.SkiesClientUtil;
import com.zalrovia.blue_skies.client.gui.screen.journal.BlueJournalScreen;
import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.gui.components.Button;
import net.minecraft.network.chat.TextComponent;

/**
 * The ribbon at the foot of the book that returns to the previous journal screen.
 */
public class JournalBackButton extends Button
{
	public JournalBackButton(int x, int y, Button.OnPress onPress)
	{
		// The button has no text; it is drawn entirely from the 60x18 sprite at the widget sheet's
		// left edge.
		super(x, y, 60, 18, TextComponent.f_131282_, onPress);
	}

	@Override
	public void m_6303_(PoseStack matrix, int mouseX, int mouseY, float partialTicks)
	{
		// The sheet is bound on every draw, since other drawing may have bound another texture.
		SkiesClientUtil.bind(BlueJournalScreen.WIDGETS);
		// The hovered sprite sits right below the plain one.
		this.m_93228_(matrix, this.f_93620_, this.f_93621_, 0, this.f_93622_ ? 18 : 0, this.f_93618_, this.f_93619_);
	}
}
