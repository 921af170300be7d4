/*
 * Loads journal entries, sections and requirements from a test pack and checks them on the
 * client's copy after a log-in sync. One reload fills all three managers; entries name their
 * section and requirement by id. FULL_ENTRY and PLAIN_ENTRY also serve as expected output, because
 * an entry's toJson must equal the JSON it was read from. The pack is removed and the server
 * reloaded in finally so the extra entries do not outlive the test.
 */
package com.zalrovia.blue_skies.data.managers.journal;

import static com.zalrovia.blue_skies.data.BlueSkiesData.JOURNAL_ENTRIES;
import static com.zalrovia.blue_skies.data.BlueSkiesData.JOURNAL_REQUIREMENTS;
import static com.zalrovia.blue_skies.data.BlueSkiesData.JOURNAL_SECTIONS;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotSame;
import static org.junit.jupiter.api.Assertions.assertNull;

import com.google.common.collect.Sets;
import com.google.gson.JsonParser;
import com.zalrovia.blue_skies.BlueSkies;
import com.zalrovia.blue_skies.TestGame;
import com.zalrovia.blue_skies.data.TestPacks;
import com.zalrovia.blue_skies.data.objects.journal.JournalRequirement;

import java.nio.file.Path;
import java.util.List;
import java.util.Map;
import java.util.Set;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.MinecraftServer;
import net.minecraftforge.fml.loading.FMLLauncher;

import org.junit.jupiter.api.Test;

class JournalManagersTest
{
	/**
	 * Uses every optional part: a lore with a requirement and an entity display, one with an image
	 * display, a bare lore, an item icon, a requirement and a priority. The round-trip check needs
	 * each of them written back.
	 */
	private static final String FULL_ENTRY = "{\"title\": \"journal.summoner\", \"lores\": ["
			+ "{\"text\": \"lore.one\", \"requirement\": \"blue_skies:met\", \"display\": {\"type\": \"entity\", \"display\": {\"entity\": \"blue_skies:summoner\", \"scale\": 20, \"y_offset\": 3}}},"
			+ "{\"text\": \"lore.two\", \"display\": {\"type\": \"image\", \"display\": {\"image\": \"blue_skies:textures/summoner.png\"}}}, {\"text\": \"lore.three\"}],"
			+ "\"icon\": {\"type\": \"item\", \"icon\": {\"item\": \"blue_skies:summoning_tome\"}}, \"section\": \"blue_skies:bosses\", \"requirement\": \"blue_skies:met\", \"priority\": 2}";
	/**
	 * Has no lores, no requirement and no priority, and uses a texture icon, so its round trip
	 * shows that left-out fields are not written back.
	 */
	private static final String PLAIN_ENTRY = "{\"title\": \"journal.plain\", \"lores\": [], \"icon\": {\"type\": \"texture\", \"icon\": {\"texture\": \"blue_skies:textures/plain.png\"}}, \"section\": \"blue_skies:bosses\"}";

	@Test
	void journalDataIsReadAndReachesTheClient()
	{
		MinecraftServer server = TestGame.server();
		Set<ResourceLocation> shippedEntries = Set.copyOf(JOURNAL_ENTRIES.getData().keySet());
		Set<ResourceLocation> shippedSections = Set.copyOf(JOURNAL_SECTIONS.getData().keySet());
		Path pack = server.getDatapacksFolder().resolve("journal");
		String journal = "data/blue_skies/blue_skies/journal/";
		try
		{
			TestPacks.write(pack, journal + "entries/full.json", FULL_ENTRY);
			TestPacks.write(pack, journal + "entries/plain.json", PLAIN_ENTRY);
			// This and the next file are copies of the two entries with icon type sound and
			// display type video. Neither type is known, so both files are dropped.
			TestPacks.write(pack, journal + "entries/bad_icon.json", PLAIN_ENTRY.replace("\"texture\", \"icon\"", "\"sound\", \"icon\""));
			TestPacks.write(pack, journal + "entries/bad_display.json", FULL_ENTRY.replace("\"image\", \"display\"", "\"video\", \"display\""));
			TestPacks.write(pack, journal + "sections/tab.json", "{\"name\": \"blue_skies:bosses\", \"display_text\": \"section.bosses\", \"texture\": \"blue_skies:textures/bosses.png\"}");
			TestPacks.write(pack, journal + "requirements/met.json", "{\"advancement\": \"blue_skies:everbright/enter\"}");
			// Gives only an everdawn progression of 0; the advancement and everbright progression
			// stay unset.
			TestPacks.write(pack, journal + "requirements/unset.json", "{\"everdawn_progression\": 0}");
			FMLLauncher.reload(server);
			// The player's client is sent the journal as it logs in; what follows reads the client's copy.
			Map<?, ?> loaded = JOURNAL_ENTRIES.getData();
			FMLLauncher.logIn(server, "journal_sync");
			// The map differs from the one read after the reload, so everything below reads the
			// rebuilt copy.
			assertNotSame(loaded, JOURNAL_ENTRIES.getData());

			// Entries with an icon or display of no known type are left out; the rest write back what they read.
			assertEquals(Set.of(BlueSkies.locate("full"), BlueSkies.locate("plain")), Sets.difference(JOURNAL_ENTRIES.getData().keySet(), shippedEntries));
			assertEquals(JsonParser.parseString(FULL_ENTRY), JOURNAL_ENTRIES.getValue(BlueSkies.locate("full")).toJson());
			assertEquals(JsonParser.parseString(PLAIN_ENTRY), JOURNAL_ENTRIES.getValue(BlueSkies.locate("plain")).toJson());
			// A section goes by its own name, not its file's.
			assertEquals(Set.of(BlueSkies.locate("bosses")), Sets.difference(JOURNAL_SECTIONS.getData().keySet(), shippedSections));
			JournalRequirement met = JOURNAL_REQUIREMENTS.getValue(BlueSkies.locate("met"));
			// -1 stands for a progression the requirement file leaves out.
			assertEquals(List.of(-1, -1), List.of(met.everbrightProgression, met.everdawnProgression));
			JournalRequirement unset = JOURNAL_REQUIREMENTS.getValue(BlueSkies.locate("unset"));
			assertEquals(List.of(-1, 0), List.of(unset.everbrightProgression, unset.everdawnProgression));
			assertNull(unset.advancement);
		}
		finally
		{
			TestPacks.remove(pack);
			FMLLauncher.reload(server);
		}
	}
}
