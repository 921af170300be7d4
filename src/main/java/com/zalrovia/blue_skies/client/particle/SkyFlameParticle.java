/*
 * Runs a flame particle whose motion slows, whose size falls toward half, and whose m_6355_ value
 * dims as it ages. The constructor blends the superclass motion with the requested one, jitters
 * the position and picks a 12 to 44 tick life. m_5902_ and m_6355_ both read the fraction
 * (f_107224_ + partial) / f_107225_, so size and the added low bits fall together.
 */
package com.zalrovia.blue_skies.client.particle;

import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.particle.Particle;
import net.minecraft.client.particle.ParticleProvider;
import net.minecraft.client.particle.ParticleRenderType;
import net.minecraft.client.particle.SpriteSet;
import net.minecraft.client.particle.TextureSheetParticle;
import net.minecraft.core.particles.SimpleParticleType;
import net.minecraft.util.Mth;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

public class SkyFlameParticle extends TextureSheetParticle
{

	/**
	 * Kept beyond construction because m_5989_ reapplies it on every live tick.
	 */
	private final SpriteSet spriteSet;

	private SkyFlameParticle(ClientLevel worldIn, double x, double y, double z, double dx, double dy, double dz, SpriteSet spriteSet)
	{
		super(worldIn, x, y, z, dx, dy, dz);
		this.spriteSet = spriteSet;
		this.f_107215_ = this.f_107215_ * 0.01F + dx;
		this.f_107216_ = this.f_107216_ * 0.01F + dy;
		this.f_107217_ = this.f_107217_ * 0.01F + dz;
		this.f_107212_ += ((this.f_107223_.nextFloat() - this.f_107223_.nextFloat()) * 0.05F);
		this.f_107213_ += ((this.f_107223_.nextFloat() - this.f_107223_.nextFloat()) * 0.05F);
		this.f_107214_ += ((this.f_107223_.nextFloat() - this.f_107223_.nextFloat()) * 0.05F);
		// The divisor lies in [0.2, 1.0), giving 8 to 40, so the life is 12 to 44; a random 0.5
		// yields (int)(8 / 0.6) + 4 = 17.
		this.f_107225_ = (int) (8.0D / (Math.random() * 0.8D + 0.2D)) + 4;
		this.m_108339_(spriteSet);
	}

	@Override
	public ParticleRenderType m_7556_()
	{
		return ParticleRenderType.f_107430_;
	}

	@Override
	public void m_6257_(double x, double y, double z)
	{
		// Overrides without calling super, so only these two calls run.
		this.m_107259_(this.m_107277_().m_82386_(x, y, z));
		this.m_107275_();
	}

	@Override
	public float m_5902_(float scaleFactor)
	{
		float f = (this.f_107224_ + scaleFactor) / this.f_107225_;
		// 1 - f*f/2 goes from 1 at birth to 0.5 at f = 1; halfway, f = 0.5 gives 0.875 of
		// f_107663_.
		return this.f_107663_ * (1.0F - f * f * 0.5F);
	}

	@Override
	public int m_6355_(float partialTick)
	{
		float f = (this.f_107225_ - (this.f_107224_ + partialTick)) / this.f_107225_;
		// The clamp keeps at least 0.65 of the boost, so even at the end 0.65 * 240 = 156 is
		// added.
		f = Mth.m_14036_(f, 0.65F, 1.0F);
		int i = super.m_6355_(partialTick);
		// Only the low 8 bits and bits 16 to 23 of the superclass value survive; every other bit
		// is dropped from the result.
		int j = i & 255;
		int k = i >> 16 & 255;
		j = j + (int) (f * 15.0F * 16.0F);

		// A superclass low byte of 48 plus the full 240 boost would be 288 and is cut to 240.
		if (j > 240)
		{
			j = 240;
		}

		return j | k << 16;
	}

	@Override
	public void m_5989_()
	{
		this.f_107209_ = this.f_107212_;
		this.f_107210_ = this.f_107213_;
		this.f_107211_ = this.f_107214_;
		if (this.f_107224_++ >= this.f_107225_)
			this.m_107274_();
		else
		{
			// Skipped on the removal tick, so neither motion nor damping runs then.
			this.m_108339_(this.spriteSet);
			this.m_6257_(this.f_107215_, this.f_107216_, this.f_107217_);
			this.f_107215_ *= 0.96F;
			this.f_107216_ *= 0.96F;
			this.f_107217_ *= 0.96F;

			// When f_107218_ is set, f_107215_ and f_107217_ lose a further 30% on top of the
			// 0.96.
			if (this.f_107218_)
			{
				this.f_107215_ *= 0.7F;
				this.f_107217_ *= 0.7F;
			}
		}
	}

	@OnlyIn(Dist.CLIENT)
	public static class Factory implements ParticleProvider<SimpleParticleType>
	{
		private final SpriteSet spriteSet;

		public Factory(SpriteSet spriteSet)
		{
			this.spriteSet = spriteSet;
		}

		@Override
		public Particle m_6966_(SimpleParticleType typeIn, ClientLevel worldIn, double x, double y, double z, double dx, double dy, double dz)
		{
			SkyFlameParticle skyFlameParticle = new SkyFlameParticle(worldIn, x, y, z, dx, dy, dz, this.spriteSet);
			return skyFlameParticle;
		}
	}
}
