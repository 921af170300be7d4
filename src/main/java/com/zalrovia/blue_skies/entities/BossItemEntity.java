/*
 * An item entity that keeps an optional player UUID in synced entity data; when one is set, only
 * the matching player gets through the player-handling override to the superclass. The UUID is
 * saved to the compound tag under "VisiblePlayerID" and read back from it, and a tag without a
 * UUID entry falls back to converting a stored string through OldUsersConverter. Spawning uses
 * Forge's NetworkHooks packet, and the PlayMessages constructor lets the client rebuild the entity
 * from it.
 */
package com.zalrovia.blue_skies.entities;

import com.zalrovia.blue_skies.registries.SkiesEntityTypes;

import java.util.Optional;
import java.util.UUID;

import javax.annotation.Nullable;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.protocol.Packet;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.server.players.OldUsersConverter;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraftforge.network.NetworkHooks;
import net.minecraftforge.network.PlayMessages;

public class BossItemEntity extends ItemEntity
{
	/**
	 * Synced to clients; an empty Optional means no player restriction.
	 */
	protected static final EntityDataAccessor<Optional<UUID>> VISIBLE_PLAYER_UNIQUE_ID = SynchedEntityData.m_135353_(BossItemEntity.class, EntityDataSerializers.f_135041_);

	public BossItemEntity(EntityType<? extends ItemEntity> type, Level world)
	{
		super((EntityType<? extends ItemEntity>) type, world);
	}

	public BossItemEntity(Level worldIn, double x, double y, double z)
	{
		this(SkiesEntityTypes.BOSS_ITEM, worldIn);
		this.m_6034_(x, y, z);
		// Random yaw in 0–360 degrees and a small launch: horizontal velocity in [-0.1, 0.1),
		// vertical 0.2.
		this.m_146922_(this.f_19796_.nextFloat() * 360.0F);
		this.m_20334_(this.f_19796_.nextDouble() * 0.2D - 0.1D, 0.2D, this.f_19796_.nextDouble() * 0.2D - 0.1D);
		this.m_20331_(true);
	}

	public BossItemEntity(Level worldIn, double x, double y, double z, ItemStack stack)
	{
		this(worldIn, x, y, z);
		this.m_32045_(stack);
		// Falls back to 6000 when the stack's item is null.
		this.lifespan = (stack.m_41720_() == null ? 6000 : stack.getEntityLifespan(worldIn));
	}

	public BossItemEntity(PlayMessages.SpawnEntity spawnEntity, Level world)
	{
		this(SkiesEntityTypes.BOSS_ITEM, world);
	}

	@Override
	protected void m_8097_()
	{
		super.m_8097_();
		this.f_19804_.m_135372_(VISIBLE_PLAYER_UNIQUE_ID, Optional.empty());
	}

	@Override
	public void m_7380_(CompoundTag compound)
	{
		super.m_7380_(compound);

		// Only a set ID is written, so an unrestricted entity saves no key.
		if (this.getVisiblePlayerId() != null)
			compound.m_128362_("VisiblePlayerID", this.getVisiblePlayerId());
	}

	@Override
	public void m_7378_(CompoundTag compound)
	{
		super.m_7378_(compound);
		UUID uuid;

		if (compound.m_128403_("VisiblePlayerID"))
		{
			uuid = compound.m_128342_("VisiblePlayerID");
		}
		else
		{
			String s = compound.m_128461_("VisiblePlayerID");
			// A null conversion result leaves the ID unset.
			uuid = OldUsersConverter.m_11083_(this.m_20194_(), s);
		}

		if (uuid != null)
			this.setVisiblePlayerId(uuid);
	}

	@Nullable
	public UUID getVisiblePlayerId()
	{
		return this.f_19804_.m_135370_(VISIBLE_PLAYER_UNIQUE_ID).orElse((UUID) null);
	}

	public void setVisiblePlayerId(@Nullable UUID ownerUuid)
	{
		this.f_19804_.m_135381_(VISIBLE_PLAYER_UNIQUE_ID, Optional.ofNullable(ownerUuid));
	}

	@Override
	public Packet<?> m_5654_()
	{
		return NetworkHooks.getEntitySpawningPacket(this);
	}

	@Override
	public void m_6123_(Player entityIn)
	{
		// With no ID set every player passes; a player whose UUID differs returns early and never
		// reaches the superclass.
		if (this.getVisiblePlayerId() != null)
			if (!this.getVisiblePlayerId().equals(entityIn.m_142081_()))
				return;

		super.m_6123_(entityIn);
	}
}
