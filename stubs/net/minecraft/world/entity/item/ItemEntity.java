// Stand-in for Minecraft's net.minecraft.world.entity.item.ItemEntity: an item lying in the world, keeping its stack, picked up by a player who touches it once its delay is over.
package net.minecraft.world.entity.item;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.protocol.Packet;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public class ItemEntity extends Entity
{
	private ItemStack item = ItemStack.f_41583_;
	public int lifespan = 6000;
	private int pickupDelay;

	public ItemEntity(EntityType<? extends ItemEntity> type, Level level)
	{
		super(type, level);
	}

	public ItemEntity(Level level, double x, double y, double z, ItemStack stack)
	{
		this(EntityType.f_20461_, level);
		this.m_6034_(x, y, z);
		this.m_32045_(stack);
	}

	public ItemStack m_32055_()
	{
		return this.item;
	}

	public void m_32045_(ItemStack stack)
	{
		this.item = stack;
	}

	public void m_32060_()
	{
		this.pickupDelay = 10;
	}

	/**
	 * Only counts down the pick-up delay; Minecraft's also ages the item and removes it at its
	 * lifespan.
	 */
	@Override
	public void m_8119_()
	{
		super.m_8119_();
		if (this.pickupDelay > 0)
			this.pickupDelay--;
	}

	/**
	 * As the game does when a player touches the item: once its pick-up delay is over, the stack
	 * goes into the player's inventory if it fits, and the item with it.
	 */
	@Override
	public void m_6123_(Player player)
	{
		if (!this.f_19853_.f_46443_ && this.pickupDelay <= 0 && player.m_150109_().m_36054_(this.item) && this.item.m_41619_())
			this.m_146870_();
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

	@Override
	public Packet<?> m_5654_()
	{
		return null;
	}
}
