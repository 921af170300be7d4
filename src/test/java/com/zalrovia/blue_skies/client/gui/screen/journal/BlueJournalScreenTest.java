package com.zalrovia.blue_skies.client.gui.screen.journal;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Path;
import java.util.Deque;
import java.util.List;
import java.util.stream.Collectors;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.lwjgl.glfw.GLFW;

import com.zalrovia.blue_skies.HostTables;
import com.zalrovia.blue_skies.TestGame;
import com.zalrovia.blue_skies.assets.BlueSkiesAssets;
import com.zalrovia.blue_skies.capability.SkiesPlayer;
import com.zalrovia.blue_skies.client.gui.screen.journal.widgets.JournalEntryButton;
import com.zalrovia.blue_skies.client.gui.screen.journal.widgets.JournalSearchTextField;
import com.zalrovia.blue_skies.client.gui.screen.journal.widgets.JournalSectionButton;
import com.zalrovia.blue_skies.data.TestPacks;
import com.zalrovia.blue_skies.data.objects.journal.JournalSection;
import com.zalrovia.blue_skies.registries.SkiesBlocks;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.components.AbstractWidget;
import net.minecraft.client.gui.components.toasts.Toast;
import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.level.Level;
import net.minecraftforge.fml.loading.FMLLauncher;

/**
 * Journal screens are checked against a test pack of sections and entries. The journal keeps its
 * last screen in a static field, cleared before every test.
 */
class BlueJournalScreenTest
{
	private static final Minecraft mc = Minecraft.m_91087_();
	private static final Path PACK = TestGame.server().getDatapacksFolder().resolve("journal_screens");

	/**
	 * A data pack in the world's folder, loaded by a reload: ten sections beside the two shipped
	 * ones; the first holds 19 open entries, Entry 19 first by priority with a longer lore for
	 * Everbright progression 2, and Entry 7 gated by that progression.
	 */
	@BeforeAll
	static void addJournal()
	{
		String journal = "data/blue_skies/blue_skies/journal/";
		// Letters 'a' to 'j' give ten sections, test_section_a to test_section_j.
		for (char s = 'a'; s < 'k'; s++)
			TestPacks.write(PACK, journal + "sections/" + s + ".json", "{\"name\": \"blue_skies:test_section_" + s + "\", \"display_text\": \"section\", \"texture\": \"blue_skies:icon.png\"}");
		// Twenty "long" lines, written as \n escapes inside the JSON string; only entry 19 gets
		// this lore.
		String longLore = ", {\"text\": \"" + "long\\n".repeat(20) + "\", \"requirement\": \"blue_skies:test_bright_2\"}";
		// Entries 0 to 19: twenty files, of which 7 is gated, so 19 stay open without progression.
		for (int e = 0; e < 20; e++)
			TestPacks.write(PACK, journal + "entries/entry_" + e + ".json", "{\"title\": \"Entry " + e + "\", \"lores\": [{\"text\": \"short\"}" + (e == 19 ? longLore : "") + "], \"icon\": {\"type\": \"item\", \"icon\": {\"item\": \"blue_skies:soul_fragment\"}},"
					+ " \"section\": \"blue_skies:test_section_a\"" + (e == 7 ? ", \"requirement\": \"blue_skies:test_bright_2\"" : "") + (e == 19 ? ", \"priority\": 5" : "") + "}");
		TestPacks.write(PACK, journal + "requirements/test_bright_2.json", "{\"everbright_progression\": 2}");
		// The files are only read on a reload; until then the journal holds none of them.
		FMLLauncher.reload(TestGame.server());
	}

	@AfterAll
	static void removeJournal()
	{
		TestPacks.remove(PACK);
		// Reloaded again so later test classes see only the shipped journal.
		FMLLauncher.reload(TestGame.server());
	}

	@BeforeEach
	void forgetScreen()
	{
		// Otherwise open() would reopen the screen an earlier test left, as the end of the first
		// test shows.
		BlueJournalScreen.savedScreen = null;
	}

	private static <T extends AbstractWidget> List<T> visible(Class<T> type)
	{
		return mc.f_91080_.m_6702_().stream().filter(type::isInstance).map(type::cast).filter(w -> w.f_93624_).collect(Collectors.toList());
	}

	private static void click(AbstractWidget widget)
	{
		// Asserts that the press was taken, so a click that misses fails here and not at a later
		// screen check.
		assertTrue(mc.f_91080_.m_6375_(widget.f_93620_ + 1, widget.f_93621_ + 1, 0));
	}

	@Test
	void journalNavigatesSectionsEntriesAndBack()
	{
		FMLLauncher.logIn(TestGame.server(), "journal_reader");
		BlueJournalScreen.open(false);
		BlueJournalStartScreen start = assertInstanceOf(BlueJournalStartScreen.class, mc.f_91080_);
		// Search and twelve sections: ten tabs on the first spread, search first, three on the second;
		// the shipped sections come before these by name.
		List<JournalSectionButton> tabs = visible(JournalSectionButton.class);
		// One search tab and twelve sections make 13 tabs: 10 on the first spread and 3 on the
		// second.
		assertEquals(10, tabs.size());
		assertInstanceOf(JournalSection.Search.class, tabs.get(0).section);
		start.m_7933_(GLFW.GLFW_KEY_RIGHT, 0, 0);
		assertEquals(3, visible(JournalSectionButton.class).size());
		start.m_7933_(GLFW.GLFW_KEY_LEFT, 0, 0);

		// Index 3 is test_section_a: search, everbright, everdawn, then the test sections.
		click(tabs.get(3));
		BlueJournalSectionScreen section = assertInstanceOf(BlueJournalSectionScreen.class, mc.f_91080_);
		// 19 open entries on pages of nine, two pages a spread; priority first, then by title.
		assertEquals(3, section.totalPages);
		List<JournalEntryButton> entries = visible(JournalEntryButton.class);
		assertEquals(18, entries.size());
		assertEquals("Entry 19", entries.get(0).m_6035_().getString());
		assertEquals("Entry 0", entries.get(1).m_6035_().getString());
		assertTrue(entries.stream().noneMatch(b -> b.m_6035_().getString().equals("Entry 7")));
		section.m_7933_(GLFW.GLFW_KEY_RIGHT, 0, 0);
		assertEquals(1, visible(JournalEntryButton.class).size());
		section.m_7933_(GLFW.GLFW_KEY_LEFT, 0, 0);

		// The short lore: two blank lines and its text make one page.
		click(entries.get(0));
		BlueJournalEntryScreen entry = assertInstanceOf(BlueJournalEntryScreen.class, mc.f_91080_);
		assertEquals(1, entry.totalPages);

		// Back runs the chain to the start screen, and from there closes the book.
		entry.m_7933_(GLFW.GLFW_KEY_BACKSPACE, 0, 0);
		assertSame(section, mc.f_91080_);
		click(section.backButton);
		assertSame(start, mc.f_91080_);
		click(start.backButton);
		assertNull(mc.f_91080_);

		// Closing remembers the screen, so the journal reopens where it was left.
		BlueJournalScreen.open(false);
		click(visible(JournalSectionButton.class).get(3));
		BlueJournalScreen left = (BlueJournalScreen) mc.f_91080_;
		// The section screen is closed directly, and that instance is what the next open() has to
		// return.
		left.m_7379_();
		BlueJournalScreen.open(false);
		assertSame(left, mc.f_91080_);
	}

	@Test
	void progressionOpensGatedEntriesAndLongerLore()
	{
		FMLLauncher.logIn(TestGame.server(), "journal_progression");
		// Set on the client's player, since the journal is built on the client.
		SkiesPlayer.get(mc.f_91074_).setBrightProgression((byte) 2);
		BlueJournalScreen.open(false);
		click(visible(JournalSectionButton.class).get(3));
		assertTrue(visible(JournalEntryButton.class).stream().anyMatch(b -> b.m_6035_().getString().equals("Entry 7")));

		// The lore for progression 2: 2 + 20 lines and the end of the text fill two pages.
		click(visible(JournalEntryButton.class).get(0));
		assertEquals(2, ((BlueJournalScreen) mc.f_91080_).totalPages);
	}

	/**
	 * The shipped journal: a tab for each sky dimension, and in it the entries the player's
	 * progress opens. Entering the Everbright earns its advancement, which comes with the journal
	 * toast and opens its entry.
	 */
	@Test
	void progressOpensTheShippedEntriesItHasReached()
	{
		ServerPlayer player = FMLLauncher.logIn(TestGame.server(), "journal_progress");
		// The first Everbright step, as the Summoner gives it.
		SkiesPlayer.get(player).setBrightProgression((byte) 1);
		// Without this sync the client would still see progression 0.
		SkiesPlayer.get(player).syncDataToClient();
		// Into the Everbright through a portal, as the level hands the player standing in it to the block.
		ServerLevel overworld = TestGame.server().m_129880_(Level.f_46428_);
		BlockPos portal = new BlockPos(6400, 101, 2000);
		overworld.m_46597_(portal, SkiesBlocks.everbright_portal.m_49966_());
		player.m_6034_(portal.m_123341_() + 0.5D, portal.m_123342_(), portal.m_123343_() + 0.5D);
		// The client's queued toasts, counted before and after entering the portal.
		Deque<Toast> toasts = HostTables.read(mc.m_91300_(), "queued");
		int shown = toasts.size();
		overworld.m_8055_(portal).m_60734_().m_7892_(overworld.m_8055_(portal), overworld, portal, player);
		assertEquals(shown + 1, toasts.size());

		BlueJournalScreen.open(false);
		List<JournalSectionButton> tabs = visible(JournalSectionButton.class);
		// Search comes first, then the shipped sections by name.
		assertEquals(List.of("search", "everbright", "everdawn"), tabs.subList(0, 3).stream().map(b -> b.section.name.m_135815_()).toList());

		click(tabs.get(1));
		// Titles are compared after translation through the journal language, not as raw keys.
		assertEquals(List.of("blue_skies.entry.everbright", "blue_skies.entry.summoner").stream().map(title -> BlueSkiesAssets.JOURNAL_LANG.getTranslation(title).getString()).toList(), visible(JournalEntryButton.class).stream().map(b -> b.m_6035_().getString()).toList());
		click(((BlueJournalSectionScreen) mc.f_91080_).backButton);
		click(tabs.get(2));
		// No Everdawn progress, so none of its entries are open.
		assertTrue(visible(JournalEntryButton.class).isEmpty());
	}

	@Test
	void searchFiltersEntriesOfEverySectionByTitle()
	{
		FMLLauncher.logIn(TestGame.server(), "journal_search");
		BlueJournalScreen.open(false);
		click(visible(JournalSectionButton.class).get(0));
		BlueJournalSearchScreen search = assertInstanceOf(BlueJournalSearchScreen.class, mc.f_91080_);
		JournalSearchTextField box = visible(JournalSearchTextField.class).get(0);

		// "entry 1" matches Entry 1 and 10 to 19 in any case; the top row is left empty.
		box.m_94144_("ENTRY 1");
		List<JournalEntryButton> found = visible(JournalEntryButton.class);
		assertEquals(11, found.size());
		// The first match takes the second row; in a window 480 high it would sit at y 165.
		assertEquals(mc.m_91268_().m_85446_() / 2 - 75, found.get(0).f_93621_);
		box.m_94144_("nothing like it");
		// No match gives zero pages, not one empty page.
		assertEquals(0, search.totalPages);
		assertTrue(visible(JournalEntryButton.class).isEmpty());
	}
}
