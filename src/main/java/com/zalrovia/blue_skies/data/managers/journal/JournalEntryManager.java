/*
 * Loads journal entries from JSON data files and carries them between sides as NBT. parseJson
 * builds a JournalEntry from a required title, a list of lore pages, a required icon, a section,
 * an optional requirement and a priority. entryToNbt stores the entry's own toJson output
 * converted to NBT, and entryFromNbt converts that NBT back to JSON and runs it through parseJson
 * again. Both paths therefore share one parser, and the keys JournalEntry.toJson writes must match
 * the keys read here.
 */
package com.zalrovia.blue_skies.data.managers.journal;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.zalrovia.blue_skies.client.gui.screen.journal.JournalEntryRenderers;
import com.zalrovia.blue_skies.data.managers.SkiesDataManager;
import com.zalrovia.blue_skies.data.managers.SkiesSyncedDataManager;
import com.zalrovia.blue_skies.data.objects.journal.JournalEntry;
import com.mojang.datafixers.util.Pair;
import com.mojang.serialization.JsonOps;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.NbtOps;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.GsonHelper;

public class JournalEntryManager extends SkiesSyncedDataManager<ResourceLocation, JournalEntry, JournalEntryManager>
{
	public JournalEntryManager()
	{
		super(JournalEntry.getDirectory());
	}

	@Override
	public JournalEntryManager newInstance()
	{
		return new JournalEntryManager();
	}

	@Override
	public Pair<CompoundTag, CompoundTag> entryToNbt(ResourceLocation key, JournalEntry value)
	{
		CompoundTag keyNbt = new CompoundTag();
		// The key is stored as its string form in slot "0", the same slot entryFromNbt reads it
		// back from.
		keyNbt.m_128359_("0", key.toString());

		// The cast assumes toJson yields a JSON object, which converts to a CompoundTag rather
		// than some other tag type.
		CompoundTag valueNbt = (CompoundTag) JsonOps.INSTANCE.convertTo(NbtOps.f_128958_, value.toJson());

		return Pair.of(keyNbt, valueNbt);
	}

	@Override
	public Pair<ResourceLocation, JournalEntry> entryFromNbt(CompoundTag keyNbt, CompoundTag valueNbt)
	{
		ResourceLocation key = new ResourceLocation(keyNbt.m_128461_("0"));
		JsonObject json = NbtOps.f_128958_.convertTo(JsonOps.INSTANCE, valueNbt).getAsJsonObject();

		try
		{
			// Synced entries get the same checks as file-loaded ones; the key parseJson returns is
			// dropped, but it equals key because parseJson hands its name argument back unchanged.
			return Pair.of(key, this.parseJson(json, key).getSecond());
		}
		catch (SkiesDataManager.RegistryObjectNotFoundException e)
		{
			// entryFromNbt declares no checked exceptions, so a failed lookup is rethrown
			// unchecked, without the original exception attached as its cause.
			throw new IllegalArgumentException("Failed to get registry object");
		}
	}

	@Override
	protected Pair<ResourceLocation, JournalEntry> parseJson(JsonObject json, ResourceLocation name) throws SkiesDataManager.RegistryObjectNotFoundException
	{
		String title = GsonHelper.m_13906_(json, "title");
		List<JournalEntry.Lore> lores = new ArrayList<>();
		JsonArray loreArray = GsonHelper.m_13933_(json, "lores");
		for (JsonElement e : loreArray)
		{
			JsonObject loreJson = e.getAsJsonObject();
			String text = GsonHelper.m_13906_(loreJson, "text");
			// A lore page without a "requirement" key gets a null requirement.
			ResourceLocation requirement = loreJson.has("requirement") ? new ResourceLocation(GsonHelper.m_13906_(loreJson, "requirement")) : null;
			JournalEntryRenderers.IRenderable display = null;
			// display is optional; when present it nests a "type" string and a second object, also
			// named "display", holding that type's data, e.g. type "entity" with data containing
			// "entity", "scale" 30 and "y_offset" 0.
			if (loreJson.has("display"))
			{
				JsonObject displayJson = GsonHelper.m_13930_(loreJson, "display");
				String displayType = GsonHelper.m_13906_(displayJson, "type");
				JsonObject displayData = GsonHelper.m_13930_(displayJson, "display");
				if (displayType.equals("entity"))
				{
					int scale = GsonHelper.m_13927_(displayData, "scale");
					int yOffset = GsonHelper.m_13927_(displayData, "y_offset");
					display = new JournalEntryRenderers.EntityDisplay(this.parseEntity(displayData, "entity"), scale, yOffset);
				}
				else if (displayType.equals("image"))
				{
					display = new JournalEntryRenderers.ImageDisplay(new ResourceLocation(GsonHelper.m_13906_(displayData, "image")));
				}
				else
				{
					// Any type other than "entity" or "image" aborts parsing of the whole entry,
					// not just this page.
					throw new IllegalArgumentException("display type invalid");
				}
			}
			lores.add(new JournalEntry.Lore(text, requirement, display));
		}
		JournalEntryRenderers.IRenderable icon = null;
		// Unlike lore displays the icon is required, with the same type-plus-data nesting, here
		// under an inner "icon" object.
		JsonObject iconJson = GsonHelper.m_13930_(json, "icon");
		String iconType = GsonHelper.m_13906_(iconJson, "type");
		JsonObject iconData = GsonHelper.m_13930_(iconJson, "icon");
		if (iconType.equals("item"))
		{
			icon = new JournalEntryRenderers.ItemIcon(this.parseItem(iconData, "item"));
		}
		else if (iconType.equals("texture"))
		{
			icon = new JournalEntryRenderers.TextureIcon(new ResourceLocation(GsonHelper.m_13906_(iconData, "texture")));
		}
		else
		{
			throw new IllegalArgumentException("icon type invalid");
		}
		ResourceLocation section = new ResourceLocation(GsonHelper.m_13906_(json, "section"));
		ResourceLocation requirement = json.has("requirement") ? new ResourceLocation(GsonHelper.m_13906_(json, "requirement")) : null;
		// priority defaults to 0 when the key is absent.
		int priority = GsonHelper.m_13824_(json, "priority", 0);
		return Pair.of(name, new JournalEntry(title, lores, icon, section, requirement, priority));
	}
}
