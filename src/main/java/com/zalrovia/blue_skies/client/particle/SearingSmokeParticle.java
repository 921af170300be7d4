package com.zalrovia.blue_skies.client.particle;

import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.particle.ParticleProvider;
import net.minecraft.client.particle.ParticleRenderType;
import net.minecraft.client.particle.SpriteSet;
import net.minecraft.client.particle.TextureSheetParticle;
import net.minecraft.core.particles.SimpleParticleType;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

/**
 * Biome ambience: a puff of smoke that drifts up out of the ground, plays through its sprites and
 * fades out.
 */
public class SearingSmokeParticle extends TextureSheetParticle
{
	private final SpriteSet spriteSet;

	protected SearingSmokeParticle(ClientLevel world, double x, double y, double z, SpriteSet spriteSet)
	{
		// Ambient particles are spawned without speed, so the drift is set here.
		super(world, x, y, z, 0.0D, 0.0D, 0.0D);
		this.spriteSet = spriteSet;
		// Sideways drift is at most 0.005 per tick each way. The rise below is 0.01 to 0.03.
		this.f_107215_ = (this.f_107223_.nextFloat() - 0.5F) * 0.01D;
		this.f_107216_ = 0.01D + this.f_107223_.nextFloat() * 0.02D;
		this.f_107217_ = (this.f_107223_.nextFloat() - 0.5F) * 0.01D;
		// 60 to 99 ticks.
		this.f_107225_ = 60 + this.f_107223_.nextInt(40);
		// Starts between 0.3 and 0.5 and grows 0.5% a tick, so after 99 ticks it is about 1.64
		// times as large.
		this.f_107663_ = 0.3F + this.f_107223_.nextFloat() * 0.2F;
		// Starts at 0, the value the fade-in curve has at age 0.
		this.m_107271_(0.0F);
		this.m_108339_(spriteSet);
	}

	@Override
	public void m_5989_()
	{
		// Copied before m_6257_ moves the particle, so these hold last tick's values.
		this.f_107209_ = this.f_107212_;
		this.f_107210_ = this.f_107213_;
		this.f_107211_ = this.f_107214_;

		// The age is compared before it is raised, and the early return keeps a removed particle
		// from moving.
		if (this.f_107224_++ >= this.f_107225_)
		{
			this.m_107274_();
			return;
		}

		// Fades in over the first tenth of its life and out over the rest, peaking at 0.6.
		float progress = (float) this.f_107224_ / (float) this.f_107225_;
		// At progress 0.1 both branches give 0.6, so there is no jump. At 0.55 the fade gives 0.3.
		this.m_107271_(progress < 0.1F ? progress * 6.0F : (1.0F - progress) / 0.9F * 0.6F);
		this.m_108339_(this.spriteSet);

		this.m_6257_(this.f_107215_, this.f_107216_, this.f_107217_);
		// Grows as it rises, like a spreading plume.
		this.f_107663_ *= 1.005F;
	}

	@Override
	public ParticleRenderType m_7556_()
	{
		return ParticleRenderType.f_107431_;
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
		public SearingSmokeParticle m_6966_(SimpleParticleType type, ClientLevel world, double x, double y, double z, double xSpeed, double ySpeed, double zSpeed)
		{
			// The speeds are ignored: ambient spawns always pass zero.
			return new SearingSmokeParticle(world, x, y, z, this.spriteSet);
		}
	}
}
