/*
 * A shock orb that zaps nearby living entities every tick instead of exploding on contact. Each
 * tick it stays alive only while its owner lives and its chunk is loaded. It sends its trail
 * particle to every player, and damages living entities within 1.5 blocks whose hurt-cooldown
 * timer has dropped to a difficulty-based threshold, drawing a particle beam to each one it hurts.
 * It vanishes with particles and a sound after 120 ticks, or on a server-side block hit once it is
 * more than 20 ticks old.
 */
package com.zalrovia.blue_skies.entities.projectile;

import com.google.common.collect.Lists;
import com.zalrovia.blue_skies.entities.hostile.boss.SummonerEntity;
import com.zalrovia.blue_skies.entities.util.interfaces.ISkyBoss;
import com.zalrovia.blue_skies.registries.SkiesEntityTypes;
import com.zalrovia.blue_skies.registries.SkiesParticles;
import com.zalrovia.blue_skies.registries.SkiesSounds;
import com.zalrovia.blue_skies.util.EntityUtil;
import com.zalrovia.blue_skies.util.GeometryHelper;

import java.util.List;

import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.network.protocol.Packet;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundSource;
import net.minecraft.util.Mth;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.entity.projectile.AbstractHurtingProjectile;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.HitResult;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;
import net.minecraftforge.network.NetworkHooks;
import net.minecraftforge.network.PlayMessages;

public class FluctuantSphereEntity extends AbstractHurtingProjectile
{
	public FluctuantSphereEntity(EntityType<? extends FluctuantSphereEntity> type, Level world)
	{
		super(type, world);
	}

	/**
	 * Places the orb in front of the summoner along its body yaw, at a distance of half of (width
	 * + 1), just below eye height; with yaw 0 and width 1, x stays the same and z grows by 1.
	 */
	public FluctuantSphereEntity(Level worldIn, SummonerEntity summoner)
	{
		this(SkiesEntityTypes.FLUCTUANT_SPHERE, worldIn);
		this.m_5602_(summoner);
		this.m_6034_(summoner.m_20185_() - (summoner.m_20205_() + 1.0F) * 0.5D * Mth.m_14031_(summoner.f_20883_ * 0.017453292F), summoner.m_20186_() + summoner.m_20192_() - 0.10000000149011612D, summoner.m_20189_() + (summoner.m_20205_() + 1.0F) * 0.5D * Mth.m_14089_(summoner.f_20883_ * 0.017453292F));
	}

	public FluctuantSphereEntity(PlayMessages.SpawnEntity spawnEntity, Level world)
	{
		this(SkiesEntityTypes.FLUCTUANT_SPHERE, world);
	}

	@OnlyIn(Dist.CLIENT)
	public FluctuantSphereEntity(Level worldIn, double x, double y, double z, double accelX, double accelY, double accelZ)
	{
		super(SkiesEntityTypes.FLUCTUANT_SPHERE, x, y, z, accelX, accelY, accelZ, worldIn);
	}

	public FluctuantSphereEntity(Level worldIn, LivingEntity shooter, double accelX, double accelY, double accelZ)
	{
		super(SkiesEntityTypes.FLUCTUANT_SPHERE, shooter, accelX, accelY, accelZ, worldIn);
	}

	@Override
	protected void m_6532_(HitResult result)
	{
		HitResult.Type hitType = result.m_6662_();

		// Because && binds tighter than ||, any hit once the orb is 100 or more ticks old also
		// vanishes it, on either side and for entity hits too.
		if (hitType == HitResult.Type.BLOCK && !this.f_19853_.f_46443_ && this.f_19797_ > 20 || this.f_19797_ >= 100)
		{
			this.vanish();
		}
	}
	
	@Override
	public boolean m_6087_()
	{
		return false;
	}

	@Override
	public void m_8119_()
	{
		Entity entity = this.m_37282_();
		// Only on the server: an orb with no owner is kept, while one whose owner has died or
		// whose chunk is unloaded is removed. The particle and damage steps below still run in
		// that same tick.
		if (!this.f_19853_.f_46443_ && (entity != null && !entity.m_6084_() || !this.f_19853_.m_46749_(this.m_142538_())))
			this.m_146870_();
		else
		{
			super.m_8119_();
		}

		if (this.f_19853_ instanceof ServerLevel)
		{
			ServerLevel world = (ServerLevel) this.f_19853_;

			for (ServerPlayer p : world.m_6907_())
				world.m_8624_(p, this.m_5967_(), true, this.m_20185_(), this.m_20186_() + 0.4D, this.m_20189_(), 1, 0.0, 0.0, 0.0, 0.0D);
		}
		
		// A default of 8 applies when the owner is not a SummonerEntity.
		int timeUntilHit = 8;
		
		if (this.m_37282_() instanceof SummonerEntity)
		{
			SummonerEntity summoner = (SummonerEntity) this.m_37282_();

			// Silver gives 8, gold 10, and platinum or higher 14; any other ID gives 0, which
			// waits for the target's cooldown to run out fully. A higher threshold lets the orb
			// strike the same target again sooner.
			timeUntilHit = summoner.getDifficultyID() == ISkyBoss.BossLevel.SILVER.getId() ? 8 : summoner.getDifficultyID() == ISkyBoss.BossLevel.GOLD.getId() ? 10 : summoner.getDifficultyID() >= ISkyBoss.BossLevel.PLATINUM.getId() ? 14 : 0;
		}
		
		// The list counts every entity near the orb, not only valid targets, and that count
		// dilutes the damage below.
		List<Entity> list = Lists.newArrayList(this.f_19853_.m_45933_(this, this.m_142469_().m_82400_(1.5D)));
		
		for (Entity e : list)
			if (e != null && e instanceof LivingEntity && ((LivingEntity) e).f_19802_ <= timeUntilHit)
				if (this.m_37282_() != null && e != this.m_37282_() && !e.m_7307_(this.m_37282_()))
					this.causeDamage(e, Math.max(1.0F, 3.0F / ((float) list.size() * 0.5F)));

		if (!this.f_19853_.f_46443_ && this.f_19797_ > 120)
		{
			this.vanish();
		}
	}

	public void causeDamage(Entity entity, float amount)
	{
		// The shock damage is credited to the owner, and the beam is drawn only when the hit
		// actually lands.
		boolean flag = entity.m_6469_(EntityUtil.DamageSources.causeShockDamage(this.m_37282_()), amount);

		if (entity instanceof LivingEntity && flag && this.f_19853_ instanceof ServerLevel)
			GeometryHelper.drawParticleLine((ServerLevel) this.f_19853_, SkiesParticles.FLUCTUANT_SPHERE_BEAM, this.m_20182_().m_82520_(0.0D, 0.5D, 0.0D), new Vec3(entity.m_20185_(), entity.m_20186_() + ((double) entity.m_20206_() / 2.0D), entity.m_20189_()), 0.2D, 0.0D, true);
	}

	public void vanish()
	{
		if (this.f_19853_ instanceof ServerLevel)
		{
			// The particle start positions are shifted back by ten times these gaussian drift
			// values, so the burst of 20 particles drifts toward the orb's body.
			double motionX = this.f_19796_.nextGaussian() * 0.02D;
			double motionY = this.f_19796_.nextGaussian() * 0.02D;
			double motionZ = this.f_19796_.nextGaussian() * 0.02D;
			double spread = 10.0D;
			((ServerLevel) this.f_19853_).m_8767_(ParticleTypes.f_123759_, this.m_20185_() + (double) (this.f_19796_.nextFloat() * this.m_20205_() * 2.0F) - (double) this.m_20205_() - motionX * spread, this.m_20186_() + (double) (this.f_19796_.nextFloat() * this.m_20206_()) - motionY * spread, this.m_20189_() + (double) (this.f_19796_.nextFloat() * this.m_20205_() * 2.0F) - (double) this.m_20205_() - motionZ * spread, 20, motionX, motionY, motionZ, 0.1D);
		}
		
		// The sound plays after removal at the orb's block position with no excluded player,
		// pitched at 2.0.
		this.m_146870_();
		this.f_19853_.m_5594_((Player) null, this.m_142538_(), SkiesSounds.ENTITY_FLUCTUANT_SPHERE_DISAPPEAR, SoundSource.HOSTILE, 1.0F, 2.0F);
	}
	
	@Override
	protected ParticleOptions m_5967_()
	{
		return SkiesParticles.FLUCTUANT_SPHERE;
	}
	
	/**
	 * The orb always ignores incoming damage.
	 */
	@Override
	public boolean m_6469_(DamageSource source, float amount)
	{
		return false;
	}

	@Override
	protected boolean m_5931_()
	{
		return false;
	}
	
	@Override
	protected float m_6884_()
	{
		// Used as the per-tick motion multiplier by the base projectile, so the orb slows down
		// more than the default would.
		return 0.7F;
	}

	@Override
	public Packet<?> m_5654_()
	{
		return NetworkHooks.getEntitySpawningPacket(this);
	}
}
