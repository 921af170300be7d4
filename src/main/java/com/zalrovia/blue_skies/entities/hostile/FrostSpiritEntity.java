/*
 * Defines a small flying ambient creature that wanders by repeatedly picking a random nearby point
 * and steering toward it. m_8024_ owns the target point: it drops or replaces spawnPosition,
 * nudges velocity toward it and turns the body to face its motion. m_8119_ damps vertical velocity
 * after the superclass runs, emits white particles on the client side and advances the wing
 * animation fields through updateWingRotation. Pushing, falls and block landing effects are
 * disabled by empty or false overrides.
 */
package com.zalrovia.blue_skies.entities.hostile;

import com.zalrovia.blue_skies.client.particle.StarFlareParticle;
import com.zalrovia.blue_skies.registries.SkiesSounds;
import com.zalrovia.blue_skies.util.LogicUtil;

import net.minecraft.core.BlockPos;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.util.Mth;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.Pose;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ambient.AmbientCreature;
import net.minecraft.world.item.DyeColor;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

public class FrostSpiritEntity extends AmbientCreature
{
	/**
	 * The current steering target, not where the entity spawned; m_8024_ recreates it whenever it
	 * is null or discarded.
	 */
	private BlockPos spawnPosition;

	public float wingRotation;
	public float destPos;
	public float prevDestPos;
	public float prevWingRotation;

	protected int ticksUntilFlap;

	public FrostSpiritEntity(EntityType<? extends FrostSpiritEntity> type, Level world)
	{
		super(type, world);
	}

	public static AttributeSupplier.Builder registerAttributes()
	{
		return Mob.m_21552_().m_22268_(Attributes.f_22276_, 3.0D);
	}

	@Override
	protected float m_6121_()
	{
		return 1.0F;
	}

	@Override
	protected SoundEvent m_7975_(DamageSource damageSourceIn)
	{
		return SkiesSounds.ENTITY_FROST_SPIRIT_HURT;
	}

	@Override
	protected SoundEvent m_5592_()
	{
		return SkiesSounds.ENTITY_FROST_SPIRIT_DEATH;
	}

	@Override
	public boolean m_6094_()
	{
		return false;
	}

	@Override
	protected void m_7324_(Entity entityIn)
	{
	}

	@Override
	protected void m_6138_()
	{
	}

	protected Entity.MovementEmission m_142319_()
	{
		return Entity.MovementEmission.EVENTS;
	}

	@Override
	public boolean m_142535_(float fallDistance, float damageMultiplier, DamageSource source)
	{
		return false;
	}

	@Override
	protected void m_7840_(double y, boolean onGroundIn, BlockState state, BlockPos pos)
	{
	}

	@Override
	public boolean m_6090_()
	{
		return true;
	}

	@Override
	public float m_20236_(Pose poseIn)
	{
		return this.m_20206_() / 2.0F;
	}

	@Override
	protected void m_8024_()
	{
		super.m_8024_();

		// A target is discarded when m_46859_ reports false for its block or its y is below 1.
		if (this.spawnPosition != null && (!this.f_19853_.m_46859_(this.spawnPosition) || this.spawnPosition.m_123342_() < 1))
		{
			this.spawnPosition = null;
		}

		// A new target is chosen if none exists, on a 1 in 30 chance, or once the entity is within
		// 2.0 of it. X and z offsets are nextInt(7) - nextInt(7), so -6 to 6; y offset is
		// nextInt(6) - 2, so -2 to 3. E.g. x 10.7 truncates to 10, with draws 5 and 1 giving 14.
		if (this.spawnPosition == null || this.f_19796_.nextInt(30) == 0 || this.spawnPosition.m_123306_(this.m_20182_(), 2.0D))
		{
			this.spawnPosition = new BlockPos((int) this.m_20185_() + this.f_19796_.nextInt(7) - this.f_19796_.nextInt(7), (int) this.m_20186_() + this.f_19796_.nextInt(6) - 2,
					(int) this.m_20189_() + this.f_19796_.nextInt(7) - this.f_19796_.nextInt(7));
		}

		// Distances to the target block's horizontal centre (+0.5) and just above its floor
		// (+0.1); only their signs are used.
		double d0 = (double) this.spawnPosition.m_123341_() + 0.5D - this.m_20185_();
		double d1 = (double) this.spawnPosition.m_123342_() + 0.1D - this.m_20186_();
		double d2 = (double) this.spawnPosition.m_123343_() + 0.5D - this.m_20189_();

		Vec3 motion = this.m_20184_();
		// Each axis moves 10% of the way toward a speed of 0.5 horizontally or 0.7 vertically in
		// the target's direction. E.g. x motion 0.2 toward a target ahead becomes 0.2 + (0.5 -
		// 0.2) * 0.1 = 0.23; a zero distance pulls that axis toward 0.
		Vec3 newMotion = motion.m_82520_((Math.signum(d0) * 0.5D - motion.f_82479_) * (double) 0.1F, (Math.signum(d1) * (double) 0.7F - motion.f_82480_) * (double) 0.1F, (Math.signum(d2) * 0.5D - motion.f_82481_) * (double) 0.1F);

		this.m_20256_(newMotion);
		// Converts the new motion's heading to degrees, offset by 90, then takes the normalised
		// difference from the current angle so the turn goes the short way.
		float f = (float) (Mth.m_14136_(newMotion.f_82481_, newMotion.f_82479_) * (double) (180F / (float) Math.PI)) - 90.0F;
		float f1 = Mth.m_14177_(f - this.m_146908_());
		this.f_20902_ = 1.0F;
		this.m_146922_(this.m_146908_() + f1);
	}

	public void updateWingRotation()
	{

		if (!this.f_19861_)
		{
			if (ticksUntilFlap == 0)
			{
				ticksUntilFlap = 25;
			} else
			{
				ticksUntilFlap -= 1;
			}
		}

		prevWingRotation = wingRotation;
		prevDestPos = destPos;
		// destPos rises by 0.2 per call and is clamped, so from 0 it reaches 1.0 after five calls
		// and stays there; wingRotation grows without bound.
		destPos = (float) (destPos + (0.1d * 2d));
		destPos = minMax(0.01F, 1.0F, destPos);
		wingRotation += 1.233F;
	}

	/**
	 * Clamps value into [min, max]; if min exceeds max, max is returned.
	 */
	public static float minMax(float min, float max, float value)
	{
		return Math.min(max, Math.max(min, value));
	}

	@Override
	public void m_8119_()
	{
		super.m_8119_();
		// Only vertical velocity is scaled, by 0.6, after the superclass update.
		this.m_20256_(this.m_20184_().m_82542_(1.0D, 0.6D, 1.0D));

		// spawnParticles is client-only, so it is reached only inside this branch, and then on
		// half the calls.
		if (this.f_19853_.f_46443_)
		{
			if (this.f_19796_.nextFloat() < 0.5F)
				spawnParticles();
		}

		updateWingRotation();
	}

	@OnlyIn(value = Dist.CLIENT)
	private void spawnParticles()
	{
		// Position offset 0.2 and velocity 0.025 are passed to LogicUtil.plusOrMinus to randomise
		// each axis independently.
		double offset = 0.20D;
		double x = LogicUtil.plusOrMinus(this.m_20185_(), offset, this.f_19796_);
		double y = LogicUtil.plusOrMinus(this.m_20186_(), offset, this.f_19796_);
		double z = LogicUtil.plusOrMinus(this.m_20189_(), offset, this.f_19796_);
		double motion = 0.025D;
		double dx = LogicUtil.plusOrMinus(motion, this.f_19796_);
		double dy = LogicUtil.plusOrMinus(motion, this.f_19796_);
		double dz = LogicUtil.plusOrMinus(motion, this.f_19796_);
		this.f_19853_.m_7106_(StarFlareParticle.dyeToRGB(DyeColor.WHITE), x, y, z, dx, dy, dz);
	}

	@Override
	public boolean m_6469_(DamageSource source, float amount)
	{
		// All damage is refused while f_19797_ is below 7.
		if (this.f_19797_ < 7)
			return false;
		return super.m_6469_(source, amount);
	}
}
