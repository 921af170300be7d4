// Stand-in for Minecraft's net.minecraft.world.entity.projectile.AbstractHurtingProjectile: a projectile pushed by its power; its tick flies it, hitting what is in its way as the impact event allows.
package net.minecraft.world.entity.projectile;

import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.network.protocol.Packet;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.HitResult;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.event.ForgeEventFactory;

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

	/**
	 * As the game's tick for a pushed projectile: what its move meets is hit unless the impact
	 * event stops it; then it moves on, its power added and the sum slowed (to 0.8 in water).
	 */
	@Override
	public void m_8119_()
	{
		super.m_8119_();
		HitResult hit = ProjectileUtil.m_37294_(this, this::m_5603_);
		if (hit.m_6662_() != HitResult.Type.MISS && !ForgeEventFactory.onProjectileImpact(this, hit))
			this.m_6532_(hit);
		Vec3 motion = this.m_20184_();
		this.m_20256_(motion.m_82520_(this.f_36813_, this.f_36814_, this.f_36815_).m_82490_(this.m_20069_() ? 0.8F : this.m_6884_()));
		this.m_6034_(this.m_20185_() + motion.f_82479_, this.m_20186_() + motion.f_82480_, this.m_20189_() + motion.f_82481_);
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
