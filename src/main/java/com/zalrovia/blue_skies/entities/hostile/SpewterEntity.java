/*
 * Defines a monster that stays rooted in place and spits seed bombs at nearby players. A
 * tick-driven animation counter is kept in step between server and client by entity events. The
 * server-side hurt and attack paths set counter and broadcast event bytes 4 or 5, and the client
 * handler maps each byte to the same counter value. A synced GROWN flag and a spawnCounter that
 * drifts toward zero each tick mark a growth phase. In ally checks, an EntRootEntity counts
 * through its caster, and tagged nature allies count as friends only when neither side is on a
 * team.
 */
package com.zalrovia.blue_skies.entities.hostile;

import com.zalrovia.blue_skies.data.objects.SkiesEntityTags;
import com.zalrovia.blue_skies.entities.hostile.boss.StarlitCrusherEntity;
import com.zalrovia.blue_skies.entities.hostile.boss.summons.ent.EntRootEntity;
import com.zalrovia.blue_skies.entities.projectile.SeedBombEntity;
import com.zalrovia.blue_skies.entities.util.base.SkiesMonsterEntity;
import com.zalrovia.blue_skies.entities.util.interfaces.ISkyBossMob;
import com.zalrovia.blue_skies.registries.SkiesBlocks;
import com.zalrovia.blue_skies.registries.SkiesSounds;

import javax.annotation.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.util.Mth;
import net.minecraft.world.Difficulty;
import net.minecraft.world.DifficultyInstance;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityDimensions;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.entity.MoverType;
import net.minecraft.world.entity.Pose;
import net.minecraft.world.entity.SpawnGroupData;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.goal.RangedAttackGoal;
import net.minecraft.world.entity.ai.goal.target.HurtByTargetGoal;
import net.minecraft.world.entity.ai.goal.target.NearestAttackableTargetGoal;
import net.minecraft.world.entity.monster.RangedAttackMob;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.ServerLevelAccessor;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

public class SpewterEntity extends SkiesMonsterEntity implements ISkyBossMob, RangedAttackMob
{
	/**
	 * Registered with default false in m_8097_, read by isGrown and written by setGrown, so
	 * clients see the same value.
	 */
	protected static final EntityDataAccessor<Boolean> GROWN = SynchedEntityData.m_135353_(SpewterEntity.class, EntityDataSerializers.f_135035_);
	/**
	 * prevCounter is copied from counter at the start of each tick, before counter changes, so it
	 * always holds last tick's value.
	 */
	public int prevCounter, counter;

	/**
	 * Moves one step toward zero each tick from either sign; setGrown sets it to 15 and client
	 * event 6 sets it to 30.
	 */
	public int spawnCounter;

	public SpewterEntity(EntityType<? extends SpewterEntity> type, Level worldIn)
	{
		super(type, worldIn);
		this.f_21364_ = 0;
	}

	@Override
	protected void m_8097_()
	{
		super.m_8097_();
		this.f_19804_.m_135372_(GROWN, false);
	}

	public static AttributeSupplier.Builder registerAttributes()
	{
		// Starts from the frost spirit's attribute set and overrides three values; the 28 health
		// value is rewritten per difficulty in m_6518_.
		return ArmoredFrostSpiritEntity.registerAttributes().m_22268_(Attributes.f_22276_, 28D).m_22268_(Attributes.f_22278_, 1.0D).m_22268_(Attributes.f_22277_, 7.5D);
	}

	@Override
	protected void m_8099_()
	{
		this.f_21345_.m_25352_(1, new HurtByTargetGoal(this));
		// Fires every 20 ticks within 7.0 blocks by calling m_6504_, which adds its own distance
		// cutoff of 8.
		this.f_21345_.m_25352_(3, new RangedAttackGoal(this, 1.25D, 20, 7.0F));
		this.f_21346_.m_25352_(2, new NearestAttackableTargetGoal<>(this, Player.class, true));
	}

	// Only vertical movement is kept; the spewter stays rooted in place
	@Override
	public void m_6478_(MoverType typeIn, Vec3 pos)
	{
		super.m_6478_(typeIn, new Vec3(0, pos.f_82480_, 0));
	}

	@Override
	public SpawnGroupData m_6518_(ServerLevelAccessor worldIn, DifficultyInstance difficultyIn, MobSpawnType reason, @Nullable SpawnGroupData spawnDataIn, @Nullable CompoundTag dataTag)
	{
		spawnDataIn = super.m_6518_(worldIn, difficultyIn, reason, spawnDataIn, dataTag);

		// Runs only off the client side. HARD gives 32 health, NORMAL 28, and every other
		// difficulty 26.
		if (!this.f_19853_.f_46443_)
		{
			double health = difficultyIn.m_19048_() == Difficulty.HARD ? 32D : difficultyIn.m_19048_() == Difficulty.NORMAL ? 28D : 26D;
			// Both the maximum and the current health are set, so the mob starts full at the new
			// maximum.
			this.m_21051_(Attributes.f_22276_).m_22100_(health);
			this.m_21153_((float) health);
		}

		return spawnDataIn;
	}

	@Override
	public void m_8119_()
	{
		super.m_8119_();

		this.prevCounter = this.counter;

		if (this.spawnCounter > 0)
		{
			--this.spawnCounter;
		}

		// Negative values climb back, so spawnCounter settles at zero whichever sign it was given.
		if (this.spawnCounter < 0)
		{
			this.spawnCounter++;
		}

		// While f_20919_ is positive, counter climbs by 2 each tick until it is no longer below 20
		// (17 → 19 → 21). Otherwise it falls by 1 until it reaches zero.
		if (this.f_20919_ > 0 && this.counter < 20)
			this.counter += 2;
		else if (this.f_20919_ <= 0 && this.counter > 0)
			this.counter -= 1;

		// Rotation is zeroed every tick after super's update, so any turning by AI goals is undone
		// and the mob keeps one fixed facing.
		this.m_146926_(0.0F);
		this.m_146922_(0.0F);

		this.f_20885_ = 0.0F;
		this.f_19859_ = 0.0F;
		this.f_19860_ = 0.0F;
		this.f_20885_ = 0.0F;
	}

	@Override
	protected SoundEvent m_7515_()
	{
		// No ambient sound is played.
		return null;
	}

	@Override
	protected SoundEvent m_7975_(DamageSource damageSourceIn)
	{
		return SkiesSounds.ENTITY_SPEWTER_HURT;
	}

	@Override
	protected SoundEvent m_5592_()
	{
		return SkiesSounds.ENTITY_SPEWTER_DEATH;
	}

	/**
	 * Empty on purpose: steps make no sound.
	 */
	@Override
	protected void m_7355_(BlockPos pos, BlockState blockIn)
	{
	}

	@Override
	protected float m_6121_()
	{
		return 1.0F;
	}

	@Override
	public boolean m_6469_(DamageSource source, float amount)
	{
		boolean flag = super.m_6469_(source, amount);

		// Compares amount with health after super has applied the damage. For example, 5 damage at
		// 28 health leaves 23; since 5 < 23 the flinch plays, and event 5 makes clients set the
		// same counter of 17.
		if (flag && amount < this.m_21223_() && !this.f_19853_.f_46443_)
		{
			this.f_19853_.m_7605_(this, (byte) 5);
			this.counter = 17;
		}

		return flag;
	}

	@Override
	protected float m_6431_(Pose pose, EntityDimensions size)
	{
		return 1.0F;
	}

	@Override
	public boolean m_142535_(float distance, float damageMultiplier, DamageSource source)
	{
		// Returns false without calling super, so falls never hurt it.
		return false;
	}

	public boolean isGrown()
	{
		return this.f_19804_.m_135370_(GROWN);
	}

	/**
	 * A true value sets spawnCounter to 15 here and broadcasts event 6, which sets 30 on clients.
	 * A false value only clears the flag.
	 */
	public void setGrown(boolean grown)
	{
		if (grown)
		{
			this.spawnCounter = 15;
			this.f_19853_.m_7605_(this, (byte) 6);
		}

		this.f_19804_.m_135381_(GROWN, grown);
	}

	@Override
	protected void m_7324_(Entity entityIn)
	{
		// Contact with a StarlitCrusherEntity skips the base push, so the two never push each
		// other.
		if (!(entityIn instanceof StarlitCrusherEntity))
			super.m_7324_(entityIn);
	}

	@Override
	@OnlyIn(Dist.CLIENT)
	public void m_7822_(byte id)
	{
		// Receives the bytes sent through m_7605_. Cases 4 and 5 mirror the counter values set on
		// the server; unknown bytes go to super.
		switch (id)
		{
		case 4:
			this.counter = 15;
			break;
		case 5:
			this.counter = 17;
			break;
		case 6:
			this.spawnCounter = 30;
			break;
		default:
			super.m_7822_(id);
			break;
		}
	}

	@Override
	public boolean m_7307_(Entity entityIn)
	{
		if (entityIn instanceof EntRootEntity)
		{
			// A root is judged by its caster, through a recursive call.
			return this.m_7307_(((EntRootEntity) entityIn).getCaster());
		}

		if (entityIn.m_6095_().m_20609_(SkiesEntityTags.NATURE_ALLIES))
		{
			return this.m_5647_() == null && entityIn.m_5647_() == null;
		}

		// In every other case the base result is used, and the mob never counts as its own ally.
		return super.m_7307_(entityIn) && entityIn != null && entityIn != this;
	}

	@Override
	public boolean m_5545_(LevelAccessor worldIn, MobSpawnType spawnReasonIn)
	{
		// Also requires a view of the sky at its position and a turquoise cherry grass block
		// directly below.
		return super.m_5545_(worldIn, spawnReasonIn) && worldIn.m_45527_(this.m_142538_()) && worldIn.m_8055_(this.m_142538_().m_7495_()).m_60734_() == SkiesBlocks.turquoise_cherry_grass_block;
	}

	@Override
	public void m_6504_(LivingEntity target, float distanceFactor)
	{
		// Targets 8 or more away get no shot, even when the goal has chosen to fire.
		if (this.m_20270_(target) >= 8)
			return;

		SeedBombEntity seedBomb = new SeedBombEntity(this.f_19853_, this);
		double d0 = target.m_20185_() - this.m_20185_();
		// Aims one third of the target's height above its feet, measured from the bomb's starting
		// height.
		double d1 = target.m_142469_().f_82289_ + (double) (target.m_20206_() / 3.0F) - seedBomb.m_20186_();
		double d2 = target.m_20189_() - this.m_20189_();
		// Horizontal distance times 1.5 is added to the vertical aim to lob the shot. For example,
		// dx 3 and dz 4 give 5 × 1.5 = 7.5 extra upward aim.
		float f = Mth.m_14116_((float) (d0 * d0 + d2 * d2)) * 1.5F;
		seedBomb.m_6686_(d0, d1 + (double) f, d2, 0.5F, 0.0F);
		// Pitch is jittered into the range 0.8–1.2.
		this.m_5496_(SkiesSounds.ENTITY_SPEWTER_SPIT, 1.0F, 1.0F + (this.f_19796_.nextFloat() - this.f_19796_.nextFloat()) * 0.2F);
		this.f_19853_.m_7967_(seedBomb);

		// The bomb is already fired, but the spit animation is skipped while f_20916_ is positive,
		// so the hurt counter is not overwritten.
		if (this.f_20916_ > 0)
			return;
		this.counter = 15;
		this.f_19853_.m_7605_(this, (byte) 4);
	}
}
