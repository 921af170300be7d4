/*
 * A flying mob that sprays fire. Its flight state is the synced FLYING flag, which setFlying keeps
 * in step with m_20242_ and which is saved under "IsFlying". Each tick with a target, it lands
 * within 4 blocks and otherwise flies toward the target's eye position; with no target it lands.
 * While flying, m_7023_ applies its own thrust and drag, and AIMoveControl adds a fixed push
 * toward the wanted point. The spray branch of m_7327_ sends byte 4, which shows a particle burst
 * and sets attackTimer. That timer also keeps the two-particle trail going.
 */
package com.zalrovia.blue_skies.entities.hostile;

import com.zalrovia.blue_skies.entities.passive.CrogreEntity;
import com.zalrovia.blue_skies.entities.util.MovingEntitySound;
import com.zalrovia.blue_skies.entities.util.base.SkiesMonsterEntity;
import com.zalrovia.blue_skies.registries.SkiesSounds;
import com.zalrovia.blue_skies.util.EntityUtil;

import javax.annotation.Nullable;

import net.minecraft.client.Minecraft;
import net.minecraft.client.resources.sounds.SoundInstance;
import net.minecraft.client.sounds.SoundManager;
import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.util.Mth;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityDimensions;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.entity.MobType;
import net.minecraft.world.entity.MoverType;
import net.minecraft.world.entity.Pose;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.control.MoveControl;
import net.minecraft.world.entity.ai.goal.AvoidEntityGoal;
import net.minecraft.world.entity.ai.goal.LookAtPlayerGoal;
import net.minecraft.world.entity.ai.goal.MeleeAttackGoal;
import net.minecraft.world.entity.ai.goal.RandomLookAroundGoal;
import net.minecraft.world.entity.ai.goal.WaterAvoidingRandomStrollGoal;
import net.minecraft.world.entity.ai.goal.target.NearestAttackableTargetGoal;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.LevelReader;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

public class EmberbackEntity extends SkiesMonsterEntity
{

	/**
	 * Synced boolean, registered with a default of false in m_8097_; read it through isFlying and
	 * write it through setFlying.
	 */
	private static final EntityDataAccessor<Boolean> FLYING = SynchedEntityData.m_135353_(EmberbackEntity.class, EntityDataSerializers.f_135035_);
	public float wingRotation;
	public float destPos, prevDestPos;
	public float prevWingRotation;

	/**
	 * Set to 10 by a spray attack or by receiving byte 4, then lowered by one each tick. While it
	 * is positive, trail particles appear.
	 */
	public int attackTimer;

	@OnlyIn(Dist.CLIENT)
	private SoundInstance flapSound;

	public EmberbackEntity(EntityType<? extends EmberbackEntity> type, Level worldIn)
	{
		super(type, worldIn);
		// Swaps in AIMoveControl so flight toward a target steers directly instead of by the
		// default control.
		this.f_21342_ = new AIMoveControl(this);
	}

	@Override
	protected void m_8099_()
	{
		// Runs from CrogreEntity within 8 blocks, at priority 2, ahead of the melee goal at 3.
		this.f_21345_.m_25352_(2, new AvoidEntityGoal<>(this, CrogreEntity.class, 8.0F, 0.6D, 0.6D));
		this.f_21345_.m_25352_(3, new MeleeAttackGoal(this, 0.4F, true));
		this.f_21345_.m_25352_(5, new WaterAvoidingRandomStrollGoal(this, 0.4D));
		this.f_21345_.m_25352_(7, new RandomLookAroundGoal(this));
		this.f_21345_.m_25352_(10, new LookAtPlayerGoal(this, LivingEntity.class, 8.0F));
		this.f_21346_.m_25352_(3, new NearestAttackableTargetGoal<>(this, Player.class, true));
	}

	@Override
	public void m_6478_(MoverType type, Vec3 pos)
	{
		// Whenever m_21525_() is true, a zero vector is passed on in place of pos, so these calls
		// do not move it.
		super.m_6478_(type, m_21525_() ? Vec3.f_82478_ : pos);
	}

	@Override
	protected void m_8097_()
	{
		super.m_8097_();
		this.m_20088_().m_135372_(FLYING, false);
	}

	/**
	 * Writes both m_20242_ and the synced flag, so the two never drift apart as long as callers go
	 * through this method.
	 */
	public void setFlying(boolean type)
	{
		this.m_20242_(type);
		this.f_19804_.m_135381_(FLYING, type);
	}

	@Override
	public boolean m_142535_(float distance, float damageMultiplier, DamageSource source)
	{
		return false;
	}

	public boolean isFlying()
	{
		return this.f_19804_.m_135370_(FLYING);
	}

	@Override
	public void m_8119_()
	{
		super.m_8119_();

		if (this.attackTimer > 0)
			this.attackTimer--;

		if (this.f_19853_.f_46443_)
		{
			this.updateWingRotation();

			if (this.isFlying() || this.attackTimer > 0)
			{
				// Two particles per tick, placed at a random spot within half its width and at a
				// random height of its body.
				for (int i = 0; i < 2; ++i)
				{
					this.f_19853_.m_7106_(ParticleTypes.f_123762_, this.m_20208_(0.5D), this.m_20187_(), this.m_20262_(0.5D), 0.0D, 0.0D, 0.0D);
				}
			}
		}

		if (!this.m_21525_())
		{
			if (this.m_6084_() && !this.f_19800_)
			{
				if (this.m_5448_() != null)
				{
					LivingEntity target = this.m_5448_();

					// Within 4 blocks it lands, so melee can reach.
					if (this.m_20270_(target) <= 4)
					{
						this.setFlying(false);
					}
					else if (this.isFlying())
					{
						// Keeps the horizontal motion and sets the vertical speed to 0.5, lifting
						// it whenever it stands on the ground or the block under it fails
						// m_46859_.
						if (this.f_19861_ || !this.f_19853_.m_46859_(this.m_142538_().m_7495_()))
						{
							this.m_20334_(this.m_20184_().m_7096_(), 0.5D, this.m_20184_().m_7094_());
						}

						// The path is stopped; flight steering comes from the wanted position set
						// next, which AIMoveControl reads.
						this.m_21573_().m_26573_();

						Vec3 targetEyePos = target.m_20299_(1.0F);
						this.m_21566_().m_6849_(targetEyePos.f_82479_, targetEyePos.f_82480_, targetEyePos.f_82481_, 1.0F);
						this.m_21563_().m_24964_(targetEyePos);
					}
					else if (!this.isFlying())
					{
						this.setFlying(true);
					}
				}
				else if (!this.f_19853_.f_46443_ && this.m_5448_() == null)
				{
					this.setFlying(false);
				}
			}
		}
	}

	public float getDistance(BlockPos posIn)
	{
		return EntityUtil.getDistanceToPos(this.m_142538_(), posIn);
	}

	@Override
	public void m_6710_(@Nullable LivingEntity attackTarget)
	{
		super.m_6710_(attackTarget);
		if (attackTarget == null)
		{
			this.setFlying(false);
		}
	}

	@OnlyIn(Dist.CLIENT)
	public void updateWingRotation()
	{
		// Starts a new moving flap sound when none is playing and it is flying, and stops the
		// stored sound once it is no longer flying.
		if (!this.m_20067_() && this.f_19853_.f_46443_)
		{
			SoundManager soundHandler = Minecraft.m_91087_().m_91106_();

			if (!soundHandler.m_120403_(this.flapSound) && this.isFlying())
			{
				soundHandler.m_120367_(this.flapSound = new MovingEntitySound(this, SkiesSounds.ENTITY_EMBERBACK_FLYING));
			}
			else if (!this.isFlying())
			{
				soundHandler.m_120399_(this.flapSound);
			}
		}
	}

	/**
	 * Clamps value into [min, max]. For example, minMax(0, 6, 8) gives 6 and minMax(0, 6, -1)
	 * gives 0. If min exceeds max, the result is max.
	 */
	public static float minMax(float min, float max, float value)
	{
		return Math.min(max, Math.max(min, value));
	}

	public static AttributeSupplier.Builder registerAttributes()
	{
		return Monster.m_33035_().m_22268_(Attributes.f_22277_, 16.0D).m_22268_(Attributes.f_22284_, 10.0D);
	}

	@Override
	public void m_7380_(CompoundTag compound)
	{
		super.m_7380_(compound);
		compound.m_128379_("IsFlying", this.isFlying());
	}

	@Override
	public void m_20258_(CompoundTag compound)
	{
		super.m_20258_(compound);
		// Loading goes through setFlying, so m_20242_ matches the restored flag.
		this.setFlying(compound.m_128471_("IsFlying"));
	}

	@Override
	public SoundSource m_5720_()
	{
		return SoundSource.HOSTILE;
	}

	@Override
	protected SoundEvent m_7515_()
	{
		return SkiesSounds.ENTITY_EMBERBACK_IDLE;
	}

	@Override
	protected SoundEvent m_7975_(DamageSource source)
	{
		return SkiesSounds.ENTITY_EMBERBACK_HURT;
	}

	@Override
	protected SoundEvent m_5592_()
	{
		return SkiesSounds.ENTITY_EMBERBACK_DEATH;
	}

	@Override
	protected void m_7355_(BlockPos pos, BlockState blockIn)
	{
		this.m_5496_(SoundEvents.f_12435_, 0.15F, 1.3F);
	}

	@Override
	protected float m_6121_()
	{
		return 1.0F;
	}

	@Override
	public boolean m_5545_(LevelAccessor worldIn, MobSpawnType spawnReasonIn)
	{
		// When m_46471_() is true the coin flip always passes; otherwise there is a 50% chance.
		// The superclass check runs only after a pass.
		boolean randomBoolean = this.f_19853_.m_46471_() ? true : this.f_19796_.nextBoolean();
		return randomBoolean && super.m_5545_(worldIn, spawnReasonIn);
	}

	@Override
	public float m_5610_(BlockPos pos, LevelReader worldIn)
	{
		return 0.0F;
	}

	@Override
	public int m_5792_()
	{
		return 1;
	}

	@Override
	protected float m_6431_(Pose poseIn, EntityDimensions sizeIn)
	{
		return 0.5F;
	}

	@Override
	public MobType m_6336_()
	{
		return MobType.f_21642_;
	}

	@Override
	public boolean m_7327_(Entity entityIn)
	{
		// The bite branch runs only when the target is living and one of the three listed
		// conditions holds. Every other case falls to the spray branch.
		if (entityIn instanceof LivingEntity && (this.f_19800_ || entityIn.m_5825_() || ((LivingEntity) entityIn).m_21023_(MobEffects.f_19607_)))
		{
			LivingEntity target = this.m_5448_();
			// When f_19861_ is set, it hops toward its current target. With the target 4 blocks
			// east: (1, 0, 0) times 0.4, plus 0.2 times its motion, with 0.3 upward.
			if (this.f_19861_)
			{
				Vec3 motion = this.m_20184_();
				Vec3 targetDirection = new Vec3(target.m_20185_() - this.m_20185_(), 0, target.m_20189_() - this.m_20189_());
				if (targetDirection.m_82556_() > 1.0E-7D)
					targetDirection = targetDirection.m_82541_().m_82490_(0.4D).m_82549_(motion.m_82490_(0.2D));
				this.m_20334_(targetDirection.f_82479_, 0.3F, targetDirection.f_82481_);
			}

			// Returns here with the damage result, so a bite sends no byte 4, leaves attackTimer
			// alone and plays no spray sound.
			return entityIn.m_6469_(EntityUtil.DamageSources.causeBiteDamage(this), 3.0F);

		}
		else
		{
			// Hits each living entity passing EntityUtil.CAN_ATTACK within its box grown by 2
			// blocks, except itself and those for which m_5825_ holds. Each one damaged gets
			// m_20254_ with 1 + nextInt(5), a value from 1 to 5.
			for (LivingEntity living : this.f_19853_.m_6443_(LivingEntity.class, this.m_142469_().m_82400_(2.0D), EntityUtil.CAN_ATTACK))
			{
				if (living != this && !living.m_5825_())
				{
					if (living.m_6469_(EntityUtil.DamageSources.causeEmberDamage(this), 3.0F))
					{
						living.m_20254_(1 + this.f_19853_.f_46441_.nextInt(5));
					}
				}

			}
		}

		// The spray branch always reaches here and returns true, even when nothing was hit.
		this.f_19853_.m_7605_(this, (byte) 4);
		this.attackTimer = 10;

		this.m_5496_(SkiesSounds.ENTITY_EMBERBACK_SPRAY, this.m_6121_(), this.m_6100_());
		return true;
	}

	@Override
	public void m_7023_(Vec3 vec)
	{
		if (this.isFlying())
		{
			float friction;

			if (this.m_20069_())
			{
				this.m_19920_(0.02F, vec);
				this.m_6478_(MoverType.SELF, this.m_20184_());
				this.m_20256_(this.m_20184_().m_82490_(0.800000011920929D));
			}
			else if (this.m_20077_())
			{
				this.m_19920_(0.02F, vec);
				this.m_6478_(MoverType.SELF, this.m_20184_());
				this.m_20256_(this.m_20184_().m_82490_(0.5D));
			}
			else
			{
				// The block just below the bottom of its box, whose friction counts only while
				// f_19861_ is set.
				BlockPos ground = new BlockPos(this.m_20185_(), this.m_142469_().f_82289_ - 1.0D, this.m_20189_());

				float inertia = 0.91F;
				
				if (this.f_19861_)
				{
					inertia *= this.f_19853_.m_8055_(ground).getFriction(f_19853_, ground, this);
				}

				// Airborne: inertia 0.91, 0.91³ ≈ 0.7536, so friction ≈ 0.216, but airborne thrust
				// is 0.02 anyway. On a block with friction 0.6: inertia 0.546, cube ≈ 0.16277, so
				// friction ≈ 1.0 and thrust is 0.1.
				friction = 0.16277137F / (inertia * inertia * inertia);
				// The same inertia is worked out again because friction has replaced it in the
				// formula above; it becomes the per-tick velocity multiplier.
				inertia = 0.91F;
				
				if (this.f_19861_)
				{
					inertia *= this.f_19853_.m_8055_(ground).getFriction(f_19853_, ground, this);
				}

				this.m_19920_(this.f_19861_ ? 0.1F * friction : 0.02F, vec);
				this.m_6478_(MoverType.SELF, this.m_20184_());
				this.m_20256_(this.m_20184_().m_82490_(inertia));
			}

			// The limb-swing fields are updated from the horizontal distance moved. Moving 0.1
			// gives 0.4 after the times-4 step, capped at 1. Easing from 0 by 40% gives 0.16,
			// which is then added to the running total.
			this.f_20923_ = this.f_20924_;

			double deltaX = this.m_20185_() - this.f_19854_;
			double deltaZ = this.m_20189_() - this.f_19856_;

			friction = Mth.m_14116_((float) (deltaX * deltaX + deltaZ * deltaZ)) * 4.0F;

			if (friction > 1.0F)
			{
				friction = 1.0F;
			}

			this.f_20924_ += (friction - this.f_20924_) * 0.4F;
			this.f_20925_ += this.f_20924_;
		}
		else
			super.m_7023_(vec);
	}

	@Override
	@OnlyIn(Dist.CLIENT)
	public void m_7822_(byte id)
	{
		switch (id)
		{
		case 4:

			// A burst of 30 particles with Gaussian speeds of standard deviation 0.2 on each axis;
			// attackTimer then keeps the trail going on this side too.
			for (int i = 0; i < 30; i++)
			{
				double xSpeed = this.f_19796_.nextGaussian() * 0.2D;
				double ySpeed = this.f_19796_.nextGaussian() * 0.2D;
				double zSpeed = this.f_19796_.nextGaussian() * 0.2D;

				this.f_19853_.m_7106_(ParticleTypes.f_123744_, this.m_20208_(0.5D), this.m_20187_(), this.m_20262_(0.5D), xSpeed, ySpeed, zSpeed);
			}

			this.attackTimer = 10;
			break;

		default:
			super.m_7822_(id);
			break;
		}
	}

	/**
	 * While it has a target and is flying, this control forces MOVE_TO each tick and adds a push
	 * toward the wanted position. The push has fixed size getSpeed() × 0.05 = 0.0225 whatever the
	 * distance. Then it turns to face the target horizontally and copies that yaw into two more
	 * angle fields. Otherwise the default control runs.
	 */
	class AIMoveControl extends MoveControl
	{
		public AIMoveControl(EmberbackEntity bug)
		{
			super(bug);
		}

		@Override
		public void m_8126_()
		{
			if (EmberbackEntity.this.m_5448_() != null && EmberbackEntity.this.isFlying())
			{
				if (this.f_24981_ != MoveControl.Operation.MOVE_TO)
				{
					this.f_24981_ = MoveControl.Operation.MOVE_TO;
				}

				Vec3 delta = new Vec3(this.f_24975_ - EmberbackEntity.this.m_20185_(), this.f_24976_ - EmberbackEntity.this.m_20186_(), this.f_24977_ - EmberbackEntity.this.m_20189_());

				double distance = delta.m_82553_();

				EmberbackEntity.this.m_20256_(EmberbackEntity.this.m_20184_().m_82549_(delta.m_82490_(this.getSpeed() * 0.05D / distance)));

				double deltaX = EmberbackEntity.this.m_5448_().m_20185_() - EmberbackEntity.this.m_20185_();
				double deltaZ = EmberbackEntity.this.m_5448_().m_20189_() - EmberbackEntity.this.m_20189_();

				EmberbackEntity.this.m_146922_(-((float) Mth.m_14136_(deltaX, deltaZ)) * 57.295776F);

				EmberbackEntity.this.f_20883_ = EmberbackEntity.this.f_20885_ = EmberbackEntity.this.m_146908_();
			}
			else
			{
				super.m_8126_();
			}

		}

		public double getSpeed()
		{
			return 0.45F;
		}

	}

}
