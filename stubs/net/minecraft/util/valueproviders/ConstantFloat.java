// Stand-in for Minecraft's net.minecraft.util.valueproviders.ConstantFloat: always the same float.
package net.minecraft.util.valueproviders;

/**
 * Unlike the game's, this stub cannot be sampled.
 */
public class ConstantFloat extends FloatProvider
{
	public static final ConstantFloat f_146451_ = new ConstantFloat(0.0F);
	private final float value;

	private ConstantFloat(float value)
	{
		this.value = value;
	}

	public static ConstantFloat m_146458_(float value)
	{
		return value == 0.0F ? f_146451_ : new ConstantFloat(value);
	}
}
