// Stand-in for Minecraft's net.minecraft.world.entity.projectile.ThrowableProjectile: a thrown projectile; its tick flies it, hitting what is in its way as the impact event allows.
package net.minecraft.world.entity.projectile;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.HitResult;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.event.ForgeEventFactory;

public abstract class ThrowableProjectile extends Projectile
{
	protected ThrowableProjectile(EntityType<? extends ThrowableProjectile> type, Level level)
	{
		super(type, level);
	}

	protected ThrowableProjectile(EntityType<? extends ThrowableProjectile> type, double x, double y, double z, Level level)
	{
		this(type, level);
		this.m_6034_(x, y, z);
	}

	protected ThrowableProjectile(EntityType<? extends ThrowableProjectile> type, LivingEntity shooter, Level level)
	{
		this(type, shooter.m_20185_(), shooter.m_20188_() - 0.1D, shooter.m_20189_(), level);
		this.m_5602_(shooter);
	}

	/**
	 * As the game's tick for a thrown thing: what its move meets is hit unless the impact event
	 * stops it; then it moves on, slowed (more in water) and pulled down by 0.03 a tick.
	 */
	@Override
	public void m_8119_()
	{
		super.m_8119_();
		HitResult hit = ProjectileUtil.m_37294_(this, this::m_5603_);
		if (hit.m_6662_() != HitResult.Type.MISS && !ForgeEventFactory.onProjectileImpact(this, hit))
			this.m_6532_(hit);
		Vec3 motion = this.m_20184_();
		this.m_20256_(motion.m_82490_(this.m_20069_() ? 0.8F : 0.99F));
		// Fixed at 0.03 here; the game takes it from a gravity method that subclasses can
		// override.
		if (!this.m_20068_())
			this.m_20256_(this.m_20184_().m_82520_(0.0D, -0.03F, 0.0D));
		this.m_6034_(this.m_20185_() + motion.f_82479_, this.m_20186_() + motion.f_82480_, this.m_20189_() + motion.f_82481_);
	}
}
