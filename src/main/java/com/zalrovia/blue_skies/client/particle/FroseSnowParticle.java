/*
 * Drives a small snow-like particle whose size, not an age counter, decides when it ends. The
 * constructor scales f_107215_ and f_107217_ to a tenth, sets f_107216_ to 0.2, jitters the
 * position and picks a random size below 0.04. Each m_5989_ call moves by the three values, lowers
 * f_107216_ by 0.006 down to a floor of -0.05, grows or damps the other two by its sign, and
 * shrinks the size by 1% until it is under 0.009.
 */
package com.zalrovia.blue_skies.client.particle;

import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.particle.ParticleProvider;
import net.minecraft.client.particle.ParticleRenderType;
import net.minecraft.client.particle.SpriteSet;
import net.minecraft.client.particle.TextureSheetParticle;
import net.minecraft.core.particles.SimpleParticleType;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

public class FroseSnowParticle extends TextureSheetParticle
{

	protected FroseSnowParticle(ClientLevel world, double x, double y, double z, double dx, double dy, double dz, SpriteSet spriteSet)
	{
		super(world, x, y, z, dx, dy, dz);

		this.f_107215_ *= 0.1F;
		this.f_107216_ = 0.2D;
		this.f_107217_ *= 0.1F;
		// Each offset is the difference of two uniform floats times 0.05, so it lies in (-0.05,
		// 0.05) and clusters near 0.
		this.f_107212_ += (this.f_107223_.nextFloat() - this.f_107223_.nextFloat()) * 0.05D;
		this.f_107213_ += (this.f_107223_.nextFloat() - this.f_107223_.nextFloat()) * 0.05D;
		this.f_107214_ += (this.f_107223_.nextFloat() - this.f_107223_.nextFloat()) * 0.05D;
		// A start below 0.009 (nextFloat under 0.225) means m_107274_ runs on the first tick.
		this.f_107663_ = this.f_107223_.nextFloat() * 0.04F;

		this.m_108335_(spriteSet);
	}

	@Override
	public void m_5989_()
	{
		this.f_107209_ = this.f_107212_;
		this.f_107210_ = this.f_107213_;
		this.f_107211_ = this.f_107214_;

		// The life follows from the 0.99 shrink: a start of 0.03 needs about 120 ticks to fall
		// under 0.009, since 0.99^n = 0.3 gives n of about 119.8.
		if (this.f_107663_ < 0.009D)
			this.m_107274_();
		else
		{
			this.m_6257_(this.f_107215_, this.f_107216_, this.f_107217_);
			double velocityDampening = .93D;
			double velocityChange = 1.08D;
			// The first product tests f_107216_ before this tick's decrement and the second tests
			// it after, so on the crossing tick (0.002 falling to -0.004, the 34th step from 0.2)
			// one factor is 1.08 and the other 0.93.
			this.f_107215_ *= this.f_107216_ < 0.0D ? velocityDampening : velocityChange;
			this.f_107216_ = Math.max(this.f_107216_ - 0.006, -0.05D);
			this.f_107217_ *= this.f_107216_ < 0.0D ? velocityDampening : velocityChange;
			this.f_107663_ *= 0.99F;
		}
	}

	@Override
	public ParticleRenderType m_7556_()
	{
		return ParticleRenderType.f_107430_;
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
		public FroseSnowParticle m_6966_(SimpleParticleType type, ClientLevel world, double x, double y, double z, double xSpeed, double ySpeed, double zSpeed)
		{
			return new FroseSnowParticle(world, x, y, z, xSpeed, ySpeed, zSpeed, spriteSet);
		}
	}
}
