// Stand-in for Minecraft's net.minecraft.client.StringSplitter: wraps text into lines; without glyph widths each text stays one line.
package net.minecraft.client;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.network.chat.FormattedText;
import net.minecraft.network.chat.Style;

public class StringSplitter
{
	public List<FormattedText> m_92414_(FormattedText text, int maxWidth, Style style)
	{
		List<FormattedText> lines = new ArrayList<>();
		lines.add(text);
		return lines;
	}
}
