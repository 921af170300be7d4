// Stand-in for Minecraft's net.minecraft.nbt.DoubleTag: an NBT double.
package net.minecraft.nbt;

public class DoubleTag extends NumericTag
{
	private DoubleTag(double value)
	{
		super(value);
	}

	public static DoubleTag m_128500_(double value)
	{
		return new DoubleTag(value);
	}

	@Override
	public byte m_7060_()
	{
		return TAG_DOUBLE;
	}
}
