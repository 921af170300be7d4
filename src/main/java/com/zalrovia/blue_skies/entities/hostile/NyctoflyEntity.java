/*
 * Defines a hostile flying mob that hovers toward a wanted point, bites what it attacks, and is
 * removed on peaceful difficulty. The constructor installs AIMoveControl, which turns each wanted
 * position into steering velocity every tick. That position can come from NyctoRandomFlyGoal, from
 * the target chase in the AI step, or from the water escape in the tick. idleTime is counted in
 * the AI step and read by AIMoveControl, which also uses isNotColliding to check the straight path
 * ahead. NyctoLookAroundGoal and AIMoveControl both set yaw from motion when there is no target
 * and toward the target otherwise.
 */
package com.zalrovia.blue_skies.entities.hostile;

import com.zalrovia.blue_skies.entities.ai.NonCreatureAttackGoal;
import com.zalrovia.blue_skies.entities.util.MovingEntitySound;
import com.zalrovia.blue_skies.registries.SkiesSounds;
import com.zalrovia.blue_skies.util.EntityUtil;

import java.util.EnumSet;
import java.util.Random;

import net.minecraft.client.Minecraft;
import net.minecraft.client.resources.sounds.SoundInstance;
import net.minecraft.client.sounds.SoundManager;
import net.minecraft.core.BlockPos;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.tags.FluidTags;
import net.minecraft.util.Mth;
import net.minecraft.world.Difficulty;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityDimensions;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.FlyingMob;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.entity.MobType;
import net.minecraft.world.entity.MoverType;
import net.minecraft.world.entity.Pose;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.control.MoveControl;
import net.minecraft.world.entity.ai.goal.Goal;
import net.minecraft.world.entity.ai.goal.LookAtPlayerGoal;
import net.minecraft.world.entity.ai.goal.target.NearestAttackableTargetGoal;
import net.minecraft.world.entity.monster.Enemy;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.material.Fluids;
import net.minecraft.world.level.pathfinder.BlockPathTypes;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

public class NyctoflyEntity extends FlyingMob implements Enemy
{
	public float wingRotation;
	public float destPos;
	public float prevDestPos;
	public float prevWingRotation;
	protected int idleTime;

	public NyctoflyEntity(EntityType<? extends NyctoflyEntity> type, Level worldIn)
	{
		super((EntityType<? extends FlyingMob>) type, worldIn);
		// Experience dropped on death.
		this.f_21364_ = 5;
		// Gravity is off, so all vertical motion comes from the velocity that AIMoveControl adds.
		this.m_20242_(true);
		// Replaces the default move control so that wanted-position calls become flying
		// acceleration instead of walking.
		this.f_21342_ = new AIMoveControl(this);
		// A negative path cost marks water as impassable to the pathfinder.
		this.m_21441_(BlockPathTypes.WATER, -1.0F);
	}

	/**
	 * Lower numbers win when goals compete for the same flags, so attacking at 3 takes priority
	 * over random flight at 5. The only target goal picks the nearest player.
	 */
	protected void m_8099_()
	{
		this.f_21345_.m_25352_(3, new NonCreatureAttackGoal(this, 1.7000000476837158D, true));
		this.f_21345_.m_25352_(5, new NyctoRandomFlyGoal(this));
		this.f_21345_.m_25352_(7, new NyctoLookAroundGoal(this));
		this.f_21345_.m_25352_(10, new LookAtPlayerGoal(this, LivingEntity.class, 8.0F));
		this.f_21346_.m_25352_(3, new NearestAttackableTargetGoal<>(this, Player.class, true));
	}

	public static AttributeSupplier.Builder registerAttributes()
	{
		// Extends the follow range to 40 blocks on top of the standard monster attributes.
		return Monster.m_33035_().m_22268_(Attributes.f_22277_, 40.0D);
	}

	@Override
	public void m_6478_(MoverType typeIn, Vec3 pos)
	{
		// With AI disabled the move is applied with a zero vector, so leftover velocity does not
		// carry the mob away.
		if (this.m_21525_())
		{
			super.m_6478_(typeIn, Vec3.f_82478_);
		}
		else
		{
			super.m_6478_(typeIn, pos);
		}
	}

	@Override
	public void m_8119_()
	{
		super.m_8119_();
		// The flight sound is started only on the client, while water escape, damage and peaceful
		// removal run only on the server.
		if (this.f_19853_.f_46443_)
		{
			this.playFlightSound();
		}
		if (!this.f_19853_.f_46443_)
		{
			if (this.m_19941_(FluidTags.f_13131_))
			{
				// While in water it aims 2 blocks above its current position at speed 0.3 and
				// takes 1 drowning damage each tick until it leaves.
				this.m_21566_().m_6849_(this.m_20185_(), this.m_20186_() + 2.0, this.m_20189_(), 0.3D);
				this.m_6469_(DamageSource.f_19312_, 1.0F);
			}

			if (this.f_19853_.m_46791_() == Difficulty.PEACEFUL)
			{
				this.m_146870_();
			}
		}
	}

	@Override
	public void m_8107_()
	{
		super.m_8107_();
		// Forces the ground flag off on every AI step, so the mob is always treated as airborne.
		if (this.f_19861_)
		{
			this.f_19861_ = false;
		}
		if (this.m_5448_() != null)
		{
			// Drops the target once it is dead or EntityUtil.CAN_ATTACK rejects it. The second
			// null check is needed because the target may have just been cleared.
			if (!this.m_5448_().m_6084_() || !EntityUtil.CAN_ATTACK.test(this.m_5448_()))
			{
				this.m_6710_(null);
			}
			if (this.m_5448_() != null)
			{
				Vec3 targetEyes = this.m_5448_().m_20299_(1.0F);
				// Re-aims at the target's eyes at full speed every AI step, overriding any
				// wandering point.
				this.m_21566_().m_6849_(targetEyes.f_82479_, targetEyes.f_82480_, targetEyes.f_82481_, 1.0D);
				this.m_21563_().m_24960_(this.m_5448_(), 40.0F, 40.0F);
			}
		}

		if (!this.f_19853_.f_46443_)
		{
			// On the server this counts up by one per AI step while x and z velocity are at most
			// 1, up to 101. For example, at 100 it becomes 101, and on the next step the else
			// branch drops it to 0.
			if (this.m_20184_().f_82479_ <= 1.0D && this.m_20184_().f_82481_ <= 1.0D && this.idleTime <= 100)
			{
				this.idleTime++;
			}
			else
			{
				this.idleTime = 0;
			}
		}
	}

	/**
	 * Kept across ticks so that a new looping flight sound is queued only when the stored one is
	 * no longer active in the sound manager.
	 */
	@OnlyIn(Dist.CLIENT)
	private SoundInstance flapSound;

	@OnlyIn(Dist.CLIENT)
	public void playFlightSound()
	{
		if (!this.m_20067_())
		{
			if (!this.m_20067_() && this.f_19853_.f_46443_)
			{
				SoundManager soundHandler = Minecraft.m_91087_().m_91106_();
				// Starts a fresh MovingEntitySound whenever the stored instance is missing or
				// inactive, and stores it for the next tick's check.
				if (this.flapSound == null && !soundHandler.m_120403_(this.flapSound) || this.flapSound != null && !soundHandler.m_120403_(this.flapSound))
				{
					soundHandler.m_120367_(this.flapSound = new MovingEntitySound(this, SkiesSounds.ENTITY_NYCTOFLY_FLYING));
				}
			}
		}
	}

	@Override
	public boolean m_7327_(Entity entityIn)
	{
		// Plays the bite sound at half volume, then deals the attack-damage attribute value as
		// bite damage. It returns whether the hurt call accepted it.
		this.m_5496_(SkiesSounds.ENTITY_NYCTOFLY_BITE, 0.5F, 1.0F);
		return entityIn.m_6469_(EntityUtil.DamageSources.causeBiteDamage(this), (float) this.m_21051_(Attributes.f_22281_).m_22135_());
	}

	@Override
	public SoundSource m_5720_()
	{
		return SoundSource.HOSTILE;
	}

	@Override
	protected SoundEvent m_7515_()
	{
		// Returning null gives the mob no ambient sound, so the flight loop is its only idle
		// noise.
		return null;
	}

	protected SoundEvent m_7975_(DamageSource damageSourceIn)
	{
		return SkiesSounds.ENTITY_NYCTOFLY_HURT;
	}

	protected SoundEvent m_5592_()
	{
		return SkiesSounds.ENTITY_NYCTOFLY_DEATH;
	}

	protected float m_6121_()
	{
		return 1.0F;
	}

	@Override
	public boolean m_5545_(LevelAccessor worldIn, MobSpawnType spawnReasonIn)
	{
		// When m_46471_ holds on this level, spawning is left entirely to the superclass check.
		// Otherwise a coin flip first halves the chance.
		boolean canSpawnIn = this.f_19853_.m_46471_() ? true : this.f_19796_.nextBoolean();
		return canSpawnIn && super.m_5545_(worldIn, spawnReasonIn);
	}

	@Override
	public MobType m_6336_()
	{
		return MobType.f_21642_;
	}

	protected float m_6431_(Pose poseIn, EntityDimensions sizeIn)
	{
		return 0.5F;
	}

	public int m_5792_()
	{
		// Spawns singly rather than in clusters.
		return 1;
	}

	/**
	 * While the operation is MOVE_TO, adds velocity toward the wanted point each tick. It stops
	 * steering by switching to WAIT.
	 */
	class AIMoveControl extends MoveControl
	{
		private NyctoflyEntity nycto = NyctoflyEntity.this;

		public AIMoveControl(NyctoflyEntity bug)
		{
			super(bug);
		}

		@Override
		public void m_8126_()
		{
			if (this.f_24981_ == MoveControl.Operation.MOVE_TO)
			{
				Vec3 difference = new Vec3(this.f_24975_ - this.nycto.m_20185_(), this.f_24976_ - this.nycto.m_20186_(), this.f_24977_ - this.nycto.m_20189_());
				double d0 = difference.m_82553_();
				// Arriving within the bounding box's average size switches to WAIT and halves
				// velocity, so the mob brakes instead of overshooting.
				if (d0 < this.nycto.m_142469_().m_82309_())
				{
					this.f_24981_ = MoveControl.Operation.WAIT;
					this.nycto.m_20256_(this.nycto.m_20184_().m_82490_(0.5D));
				}
				else
				{
					// Don't chase a target that is in water
					if (this.nycto.m_5448_() != null && this.nycto.m_5448_().m_19941_(FluidTags.f_13131_))
						return;

					// difference divided by d0 is a unit direction, so each tick adds speed times
					// 0.05 along it. For example, at speed 0.8 it adds 0.04 blocks per tick toward
					// the point.
					this.nycto.m_20256_(this.nycto.m_20184_().m_82549_(difference.m_82490_((this.m_24999_() * 0.05D) / d0)));

					if (this.nycto.m_5448_() == null)
					{
						// The negated atan2 of x and z, in degrees, gives the yaw facing the
						// direction of travel. Body yaw is copied so body and head agree.
						this.nycto.m_146922_(-((float) Mth.m_14136_(this.nycto.m_20184_().f_82479_, this.nycto.m_20184_().f_82481_)) * (180F / (float) Math.PI));
						this.nycto.f_20883_ = this.nycto.m_146908_();

						// After the first 100 ticks, a horizontal collision re-sets the same point
						// (position plus difference equals the wanted point), which sets MOVE_TO
						// again.
						if (this.nycto.f_19863_ && this.nycto.f_19797_ > 100)
						{
							this.m_6849_(this.nycto.m_20185_() + difference.f_82479_, this.nycto.m_20186_() + difference.f_82480_, this.nycto.m_20189_() + difference.f_82481_, 1.0D);
						}

						// Flight continues only while idleTime is under 300 and the stepped path
						// check to the point passes. Otherwise WAIT stops steering until a new
						// point is set.
						if (this.nycto.idleTime < 300 && this.nycto.isNotColliding(this.f_24975_, this.f_24976_, this.f_24977_, d0))
						{
						}
						else
						{
							this.f_24981_ = MoveControl.Operation.WAIT;
						}
					}
					else
					{
						// Faces the target horizontally, using the same yaw formula with the
						// offset to the target instead of velocity.
						double d4 = this.nycto.m_5448_().m_20185_() - this.nycto.m_20185_();
						double d5 = this.nycto.m_5448_().m_20189_() - this.nycto.m_20189_();
						this.nycto.m_146922_(-((float) Mth.m_14136_(d4, d5)) * (180F / (float) Math.PI));
						this.nycto.f_20883_ = this.nycto.m_146908_();
					}
				}
			}
		}

		/**
		 * The speed used for acceleration ignores the requested speed: 0.6 when closer than 7
		 * blocks to the target, otherwise 0.8.
		 */
		public double m_24999_()
		{
			if (this.nycto.m_5448_() != null && this.nycto.m_20270_(this.nycto.m_5448_()) < 7.0)
			{
				return 0.6D;
			}
			return 0.8D;
		}
	}

	// Steps the bounding box toward the given position and checks each step for collisions
	public boolean isNotColliding(double x, double y, double z, double radius)
	{
		// Dividing by radius makes the offset per step a unit vector when radius equals the
		// distance. For example, a point 5 blocks away with radius 5 moves the box 1 block per
		// step for i = 1 to 4.
		double d0 = (x - this.m_20185_()) / radius;
		double d1 = (y - this.m_20186_()) / radius;
		double d2 = (z - this.m_20189_()) / radius;
		AABB boundingBox = this.m_142469_();

		// A radius of 1 or less runs no steps and returns true.
		for (int i = 1; (double) i < radius; ++i)
		{
			boundingBox = boundingBox.m_82386_(d0, d1, d2);
			// The first step whose shifted box is not free of collisions ends the check with
			// false.
			if (!this.f_19853_.m_45772_(boundingBox))
			{
				return false;
			}
		}

		return true;
	}

	/**
	 * A LOOK goal that turns the mob to face its flight direction, or its target when one exists.
	 */
	static class NyctoLookAroundGoal extends Goal
	{
		private final NyctoflyEntity parentEntity;

		public NyctoLookAroundGoal(NyctoflyEntity bug)
		{
			this.parentEntity = bug;
			this.m_7021_(EnumSet.of(Goal.Flag.LOOK));
		}

		public boolean m_8036_()
		{
			// Always eligible, so at priority 7 it keeps LOOK ahead of the priority 10
			// LookAtPlayerGoal.
			return true;
		}

		public void m_8037_()
		{
			if (this.parentEntity.m_5448_() == null)
			{
				Vec3 motion = this.parentEntity.m_20184_();
				this.parentEntity.m_146922_(-((float) Mth.m_14136_(motion.f_82479_, motion.f_82481_)) * (180F / (float) Math.PI));
				this.parentEntity.f_20883_ = this.parentEntity.m_146908_();
			}
			else
			{
				// With a target, it faces it horizontally using the offset from the mob to the
				// target.
				LivingEntity entitylivingbase = this.parentEntity.m_5448_();

				if (entitylivingbase.m_20270_(this.parentEntity) < 4096.0D)
				{
					double d1 = entitylivingbase.m_20185_() - this.parentEntity.m_20185_();
					double d2 = entitylivingbase.m_20189_() - this.parentEntity.m_20189_();
					this.parentEntity.m_146922_(-((float) Mth.m_14136_(d1, d2)) * (180F / (float) Math.PI));
					this.parentEntity.f_20883_ = this.parentEntity.m_146908_();
				}
			}
		}
	}

	/**
	 * A MOVE goal that picks a random wandering point within 16 blocks on each axis, only while
	 * the mob has no target.
	 */
	static class NyctoRandomFlyGoal extends Goal
	{
		private final NyctoflyEntity nycto;

		public NyctoRandomFlyGoal(NyctoflyEntity bug)
		{
			this.nycto = bug;
			this.m_7021_(EnumSet.of(Goal.Flag.MOVE));
		}

		public boolean m_8036_()
		{
			if (this.nycto.m_5448_() != null)
			{
				return false;
			}
			else
			{
				MoveControl movementController = this.nycto.m_21566_();

				// Without any wanted position yet, a new point is always needed.
				if (!movementController.m_24995_() && this.nycto.m_5448_() == null)
				{
					return true;
				}
				else
				{
					double d0 = movementController.m_25000_() - this.nycto.m_20185_();
					double d1 = movementController.m_25001_() - this.nycto.m_20186_();
					double d2 = movementController.m_25002_() - this.nycto.m_20189_();
					double d3 = d0 * d0 + d1 * d1 + d2 * d2;
					// Picks anew when the squared distance to the old point is under 1 (within 1
					// block) or above 3600 (more than 60 blocks).
					return d3 < 1.0D || d3 > 3600.0D;
				}
			}
		}

		@Override
		public boolean m_8045_()
		{
			// Never continues, so each selection runs start once and leaves travel to
			// AIMoveControl.
			return false;
		}

		@Override
		public void m_8056_()
		{
			Random random = this.nycto.m_21187_();
			// Each axis offset is nextFloat scaled to the range from -16 up to 16.
			double d0 = this.nycto.m_20185_() + ((random.nextFloat() * 2.0F - 1.0F) * 16.0F);
			double d1 = this.nycto.m_20186_() + ((random.nextFloat() * 2.0F - 1.0F) * 16.0F);
			double d2 = this.nycto.m_20189_() + ((random.nextFloat() * 2.0F - 1.0F) * 16.0F);
			// A point whose block holds water aborts this start and keeps the previous wanted
			// point.
			if (this.nycto.f_19853_.m_8055_(new BlockPos(d0, d1, d2)).m_60819_().m_76152_() == Fluids.f_76193_)
			{
				return;
			}

			if (d1 >= 100.0D)
			{
				// The expression simplifies to 100 plus a fresh offset, so a point at or above y
				// 100 is moved to between 84 and 116.
				d1 = this.nycto.m_20186_() - (this.nycto.m_20186_() - 100.0D - ((random.nextFloat() * 2.0F - 1.0F) * 16.0F));
			}

			// The point is set only on a 2% roll, or when the box grown by 2 blocks already
			// touches something. Otherwise this start does nothing and canUse is asked again
			// later.
			if (random.nextFloat() < 0.02F || !this.nycto.f_19853_.m_45772_(this.nycto.m_142469_().m_82400_(2.0D)))
			{
				this.nycto.m_21566_().m_6849_(d0, d1, d2, 1.0D);
			}
		}
	}

}
