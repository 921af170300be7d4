/*
 * Spawns a textured particle that spins while it shrinks to nothing. The Factory passes its stored
 * SpriteSet and the spawn arguments to the constructor, which fixes a 20-tick life in f_107225_, a
 * random starting f_107231_ and a random rotationSpeed. Each m_5989_ call ages the particle and
 * lowers f_107231_ by the spin step, while m_5902_ turns the age into a size that falls linearly
 * to zero.
 */
package com.zalrovia.blue_skies.client.particle;

import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.particle.Particle;
import net.minecraft.client.particle.ParticleProvider;
import net.minecraft.client.particle.ParticleRenderType;
import net.minecraft.client.particle.SpriteSet;
import net.minecraft.client.particle.TextureSheetParticle;
import net.minecraft.core.particles.SimpleParticleType;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

public class FluctuantSphereParticle extends TextureSheetParticle
{
	private final float rotationSpeed;

	public FluctuantSphereParticle(ClientLevel worldIn, double x, double y, double z, double motionX, double motionY, double motionZ, SpriteSet spriteSet)
	{
		super(worldIn, x, y, z, motionX, motionY, motionZ);

		this.f_107215_ = motionX;
		this.f_107216_ = motionY;
		this.f_107217_ = motionZ;
		// Only x and z get a random offset in [0, 0.01); y is kept exactly.
		this.f_107212_ = x + (Math.random() / 100);
		this.f_107213_ = y;
		this.f_107214_ = z + (Math.random() / 100);
		this.f_107225_ = 20;
		this.f_107219_ = false;
		this.m_107271_(1.0F);
		this.m_108335_(spriteSet);

		this.f_107663_ = 1.0F;
		this.f_107231_ = (float) (Math.random() * Math.PI * 2);
		// rotationSpeed lies in [0, 0.1), so f_107231_ drops by at most about 0.314 (PI times 0.1)
		// per tick.
		this.rotationSpeed = (float) (Math.random() / 10);

	}

	@Override
	public float m_5902_(float scaleFactor)
	{
		// Falls linearly from f_107663_ to 0 over f_107225_ ticks: with f_107663_ 1 and f_107225_
		// 20, age 10 and scaleFactor 0 give 1 - 10/20 = 0.5, and max keeps it at 0 once the age
		// passes 20.
		return Math.max(0, f_107663_ - f_107663_ * (f_107224_ + scaleFactor) / f_107225_);
	}

	@Override
	public int m_6355_(float partialTick)
	{
		int i = 13;
		// 13 << 4 is 208 and 13 << 20 is 208 << 16, so both 16-bit halves hold 208 (13631696 in
		// all), whatever partialTick is.
		return i << 20 | i << 4;
	}

	@Override
	public void m_5989_()
	{
		this.f_107209_ = this.f_107212_;
		this.f_107210_ = this.f_107213_;
		this.f_107211_ = this.f_107214_;
		// The post-increment compares the age from before this tick, so with f_107225_ at 20,
		// m_107274_ is called on the 21st call.
		if (this.f_107224_++ >= this.f_107225_)
		{
			this.m_107274_();
		}
		// f_107204_ keeps the angle from before this tick's change, so the two fields always
		// differ by exactly one spin step.
		this.f_107204_ = this.f_107231_;
		this.f_107231_ -= (float) (Math.PI * this.rotationSpeed);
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
		public Particle m_6966_(SimpleParticleType typeIn, ClientLevel worldIn, double x, double y, double z, double dx, double dy, double dz)
		{
			FluctuantSphereParticle pulsingParticle = new FluctuantSphereParticle(worldIn, x, y, z, dx, dy, dz, this.spriteSet);
			return pulsingParticle;
		}
	}
}
