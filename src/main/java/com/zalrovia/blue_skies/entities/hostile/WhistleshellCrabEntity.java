/*
 * Defines a crab monster with two synced variants, a melee goal with wider reach, and sidestep and
 * claw-swing animations on the client. m_8119_ and setAttackAnim send entity events 4 to 7, and
 * m_7822_ turns them into the playSidewaysAnim and playAttackAnim flags. Each client tick moves
 * the matching counter one step toward 6 or 0, and the two scale getters interpolate it and divide
 * by 6 for rendering. Each attack starts a 10-tick timer whose end stops the swing. The crab also
 * lunges every 40 ticks at a target within 10 blocks.
 */
package com.zalrovia.blue_skies.entities.hostile;

import com.zalrovia.blue_skies.entities.util.base.SkiesMonsterEntity;

import javax.annotation.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.util.Mth;
import net.minecraft.world.DifficultyInstance;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityDimensions;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.entity.MobType;
import net.minecraft.world.entity.PathfinderMob;
import net.minecraft.world.entity.Pose;
import net.minecraft.world.entity.SpawnGroupData;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.goal.MeleeAttackGoal;
import net.minecraft.world.entity.ai.goal.RandomStrollGoal;
import net.minecraft.world.entity.ai.goal.target.HurtByTargetGoal;
import net.minecraft.world.entity.ai.goal.target.NearestAttackableTargetGoal;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.ServerLevelAccessor;
import net.minecraft.world.level.levelgen.Heightmap;
import net.minecraft.world.level.pathfinder.BlockPathTypes;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

public class WhistleshellCrabEntity extends SkiesMonsterEntity
{
	/**
	 * Variant byte, 0 or 1 as chosen at spawn, synced to clients and saved under "CrabType".
	 */
	public static final EntityDataAccessor<Byte> TYPE = SynchedEntityData.m_135353_(WhistleshellCrabEntity.class, EntityDataSerializers.f_135027_);
	/**
	 * Each prev value holds last tick's counter so the scale getters can interpolate between
	 * ticks; every counter stays between 0 and 6.
	 */
	private float prevSidwaysAnim, sidewaysAnim, swingAnim, prevSwingAnim;
	private boolean playSidewaysAnim, playAttackAnim;
	/**
	 * Counts down on the server; while it is above zero the attack animation stays on.
	 */
	private int attackTimer;

	public WhistleshellCrabEntity(EntityType<? extends WhistleshellCrabEntity> type, Level worldIn)
	{
		super(type, worldIn);
		// Sets the WATER path type value to 0.0 so paths through water are allowed.
		this.m_21441_(BlockPathTypes.WATER, 0.0F);
		this.f_19793_ = 1.0F;
	}

	public static AttributeSupplier.Builder registerAttributes()
	{
		return Monster.m_33035_().m_22268_(Attributes.f_22276_, 26.0D).m_22268_(Attributes.f_22279_, 0.3D).m_22268_(Attributes.f_22284_, 2.0D);
	}

	@Override
	protected void m_8097_()
	{
		super.m_8097_();
		this.m_20088_().m_135372_(TYPE, (byte) 0);
	}

	@Override
	protected void m_8099_()
	{
		this.f_21345_.m_25352_(1, new HurtByTargetGoal(this));
		this.f_21345_.m_25352_(3, new WhistleshellCrabEntity.CrabMeleeAttackGoal(this, 1.2F, true));
		this.f_21345_.m_25352_(5, new RandomStrollGoal(this, 1.0D));
		this.f_21346_.m_25352_(2, new NearestAttackableTargetGoal<>(this, Player.class, true));
	}

	@Override
	public SpawnGroupData m_6518_(ServerLevelAccessor worldIn, DifficultyInstance difficultyIn, MobSpawnType reason, @Nullable SpawnGroupData spawnDataIn, @Nullable CompoundTag dataTag)
	{
		spawnDataIn = super.m_6518_(worldIn, difficultyIn, reason, spawnDataIn, dataTag);

		// Picks variant 0 or 1 with equal odds; nextInt(2) never returns 2.
		this.setCrabType((byte) worldIn.m_5822_().nextInt(2));
		
		int height = worldIn.m_6924_(Heightmap.Types.OCEAN_FLOOR, (int) this.m_20185_(), (int) this.m_20189_());

		BlockPos newPos = new BlockPos(this.m_20185_(), height, this.m_20189_());
		// Only natural spawns where m_46801_ holds for the block below but not for the crab's own
		// block are moved onto the ocean-floor height at the same x and z.
		if (reason == MobSpawnType.NATURAL && worldIn.m_46801_(this.m_142538_().m_7495_()) && !worldIn.m_46801_(this.m_142538_()))
		{
			// If m_45772_ fails for the current bounding box, the crab is placed 5 higher; an
			// ocean floor at 40 gives y 40 or 45.
			this.m_6021_(newPos.m_123341_(), worldIn.m_45772_(this.m_142469_()) ? (double) newPos.m_123342_() : newPos.m_123342_() + 5, newPos.m_123343_());
		}

		return spawnDataIn;
	}

	@Override
	public void m_8119_()
	{
		super.m_8119_();

		if (this.f_19853_.f_46443_)
		{
			this.prevSidwaysAnim = this.sidewaysAnim;
			this.prevSwingAnim = this.swingAnim;

			if (this.playSidewaysAnim)
			{
				// One step per tick, so a full sidestep from 0 to 6 takes six ticks.
				this.sidewaysAnim = Mth.m_14036_(this.sidewaysAnim + 1.0F, 0.0F, 6.0F);
			}
			else
			{
				this.sidewaysAnim = Mth.m_14036_(this.sidewaysAnim - 1.0F, 0.0F, 6.0F);
			}

			if (this.playAttackAnim)
			{
				this.swingAnim = Mth.m_14036_(this.swingAnim + 1.0F, 0.0F, 6.0F);
			}
			else
			{
				this.swingAnim = Mth.m_14036_(this.swingAnim - 1.0F, 0.0F, 6.0F);
			}
		}
		
		if (!this.f_19853_.f_46443_)
		{
			if (this.attackTimer > 0)
			{
				this.attackTimer--;
			}

			// At zero the server sends event 7 and clears the flag; this repeats on every tick
			// while the timer stays at zero.
			if (this.attackTimer == 0)
			{
				this.setAttackAnim(false);
			}
		}

		boolean walking = this.getMoveForward() > 0.0F;

		// Sidestepping plays while the crab walks with no target or with a target farther than 3
		// plus its width; otherwise event 5 stops it.
		if ((walking && this.m_5448_() == null) || (walking && this.m_5448_() != null && this.m_20270_(this.m_5448_()) > 3.0F + this.m_5448_().m_20205_()))
		{
			this.f_19853_.m_7605_(this, (byte) 4);
		}
		else
		{
			this.f_19853_.m_7605_(this, (byte) 5);
		}

		// The lunge needs m_20072_ and m_20096_ to be true, a target within 10 blocks, and a tick
		// count divisible by 40.
		if (this.m_20072_() && this.f_19797_ % 40 == 0 && this.m_5448_() != null && this.m_20270_(this.m_5448_()) <= 10.0F && this.m_20096_())
		{
			Vec3 vector3d = this.m_20184_();
			Vec3 vector3d1 = new Vec3(this.m_5448_().m_20185_() - this.m_20185_(), this.m_5448_().m_20186_() - this.m_20186_(), this.m_5448_().m_20189_() - this.m_20189_());

			// Normalizing a near-zero offset would divide by about zero, so a tiny offset is used
			// as it is.
			if (vector3d1.m_82556_() > 1.0E-7D)
			{
				// New motion is 0.4 along the direction to the target plus a fifth of the current
				// motion; a target due east with no current motion gives (0.4, 0.1, 0) after the
				// lift below.
				vector3d1 = vector3d1.m_82541_().m_82490_(0.4D).m_82549_(vector3d.m_82490_(0.2D));
			}

			this.m_20334_(vector3d1.f_82479_, vector3d1.f_82480_ + 0.1D, vector3d1.f_82481_);
		}
	}

	public void setCrabType(byte type)
	{
		this.f_19804_.m_135381_(TYPE, type);
	}

	public byte getCrabType()
	{
		return this.f_19804_.m_135370_(TYPE);
	}

	@Override
	public void m_7380_(CompoundTag compound)
	{
		super.m_7380_(compound);
		// Stored as a byte so the load method reads it back with the matching byte getter.
		compound.m_128344_("CrabType", this.getCrabType());
	}

	@Override
	public void m_20258_(CompoundTag compound)
	{
		super.m_20258_(compound);
		this.setCrabType(compound.m_128445_("CrabType"));
	}

	@Override
	public boolean m_7327_(Entity entityIn)
	{
		if (!this.f_19853_.f_46443_)
		{
			// Starts the swing before the inherited attack runs, whether or not that attack hits.
			this.setAttackAnim(true);
		}

		return super.m_7327_(entityIn);
	}

	@Override
	protected float m_6108_()
	{
		return 0.95F;
	}

	@Override
	public boolean m_6040_()
	{
		return true;
	}

	@Override
	public MobType m_6336_()
	{
		return MobType.f_21644_;
	}

	@Override
	public boolean m_6063_()
	{
		return false;
	}

	@Override
	protected float m_6121_()
	{
		return 1.0F;
	}

	@Override
	public boolean m_6469_(DamageSource source, float amount)
	{
		return super.m_6469_(source, amount);
	}

	@Override
	protected float m_6431_(Pose pose, EntityDimensions size)
	{
		return 0.7F;
	}

	@Override
	public int m_5792_()
	{
		return 1;
	}

	@OnlyIn(Dist.CLIENT)
	public float getSidewaysAnimationScale(float pctIn)
	{
		// Interpolates between the last two counter values and divides by 6; prev 3, current 4 and
		// pctIn 0.5 give 3.5 / 6, about 0.58.
		return Mth.m_14179_(pctIn, this.prevSidwaysAnim, this.sidewaysAnim) / 6.0F;
	}

	@OnlyIn(Dist.CLIENT)
	public float getAttackAnimationScale(float pctIn)
	{
		return Mth.m_14179_(pctIn, this.prevSwingAnim, this.swingAnim) / 6.0F;
	}

	protected void setAttackAnim(boolean attacking)
	{
		if (attacking)
		{
			this.f_19853_.m_7605_(this, (byte) 6);
			// A 10-tick timer, so the swing lasts at least 10 ticks before the server sends event
			// 7.
			this.attackTimer = 10;
			this.playAttackAnim = true;
		}
		else
		{
			this.f_19853_.m_7605_(this, (byte) 7);
			this.playAttackAnim = false;
		}
	}

	@Override
	@OnlyIn(Dist.CLIENT)
	public void m_7822_(byte id)
	{
		// Events 4 to 7 are the ones this crab sends itself; any other id goes to the inherited
		// handler.
		switch (id)
		{
			case 4:
			{
				this.playSidewaysAnim = true;
				break;
			}

			case 5:
			{
				this.playSidewaysAnim = false;
				break;
			}

			case 6:
			{
				this.playAttackAnim = true;
				break;
			}

			case 7:
			{
				this.playAttackAnim = false;
				break;
			}

			default:
			{
				super.m_7822_(id);
				break;
			}
		}
	}

	/**
	 * Melee goal whose only change is reach: 6 plus the target's width, so 6.6 for a target 0.6
	 * wide.
	 */
	class CrabMeleeAttackGoal extends MeleeAttackGoal
	{
		public CrabMeleeAttackGoal(PathfinderMob creature, double speedIn, boolean useLongMemory)
		{
			super(creature, speedIn, useLongMemory);
		}

		@Override
		public void m_8041_()
		{
			super.m_8041_();
		}

		@Override
		protected double m_6639_(LivingEntity attackTarget)
		{
			return (double) (6.0F + attackTarget.m_20205_());
		}
	}
}
