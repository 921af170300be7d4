// Stand-in for Minecraft's net.minecraft.world.inventory.Slot: one place of a menu, bound to an index of a container.
package net.minecraft.world.inventory;

import net.minecraft.world.Container;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;

public class Slot
{
	private final int slot;
	public final Container f_40218_;
	public int f_40219_;
	private final int x;
	private final int y;

	public Slot(Container container, int slot, int x, int y)
	{
		this.f_40218_ = container;
		this.slot = slot;
		this.x = x;
		this.y = y;
	}

	public void m_40234_(ItemStack oldStack, ItemStack newStack)
	{
		int i = newStack.m_41613_() - oldStack.m_41613_();
		if (i > 0)
			this.m_7169_(newStack, i);
	}

	protected void m_7169_(ItemStack stack, int amount)
	{
	}

	protected void m_5845_(ItemStack stack)
	{
	}

	public void m_142406_(Player player, ItemStack stack)
	{
		this.m_6654_();
	}

	public boolean m_5857_(ItemStack stack)
	{
		return true;
	}

	public boolean mayPickup(Player player)
	{
		return true;
	}

	public ItemStack m_7993_()
	{
		return this.f_40218_.m_8020_(this.slot);
	}

	public boolean m_6657_()
	{
		return !this.m_7993_().m_41619_();
	}

	public void m_5852_(ItemStack stack)
	{
		this.f_40218_.m_6836_(this.slot, stack);
		this.m_6654_();
	}

	public void m_6654_()
	{
		this.f_40218_.m_6596_();
	}

	public ItemStack m_6201_(int amount)
	{
		return this.f_40218_.m_7407_(this.slot, amount);
	}
}
