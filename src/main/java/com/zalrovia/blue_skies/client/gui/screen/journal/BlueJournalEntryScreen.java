/*
 * Shows one journal entry as a two-page book spread. loadData runs on each init of the base
 * screen. It picks the lore variant the local player has unlocked, wraps its text to 135 pixels,
 * splits the lines into 16-line pages, and adds the section and narrator buttons. When the lore
 * has a display, an empty page is inserted at index 1. The text that would have been page 1 then
 * moves to page 2, and the right half of the first spread stays free for the display frame.
 * renderExtra draws the title and display only on page 0 and the current page pair every frame.
 */
package com.zalrovia.blue_skies.client.gui.screen.journal;

import com.google.common.collect.Lists;
import com.zalrovia.blue_skies.assets.BlueSkiesAssets;
import com.zalrovia.blue_skies.capability.SkiesPlayer;
import com.zalrovia.blue_skies.client.SkiesClientUtil;
import com.zalrovia.blue_skies.client.gui.screen.journal.widgets.JournalNarratorButton;
import com.zalrovia.blue_skies.client.gui.screen.journal.widgets.JournalSectionButton;
import com.zalrovia.blue_skies.data.BlueSkiesData;
import com.zalrovia.blue_skies.data.objects.journal.JournalEntry;
import com.zalrovia.blue_skies.data.objects.journal.JournalEntry.Lore;
import com.zalrovia.blue_skies.data.objects.journal.JournalRequirement;
import com.mojang.blaze3d.vertex.PoseStack;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.annotation.Nullable;

import net.minecraft.advancements.Advancement;
import net.minecraft.client.multiplayer.ClientAdvancements;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.network.chat.FormattedText;
import net.minecraft.network.chat.Style;
import net.minecraft.network.chat.TextComponent;

public class BlueJournalEntryScreen extends BlueJournalScreen
{
	private final JournalEntry entry;
	public final JournalSectionButton sectionButton;
	/**
	 * Each inner list is one page of wrapped lines, taken as a subList of the full wrapped text.
	 * Index 1 may be an empty placeholder for the display.
	 */
	private List<List<FormattedText>> pagesOfLines = new ArrayList<>();
	private Lore lore;

	public BlueJournalEntryScreen(@Nullable BlueJournalScreen previousScreen, JournalEntry entry, JournalSectionButton sectionButton)
	{
		super(previousScreen);
		this.entry = entry;
		this.sectionButton = sectionButton;
	}

	@Override
	protected void loadData()
	{
		// The base init calls loadData on every init, for example after a resize, so old pages are
		// dropped first to avoid duplicates.
		this.pagesOfLines.clear();

		int lineWidth = 135;

		this.lore = this.getLore();
		//get lines
		List<FormattedText> lines = this.f_96547_.m_92865_().m_92414_(new TextComponent("\n\n").m_7220_(BlueSkiesAssets.JOURNAL_LANG.getTranslation(this.lore.text)), lineWidth, Style.f_131099_);

		// Page count is the line count divided by 16, rounded up. For example, 35 lines give 35/16
		// = 2 plus 1 for the remainder of 3, so three pages of 16, 16 and 3 lines. The "\n\n"
		// prefix adds blank lines at the top of page 0, the page renderTitle draws on.
		int linesPerPage = 16;
		this.totalPages = lines.size() / linesPerPage + (lines.size() % linesPerPage == 0 ? 0 : 1);
		for (int i = 0; i < this.totalPages; i++)
		{
			this.pagesOfLines.add(lines.subList(i * linesPerPage, Math.min(linesPerPage * (i + 1), lines.size())));
		}

		// The display takes its own page, so totalPages grows by one even when no text page exists
		// to shift.
		if (this.lore.display != null)
		{
			this.totalPages++;
			// With no wrapped lines the list is empty and add(1, ...) would throw, so the
			// placeholder is only inserted when page 0 exists.
			if (this.pagesOfLines.size() >= 1)
				this.pagesOfLines.add(1, new ArrayList<>());
			this.lore.display.init(this.f_96541_);
		}

		JournalSectionButton button;
		// The section button leaves this entry by running goBack on the previous screen. That
		// opens the screen before the previous one, or closes the journal when the chain ends.
		// forced is set after construction.
		this.m_142416_(button = new JournalSectionButton(this.f_96543_ / 2 + 145, this.f_96544_ / 2 - 100, this.sectionButton.section, b -> this.previousScreen.goBack()));
		button.forced = true;
		this.m_142416_(new JournalNarratorButton(this.f_96543_ / 2 - 120, this.f_96544_ / 2 + 84, b ->
		{
			// Flattens every page, empty placeholder included, into one list so the whole lore is
			// narrated in one call.
			List<FormattedText> text = new ArrayList<>();
			for (List<FormattedText> l : this.pagesOfLines)
			{
				for (FormattedText t : l)
				{
					text.add(t);
				}
			}
			JournalNarratorButton.narrate(Arrays.asList(text));
		}));
	}

	/**
	 * A single lore is returned as is. Otherwise the entry's own list is sorted in place, so the
	 * new order stays on the entry. The sort key is 1 for a required advancement plus both
	 * progression values, with negatives counted as 0. For example, an advancement plus everbright
	 * 2 weighs 3, and everdawn 1 alone weighs 1. A pair with an unregistered requirement compares
	 * equal to anything.
	 */
	protected Lore getLore()
	{
		if (this.entry.lores.size() == 1)
			return this.entry.lores.get(0);

		this.entry.lores.sort((a, b) ->
		{
			JournalRequirement r1 = BlueSkiesData.JOURNAL_REQUIREMENTS.getValue(a.requirement);
			JournalRequirement r2 = BlueSkiesData.JOURNAL_REQUIREMENTS.getValue(b.requirement);
			if (r1 != null && r2 != null)
			{
				int a1 = r1.advancement == null ? 0 : 1;
				int a2 = r2.advancement == null ? 0 : 1;
				int b1 = r1.everbrightProgression < 0 ? 0 : r1.everbrightProgression;
				int b2 = r2.everbrightProgression < 0 ? 0 : r2.everbrightProgression;
				int d1 = r1.everdawnProgression < 0 ? 0 : r1.everdawnProgression;
				int d2 = r2.everdawnProgression < 0 ? 0 : r2.everdawnProgression;
				int total1 = a1 + b1 + d1;
				int total2 = a2 + b2 + d2;
				return Integer.compare(total1, total2);
			}

			return 0;
		});

		// Walks from heaviest to lightest and returns the first lore that has no requirement or
		// whose registered requirement is fully met. Lores naming an unregistered requirement are
		// skipped.
		for (Lore lorePair : Lists.reverse(this.entry.lores))
		{
			if (lorePair.requirement != null)
			{
				LocalPlayer player = this.f_96541_.f_91074_;
				JournalRequirement requirement = BlueSkiesData.JOURNAL_REQUIREMENTS.getValue(lorePair.requirement);
				if (requirement != null)
				{
					boolean advancementDone = false;
					if (requirement.advancement != null)
					{
						ClientAdvancements advancements = player.f_108617_.m_105145_();
						Advancement advancement = advancements.m_104396_().m_139337_(requirement.advancement);
						if (advancement != null)
							advancementDone = advancements.f_104390_.get(advancement).m_8193_();
					}

					// Without the player capability both progressions read as -1, so any
					// non-negative progression requirement fails.
					int everbrightProg = SkiesPlayer.getIfPresent(player, skies -> (int) skies.getBrightProgression(), () -> -1);
					int everdawnProg = SkiesPlayer.getIfPresent(player, skies -> (int) skies.getDawnProgression(), () -> -1);
					// A negative required progression means that track is not checked, and a null
					// advancement means no advancement is needed.
					if ((advancementDone || requirement.advancement == null) && (everbrightProg >= requirement.everbrightProgression || requirement.everbrightProgression < 0) && (everdawnProg >= requirement.everdawnProgression || requirement.everdawnProgression < 0))
						return lorePair;
				}
			}
			else
				return lorePair;
		}

		// When nothing is met, the last lore in sorted order, the heaviest, is used.
		return this.entry.lores.get(this.entry.lores.size() - 1);
	}

	@Override
	protected void renderExtra(PoseStack matrix, int mouseX, int mouseY, float partialTicks)
	{
		// Page 0 is the first spread, where the title and the display frame go.
		if (this.page == 0)
		{
			this.renderTitle(matrix);
			if (this.lore.display != null)
				this.renderDisplay(matrix, partialTicks);
		}
		this.renderText(matrix, this.page);
	}

	protected void renderTitle(PoseStack matrix)
	{
		TextComponent title = BlueSkiesAssets.JOURNAL_LANG.getTranslation(this.entry.title);
		int centerX = this.f_96543_ / 2;
		int centerY = this.f_96544_ / 2;
		this.f_96547_.m_92889_(matrix, title, centerX - this.f_96547_.m_92852_(title) / 2 - 80, centerY - 90, 0);
		SkiesClientUtil.bind(WIDGETS);
		this.m_93228_(matrix, centerX - 140, centerY - 80, 0, 74, 122, 6);
	}

	protected void renderText(PoseStack matrix, int page)
	{
		int middleX = this.f_96543_ / 2;
		int middleY = this.f_96544_ / 2;
		// Draws page and page+1 as the left (x - 145) and right (x + 4) halves. Offset grows by 11
		// before each line is drawn, so the first line sits at middleY - 94. The size check skips
		// a missing right page on an odd total.
		for (int i = 0; i < 2; i++)
			if (page + i < this.pagesOfLines.size())
			{
				int offset = 0;
				for (FormattedText t : this.pagesOfLines.get(page + i))
				{
					this.f_96547_.m_92889_(matrix, new TextComponent(t.getString()), middleX + (i == 0 ? -145 : 4), middleY - 105 + (offset += 11), 0x000000);
				}
			}
	}

	protected void renderDisplay(PoseStack matrix, float partialTicks)
	{
		SkiesClientUtil.bind(DISPLAY_FRAME);
		int bookHeight = 220;
		// The frame starts at the screen centre, covering the right page, with the same 220-pixel
		// height as the book.
		this.m_93228_(matrix, this.f_96543_ / 2, (this.f_96544_ - bookHeight) / 2, 0, 0, 153, bookHeight);
		this.lore.display.render(matrix, this.f_96541_, this.f_96543_, this.f_96544_, partialTicks);
	}
}
