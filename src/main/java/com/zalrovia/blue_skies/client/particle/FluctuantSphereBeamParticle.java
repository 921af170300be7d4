/*
 * Spawns a particle that stays where it spawns, spinning and shrinking linearly to nothing over
 * exactly 20 ticks at a fixed light value. Its m_5989_ never calls m_6257_, so the speeds stored
 * by the constructor do not move it in this class.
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

public class FluctuantSphereBeamParticle extends TextureSheetParticle
{
	private final float rotationSpeed;

	public FluctuantSphereBeamParticle(ClientLevel world, double x, double y, double z, double motionX, double motionY, double motionZ, SpriteSet spriteSet)
	{
		super(world, x, y, z, motionX, motionY, motionZ);
		this.f_107215_ = motionX;
		this.f_107216_ = motionY;
		this.f_107217_ = motionZ;
		// Each horizontal coordinate shifts by under 0.01, and only ever in the positive
		// direction.
		this.f_107212_ = x + Math.random() / 100.0;
		this.f_107213_ = y;
		this.f_107214_ = z + Math.random() / 100.0;
		this.f_107225_ = 20;
		this.f_107219_ = false;
		this.m_107271_(1.0F);
		this.m_108335_(spriteSet);
		this.f_107663_ = (float) (Math.random() / 10) + 0.2f;
		this.f_107231_ = (float) (Math.random() * Math.PI * 2);
		this.rotationSpeed = (float) (Math.random() / 10);
	}

	@Override
	public float m_5902_(float partialTicks)
	{
		// The shrink is linear: with f_107663_ at 0.25, 10 ticks gives 0.125. Math.max holds the
		// result at zero once age plus partialTicks passes 20.
		return Math.max(0F, this.f_107663_ - (this.f_107663_ * ((float) this.f_107224_ + partialTicks) / (float) this.f_107225_));
	}

	@Override
	public int m_6355_(float partialTicks)
	{
		int light = 13;
		// 13 << 4 is 208 and 13 << 20 is 208 << 16, so both halves carry 208 whatever the
		// surroundings.
		return light << 20 | light << 4;
	}

	@Override
	public void m_5989_()
	{
		this.f_107209_ = this.f_107212_;
		this.f_107210_ = this.f_107213_;
		this.f_107211_ = this.f_107214_;

		// Removal does not return. The call that sees 20 still increments f_107224_ and turns the
		// angle, so 21 calls run before the particle goes.
		if (this.f_107224_ >= this.f_107225_)
			this.m_107274_();

		this.f_107224_++;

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
		public Particle m_6966_(SimpleParticleType type, ClientLevel world, double x, double y, double z, double dx, double dy, double dz)
		{
			FluctuantSphereBeamParticle particle = new FluctuantSphereBeamParticle(world, x, y, z, dx, dy, dz, this.spriteSet);
			return particle;
		}
	}
}
