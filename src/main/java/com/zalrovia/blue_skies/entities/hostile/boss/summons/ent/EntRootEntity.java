/*
 * A short-lived root spike cast by a living entity that damages creatures standing on it once a
 * warmup delay has passed. The full constructor sets warmup, caster, yaw, position and size, and
 * derives the lifetime from the size. On the server each tick counts warmup down, then sends event
 * 4 once, hurts targets in its box and counts the lifetime down until removal. The client counts
 * its own lifetime to sink the spike at the end. The caster is held as a reference and a UUID so
 * it can be found again on the server.
 */
package com.zalrovia.blue_skies.entities.hostile.boss.summons.ent;

import com.zalrovia.blue_skies.entities.hostile.SpewterEntity;
import com.zalrovia.blue_skies.entities.hostile.boss.StarlitCrusherEntity;
import com.zalrovia.blue_skies.entities.util.interfaces.ISkyBoss;
import com.zalrovia.blue_skies.registries.SkiesEntityTypes;
import com.zalrovia.blue_skies.util.EntityUtil;

import java.util.UUID;

import javax.annotation.Nullable;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.protocol.Packet;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.MoverType;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;
import net.minecraftforge.common.ToolActions;
import net.minecraftforge.network.NetworkHooks;
import net.minecraftforge.network.PlayMessages;

public class EntRootEntity extends Entity
{
	protected static final EntityDataAccessor<Boolean> LARGE = SynchedEntityData.m_135353_(EntRootEntity.class, EntityDataSerializers.f_135035_);

	public int warmupDelayTicks;
	/**
	 * While fields initialise, the size flag still holds the false default from m_8097_, so this
	 * yields 50; the full constructor recomputes it after setting the size.
	 */
	public int lifeTicks = this.isLarge() ? 80 : 50;
	public int downwardTranslateAmount = 0;
	private boolean sentSpikeEvent;
	private LivingEntity caster;
	private UUID casterUuid;

	public EntRootEntity(EntityType<? extends EntRootEntity> typeIn, Level worldIn)
	{
		super(typeIn, worldIn);
	}

	public EntRootEntity(Level worldIn, double x, double y, double z, float rotation, int warmupDelay, LivingEntity casterIn, boolean isRootLarge)
	{
		this(SkiesEntityTypes.ENT_ROOT, worldIn);
		this.warmupDelayTicks = warmupDelay;
		this.setCaster(casterIn);
		// The rotation arrives in radians and is stored in degrees, e.g. π/2 becomes 90.
		this.m_146922_(rotation * (180F / (float) Math.PI));
		this.m_6034_(x, y, z);
		this.setRootIsLarge(isRootLarge);
		// Recomputed here because the field initializer ran before the size was set, so a large
		// root gets 80 ticks.
		this.lifeTicks = this.isLarge() ? 80 : 50;
	}

	public EntRootEntity(PlayMessages.SpawnEntity spawnEntity, Level world)
	{
		this(SkiesEntityTypes.ENT_ROOT, world);
	}

	@Override
	protected void m_8097_()
	{
		this.f_19804_.m_135372_(LARGE, false);
	}

	// Roots stay in place, any requested motion is dropped
	@Override
	public void m_6478_(MoverType typeIn, Vec3 pos)
	{
		super.m_6478_(typeIn, Vec3.f_82478_);
	}

	public void setCaster(@Nullable LivingEntity livingIn)
	{
		this.caster = livingIn;
		// The UUID is kept alongside the reference because only the UUID is saved, letting
		// getCaster find the caster again after loading.
		this.casterUuid = livingIn == null ? null : livingIn.m_142081_();
	}

	@Nullable
	public LivingEntity getCaster()
	{
		// The lookup needs a ServerLevel, so on the client this returns whatever reference was
		// set, which may be null.
		if (this.caster == null && this.casterUuid != null && this.f_19853_ instanceof ServerLevel)
		{
			Entity entity = ((ServerLevel) this.f_19853_).m_8791_(this.casterUuid);
			if (entity instanceof LivingEntity)
			{
				this.caster = (LivingEntity) entity;
			}
		}

		return this.caster;
	}

	@Override
	public void m_7378_(CompoundTag compound)
	{
		// Only size, remaining warmup and caster UUID are read back; lifeTicks and sentSpikeEvent
		// start from their field values.
		this.setRootIsLarge(compound.m_128471_("Large"));
		this.warmupDelayTicks = compound.m_128451_("Warmup");

		if (compound.m_128403_("OwnerUUID"))
		{
			this.casterUuid = compound.m_128342_("OwnerUUID");
		}
	}

	@Override
	public void m_7380_(CompoundTag compound)
	{
		compound.m_128379_("Large", this.isLarge());
		compound.m_128405_("Warmup", this.warmupDelayTicks);

		if (this.casterUuid != null)
		{
			compound.m_128362_("OwnerUUID", this.casterUuid);
		}
	}

	@Override
	public void m_8119_()
	{
		super.m_8119_();

		if (this.f_19853_.f_46443_)
		{
			// On the client the spike sinks by one more step on each of its last ticks, once
			// lifeTicks is at or below 5.
			if (this.lifeTicks <= 5)
			{
				this.downwardTranslateAmount--;
			}
			--this.lifeTicks;
		}
		else
		{
			// Trace with warmup 10: after 11 ticks it is -1, so the event is sent and life starts
			// counting; from the 12th tick (-2) targets are hurt.
			if (--this.warmupDelayTicks < 0)
			{
				// Damage stops once only 5 life ticks remain, the same point where the client
				// starts sinking the spike.
				if (this.warmupDelayTicks <= -2 && this.lifeTicks > 5)
				{
					// The box is widened by 0.2 on each horizontal side but not vertically; ent
					// walls and spewters are never hit.
					for (LivingEntity livingentity : this.f_19853_.m_45976_(LivingEntity.class, this.m_142469_().m_82377_(0.2D, 0.0D, 0.2D)))
						if (!(livingentity instanceof EntWallEntity) && !(livingentity instanceof SpewterEntity))
							this.damage(livingentity);
				}

				// Sent once so the client plays the spike sound a single time.
				if (!this.sentSpikeEvent)
				{
					this.f_19853_.m_7605_(this, (byte) 4);
					this.sentSpikeEvent = true;
				}

				if (--this.lifeTicks < 0)
				{
					this.m_146870_();
				}
			}
		}

		// The root is removed when the block at its position has a collision shape, or when a
		// known caster is no longer alive.
		if (!this.f_19853_.m_8055_(this.m_142538_()).m_60812_(this.f_19853_, this.m_142538_()).m_83281_() || this.getCaster() != null && !this.getCaster().m_6084_())
			this.m_146870_();

		if (this.f_19797_ == 1)
		{
			this.m_5496_(SoundEvents.f_11838_, 1.0F, this.f_19796_.nextFloat() * 0.2F + 0.85F);
		}
	}

	/**
	 * Damages one target, letting a hit land before the target's invulnerability countdown ends,
	 * by a margin that depends on the caster's boss difficulty.
	 */
	private void damage(LivingEntity target)
	{
		LivingEntity living = this.getCaster();
		int timeUntilHit = 0;
		if (living instanceof StarlitCrusherEntity)
		{
			StarlitCrusherEntity crusher = (StarlitCrusherEntity) living;
			// Silver allows a hit at a countdown of 8 or less, gold 10, platinum and above 14; any
			// other caster or difficulty needs the countdown at 0.
			timeUntilHit = crusher.getDifficultyID() == ISkyBoss.BossLevel.SILVER.getId() ? 8 : crusher.getDifficultyID() == ISkyBoss.BossLevel.GOLD.getId() ? 10 : crusher.getDifficultyID() >= ISkyBoss.BossLevel.PLATINUM.getId() ? 14 : 0;
		}

		if (target.m_6084_() && !target.m_20147_() && target != living && target.f_19802_ <= timeUntilHit)
		{
			float damage = this.isLarge() ? 5.0F : 3.0F;
			if (living == null)
			{
				// A target using an item that can shield-block has that use ended first, so the
				// root hit is not blocked.
				if (target.m_6117_() && target.m_21211_().canPerformAction(ToolActions.SHIELD_BLOCK))
					target.m_5810_();

				target.m_6469_(EntityUtil.DamageSources.ROOT, damage);
			}
			else
			{
				// The caster's allies are spared.
				if (living.m_7307_(target))
					return;

				if (target.m_6117_() && target.m_21211_().canPerformAction(ToolActions.SHIELD_BLOCK))
					target.m_5810_();

				// With a caster, the damage source names this root and the caster, so the hit is
				// credited to the caster.
				target.m_6469_(DamageSource.m_19340_(this, living), damage);
			}
		}
	}

	@OnlyIn(Dist.CLIENT)
	@Override
	public void m_7822_(byte id)
	{
		super.m_7822_(id);
		// Event 4 is the spike event sent once from the server tick.
		if (id == 4)
			this.m_5496_(SoundEvents.f_11756_, 1.0F, this.f_19796_.nextFloat() * 0.2F + 0.85F);
	}

	@Override
	public boolean m_6469_(DamageSource source, float amount)
	{
		// One built-in damage source is refused outright; all others go through the default
		// handling.
		if (source == DamageSource.f_19310_)
			return false;
		return super.m_6469_(source, amount);
	}

	@OnlyIn(Dist.CLIENT)
	public float getLifeTicks()
	{
		return this.lifeTicks;
	}

	public boolean isLarge()
	{
		return this.f_19804_.m_135370_(LARGE);
	}

	public void setRootIsLarge(boolean staticIn)
	{
		this.f_19804_.m_135381_(LARGE, staticIn);
	}

	/**
	 * Uses Forge's spawn packet so the client builds the root through the PlayMessages.SpawnEntity
	 * constructor.
	 */
	@Override
	public Packet<?> m_5654_()
	{
		return NetworkHooks.getEntitySpawningPacket(this);
	}
}
