// Stand-in for Minecraft's net.minecraft.world.entity.EntitySelector: common entity predicates.
package net.minecraft.world.entity;

import java.util.function.Predicate;

import net.minecraft.world.entity.player.Player;

public final class EntitySelector
{
	public static final Predicate<Entity> f_20403_ = entity -> entity.m_6084_() && entity instanceof LivingEntity;
	public static final Predicate<Entity> f_20406_ = entity -> !(entity instanceof Player) || !entity.m_5833_() && !((Player) entity).m_7500_();
	public static final Predicate<Entity> f_20408_ = entity -> !entity.m_5833_();

	private EntitySelector()
	{
	}
}
