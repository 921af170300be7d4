// Stand-in for Mojang's com.mojang.math.Quaternion: a rotation about an axis.
package com.mojang.math;

/**
 * No equals here; the game compares components.
 */
public final class Quaternion
{
	private final float i;
	private final float j;
	private final float k;
	private final float r;

	public Quaternion(Vector3f axis, float angle, boolean degrees)
	{
		float half = (degrees ? (float) Math.toRadians(angle) : angle) / 2.0F;
		float sin = (float) Math.sin(half);
		this.i = axis.m_122239_() * sin;
		this.j = axis.m_122260_() * sin;
		this.k = axis.m_122269_() * sin;
		this.r = (float) Math.cos(half);
	}

	@Override
	public String toString()
	{
		return "Quaternion[" + this.r + " + " + this.i + "i + " + this.j + "j + " + this.k + "k]";
	}
}
