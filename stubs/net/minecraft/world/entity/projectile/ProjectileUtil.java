// Stand-in for Minecraft's net.minecraft.world.entity.projectile.ProjectileUtil: projectile helpers; hit tests find nothing here.
package net.minecraft.world.entity.projectile;

import java.util.function.Predicate;

import net.minecraft.core.Direction;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.HitResult;
import net.minecraft.world.phys.Vec3;

public final class ProjectileUtil
{
	public static HitResult m_37294_(Entity projectile, Predicate<Entity> filter)
	{
		Vec3 pos = projectile.m_20182_();
		return BlockHitResult.m_82426_(pos.m_82549_(projectile.m_20184_()), Direction.UP, projectile.m_142538_());
	}

	public static void m_37284_(Entity projectile, float rotationSpeed)
	{
	}

	public static AbstractArrow m_37300_(LivingEntity shooter, ItemStack arrowStack, float distanceFactor)
	{
		return new Arrow(shooter.f_19853_, shooter);
	}
}
