/*
 * Spawns a tinted sparkle that drifts with decaying speed and cycles its sprite. The Factory
 * passes StarFlareData, whose red, green and blue set the tint through m_107253_, and dyeToRGB
 * builds such data from a DyeColor with a slight random brightening. The constructor uses the
 * four-argument superclass form, then sets the dx, dy, dz and position fields straight from its
 * arguments. m_5989_ picks a new sprite every third tick and scales the three dx, dy, dz fields by
 * 0.9.
 */
package com.zalrovia.blue_skies.client.particle;

import com.zalrovia.blue_skies.client.particle.data.StarFlareData;

import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.particle.Particle;
import net.minecraft.client.particle.ParticleProvider;
import net.minecraft.client.particle.ParticleRenderType;
import net.minecraft.client.particle.SpriteSet;
import net.minecraft.client.particle.TextureSheetParticle;
import net.minecraft.world.item.DyeColor;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

public class StarFlareParticle extends TextureSheetParticle
{

	private final SpriteSet spriteSet;

	public StarFlareParticle(ClientLevel level, double x, double y, double z, double dx, double dy, double dz, SpriteSet spriteSet, StarFlareData data)
	{
		super(level, x, y, z);
		this.spriteSet = spriteSet;
		this.f_107215_ = dx;
		this.f_107216_ = dy;
		this.f_107217_ = dz;
		this.f_107212_ = x;
		this.f_107213_ = y;
		this.f_107214_ = z;
		// The divisor lies in [0.2, 1.0), giving 14 to 70, so the life is 18 to 74 ticks.
		this.f_107225_ = (int) (14.0D / (Math.random() * 0.8D + 0.2D)) + 4;
		this.m_107253_(data.getRed(), data.getGreen(), data.getBlue());
		this.m_108335_(spriteSet);
	}

	@Override
	public ParticleRenderType m_7556_()
	{
		return ParticleRenderType.f_107430_;
	}

	@Override
	public float m_5902_(float scaleFactor)
	{
		// A constant 1.5 times f_107663_, independent of age and scaleFactor.
		return this.f_107663_ * 1.5F;
	}

	// always rendered at full brightness
	@Override
	protected int m_6355_(float partialTick)
	{
		// 15728880 is 240 | 240 << 16, the same 240 in both 16-bit halves.
		return 15728880;
	}

	@Override
	public void m_5989_()
	{
		this.f_107209_ = this.f_107212_;
		this.f_107210_ = this.f_107213_;
		this.f_107211_ = this.f_107214_;
		if (this.f_107224_++ >= this.f_107225_)
		{
			this.m_107274_();
		}
		else
		{
			// Tested after the increment, so m_108335_ re-picks the sprite at ages 3, 6, 9 and so
			// on.
			if (this.f_107224_ % 3 == 0)
			{
				this.m_108335_(this.spriteSet);
			}
			this.m_6257_(this.f_107215_, this.f_107216_, this.f_107217_);
			this.f_107215_ *= 0.9F;
			this.f_107216_ *= 0.9F;
			this.f_107217_ *= 0.9F;
		}
	}

	@OnlyIn(Dist.CLIENT)
	public static class Factory implements ParticleProvider<StarFlareData>
	{
		private final SpriteSet spriteSet;

		public Factory(SpriteSet spriteSet)
		{
			this.spriteSet = spriteSet;
		}

		@Override
		public Particle m_6966_(StarFlareData data, ClientLevel level, double x, double y, double z, double dx, double dy, double dz)
		{
			StarFlareParticle starFlareParticle = new StarFlareParticle(level, x, y, z, dx, dy, dz, this.spriteSet, data);
			return starFlareParticle;
		}
	}

	public static StarFlareData dyeToRGB(DyeColor color)
	{
		// The array is read at indices 0 to 2.
		float[] rgb = color.m_41068_();
		// BLACK gets a multiplier in [0.9, 1.0), so its channels stay at or below their base, and
		// every other colour gets [1.15, 1.25).
		float s = (color == DyeColor.BLACK ? .9F : 1.15F) + (float)(Math.random() * .1D);
		// Each channel is capped at 1: 0.8 * 1.2 = 0.96 is kept, while 0.9 * 1.2 = 1.08 becomes 1.
		return new StarFlareData(Math.min(rgb[0] * s, 1F), Math.min(rgb[1] * s, 1F), Math.min(rgb[2] * s, 1F));
	}

}
