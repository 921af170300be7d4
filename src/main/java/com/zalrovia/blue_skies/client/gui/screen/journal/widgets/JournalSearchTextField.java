package com.zalrovia.blue_skies.client.gui.screen.journal.widgets;

import com.zalrovia.blue_skies.client.SkiesClientUtil;
import com.zalrovia.blue_skies.client.gui.screen.journal.BlueJournalScreen;
import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.components.EditBox;
import net.minecraft.network.chat.Component;

/**
 * Borderless search box drawn on its own dark strip from the journal widgets, showing its message
 * as a hint while empty and unfocused.
 */
public class JournalSearchTextField extends EditBox
{
	private final Font font;

	public JournalSearchTextField(Font font, int x, int y, int width, int height, Component hint)
	{
		super(font, x, y, width, height, hint);
		this.font = font;
	}

	@Override
	public void m_6303_(PoseStack matrix, int mouseX, int mouseY, float partialTicks)
	{
		SkiesClientUtil.bind(BlueJournalScreen.WIDGETS);
		// The box has no border of its own, so the strip goes under the text.
		this.m_93228_(matrix, this.f_93620_, this.f_93621_, 0, 54, this.f_93618_, this.f_93619_);
		super.m_6303_(matrix, mouseX, mouseY, partialTicks);

		if (this.m_94155_().isEmpty() && !this.m_93696_())
			this.font.m_92889_(matrix, this.m_6035_(), this.f_93620_, this.f_93621_ + (this.f_93619_ - 8) / 2, 0x808080);
	}
}
