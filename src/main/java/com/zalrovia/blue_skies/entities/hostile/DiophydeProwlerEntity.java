/*
 * A hostile mob that, once it has a target, walks toward it and then runs a timed lunge. It counts
 * down a random charge time, gets pushed sideways while the count is above 30, holds a charge pose
 * from 30 down to 16, and leaps at the target at 20. From 20 down it tries to hit anything it
 * overlaps. The playChargeAnim flag is set through setCharging, which also sends status byte 4 or
 * 5. The receiving side copies that byte into the flag and eases chargeAnim toward 0 or 6 each
 * tick, giving the renderer an interpolated scale. The inner lunge goal reads and writes the outer
 * entity's flag directly.
 */
package com.zalrovia.blue_skies.entities.hostile;

import com.zalrovia.blue_skies.entities.util.base.SkiesMonsterEntity;
import com.zalrovia.blue_skies.registries.SkiesSounds;

import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.util.Mth;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.goal.FloatGoal;
import net.minecraft.world.entity.ai.goal.Goal;
import net.minecraft.world.entity.ai.goal.LookAtPlayerGoal;
import net.minecraft.world.entity.ai.goal.RandomLookAroundGoal;
import net.minecraft.world.entity.ai.goal.WaterAvoidingRandomStrollGoal;
import net.minecraft.world.entity.ai.goal.target.HurtByTargetGoal;
import net.minecraft.world.entity.ai.goal.target.NearestAttackableTargetGoal;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

public class DiophydeProwlerEntity extends SkiesMonsterEntity
{

	/**
	 * prevChargeAnim and chargeAnim move in steps of 2 within [0, 6], so a full rise or fall takes
	 * three ticks: 0, 2, 4, 6.
	 */
	private float prevChargeAnim;
	private float chargeAnim;
	private boolean playChargeAnim;

	public DiophydeProwlerEntity(EntityType<? extends DiophydeProwlerEntity> type, Level worldIn)
	{
		super(type, worldIn);
		this.f_19793_ = 1.0F;
	}

	public static AttributeSupplier.Builder registerAttributes()
	{
		return Monster.m_33035_().m_22268_(Attributes.f_22276_, 26.0D).m_22268_(Attributes.f_22279_, 0.3D);
	}

	@Override
	protected void m_8099_()
	{
		this.f_21345_.m_25352_(0, new FloatGoal(this));
		this.f_21345_.m_25352_(1, new HurtByTargetGoal(this));
		// The lunge goal sits at priority 3, after the hurt-by-target goal at 1 and ahead of
		// strolling at 5.
		this.f_21345_.m_25352_(3, new DiophydeProwlerEntity.LungeAtTargetGoal());
		// Both the start check and the continue check of this stroll require no target, so
		// wandering never runs alongside the lunge while a target exists.
		this.f_21345_.m_25352_(5, new WaterAvoidingRandomStrollGoal(this, 1.0D)
		{
			public boolean m_8036_()
			{
				return DiophydeProwlerEntity.this.m_5448_() == null && super.m_8036_();
			}

			public boolean m_8045_()
			{
				return DiophydeProwlerEntity.this.m_5448_() == null && super.m_8045_();
			}
		});
		this.f_21345_.m_25352_(6, new LookAtPlayerGoal(this, Player.class, 6.0F));
		this.f_21345_.m_25352_(7, new RandomLookAroundGoal(this));

		this.f_21346_.m_25352_(2, new NearestAttackableTargetGoal<>(this, Player.class, true));
	}

	@Override
	public void m_8119_()
	{
		super.m_8119_();

		// The first branch only eases the animation values. The other branch clears a leftover
		// charge flag once the target is gone, so an interrupted lunge does not keep the charge
		// pose.
		if (this.f_19853_.f_46443_)
		{
			// The value from the previous tick is kept so getChargingAnimationScale can blend
			// between the two ticks.
			this.prevChargeAnim = this.chargeAnim;

			if (this.playChargeAnim)
				this.chargeAnim = Mth.m_14036_(this.chargeAnim + 2.0F, 0.0F, 6.0F);
			else
				this.chargeAnim = Mth.m_14036_(this.chargeAnim - 2.0F, 0.0F, 6.0F);
		}
		else
		{
			if (this.m_5448_() == null && this.playChargeAnim)
			{
				this.setCharging(false);
			}
		}
	}

	/**
	 * Each call sends a status byte, even when the flag does not change, and the lunge goal calls
	 * this on every countdown tick.
	 */
	public void setCharging(boolean chargingIn)
	{
		if (chargingIn)
		{
			this.playChargeAnim = true;
			this.f_19853_.m_7605_(this, (byte) 4);
		}
		else
		{
			this.playChargeAnim = false;
			this.f_19853_.m_7605_(this, (byte) 5);
		}
	}

	@OnlyIn(Dist.CLIENT)
	public float getChargingAnimationScale(float pctIn)
	{
		// Blends from prevChargeAnim to chargeAnim by pctIn and divides by 6 to give 0..1. For
		// example, pctIn 0.5, prev 2, current 4 gives 3 / 6 = 0.5.
		return Mth.m_14179_(pctIn, this.prevChargeAnim, this.chargeAnim) / 6.0F;
	}

	@Override
	@OnlyIn(Dist.CLIENT)
	public void m_7822_(byte id)
	{
		// Bytes 4 and 5 match the two branches of setCharging; any other id goes to the
		// superclass.
		switch (id)
		{
		case 4:
		  this.playChargeAnim = true;
		  break;

		case 5:
			this.playChargeAnim = false;
			break;

		default:
			super.m_7822_(id);
			break;
		}
	}

	@Override
	protected SoundEvent m_7515_()
	{
		return SkiesSounds.ENTITY_DIOPHYDE_PROWLER_IDLE;
	}

	@Override
	protected SoundEvent m_7975_(DamageSource damageSourceIn)
	{
		return SkiesSounds.ENTITY_DIOPHYDE_PROWLER_HURT;
	}

	@Override
	protected SoundEvent m_5592_()
	{
		return SkiesSounds.ENTITY_DIOPHYDE_PROWLER_DEATH;
	}

	@Override
	protected void m_7355_(BlockPos pos, BlockState blockIn)
	{
		this.m_5496_(SoundEvents.f_12624_, 0.35F, 1.0F);
	}

	@Override
	protected float m_6121_()
	{
		return 1.0F;
	}

	@Override
	public int m_5792_()
	{
		return 1;
	}

	class LungeAtTargetGoal extends Goal
	{

		/**
		 * Holds the outer instance so the goal can read its private playChargeAnim and use its
		 * target and random source.
		 */
		private final DiophydeProwlerEntity attacker = DiophydeProwlerEntity.this;
		private int chargeTime;

		public LungeAtTargetGoal()
		{

		}

		@Override
		public boolean m_8036_()
		{
			// Starting needs only a target, but continuing also needs chargeTime above 0. When the
			// countdown ends, the goal stops and can restart with a fresh time.
			return this.attacker.m_5448_() != null;
		}

		@Override
		public boolean m_8045_()
		{
			return this.attacker.m_5448_() != null && this.chargeTime > 0;
		}

		@Override
		public void m_8056_()
		{
			// The random term adds 0 to 39, so each lunge cycle lasts 60 to 99 countdown ticks.
			this.chargeTime = 60 + this.attacker.f_19796_.nextInt(40);
		}

		@Override
		public void m_8037_()
		{
			if (this.attacker.m_5448_() == null)
				return;
			Level world = this.attacker.f_19853_;

			this.attacker.m_21563_().m_24960_(this.attacker.m_5448_(), 30.0F, 30.0F);

			// Beyond 7 blocks it walks toward the target at speed 1.3. Once the charge pose is on,
			// the countdown keeps running even if the target steps away.
			if (this.attacker.m_20270_(this.attacker.m_5448_()) > 7.0F && !this.attacker.playChargeAnim)
			{
				this.attacker.setCharging(false);

				LivingEntity target = this.attacker.m_5448_();

				this.attacker.m_21566_().m_6849_(target.m_20185_(), target.m_20186_(), target.m_20189_(), 1.3F);
			}
			else
			{
				if (this.chargeTime > 0)
				{
					this.chargeTime--;
				}

				// Trace with chargeTime 75: ticks 74 to 31 push it sideways, but only while
				// f_19861_ is set. Ticks 30 to 16 turn the pose on. From 15 down, or above 30
				// without f_19861_, the pose is cleared.
				if (this.chargeTime > 30 && attacker.f_19861_)
					this.attacker.m_19920_(0.3F, new Vec3(-0.1, 0, 0.5));
				else if (this.chargeTime > 15 && this.chargeTime <= 30)				
					this.attacker.setCharging(true);
				else
				  this.attacker.setCharging(false);

				// The leap happens only on the tick the count reaches exactly 20. Direction:
				// target 3 east and 4 south gives (0.6, 0, 0.8) times 1.5, which is (0.9, 0, 1.2),
				// plus 1.5 times the current motion, with an upward speed of 0.4.
				if (this.chargeTime == 20)
				{
					Vec3 motion = this.attacker.m_20184_();
					Vec3 lungeVelocity = new Vec3(this.attacker.m_5448_().m_20185_() - this.attacker.m_20185_(), 0, this.attacker.m_5448_().m_20189_() - this.attacker.m_20189_());

					// The direction is normalised only when it is not near zero. Standing right on
					// the target, the horizontal leap comes from zero instead.
					if (lungeVelocity.m_82556_() > 1.0E-7D)
						lungeVelocity = lungeVelocity.m_82541_().m_82490_(1.5D).m_82549_(motion.m_82490_(1.5D));

					this.attacker.m_20334_(lungeVelocity.f_82479_, 0.4D, lungeVelocity.f_82481_);
					this.attacker.m_5496_(SkiesSounds.ENTITY_DIOPHYDE_PROWLER_LUNGE, this.attacker.m_6121_(), this.attacker.m_6100_());
				}

				// While above 20 it faces 90 degrees off the bearing to the target, matching the
				// sideways push; after that it faces the target. 57.295776 is 180 divided by pi,
				// which turns the radian bearing into degrees.
				int rotAmount = this.chargeTime > 20 ? 90 : 0;
				double deltaX = this.attacker.m_5448_().m_20185_() - this.attacker.m_20185_();
				double deltaZ = this.attacker.m_5448_().m_20189_() - this.attacker.m_20189_();

				this.attacker.m_146922_(-((float) Mth.m_14136_(deltaX, deltaZ)) * 57.295776F - rotAmount);

				if (rotAmount > 0)
				{
					// In the sideways phase, two more angle fields are set 60 degrees past the new
					// yaw.
					this.attacker.f_20883_ = this.attacker.m_146908_() + 60;
					this.attacker.f_20885_ = this.attacker.m_146908_() + 60;
				}

				// Scans entities overlapping its own box. m_7327_ is called only from tick 20
				// down, because the && stops early above that.
				List<Entity> list = world.m_45933_(this.attacker, this.attacker.m_142469_());
				
				for (Entity entity : list)
				{
					if (entity instanceof LivingEntity && ((LivingEntity) entity).f_19802_ <= 0)
					{
						LivingEntity living = (LivingEntity) entity;
						// The first successful hit zeroes its motion and ends the tick, so at most
						// one entity is struck per tick.
						boolean attack = this.chargeTime <= 20 && this.attacker.m_7327_(living);

						if (attack)
						{
							this.attacker.m_20256_(Vec3.f_82478_);
						    return;
						}
					}
				}
			}
		}

		@Override
		public boolean m_183429_()
		{
			return true;
		}
	}
}
