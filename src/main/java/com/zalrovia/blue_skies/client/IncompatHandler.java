/*
 * Detects OptiFine by probing for one of its classes, then reads its shader settings file to
 * decide whether a shader warning should be shown. initStartup runs the check once, and getTask
 * wraps the same check in a TimerTask so it can be scheduled; each run updates the shared static
 * flags shadersLoaded and shouldWarn.
 */
package com.zalrovia.blue_skies.client;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.InputStreamReader;
import java.util.TimerTask;

import net.minecraft.ChatFormatting;
import net.minecraft.network.chat.MutableComponent;
import net.minecraft.network.chat.TextComponent;

public class IncompatHandler
{
	public static void initStartup()
	{
		IncompatHandler.Optifine.check();
	}

	public static class Optifine
	{
		/**
		 * Computed once during class initialisation, so the class probe in isOptifineLoaded is not
		 * repeated by later checks.
		 */
		public static final boolean OPTIFINE_LOADED = isOptifineLoaded();
		public static final MutableComponent SHADER_MSG = new TextComponent("" + ChatFormatting.AQUA + ChatFormatting.BOLD + "Blue Skies: ").m_7220_(new TextComponent(ChatFormatting.RESET + "Shaders detected. Shaders cause many problems with the mod, some of which being: \nGlowing/transparent mobs turning black, the sky missing/glitching/displaying incorrectly, commom items turning into pink/black boxes, block glow overlays missing entirely, and custom fog missing. \nWe highly recommend disabling shaders within the dimensions for the best experience. Please do not report grapical issues related to shaders!"));
		public static boolean shadersLoaded = false;
		public static boolean shouldWarn = false;

		public static void check()
		{
			if (IncompatHandler.Optifine.OPTIFINE_LOADED)
			{
				// A relative path, so the file is looked up in the process working directory.
				File file = new File("optionsshaders.txt");
				if (file.exists())
				{
					try
					{
						BufferedReader reader = new BufferedReader(new InputStreamReader(new FileInputStream(file)));
						String line;
						while ((line = reader.readLine()) != null)
						{
							// Scanning stops at the first shaderPack= line whose value is not OFF;
							// an =OFF line clears the flag and scanning continues.
							if (line.startsWith("shaderPack="))
							{
								if (line.endsWith("=OFF"))
								{
									shadersLoaded = false;
								}
								else
								{
									// If an earlier run already found shaders, this returns before
									// shouldWarn is reassigned, so shouldWarn keeps its previous
									// value.
									if (shadersLoaded)
									{
										reader.close();
										return;
									}
									shadersLoaded = true;
									break;
								}
							}
						}
						reader.close();
					}
					catch (Exception e)
					{
						e.printStackTrace();
					}
				}
				// When the file is missing or unreadable, shadersLoaded keeps its previous value
				// and shouldWarn copies it.
				shouldWarn = shadersLoaded;
			}
		}

		private static boolean isOptifineLoaded()
		{
			try
			{
				Class.forName("net.optifine.Lang");
				return true;
			}
			catch (Throwable t)
			{
				return false;
			}
		}

		public static TimerTask getTask()
		{
			return new TimerTask()
			{
				@Override
				public void run()
				{
					IncompatHandler.Optifine.check();
				}
			};
		}
	}
}
