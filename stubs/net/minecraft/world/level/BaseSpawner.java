// Stand-in for Minecraft's net.minecraft.world.level.BaseSpawner: a mob spawner: while a player is within 16 blocks it counts its delay down, then spawns up to four of its mob about it where the type's rule and Forge's spawn check allow, while fewer than six are near.
package net.minecraft.world.level;

import javax.annotation.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.entity.SpawnPlacements;
import net.minecraft.world.phys.AABB;
import net.minecraftforge.event.ForgeEventFactory;
import net.minecraftforge.eventbus.api.Event;

public class BaseSpawner
{
	@Nullable
	private EntityType<?> type;
	private int spawnDelay = 20;

	/**
	 * Only the type is kept in this stub, while the game's spawner stores it as spawn data with an
	 * entity tag.
	 */
	public void m_45462_(EntityType<?> type)
	{
		this.type = type;
	}

	public void serverTick(ServerLevel level, BlockPos pos)
	{
		if (this.type == null || level.m_45924_(pos.m_123341_() + 0.5D, pos.m_123342_() + 0.5D, pos.m_123343_() + 0.5D, 16.0D, false) == null)
			return;
		if (this.spawnDelay > 0)
		{
			this.spawnDelay--;
			return;
		}
		boolean spawned = false;
		for (int i = 0; i < 4; i++)
		{
			double x = pos.m_123341_() + (level.f_46441_.nextDouble() - level.f_46441_.nextDouble()) * 4.0D + 0.5D;
			double y = pos.m_123342_() + level.f_46441_.nextInt(3) - 1;
			double z = pos.m_123343_() + (level.f_46441_.nextDouble() - level.f_46441_.nextDouble()) * 4.0D + 0.5D;
			if (!level.m_45772_(this.type.getAABB(x, y, z)) || !SpawnPlacements.checkSpawnRules(this.type, level, MobSpawnType.SPAWNER, new BlockPos(x, y, z), level.f_46441_))
				continue;
			Entity entity = this.type.m_20615_(level);
			if (entity == null || level.m_45976_(entity.getClass(), new AABB(pos).m_82400_(4.0D)).size() >= 6)
			{
				this.delay(level);
				return;
			}
			entity.m_7678_(x, y, z, level.f_46441_.nextFloat() * 360.0F, 0.0F);
			if (entity instanceof Mob mob)
			{
				Event.Result check = ForgeEventFactory.canEntitySpawn(mob, level, MobSpawnType.SPAWNER);
				if (check == Event.Result.DENY || check == Event.Result.DEFAULT && !mob.m_5545_(level, MobSpawnType.SPAWNER))
					continue;
				mob.m_6518_(level, level.m_6436_(mob.m_142538_()), MobSpawnType.SPAWNER, null, null);
			}
			// The game's spawner adds the entity with its passengers and shows spawn effects,
			// while this stub adds the entity alone and shows nothing.
			spawned = level.m_7967_(entity) || spawned;
		}
		if (spawned)
			this.delay(level);
	}

	private void delay(Level level)
	{
		this.spawnDelay = 200 + level.f_46441_.nextInt(600);
	}
}
