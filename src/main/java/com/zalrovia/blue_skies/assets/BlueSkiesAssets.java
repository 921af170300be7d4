/*
 * Client-only holder for the shared JournalLangManager; init casts the game's resource manager to
 * ReloadableResourceManager and passes JOURNAL_LANG to its m_7217_.
 */
package com.zalrovia.blue_skies.assets;

import com.zalrovia.blue_skies.assets.managers.JournalLangManager;

import net.minecraft.client.Minecraft;
import net.minecraft.server.packs.resources.ReloadableResourceManager;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

@OnlyIn(Dist.CLIENT)
public class BlueSkiesAssets
{
	public static final JournalLangManager JOURNAL_LANG = new JournalLangManager();
	
	public static void init()
	{
		// When m_91087_ returns null, init does nothing and JOURNAL_LANG is not handed to any
		// resource manager.
		if (Minecraft.m_91087_() != null)
		{
			ReloadableResourceManager manager = (ReloadableResourceManager) Minecraft.m_91087_().m_91098_();
			manager.m_7217_(BlueSkiesAssets.JOURNAL_LANG);
		}
	}
}
