// Stand-in for Forge's net.minecraftforge.event.entity.living.LivingSpawnEvent: posted when a mob may spawn; CheckSpawn's result allows or denies it.
package net.minecraftforge.event.entity.living;

import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.level.LevelAccessor;

public class LivingSpawnEvent extends LivingEvent
{
	private final LevelAccessor world;

	/**
	 * This stub keeps no spawn position, unlike Forge's event, which also takes and gives the x, y
	 * and z.
	 */
	public LivingSpawnEvent(Mob entity, LevelAccessor world)
	{
		super(entity);
		this.world = world;
	}

	public LevelAccessor getWorld()
	{
		return this.world;
	}

	public static class CheckSpawn extends LivingSpawnEvent
	{
		private final MobSpawnType reason;

		public CheckSpawn(Mob entity, LevelAccessor world, MobSpawnType reason)
		{
			super(entity, world);
			this.reason = reason;
		}

		public MobSpawnType getSpawnReason()
		{
			return this.reason;
		}
	}
}
