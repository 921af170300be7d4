// Stand-in for Minecraft's net.minecraft.world.entity.projectile.AbstractArrow: an arrow, keeping its pickup rule and pierce level.
package net.minecraft.world.entity.projectile;

import net.minecraft.network.protocol.Packet;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public abstract class AbstractArrow extends Projectile
{
	public AbstractArrow.Pickup f_36705_ = AbstractArrow.Pickup.DISALLOWED;
	private byte pierceLevel;
	private boolean noPhysics;

	protected AbstractArrow(EntityType<? extends AbstractArrow> type, Level level)
	{
		super(type, level);
	}

	protected AbstractArrow(EntityType<? extends AbstractArrow> type, LivingEntity shooter, Level level)
	{
		this(type, level);
		this.m_6034_(shooter.m_20185_(), shooter.m_20188_() - 0.1D, shooter.m_20189_());
		this.m_5602_(shooter);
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
		return false;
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
