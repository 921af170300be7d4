// Stand-in for Minecraft's net.minecraft.world.level.BaseSpawner: a mob spawner's settings, keeping the entity type it spawns.
package net.minecraft.world.level;

import javax.annotation.Nullable;

import net.minecraft.world.entity.EntityType;

public class BaseSpawner
{
	@Nullable
	private EntityType<?> entityType;

	public void m_45462_(EntityType<?> type)
	{
		this.entityType = type;
	}
}
