/*
 * A thrown leaf projectile that breaks on blocks and hurts entities that are not allied with
 * whoever threw it. On a block hit it lets the struck block state react to the leaf and then
 * removes the leaf. On an entity hit it deals damage scaled by world difficulty, or by the boss's
 * difficulty ID when thrown by a StarlitCrusherEntity. A leaf with no owner deals no damage.
 */
package com.zalrovia.blue_skies.entities.projectile;

import com.zalrovia.blue_skies.entities.hostile.boss.StarlitCrusherEntity;
import com.zalrovia.blue_skies.entities.hostile.boss.summons.ent.EntWallEntity;
import com.zalrovia.blue_skies.registries.SkiesEntityTypes;

import net.minecraft.network.protocol.Packet;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.projectile.ThrowableProjectile;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.EntityHitResult;
import net.minecraft.world.phys.HitResult;
import net.minecraftforge.network.NetworkHooks;
import net.minecraftforge.network.PlayMessages;

public class EntLeafEntity extends ThrowableProjectile
{
	public EntLeafEntity(EntityType<? extends EntLeafEntity> type, Level world)
	{
		super(type, world);
	}

	public EntLeafEntity(EntityType<? extends EntLeafEntity> type, LivingEntity thrower, Level world)
	{
		super(type, thrower, world);
	}

	/**
	 * The spawn message contents are not read; the entity is built from the registered ENT_LEAF
	 * type.
	 */
	public EntLeafEntity(PlayMessages.SpawnEntity spawnEntity, Level world)
	{
		this(SkiesEntityTypes.ENT_LEAF, world);
	}

	@Override
	protected void m_8097_()
	{
	}

	@Override
	protected void m_6532_(HitResult result)
	{
		HitResult.Type hitType = result.m_6662_();
		
		// These are two separate checks rather than an else-if, but a hit result has only one
		// type, so at most one branch runs.
		if (hitType == HitResult.Type.BLOCK)
		{
			BlockHitResult traceResult = (BlockHitResult) result;
			BlockState blockstate = this.f_19853_.m_8055_(traceResult.m_82425_());
			blockstate.m_60669_(this.f_19853_, blockstate, traceResult, this);
			this.m_146870_();
		}

		if (hitType == HitResult.Type.ENTITY)
		{
			Entity entity = ((EntityHitResult) (Object) result).m_82443_();

			// Allies of the owner and EntWallEntity instances are skipped without removing the
			// leaf, so it keeps flying past them.
			if (this.m_37282_() != null && !entity.m_7307_(this.m_37282_()) && !(entity instanceof EntWallEntity))
			{
				// Difficulty IDs start at zero, so hard difficulty (ID 3) gives 4 damage.
				int i = 1 + this.f_19853_.m_46791_().m_19028_();
				
				if (this.m_37282_() instanceof StarlitCrusherEntity)
					i = 1 + ((StarlitCrusherEntity) this.m_37282_()).getDifficultyID();

				// An invulnerable target is neither damaged nor consumes the leaf.
				if (!entity.m_20147_())
				{
					entity.m_6469_(DamageSource.m_19361_(this, this.m_37282_()), (float) i);
					this.m_146870_();
				}
			}
		}
	}

	@Override
	public void m_8119_()
	{
		super.m_8119_();
	}

	/**
	 * Uses Forge's spawn packet so the client builds the entity through the PlayMessages
	 * constructor.
	 */
	@Override
	public Packet<?> m_5654_()
	{
		return NetworkHooks.getEntitySpawningPacket(this);
	}
}
