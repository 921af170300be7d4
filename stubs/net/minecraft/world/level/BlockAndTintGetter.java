// Stand-in for Minecraft's net.minecraft.world.level.BlockAndTintGetter: a block getter that also answers light levels (no light is computed here).
package net.minecraft.world.level;

import net.minecraft.core.BlockPos;

public interface BlockAndTintGetter extends BlockGetter
{
	default int m_45517_(LightLayer layer, BlockPos pos)
	{
		return 0;
	}

	default int m_45524_(BlockPos pos, int skyDarken)
	{
		return 0;
	}

	default boolean m_45527_(BlockPos pos)
	{
		return false;
	}
}
