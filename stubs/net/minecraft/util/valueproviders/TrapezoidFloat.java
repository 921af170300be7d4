// Stand-in for Minecraft's net.minecraft.util.valueproviders.TrapezoidFloat: a float drawn from a trapezoid distribution.
package net.minecraft.util.valueproviders;

public class TrapezoidFloat extends FloatProvider
{
	private final float min;
	private final float max;
	private final float plateau;

	private TrapezoidFloat(float min, float max, float plateau)
	{
		this.min = min;
		this.max = max;
		this.plateau = plateau;
	}

	public static TrapezoidFloat m_146571_(float min, float max, float plateau)
	{
		return new TrapezoidFloat(min, max, plateau);
	}
}
