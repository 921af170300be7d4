package com.zalrovia.blue_skies.entities.hostile.boss.summons;

import com.zalrovia.blue_skies.blocks.dungeon.SkyDecayingSpikeBlock;
import com.zalrovia.blue_skies.entities.util.interfaces.ISkyBoss;
import com.zalrovia.blue_skies.registries.SkiesBlocks;
import com.zalrovia.blue_skies.registries.SkiesEntityTypes;
import com.zalrovia.blue_skies.util.EntityUtil;

import javax.annotation.Nullable;

import net.minecraft.core.particles.BlockParticleOption;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.protocol.Packet;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.MoverType;
import net.minecraft.world.entity.item.FallingBlockEntity;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.network.NetworkHooks;
import net.minecraftforge.network.PlayMessages;

/**
 * A decaying spike thrust out of the floor, or dropped from above when downwards, by a caster.
 * It is drawn as the decaying spike block, hurts what it touches except the caster and its
 * allies, and crumbles away instead of landing as a block.
 */
public class DecayingSpikeEntity extends FallingBlockEntity
{
	/**
	 * Synced so clients draw the spike pointing the right way. It is also saved in the entity tag
	 * under "Downwards".
	 */
	private static final EntityDataAccessor<Boolean> DOWNWARDS = SynchedEntityData.m_135353_(DecayingSpikeEntity.class, EntityDataSerializers.f_135035_);

	/**
	 * An upward spike rises a quarter block a tick for this many ticks, out of the block below.
	 */
	private static final int RISE_TIME = 4;
	/**
	 * Ticks an upward spike lasts before it crumbles, counted from spawn, so the four rising ticks
	 * are included.
	 */
	private static final int UPWARD_LIFE_TIME = 30;
	/**
	 * A downward spike crumbles as soon as it lands, or after this many ticks if it never does.
	 */
	private static final int DOWNWARD_LIFE_TIME = 100;

	/**
	 * Kept in memory only. A spike read back from a tag has no caster, so it hurts everything it
	 * touches with plain spike damage.
	 */
	@Nullable
	private LivingEntity caster;

	public DecayingSpikeEntity(EntityType<? extends DecayingSpikeEntity> type, Level world)
	{
		super(type, world);
	}

	public DecayingSpikeEntity(PlayMessages.SpawnEntity spawnEntity, Level world)
	{
		this(SkiesEntityTypes.DECAYING_SPIKE, world);
	}

	public DecayingSpikeEntity(Level world, double x, double y, double z, boolean downwards, @Nullable LivingEntity caster)
	{
		this(SkiesEntityTypes.DECAYING_SPIKE, world);
		this.caster = caster;
		this.setDownwards(downwards);
		// An upward spike starts inside the floor and rises out of it to stand at y.
		this.m_6034_(x, downwards ? y : y - 1.0D, z);
		this.m_20256_(Vec3.f_82478_);
		this.m_31959_(this.m_142538_());
	}

	@Override
	protected void m_8097_()
	{
		super.m_8097_();
		this.f_19804_.m_135372_(DOWNWARDS, false);
	}

	public boolean getDownwards()
	{
		return this.f_19804_.m_135370_(DOWNWARDS);
	}

	public void setDownwards(boolean downwards)
	{
		this.f_19804_.m_135381_(DOWNWARDS, downwards);
	}

	@Nullable
	public LivingEntity getCaster()
	{
		return this.caster;
	}

	@Override
	public BlockState m_31980_()
	{
		return SkiesBlocks.decaying_spike.m_49966_().m_61124_(SkyDecayingSpikeBlock.DOWNWARD, this.getDownwards());
	}

	/**
	 * Replaces the falling block's tick, so the spike never lands as a block or drops an item.
	 */
	@Override
	public void m_8119_()
	{
		// A downward spike gains 0.04 of fall speed a tick and moves with collision. An upward
		// spike ignores its velocity.
		if (this.getDownwards())
		{
			this.m_20256_(this.m_20184_().m_82520_(0.0D, -0.04D, 0.0D));
			this.m_6478_(MoverType.SELF, this.m_20184_());
		}
		else if (this.f_19797_ <= RISE_TIME)
		{
			// Moved without collision, as it starts inside the floor.
			this.m_6034_(this.m_20185_(), this.m_20186_() + 0.25D, this.m_20189_());
		}

		// Damage and removal run only on the server. The client only moves the spike.
		if (!this.f_19853_.f_46443_)
		{
			this.hurtTouching();

			// Checked after moving, so a downward spike crumbles on the same tick it lands.
			if (this.getDownwards() ? this.m_20096_() || this.f_19797_ > DOWNWARD_LIFE_TIME : this.f_19797_ > UPWARD_LIFE_TIME)
				this.crumble();
		}
	}

	/**
	 * A boss caster adds its difficulty id to the base damage of 4. Hurt cooldowns keep a lasting
	 * spike from striking the same target every tick.
	 */
	private void hurtTouching()
	{
		DamageSource source = this.caster != null ? EntityUtil.DamageSources.causeIndirectSpikeDamage(this.caster) : EntityUtil.DamageSources.SPIKE;
		// For example, a boss with difficulty id 2 deals 6 a touch. Any other caster, or none,
		// deals 4.
		float damage = 4.0F + (this.caster instanceof ISkyBoss ? ((ISkyBoss) this.caster).getDifficultyID() : 0);

		for (LivingEntity living : this.f_19853_.m_45976_(LivingEntity.class, this.m_142469_()))
		{
			// With no caster, nothing is spared.
			if (living != this.caster && (this.caster == null || !living.m_7307_(this.caster)))
				living.m_6469_(source, damage);
		}
	}

	public void crumble()
	{
		// Particles are sent only from a server level. Elsewhere the spike is just removed.
		if (this.f_19853_ instanceof ServerLevel)
			((ServerLevel) this.f_19853_).m_8767_(new BlockParticleOption(ParticleTypes.f_123794_, this.m_31980_()), this.m_20185_(), this.m_20186_() + 0.5D, this.m_20189_(), 20, 0.25D, 0.25D, 0.25D, 0.05D);

		this.m_146870_();
	}

	@Override
	protected void m_7378_(CompoundTag compound)
	{
		super.m_7378_(compound);
		// A tag without the key reads as false, which gives an upward spike.
		this.setDownwards(compound.m_128471_("Downwards"));
	}

	@Override
	protected void m_7380_(CompoundTag compound)
	{
		super.m_7380_(compound);
		compound.m_128379_("Downwards", this.getDownwards());
	}

	@Override
	public Packet<?> m_5654_()
	{
		return NetworkHooks.getEntitySpawningPacket(this);
	}
}
