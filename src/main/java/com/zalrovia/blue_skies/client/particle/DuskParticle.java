/*
 * Spawns a particle that keeps its exact spawn point and speed and runs f_107230_ down to zero
 * first. It is then removed after a random number of further ticks. Every tick also moves it by
 * the f_107215_ triple and damps that triple by 0.9.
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

public class DuskParticle extends TextureSheetParticle
{

	public DuskParticle(ClientLevel world, double x, double y, double z, double dx, double dy, double dz, SpriteSet spriteSet)
	{
		super(world, x, y, z, dx, dy, dz);
		this.f_107215_ = dx;
		this.f_107216_ = dy;
		this.f_107217_ = dz;
		this.f_107212_ = x;
		this.f_107213_ = y;
		this.f_107214_ = z;
		// The divisor is in [0.2, 1.0), so 7 over it is in (7, 35]. Truncated and plus 4, that
		// gives 11 to 39 ticks.
		this.f_107225_ = (int) (7 / (Math.random() * 0.8 + 0.2)) + 4;
		this.f_107219_ = false;
		this.m_107271_(0.35F);
		this.m_108335_(spriteSet);

	}

	@Override
	public void m_5989_()
	{
		this.f_107209_ = this.f_107212_;
		this.f_107210_ = this.f_107213_;
		this.f_107211_ = this.f_107214_;

		// The || short-circuits while f_107230_ is above zero. So f_107224_ only starts counting
		// after the fade ends, about 35 ticks in.
		if (this.f_107230_ > 0.0F || this.f_107224_++ < this.f_107225_)
		{
			// Steps down by 0.01 from 0.35 and ends at zero, which float steps alone never reach.
			if (this.f_107230_ - 0.01F < 0)
				this.m_107271_(0.0F);
			else
				this.m_107271_(this.f_107230_ - 0.01f);
			this.m_6257_(this.f_107215_, this.f_107216_, this.f_107217_);
			// The damping compounds: after 10 ticks each part is about 0.35 of its start (0.9^10 ≈
			// 0.349).
			this.f_107215_ *= 0.9F;
			this.f_107216_ *= 0.9F;
			this.f_107217_ *= 0.9F;
		}
		else
			this.m_107274_();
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
		public Particle m_6966_(SimpleParticleType type, ClientLevel world, double x, double y, double z, double dx, double dy, double dz)
		{
			DuskParticle particle = new DuskParticle(world, x, y, z, dx, dy, dz, this.spriteSet);
			return particle;
		}
	}
}
