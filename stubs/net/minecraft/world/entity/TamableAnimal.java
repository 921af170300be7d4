// Stand-in for Minecraft's net.minecraft.world.entity.TamableAnimal: an animal that keeps its owner and sitting state, and saves them.
package net.minecraft.world.entity;

import java.util.UUID;

import javax.annotation.Nullable;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.entity.animal.Animal;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;

public abstract class TamableAnimal extends Animal implements OwnableEntity
{
	@Nullable
	private UUID ownerUUID;
	private boolean tame;
	private boolean orderedToSit;

	protected TamableAnimal(EntityType<? extends TamableAnimal> type, Level level)
	{
		super(type, level);
	}

	/**
	 * As the game does: the owner, if any, and whether it was told to sit.
	 */
	@Override
	public void m_7380_(CompoundTag compound)
	{
		super.m_7380_(compound);
		if (this.ownerUUID != null)
			compound.m_128362_("Owner", this.ownerUUID);
		compound.m_128379_("Sitting", this.orderedToSit);
	}

	/**
	 * As the game does: a saved owner tames the animal again.
	 */
	@Override
	public void m_7378_(CompoundTag compound)
	{
		super.m_7378_(compound);
		if (compound.m_128403_("Owner"))
		{
			this.m_21816_(compound.m_128342_("Owner"));
			this.m_7105_(true);
		}
		this.orderedToSit = compound.m_128471_("Sitting");
		this.m_21837_(this.orderedToSit);
	}

	public boolean m_21824_()
	{
		return this.tame;
	}

	public void m_7105_(boolean tame)
	{
		// Field only here; the game also syncs it.
		this.tame = tame;
	}

	public boolean m_21827_()
	{
		return this.orderedToSit;
	}

	public void m_21839_(boolean sit)
	{
		this.orderedToSit = sit;
	}

	public void m_21816_(@Nullable UUID uuid)
	{
		this.ownerUUID = uuid;
	}

	public void m_21828_(Player player)
	{
		this.m_7105_(true);
		this.m_21816_(player.m_142081_());
	}

	/**
	 * Empty here; the game sets its synced sitting-pose flag.
	 */
	public void m_21837_(boolean sitting)
	{
	}

	@Nullable
	@Override
	public LivingEntity m_142480_()
	{
		return this.ownerUUID == null ? null : this.f_19853_.m_46003_(this.ownerUUID);
	}

	public boolean m_21830_(LivingEntity entity)
	{
		return entity.m_142081_().equals(this.ownerUUID);
	}
}
