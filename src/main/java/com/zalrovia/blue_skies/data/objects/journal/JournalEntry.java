/*
 * Holds a journal entry and its lore lines as fixed data and writes each out as a JSON object. The
 * builder collects the entry's parts, can place one display on every lore line when build runs,
 * and hands the result to the entry constructor, which copies the lore list. In toJson each lore
 * line is nested in a "lores" array, and the icon and any display are each wrapped in an object
 * that names the renderable's type beside its own JSON. Requirement and priority are left out when
 * they are null or zero.
 */
package com.zalrovia.blue_skies.data.objects.journal;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.zalrovia.blue_skies.BlueSkies;
import com.zalrovia.blue_skies.client.gui.screen.journal.JournalEntryRenderers.IRenderable;
import com.zalrovia.blue_skies.data.objects.IToJson;

import java.util.ArrayList;
import java.util.List;

import javax.annotation.Nullable;

import net.minecraft.resources.ResourceLocation;

public class JournalEntry implements IToJson<JournalEntry>
{
	public final String title;
	public final List<Lore> lores;
	public final IRenderable icon;
	public final ResourceLocation section;
	@Nullable
	public final ResourceLocation requirement;
	public final int priority;

	public JournalEntry(String title, List<Lore> lores, IRenderable icon, ResourceLocation section, @Nullable ResourceLocation requirement, int priority)
	{
		this.title = title;
		// Copied so that later edits to the caller's list do not change this entry; this includes
		// the builder's own list, which build passes straight through when no shared display is
		// set.
		this.lores = new ArrayList<>(lores);
		this.icon = icon;
		this.section = section;
		this.requirement = requirement;
		this.priority = priority;
	}

	@Override
	public JsonObject toJson()
	{
		JsonObject json = new JsonObject();

		json.addProperty("title", this.title);

		JsonArray loreArray = new JsonArray();
		for (Lore lore : this.lores)
			loreArray.add(lore.toJson());
		json.add("lores", loreArray);

		// Written as {"type": icon type, "icon": icon JSON}, so the type string sits next to the
		// renderable's data rather than inside it.
		JsonObject iconJson = new JsonObject();
		iconJson.addProperty("type", this.icon.getType());
		iconJson.add("icon", this.icon.toJson());
		json.add("icon", iconJson);

		json.addProperty("section", this.section.toString());

		if (this.requirement != null)
			json.addProperty("requirement", this.requirement.toString());

		// A priority of 0 is not written, so an absent key stands for 0; negative values are still
		// written.
		if (this.priority != 0)
			json.addProperty("priority", this.priority);

		return json;
	}

	public static class Lore implements IToJson<Lore>
	{
		public final String text;
		@Nullable
		public final ResourceLocation requirement;
		@Nullable
		public final IRenderable display;

		public Lore(String text, @Nullable ResourceLocation requirement, @Nullable IRenderable display)
		{
			this.text = text;
			this.requirement = requirement;
			this.display = display;
		}

		@Override
		public JsonObject toJson()
		{
			JsonObject json = new JsonObject();

			json.addProperty("text", this.text);

			if (this.requirement != null)
				json.addProperty("requirement", this.requirement.toString());

			// A lore line with no display gets no "display" key; otherwise it is wrapped the same
			// way as the entry icon, with its data under "display".
			if (this.display != null)
			{
				JsonObject displayJson = new JsonObject();
				displayJson.addProperty("type", this.display.getType());
				displayJson.add("display", this.display.toJson());
				json.add("display", displayJson);
			}

			return json;
		}
	}

	public static String getDirectory()
	{
		return "journal/entries";
	}

	public static class Builder
	{
		/**
		 * Not written by toJson; only getEntryKey exposes it.
		 */
		private final String entryKey;

		private IRenderable globalDisplay;

		private final String title;
		private final List<Lore> lores;
		private final IRenderable icon;
		private final ResourceLocation section;
		private ResourceLocation requirement;
		private int priority = 0;

		public Builder(String entryKey, String title, List<Lore> lores, ResourceLocation section, IRenderable icon)
		{
			this.entryKey = entryKey;
			this.title = title;
			this.lores = lores;
			this.section = section;
			this.icon = icon;
		}

		public Builder requirement(ResourceLocation requirement)
		{
			this.requirement = requirement;
			return this;
		}

		public Builder requirement(String requirement)
		{
			return this.requirement(BlueSkies.locate(requirement));
		}

		public Builder priority(int priority)
		{
			this.priority = priority;
			return this;
		}

		public Builder display(IRenderable display)
		{
			this.globalDisplay = display;
			return this;
		}

		public JournalEntry build()
		{
			List<Lore> lores;

			// A shared display replaces every lore line's own display while keeping its text and
			// requirement: lines with display A and with no display both end up with B after
			// display(B).
			if (this.globalDisplay != null)
			{
				lores = new ArrayList<>();
				for (Lore lore : this.lores)
				{
					lores.add(new Lore(lore.text, lore.requirement, this.globalDisplay));
				}
			}
			else
			{
				lores = this.lores;
			}

			return new JournalEntry(this.title, lores, this.icon, this.section, this.requirement, this.priority);
		}

		public String getEntryKey()
		{
			return this.entryKey;
		}
	}

}
