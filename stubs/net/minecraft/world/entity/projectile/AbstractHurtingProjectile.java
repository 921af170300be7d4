// Stand-in for Minecraft's net.minecraft.world.entity.projectile.AbstractHurtingProjectile: a projectile pushed by its power.
package net.minecraft.world.entity.projectile;

import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.network.protocol.Packet;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.Level;

/**
 * No tick here, so its power never moves it, unlike the game; its spawn packet is null too.
 */
public abstract class AbstractHurtingProjectile extends Projectile
{
	public double f_36813_;
	public double f_36814_;
	public double f_36815_;

	protected AbstractHurtingProjectile(EntityType<? extends AbstractHurtingProjectile> type, Level level)
	{
		super(type, level);
	}

	public AbstractHurtingProjectile(EntityType<? extends AbstractHurtingProjectile> type, double x, double y, double z, double xPower, double yPower, double zPower, Level level)
	{
		this(type, level);
		this.m_7678_(x, y, z, this.m_146908_(), this.m_146909_());
		double length = Math.sqrt(xPower * xPower + yPower * yPower + zPower * zPower);
		if (length != 0.0D)
		{
			this.f_36813_ = xPower / length * 0.1D;
			this.f_36814_ = yPower / length * 0.1D;
			this.f_36815_ = zPower / length * 0.1D;
		}
	}

	public AbstractHurtingProjectile(EntityType<? extends AbstractHurtingProjectile> type, LivingEntity shooter, double xPower, double yPower, double zPower, Level level)
	{
		this(type, shooter.m_20185_(), shooter.m_20186_(), shooter.m_20189_(), xPower, yPower, zPower, level);
		this.m_5602_(shooter);
		this.m_19915_(shooter.m_146908_(), shooter.m_146909_());
	}

	protected boolean m_5931_()
	{
		return true;
	}

	protected float m_6884_()
	{
		return 0.95F;
	}

	protected ParticleOptions m_5967_()
	{
		return ParticleTypes.f_123762_;
	}

	@Override
	public Packet<?> m_5654_()
	{
		return null;
	}
}
