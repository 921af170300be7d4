package com.zalrovia.blue_skies.client.gui.screen.journal.widgets;

import com.zalrovia.blue_skies.assets.BlueSkiesAssets;
import com.zalrovia.blue_skies.client.SkiesClientUtil;
import com.zalrovia.blue_skies.client.gui.screen.journal.BlueJournalScreen;
import com.zalrovia.blue_skies.data.objects.journal.JournalSection;
import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.screens.Screen;

/**
 * Bookmark tab on the right edge of the book showing a section's icon, with the section's name as
 * a tooltip.
 */
public class JournalSectionButton extends Button implements Comparable<JournalSectionButton>
{
	public final JournalSection section;
	/**
	 * A forced tab is drawn pulled out, marking the section that is open.
	 */
	public boolean forced = false;

	public JournalSectionButton(int x, int y, JournalSection section, Button.OnPress onPress)
	{
		super(x, y, 28, 18, BlueSkiesAssets.JOURNAL_LANG.getTranslation(section.displayText), onPress);
		this.section = section;
	}

	@Override
	public void m_6303_(PoseStack matrix, int mouseX, int mouseY, float partialTicks)
	{
		// A forced tab is drawn out even while it is not hovered.
		boolean out = this.forced || this.f_93622_;
		// A pulled-out tab sticks 3 pixels further from the book.
		int x = this.f_93620_ + (out ? 3 : 0);

		SkiesClientUtil.bind(BlueJournalScreen.WIDGETS);
		// The plain tab is at u 0 and the pulled-out one at u 28, both on row 36.
		this.m_93228_(matrix, x, this.f_93621_, out ? 28 : 0, 36, this.f_93618_, this.f_93619_);
		SkiesClientUtil.bind(this.section.texture);
		// The section texture is drawn whole at 16x16, centred in the 28 px tab.
		m_93133_(matrix, x + 8, this.f_93621_ + 1, 0.0F, 0.0F, 16, 16, 16, 16);

		Screen screen = Minecraft.m_91087_().f_91080_;
		// The tooltip is drawn only while the game has a screen open.
		if (this.f_93622_ && screen != null)
			screen.m_96602_(matrix, this.m_6035_(), mouseX, mouseY);
	}

	/**
	 * The search tab comes first, then the sections by name.
	 */
	@Override
	public int compareTo(JournalSectionButton other)
	{
		// Two search tabs compare by name like any others.
		boolean search = this.section instanceof JournalSection.Search;
		boolean otherSearch = other.section instanceof JournalSection.Search;

		if (search != otherSearch)
			return search ? -1 : 1;

		// Name order is case-sensitive.
		return this.section.name.compareTo(other.section.name);
	}
}
