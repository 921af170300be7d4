// Stand-in for Minecraft's net.minecraft.world.level.levelgen.placement.SurfaceWaterDepthFilter: the deepest water a feature may stand in, kept as given.
package net.minecraft.world.level.levelgen.placement;

public class SurfaceWaterDepthFilter extends PlacementModifier
{
	private final int maxWaterDepth;

	private SurfaceWaterDepthFilter(int maxWaterDepth)
	{
		this.maxWaterDepth = maxWaterDepth;
	}

	public static SurfaceWaterDepthFilter m_191950_(int maxWaterDepth)
	{
		return new SurfaceWaterDepthFilter(maxWaterDepth);
	}
}
