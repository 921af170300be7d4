package com.zalrovia.blue_skies.world.biome_provider.region;

import com.zalrovia.blue_skies.world.biome_provider.biomes.BiomeIds;
import com.zalrovia.blue_skies.world.biome_provider.pixel_functions.BiomeFuncs;
import com.zalrovia.blue_skies.world.biome_provider.pixel_functions.api.biome.BiomePixelFunction;
import com.zalrovia.blue_skies.world.biome_provider.provider.AbstractBiomeProvider;

public class BiomeRegion extends AbstractRegion<BiomePixelFunction>
{
	private int[][] biomes;

	public BiomeRegion(AbstractBiomeProvider biomeProvider, int regionX, int regionZ, int scale)
	{
		// The grid is made twice the asked width so half of it is padding around the centre
		// region; scale 4 gives an 8 wide grid.
		super(biomeProvider, regionX, regionZ, scale * 2);

		// Initially fill all tiles with plains
		biomes = new int[this.scale][this.scale];
		for (int x = 0; x < this.scale; ++x)
			for (int z = 0; z < this.scale; ++z)
				this.biomes[x][z] = BiomeIds.PLAINS;
	}

	@Override
	public int[][] getData()
	{
		return this.biomes;
	}

	@Override
	protected void bakeData()
	{
		int newScale = this.scale / 2;
		// Cropping starts at a quarter of the padded width: 2048 wide keeps indices 512 to 1535.
		int offset = newScale / 2;

		int biomes[][] = new int[newScale][newScale];

		// Crop the extra biomes data padding generation and normalize biomes
		for (int x = 0; x < newScale; ++x)
			for (int z = 0; z < newScale; ++z)
				biomes[x][z] = BiomeIds.getData(this.biomes[x + offset][z + offset]).alias();

		this.scale = newScale;
		this.biomes = biomes;
	}

	@Override
	public void transform(BiomePixelFunction func, long seedModifier)
	{
		int biomes[][] = new int[this.scale][this.scale];

		// Only the centre area plus a margin gets transformed
		int negativeEdge = (scale - Math.min(scale, (scale / 2) + 16)) / 2;
		int positiveEdge = scale - negativeEdge;

		// Transform all pixels, then replace pixels that were forced inside the padding
		int negativeBorder = Math.max(negativeEdge - 1, 0);
		int positiveBorder = Math.min(positiveEdge + 1, this.scale - 1);

		// Cells outside the border stay 0 in the new grid; the ring just outside the edge is
		// copied unchanged.
		for (int x = negativeBorder; x <= positiveBorder; ++x)
			for (int z = negativeBorder; z <= positiveBorder; ++z)
				if (x < negativeEdge || x > positiveEdge || z < negativeEdge || z > positiveEdge)
					biomes[x][z] = this.biomes[x][z]; // Edge pixels that one should get forced in
				else
					biomes[x][z] = func.transformPixel(this, x, z, this.getRand(seedModifier, x, z));

		this.biomes = biomes;
	}

	/**
	 * Upscales the biome region to twice the size, by replicating contents.
	 */
	public void upscale()
	{
		int newScale = this.scale * 2;
		int[][] biomes = new int[newScale][newScale];

		for (int x = 0; x < newScale; ++x)
			for (int z = 0; z < newScale; ++z)
				biomes[x][z] = this.biomes[x / 2][z / 2];

		this.scale = newScale;
		this.biomes = biomes;
	}

	/**
	 * Upscales the biome region to twice the size, by replicating contents, and
	 * runs FUZZ_EDGES, SMOOTH_EDGES and REMOVE_LONELY.
	 */
	public void upscaleAndEdges(long seedModifier)
	{
		// Each pass takes the same seedModifier, so the three steps at one level share a seed.
		this.upscale();
		this.transform(BiomeFuncs.FUZZ_EDGES, seedModifier);
		this.transform(BiomeFuncs.SMOOTH_EDGES, seedModifier);
		this.transform(BiomeFuncs.REMOVE_LONELY, seedModifier);
	}
}
