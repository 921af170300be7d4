// Stand-in for Minecraft's net.minecraft.client.renderer.BiomeColors: biome tint colours; no tint is computed here.
package net.minecraft.client.renderer;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.BlockAndTintGetter;

public class BiomeColors
{
	public static int m_108793_(BlockAndTintGetter level, BlockPos pos)
	{
		return 0;
	}
}
