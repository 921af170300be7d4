package com.zalrovia.blue_skies.data.managers.journal;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotSame;
import static org.junit.jupiter.api.Assertions.assertNull;

import com.google.gson.JsonParser;
import com.zalrovia.blue_skies.BlueSkies;
import com.zalrovia.blue_skies.TestGame;
import com.zalrovia.blue_skies.data.BlueSkiesData;
import com.zalrovia.blue_skies.data.TestPacks;
import com.zalrovia.blue_skies.data.managers.SkiesSyncedDataManager;
import com.zalrovia.blue_skies.data.objects.journal.JournalRequirement;

import java.nio.file.Path;
import java.util.List;
import java.util.Map;
import java.util.Set;

import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.fml.loading.FMLLauncher;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class JournalManagersTest
{
	private static final String FULL_ENTRY = "{\"title\": \"journal.summoner\", \"lores\": ["
			+ "{\"text\": \"lore.one\", \"requirement\": \"blue_skies:met\", \"display\": {\"type\": \"entity\", \"display\": {\"entity\": \"blue_skies:summoner\", \"scale\": 20, \"y_offset\": 3}}},"
			+ "{\"text\": \"lore.two\", \"display\": {\"type\": \"image\", \"display\": {\"image\": \"blue_skies:textures/summoner.png\"}}}, {\"text\": \"lore.three\"}],"
			+ "\"icon\": {\"type\": \"item\", \"icon\": {\"item\": \"blue_skies:summoning_tome\"}}, \"section\": \"blue_skies:bosses\", \"requirement\": \"blue_skies:met\", \"priority\": 2}";
	private static final String PLAIN_ENTRY = "{\"title\": \"journal.plain\", \"lores\": [], \"icon\": {\"type\": \"texture\", \"icon\": {\"texture\": \"blue_skies:textures/plain.png\"}}, \"section\": \"blue_skies:bosses\"}";

	@Test
	void journalDataIsReadAndReachesTheClient(@TempDir Path pack)
	{
		ServerPlayer player = FMLLauncher.logIn(TestGame.server(), "journal_sync");
		TestPacks.write(pack, "blue_skies", "blue_skies/journal/entries/full.json", FULL_ENTRY);
		TestPacks.write(pack, "blue_skies", "blue_skies/journal/entries/plain.json", PLAIN_ENTRY);
		TestPacks.write(pack, "blue_skies", "blue_skies/journal/entries/bad_icon.json", PLAIN_ENTRY.replace("\"texture\", \"icon\"", "\"sound\", \"icon\""));
		TestPacks.write(pack, "blue_skies", "blue_skies/journal/entries/bad_display.json", FULL_ENTRY.replace("\"image\", \"display\"", "\"video\", \"display\""));
		TestPacks.write(pack, "blue_skies", "blue_skies/journal/sections/tab.json", "{\"name\": \"blue_skies:bosses\", \"display_text\": \"section.bosses\", \"texture\": \"blue_skies:textures/bosses.png\"}");
		TestPacks.write(pack, "blue_skies", "blue_skies/journal/requirements/met.json", "{\"advancement\": \"blue_skies:everbright/enter\"}");
		TestPacks.write(pack, "blue_skies", "blue_skies/journal/requirements/progressed.json", "{\"everbright_progression\": 2, \"everdawn_progression\": 0}");
		JournalEntryManager entries = new JournalEntryManager();
		JournalSectionManager sections = new JournalSectionManager();
		JournalRequirementManager requirements = new JournalRequirementManager();
		TestPacks.reload(entries, pack);
		TestPacks.reload(sections, pack);
		TestPacks.reload(requirements, pack);

		// Entries with an icon or display of no known type are left out; the rest write back what they read.
		assertEquals(Set.of(BlueSkies.locate("full"), BlueSkies.locate("plain")), entries.getData().keySet());
		assertEquals(JsonParser.parseString(FULL_ENTRY), entries.getValue(BlueSkies.locate("full")).toJson());
		assertEquals(JsonParser.parseString(PLAIN_ENTRY), entries.getValue(BlueSkies.locate("plain")).toJson());
		// A section goes by its own name, not its file's.
		assertEquals(Set.of(BlueSkies.locate("bosses")), sections.getData().keySet());
		JournalRequirement met = requirements.getValue(BlueSkies.locate("met"));
		assertEquals(List.of(-1, -1), List.of(met.everbrightProgression, met.everdawnProgression));

		// Each reaches the client through its packet unchanged.
		for (Map.Entry<SkiesSyncedDataManager<?, ?, ?>, SkiesSyncedDataManager<?, ?, ?>> sent : Map.<SkiesSyncedDataManager<?, ?, ?>, SkiesSyncedDataManager<?, ?, ?>> of(BlueSkiesData.JOURNAL_ENTRIES, entries, BlueSkiesData.JOURNAL_SECTIONS, sections, BlueSkiesData.JOURNAL_REQUIREMENTS, requirements).entrySet())
		{
			SkiesSyncedDataManager<?, ?, ?> shared = sent.getKey();
			SkiesSyncedDataManager<?, ?, ?> shipped = shared.newInstance();
			shipped.setData(shared);
			try
			{
				shared.setData(sent.getValue());
				shared.syncToClient(player);
				assertNotSame(sent.getValue().getData(), shared.getData());
				assertEquals(TestPacks.contents(sent.getValue()), TestPacks.contents(shared));
			}
			finally
			{
				shared.setData(shipped);
			}
		}
	}

	@Test
	void requirementsKeepUnsetConditionsThroughTheClientCopy()
	{
		TestGame.load();
		JournalRequirementManager requirements = new JournalRequirementManager();
		requirements.getData().put(BlueSkies.locate("none"), new JournalRequirement(BlueSkies.locate("none"), -1, 0, null));
		JournalRequirement copy = requirements.fromNBT(requirements.toNBT()).getValue(BlueSkies.locate("none"));
		assertEquals(List.of(-1, 0), List.of(copy.everbrightProgression, copy.everdawnProgression));
		assertNull(copy.advancement);
	}
}
