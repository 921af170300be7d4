/*
 * Builds per-language journal text from the "journal_lang" data set. Each JSON file becomes a
 * key-to-string map stored under name.m_135815_(), and maps that arrive for the same language are
 * merged. getTranslation looks a key up in the client's selected language, falls back to the en_us
 * map, and then to the key text itself.
 */
package com.zalrovia.blue_skies.assets.managers;

import com.google.gson.JsonObject;
import com.zalrovia.blue_skies.data.managers.SkiesDataManager;
import com.mojang.datafixers.util.Pair;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.client.Minecraft;
import net.minecraft.network.chat.TextComponent;
import net.minecraft.resources.ResourceLocation;

public class JournalLangManager extends SkiesDataManager<String, Map<String, String>>
{
	public JournalLangManager()
	{
		super("journal_lang");
		this.hasOverrides = true;
	}

	@Override
	protected void registerData(Map<String, Map<String, String>> activeData, String key, Map<String, String> value)
	{
		// putIfAbsent keeps the first value registered for a key, so a later file for the same
		// language only adds keys that are not already there.
		if (activeData.containsKey(key))
			value.entrySet().forEach(e -> activeData.get(key).putIfAbsent(e.getKey(), e.getValue()));
		else
			activeData.put(key, value);
	}

	@Override
	protected Pair<String, Map<String, String>> parseJson(JsonObject json, ResourceLocation name) throws RegistryObjectNotFoundException
	{
		String lang = name.m_135815_();
		Map<String, String> map = new HashMap<>();
		JsonObject obj = json.getAsJsonObject();

		// getAsString throws for a value that is a JSON object, so every entry in a file should be
		// a string.
		obj.entrySet().forEach(e -> map.put(e.getKey(), e.getValue().getAsString()));

		return Pair.of(lang, map);
	}

	@Override
	@Deprecated
	public Map<String, String> getValue(String langKey)
	{
		// An unknown language falls back to the en_us map and then to a fresh empty map; for
		// example "de_de" with only en_us loaded returns the en_us map.
		return this.data.getOrDefault(langKey, this.data.getOrDefault("en_us", new HashMap<>()));
	}
	
	public TextComponent getTranslation(String key)
	{
		Minecraft mc = Minecraft.m_91087_();
		// A key that has no entry is shown as the raw key string.
		return new TextComponent(this.getValue(mc.f_91066_.f_92075_).getOrDefault(key, key));
	}

}
