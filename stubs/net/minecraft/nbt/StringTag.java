// Stand-in for Minecraft's net.minecraft.nbt.StringTag: an NBT string.
package net.minecraft.nbt;

public class StringTag implements Tag
{
	private final String value;

	private StringTag(String value)
	{
		this.value = value;
	}

	public static StringTag m_129297_(String value)
	{
		return new StringTag(value);
	}

	@Override
	public Tag m_6426_()
	{
		return this;
	}

	@Override
	public String m_7916_()
	{
		return this.value;
	}

	@Override
	public byte m_7060_()
	{
		return TAG_STRING;
	}

	@Override
	public boolean equals(Object other)
	{
		return other instanceof StringTag tag && tag.value.equals(this.value);
	}

	@Override
	public int hashCode()
	{
		return this.value.hashCode();
	}

	@Override
	public String toString()
	{
		// Always double-quotes; the game single-quotes text whose first quote mark is a double
		// quote.
		return '"' + this.value.replace("\\", "\\\\").replace("\"", "\\\"") + '"';
	}
}
