// Stand-in for Forge's net.minecraftforge.event.entity.ProjectileImpactEvent: posted when a projectile hits something; cancelling lets it pass.
package net.minecraftforge.event.entity;

import net.minecraft.world.entity.projectile.Projectile;
import net.minecraft.world.phys.HitResult;
import net.minecraftforge.eventbus.api.Cancelable;

@Cancelable
public class ProjectileImpactEvent extends EntityEvent
{
	private final HitResult ray;
	private final Projectile projectile;

	public ProjectileImpactEvent(Projectile projectile, HitResult ray)
	{
		super(projectile);
		this.ray = ray;
		this.projectile = projectile;
	}

	public HitResult getRayTraceResult()
	{
		return this.ray;
	}

	public Projectile getProjectile()
	{
		return this.projectile;
	}
}
