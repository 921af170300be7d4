// Stand-in for Minecraft's net.minecraft.world.level.levelgen.synth.SimplexNoise: 2D and 3D simplex gradient noise, seeded by a shuffled permutation table.
package net.minecraft.world.level.levelgen.synth;

import net.minecraft.world.level.levelgen.RandomSource;

public class SimplexNoise
{
	private static final int[][] GRADIENT = { { 1, 1, 0 }, { -1, 1, 0 }, { 1, -1, 0 }, { -1, -1, 0 }, { 1, 0, 1 }, { -1, 0, 1 }, { 1, 0, -1 }, { -1, 0, -1 }, { 0, 1, 1 }, { 0, -1, 1 }, { 0, 1, -1 }, { 0, -1, -1 } };
	private static final double F2 = 0.5D * (Math.sqrt(3.0D) - 1.0D);
	private static final double G2 = (3.0D - Math.sqrt(3.0D)) / 6.0D;
	private final int[] p = new int[256];
	final double xo;
	final double yo;

	public SimplexNoise(RandomSource random)
	{
		this.xo = random.nextDouble() * 256.0D;
		this.yo = random.nextDouble() * 256.0D;
		// Minecraft keeps this third draw as a z offset; this stub drops the value but still draws
		// it, so the shuffle below gets the same random numbers.
		random.nextDouble();
		for (int i = 0; i < 256; i++)
			this.p[i] = i;
		for (int i = 0; i < 256; i++)
		{
			int j = i + random.nextInt(256 - i);
			int k = this.p[i];
			this.p[i] = this.p[j];
			this.p[j] = k;
		}
	}

	private int p(int i)
	{
		return this.p[i & 255];
	}

	private static double corner(int gradient, double x, double y, double z, double falloff)
	{
		double t = falloff - x * x - y * y - z * z;
		if (t < 0.0D)
			return 0.0D;
		int[] g = GRADIENT[gradient % 12];
		t *= t;
		return t * t * (g[0] * x + g[1] * y + g[2] * z);
	}

	public double m_75464_(double x, double y)
	{
		double s = (x + y) * F2;
		int i = (int) Math.floor(x + s);
		int j = (int) Math.floor(y + s);
		double t = (i + j) * G2;
		double x0 = x - (i - t);
		double y0 = y - (j - t);
		int i1 = x0 > y0 ? 1 : 0;
		int j1 = 1 - i1;
		double x1 = x0 - i1 + G2;
		double y1 = y0 - j1 + G2;
		double x2 = x0 - 1.0D + 2.0D * G2;
		double y2 = y0 - 1.0D + 2.0D * G2;
		double n0 = corner(this.p(i + this.p(j)), x0, y0, 0.0D, 0.5D);
		double n1 = corner(this.p(i + i1 + this.p(j + j1)), x1, y1, 0.0D, 0.5D);
		double n2 = corner(this.p(i + 1 + this.p(j + 1)), x2, y2, 0.0D, 0.5D);
		return 70.0D * (n0 + n1 + n2);
	}

	public double m_75467_(double x, double y, double z)
	{
		double s = (x + y + z) / 3.0D;
		int i = (int) Math.floor(x + s);
		int j = (int) Math.floor(y + s);
		int k = (int) Math.floor(z + s);
		double t = (i + j + k) / 6.0D;
		double x0 = x - (i - t);
		double y0 = y - (j - t);
		double z0 = z - (k - t);
		int i1, j1, k1, i2, j2, k2;
		if (x0 >= y0)
		{
			if (y0 >= z0) { i1 = 1; j1 = 0; k1 = 0; i2 = 1; j2 = 1; k2 = 0; }
			else if (x0 >= z0) { i1 = 1; j1 = 0; k1 = 0; i2 = 1; j2 = 0; k2 = 1; }
			else { i1 = 0; j1 = 0; k1 = 1; i2 = 1; j2 = 0; k2 = 1; }
		}
		else
		{
			if (y0 < z0) { i1 = 0; j1 = 0; k1 = 1; i2 = 0; j2 = 1; k2 = 1; }
			else if (x0 < z0) { i1 = 0; j1 = 1; k1 = 0; i2 = 0; j2 = 1; k2 = 1; }
			else { i1 = 0; j1 = 1; k1 = 0; i2 = 1; j2 = 1; k2 = 0; }
		}
		double g3 = 1.0D / 6.0D;
		double n0 = corner(this.p(i + this.p(j + this.p(k))), x0, y0, z0, 0.6D);
		double n1 = corner(this.p(i + i1 + this.p(j + j1 + this.p(k + k1))), x0 - i1 + g3, y0 - j1 + g3, z0 - k1 + g3, 0.6D);
		double n2 = corner(this.p(i + i2 + this.p(j + j2 + this.p(k + k2))), x0 - i2 + 2.0D * g3, y0 - j2 + 2.0D * g3, z0 - k2 + 2.0D * g3, 0.6D);
		double n3 = corner(this.p(i + 1 + this.p(j + 1 + this.p(k + 1))), x0 - 1.0D + 0.5D, y0 - 1.0D + 0.5D, z0 - 1.0D + 0.5D, 0.6D);
		return 32.0D * (n0 + n1 + n2 + n3);
	}
}
