// Stand-in for Minecraft's net.minecraft.nbt.ShortTag: an NBT short.
package net.minecraft.nbt;

public class ShortTag extends NumericTag
{
	private ShortTag(short value)
	{
		super(value);
	}

	public static ShortTag m_129258_(short value)
	{
		return new ShortTag(value);
	}

	@Override
	public byte m_7060_()
	{
		return TAG_SHORT;
	}
}
