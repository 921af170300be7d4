package com.zalrovia.blue_skies.data.providers.journal;

import com.zalrovia.blue_skies.BlueSkies;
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
		Map<ResourceLocation, JournalSection> registry = new HashMap<>();

		// One for each sky dimension, labelled and drawn as the search section is.
		this.register(registry, "everbright");
		this.register(registry, "everdawn");

		return registry;
	}

	private void register(Map<ResourceLocation, JournalSection> registry, String name)
	{
		// The label key and texture derive from the name. "everbright" gives
		// "blue_skies.section.everbright" and textures/gui/journal/sections/everbright.png.
		// Entries refer to sections by this same id.
		registry.put(BlueSkies.locate(name), new JournalSection(BlueSkies.locate(name), "blue_skies.section." + name, BlueSkies.locate("textures/gui/journal/sections/" + name + ".png")));
	}
}
