// Stand-in for Minecraft's net.minecraft.nbt.IntArrayTag: an NBT int array.
package net.minecraft.nbt;

import java.util.Arrays;

public class IntArrayTag implements Tag
{
	private final int[] values;

	public IntArrayTag(int[] values)
	{
		this.values = values;
	}

	public int[] m_128648_()
	{
		return this.values;
	}

	@Override
	public Tag m_6426_()
	{
		return new IntArrayTag(this.values.clone());
	}

	@Override
	public byte m_7060_()
	{
		return TAG_INT_ARRAY;
	}

	@Override
	public boolean equals(Object other)
	{
		return other instanceof IntArrayTag tag && Arrays.equals(tag.values, this.values);
	}

	@Override
	public int hashCode()
	{
		return Arrays.hashCode(this.values);
	}

	@Override
	public String toString()
	{
		// Gives [I;1, 2] here; the game prints [I;1,2].
		return "[I;" + Arrays.toString(this.values).substring(1);
	}
}
