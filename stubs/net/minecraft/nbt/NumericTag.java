// Stand-in for Minecraft's net.minecraft.nbt.NumericTag: an NBT number.
package net.minecraft.nbt;

public abstract class NumericTag implements Tag
{
	private final Number value;

	protected NumericTag(Number value)
	{
		this.value = value;
	}

	public Number m_8103_()
	{
		return this.value;
	}

	public byte m_7063_()
	{
		return this.value.byteValue();
	}

	public short m_7053_()
	{
		return this.value.shortValue();
	}

	public int m_7047_()
	{
		return this.value.intValue();
	}

	public long m_7046_()
	{
		return this.value.longValue();
	}

	public float m_7057_()
	{
		return this.value.floatValue();
	}

	public double m_7061_()
	{
		return this.value.doubleValue();
	}

	@Override
	public Tag m_6426_()
	{
		return this;
	}

	@Override
	public boolean equals(Object other)
	{
		return other instanceof NumericTag tag && tag.m_7060_() == this.m_7060_() && tag.value.equals(this.value);
	}

	@Override
	public int hashCode()
	{
		return this.value.hashCode();
	}

	@Override
	public String toString()
	{
		// Bare number here; the game's SNBT adds suffixes: 1b, 1s, 1L, 1.0f, 1.0d, and none for
		// int.
		return this.value.toString();
	}
}
