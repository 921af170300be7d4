package com.zalrovia.blue_skies.client.gui.screen.journal.widgets;

import com.zalrovia.blue_skies.assets.BlueSkiesAssets;
import com.zalrovia.blue_skies.data.objects.journal.JournalEntry;
import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.components.Button;

/**
 * One line of a section's contents: the entry's icon and title, opening the entry when clicked.
 */
public class JournalEntryButton extends Button implements Comparable<JournalEntryButton>
{
	private final JournalEntry entry;

	public JournalEntryButton(int x, int y, JournalEntry entry, Button.OnPress onPress)
	{
		// As wide as a page's text, so the title fits the column it is placed in.
		super(x, y, 135, 18, BlueSkiesAssets.JOURNAL_LANG.getTranslation(entry.title), onPress);
		this.entry = entry;
	}

	@Override
	public void m_6303_(PoseStack matrix, int mouseX, int mouseY, float partialTicks)
	{
		Minecraft mc = Minecraft.m_91087_();
		// The 16 px icon is inset 1 px inside the 18 px row.
		this.entry.icon.render(matrix, mc, this.f_93620_ + 1, this.f_93621_ + 1, partialTicks);
		// The title turns blue under the mouse.
		mc.f_91062_.m_92889_(matrix, this.m_6035_(), this.f_93620_ + 20, this.f_93621_ + 5, this.f_93622_ ? 0x2A5C9E : 0x000000);
	}

	/**
	 * Higher priority comes first; equal priorities are in title order.
	 */
	@Override
	public int compareTo(JournalEntryButton other)
	{
		if (this.entry.priority != other.entry.priority)
			return Integer.compare(other.entry.priority, this.entry.priority);

		// String order is case-sensitive, so capitalised titles sort before lower-case ones.
		return this.m_6035_().getString().compareTo(other.m_6035_().getString());
	}
}
