package com.zalrovia.blue_skies.data.providers.journal;

import com.zalrovia.blue_skies.BlueSkies;
import com.zalrovia.blue_skies.client.gui.screen.journal.JournalEntryRenderers;
import com.zalrovia.blue_skies.data.objects.journal.JournalEntry;
import com.zalrovia.blue_skies.data.providers.SkiesDataProvider;
import com.zalrovia.blue_skies.registries.SkiesBlocks;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.data.DataGenerator;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.ItemLike;

/**
 * Journal entries, one file each; the file name is the entry's key.
 */
public class JournalEntryProv extends SkiesDataProvider<JournalEntry>
{
	public JournalEntryProv(DataGenerator generator)
	{
		super(generator, JournalEntry.getDirectory());
	}

	@Override
	protected Map<ResourceLocation, JournalEntry> gatherData()
	{
		// A repeated key would silently replace the earlier entry, because this is a HashMap.
		Map<ResourceLocation, JournalEntry> registry = new HashMap<>();

		// Each sky dimension, shown by its portal frame, and its dungeon bosses, shown by their
		// trophies.
		this.register(registry, "everbright", "everbright", SkiesBlocks.turquoise_stonebrick);
		this.register(registry, "summoner", "everbright", SkiesBlocks.summoner_trophy);
		this.register(registry, "starlit_crusher", "everbright", SkiesBlocks.starlit_crusher_trophy);
		this.register(registry, "everdawn", "everdawn", SkiesBlocks.lunar_stonebrick);
		this.register(registry, "alchemist", "everdawn", SkiesBlocks.alchemist_trophy);
		this.register(registry, "arachnarch", "everdawn", SkiesBlocks.arachnarch_trophy);

		return registry;
	}

	/**
	 * One lore page. The entry opens by the requirement of its own key, and its title and page are
	 * keys of the journal text.
	 */
	private void register(Map<ResourceLocation, JournalEntry> registry, String key, String section, ItemLike icon)
	{
		String title = "blue_skies.entry." + key;
		// Text keys derive from the entry key. For example, "summoner" gives the title
		// "blue_skies.entry.summoner" and the page "blue_skies.entry.summoner.lore". The
		// requirement and the section must carry the same names in JournalRequirementProv and
		// JournalSectionProv.
		JournalEntry.Builder builder = new JournalEntry.Builder(key, title, List.of(new JournalEntry.Lore(title + ".lore", null, null)), BlueSkies.locate(section), new JournalEntryRenderers.ItemIcon(icon)).requirement(key);
		// The file is stored under the mod namespace, keyed by the builder's entry key.
		registry.put(BlueSkies.locate(builder.getEntryKey()), builder.build());
	}
}
