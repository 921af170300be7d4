package com.zalrovia.blue_skies.world.biome_provider.region;

import com.zalrovia.blue_skies.world.biome_provider.biomes.BiomeIds;
import com.zalrovia.blue_skies.world.biome_provider.pixel_functions.api.height.HeightPixelFunction;
import com.zalrovia.blue_skies.world.biome_provider.provider.AbstractBiomeProvider;

import net.minecraft.util.Mth;

public class HeightRegion extends AbstractRegion<HeightPixelFunction>
{
	public final BiomeRegion biomeRegion;

	private int[][] heights;

	public HeightRegion(AbstractBiomeProvider biomeProvider, int regionX, int regionZ, int scale, BiomeRegion biomeRegion)
	{
		// No doubling here, since the scale passed in is already the padded biome scale.
		super(biomeProvider, regionX, regionZ, scale);

		this.biomeRegion = biomeRegion;

		// Initially fill heights based on biome heights
		heights = new int[scale][scale];

		for (int x = 0; x < this.scale; ++x)
			for (int z = 0; z < this.scale; ++z)
				heights[x][z] = BiomeIds.getData(biomeRegion.getData()[x][z]).height();
	}

	@Override
	public int[][] getData()
	{
		return this.heights;
	}

	@Override
	protected void bakeData()
	{
		int newScale = this.scale / 2;
		int offset = newScale / 2;

		int heights[][] = new int[newScale][newScale];

		// Crop the extra padding and clamp the heights
		for (int x = 0; x < newScale; ++x)
			for (int z = 0; z < newScale; ++z)
				heights[x][z] = Mth.m_14045_(this.heights[x + offset][z + offset], this.biomeProvider.minY, this.biomeProvider.maxY); // Ensure the heights are cropped between dimension min and max Y

		this.scale = newScale;
		this.heights = heights;
	}

	@Override
	public void transform(HeightPixelFunction func, long seedModifier)
	{
		int heights[][] = new int[this.scale][this.scale];

		int negativeEdge = (scale - Math.min(scale, (scale / 2) + 16)) / 2;
		int positiveEdge = scale - negativeEdge;

		// Transform all pixels, then replace pixels that were forced inside the padding
		int negativeBorder = Math.max(negativeEdge - 1, 0);
		int positiveBorder = Math.min(positiveEdge + 1, this.scale - 1);

		for (int x = negativeBorder; x <= positiveBorder; ++x)
			for (int z = negativeBorder; z <= positiveBorder; ++z)
				if (x < negativeEdge || x > positiveEdge || z < negativeEdge || z > positiveEdge)
					heights[x][z] = this.heights[x][z]; // Edge pixels that one should get forced in
				else
					heights[x][z] = func.transformPixel(this, x, z, this.getRand(seedModifier, x, z));

		this.heights = heights;
	}
}
