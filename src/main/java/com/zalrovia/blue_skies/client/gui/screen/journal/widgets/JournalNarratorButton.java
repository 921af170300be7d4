package com.zalrovia.blue_skies.client.gui.screen.journal.widgets;

import com.zalrovia.blue_skies.client.SkiesClientUtil;
import com.zalrovia.blue_skies.client.gui.screen.journal.BlueJournalScreen;
import com.mojang.blaze3d.vertex.PoseStack;

import java.util.List;
import java.util.stream.Collectors;

import net.minecraft.client.gui.chat.NarratorChatListener;
import net.minecraft.client.gui.components.Button;
import net.minecraft.network.chat.FormattedText;
import net.minecraft.network.chat.TextComponent;

/**
 * Reads the open journal page aloud through the game's narrator, which the journal screens clear
 * when they open or close.
 */
public class JournalNarratorButton extends Button
{
	public JournalNarratorButton(int x, int y, Button.OnPress onPress)
	{
		super(x, y, 18, 18, TextComponent.f_131282_, onPress);
	}

	@Override
	public void m_6303_(PoseStack matrix, int mouseX, int mouseY, float partialTicks)
	{
		SkiesClientUtil.bind(BlueJournalScreen.WIDGETS);
		// The narrator sprite is at u 106, just after the two page arrows at 60 and 83, each 23
		// wide.
		this.m_93228_(matrix, this.f_93620_, this.f_93621_, 106, this.f_93622_ ? 18 : 0, this.f_93618_, this.f_93619_);
	}

	/**
	 * Each list is one block of wrapped lines. The lines are joined back into sentences and the
	 * blocks are read one after another, replacing whatever the narrator was saying.
	 */
	public static void narrate(List<List<FormattedText>> texts)
	{
		// Example: [["a", "b"], ["c"]] becomes "a b\nc". An empty list gives an empty string.
		String text = texts.stream().map(lines -> lines.stream().map(FormattedText::getString).collect(Collectors.joining(" "))).collect(Collectors.joining("\n"));
		// Whatever was still being read is replaced.
		NarratorChatListener.f_93311_.m_168785_(text);
	}
}
