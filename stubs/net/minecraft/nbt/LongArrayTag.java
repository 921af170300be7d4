// Stand-in for Minecraft's net.minecraft.nbt.LongArrayTag: an NBT long array.
package net.minecraft.nbt;

import java.util.Arrays;

public class LongArrayTag implements Tag
{
	private final long[] values;

	public LongArrayTag(long[] values)
	{
		this.values = values;
	}

	public long[] m_128851_()
	{
		return this.values;
	}

	@Override
	public Tag m_6426_()
	{
		return new LongArrayTag(this.values.clone());
	}

	@Override
	public byte m_7060_()
	{
		return TAG_LONG_ARRAY;
	}

	@Override
	public boolean equals(Object other)
	{
		return other instanceof LongArrayTag tag && Arrays.equals(tag.values, this.values);
	}

	@Override
	public int hashCode()
	{
		return Arrays.hashCode(this.values);
	}

	@Override
	public String toString()
	{
		// Gives [L;1, 2] here; the game prints [L;1L,2L].
		return "[L;" + Arrays.toString(this.values).substring(1);
	}
}
