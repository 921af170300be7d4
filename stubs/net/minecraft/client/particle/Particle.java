// Stand-in for Minecraft's net.minecraft.client.particle.Particle: a particle keeping its position, motion, box, colour, age and lifetime; it moves without collisions and ends at its lifetime.
package net.minecraft.client.particle;

import java.util.Random;

import com.mojang.blaze3d.vertex.VertexConsumer;

import net.minecraft.client.Camera;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.world.phys.AABB;

public abstract class Particle
{
	protected final ClientLevel f_107208_;
	protected double f_107209_;
	protected double f_107210_;
	protected double f_107211_;
	protected double f_107212_;
	protected double f_107213_;
	protected double f_107214_;
	protected double f_107215_;
	protected double f_107216_;
	protected double f_107217_;
	private AABB bb;
	protected boolean f_107218_;
	protected boolean f_107219_ = true;
	private boolean removed;
	protected final Random f_107223_ = new Random();
	protected int f_107224_;
	protected int f_107225_;
	protected float f_107227_ = 1.0F;
	protected float f_107228_ = 1.0F;
	protected float f_107229_ = 1.0F;
	protected float f_107230_ = 1.0F;
	protected float f_107231_;
	protected float f_107204_;

	protected Particle(ClientLevel level, double x, double y, double z)
	{
		this.f_107208_ = level;
		this.f_107209_ = x;
		this.f_107210_ = y;
		this.f_107211_ = z;
		this.f_107212_ = x;
		this.f_107213_ = y;
		this.f_107214_ = z;
		this.bb = new AABB(x - 0.1D, y, z - 0.1D, x + 0.1D, y + 0.2D, z + 0.1D);
		this.f_107225_ = (int) (4.0F / (this.f_107223_.nextFloat() * 0.9F + 0.1F));
	}

	/**
	 * Keeps the given speeds as they are; Minecraft's constructor adds random jitter and rescales
	 * them.
	 */
	protected Particle(ClientLevel level, double x, double y, double z, double xd, double yd, double zd)
	{
		this(level, x, y, z);
		this.f_107215_ = xd;
		this.f_107216_ = yd;
		this.f_107217_ = zd;
	}

	public void m_107253_(float red, float green, float blue)
	{
		this.f_107227_ = red;
		this.f_107228_ = green;
		this.f_107229_ = blue;
	}

	protected void m_107271_(float alpha)
	{
		this.f_107230_ = alpha;
	}

	/**
	 * Applies no gravity or friction, unlike Minecraft's tick.
	 */
	public void m_5989_()
	{
		this.f_107209_ = this.f_107212_;
		this.f_107210_ = this.f_107213_;
		this.f_107211_ = this.f_107214_;
		if (this.f_107224_++ >= this.f_107225_)
			this.m_107274_();
		else
			this.m_6257_(this.f_107215_, this.f_107216_, this.f_107217_);
	}

	public abstract void m_5744_(VertexConsumer consumer, Camera camera, float partialTicks);

	public abstract ParticleRenderType m_7556_();

	public void m_107274_()
	{
		this.removed = true;
	}

	/**
	 * Shifts the box with no collision against the level.
	 */
	public void m_6257_(double x, double y, double z)
	{
		this.m_107259_(this.m_107277_().m_82386_(x, y, z));
		this.m_107275_();
	}

	protected void m_107275_()
	{
		AABB box = this.m_107277_();
		this.f_107212_ = (box.f_82288_ + box.f_82291_) / 2.0D;
		this.f_107213_ = box.f_82289_;
		this.f_107214_ = (box.f_82290_ + box.f_82293_) / 2.0D;
	}

	/**
	 * A fixed value here; Minecraft reads the light at the particle's position.
	 */
	protected int m_6355_(float partialTick)
	{
		return 15728880;
	}

	public AABB m_107277_()
	{
		return this.bb;
	}

	public void m_107259_(AABB bb)
	{
		this.bb = bb;
	}
}
