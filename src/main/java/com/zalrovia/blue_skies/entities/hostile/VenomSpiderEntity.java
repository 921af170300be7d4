/*
 * Defines a spider-like monster that climbs walls, bites close targets, spits venom at distant
 * ones and puts an effect from MobEffects.f_19614_ on what it bites. Its two combat goals split at
 * a 5-block distance: the melee goal only starts under 5 and the ranged goal only at 5 or more, so
 * at most one of them can start at a time. A synced CLIMBING byte is written each server tick from
 * f_19862_ and read back through m_6147_. Spawning reuses the vanilla spider effect group data,
 * which sometimes gives a permanent effect.
 */
package com.zalrovia.blue_skies.entities.hostile;

import com.zalrovia.blue_skies.entities.passive.CrogreEntity;
import com.zalrovia.blue_skies.entities.projectile.VenomSpitEntity;
import com.zalrovia.blue_skies.entities.util.base.SkiesMonsterEntity;
import com.zalrovia.blue_skies.registries.SkiesBlocks;
import com.zalrovia.blue_skies.registries.SkiesEffects;
import com.zalrovia.blue_skies.registries.SkiesSounds;

import javax.annotation.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.util.Mth;
import net.minecraft.world.Difficulty;
import net.minecraft.world.DifficultyInstance;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityDimensions;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.entity.MobType;
import net.minecraft.world.entity.Pose;
import net.minecraft.world.entity.SpawnGroupData;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.goal.AvoidEntityGoal;
import net.minecraft.world.entity.ai.goal.FloatGoal;
import net.minecraft.world.entity.ai.goal.LeapAtTargetGoal;
import net.minecraft.world.entity.ai.goal.LookAtPlayerGoal;
import net.minecraft.world.entity.ai.goal.MeleeAttackGoal;
import net.minecraft.world.entity.ai.goal.RandomLookAroundGoal;
import net.minecraft.world.entity.ai.goal.RangedAttackGoal;
import net.minecraft.world.entity.ai.goal.WaterAvoidingRandomStrollGoal;
import net.minecraft.world.entity.ai.goal.target.HurtByTargetGoal;
import net.minecraft.world.entity.ai.goal.target.NearestAttackableTargetGoal;
import net.minecraft.world.entity.ai.navigation.PathNavigation;
import net.minecraft.world.entity.ai.navigation.WallClimberNavigation;
import net.minecraft.world.entity.animal.IronGolem;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.entity.monster.RangedAttackMob;
import net.minecraft.world.entity.monster.Spider;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.LevelReader;
import net.minecraft.world.level.ServerLevelAccessor;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.Vec3;

public class VenomSpiderEntity extends SkiesMonsterEntity implements RangedAttackMob
{
	/**
	 * Synced byte whose lowest bit is the climbing flag; the setter changes only that bit.
	 */
	private static final EntityDataAccessor<Byte> CLIMBING = SynchedEntityData.m_135353_(VenomSpiderEntity.class, EntityDataSerializers.f_135027_);

	public VenomSpiderEntity(EntityType<? extends VenomSpiderEntity> type, Level worldIn)
	{
		super(type, worldIn);
	}

	@Override
	protected void m_8099_()
	{
		// Priorities decide order, not the order of these calls, so the avoid goal added last at
		// priority 2 still outranks both attack goals at 4.
		this.f_21345_.m_25352_(1, new FloatGoal(this));
		this.f_21345_.m_25352_(3, new LeapAtTargetGoal(this, 0.4F));
		this.f_21345_.m_25352_(4, new VenomSpiderEntity.SpiderMeleeAttackGoal(this));
		// Passes zero as the movement speed, with a 40-tick interval and a 15.0 radius to the
		// vanilla ranged goal.
		this.f_21345_.m_25352_(4, new RangedAttackGoal(this, 0.0D, 40, 15.0F)
		{
			// Starts spitting only when the target is at least 5 blocks away, the mirror image of
			// the melee goal's under-5 check.
			@Override
			public boolean m_8036_()
			{
				VenomSpiderEntity spider = VenomSpiderEntity.this;
				LivingEntity target = spider.m_5448_();
				if (target == null)
					return false;
				return target.m_20270_(spider) >= 5.0F && super.m_8036_();
			}

			// Applies the same 5-block floor while running, so a target that closes in ends the
			// ranged goal and the melee goal can take over.
			@Override
			public boolean m_8045_()
			{
				VenomSpiderEntity spider = VenomSpiderEntity.this;
				LivingEntity target = spider.m_5448_();
				if (target == null)
					return false;
				return target.m_20270_(spider) >= 5.0F && super.m_8045_();
			}
		});
		this.f_21345_.m_25352_(5, new WaterAvoidingRandomStrollGoal(this, 0.8D));
		this.f_21345_.m_25352_(6, new LookAtPlayerGoal(this, Player.class, 8.0F));
		this.f_21345_.m_25352_(6, new RandomLookAroundGoal(this));
		this.f_21346_.m_25352_(1, new HurtByTargetGoal(this));
		this.f_21346_.m_25352_(2, new VenomSpiderEntity.SpiderTargetGoal<>(this, Player.class));
		this.f_21346_.m_25352_(3, new VenomSpiderEntity.SpiderTargetGoal<>(this, IronGolem.class));
		this.f_21345_.m_25352_(2, new AvoidEntityGoal<>(this, CrogreEntity.class, 8.0F, 1.0, 1.0));
	}

	public static AttributeSupplier.Builder registerAttributes()
	{
		// Builds on the shared monster attributes and overrides three values: 22.0, 0.3 and 20.0.
		return Monster.m_33035_().m_22268_(Attributes.f_22276_, 22.0D).m_22268_(Attributes.f_22279_, (double) 0.3F).m_22268_(Attributes.f_22277_, 20.0D);
	}

	@Override
	protected void m_8097_()
	{
		super.m_8097_();
		// Registers CLIMBING with every bit clear, so a new spider starts as not climbing.
		this.f_19804_.m_135372_(CLIMBING, (byte) 0);
	}

	@Override
	public SpawnGroupData m_6518_(ServerLevelAccessor worldIn, DifficultyInstance difficultyIn, MobSpawnType reason, @Nullable SpawnGroupData spawnDataIn, @Nullable CompoundTag dataTag)
	{
		// Without group data from the caller, a new spider effect group is made; passing the same
		// group on to later spawns gives them the same effect.
		if (spawnDataIn == null)
		{
			spawnDataIn = new Spider.SpiderEffectsGroupData();

			// The effect is only rolled on HARD, with a chance of 0.1 times
			// difficultyIn.m_19057_(); a value of 1.0 gives a 10% chance.
			if (worldIn.m_46791_() == Difficulty.HARD && worldIn.m_5822_().nextFloat() < 0.1F * difficultyIn.m_19057_())
			{
				((Spider.SpiderEffectsGroupData) spawnDataIn).m_33829_(worldIn.m_5822_());
			}
		}

		if (spawnDataIn instanceof Spider.SpiderEffectsGroupData)
		{
			MobEffect effect = ((Spider.SpiderEffectsGroupData) spawnDataIn).f_33827_;
			if (effect != null)
			{
				// Integer.MAX_VALUE makes the rolled effect last, in practice, for the spider's
				// whole life.
				this.m_7292_(new MobEffectInstance(effect, Integer.MAX_VALUE));
			}
		}

		return spawnDataIn;
	}

	@Override
	protected PathNavigation m_6037_(Level worldIn)
	{
		return new WallClimberNavigation(this, worldIn);
	}

	@Override
	public void m_8119_()
	{
		super.m_8119_();

		// Only the server writes the flag; the synced value then reaches clients, which use it
		// through m_6147_.
		if (!this.f_19853_.f_46443_)
		{
			this.setBesideClimbableBlock(this.f_19862_);
		}
	}

	@Override
	public void m_7380_(CompoundTag compound)
	{
		// Adds nothing to the saved data; CLIMBING is not stored, because the next tick recomputes
		// it from f_19862_.
		super.m_7380_(compound);
	}

	@Override
	public void m_20258_(CompoundTag compound)
	{
		super.m_20258_(compound);
	}

	@Override
	public double getMountedYOffset()
	{
		// A rider sits at half the spider's current height.
		return this.m_20206_() * 0.5F;
	}

	@Override
	public int m_5792_()
	{
		return 1;
	}

	@Override
	public float m_5610_(BlockPos pos, LevelReader worldIn)
	{
		return 0.0F;
	}

	/**
	 * If f_19853_.m_46471_() is true the coin flip is skipped; otherwise about half of all checks
	 * fail before the inherited rules are even asked.
	 */
	@Override
	public boolean m_5545_(LevelAccessor worldIn, MobSpawnType spawnReasonIn)
	{
		boolean randomBoolean = this.f_19853_.m_46471_() ? true : this.f_19796_.nextBoolean();

		return randomBoolean && super.m_5545_(worldIn, spawnReasonIn);
	}

	@Override
	protected SoundEvent m_7515_()
	{
		return SkiesSounds.ENTITY_VENOM_SPIDER_IDLE;
	}

	@Override
	protected SoundEvent m_7975_(DamageSource source)
	{
		return SkiesSounds.ENTITY_VENOM_SPIDER_HURT;
	}

	@Override
	protected SoundEvent m_5592_()
	{
		return SkiesSounds.ENTITY_VENOM_SPIDER_DEATH;
	}

	@Override
	protected void m_7355_(BlockPos pos, BlockState blockIn)
	{
		this.m_5496_(SoundEvents.f_12435_, 0.15F, 1.0F);
	}

	@Override
	public boolean m_6147_()
	{
		return this.isBesideClimbableBlock();
	}

	@Override
	public MobType m_6336_()
	{
		return MobType.f_21642_;
	}

	/**
	 * Refuses the same effect that m_7327_ puts on bitten targets, and DEADLY_VENOM too; every
	 * other effect goes to the inherited check.
	 */
	@Override
	public boolean m_7301_(MobEffectInstance potioneffectIn)
	{
		return potioneffectIn.m_19544_() == MobEffects.f_19614_ ? false : (potioneffectIn.m_19544_() == SkiesEffects.DEADLY_VENOM ? false : super.m_7301_(potioneffectIn));
	}

	@Override
	public void m_7601_(BlockState stateIn, Vec3 motionVec)
	{
		// For Blocks.f_50033_ and spider_webbing the inherited handling is skipped, so those
		// blocks don't change this spider's motion.
		if (!(stateIn.m_60734_() == Blocks.f_50033_) && !(stateIn.m_60734_() == SkiesBlocks.spider_webbing))
		{
			super.m_7601_(stateIn, motionVec);
		}
	}

	/**
	 * Reads only bit 0, so other bits in the byte don't affect the result.
	 */
	public boolean isBesideClimbableBlock()
	{
		return (this.f_19804_.m_135370_(CLIMBING) & 1) != 0;
	}

	public void setBesideClimbableBlock(boolean climbing)
	{
		byte b0 = this.f_19804_.m_135370_(CLIMBING);

		if (climbing)
		{
			b0 = (byte) (b0 | 1);
		}
		else
		{
			// ANDing with -2 clears bit 0 and keeps the rest; a stored 3 becomes 2.
			b0 = (byte) (b0 & -2);
		}

		this.f_19804_.m_135381_(CLIMBING, b0);
	}

	@Override
	public void m_6504_(LivingEntity target, float distanceFactor)
	{
		VenomSpitEntity venom = new VenomSpitEntity(this.f_19853_, this);
		double d0 = target.m_20185_() - this.m_20185_();
		// Aims at one third of the target's height above the bottom of its bounding box, measured
		// from the spit's own spawn height.
		double d1 = target.m_142469_().f_82289_ + (double) (target.m_20206_() / 3.0F) - venom.m_20186_();
		double d2 = target.m_20189_() - this.m_20189_();
		// Raises the aim by a fifth of the horizontal distance to make an arc; a target 10 blocks
		// away gets 2.0 added to the vertical part.
		float f = Mth.m_14116_((float) (d0 * d0 + d2 * d2)) * 0.2F;
		venom.m_6686_(d0, d1 + (double) f, d2, 1.5F, 5.0F);
		// The pitch varies at random between 0.8 and 1.2 around 1.0.
		this.m_5496_(SkiesSounds.ENTITY_VENOM_SPIDER_SPIT, 1.0F, 1.0F + (this.f_19796_.nextFloat() - this.f_19796_.nextFloat()) * 0.2F);
		this.f_19853_.m_7967_(venom);
	}

	@Override
	public boolean m_7327_(Entity entityIn)
	{
		// The effect is only added when the inherited attack returns true, and only to living
		// targets.
		if (super.m_7327_(entityIn))
		{
			if (entityIn instanceof LivingEntity)
			{
				// Uses the difficulty id, which is capped at 2 for duration: HARD (id 3) gives 20
				// * (2 + 3) = 100 ticks at amplifier 1, EASY (id 1) gives 80 ticks at amplifier 0.
				int durration = 20 * (Math.min(2, this.f_19853_.m_46791_().m_19028_()) + 3);
				int amplifier = this.f_19853_.m_46791_().m_19028_() / 2;
				((LivingEntity) entityIn).m_7292_(new MobEffectInstance(MobEffects.f_19614_, durration, amplifier));
			}

			return true;
		}
		else
		{
			return false;
		}
	}

	@Override
	protected float m_6431_(Pose poseIn, EntityDimensions sizeIn)
	{
		// Returns a fixed value of 0.65 for every pose and size.
		return 0.65F;
	}

	/**
	 * Melee goal that works only under 5 blocks, leaving longer distances to the ranged goal.
	 */
	static class SpiderMeleeAttackGoal extends MeleeAttackGoal
	{
		public SpiderMeleeAttackGoal(VenomSpiderEntity spider)
		{
			super(spider, 1.0D, true);
		}

		@Override
		public boolean m_8036_()
		{
			LivingEntity target = this.f_25540_.m_5448_();
			if (target == null)
				return false;
			return target.m_20270_(this.f_25540_) < 5.0F && super.m_8036_();
		}

		@Override
		public boolean m_8045_()
		{
			LivingEntity target = this.f_25540_.m_5448_();
			if (target == null)
				return false;
			return target.m_20270_(this.f_25540_) < 5.0F && super.m_8045_();
		}

		@Override
		public void m_8037_()
		{
			// Checks after the inherited tick, so a target that has moved away stops this goal in
			// the same tick.
			super.m_8037_();

			LivingEntity target = this.f_25540_.m_5448_();

			if (target.m_20270_(this.f_25540_) >= 5.0F)
			{
				this.m_8041_();
			}
		}

		@Override
		protected double m_6639_(LivingEntity attackTarget)
		{
			// Reach is 4 plus the target's width; a target 0.6 wide gives 4.6.
			return (double) (4.0F + attackTarget.m_20205_());
		}
	}

	/**
	 * Nearest-target goal that passes true as its third argument and otherwise only calls the
	 * inherited logic.
	 */
	static class SpiderTargetGoal<T extends LivingEntity> extends NearestAttackableTargetGoal<T>
	{
		public SpiderTargetGoal(VenomSpiderEntity spider, Class<T> classTarget)
		{
			super(spider, classTarget, true);
		}

		@Override
		public boolean m_8036_()
		{
			return super.m_8036_();
		}

		@Override
		public void m_8037_()
		{
			super.m_8037_();
		}
	}
}
