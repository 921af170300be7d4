// Stand-in for Minecraft's net.minecraft.client.renderer.LevelRenderer: draws the level; here only the level and tick count it keeps and its packed light lookup, which gives no light.
package net.minecraft.client.renderer;

import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.core.BlockPos;
import net.minecraft.world.level.BlockAndTintGetter;

public class LevelRenderer
{
	private ClientLevel f_109465_;
	private int f_109477_;

	public static int m_109541_(BlockAndTintGetter level, BlockPos pos)
	{
		return 0;
	}
}
