package com.zalrovia.blue_skies.entities.hostile.boss.summons;

import com.zalrovia.blue_skies.entities.util.interfaces.ISkyBoss;
import com.zalrovia.blue_skies.registries.SkiesEntityTypes;
import com.zalrovia.blue_skies.util.EntityUtil;

import javax.annotation.Nullable;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.protocol.Packet;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.Level;
import net.minecraftforge.network.NetworkHooks;
import net.minecraftforge.network.PlayMessages;

/**
 * A short-lived bolt called down by a caster. It strikes once, hurting everything close to it but
 * the caster and its allies, and sets nothing on fire.
 */
public class StrangeLightningEntity extends Entity
{
	/**
	 * Ticks the bolt stays in the level; the strike happens on the first one.
	 */
	private static final int LIFE_TIME = 10;

	@Nullable
	private LivingEntity caster;
	/**
	 * Set on the first tick on both sides, so the sound plays once per side and damage is dealt
	 * once, by the server.
	 */
	private boolean hasStruck;

	private StrangeLightningEntity(EntityType<? extends StrangeLightningEntity> type, Level world)
	{
		super(type, world);
	}

	public StrangeLightningEntity(PlayMessages.SpawnEntity spawnEntity, Level world)
	{
		this(SkiesEntityTypes.STRANGE_LIGHTNING, world);
	}

	public StrangeLightningEntity(Level world, double x, double y, double z, @Nullable LivingEntity caster)
	{
		this(SkiesEntityTypes.STRANGE_LIGHTNING, world);
		this.m_6034_(x, y, z);
		this.caster = caster;
	}

	@Nullable
	public LivingEntity getCaster()
	{
		return this.caster;
	}

	@Override
	public void m_8119_()
	{
		super.m_8119_();

		if (!this.hasStruck)
		{
			this.hasStruck = true;
			// The pitch varies between 1.2 and 1.4.
			this.f_19853_.m_6263_(null, this.m_20185_(), this.m_20186_(), this.m_20189_(), SoundEvents.f_12090_, SoundSource.HOSTILE, 2.0F, 1.2F + this.f_19796_.nextFloat() * 0.2F);

			if (!this.f_19853_.f_46443_)
				this.strike();
		}

		// Only the server removes the bolt. The client copy goes when that removal reaches it.
		if (!this.f_19853_.f_46443_ && this.f_19797_ >= LIFE_TIME)
			this.m_146870_();
	}

	/**
	 * A boss caster adds its difficulty id to the base damage of 4.
	 */
	private void strike()
	{
		// For example, a boss with difficulty id 3 deals 7. Any other caster, or none, deals 4.
		float damage = 4.0F + (this.caster instanceof ISkyBoss ? ((ISkyBoss) this.caster).getDifficultyID() : 0);
		// Without a caster, the bolt itself is named as the cause of the damage.
		Entity source = this.caster != null ? this.caster : this;

		// The bolt's box is grown by 2 sideways and 3 up and down, so the strike reaches well past
		// the bolt.
		for (LivingEntity living : this.f_19853_.m_45976_(LivingEntity.class, this.m_142469_().m_82377_(2.0D, 3.0D, 2.0D)))
		{
			if (living != this.caster && (this.caster == null || !living.m_7307_(this.caster)))
				living.m_6469_(EntityUtil.DamageSources.causeStrangeLightningDamage(source), damage);
		}
	}

	@Override
	protected void m_8097_()
	{
	}

	/**
	 * The bolt lives for half a second, so nothing of it is saved.
	 */
	@Override
	protected void m_7378_(CompoundTag compound)
	{
	}

	@Override
	protected void m_7380_(CompoundTag compound)
	{
	}

	@Override
	public Packet<?> m_5654_()
	{
		return NetworkHooks.getEntitySpawningPacket(this);
	}
}
