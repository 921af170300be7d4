/*
 * Builds the journal's opening screen. It creates a search button plus one button per registered
 * journal section, sorts them, groups them ten per list and stacks each list vertically at a fixed
 * x. The tagline and welcome translations are wrapped into 135-wide lines once in loadData, then
 * redrawn each frame beside the logo. A narrator button reads both line lists. Because totalPages
 * is doubled, each section list covers two page indexes, and onPageChange shows the list at page /
 * 2.
 */
package com.zalrovia.blue_skies.client.gui.screen.journal;

import com.zalrovia.blue_skies.BlueSkies;
import com.zalrovia.blue_skies.assets.BlueSkiesAssets;
import com.zalrovia.blue_skies.client.SkiesClientUtil;
import com.zalrovia.blue_skies.client.gui.screen.journal.widgets.JournalNarratorButton;
import com.zalrovia.blue_skies.client.gui.screen.journal.widgets.JournalSectionButton;
import com.zalrovia.blue_skies.data.BlueSkiesData;
import com.zalrovia.blue_skies.data.objects.journal.JournalSection;
import com.mojang.blaze3d.systems.RenderSystem;
import com.mojang.blaze3d.vertex.PoseStack;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.network.chat.FormattedText;
import net.minecraft.network.chat.Style;
import net.minecraft.network.chat.TextComponent;

public class BlueJournalStartScreen extends BlueJournalScreen
{
	private static final String TAGLINE = "blue_skies.blue_journal.tagline";
	private static final String WELCOME = "blue_skies.blue_journal.welcome";
	private final List<List<JournalSectionButton>> sectionButtons = new ArrayList<>();
	private final List<FormattedText> taglineLines = new ArrayList<>();
	private final List<FormattedText> welcomeLines = new ArrayList<>();
	/**
	 * Makes shouldSayUsageMessage answer true exactly once per screen instance.
	 */
	private boolean sayUsageMessage = true;

	public BlueJournalStartScreen()
	{
		super(null);
	}

	@Override
	protected void loadData()
	{
		this.sectionButtons.clear();
		// Every section button shares this x; y is assigned later per list.
		int x = this.f_96543_ / 2 + 145;
		List<JournalSectionButton> buttons = new ArrayList<>();
		// The search button is added alongside real sections and is sorted with them, so its
		// position depends on JournalSectionButton's ordering.
		buttons.add(new JournalSectionButton(x, 0, new JournalSection.Search(), button -> f_96541_.m_91152_(new BlueJournalSearchScreen(this, ((JournalSectionButton) button).section, (JournalSectionButton) button))));
		BlueSkiesData.JOURNAL_SECTIONS.getData().forEach((name, section) -> buttons.add(new JournalSectionButton(x, 0, section, button -> Minecraft.m_91087_().m_91152_(new BlueJournalSectionScreen(this, section, (JournalSectionButton) button)))));
		buttons.sort(JournalSectionButton::compareTo);

		int buttonsPerPage = 10;

		// Ceiling division, e.g. 11 buttons gives 1 + 1 = 2 lists of 10 and 1, and totalPages
		// becomes 4 below.
		this.totalPages = buttons.size() / buttonsPerPage + (buttons.size() % buttonsPerPage == 0 ? 0 : 1);

		for (int i = 0; i < this.totalPages; i++)
			this.sectionButtons.add(buttons.subList(i * buttonsPerPage, Math.min(buttonsPerPage * (i + 1), buttons.size())));
		// each spread of two pages shows one list of section buttons
		this.totalPages *= 2;

		for (List<JournalSectionButton> btns : this.sectionButtons)
		{
			// Reset for each list so every page's column starts at the same height. The first
			// button lands at -100 after the first increment.
			int y = this.f_96544_ / 2 - 120;
			for (JournalSectionButton b : btns)
			{
				y += 20;
				b.f_93621_ = y;
				this.m_142416_(b);
			}
		}

		// Cleared first because loadData can run again; otherwise the wrapped lines would be
		// appended twice.
		this.taglineLines.clear();
		this.welcomeLines.clear();
		int lineWidth = 135;
		this.taglineLines.addAll(this.f_96547_.m_92865_().m_92414_(BlueSkiesAssets.JOURNAL_LANG.getTranslation(TAGLINE), lineWidth, Style.f_131099_));
		this.welcomeLines.addAll(this.f_96547_.m_92865_().m_92414_(BlueSkiesAssets.JOURNAL_LANG.getTranslation(WELCOME), lineWidth, Style.f_131099_));

		// Narration receives the same wrapped lines that renderText draws.
		this.m_142416_(new JournalNarratorButton(this.f_96543_ / 2 - 120, this.f_96544_ / 2 + 84, button -> JournalNarratorButton.narrate(Arrays.asList(this.taglineLines, this.welcomeLines))));
	}

	@Override
	protected boolean shouldSayUsageMessage()
	{
		// The flag flips on the first call, so later calls return false.
		if (this.sayUsageMessage)
		{
			this.sayUsageMessage = false;
			return true;
		}
		return false;
	}

	@Override
	protected void renderExtra(PoseStack matrix, int mouseX, int mouseY, float partialTicks)
	{
		this.renderLogo(matrix);
		this.renderText(matrix);
	}

	protected void renderLogo(PoseStack matrix)
	{
		int size = 128;
		// Places the 128-square logo so its right edge is 17 left of the horizontal middle.
		int x = this.f_96543_ / 2 - size - 17;
		int y = this.f_96544_ / 2 - 120;

		matrix.m_85836_();
		RenderSystem.m_69478_();
		// The backdrop is drawn inside the m_85836_/m_85849_ pair, after RenderSystem.m_69478_.
		// The logo is then bound and drawn over the same square.
		SkiesClientUtil.bind(BlueSkies.locate("textures/gui/journal/logo_backdrop.png"));
		m_93133_(matrix, x, y, 0, 0, size, size, size, size);
		matrix.m_85849_();

		SkiesClientUtil.bind(BlueSkies.locate("textures/gui/journal/logo.png"));
		m_93133_(matrix, x, y, 0, 0, size, size, size, size);
	}

	protected void renderText(PoseStack matrix)
	{
		int middleX = this.f_96543_ / 2;
		int middleY = this.f_96544_ / 2;

		int offset = 0;
		for (FormattedText t : this.taglineLines)
		{
			// Each tagline line is centred on middleX - 81 by subtracting half its m_92852_
			// measure. offset is pre-incremented, so the first line sits at middleY - 9.
			this.f_96547_.m_92889_(matrix, new TextComponent(t.getString()), middleX - 81 - this.f_96547_.m_92852_(t) / 2, middleY - 20 + (offset += 11), 0);
		}

		offset = 0;
		for (FormattedText t : this.welcomeLines)
		{
			// Welcome lines are left-aligned at middleX + 4, starting at middleY - 94 and spaced
			// 11 apart.
			this.f_96547_.m_92889_(matrix, new TextComponent(t.getString()), middleX + 4, middleY - 105 + (offset += 11), 0);
		}
	}

	@Override
	protected void onPageChange()
	{
		super.onPageChange();

		for (int i = 0; i < this.sectionButtons.size(); i++)
		{
			boolean visible = i == this.page / 2;
			this.sectionButtons.get(i).forEach(b -> b.f_93624_ = visible);
		}
	}
}
