// Stand-in for Minecraft's net.minecraft.world.level.BlockAndTintGetter: a block getter that also answers light levels, found plainly from the blocks about.
package net.minecraft.world.level;

import net.minecraft.core.BlockPos;

public interface BlockAndTintGetter extends BlockGetter
{
	/**
	 * Sky light is full where the sky is seen and none below cover; block light is the brightest
	 * light-emitting block's, less one for each block of distance.
	 */
	default int m_45517_(LightLayer layer, BlockPos pos)
	{
		if (layer == LightLayer.SKY)
			return this.m_45527_(pos) ? 15 : 0;
		// Here block light passes through any block; in the game opaque blocks stop it.
		int light = 0;
		for (int x = -14; x <= 14; x++)
			for (int y = Math.abs(x) - 14; y <= 14 - Math.abs(x); y++)
				for (int z = Math.abs(x) + Math.abs(y) - 14; z <= 14 - Math.abs(x) - Math.abs(y); z++)
					light = Math.max(light, this.m_8055_(pos.m_142082_(x, y, z)).m_60791_() - Math.abs(x) - Math.abs(y) - Math.abs(z));
		return light;
	}

	default int m_45524_(BlockPos pos, int skyDarken)
	{
		return Math.max(this.m_45517_(LightLayer.SKY, pos) - skyDarken, this.m_45517_(LightLayer.BLOCK, pos));
	}

	/**
	 * True when no block that stops light stands above.
	 */
	default boolean m_45527_(BlockPos pos)
	{
		for (BlockPos above = pos.m_7494_(); above.m_123342_() < this.m_151558_(); above = above.m_7494_())
			if (this.m_8055_(above).m_60739_(this, above) > 0)
				return false;
		return true;
	}
}
