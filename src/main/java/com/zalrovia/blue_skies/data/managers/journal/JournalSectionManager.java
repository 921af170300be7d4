/*
 * Loads journal sections from JSON and syncs them as NBT. A section carries a name, display text
 * and a texture id. entryToNbt stores these as strings under "0", "1" and "2", and entryFromNbt
 * rebuilds them in that order. NBT keeps the registry key and the section's name apart, though
 * parseJson makes them equal.
 */
package com.zalrovia.blue_skies.data.managers.journal;

import com.google.gson.JsonObject;
import com.zalrovia.blue_skies.data.managers.SkiesDataManager;
import com.zalrovia.blue_skies.data.managers.SkiesSyncedDataManager;
import com.zalrovia.blue_skies.data.objects.journal.JournalSection;
import com.mojang.datafixers.util.Pair;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.GsonHelper;

public class JournalSectionManager extends SkiesSyncedDataManager<ResourceLocation, JournalSection, JournalSectionManager>
{

	public JournalSectionManager()
	{
		super(JournalSection.getDirectory());
	}

	@Override
	public JournalSectionManager newInstance()
	{
		return new JournalSectionManager();
	}

	@Override
	public Pair<CompoundTag, CompoundTag> entryToNbt(ResourceLocation key, JournalSection value)
	{
		CompoundTag keyNbt = new CompoundTag();
		keyNbt.m_128359_("0", key.toString());

		CompoundTag valueNbt = new CompoundTag();
		// All three fields are written unconditionally, so name, displayText and texture must be
		// non-null or the toString calls throw.
		valueNbt.m_128359_("0", value.name.toString());
		valueNbt.m_128359_("1", value.displayText);
		valueNbt.m_128359_("2", value.texture.toString());
		return Pair.of(keyNbt, valueNbt);
	}

	@Override
	public Pair<ResourceLocation, JournalSection> entryFromNbt(CompoundTag keyNbt, CompoundTag valueNbt)
	{
		ResourceLocation key = new ResourceLocation(keyNbt.m_128461_("0"));
		ResourceLocation name = new ResourceLocation(valueNbt.m_128461_("0"));
		String displayText = valueNbt.m_128461_("1");
		ResourceLocation texture = new ResourceLocation(valueNbt.m_128461_("2"));
		return Pair.of(key, new JournalSection(name, displayText, texture));
	}

	@Override
	protected Pair<ResourceLocation, JournalSection> parseJson(JsonObject json, ResourceLocation name) throws SkiesDataManager.RegistryObjectNotFoundException
	{
		// The returned key is read from the "name" property and the name argument is ignored, so
		// the JSON content, not the caller, decides the section's id.
		ResourceLocation _name = new ResourceLocation(GsonHelper.m_13906_(json, "name"));
		String displayText = GsonHelper.m_13906_(json, "display_text");
		ResourceLocation texture = new ResourceLocation(GsonHelper.m_13906_(json, "texture"));
		return Pair.of(_name, new JournalSection(_name, displayText, texture));
	}

}
