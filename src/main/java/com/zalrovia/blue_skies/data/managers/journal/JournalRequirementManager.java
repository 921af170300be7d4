/*
 * Loads journal requirements from JSON and syncs them as NBT. Each requirement holds two
 * progression thresholds, where -1 means unset, and an optional advancement id, where null means
 * unset. entryToNbt writes only the set values under keys "0", "1" and "2". entryFromNbt restores
 * -1 or null for any missing key, so unset values round-trip without being stored.
 */
package com.zalrovia.blue_skies.data.managers.journal;

import com.google.gson.JsonObject;
import com.zalrovia.blue_skies.data.managers.SkiesDataManager;
import com.zalrovia.blue_skies.data.managers.SkiesSyncedDataManager;
import com.zalrovia.blue_skies.data.objects.journal.JournalRequirement;
import com.mojang.datafixers.util.Pair;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.GsonHelper;

public class JournalRequirementManager extends SkiesSyncedDataManager<ResourceLocation, JournalRequirement, JournalRequirementManager>
{

	public JournalRequirementManager()
	{
		super(JournalRequirement.getDirectory());
	}

	@Override
	public JournalRequirementManager newInstance()
	{
		return new JournalRequirementManager();
	}

	@Override
	public Pair<CompoundTag, CompoundTag> entryToNbt(ResourceLocation key, JournalRequirement value)
	{
		CompoundTag keyNbt = new CompoundTag();
		keyNbt.m_128359_("0", key.toString());

		CompoundTag valueNbt = new CompoundTag();
		// Only values above -1 are written, e.g. an everbrightProgression of 3 is stored and -1 is
		// left out; anything below -1 is also left out and comes back as -1.
		if (value.everbrightProgression > -1)
		{
			valueNbt.m_128405_("0", value.everbrightProgression);
		}
		if (value.everdawnProgression > -1)
		{
			valueNbt.m_128405_("1", value.everdawnProgression);
		}
		if (value.advancement != null)
		{
			valueNbt.m_128359_("2", value.advancement.toString());
		}

		return Pair.of(keyNbt, valueNbt);
	}

	@Override
	public Pair<ResourceLocation, JournalRequirement> entryFromNbt(CompoundTag keyNbt, CompoundTag valueNbt)
	{
		ResourceLocation name = new ResourceLocation(keyNbt.m_128461_("0"));
		// Presence checks map missing slots back to -1, matching the defaults parseJson uses.
		int everbrightProgression = valueNbt.m_128441_("0") ? valueNbt.m_128451_("0") : -1;
		int everdawnProgression = valueNbt.m_128441_("1") ? valueNbt.m_128451_("1") : -1;
		ResourceLocation advancement = valueNbt.m_128441_("2") ? new ResourceLocation(valueNbt.m_128461_("2")) : null;
		// The requirement records its own id, taken from the key tag.
		return Pair.of(name, new JournalRequirement(name, everbrightProgression, everdawnProgression, advancement));
	}

	@Override
	protected Pair<ResourceLocation, JournalRequirement> parseJson(JsonObject json, ResourceLocation name) throws SkiesDataManager.RegistryObjectNotFoundException
	{
		// Absent progression keys default to -1, the same unset marker entryToNbt skips.
		int everbrightProgression = GsonHelper.m_13824_(json, "everbright_progression", -1);
		int everdawnProgression = GsonHelper.m_13824_(json, "everdawn_progression", -1);
		ResourceLocation advancement = json.has("advancement") ? new ResourceLocation(GsonHelper.m_13906_(json, "advancement")) : null;
		return Pair.of(name, new JournalRequirement(name, everbrightProgression, everdawnProgression, advancement));
	}

}
