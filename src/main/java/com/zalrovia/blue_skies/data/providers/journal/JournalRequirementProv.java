/*
 * Builds the journal requirements as a map from mod-namespaced name to JournalRequirement, and
 * hands it to the SkiesDataProvider base along with JournalRequirement.getDirectory().
 */
package com.zalrovia.blue_skies.data.providers.journal;

import com.zalrovia.blue_skies.BlueSkies;
import com.zalrovia.blue_skies.data.objects.journal.JournalRequirement;
import com.zalrovia.blue_skies.data.providers.SkiesDataProvider;

import java.util.HashMap;
import java.util.Map;

import javax.annotation.Nullable;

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
		Map<ResourceLocation, JournalRequirement> registry = new HashMap<>();

		// Entering each sky dimension, and each progression step a dungeon boss gives, named after
		// the entry it opens.
		this.register(registry, "everbright", -1, -1, "everbright/enter");
		// Boss steps set one progression value, 1 or 2, leave the other dimension's value at -1,
		// and have no advancement; the two dimension entries are the reverse.
		this.register(registry, "summoner", 1, -1, null);
		this.register(registry, "starlit_crusher", 2, -1, null);
		this.register(registry, "everdawn", -1, -1, "everdawn/enter");
		this.register(registry, "alchemist", -1, 1, null);
		this.register(registry, "arachnarch", -1, 2, null);

		return registry;
	}

	/**
	 * locate(name) serves as both the map key and the requirement's own id, so a repeated name
	 * replaces the earlier entry. A null advancement stays null; otherwise it is located too, so
	 * "everbright/enter" becomes locate("everbright/enter").
	 */
	private void register(Map<ResourceLocation, JournalRequirement> registry, String name, int everbrightProgression, int everdawnProgression, @Nullable String advancement)
	{
		registry.put(BlueSkies.locate(name), new JournalRequirement(BlueSkies.locate(name), everbrightProgression, everdawnProgression, advancement == null ? null : BlueSkies.locate(advancement)));
	}
}
