// Stand-in for Minecraft's net.minecraft.world.level.BaseSpawner: a mob spawner's settings; spawning mobs is the game's own work and is not rebuilt.
package net.minecraft.world.level;

import net.minecraft.world.entity.EntityType;

public class BaseSpawner
{
	public void m_45462_(EntityType<?> type)
	{
	}
}
