/*
 * Collects the generated-data providers for a data run: tag providers, the mod's own json data
 * types, recipes, journal data, advancements and loot tables. Each provider is built with the
 * run's generator and handed to it.
 */
package com.zalrovia.blue_skies.data;

import com.zalrovia.blue_skies.data.providers.AlchemyRecipeProv;
import com.zalrovia.blue_skies.data.providers.HorizoniteForgeFuelProv;
import com.zalrovia.blue_skies.data.providers.SkiesAdvancementProv;
import com.zalrovia.blue_skies.data.providers.SkiesLootProv;
import com.zalrovia.blue_skies.data.providers.SkiesRecipeProv;
import com.zalrovia.blue_skies.data.providers.SkiesTagProv;
import com.zalrovia.blue_skies.data.providers.SnowcapMushroomFreezingProv;
import com.zalrovia.blue_skies.data.providers.SnowcapOvenFreezingProv;
import com.zalrovia.blue_skies.data.providers.ToolHandleTypeProv;
import com.zalrovia.blue_skies.data.providers.journal.JournalEntryProv;
import com.zalrovia.blue_skies.data.providers.journal.JournalRequirementProv;
import com.zalrovia.blue_skies.data.providers.journal.JournalSectionProv;

import net.minecraft.data.DataGenerator;
import net.minecraft.data.tags.BlockTagsProvider;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.forge.event.lifecycle.GatherDataEvent;

public class BlueSkiesDataGen
{

	@SubscribeEvent
	public static void gatherData(GatherDataEvent event)
	{
		DataGenerator gen = event.getGenerator();

		// Held in a variable because the item tag provider below is built from this same instance,
		// so it has to be created first.
		BlockTagsProvider blockTagProv = new SkiesTagProv.BlockTagProv(gen, event.getExistingFileHelper());
		gen.m_123914_(blockTagProv);

		gen.m_123914_(new SkiesTagProv.ItemTagProv(gen, blockTagProv, event.getExistingFileHelper()));
		gen.m_123914_(new SkiesTagProv.EntityTagProv(gen, event.getExistingFileHelper()));

		// The providers for the data types that BlueSkiesData reloads are listed together here,
		// each taking only the generator.
		gen.m_123914_(new ToolHandleTypeProv(gen));
		gen.m_123914_(new SkiesRecipeProv(gen));
		gen.m_123914_(new AlchemyRecipeProv(gen));
		gen.m_123914_(new SnowcapOvenFreezingProv(gen));
		gen.m_123914_(new HorizoniteForgeFuelProv(gen));
		gen.m_123914_(new SnowcapMushroomFreezingProv(gen));

		gen.m_123914_(new JournalEntryProv(gen));
		gen.m_123914_(new JournalSectionProv(gen));
		gen.m_123914_(new JournalRequirementProv(gen));

		gen.m_123914_(new SkiesAdvancementProv(gen));

		gen.m_123914_(new SkiesLootProv(gen));
	}
}
