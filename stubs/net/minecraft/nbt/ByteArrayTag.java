// Stand-in for Minecraft's net.minecraft.nbt.ByteArrayTag: an NBT byte array.
package net.minecraft.nbt;

import java.util.Arrays;

public class ByteArrayTag implements Tag
{
	private final byte[] values;

	public ByteArrayTag(byte[] values)
	{
		this.values = values;
	}

	public byte[] m_128227_()
	{
		return this.values;
	}

	@Override
	public Tag m_6426_()
	{
		return new ByteArrayTag(this.values.clone());
	}

	@Override
	public byte m_7060_()
	{
		return TAG_BYTE_ARRAY;
	}

	@Override
	public boolean equals(Object other)
	{
		return other instanceof ByteArrayTag tag && Arrays.equals(tag.values, this.values);
	}

	@Override
	public int hashCode()
	{
		return Arrays.hashCode(this.values);
	}

	@Override
	public String toString()
	{
		// Gives [B;1, 2] here; the game prints [B;1B,2B].
		return "[B;" + Arrays.toString(this.values).substring(1);
	}
}
