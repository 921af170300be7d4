package com.zalrovia.blue_skies.world.biome_provider.region;

import com.zalrovia.blue_skies.world.biome_provider.provider.AbstractBiomeProvider;

import java.util.Random;

/**
 * A region of the world. Basically a grid of biomes or heights. The world
 * starts at chunk (0, 0 ), and grid is organized in ints, with [0][0] being the
 * top left corner. So x increases ->, y increases v.
 *
 * <p/>
 * This must generate procedurally. This is done with pixel functions, which
 * transform region of the grid at a time.
 */
public abstract class AbstractRegion<T>
{
	/** World width of a generated region, in blocks */
	public static final int BLOCK_WIDTH = 1024;
	/** World width of a generated region, in blocks */
	public static final double BLOCK_WIDTH_D = (double) BLOCK_WIDTH;
	/** Width of a generated region, in chunks */
	public static final double CHUNK_WIDTH_D = BLOCK_WIDTH_D / 16.0;

	/**
	 * Parent instance.
	 */
	public final AbstractBiomeProvider biomeProvider;

	// The Seed of the world
	public final long levelSeed;

	// The region x coordinate.
	public final int regionX;

	// The region z coordinate.
	public final int regionZ;

	// the width of the data array
	protected int scale;

	// If this region has had bake() called.
	private boolean baked = false;

	/**
	 * @param regionX - x coordinate of the region, in region coordinates
	 * @param regionZ - z coordinate of the region, in region coordinates
	 */
	public AbstractRegion(AbstractBiomeProvider biomeProvider, int regionX, int regionZ, int scale)
	{
		this.biomeProvider = biomeProvider;
		// A zero seed is swapped for 1 so the multiplied levelSeed is never zero.
		this.levelSeed = (biomeProvider.seed == 0 ? 1 : biomeProvider.seed) * 643001449L;
		this.regionX = regionX;
		this.regionZ = regionZ;
		this.scale = scale;
	}

	public int getScale()
	{
		return this.scale;
	}

	/**
	 * @return The contents of this region
	 */
	public abstract int[][] getData();

	/**
	 * @return The global X of a grid x coordinate
	 */
	public int getGlobalX(int x)
	{
		// Before baking the grid is twice the region width, padded around the centre, so half the
		// scale gives the per-region step; after baking the full scale is the step.
		int scale = this.baked ? this.scale : this.scale / 2;
		return this.regionX * scale + x;
	}

	/**
	 * @return The global Z of a grid z coordinate
	 */
	public int getGlobalZ(int z)
	{
		int scale = this.baked ? this.scale : this.scale / 2;
		return this.regionZ * scale + z;
	}

	/**
	 * @param x - grid x coordinate
	 * @param z - grid z coordinate
	 * @return A random seeded to the given grid position, and the level seed.
	 */
	protected Random getRand(long seedModifier, int x, int z)
	{
		// Global x goes in the high 32 bits and global z in the low, masked so a negative z does
		// not fill the high bits with ones.
		long pos = (long) this.getGlobalX(x) << 32 | (this.getGlobalZ(z) & 0xFFFFFFFFL);
		// Seeding from global position keeps results the same for a pixel whatever region or call
		// order produced it.
		return new Random((this.levelSeed + seedModifier) * pos);
	}

	/**
	 * @return Contents of the grid at a coordinate, without bounds checking
	 */
	public int getDirect(int x, int z)
	{
		return this.getData()[x][z];
	}

	/**
	 * @return Contents of the grid at a coordinate
	 */
	public int get(int x, int z)
	{
		// Out-of-range coordinates clamp to the nearest edge, so neighbour lookups at the border
		// read the border pixel itself.
		return this.getData()[x < 0 ? 0 : (x >= this.scale ? this.scale - 1 : x)][z < 0 ? 0 : (z >= this.scale ? this.scale - 1 : z)];
	}

	/**
	 * @return The grid left of this position
	 */
	public int getLeft(int x, int z)
	{
		return this.get(x - 1, z);
	}

	/**
	 * @return The grid right of this position
	 */
	public int getRight(int x, int z)
	{
		return this.get(x + 1, z);
	}

	/**
	 * @return The grid down from this position
	 */
	public int getDown(int x, int z)
	{
		return this.get(x, z - 1);
	}

	/**
	 * @return The grid up from this position
	 */
	public int getUp(int x, int z)
	{
		return this.get(x, z + 1);
	}

	/**
	 * Bakes the region into its final values. Only runs once.
	 */
	public void bake()
	{
		// The guard matters because bakeData halves the scale and crops; a second run would crop
		// again.
		if (!this.baked)
		{
			this.bakeData();
			this.baked = true;
		}
	}

	/**
	 * Does the actual bake, normalization per type.
	 */
	protected abstract void bakeData();

	/**
	 * Runs the given function to transform the contents of this, with no seed
	 * modifier.
	 */
	public void transform(T func)
	{
		this.transform(func, 0L);
	}

	/**
	 * Runs the given function to transform the contents of this, using the noise
	 * seed.
	 */
	public abstract void transform(T func, long seedModifier);

}
