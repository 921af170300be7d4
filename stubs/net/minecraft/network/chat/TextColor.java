// Stand-in for Minecraft's net.minecraft.network.chat.TextColor: an RGB text colour.
package net.minecraft.network.chat;

public final class TextColor
{
	private final int value;

	private TextColor(int value)
	{
		this.value = value;
	}

	public int m_131265_()
	{
		return this.value;
	}

	public static TextColor m_131266_(int rgb)
	{
		return new TextColor(rgb & 0xFFFFFF);
	}

	@Override
	public boolean equals(Object other)
	{
		return this == other || other instanceof TextColor color && color.value == this.value;
	}

	@Override
	public int hashCode()
	{
		return this.value;
	}

	@Override
	public String toString()
	{
		// This always gives hex, while Minecraft gives a named colour's name.
		return String.format("#%06X", this.value);
	}
}
