/*
 * Spawns a particle whose f_107230_ decays every tick; it is removed once that value is zero or
 * less, with no age limit. The constructor boosts horizontal speed by getBaseVelocityMultiplier,
 * and each tick scales it by getTickVelocityMultiplier; both are public, so a subclass can change
 * them. Factory builds CrusherDustParticle, a subclass, for the CRUSHER_DUST type and the base
 * class for every other type.
 */
package com.zalrovia.blue_skies.client.particle;

import com.zalrovia.blue_skies.registries.SkiesParticles;
import com.mojang.blaze3d.vertex.VertexConsumer;

import net.minecraft.client.Camera;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.particle.ParticleProvider;
import net.minecraft.client.particle.ParticleRenderType;
import net.minecraft.client.particle.SpriteSet;
import net.minecraft.client.particle.TextureSheetParticle;
import net.minecraft.core.particles.SimpleParticleType;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

public class DustParticle extends TextureSheetParticle
{
	private final SpriteSet spriteSet;

	protected DustParticle(ClientLevel world, double x, double y, double z, double dx, double dy, double dz, SpriteSet spriteSet)
	{
		super(world, x, y, z, dx, dy, dz);
		this.spriteSet = spriteSet;

		// With the base of 15, a horizontal spawn speed of 0.01 becomes 0.15, while the vertical
		// one is cut to a tenth.
		this.f_107215_ *= this.getBaseVelocityMultiplier();
		this.f_107216_ *= 0.1;
		this.f_107217_ *= this.getBaseVelocityMultiplier();

		this.f_107212_ += (this.f_107223_.nextFloat() - this.f_107223_.nextFloat()) * 0.05;
		this.f_107213_ += (this.f_107223_.nextFloat() - this.f_107223_.nextFloat()) * 0.05;
		this.f_107214_ += (this.f_107223_.nextFloat() - this.f_107223_.nextFloat()) * 0.05;

		// nextFloat in [0, 1) gives f_107663_ in [0.25, 0.75).
		this.f_107663_ = (this.f_107223_.nextFloat() + 0.5F) * 0.5F;

		this.m_108335_(spriteSet);
	}

	public float getBaseVelocityMultiplier()
	{
		return 15.0F;
	}

	public float getTickVelocityMultiplier()
	{
		return 0.7F;
	}

	@Override
	public void m_5744_(VertexConsumer builder, Camera renderInfo, float partialTicks)
	{
		// The decay in m_5989_ can leave f_107230_ slightly negative until the next tick removes
		// the particle, for example 0.005 becomes about -0.0048. This check skips drawing in that
		// gap.
		if (this.f_107230_ >= 0.0F)
			super.m_5744_(builder, renderInfo, partialTicks);
	}

	@Override
	public ParticleRenderType m_7556_()
	{
		return ParticleRenderType.f_107431_;
	}

	public void m_5989_()
	{
		this.f_107209_ = this.f_107212_;
		this.f_107210_ = this.f_107213_;
		this.f_107211_ = this.f_107214_;
		if (this.f_107230_ <= 0.0F)
			this.m_107274_();
		else
		{
			this.m_108339_(spriteSet);

			this.m_6257_(this.f_107215_, this.f_107216_, this.f_107217_);

			float multiplier = this.getTickVelocityMultiplier();
			this.f_107215_ *= multiplier;
			this.f_107217_ *= multiplier;
			this.f_107216_ *= 0.95F;

			if (this.f_107230_ >= 0)
			{
				// Starting from 1.0, the step (v - 0.01) * 0.96 gives 0.9504, then about 0.9028.
				this.f_107230_ -= 0.01F;
				this.f_107230_ *= 0.96f;
			}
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
		public DustParticle m_6966_(SimpleParticleType type, ClientLevel world, double x, double y, double z, double xSpeed, double ySpeed, double zSpeed)
		{
			if (type.getRegistryName().equals(SkiesParticles.CRUSHER_DUST.getRegistryName()))
				return new CrusherDustParticle(world, x, y, z, xSpeed, ySpeed, zSpeed, this.spriteSet);

			return new DustParticle(world, x, y, z, xSpeed, ySpeed, zSpeed, this.spriteSet);
		}
	}
}
