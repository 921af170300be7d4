// Stand-in for Minecraft's net.minecraft.nbt.IntTag: an NBT int.
package net.minecraft.nbt;

public class IntTag extends NumericTag
{
	private IntTag(int value)
	{
		super(value);
	}

	public static IntTag m_128679_(int value)
	{
		return new IntTag(value);
	}

	@Override
	public byte m_7060_()
	{
		return TAG_INT;
	}
}
