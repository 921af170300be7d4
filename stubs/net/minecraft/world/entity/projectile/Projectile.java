// Stand-in for Minecraft's net.minecraft.world.entity.projectile.Projectile: a projectile, keeping its owner, which it hits only once clear of it; a hit goes to the entity or block hook.
package net.minecraft.world.entity.projectile;

import java.util.UUID;

import javax.annotation.Nullable;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.util.Mth;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.EntityHitResult;
import net.minecraft.world.phys.HitResult;
import net.minecraft.world.phys.Vec3;

public abstract class Projectile extends Entity
{
	@Nullable
	private UUID ownerUUID;
	@Nullable
	private Entity cachedOwner;
	private boolean leftOwner;

	protected Projectile(EntityType<? extends Projectile> type, Level level)
	{
		super(type, level);
	}

	public void m_5602_(@Nullable Entity owner)
	{
		this.cachedOwner = owner;
		this.ownerUUID = owner == null ? null : owner.m_142081_();
	}

	@Nullable
	public Entity m_37282_()
	{
		// Only the cached owner here; the game looks it up by its UUID when none is cached.
		return this.cachedOwner;
	}

	protected boolean m_150171_(Entity entity)
	{
		return entity.m_142081_().equals(this.ownerUUID);
	}

	public void m_6686_(double x, double y, double z, float velocity, float inaccuracy)
	{
		// Inaccuracy is ignored here; the game adds random spread.
		Vec3 motion = new Vec3(x, y, z).m_82541_().m_82490_(velocity);
		this.m_20256_(motion);
	}

	public void m_37251_(Entity shooter, float xRot, float yRot, float zOffset, float velocity, float inaccuracy)
	{
		float rad = (float) Math.PI / 180F;
		float x = -Mth.m_14031_(yRot * rad) * Mth.m_14089_(xRot * rad);
		float y = -Mth.m_14031_((xRot + zOffset) * rad);
		float z = Mth.m_14089_(yRot * rad) * Mth.m_14089_(xRot * rad);
		this.m_6686_(x, y, z, velocity, inaccuracy);
	}

	/**
	 * As the game does: once clear of its owner, the projectile may hit it.
	 */
	@Override
	public void m_8119_()
	{
		if (!this.leftOwner)
			this.leftOwner = this.cachedOwner == null || !this.m_142469_().m_82369_(this.m_20184_()).m_82400_(1.0D).m_82381_(this.cachedOwner.m_142469_());
		super.m_8119_();
	}

	protected void m_6532_(HitResult result)
	{
		if (result.m_6662_() == HitResult.Type.ENTITY)
			this.m_5790_((EntityHitResult) result);
		else if (result.m_6662_() == HitResult.Type.BLOCK)
			this.m_8060_((BlockHitResult) result);
	}

	protected void m_5790_(EntityHitResult result)
	{
	}

	protected void m_8060_(BlockHitResult result)
	{
	}

	/**
	 * As the game does: a living, pickable entity, no spectator, and, until the projectile is clear
	 * of its owner, none riding with the owner.
	 */
	protected boolean m_5603_(Entity target)
	{
		return !target.m_5833_() && target.m_6084_() && target.m_6087_() && (this.cachedOwner == null || this.leftOwner || !this.cachedOwner.m_20365_(target));
	}

	@Override
	protected void m_8097_()
	{
	}

	@Override
	protected void m_7378_(CompoundTag compound)
	{
	}

	@Override
	protected void m_7380_(CompoundTag compound)
	{
	}
}
