/*
 * Spawns a spinning particle that drifts by one fixed offset triple each tick until a random
 * lifetime ends. The constructor sets that triple, jitters the start point and picks the lifetime,
 * start angle and spin. m_5989_ then moves the particle through the m_6257_ override and turns
 * f_107231_ until f_107224_ reaches f_107225_.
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

public class BriskPetalParticle extends TextureSheetParticle
{
	private final SpriteSet spriteSet;
	private final float rotationSpeed;

	private BriskPetalParticle(ClientLevel world, double x, double y, double z, double dx, double dy, double dz, SpriteSet spriteSet)
	{
		super(world, x, y, z, dx, dy, dz);
		this.spriteSet = spriteSet;
		// This overwrites what the superclass took from dx, dy and dz, so every petal drifts by
		// 0.03, 0.01 and 0.03 whatever its spawn speed.
		this.f_107215_ = 0.03F;
		this.f_107216_ = 0.01F;
		this.f_107217_ = 0.03F;

		this.f_107212_ += (this.f_107223_.nextFloat() - this.f_107223_.nextFloat()) * 0.05;
		this.f_107213_ += (this.f_107223_.nextFloat() - this.f_107223_.nextFloat()) * 0.05;
		this.f_107214_ += (this.f_107223_.nextFloat() - this.f_107223_.nextFloat()) * 0.05;
		// The divisor is in [0.2, 0.5), so 16 over it is in (32, 80]. Truncated and plus 40, that
		// gives 72 to 120 ticks.
		this.f_107225_ = (int) (16 / (Math.random() * 0.3 + 0.2)) + 40;
		this.f_107231_ = (float) (Math.random() * Math.PI * 2);
		this.rotationSpeed = (float) (Math.random() / 20);
		this.f_107663_ = 0.12F;
		this.m_108335_(spriteSet);
	}

	@Override
	public ParticleRenderType m_7556_()
	{
		return ParticleRenderType.f_107430_;
	}

	@Override
	public void m_6257_(double dx, double dy, double dz)
	{
		this.m_107259_(this.m_107277_().m_82386_(dx, dy, dz));
		this.m_107275_();
	}

	public void m_5989_()
	{
		this.f_107209_ = this.f_107212_;
		this.f_107210_ = this.f_107213_;
		this.f_107211_ = this.f_107214_;
		// The count is compared before it is incremented. With f_107225_ = 72, the calls that see
		// 0 to 71 move the particle and the call that sees 72 removes it.
		if (this.f_107224_++ >= this.f_107225_)
			this.m_107274_();
		else
		{
			this.m_108339_(spriteSet);

			this.m_6257_(this.f_107215_, this.f_107216_, this.f_107217_);

			if (this.f_107218_)
			{
				this.f_107215_ *= 0.7f;
				this.f_107217_ *= 0.7f;
			}

			this.f_107204_ = this.f_107231_;
			this.f_107231_ -= (float) (Math.PI * this.rotationSpeed);
		}
	}

	@OnlyIn(value = Dist.CLIENT)
	public static class Factory implements ParticleProvider<SimpleParticleType>
	{
		private final SpriteSet spriteSet;

		public Factory(SpriteSet spriteSet)
		{
			this.spriteSet = spriteSet;
		}

		public BriskPetalParticle m_6966_(SimpleParticleType type, ClientLevel world, double x, double y, double z, double xSpeed, double ySpeed, double zSpeed)
		{
			return new BriskPetalParticle(world, x, y, z, xSpeed, ySpeed, zSpeed, this.spriteSet);
		}
	}
}
