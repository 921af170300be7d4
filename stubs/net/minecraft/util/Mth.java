// Stand-in for Minecraft's net.minecraft.util.Mth: math helpers (plain java.lang.Math, no lookup tables).
package net.minecraft.util;

import java.util.Random;

public class Mth
{
	public static float m_14031_(float value)
	{
		return (float) Math.sin(value);
	}

	public static float m_14089_(float value)
	{
		return (float) Math.cos(value);
	}

	public static float m_14116_(float value)
	{
		return (float) Math.sqrt(value);
	}

	public static int m_14143_(float value)
	{
		return (int) Math.floor(value);
	}

	public static int m_14107_(double value)
	{
		return (int) Math.floor(value);
	}

	public static int m_14165_(double value)
	{
		return (int) Math.ceil(value);
	}

	public static float m_14177_(float degrees)
	{
		float f = degrees % 360.0F;
		return f >= 180.0F ? f - 360.0F : f < -180.0F ? f + 360.0F : f;
	}

	public static int m_14045_(int value, int min, int max)
	{
		return value < min ? min : Math.min(value, max);
	}

	public static float m_14036_(float value, float min, float max)
	{
		return value < min ? min : Math.min(value, max);
	}

	public static double m_14008_(double value, double min, double max)
	{
		return value < min ? min : Math.min(value, max);
	}

	public static double m_14136_(double y, double x)
	{
		return Math.atan2(y, x);
	}

	public static int m_14072_(Random random, int min, int max)
	{
		return min >= max ? min : random.nextInt(max - min + 1) + min;
	}

	public static float m_14179_(float delta, float start, float end)
	{
		return start + delta * (end - start);
	}

	public static float m_14187_(float value)
	{
		return value - (float) Math.floor(value);
	}

	public static int m_14169_(float hue, float saturation, float value)
	{
		int i = (int) (hue * 6.0F) % 6;
		float f = hue * 6.0F - (float) Math.floor(hue * 6.0F);
		float p = value * (1.0F - saturation), q = value * (1.0F - f * saturation), t = value * (1.0F - (1.0F - f) * saturation);
		// A negative hue wraps into range here, while the game's conversion falls to a default
		// branch that throws.
		float[] rgb = switch (i < 0 ? i + 6 : i)
		{
			case 0 -> new float[] { value, t, p };
			case 1 -> new float[] { q, value, p };
			case 2 -> new float[] { p, value, t };
			case 3 -> new float[] { p, q, value };
			case 4 -> new float[] { t, p, value };
			default -> new float[] { value, p, q };
		};
		return m_14045_((int) (rgb[0] * 255.0F), 0, 255) << 16 | m_14045_((int) (rgb[1] * 255.0F), 0, 255) << 8 | m_14045_((int) (rgb[2] * 255.0F), 0, 255);
	}
}
