/*
 * Runs a rising poison puff in two variants chosen by PoisonData.isSmall(). Large puffs live 11 to
 * 39 ticks, reach full size almost at once, and on the tick they expire spawn four small puffs
 * through f_107208_.m_7106_. Small puffs live half as long, use the second sprite and shrink with
 * age. Both share the same drift: f_107216_ gains 0.004 a tick, all three values are damped by
 * 0.96, and f_107215_ and f_107217_ get extra factors when f_107213_ did not change or f_107218_
 * is set.
 */
package com.zalrovia.blue_skies.client.particle;

import com.zalrovia.blue_skies.client.particle.data.PoisonData;
import com.zalrovia.blue_skies.util.LogicUtil;

import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.particle.Particle;
import net.minecraft.client.particle.ParticleProvider;
import net.minecraft.client.particle.ParticleRenderType;
import net.minecraft.client.particle.SpriteSet;
import net.minecraft.client.particle.TextureSheetParticle;
import net.minecraft.util.Mth;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

public class PoisonParticle extends TextureSheetParticle
{
	private final PoisonData data;

	private PoisonParticle(ClientLevel level, double x, double y, double z, double dx, double dy, double dz, SpriteSet spriteSet, PoisonData data)
	{
		super(level, x, y, z, dx, dy, dz);
		this.data = data;
		// Keeps 1% of what the superclass constructor left in each field and adds the requested
		// dx, dy or dz on top.
		this.f_107215_ = this.f_107215_ * 0.01F + dx;
		this.f_107216_ = this.f_107216_ * 0.01F + dy;
		this.f_107217_ = this.f_107217_ * 0.01F + dz;
		this.f_107212_ += ((this.f_107223_.nextFloat() - this.f_107223_.nextFloat()) * 0.05F);
		this.f_107213_ += ((this.f_107223_.nextFloat() - this.f_107223_.nextFloat()) * 0.05F);
		this.f_107214_ += ((this.f_107223_.nextFloat() - this.f_107223_.nextFloat()) * 0.05F);
		// The divisor lies in [0.2, 1.0), so 7 divided by it gives 7 up to 35 and the life 11 to
		// 39; a random 0.5 gives (int)(7 / 0.6) + 4 = 15.
		this.f_107225_ = (int) (7.0D / (Math.random() * 0.8D + 0.2D)) + 4;

		if (data.isSmall())
		{
			// Integer halving: 11 becomes 5 and 39 becomes 19.
			this.f_107225_ = this.f_107225_ / 2;
		}

		this.m_108337_(data.isSmall() ? spriteSet.m_5819_(1, 1) : spriteSet.m_5819_(0, 1));
	}

	@Override
	public ParticleRenderType m_7556_()
	{
		return ParticleRenderType.f_107430_;
	}

	@Override
	public float m_5902_(float scaleFactor)
	{
		// Large: the factor reaches 1 once (age + scaleFactor) reaches f_107225_/32, so 0.3 into a
		// 20-tick life already gives 0.3/20*32 = 0.48. Small: 3/(age+1) capped at 0.8 stays 0.8 up
		// to age 2, then gives 0.75 at 3 and 0.5 at 5, and scaleFactor is ignored.
		if (!data.isSmall())
			return f_107663_ * Mth.m_14036_((f_107224_ + scaleFactor) / f_107225_ * 32F, 0F, 1F);
		else
			return f_107663_ * Mth.m_14036_((1F / (f_107224_ + 1)) * 3F, 0F, 0.8F);
	}

	@Override
	public void m_5989_()
	{
		this.f_107209_ = this.f_107212_;
		this.f_107210_ = this.f_107213_;
		this.f_107211_ = this.f_107214_;

		if (this.f_107224_++ >= this.f_107225_)
			this.m_107274_();

		// bursts into small poison particles once its lifetime has run out
		if ((this.f_107224_ > this.f_107225_) && !data.isSmall())
		{
			// The age passes f_107225_ exactly on the tick the removal above fired, so the burst
			// comes on that same tick; its PoisonData(true) children are small and fail the
			// !isSmall test, so bursts never chain.
			float range = 0.05F;
			for (int i = 0; i < 4; i++)
				this.f_107208_.m_7106_(new PoisonData(true), this.f_107212_, this.f_107213_, this.f_107214_, LogicUtil.plusOrMinus(range, this.f_107223_), LogicUtil.plusOrMinus(range, this.f_107223_), LogicUtil.plusOrMinus(range, this.f_107223_));
		}
		else
		{
			// Added before the move, so f_107216_ climbs by 0.004 each tick ahead of the 0.96
			// damping.
			this.f_107216_ += 0.004D;
			this.m_6257_(this.f_107215_, this.f_107216_, this.f_107217_);

			// f_107210_ took the pre-move f_107213_ at the top of the tick, so equality means the
			// move left it unchanged, and f_107215_ and f_107217_ are boosted by 1.1 before the
			// shared damping.
			if (this.f_107213_ == this.f_107210_)
			{
				this.f_107215_ *= 1.1D;
				this.f_107217_ *= 1.1D;
			}

			this.f_107215_ *= 0.96F;
			this.f_107216_ *= 0.96F;
			this.f_107217_ *= 0.96F;

			if (this.f_107218_)
			{
				this.f_107215_ *= 0.7F;
				this.f_107217_ *= 0.7F;
			}
		}
	}

	@OnlyIn(Dist.CLIENT)
	public static class Factory implements ParticleProvider<PoisonData>
	{
		private final SpriteSet spriteSet;

		public Factory(SpriteSet animatedSprite)
		{
			this.spriteSet = animatedSprite;
		}

		/**
		 * The PoisonData passed in picks the variant; the factory itself only supplies the shared
		 * SpriteSet.
		 */
		@Override
		public Particle m_6966_(PoisonData data, ClientLevel level, double x, double y, double z, double dx, double dy, double dz)
		{
			PoisonParticle poisonParticle = new PoisonParticle(level, x, y, z, dx, dy, dz, this.spriteSet, data);
			return poisonParticle;
		}
	}
}
