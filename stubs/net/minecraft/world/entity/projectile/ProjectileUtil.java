// Stand-in for Minecraft's net.minecraft.world.entity.projectile.ProjectileUtil: projectile helpers: what a projectile's move hits.
package net.minecraft.world.entity.projectile;

import java.util.Optional;
import java.util.function.Predicate;

import javax.annotation.Nullable;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.ClipContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.EntityHitResult;
import net.minecraft.world.phys.HitResult;
import net.minecraft.world.phys.Vec3;

public final class ProjectileUtil
{
	/**
	 * As the game does: what the projectile's next move meets, the entity the filter takes before
	 * the block in its way.
	 */
	public static HitResult m_37294_(Entity projectile, Predicate<Entity> filter)
	{
		Vec3 from = projectile.m_20182_();
		HitResult hit = projectile.f_19853_.clip(new ClipContext(from, from.m_82549_(projectile.m_20184_()), ClipContext.Block.COLLIDER, ClipContext.Fluid.NONE));
		EntityHitResult entityHit = getEntityHitResult(projectile.f_19853_, projectile, from, hit.m_82450_(), projectile.m_142469_().m_82369_(projectile.m_20184_()).m_82400_(1.0D), filter);
		return entityHit != null ? entityHit : hit;
	}

	/**
	 * As the game does for a projectile: the entity nearest the start whose box, grown by 0.3,
	 * the segment from one point to another enters, of those in the area the filter lets through.
	 */
	@Nullable
	public static EntityHitResult getEntityHitResult(Level level, Entity projectile, Vec3 from, Vec3 to, AABB area, Predicate<Entity> filter)
	{
		EntityHitResult nearest = null;
		for (Entity entity : level.m_6249_(projectile, area, filter))
		{
			Optional<Vec3> hit = entity.m_142469_().m_82400_(0.3D).clip(from, to);
			if (hit.isPresent() && (nearest == null || hit.get().m_82546_(from).m_82556_() < nearest.m_82450_().m_82546_(from).m_82556_()))
				nearest = new EntityHitResult(entity, hit.get());
		}
		return nearest;
	}

	public static AbstractArrow m_37300_(LivingEntity shooter, ItemStack arrowStack, float distanceFactor)
	{
		return new Arrow(shooter.f_19853_, shooter);
	}
}
