/*
 * Builds chat components and strings for item tooltips and containers by prefixing translation
 * keys with blue_skies. The two ability helpers colour a translated label and append a translated
 * value.
 */
package com.zalrovia.blue_skies.util;

import java.util.Locale;

import net.minecraft.ChatFormatting;
import net.minecraft.client.resources.language.I18n;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.MutableComponent;
import net.minecraft.network.chat.TranslatableComponent;

public class StringUtil
{
	/**
	 * These components are shared static instances styled gray with ChatFormatting.
	 */
	public static final MutableComponent UNFINISHED = new TranslatableComponent("gui.blue_skies.item.unused").m_130940_(ChatFormatting.GRAY);

	public static final MutableComponent BOSS_EGG = new TranslatableComponent("gui.blue_skies.item.boss_egg").m_130940_(ChatFormatting.GRAY);

	public static String getAbilityText(String abilityText)
	{
		// The joined text is not used as a format string, so a percent sign in a translation is
		// kept as written.
		return ChatFormatting.GOLD + I18n.m_118938_("gui.blue_skies.item.ability") + ChatFormatting.WHITE + ": " + I18n.m_118938_(abilityText);
	}

	public static String getConText(String conText)
	{
		// Formatted like getAbilityText, but with an aqua label.
		return ChatFormatting.AQUA + I18n.m_118938_("gui.blue_skies.item.con") + ChatFormatting.WHITE + ": " + I18n.m_118938_(conText);
	}

	public static String toLower(String str)
	{
		// A fixed locale keeps the result independent of the machine's default locale, so "TITLE"
		// yields "title" even under Turkish casing rules.
		return str.toLowerCase(Locale.ENGLISH);
	}

	public static Component getContainerKey(String blockName)
	{
		return new TranslatableComponent("container.blue_skies." + blockName);
	}

	public static Component getBasicKey(String prefix, String key)
	{
		// ("tooltip", "ring") yields the key "tooltip.blue_skies.ring".
		return new TranslatableComponent(prefix + ".blue_skies." + key);
	}
}
