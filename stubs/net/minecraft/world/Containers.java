// Stand-in for Minecraft's net.minecraft.world.Containers: dropping a container's contents (nothing is dropped here).
package net.minecraft.world;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.Level;

public class Containers
{
	public static void m_19002_(Level level, BlockPos pos, Container container)
	{
	}
}
