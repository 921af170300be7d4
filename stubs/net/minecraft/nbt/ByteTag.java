// Stand-in for Minecraft's net.minecraft.nbt.ByteTag: an NBT byte.
package net.minecraft.nbt;

public class ByteTag extends NumericTag
{
	private ByteTag(byte value)
	{
		super(value);
	}

	public static ByteTag m_128266_(byte value)
	{
		return new ByteTag(value);
	}

	@Override
	public byte m_7060_()
	{
		return TAG_BYTE;
	}
}
