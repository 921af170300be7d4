/*
 * Spawns a spinning particle that keeps most of its given speed and loses 4% of it each tick. It
 * is pulled further down during the first half of a random lifetime and is removed once f_107224_
 * reaches f_107225_. Moves go through the m_6257_ override, which shifts the m_107277_ box by the
 * offsets.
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

public class FallingLeafParticle extends TextureSheetParticle
{
	private final SpriteSet spriteSet;
	private final float rotationSpeed;

	private FallingLeafParticle(ClientLevel world, double x, double y, double z, double dx, double dy, double dz, SpriteSet spriteSet)
	{
		super(world, x, y, z, dx, dy, dz);
		this.spriteSet = spriteSet;

		// Only 1% of what the superclass stored is kept, and the spawn speed is added on top. For
		// example, a stored 0.2 with dx 0.05 gives 0.052.
		this.f_107215_ = this.f_107215_ * 0.01 + dx;
		this.f_107216_ = this.f_107216_ * 0.01 + dy;
		this.f_107217_ = this.f_107217_ * 0.01 + dz;

		this.f_107212_ += (this.f_107223_.nextFloat() - this.f_107223_.nextFloat()) * 0.05;
		this.f_107213_ += (this.f_107223_.nextFloat() - this.f_107223_.nextFloat()) * 0.05;
		this.f_107214_ += (this.f_107223_.nextFloat() - this.f_107223_.nextFloat()) * 0.05;
		// 8 over a divisor in [0.2, 0.5) is in (16, 40]. Truncated and plus 14, that gives 30 to
		// 54 ticks.
		this.f_107225_ = (int) (8 / (Math.random() * 0.3 + 0.2)) + 14;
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
		if (this.f_107224_++ >= this.f_107225_)
			this.m_107274_();
		else
		{
			this.m_108339_(spriteSet);

			this.m_6257_(this.f_107215_, this.f_107216_, this.f_107217_);
			this.f_107215_ *= 0.96f;
			this.f_107216_ *= 0.96f;
			this.f_107217_ *= 0.96f;

			// f_107218_ adds a further 0.7 on the two horizontal parts only. Combined with the
			// 0.96 above, they fall to about 0.67 of their value per tick.
			if (this.f_107218_)
			{
				this.f_107215_ *= 0.7f;
				this.f_107217_ *= 0.7f;
			}

			// f_107224_ has already been incremented and the halving uses integer division. With
			// f_107225_ = 31 the half is 15, so the extra 0.01 pull applies on 14 ticks.
			if (this.f_107224_ < this.f_107225_ / 2)
				this.f_107216_ -= 0.01F;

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

		@Override
		public FallingLeafParticle m_6966_(SimpleParticleType type, ClientLevel world, double x, double y, double z, double xSpeed, double ySpeed, double zSpeed)
		{
			return new FallingLeafParticle(world, x, y, z, xSpeed, ySpeed, zSpeed, this.spriteSet);
		}
	}
}
