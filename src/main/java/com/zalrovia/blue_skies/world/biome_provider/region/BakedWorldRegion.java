package com.zalrovia.blue_skies.world.biome_provider.region;

/**
 * Read only world region with contents averaged out to actual values
 */
public class BakedWorldRegion
{
	private final int scale, length; // Scale of the contents biomes and heights
	private final int[][] biomes;

	private final int[][] heights;

	public BakedWorldRegion(BiomeRegion biomeRegion, HeightRegion heightRegion)
	{
		// The message gives block coordinates: region x times 1024.
		if (biomeRegion.getScale() != heightRegion.getScale())
			throw new IllegalStateException("The BiomeRegion has a different scale than the HeightRegion at x=" + biomeRegion.regionX * AbstractRegion.BLOCK_WIDTH + " z=" + biomeRegion.regionZ * AbstractRegion.BLOCK_WIDTH);

		biomeRegion.bake();
		heightRegion.bake();

		this.scale = biomeRegion.getScale();
		this.length = this.scale - 1;

		// clone copies only the outer array; the rows are still shared with the regions.
		this.biomes = biomeRegion.getData().clone();
		this.heights = heightRegion.getData().clone();
	}

	/**
	 * @return Contents of the grid at some global position, in blocks
	 */
	public int getBiome(int x, int z)
	{
		return this.getWithinScale(this.biomes, x, z);
	}

	/**
	 * @return Contents of the grid at some global position
	 */
	public int getHeight(int x, int z)
	{
		return this.getWithinScale(this.heights, x, z);
	}

	private int getWithinScale(int[][] data, int x, int z)
	{
		double coordScale = (double) this.scale / (double) AbstractRegion.BLOCK_WIDTH;
		// The mask by length works only while scale is a power of two. With scale 1024 a block x
		// of -1 floors to -1 and masks to 1023.
		int xPos = ((int) Math.floor(x * coordScale)) & this.length; // x should be in blocks; convert to coords within this region in scale of the grid, then wrap
		int zPos = ((int) Math.floor(z * coordScale)) & this.length;
		return data[xPos][zPos];
	}
}
