package com.zalrovia.blue_skies.data.providers.journal;

import com.zalrovia.blue_skies.data.objects.journal.JournalEntry;
import com.zalrovia.blue_skies.data.providers.SkiesDataProvider;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.data.DataGenerator;
import net.minecraft.resources.ResourceLocation;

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
		// None is written yet: the code names no journal content of its own.
		return new HashMap<>();
	}
}
