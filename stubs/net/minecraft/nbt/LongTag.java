// Stand-in for Minecraft's net.minecraft.nbt.LongTag: an NBT long.
package net.minecraft.nbt;

public class LongTag extends NumericTag
{
	private LongTag(long value)
	{
		super(value);
	}

	public static LongTag m_128882_(long value)
	{
		return new LongTag(value);
	}

	@Override
	public byte m_7060_()
	{
		return TAG_LONG;
	}
}
