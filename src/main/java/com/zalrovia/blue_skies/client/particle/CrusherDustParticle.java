package com.zalrovia.blue_skies.client.particle;

import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.particle.SpriteSet;

/**
 * The dust thrown out by the starlit crusher's hammer: it bursts out wider and slows more gently
 * than plain dust, so the ring spreads across the arena.
 */
public class CrusherDustParticle extends DustParticle
{
	/**
	 * Adds no state of its own; only the two multipliers below set it apart from DustParticle.
	 */
	protected CrusherDustParticle(ClientLevel world, double x, double y, double z, double dx, double dy, double dz, SpriteSet spriteSet)
	{
		super(world, x, y, z, dx, dy, dz, spriteSet);
	}

	/**
	 * Read by the super constructor, so it returns a constant rather than a field.
	 */
	@Override
	public float getBaseVelocityMultiplier()
	{
		return 30.0F;
	}

	@Override
	public float getTickVelocityMultiplier()
	{
		return 0.8F;
	}
}
