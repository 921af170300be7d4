// Stand-in for Forge's net.minecraftforge.event.ForgeEventFactory: posts Forge's events from the game's code and reads back their outcome.
package net.minecraftforge.event;

import javax.annotation.Nullable;

import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.entity.animal.Animal;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.entity.projectile.Projectile;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.phys.HitResult;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.EntityMobGriefingEvent;
import net.minecraftforge.event.entity.ProjectileImpactEvent;
import net.minecraftforge.event.entity.living.LivingSpawnEvent;
import net.minecraftforge.event.entity.player.FillBucketEvent;
import net.minecraftforge.eventbus.api.Event;

public class ForgeEventFactory
{
	// Without a listener's answer the mob-griefing game rule decides; its default is on.
	public static boolean getMobGriefingEvent(Level level, Entity entity)
	{
		EntityMobGriefingEvent event = new EntityMobGriefingEvent(entity);
		MinecraftForge.EVENT_BUS.post(event);
		// The level is ignored: a DEFAULT result gives true, unlike Forge, which then reads the
		// level's mob-griefing game rule.
		return event.getResult() != Event.Result.DENY;
	}

	/**
	 * As Forge does before a mob spawns: its check-spawn event allows it, denies it or leaves it
	 * to the game's rules.
	 */
	public static Event.Result canEntitySpawn(Mob mob, LevelAccessor level, MobSpawnType reason)
	{
		LivingSpawnEvent.CheckSpawn event = new LivingSpawnEvent.CheckSpawn(mob, level, reason);
		MinecraftForge.EVENT_BUS.post(event);
		return event.getResult();
	}

	public static boolean onAnimalTame(Animal animal, Player tamer)
	{
		return false;
	}

	public static boolean onProjectileImpact(Projectile projectile, HitResult ray)
	{
		return MinecraftForge.EVENT_BUS.post(new ProjectileImpactEvent(projectile, ray));
	}

	@Nullable
	public static InteractionResultHolder<ItemStack> onBucketUse(Player player, Level level, ItemStack stack, @Nullable HitResult target)
	{
		return MinecraftForge.EVENT_BUS.post(new FillBucketEvent(player, target)) ? InteractionResultHolder.m_19100_(stack) : null;
	}
}
