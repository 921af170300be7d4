// Stand-in for Minecraft's net.minecraft.world.entity.ai.util.HoverRandomPos: random hover positions; none are found here.
package net.minecraft.world.entity.ai.util;

import javax.annotation.Nullable;

import net.minecraft.world.entity.PathfinderMob;
import net.minecraft.world.phys.Vec3;

public class HoverRandomPos
{
	@Nullable
	public static Vec3 m_148465_(PathfinderMob mob, int radius, int yRange, double x, double z, float amplifier, int maxSwimUp, int minSwimUp)
	{
		// Always null here; Minecraft's picks a random hover position.
		return null;
	}
}
