// Stand-in for Forge's net.minecraftforge.event.entity.EntityTeleportEvent: posted before an entity teleports; cancelling stops it.
package net.minecraftforge.event.entity;

import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.eventbus.api.Cancelable;

@Cancelable
public class EntityTeleportEvent extends EntityEvent
{
	/**
	 * The target is fixed in this stub, unlike Forge's event, which holds x, y and z that
	 * listeners may change with setters.
	 */
	private final Vec3 target;

	public EntityTeleportEvent(Entity entity, Vec3 target)
	{
		super(entity);
		this.target = target;
	}

	public Vec3 getTarget()
	{
		return this.target;
	}

	public static class EnderPearl extends EntityTeleportEvent
	{
		private final ServerPlayer player;

		public EnderPearl(ServerPlayer player, Vec3 target)
		{
			super(player, target);
			this.player = player;
		}

		public ServerPlayer getPlayer()
		{
			return this.player;
		}
	}

	public static class ChorusFruit extends EntityTeleportEvent
	{
		private final LivingEntity entityLiving;

		public ChorusFruit(LivingEntity entity, Vec3 target)
		{
			super(entity, target);
			this.entityLiving = entity;
		}

		public LivingEntity getEntityLiving()
		{
			return this.entityLiving;
		}
	}
}
