/*
 * Shows a fixed-size glimmer that stays at full brightness and counts down to removal. The
 * constructor passes zeros for the superclass dx, dy and dz, jitters the position by under 0.05 on
 * each axis, sets size 0.12, applies m_108339_ once and sets a 30 to 54 tick countdown in
 * f_107225_. m_5989_ only records the previous position and decrements that countdown, and the
 * Factory drops the speed arguments it is given.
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

public class StarGlimmerParticle extends TextureSheetParticle
{
	private StarGlimmerParticle(ClientLevel worldIn, double x, double y, double z, SpriteSet spriteSet)
	{
		super(worldIn, x, y, z, 0.0D, 0.0D, 0.0D);
		this.f_107212_ += ((this.f_107223_.nextFloat() - this.f_107223_.nextFloat()) * 0.05D);
		this.f_107213_ += ((this.f_107223_.nextFloat() - this.f_107223_.nextFloat()) * 0.05D);
		this.f_107214_ += ((this.f_107223_.nextFloat() - this.f_107223_.nextFloat()) * 0.05D);
		// The divisor lies in [0.2, 0.5), giving 16 to 40, so the countdown is 30 to 54; a random
		// 0 gives 8 / 0.2 + 14 = 54.
		this.f_107225_ = (int) (8.0D / (Math.random() * 0.3D + 0.2D)) + 14;
		this.f_107663_ = 0.12F;
		this.m_108339_(spriteSet);
	}

	@Override
	public void m_6257_(double x, double y, double z)
	{
		this.m_107259_(this.m_107277_().m_82386_(x, y, z));
		this.m_107275_();
	}

	// always rendered at full brightness
	@Override
	protected int m_6355_(float partialTick)
	{
		return 15728880;
	}

	@Override
	public void m_5989_()
	{
		this.f_107209_ = this.f_107212_;
		this.f_107210_ = this.f_107213_;
		this.f_107211_ = this.f_107214_;
		// f_107225_ is counted down instead of f_107224_ up; the test reads the value before
		// decrementing, so a start of 30 calls m_107274_ on the 31st tick.
		if (this.f_107225_-- <= 0)
			this.m_107274_();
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
		public StarGlimmerParticle m_6966_(SimpleParticleType typeIn, ClientLevel worldIn, double x, double y, double z, double xSpeed, double ySpeed, double zSpeed)
		{
			// xSpeed, ySpeed and zSpeed are not passed on, so every particle built here starts
			// from the constructor's zeros.
			StarGlimmerParticle blueStarParticle = new StarGlimmerParticle(worldIn, x, y, z, this.spriteSet);
			return blueStarParticle;
		}
	}
}
