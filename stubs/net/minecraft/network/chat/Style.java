// Stand-in for Minecraft's net.minecraft.network.chat.Style: a text style (colour and format flags), changed by copying.
package net.minecraft.network.chat;

import javax.annotation.Nullable;

import net.minecraft.ChatFormatting;

/**
 * This stub keeps only the colour and the format flags. Minecraft's Style also holds click and
 * hover events, insertion text and a font.
 */
public class Style
{
	public static final Style f_131099_ = new Style(null, null, null, null, null, null);
	@Nullable
	final TextColor color;
	@Nullable
	final Boolean bold;
	@Nullable
	final Boolean italic;
	@Nullable
	final Boolean underlined;
	@Nullable
	final Boolean strikethrough;
	@Nullable
	final Boolean obfuscated;

	Style(@Nullable TextColor color, @Nullable Boolean bold, @Nullable Boolean italic, @Nullable Boolean underlined, @Nullable Boolean strikethrough, @Nullable Boolean obfuscated)
	{
		this.color = color;
		this.bold = bold;
		this.italic = italic;
		this.underlined = underlined;
		this.strikethrough = strikethrough;
		this.obfuscated = obfuscated;
	}

	@Nullable
	public TextColor m_131135_()
	{
		return this.color;
	}

	public Style m_131148_(@Nullable TextColor color)
	{
		return new Style(color, this.bold, this.italic, this.underlined, this.strikethrough, this.obfuscated);
	}

	public Style m_131140_(ChatFormatting format)
	{
		return switch (format)
		{
		case OBFUSCATED -> new Style(this.color, this.bold, this.italic, this.underlined, this.strikethrough, true);
		case BOLD -> new Style(this.color, true, this.italic, this.underlined, this.strikethrough, this.obfuscated);
		case STRIKETHROUGH -> new Style(this.color, this.bold, this.italic, this.underlined, true, this.obfuscated);
		case UNDERLINE -> new Style(this.color, this.bold, this.italic, true, this.strikethrough, this.obfuscated);
		case ITALIC -> new Style(this.color, this.bold, true, this.underlined, this.strikethrough, this.obfuscated);
		case RESET -> f_131099_;
		// The colour is made from the format's RGB value, so it has no name, unlike Minecraft's
		// fromLegacyFormat colours.
		default -> this.m_131148_(TextColor.m_131266_(format.m_126665_()));
		};
	}

	@Override
	public boolean equals(Object other)
	{
		return this == other || other instanceof Style style && java.util.Objects.equals(this.color, style.color) && java.util.Objects.equals(this.bold, style.bold) && java.util.Objects.equals(this.italic, style.italic) && java.util.Objects.equals(this.underlined, style.underlined) && java.util.Objects.equals(this.strikethrough, style.strikethrough) && java.util.Objects.equals(this.obfuscated, style.obfuscated);
	}

	@Override
	public int hashCode()
	{
		return java.util.Objects.hash(this.color, this.bold, this.italic, this.underlined, this.strikethrough, this.obfuscated);
	}
}
