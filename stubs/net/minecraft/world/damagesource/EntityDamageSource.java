// Stand-in for Minecraft's net.minecraft.world.damagesource.EntityDamageSource: damage caused by an entity.
package net.minecraft.world.damagesource;

import javax.annotation.Nullable;

import net.minecraft.world.entity.Entity;

/**
 * Death messages here never name the attacker, unlike the game's.
 */
public class EntityDamageSource extends DamageSource
{
	protected final Entity f_19391_;

	public EntityDamageSource(String msgId, Entity entity)
	{
		super(msgId);
		this.f_19391_ = entity;
	}

	@Nullable
	@Override
	public Entity m_7639_()
	{
		return this.f_19391_;
	}
}
