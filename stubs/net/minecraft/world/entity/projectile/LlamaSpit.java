// Stand-in for Minecraft's net.minecraft.world.entity.projectile.LlamaSpit: the llama spit projectile; its tick flies it, hitting what is in its way as the impact event allows, and it is gone once it strikes a block, buries itself or falls in water.
package net.minecraft.world.entity.projectile;

import net.minecraft.core.BlockPos;
import net.minecraft.network.protocol.Packet;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.EntityHitResult;
import net.minecraft.world.phys.HitResult;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.event.ForgeEventFactory;

public class LlamaSpit extends Projectile
{
	public LlamaSpit(EntityType<? extends LlamaSpit> type, Level level)
	{
		super(type, level);
	}

	/**
	 * As the game's spit tick: what its move meets is hit unless the impact event stops it; then,
	 * unless every block about it is solid or it is in water, it moves on, slowed and pulled down.
	 */
	@Override
	public void m_8119_()
	{
		super.m_8119_();
		Vec3 motion = this.m_20184_();
		HitResult hit = ProjectileUtil.m_37294_(this, this::m_5603_);
		if (hit.m_6662_() != HitResult.Type.MISS && !ForgeEventFactory.onProjectileImpact(this, hit))
			this.m_6532_(hit);
		AABB box = this.m_142469_();
		boolean buried = true;
		for (BlockPos pos : BlockPos.m_121940_(new BlockPos(box.f_82288_, box.f_82289_, box.f_82290_), new BlockPos(box.f_82291_, box.f_82292_, box.f_82293_)))
			buried &= !this.f_19853_.m_8055_(pos).m_60795_();
		if (buried || this.m_20072_())
			this.m_146870_();
		else
		{
			this.m_20256_(motion.m_82490_(0.99F));
			if (!this.m_20068_())
				this.m_20256_(this.m_20184_().m_82520_(0.0D, -0.06F, 0.0D));
			// Unlike the game's tick, this one never turns the spit to face its motion.
			this.m_6034_(this.m_20185_() + motion.f_82479_, this.m_20186_() + motion.f_82480_, this.m_20189_() + motion.f_82481_);
		}
	}

	/**
	 * As the game does: spit with a living owner hurts what it hits by one.
	 */
	@Override
	protected void m_5790_(EntityHitResult result)
	{
		super.m_5790_(result);
		if (this.m_37282_() instanceof LivingEntity owner)
			result.m_82443_().m_6469_(DamageSource.m_19340_(this, owner).m_19366_(), 1.0F);
	}

	@Override
	protected void m_8060_(BlockHitResult result)
	{
		super.m_8060_(result);
		if (!this.f_19853_.f_46443_)
			this.m_146870_();
	}

	/**
	 * Null here; the game sends a spawn packet.
	 */
	@Override
	public Packet<?> m_5654_()
	{
		return null;
	}
}
