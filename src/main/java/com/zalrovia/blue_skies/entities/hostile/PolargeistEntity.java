/*
 * Defines a ground melee monster that rears up before each bite, with the standing state synced to
 * clients and turned into a taller hitbox and an animation value. The custom melee check sets
 * STANDING from the attack cooldown, and the server tick clears it when there is no target. The
 * client tick moves standTicks one step per tick toward 6 or 0. The dimension override reads
 * standTicks, and dimensions are refreshed whenever it changes, so the box follows the animation.
 */
package com.zalrovia.blue_skies.entities.hostile;

import com.zalrovia.blue_skies.entities.util.base.SkiesMonsterEntity;
import com.zalrovia.blue_skies.registries.SkiesSounds;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.util.Mth;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityDimensions;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.entity.MobType;
import net.minecraft.world.entity.Pose;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.goal.FloatGoal;
import net.minecraft.world.entity.ai.goal.LookAtPlayerGoal;
import net.minecraft.world.entity.ai.goal.MeleeAttackGoal;
import net.minecraft.world.entity.ai.goal.RandomLookAroundGoal;
import net.minecraft.world.entity.ai.goal.WaterAvoidingRandomStrollGoal;
import net.minecraft.world.entity.ai.goal.target.HurtByTargetGoal;
import net.minecraft.world.entity.ai.goal.target.NearestAttackableTargetGoal;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.LevelReader;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

public class PolargeistEntity extends SkiesMonsterEntity
{
	/**
	 * Synced flag written on the server by the melee check and the tick, and read on both sides
	 * through isStanding.
	 */
	private static final EntityDataAccessor<Boolean> STANDING = SynchedEntityData.m_135353_(PolargeistEntity.class, EntityDataSerializers.f_135035_);
	/**
	 * Client-side ramp from 0 to 6. prevStandTicks holds the previous tick's value for
	 * interpolation and change detection.
	 */
	private float standTicks;
	private float prevStandTicks;

	public PolargeistEntity(EntityType<? extends PolargeistEntity> type, Level world)
	{
		super(type, world);
	}

	@Override
	protected void m_8099_()
	{
		this.f_21345_.m_25352_(0, new FloatGoal(this));
		this.f_21345_.m_25352_(1, new HurtByTargetGoal(this));
		this.f_21346_.m_25352_(2, new NearestAttackableTargetGoal<>(this, Player.class, true));
		// Replaces the attack check so rearing follows the cooldown. For example, with a reach
		// value of 4, squared distances up to 4 bite, up to 8 rear up, and beyond 8 reset.
		this.f_21345_.m_25352_(3, new MeleeAttackGoal(this, 1.7000000476837158D, true) {

			@Override
			protected void m_6739_(LivingEntity enemy, double distToEnemySqr)
			{
				double d0 = this.m_6639_(enemy);
				// In reach with the cooldown ready, it resets the cooldown, bites and drops back
				// down.
				if (distToEnemySqr <= d0 && this.m_25564_())
				{
					this.m_25563_();
					this.f_25540_.m_7327_(enemy);
					PolargeistEntity.this.setStanding(false);
				}
				else if (distToEnemySqr <= d0 * 2.0D)
				{
					// Between one and two times the reach, a ready cooldown is spent without
					// biting, so the mob waits another full cycle.
					if (this.m_25564_())
					{
						PolargeistEntity.this.setStanding(false);
						this.m_25563_();
					}

					// Rear up shortly before the next attack
					if (this.m_25565_() <= 10)
					{
						PolargeistEntity.this.setStanding(true);
					}
				}
				else
				{
					// Beyond twice the reach the cooldown stays reset and the mob stays down, so
					// it arrives with a full wait ahead.
					this.m_25563_();
					PolargeistEntity.this.setStanding(false);
				}
			}
		});
		this.f_21345_.m_25352_(5, new WaterAvoidingRandomStrollGoal(this, 1.0D));
		this.f_21345_.m_25352_(6, new LookAtPlayerGoal(this, Player.class, 6.0F));
		this.f_21345_.m_25352_(7, new RandomLookAroundGoal(this));
	}

	public static AttributeSupplier.Builder registerAttributes()
	{
		return Monster.m_33035_().m_22268_(Attributes.f_22276_, 26.0D).m_22268_(Attributes.f_22279_, (double) 0.23F).m_22268_(Attributes.f_22281_, 4.5D);
	}

	@Override
	protected void m_8097_()
	{
		super.m_8097_();
		// Registers STANDING as false. It must be defined here before any get or set.
		this.f_19804_.m_135372_(STANDING, Boolean.valueOf(false));
	}

	@Override
	public void m_7380_(CompoundTag compound)
	{
		// STANDING is not written, so a reloaded mob starts from the default down state.
		super.m_7380_(compound);
	}

	@Override
	public void m_20258_(CompoundTag compound)
	{
		super.m_20258_(compound);
	}

	@Override
	public void m_8119_()
	{
		super.m_8119_();

		// The server clears standing once the mob is dead or has no target, so it does not stay
		// reared after combat.
		if (!this.m_6084_() || this.m_5448_() == null)
		{
			if (this.isStanding())
			{
				if (!this.f_19853_.f_46443_)
				{
					this.setStanding(false);
				}
			}
		}

		if (this.f_19853_.f_46443_)
		{
			// Refreshes the hitbox only when the previous tick changed standTicks, so the size
			// updates one tick behind the ramp.
			if (this.standTicks != this.prevStandTicks)
			{
				this.m_6210_();
			}

			this.prevStandTicks = this.standTicks;

			if (this.isStanding())
			{
				// Clamping keeps the ramp within 0 to 6. For example, 3 ticks of standing gives 3.
				this.standTicks = Mth.m_14036_(this.standTicks + 1.0F, 0.0F, 6.0F);
			}
			else
			{
				this.standTicks = Mth.m_14036_(this.standTicks - 1.0F, 0.0F, 6.0F);
			}
		}

	}

	@Override
	public EntityDimensions m_6972_(Pose poseIn)
	{
		if (this.standTicks > 0)
		{
			// Height scales linearly up to double while width stays the same. For example,
			// standTicks 3 gives f 0.5 and a height factor of 1.5.
			float f = standTicks / 6.0F;
			float f1 = 1.0F + f;
			return super.m_6972_(poseIn).m_20390_(1.0F, f1);
		}
		else
		{
			return super.m_6972_(poseIn);
		}
	}

	public boolean isStanding()
	{
		return this.f_19804_.m_135370_(STANDING);
	}

	public void setStanding(boolean standing)
	{
		this.f_19804_.m_135381_(STANDING, standing);
	}

	@OnlyIn(Dist.CLIENT)
	public float getStandingAnimationScale(float partialTicks)
	{
		// Interpolated 0 to 1 value for rendering. For example, prev 2, current 3 and partialTicks
		// 0.5 give 2.5 / 6, about 0.417.
		return Mth.m_14179_(partialTicks, this.prevStandTicks, this.standTicks) / 6.0F;
	}

	@Override
	protected SoundEvent m_7515_()
	{
		return SkiesSounds.ENTITY_POLARGEIST_IDLE;
	}

	@Override
	protected SoundEvent m_7975_(DamageSource damageSourceIn)
	{
		return SkiesSounds.ENTITY_POLARGEIST_HURT;
	}

	@Override
	protected SoundEvent m_5592_()
	{
		return SkiesSounds.ENTITY_POLARGEIST_DEATH;
	}

	@Override
	protected void m_7355_(BlockPos pos, BlockState blockIn)
	{
		// Every footstep plays the same sound at volume 0.15, whatever block is underfoot.
		this.m_5496_(SoundEvents.f_12284_, 0.15F, 1.0F);
	}

	@Override
	protected float m_6121_()
	{
		return 1.0F;
	}

	@Override
	protected float m_6431_(Pose pose, EntityDimensions size)
	{
		return 1.2F;
	}

	@Override
	public boolean m_7327_(Entity entityIn)
	{
		// Plays the attack sound at the mob's normal volume and pitch, then lets the standard
		// attack apply damage.
		this.m_5496_(SkiesSounds.ENTITY_POLARGEIST_ATTACK, this.m_6121_(), this.m_6100_());
		return super.m_7327_(entityIn);
	}

	@Override
	public boolean m_5545_(LevelAccessor worldIn, MobSpawnType spawnReasonIn)
	{
		// When m_46471_ is false, a coin flip halves the chance before the superclass check.
		boolean canSpawnIn = this.f_19853_.m_46471_() ? true : this.f_19796_.nextBoolean();
		return canSpawnIn && super.m_5545_(worldIn, spawnReasonIn);
	}

	@Override
	public float m_5610_(BlockPos pos, LevelReader worldIn)
	{
		// Every position scores 0 as a walk target, so strolling has no block preference.
		return 0.0F;
	}

	@Override
	public MobType m_6336_()
	{
		return MobType.f_21641_;
	}

	@Override
	public int m_5792_()
	{
		// Spawns singly rather than in clusters.
		return 1;
	}
}
