/*
 * Loads the client through TestGame and checks BlueSkiesAssets.JOURNAL_LANG. It covers shipped
 * journal text, text added by a resource pack, lookups that follow the client's language option,
 * and fallback to the key or to English. The pack test writes files, reloads resources, and then,
 * in finally, restores the language, deletes the pack and reloads again, so that later tests see
 * only shipped text.
 */
package com.zalrovia.blue_skies.assets.managers;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.zalrovia.blue_skies.TestGame;
import com.zalrovia.blue_skies.assets.BlueSkiesAssets;
import com.zalrovia.blue_skies.data.TestPacks;

import java.nio.file.Path;
import java.util.List;
import java.util.Map;
import java.util.Set;

import net.minecraft.client.Minecraft;
import net.minecraftforge.fml.loading.FMLLauncher;

import org.junit.jupiter.api.Test;

class JournalLangManagerTest
{
	@Test
	void theClientLoadsTheShippedJournalText()
	{
		TestGame.load();
		assertEquals("The Everbright", BlueSkiesAssets.JOURNAL_LANG.getTranslation("blue_skies.entry.everbright").getString());
	}

	@Test
	void packsAddUpPerLanguageAndMissingTextFallsBack()
	{
		TestGame.load();
		// The pack lives in a folder named journal_text inside the client's resource packs folder.
		Path pack = Minecraft.m_91087_().getResourcePacksFolder().resolve("journal_text");
		// This saved language is put back in finally, even if an assertion fails.
		String language = Minecraft.m_91087_().f_91066_.f_92075_;
		try
		{
			TestPacks.write(pack, "assets/blue_skies/blue_skies/journal_lang/en_us.json", "{\"blue_skies.entry.everbright\": \"Pack Everbright\", \"journal.b\": \"Pack B\"}");
			TestPacks.write(pack, "assets/blue_skies/blue_skies/journal_lang/de_de.json", "{\"journal.a\": \"Hoch A\"}");
			// The written files take effect only after this reload.
			FMLLauncher.loadResources();

			// The pack's English adds to the shipped English, one value kept for a key both name.
			Map<String, String> english = BlueSkiesAssets.JOURNAL_LANG.getValue("en_us");
			// The everdawn key comes only from shipped text, and journal.b only from the pack, so
			// getting both proves the two are merged.
			assertEquals(List.of("The Everdawn", "Pack B"), List.of(english.get("blue_skies.entry.everdawn"), english.get("journal.b")));
			// Either value is accepted for the key both sources define, because the test does not
			// fix which one wins.
			assertTrue(Set.of("The Everbright", "Pack Everbright").contains(english.get("blue_skies.entry.everbright")));

			Minecraft.m_91087_().f_91066_.f_92075_ = "de_de";
			// Changing the option field alone switches getTranslation, with no reload.
			assertEquals("Hoch A", BlueSkiesAssets.JOURNAL_LANG.getTranslation("journal.a").getString());
			// A key the language lacks shows as itself.
			assertEquals("journal.b", BlueSkiesAssets.JOURNAL_LANG.getTranslation("journal.b").getString());
			// A language with no text of its own reads English.
			Minecraft.m_91087_().f_91066_.f_92075_ = "fr_fr";
			// fr_fr has no file, so the English pack value is returned.
			assertEquals("Pack B", BlueSkiesAssets.JOURNAL_LANG.getTranslation("journal.b").getString());
		}
		finally
		{
			Minecraft.m_91087_().f_91066_.f_92075_ = language;
			TestPacks.remove(pack);
			// Reloading after removing the pack drops its text again.
			FMLLauncher.loadResources();
		}
	}
}
