// Stand-in for Minecraft's net.minecraft.world.damagesource.DamageSource: a kind of damage, its message id and its flags.
package net.minecraft.world.damagesource;

import javax.annotation.Nullable;

import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.TranslatableComponent;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;

public class DamageSource
{
	public static final DamageSource f_19306_ = new DamageSource("lightningBolt");
	public static final DamageSource f_19307_ = new DamageSource("onFire").m_19380_().m_19383_();
	public static final DamageSource f_19310_ = new DamageSource("inWall").m_19380_();
	public static final DamageSource f_19312_ = new DamageSource("drown").m_19380_();
	public static final DamageSource f_19315_ = new DamageSource("fall").m_19380_();
	public static final DamageSource f_19317_ = new DamageSource("outOfWorld").m_19380_().m_19381_();
	public static final DamageSource f_19319_ = new DamageSource("magic").m_19380_().m_19389_();
	public final String f_19326_;
	private boolean isProjectile;
	private boolean isMagic;
	private boolean bypassArmor;

	public DamageSource(String msgId)
	{
		this.f_19326_ = msgId;
	}

	public static DamageSource m_19370_(LivingEntity mob)
	{
		return new EntityDamageSource("mob", mob);
	}

	public static DamageSource m_19340_(Entity directEntity, @Nullable LivingEntity owner)
	{
		return new IndirectEntityDamageSource("mob", directEntity, owner);
	}

	public static DamageSource m_19361_(Entity directEntity, @Nullable Entity owner)
	{
		return new IndirectEntityDamageSource("thrown", directEntity, owner).m_19366_();
	}

	public boolean m_19360_()
	{
		return this.isProjectile;
	}

	public DamageSource m_19366_()
	{
		this.isProjectile = true;
		return this;
	}

	@Nullable
	public Entity m_7640_()
	{
		return this.m_7639_();
	}

	@Nullable
	public Entity m_7639_()
	{
		return null;
	}

	public DamageSource m_19380_()
	{
		this.bypassArmor = true;
		return this;
	}

	public boolean isBypassArmor()
	{
		return this.bypassArmor;
	}

	public DamageSource m_19381_()
	{
		// The game's version marks the source as bypassing invulnerability, while this stub
		// records nothing.
		return this;
	}

	public DamageSource m_19383_()
	{
		// The game's version marks it as fire damage, while this one records nothing.
		return this;
	}

	/**
	 * Unlike the game, which switches to a ".player" key naming whoever gets the kill credit, this
	 * always uses the plain key.
	 */
	public Component m_6157_(LivingEntity victim)
	{
		return new TranslatableComponent("death.attack." + this.f_19326_, victim.m_5446_());
	}

	public DamageSource m_19386_()
	{
		return this;
	}

	public boolean m_19387_()
	{
		return this.isMagic;
	}

	public DamageSource m_19389_()
	{
		this.isMagic = true;
		return this;
	}

	public boolean m_19390_()
	{
		return this.m_7639_() instanceof Player player && player.m_150110_().f_35937_;
	}

	@Override
	public String toString()
	{
		return "DamageSource (" + this.f_19326_ + ")";
	}
}
