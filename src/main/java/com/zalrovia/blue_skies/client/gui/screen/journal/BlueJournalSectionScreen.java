/*
 * Shows the journal entries of one section as clickable buttons. An entry appears only if its
 * section name matches and it passes its requirement. loadData builds the sorted list of entries
 * that pass, splits it into pages of nine buttons and positions them. It then adds a button for
 * the current section that calls goBack. Page changes show two consecutive page lists at once.
 * Clicking an entry opens BlueJournalEntryScreen with this screen as its previous screen.
 */
package com.zalrovia.blue_skies.client.gui.screen.journal;

import com.zalrovia.blue_skies.capability.SkiesPlayer;
import com.zalrovia.blue_skies.client.gui.screen.journal.widgets.JournalEntryButton;
import com.zalrovia.blue_skies.client.gui.screen.journal.widgets.JournalSectionButton;
import com.zalrovia.blue_skies.data.BlueSkiesData;
import com.zalrovia.blue_skies.data.objects.journal.JournalEntry;
import com.zalrovia.blue_skies.data.objects.journal.JournalRequirement;
import com.zalrovia.blue_skies.data.objects.journal.JournalSection;

import java.util.ArrayList;
import java.util.List;

import javax.annotation.Nullable;

import net.minecraft.advancements.Advancement;
import net.minecraft.client.multiplayer.ClientAdvancements;
import net.minecraft.client.player.LocalPlayer;

public class BlueJournalSectionScreen extends BlueJournalScreen
{
	/**
	 * One inner list per page index, in sorted order; onPageChange toggles visibility by index.
	 */
	protected final List<List<JournalEntryButton>> entryButtons = new ArrayList<>();
	public final JournalSection section;
	public final JournalSectionButton sectionButton;

	public BlueJournalSectionScreen(@Nullable BlueJournalScreen previousScreen, JournalSection section, JournalSectionButton sectionButton)
	{
		super(previousScreen);
		this.section = section;
		this.sectionButton = sectionButton;
	}

	@Override
	protected void loadData()
	{
		this.injectEntryButtons(this.getEntryButtons());

		JournalSectionButton currentSectionButton = new JournalSectionButton(this.f_96543_ / 2 + 145, this.f_96544_ / 2 - 100, this.sectionButton.section, button -> goBack());
		currentSectionButton.forced = true;
		this.m_142416_(currentSectionButton);
	}

	protected boolean isCorrectSection(JournalEntry entry)
	{
		return entry.section.equals(this.section.name);
	}

	/**
	 * Returns true when the entry has no requirement name, or when that name is not found in
	 * JOURNAL_REQUIREMENTS. Otherwise, each of the three checks must pass on its own.
	 */
	protected boolean testEntry(JournalEntry entry)
	{
		if (entry.requirement != null)
		{
			LocalPlayer player = this.f_96541_.f_91074_;
			JournalRequirement requirement = BlueSkiesData.JOURNAL_REQUIREMENTS.getValue(entry.requirement);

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
				// A player without SkiesPlayer data gets -1. A requirement of 0 then hides the
				// entry, because -1 >= 0 is false and 0 < 0 is false. The cast truncates
				// fractional progression.
				int everbrightProg = SkiesPlayer.getIfPresent(player, s -> (int) s.getBrightProgression(), () -> -1);
				int everdawnProg = SkiesPlayer.getIfPresent(player, s -> (int) s.getDawnProgression(), () -> -1);

				// A negative threshold disables that check. For example, everbrightProgression 2
				// with a player value of 1 fails, but -1 passes any player.
				return (advancementDone || requirement.advancement == null) && (everbrightProg >= requirement.everbrightProgression || requirement.everbrightProgression < 0) && (everdawnProg >= requirement.everdawnProgression || requirement.everdawnProgression < 0);
			}
		}
		return true;
	}

	protected List<JournalEntryButton> getEntryButtons()
	{
		List<JournalEntryButton> buttons = new ArrayList<>();

		BlueSkiesData.JOURNAL_ENTRIES.getData().forEach((name, entry) ->
		{
			if (this.isCorrectSection(entry) && this.testEntry(entry))
				buttons.add(new JournalEntryButton(0, 0, entry, button -> f_96541_.m_91152_(new BlueJournalEntryScreen(this, entry, sectionButton))));
		});

		// Sorting happens before paging, so page contents follow JournalEntryButton's ordering
		// rather than map iteration order.
		buttons.sort(JournalEntryButton::compareTo);

		return buttons;
	}

	/**
	 * Can run more than once. Old entry buttons are removed from both f_169369_ and m_6702_()
	 * first, so repeated loads do not stack duplicates.
	 */
	protected void injectEntryButtons(List<JournalEntryButton> buttons)
	{
		this.entryButtons.clear();
		this.f_169369_.removeIf(b -> b instanceof JournalEntryButton);
		this.m_6702_().removeIf(b -> b instanceof JournalEntryButton);

		int buttonsPerPage = 9;

		// Ceiling division, e.g. 20 buttons gives 2 + 1 = 3 pages, sliced 0-9, 9-18 and 18-20.
		this.totalPages = buttons.size() / buttonsPerPage + (buttons.size() % buttonsPerPage == 0 ? 0 : 1);

		for (int i = 0; i < this.totalPages; i++)
			this.entryButtons.add(buttons.subList(i * buttonsPerPage, Math.min(buttonsPerPage * (i + 1), buttons.size())));

		for (int i = 0; i < this.entryButtons.size(); i++)
		{
			// Even page indexes go at -145 and odd ones at +4 from half of f_96543_, so a pair
			// shares one spread. y is raised by 20 before each button, so the first sits at -95.
			int x = this.f_96543_ / 2 + (i % 2 == 0 ? -145 : 4), y = this.f_96544_ / 2 - 115;
			for (JournalEntryButton b : this.entryButtons.get(i))
			{
				y += 20;
				if (b != null)
				{
					b.f_93620_ = x;
					b.f_93621_ = y;
					this.m_142416_(b);
				}
			}
		}
	}

	@Override
	protected void onPageChange()
	{
		super.onPageChange();

		for (int i = 0; i < this.entryButtons.size(); i++)
		{
			// Both page and page + 1 are shown, which matches the left/right column placement in
			// injectEntryButtons.
			boolean visible = i == this.page || i == this.page + 1;
			this.entryButtons.get(i).forEach(b ->
			{
				if (b != null)
					b.f_93624_ = visible;
			});
		}
	}
}
