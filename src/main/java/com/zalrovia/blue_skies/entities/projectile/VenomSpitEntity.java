/*
 * Venom spit keeps the llama spit's flight and changes only what a hit does and what is saved. The
 * shooter constructor sets the owner, the deadly flag and the start position. On an entity hit,
 * the owner decides both who is skipped and which difficulty scales the effect. The flag is saved
 * under "Deadly"; the client copy, built from the spawn message alone, keeps its default false.
 */
package com.zalrovia.blue_skies.entities.projectile;

import com.zalrovia.blue_skies.entities.util.interfaces.ISkyBoss;
import com.zalrovia.blue_skies.registries.SkiesEffects;
import com.zalrovia.blue_skies.registries.SkiesEntityTypes;
import com.zalrovia.blue_skies.util.EntityUtil;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.protocol.Packet;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.projectile.LlamaSpit;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.EntityHitResult;
import net.minecraftforge.network.NetworkHooks;
import net.minecraftforge.network.PlayMessages;

/**
 * Spit flying like llama spit. A hit hurts with venom and poisons the target; deadly spit gives
 * deadly venom instead.
 */
public class VenomSpitEntity extends LlamaSpit
{
	/**
	 * Picks deadly venom over poison when a hit lands; it is false unless the three-argument
	 * constructor gets true.
	 */
	private boolean deadly;

	public VenomSpitEntity(EntityType<? extends VenomSpitEntity> type, Level world)
	{
		super(type, world);
	}

	public VenomSpitEntity(PlayMessages.SpawnEntity spawnEntity, Level world)
	{
		this(SkiesEntityTypes.VENOM_SPIT, world);
	}

	public VenomSpitEntity(Level world, LivingEntity shooter)
	{
		this(world, shooter, false);
	}

	public VenomSpitEntity(Level world, LivingEntity shooter, boolean deadly)
	{
		this(SkiesEntityTypes.VENOM_SPIT, world);
		this.m_5602_(shooter);
		this.deadly = deadly;
		// Leaves from just below the shooter's eyes.
		this.m_6034_(shooter.m_20185_(), shooter.m_20188_() - 0.1D, shooter.m_20189_());
	}

	@Override
	protected void m_5790_(EntityHitResult result)
	{
		Entity owner = this.m_37282_();
		Entity target = result.m_82443_();

		// The owner's allies are flown through.
		if (owner != null && target.m_7307_(owner))
			return;

		// The effect is added only when the 2 damage is accepted and the target is living. A
		// refused hit still ends the spit but gives no venom.
		if (target.m_6469_(EntityUtil.DamageSources.causeIndirectVenomDamage(this, owner), 2.0F) && target instanceof LivingEntity)
		{
			// The effect grows with difficulty, and with a boss owner's own difficulty for deadly
			// venom.
			int difficulty = owner instanceof ISkyBoss ? ((ISkyBoss) owner).getDifficultyID() : this.f_19853_.m_46791_().m_19028_();

			// Worked numbers at difficulty 2: deadly venom lasts 60 + 40 = 100 ticks at amplifier
			// 2, and poison lasts 20 * (2 + 3) = 100 ticks at amplifier 1. At difficulty 1, poison
			// is 80 ticks at amplifier 0.
			if (this.deadly)
				((LivingEntity) target).m_7292_(new MobEffectInstance(SkiesEffects.DEADLY_VENOM, 60 + difficulty * 20, Math.min(difficulty, 2)));
			else
				((LivingEntity) target).m_7292_(new MobEffectInstance(MobEffects.f_19614_, 20 * (Math.min(2, difficulty) + 3), difficulty / 2));
		}

		// The server removes the spit even after a refused hit, while an ally skipped above leaves
		// it flying.
		if (!this.f_19853_.f_46443_)
			this.m_146870_();
	}

	@Override
	protected void m_7378_(CompoundTag compound)
	{
		super.m_7378_(compound);
		// A tag without the key reads as false, so plain spit is the default.
		this.deadly = compound.m_128471_("Deadly");
	}

	@Override
	protected void m_7380_(CompoundTag compound)
	{
		super.m_7380_(compound);
		compound.m_128379_("Deadly", this.deadly);
	}

	@Override
	public Packet<?> m_5654_()
	{
		return NetworkHooks.getEntitySpawningPacket(this);
	}
}
