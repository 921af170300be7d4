package com.zalrovia.blue_skies.assets.managers;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.zalrovia.blue_skies.TestGame;
import com.zalrovia.blue_skies.assets.BlueSkiesAssets;
import com.zalrovia.blue_skies.data.TestPacks;

import java.nio.file.Path;
import java.util.Set;

import net.minecraft.client.Minecraft;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class JournalLangManagerTest
{
	@Test
	void theClientLoadsTheShippedJournalText()
	{
		TestGame.load();
		assertEquals("The Everbright", BlueSkiesAssets.JOURNAL_LANG.getTranslation("blue_skies.entry.everbright").getString());
	}

	@Test
	void packsAddUpPerLanguageAndMissingTextFallsBack(@TempDir Path lowPack, @TempDir Path highPack)
	{
		TestGame.load();
		TestPacks.write(lowPack, "blue_skies", "blue_skies/journal_lang/en_us.json", "{\"journal.a\": \"Low A\", \"journal.b\": \"Low B\"}");
		TestPacks.write(highPack, "blue_skies", "blue_skies/journal_lang/en_us.json", "{\"journal.a\": \"High A\", \"journal.c\": \"High C\"}");
		TestPacks.write(highPack, "blue_skies", "blue_skies/journal_lang/de_de.json", "{\"journal.a\": \"Hoch A\"}");
		JournalLangManager lang = new JournalLangManager();
		TestPacks.reload(lang, lowPack, highPack);

		// Both packs' copies of a language add up, one value kept for a key both name.
		assertEquals(Set.of("journal.a", "journal.b", "journal.c"), lang.getValue("en_us").keySet());
		assertTrue(Set.of("Low A", "High A").contains(lang.getValue("en_us").get("journal.a")));

		String language = Minecraft.m_91087_().f_91066_.f_92075_;
		try
		{
			Minecraft.m_91087_().f_91066_.f_92075_ = "de_de";
			assertEquals("Hoch A", lang.getTranslation("journal.a").getString());
			// A key the language lacks shows as itself.
			assertEquals("journal.b", lang.getTranslation("journal.b").getString());
			// A language with no text of its own reads English.
			Minecraft.m_91087_().f_91066_.f_92075_ = "fr_fr";
			assertEquals("Low B", lang.getTranslation("journal.b").getString());
		}
		finally
		{
			Minecraft.m_91087_().f_91066_.f_92075_ = language;
		}
	}
}
