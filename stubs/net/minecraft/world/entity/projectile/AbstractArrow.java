// Stand-in for Minecraft's net.minecraft.world.entity.projectile.AbstractArrow: an arrow, keeping its pickup rule and pierce level; its tick flies it, hitting (and hurting) the entities on its way or the block, and a touching player picks it up.
package net.minecraft.world.entity.projectile;

import net.minecraft.network.protocol.Packet;
import net.minecraft.util.Mth;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.damagesource.IndirectEntityDamageSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.ClipContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.EntityHitResult;
import net.minecraft.world.phys.HitResult;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.event.ForgeEventFactory;

public abstract class AbstractArrow extends Projectile
{
	public AbstractArrow.Pickup f_36705_ = AbstractArrow.Pickup.DISALLOWED;
	private byte pierceLevel;
	private final double baseDamage = 2.0D;
	private boolean noPhysics;
	private boolean inGround;

	protected AbstractArrow(EntityType<? extends AbstractArrow> type, Level level)
	{
		super(type, level);
	}

	protected AbstractArrow(EntityType<? extends AbstractArrow> type, LivingEntity shooter, Level level)
	{
		this(type, level);
		this.m_6034_(shooter.m_20185_(), shooter.m_20188_() - 0.1D, shooter.m_20189_());
		this.m_5602_(shooter);
		if (shooter instanceof Player)
			this.f_36705_ = AbstractArrow.Pickup.ALLOWED;
	}

	/**
	 * As the game's arrow tick: unless stuck, it flies to its next place; with physics it first
	 * hits, as the impact event allows, the entities on the way (going on through them while it
	 * pierces) or else the block in its way, and is slowed and pulled down.
	 */
	@Override
	public void m_8119_()
	{
		super.m_8119_();
		if (this.inGround && !this.noPhysics)
			return;
		Vec3 from = this.m_20182_();
		if (!this.noPhysics)
		{
			HitResult hit = this.f_19853_.clip(new ClipContext(from, from.m_82549_(this.m_20184_()), ClipContext.Block.COLLIDER, ClipContext.Fluid.NONE));
			Vec3 to = hit.m_82450_();
			for (int hits = 0; this.m_6084_() && hits <= this.pierceLevel; hits++)
			{
				// Nothing here stops a piercing arrow from hitting the same entity again, unlike
				// the game, which skips the entities it has already pierced.
				EntityHitResult entityHit = ProjectileUtil.getEntityHitResult(this.f_19853_, this, from, to, this.m_142469_().m_82369_(this.m_20184_()).m_82400_(1.0D), this::m_5603_);
				if (entityHit != null)
					hit = entityHit;
				if (hit != null && hit.m_6662_() != HitResult.Type.MISS && !ForgeEventFactory.onProjectileImpact(this, hit))
					this.m_6532_(hit);
				if (entityHit == null)
					break;
				hit = null;
			}
		}
		Vec3 motion = this.m_20184_();
		this.m_6034_(from.f_82479_ + motion.f_82479_, from.f_82480_ + motion.f_82480_, from.f_82481_ + motion.f_82481_);
		if (!this.noPhysics)
			this.m_20334_(motion.f_82479_ * 0.99D, motion.f_82480_ * 0.99D - 0.05D, motion.f_82481_ * 0.99D);
	}

	/**
	 * As the game does: the entity hit takes the arrow's damage times its speed, and the arrow
	 * goes unless it pierces; one it cannot hurt sends it back, dropped once it has stopped.
	 */
	@Override
	protected void m_5790_(EntityHitResult result)
	{
		Entity owner = this.m_37282_();
		DamageSource source = new IndirectEntityDamageSource("arrow", this, owner == null ? this : owner).m_19366_();
		// No critical bonus here, unlike the game's critical arrow, which adds a random amount to
		// this damage.
		if (result.m_82443_().m_6469_(source, Mth.m_14165_(this.m_20184_().m_82553_() * this.baseDamage)))
		{
			if (this.pierceLevel <= 0)
				this.m_146870_();
			return;
		}
		this.m_20256_(this.m_20184_().m_82490_(-0.1D));
		this.m_146922_(this.m_146908_() + 180.0F);
		if (this.m_20184_().m_82556_() < 1.0E-7D)
		{
			if (this.f_36705_ == AbstractArrow.Pickup.ALLOWED)
				this.m_5552_(this.m_7941_(), 0.1F);
			this.m_146870_();
		}
	}

	@Override
	protected void m_8060_(BlockHitResult result)
	{
		super.m_8060_(result);
		this.m_20256_(result.m_82450_().m_82546_(this.m_20182_()));
		this.inGround = true;
		this.pierceLevel = 0;
	}

	@Override
	public void m_6123_(Player player)
	{
		if (!this.f_19853_.f_46443_ && (this.inGround || this.noPhysics) && this.m_142470_(player))
			this.m_146870_();
	}

	public void m_36767_(byte pierceLevel)
	{
		this.pierceLevel = pierceLevel;
	}

	public byte m_36796_()
	{
		return this.pierceLevel;
	}

	public void m_36790_(boolean noPhysics)
	{
		this.noPhysics = noPhysics;
	}

	public boolean m_36797_()
	{
		return this.noPhysics;
	}

	protected boolean m_142470_(Player player)
	{
		return this.f_36705_ == AbstractArrow.Pickup.ALLOWED ? player.m_150109_().m_36054_(this.m_7941_()) : this.f_36705_ == AbstractArrow.Pickup.CREATIVE_ONLY && player.m_150110_().f_35937_;
	}

	protected SoundEvent m_7239_()
	{
		return null;
	}

	protected abstract ItemStack m_7941_();

	@Override
	public Packet<?> m_5654_()
	{
		return null;
	}

	public enum Pickup
	{
		DISALLOWED,
		ALLOWED,
		CREATIVE_ONLY;
	}
}
