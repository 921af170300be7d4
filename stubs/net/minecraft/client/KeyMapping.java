// Stand-in for Minecraft's net.minecraft.client.KeyMapping: a named key binding with its key and category; matches a key of the same code.
package net.minecraft.client;

import com.mojang.blaze3d.platform.InputConstants;

public class KeyMapping
{
	private final String name;
	private final String category;
	private final InputConstants.Key key;

	public KeyMapping(String name, int keyCode, String category)
	{
		this.name = name;
		this.category = category;
		this.key = InputConstants.m_84827_(keyCode, -1);
	}

	public boolean isActiveAndMatches(InputConstants.Key keyCode)
	{
		// Compares keys only, skipping Forge's context and modifier checks.
		return this.key.equals(keyCode);
	}
}
