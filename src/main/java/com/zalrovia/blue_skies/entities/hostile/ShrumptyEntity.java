/*
 * Implements a hit-and-run melee monster whose goals are switched by two flags. It targets players
 * and chases them with the melee goal until m_7327_ lands a hit, which sets landedHit and clears
 * safeDistance. That stops the melee goal and enables the avoid goal, so it flees from players
 * within 20. m_8119_ re-arms both flags once m_45924_ finds nothing within 15, and on the server
 * it recomputes shouldSpreadLegs every tick through setShrumptyNoticed, which mirrors the flag to
 * clients with entity events 4 and 5 that m_7822_ applies.
 */
package com.zalrovia.blue_skies.entities.hostile;

import com.zalrovia.blue_skies.entities.util.base.SkiesMonsterEntity;
import com.zalrovia.blue_skies.registries.SkiesSounds;

import javax.annotation.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.DifficultyInstance;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityDimensions;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.entity.Pose;
import net.minecraft.world.entity.SpawnGroupData;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.goal.AvoidEntityGoal;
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
import net.minecraft.world.level.ServerLevelAccessor;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

public class ShrumptyEntity extends SkiesMonsterEntity
{
	/** Whether the shrumpty spreads its legs, set while it moves or has a target */
	public boolean shouldSpreadLegs = false;
	/** Whether no player is close enough for the shrumpty to flee from */
	public boolean safeDistance = true;
	/** Whether the shrumpty has landed a hit on its target */
	public boolean landedHit = false;

	public ShrumptyEntity(EntityType<? extends ShrumptyEntity> type, Level worldIn)
	{
		super(type, worldIn);
	}

	public static AttributeSupplier.Builder registerAttributes()
	{
		return Monster.m_33035_().m_22268_(Attributes.f_22276_, 16.0D).m_22268_(Attributes.f_22279_, 0.3D);
	}

	/**
	 * Lower numbers take priority, so fleeing (2) outranks melee (3); each of the two is gated by
	 * one flag, so after a hit the mob switches from chasing to avoiding until m_8119_ resets
	 * both.
	 */
	protected void m_8099_()
	{
		this.f_21345_.m_25352_(0, new FloatGoal(this));
		this.f_21345_.m_25352_(1, new HurtByTargetGoal(this));
		this.f_21345_.m_25352_(2, new AvoidEntityGoal<Player>(this, Player.class, 20F, 1.2D, 1.2D)
		{
			@Override
			public boolean m_8036_()
			{
				// Fleeing is allowed only between a landed hit and the reset in m_8119_; the base
				// check still needs a player within 20.
				return !ShrumptyEntity.this.safeDistance && super.m_8036_();
			}

			@Override
			public boolean m_8045_()
			{
				return !ShrumptyEntity.this.safeDistance && super.m_8045_();
			}
		});
		this.f_21345_.m_25352_(3, new MeleeAttackGoal(this, 1.2F, true)
		{
			@Override
			public boolean m_8036_()
			{
				// Once a hit lands this goal can neither start nor continue, even with a live
				// target, until landedHit is cleared.
				return !ShrumptyEntity.this.landedHit && super.m_8036_();
			}

			@Override
			public boolean m_8045_()
			{
				return !ShrumptyEntity.this.landedHit && super.m_8045_();
			}
		});
		this.f_21345_.m_25352_(5, new WaterAvoidingRandomStrollGoal(this, 1.0D, 0.00001f));
		this.f_21345_.m_25352_(6, new LookAtPlayerGoal(this, Player.class, 6.0F));
		this.f_21345_.m_25352_(7, new RandomLookAroundGoal(this));
		// Player targets come from this goal, and the melee goal chases whatever target it sets.
		this.f_21346_.m_25352_(2, new NearestAttackableTargetGoal<>(this, Player.class, true));
	}

	@Override
	public SpawnGroupData m_6518_(ServerLevelAccessor worldIn, DifficultyInstance difficultyIn, MobSpawnType reason, @Nullable SpawnGroupData spawnDataIn, @Nullable CompoundTag dataTag)
	{
		spawnDataIn = super.m_6518_(worldIn, difficultyIn, reason, spawnDataIn, dataTag);
		return spawnDataIn;
	}

	@Override
	public void m_8119_()
	{
		super.m_8119_();

		// Runs on both sides, since there is no side check; as soon as no player is found within
		// 15 of the current position, both flags reset and the mob may attack again.
		if (!this.safeDistance && this.f_19853_.m_45924_(this.m_20185_(), this.m_20186_(), this.m_20189_(), 15.0D, true) == null)
		{
			this.safeDistance = true;
			this.landedHit = false;
		}

		if (!this.f_19853_.f_46443_)
		{
			// Legs spread while navigation has an unfinished path, f_20902_ is nonzero, or there
			// is a target.
			this.setShrumptyNoticed((!this.m_21573_().m_26571_() || (this.f_20902_ != 0 || this.m_5448_() != null)));
		}
	}

	protected SoundEvent m_7515_()
	{
		return SkiesSounds.ENTITY_SHRUMPTY_IDLE;
	}

	protected SoundEvent m_7975_(DamageSource damageSourceIn)
	{
		return SkiesSounds.ENTITY_SHRUMPTY_HURT;
	}

	@Override
	protected SoundEvent m_5592_()
	{
		return SkiesSounds.ENTITY_SHRUMPTY_DEATH;
	}

	@Override
	protected void m_7355_(BlockPos pos, BlockState blockIn)
	{
		super.m_7355_(pos, blockIn);
	}

	@Override
	protected float m_6121_()
	{
		// Also passed as the volume of the attack sound in m_7327_.
		return 1.0F;
	}

	@Override
	public boolean m_6469_(DamageSource source, float amount)
	{
		return super.m_6469_(source, amount);
	}

	@Override
	public boolean m_7327_(Entity entityIn)
	{
		// The flags are set before super is called, so the switch to fleeing happens even if super
		// reports that the attack did not land.
		this.safeDistance = false;
		this.landedHit = true;

		this.m_5496_(SkiesSounds.ENTITY_SHRUMPTY_ATTACK, this.m_6121_(), this.m_6100_());

		// Leap towards the target when attacking from the ground
		if (this.f_19861_)
		{
			Vec3 vec3d = this.m_20184_();
			Vec3 vec3d1 = new Vec3(entityIn.m_20185_() - this.m_20185_(), 0.0D, entityIn.m_20189_() - this.m_20189_());
			// The squared-length guard skips normalizing a near-zero vector; a target straight
			// above leaves it zero, so the mob hops straight up at 0.3.
			if (vec3d1.m_82556_() > 1.0E-7D)
			{
				// Example: a target 3 blocks along x with zero current motion gives (0.4, 0.3, 0);
				// any current motion adds 20% of itself to the horizontal parts, and y is always
				// replaced by 0.3.
				vec3d1 = vec3d1.m_82541_().m_82490_(0.4D).m_82549_(vec3d.m_82490_(0.2D));
			}

			this.m_20334_(vec3d1.f_82479_, 0.3F, vec3d1.f_82481_);
		}

		// Only living targets get effect f_19597_, for 40 ticks at amplifier 2.
		if (entityIn instanceof LivingEntity)
		{
			((LivingEntity) entityIn).m_7292_(new MobEffectInstance(MobEffects.f_19597_, 40, 2));
		}

		return super.m_7327_(entityIn);
	}

	@Override
	protected float m_6431_(Pose poseIn, EntityDimensions sizeIn)
	{
		return super.m_6431_(poseIn, sizeIn);
	}

	public void setShrumptyNoticed(boolean noticedIn)
	{
		// Entity events 4 and 5 sync the leg state to clients
		if (noticedIn)
		{
			// Because m_8119_ calls this on every server tick, one event is broadcast each tick
			// even when the state has not changed.
			this.shouldSpreadLegs = true;
			this.f_19853_.m_7605_(this, (byte) 4);
		}
		else
		{
			this.shouldSpreadLegs = false;
			this.f_19853_.m_7605_(this, (byte) 5);
		}
	}

	@Override
	@OnlyIn(Dist.CLIENT)
	public void m_7822_(byte id)
	{
		// Ids 4 and 5 are the ones setShrumptyNoticed sends; any other id goes to super so the
		// base events still work.
		switch (id)
		{
			case 4:
				this.shouldSpreadLegs = true;
				break;
			case 5:
				this.shouldSpreadLegs = false;
				break;
			default:
				super.m_7822_(id);
		}
	}

	public int m_5792_()
	{
		return 1;
	}
}
