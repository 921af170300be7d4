// Stand-in for Minecraft's net.minecraft.nbt.FloatTag: an NBT float.
package net.minecraft.nbt;

public class FloatTag extends NumericTag
{
	private FloatTag(float value)
	{
		super(value);
	}

	public static FloatTag m_128566_(float value)
	{
		return new FloatTag(value);
	}

	@Override
	public byte m_7060_()
	{
		return TAG_FLOAT;
	}
}
