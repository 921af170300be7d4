// Stand-in for Minecraft's net.minecraft.client.StringSplitter: wraps text into lines; without glyph widths only its line breaks wrap it.
package net.minecraft.client;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.network.chat.FormattedText;
import net.minecraft.network.chat.Style;
import net.minecraft.network.chat.TextComponent;

public class StringSplitter
{
	public List<FormattedText> m_92414_(FormattedText text, int maxWidth, Style style)
	{
		List<FormattedText> lines = new ArrayList<>();
		for (String line : text.getString().split("\n", -1))
			lines.add(new TextComponent(line));
		return lines;
	}
}
