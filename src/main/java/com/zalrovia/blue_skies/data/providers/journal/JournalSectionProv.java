package com.zalrovia.blue_skies.data.providers.journal;

import com.zalrovia.blue_skies.data.objects.journal.JournalSection;
import com.zalrovia.blue_skies.data.providers.SkiesDataProvider;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.data.DataGenerator;
import net.minecraft.resources.ResourceLocation;

/**
 * Journal section tabs. The built-in search section is not data and is not written here.
 */
public class JournalSectionProv extends SkiesDataProvider<JournalSection>
{
	public JournalSectionProv(DataGenerator generator)
	{
		super(generator, JournalSection.getDirectory());
	}

	@Override
	protected Map<ResourceLocation, JournalSection> gatherData()
	{
		// None is written yet: the code names no journal content of its own.
		return new HashMap<>();
	}
}
