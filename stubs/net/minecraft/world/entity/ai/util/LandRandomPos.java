// Stand-in for Minecraft's net.minecraft.world.entity.ai.util.LandRandomPos: random land positions; none are found here.
package net.minecraft.world.entity.ai.util;

import javax.annotation.Nullable;

import net.minecraft.world.entity.PathfinderMob;
import net.minecraft.world.phys.Vec3;

public class LandRandomPos
{
	@Nullable
	public static Vec3 m_148488_(PathfinderMob mob, int radius, int verticalRange)
	{
		// Always null here; Minecraft's picks a random land position.
		return null;
	}

	@Nullable
	public static Vec3 m_148521_(PathfinderMob mob, int radius, int verticalRange, Vec3 awayFrom)
	{
		return null;
	}
}
