/*
 * Section screen that lists entries from every section, filtered by a case-insensitive match on
 * their translated titles. loadData rebuilds the search box on each init and keeps the typed text,
 * then defers to the section loading. Every text change rebuilds the entry buttons and returns to
 * page 0. While the box has focus, it takes keys before the base screen's shortcuts.
 */
package com.zalrovia.blue_skies.client.gui.screen.journal;

import com.zalrovia.blue_skies.assets.BlueSkiesAssets;
import com.zalrovia.blue_skies.client.gui.screen.journal.widgets.JournalEntryButton;
import com.zalrovia.blue_skies.client.gui.screen.journal.widgets.JournalSearchTextField;
import com.zalrovia.blue_skies.client.gui.screen.journal.widgets.JournalSectionButton;
import com.zalrovia.blue_skies.data.objects.journal.JournalEntry;
import com.zalrovia.blue_skies.data.objects.journal.JournalSection;
import com.mojang.blaze3d.systems.RenderSystem;
import com.mojang.blaze3d.vertex.PoseStack;

import java.util.List;

import javax.annotation.Nullable;

import org.lwjgl.glfw.GLFW;

import net.minecraft.client.gui.components.EditBox;

public class BlueJournalSearchScreen extends BlueJournalSectionScreen
{
	private EditBox searchBox;

	public BlueJournalSearchScreen(@Nullable BlueJournalScreen previousScreen, JournalSection section, JournalSectionButton sectionButton)
	{
		super(previousScreen, section, sectionButton);
	}

	@Override
	public void m_96624_()
	{
		super.m_96624_();
		this.searchBox.m_94120_();
	}

	@Override
	protected void loadData()
	{
		// Reads the text of the box from the previous init before it is replaced, so a resize
		// keeps the query.
		String oldText = this.searchBox == null ? "" : this.searchBox.m_94155_();

		this.searchBox = new JournalSearchTextField(this.f_96547_, this.f_96543_ / 2 - 142, this.f_96544_ / 2 - 91, 125, 16, BlueSkiesAssets.JOURNAL_LANG.getTranslation("blue_skies.section.search"));
		this.m_142416_(this.searchBox);
		this.searchBox.m_94151_(s ->
		{
			this.injectEntryButtons(this.getEntryButtons());
			this.setPage(0);
		});
		this.searchBox.m_94202_(-1);
		this.searchBox.m_94182_(false);
		this.searchBox.m_94199_(1000);

		super.loadData();

		// The old text is restored only after the parent's loadData has run, so the parent builds
		// its state first.
		if (!oldText.isEmpty())
			this.searchBox.m_94144_(oldText);
	}

	@Override
	protected void renderExtra(PoseStack matrix, int mouseX, int mouseY, float partialTicks)
	{
		super.renderExtra(matrix, mouseX, mouseY, partialTicks);
		this.searchBox.m_6305_(matrix, mouseX, mouseY, partialTicks);
        RenderSystem.m_157429_(255, 255, 255, 255);
	}

	@Override
	public boolean m_7933_(int key, int scancode, int modifier)
	{
		// While the box has focus, every key except Tab goes to it first. When the box consumes
		// the key, the base shortcuts such as Backspace and the arrows are skipped. Escape calls
		// m_6915_ on the player and then still reaches the base handling.
		if (this.searchBox.m_93696_() && key != GLFW.GLFW_KEY_TAB)
		{
			if (key == GLFW.GLFW_KEY_ESCAPE)
				this.f_96541_.f_91074_.m_6915_();
			else
				return this.searchBox.m_7933_(key, scancode, modifier) || this.searchBox.m_94204_() ? true : super.m_7933_(key, scancode, modifier);
		}
		return super.m_7933_(key, scancode, modifier);
	}

	@Override
	protected boolean isCorrectSection(JournalEntry entry)
	{
		return true;
	}

	@Override
	protected List<JournalEntryButton> getEntryButtons()
	{
		List<JournalEntryButton> buttons = super.getEntryButtons();
		// Inserts null at 0, 18, 36 and so on. Each insert grows the list, so every null is
		// followed by 17 real buttons. For example, 40 buttons end up as 43 slots with nulls at 0,
		// 18 and 36.
		for (int i = 0; i < buttons.size(); i += 18)
			buttons.add(i, null);
		return buttons;
	}

	@Override
	protected void injectEntryButtons(List<JournalEntryButton> buttons)
	{
		super.injectEntryButtons(buttons);
	}

	@Override
	protected boolean testEntry(JournalEntry entry)
	{
		// The base filter still applies. An empty query is contained in every title, so it matches
		// all entries.
		return super.testEntry(entry) && BlueSkiesAssets.JOURNAL_LANG.getTranslation(entry.title).getString().toLowerCase().contains(this.searchBox.m_94155_().toLowerCase());
	}
}
