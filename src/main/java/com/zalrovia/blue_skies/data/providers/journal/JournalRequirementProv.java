package com.zalrovia.blue_skies.data.providers.journal;

import com.zalrovia.blue_skies.data.objects.journal.JournalRequirement;
import com.zalrovia.blue_skies.data.providers.SkiesDataProvider;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.data.DataGenerator;
import net.minecraft.resources.ResourceLocation;

/**
 * Journal requirements that entries and lore pages point to by name.
 */
public class JournalRequirementProv extends SkiesDataProvider<JournalRequirement>
{
	public JournalRequirementProv(DataGenerator generator)
	{
		super(generator, JournalRequirement.getDirectory());
	}

	@Override
	protected Map<ResourceLocation, JournalRequirement> gatherData()
	{
		// None is written yet: the code names no journal content of its own.
		return new HashMap<>();
	}
}
