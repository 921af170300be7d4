package com.zalrovia.blue_skies.entities;

import com.zalrovia.blue_skies.TestGame;
import com.zalrovia.blue_skies.registries.SkiesDimensions;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.Level;
import net.minecraftforge.fml.loading.FMLLauncher;

/**
 * The test world's Everbright and overworld, and entities and players added to them at y 64 as
 * the game adds them. Tests keep apart by x.
 */
public final class SkyTestLevel
{
	/**
	 * Set when the class loads, so the first use of either level starts the test server.
	 */
	public static final ServerLevel SKY = TestGame.server().m_129880_(SkiesDimensions.everbrightKey());
	public static final ServerLevel OVERWORLD = TestGame.server().m_129880_(Level.f_46428_);

	private SkyTestLevel()
	{
	}

	public static <T extends Entity> T spawn(EntityType<T> type, ServerLevel level, double x, double z)
	{
		return place(type.m_20615_(level), x, z);
	}

	public static <T extends Entity> T place(T entity, double x, double z)
	{
		// Always at y 64.
		entity.m_6034_(x, 64, z);
		// Added to the entity's own level, which its type created it in.
		entity.f_19853_.m_7967_(entity);
		return entity;
	}

	/**
	 * A player logged in as the game does, then moved there by the game's own teleport.
	 */
	public static ServerPlayer player(ServerLevel level, String name, double x, double z)
	{
		// Each test logs in under its own name.
		ServerPlayer player = FMLLauncher.logIn(TestGame.server(), name);
		player.m_8999_(level, x, 64, z, 0.0F, 0.0F);
		return player;
	}

	/**
	 * Hurts the victim at full health as the game does, once its last hurt has worn off; the
	 * health it lost.
	 */
	public static float hurt(LivingEntity victim, DamageSource source, float amount)
	{
		// Clears the time left from the last hit, which would otherwise absorb this one.
		victim.f_19802_ = 0;
		victim.m_21153_(victim.m_21233_());
		victim.m_6469_(source, amount);
		// Full health 20 and 14 left after the hit gives 6.
		return victim.m_21233_() - victim.m_21223_();
	}
}
