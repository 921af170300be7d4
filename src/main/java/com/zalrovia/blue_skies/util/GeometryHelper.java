package com.zalrovia.blue_skies.util;

import net.minecraft.core.Vec3i;
import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.phys.Vec3;

/**
 * A helper for common operations in calculating geometry.
 */
public final class GeometryHelper
{
	public static void drawParticleLine(ServerLevel world, ParticleOptions particle, Vec3 firstPos, Vec3 secondPos, double particleSpacing, double particleSpeed, boolean forced)
	{
		drawParticleLine(world, particle, firstPos, secondPos, particleSpacing, particleSpeed, Vec3.f_82478_, forced);
	}

	/**
	 * Draws an incremented line of particles using the server world passed into the given parameters.
	 */
	public static void drawParticleLine(ServerLevel world, ParticleOptions particle, Vec3 firstPos, Vec3 secondPos, double particleSpacing, double particleSpeed, Vec3 particleOffset, boolean forced)
	{
		// Zero spacing would give an endless loop, so it falls back to 0.1.
		if (particleSpacing == 0)
		{
			particleSpacing = 0.1D;
		}

		Vec3 angle = calcAngle(firstPos, secondPos);
		double magnitude = calcDistance(firstPos, secondPos);

		// Zero length would divide by zero, so the length is clamped to a tiny value and one
		// particle is drawn.
		if (magnitude == 0)
		{
			magnitude = 0.0001D;
		}

		// The difference runs from second to first, so subtracting these steps moves from firstPos
		// toward secondPos.
		double intervalX = angle.m_7096_() / magnitude * particleSpacing;
		double intervalY = angle.m_7098_() / magnitude * particleSpacing;
		double intervalZ = angle.m_7094_() / magnitude * particleSpacing;

		// Both endpoints are included: a length of 1 with spacing 0.25 gives 5 particles.
		for (double i = 0; i <= (magnitude / particleSpacing); i++)
		{
			if (forced)
			{
				// The forced path sends to each player with force set, so particles show past the
				// usual distance limit.
				for (ServerPlayer p : world.m_6907_())
					world.m_8624_(p, particle, true, firstPos.m_7096_() - intervalX * i, firstPos.m_7098_() - intervalY * i, firstPos.m_7094_() - intervalZ * i, 1, particleOffset.m_7096_(), particleOffset.m_7098_(), particleOffset.m_7094_(), particleSpeed);
			}
			else
				world.m_8767_(particle, firstPos.m_7096_() - intervalX * i, firstPos.m_7098_() - intervalY * i, firstPos.m_7094_() - intervalZ * i, 1, particleOffset.m_7096_(), particleOffset.m_7098_(), particleOffset.m_7094_(), particleSpeed);
		}
	}

	/**
	 * Calculates the distance between two points using Pythagorean Theorum
	 */
	public static double calcDistance(Vec3 firstPos, Vec3 secondPos)
	{
		double x = calcExponent(firstPos.m_7096_() - secondPos.m_7096_());
		double y = calcExponent(firstPos.m_7098_() - secondPos.m_7098_());
		double z = calcExponent(firstPos.m_7094_() - secondPos.m_7094_());
		double dist = Math.sqrt(x + y + z);

		return dist;
	}

	/**
	 * Calculates the distance of the two given points in XZ, using a 2-d Pythagorean Theorem.
	 */
	public static double calcDistance(int x1, int z1, int x2, int z2)
	{
		double x = calcExponent(x2 - x1);
		double z = calcExponent(z2 - z1);
		double dist = Math.sqrt(x + z);

		return dist;
	}

	/**
	 * Returns the difference vector from the second point to the first.
	 */
	public static Vec3 calcAngle(Vec3 firstPos, Vec3 secondPos)
	{
		double x = firstPos.m_7096_() - secondPos.m_7096_();
		double y = firstPos.m_7098_() - secondPos.m_7098_();
		double z = firstPos.m_7094_() - secondPos.m_7094_();

		return new Vec3(x, y, z);
	}

	/**
	 * Calculates the angle that the arc length of a circle corresponds to, in radians.
	 */
	public static double calcAngleRad(double arcLength, double radius, double multiplier)
	{
		// A zero radius is replaced with a tiny value to avoid dividing by zero, which gives a
		// very large angle.
		if (radius == 0)
		{
			radius = 0.0001D;
		}

		double angle = (arcLength * multiplier) / radius;

		return angle;
	}

	/**
	 * Squares the given value.
	 */
	public static double calcExponent(double i)
	{
		return i * i;
	}

	public static boolean isPointInsideRec(Vec3i pos, Vec3i minPos, Vec3i maxPos)
	{
		return pos.m_123341_() >= minPos.m_123341_() && pos.m_123341_() <= maxPos.m_123341_() && pos.m_123343_() >= minPos.m_123343_() && pos.m_123343_() <= maxPos.m_123343_() && pos.m_123342_() >= minPos.m_123342_() && pos.m_123342_() <= maxPos.m_123342_();
	}

	public static boolean isInEllipsoid(double a, double b, double c, double x, double y, double z)
	{
		// The inputs are rewritten in place before the test.
		x = a - x / 2D;
		y = b - y / 2D;
		z = c - z / 2D;

		return (x - a) * (x - a) / a + (y - b) * (y - b) / b + (z - c) * (z - c) / c < 1D;
	}
}
