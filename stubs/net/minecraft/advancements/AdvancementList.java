// Stand-in for Minecraft's net.minecraft.advancements.AdvancementList: the known advancements, by id.
package net.minecraft.advancements;

import java.util.Collection;
import java.util.HashMap;
import java.util.Map;

import javax.annotation.Nullable;

import net.minecraft.resources.ResourceLocation;

public class AdvancementList
{
	private final Map<ResourceLocation, Advancement> advancements = new HashMap<>();

	/**
	 * Unlike Minecraft, one built advancement is stored, linking no parents or roots.
	 */
	public void add(Advancement advancement)
	{
		this.advancements.put(advancement.m_138327_(), advancement);
	}

	@Nullable
	public Advancement m_139337_(ResourceLocation id)
	{
		return this.advancements.get(id);
	}

	public Collection<Advancement> getAllAdvancements()
	{
		return this.advancements.values();
	}
}
