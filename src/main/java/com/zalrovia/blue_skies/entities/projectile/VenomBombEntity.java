/*
 * Defines the arachnarch's venom projectile, which uses llama spit for its flight. A block hit
 * always bursts it, and an entity hit bursts it unless the target is allied to the owner. The
 * burst runs only on the server. It hurts and poisons nearby non-allies, sometimes hatches a
 * nested spider, shows particles and plays a sound, then removes the bomb.
 */
package com.zalrovia.blue_skies.entities.projectile;

import com.zalrovia.blue_skies.entities.hostile.boss.summons.NestedSpiderEntity;
import com.zalrovia.blue_skies.entities.util.interfaces.ISkyBoss;
import com.zalrovia.blue_skies.registries.SkiesEffects;
import com.zalrovia.blue_skies.registries.SkiesEntityTypes;
import com.zalrovia.blue_skies.util.EntityUtil;

import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.network.protocol.Packet;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.entity.projectile.LlamaSpit;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.EntityHitResult;
import net.minecraftforge.network.NetworkHooks;
import net.minecraftforge.network.PlayMessages;

/**
 * A sac of venom thrown or dropped by the arachnarch. Wherever it lands it bursts, giving deadly
 * venom to everything close but its owner's allies, and may hatch a nested spider.
 */
public class VenomBombEntity extends LlamaSpit
{
	public VenomBombEntity(EntityType<? extends VenomBombEntity> type, Level world)
	{
		super(type, world);
	}

	public VenomBombEntity(PlayMessages.SpawnEntity spawnEntity, Level world)
	{
		this(SkiesEntityTypes.VENOM_BOMB, world);
	}

	public VenomBombEntity(Level world, LivingEntity shooter)
	{
		this(SkiesEntityTypes.VENOM_BOMB, world);
		this.m_5602_(shooter);
		// Spawns at the shooter's mid-height, so it leaves from the body rather than the feet.
		this.m_6034_(shooter.m_20185_(), shooter.m_20186_() + shooter.m_20206_() / 2.0D, shooter.m_20189_());
	}

	@Override
	protected void m_5790_(EntityHitResult result)
	{
		Entity owner = this.m_37282_();

		// The owner's allies are flown through.
		if (owner == null || !result.m_82443_().m_7307_(owner))
			this.burst();
	}

	@Override
	protected void m_8060_(BlockHitResult result)
	{
		this.burst();
	}

	private void burst()
	{
		// Clients return early, so damage, spawning and removal happen once, on the server.
		if (this.f_19853_.f_46443_)
			return;

		Entity owner = this.m_37282_();
		// A boss owner supplies its difficulty id; otherwise the id of the level's difficulty is
		// used.
		int difficulty = owner instanceof ISkyBoss ? ((ISkyBoss) owner).getDifficultyID() : this.f_19853_.m_46791_().m_19028_();

		// The search box is grown 2.5 blocks on every side, and the owner and its allies are
		// skipped.
		for (LivingEntity living : this.f_19853_.m_45976_(LivingEntity.class, this.m_142469_().m_82400_(2.5D)))
		{
			if (living != owner && (owner == null || !living.m_7307_(owner)))
			{
				// Venom is given only if the 3 damage was accepted. For example, difficulty 3
				// gives 60 + 3 × 20 = 120 ticks at amplifier min(3, 2) = 2, and difficulty 1 gives
				// 80 ticks at amplifier 1.
				if (living.m_6469_(EntityUtil.DamageSources.causeIndirectVenomDamage(this, owner), 3.0F))
					living.m_7292_(new MobEffectInstance(SkiesEffects.DEADLY_VENOM, 60 + difficulty * 20, Math.min(difficulty, 2)));
			}
		}

		// One burst in three hatches a spider.
		if (this.f_19796_.nextInt(3) == 0)
		{
			NestedSpiderEntity spider = SkiesEntityTypes.NESTED_SPIDER.m_20615_(this.f_19853_);

			// Creation can return null, and then no spider hatches.
			if (spider != null)
			{
				spider.m_7678_(this.m_20185_(), this.m_20186_(), this.m_20189_(), this.f_19796_.nextFloat() * 360.0F, 0.0F);

				// Initial spawn setup needs a server level and the local difficulty at the
				// spider's position.
				if (this.f_19853_ instanceof ServerLevel)
					spider.m_6518_((ServerLevel) this.f_19853_, this.f_19853_.m_6436_(spider.m_142538_()), MobSpawnType.MOB_SUMMONED, null, null);

				this.f_19853_.m_7967_(spider);
			}
		}

		if (this.f_19853_ instanceof ServerLevel)
			((ServerLevel) this.f_19853_).m_8767_(ParticleTypes.f_123762_, this.m_20185_(), this.m_20186_(), this.m_20189_(), 20, 0.5D, 0.25D, 0.5D, 0.05D);

		this.m_5496_(SoundEvents.f_12543_, 1.0F, 0.8F);
		// The bomb is removed once the burst is done.
		this.m_146870_();
	}

	@Override
	public Packet<?> m_5654_()
	{
		return NetworkHooks.getEntitySpawningPacket(this);
	}
}
