/*
 * Spawns a particle that keeps its exact spawn point and speed and grows from nothing toward
 * f_107663_. Its vertical speed is multiplied up and its horizontal speed down each tick until a
 * 60 to 69 tick lifetime ends. m_5902_ and m_6355_ both read f_107224_ against f_107225_, so size
 * and the raised light value follow the same age that m_5989_ advances.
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

public class EverbrightPortalParticle extends TextureSheetParticle
{
	private final SpriteSet spriteSet;

	private EverbrightPortalParticle(ClientLevel world, double x, double y, double z, double dx, double dy, double dz, SpriteSet spriteSet)
	{
		super(world, x, y, z);
		this.spriteSet = spriteSet;
		this.f_107215_ = dx;
		this.f_107216_ = dy;
		this.f_107217_ = dz;
		this.f_107212_ = x;
		this.f_107213_ = y;
		this.f_107214_ = z;
		this.f_107663_ = 0.1F * (this.f_107223_.nextFloat() * 0.2F + 0.5F);
		// brightness is in [0.8, 1.8). After clamping, f_107227_ is scaled by 0.8 to 1 and the
		// other two by 0.9 to 1, so 0.85 gives 0.85, 0.9 and 0.9. Any draw of 1 or more multiplies
		// all three by 1.
		float brightness = this.f_107223_.nextFloat() + 0.8F;
		this.f_107227_ *= Mth.m_14036_(brightness, 0.8F, 1.0F);
		this.f_107228_ *= Mth.m_14036_(brightness, 0.9F, 1.0F);
		this.f_107229_ *= Mth.m_14036_(brightness, 0.9F, 1.0F);
		this.f_107225_ = (int) (Math.random() * 10.0D) + 60;
		this.m_108339_(spriteSet);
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

	@Override
	public float m_5902_(float partialTicks)
	{
		// This is an ease-out on age. With f_107225_ = 60 and 15 ticks elapsed, progress 0.25
		// becomes 1 - 0.75² = 0.4375 of f_107663_, and it reaches full size at the end.
		float progress = ((float) this.f_107224_ + partialTicks) / (float) this.f_107225_;
		progress = 1.0F - progress;
		progress = progress * progress;
		progress = 1.0F - progress;
		return this.f_107663_ * progress;
	}

	@Override
	public int m_6355_(float partialTick)
	{
		int packedLight = super.m_6355_(partialTick);
		float progress = (float) this.f_107224_ / (float) this.f_107225_;
		progress = progress * progress;
		progress = progress * progress;
		int blockLight = packedLight & 255;
		int skyLight = packedLight >> 16 & 255;
		// progress^4 * 240 is added to the upper value and capped at 240; at half life that adds
		// 0.0625 * 240 = 15. The lower byte passes through unchanged.
		skyLight = skyLight + (int) (progress * 15.0F * 16.0F);
		if (skyLight > 240)
			skyLight = 240;

		return blockLight | skyLight << 16;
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
			this.m_108339_(spriteSet);
			this.m_6257_(this.f_107215_, this.f_107216_, this.f_107217_);
			this.f_107215_ *= 0.98D;
			this.f_107217_ *= 0.98D;
			this.f_107216_ *= 1.115D;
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
		public Particle m_6966_(SimpleParticleType type, ClientLevel world, double x, double y, double z, double dx, double dy, double dz)
		{
			EverbrightPortalParticle particle = new EverbrightPortalParticle(world, x, y, z, dx, dy, dz, this.spriteSet);
			return particle;
		}
	}
}
