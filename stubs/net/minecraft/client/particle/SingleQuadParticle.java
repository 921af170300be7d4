// Stand-in for Minecraft's net.minecraft.client.particle.SingleQuadParticle: a particle drawn as one quad of a given size; drawing does nothing.
package net.minecraft.client.particle;

import com.mojang.blaze3d.vertex.VertexConsumer;

import net.minecraft.client.Camera;
import net.minecraft.client.multiplayer.ClientLevel;

public abstract class SingleQuadParticle extends Particle
{
	protected float f_107663_ = 0.1F * (this.f_107223_.nextFloat() * 0.5F + 0.5F) * 2.0F;

	protected SingleQuadParticle(ClientLevel level, double x, double y, double z)
	{
		super(level, x, y, z);
	}

	protected SingleQuadParticle(ClientLevel level, double x, double y, double z, double xd, double yd, double zd)
	{
		super(level, x, y, z, xd, yd, zd);
	}

	@Override
	public void m_5744_(VertexConsumer consumer, Camera camera, float partialTicks)
	{
	}

	public float m_5902_(float partialTicks)
	{
		return this.f_107663_;
	}
}
