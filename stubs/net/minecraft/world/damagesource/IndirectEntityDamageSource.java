// Stand-in for Minecraft's net.minecraft.world.damagesource.IndirectEntityDamageSource: damage by a projectile or summon on behalf of an owner.
package net.minecraft.world.damagesource;

import javax.annotation.Nullable;

import net.minecraft.world.entity.Entity;

public class IndirectEntityDamageSource extends EntityDamageSource
{
	@Nullable
	private final Entity owner;

	public IndirectEntityDamageSource(String msgId, Entity directEntity, @Nullable Entity owner)
	{
		super(msgId, directEntity);
		this.owner = owner;
	}

	@Nullable
	@Override
	public Entity m_7640_()
	{
		return this.f_19391_;
	}

	@Nullable
	@Override
	public Entity m_7639_()
	{
		return this.owner;
	}
}
