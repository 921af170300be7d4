// Stand-in for Minecraft's net.minecraft.world.entity.player.Inventory: a player's item stacks and selected slot; a server player's change to a slot fires the inventory criterion.
package net.minecraft.world.entity.player;

import com.google.common.collect.ImmutableList;

import java.util.List;

import javax.annotation.Nullable;

import net.minecraft.advancements.CriteriaTriggers;
import net.minecraft.core.NonNullList;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.Container;
import net.minecraft.world.item.ItemStack;

public class Inventory implements Container
{
	private final NonNullList<ItemStack> items = NonNullList.m_122780_(36, ItemStack.f_41583_);
	private final NonNullList<ItemStack> armor = NonNullList.m_122780_(4, ItemStack.f_41583_);
	private final NonNullList<ItemStack> offhand = NonNullList.m_122780_(1, ItemStack.f_41583_);
	private final List<NonNullList<ItemStack>> compartments = ImmutableList.of(this.items, this.armor, this.offhand);
	public int f_35977_;
	public final Player f_35978_;

	public Inventory(Player player)
	{
		this.f_35978_ = player;
	}

	public ItemStack m_36056_()
	{
		return this.f_35977_ >= 0 && this.f_35977_ < 9 ? this.items.get(this.f_35977_) : ItemStack.f_41583_;
	}

	private int freeSlot()
	{
		for (int i = 0; i < this.items.size(); i++)
			if (this.items.get(i).m_41619_())
				return i;
		return -1;
	}

	/**
	 * Unlike the game, which first tops up matching stacks, this puts the whole stack in the first
	 * empty main slot, or fails.
	 */
	public boolean m_36054_(ItemStack stack)
	{
		if (stack.m_41619_())
			return false;
		int slot = this.freeSlot();
		if (slot < 0)
			return false;
		this.m_6836_(slot, stack.m_41777_());
		stack.m_41764_(0);
		return true;
	}

	public void m_36057_(ItemStack stack)
	{
		for (NonNullList<ItemStack> list : this.compartments)
			for (int i = 0; i < list.size(); i++)
				if (list.get(i) == stack)
				{
					list.set(i, ItemStack.f_41583_);
					return;
				}
	}

	@Override
	public int m_6643_()
	{
		return this.items.size() + this.armor.size() + this.offhand.size();
	}

	@Override
	public boolean m_7983_()
	{
		for (List<ItemStack> list : this.compartments)
			for (ItemStack stack : list)
				if (!stack.m_41619_())
					return false;
		return true;
	}

	@Nullable
	private NonNullList<ItemStack> compartment(int[] slot)
	{
		for (NonNullList<ItemStack> list : this.compartments)
		{
			if (slot[0] < list.size())
				return list;
			slot[0] -= list.size();
		}
		return null;
	}

	@Override
	public ItemStack m_8020_(int index)
	{
		int[] slot = { index };
		NonNullList<ItemStack> list = index < 0 ? null : this.compartment(slot);
		return list == null ? ItemStack.f_41583_ : list.get(slot[0]);
	}

	@Override
	public ItemStack m_7407_(int index, int count)
	{
		ItemStack stack = this.m_8020_(index);
		if (stack.m_41619_() || count <= 0)
			return ItemStack.f_41583_;
		ItemStack taken = stack.m_41777_();
		int moved = Math.min(count, stack.m_41613_());
		taken.m_41764_(moved);
		stack.m_41774_(moved);
		return taken;
	}

	@Override
	public ItemStack m_8016_(int index)
	{
		ItemStack stack = this.m_8020_(index);
		this.m_6836_(index, ItemStack.f_41583_);
		return stack;
	}

	@Override
	public void m_6836_(int index, ItemStack stack)
	{
		int[] slot = { index };
		NonNullList<ItemStack> list = index < 0 ? null : this.compartment(slot);
		if (list != null)
			list.set(slot[0], stack);
		if (this.f_35978_ instanceof ServerPlayer player)
			CriteriaTriggers.INVENTORY_CHANGED.trigger(player, this);
	}

	/**
	 * Empty here; the game counts each change.
	 */
	@Override
	public void m_6596_()
	{
	}

	/**
	 * Always true here; the game refuses a removed player or one more than eight blocks away.
	 */
	@Override
	public boolean m_6542_(Player player)
	{
		return true;
	}

	/**
	 * As the game does in the player's step: each stack there has its item's inventory tick, with
	 * its index in its part of the inventory and whether that index is the selected one.
	 */
	public void tick()
	{
		// Calls the item directly, skipping the stack's own inventory tick, which counts down its
		// pop time.
		for (NonNullList<ItemStack> list : this.compartments)
			for (int i = 0; i < list.size(); i++)
				if (!list.get(i).m_41619_())
					list.get(i).m_41720_().m_6883_(list.get(i), this.f_35978_.f_19853_, this.f_35978_, i, this.f_35977_ == i);
	}

	@Override
	public void m_6211_()
	{
		for (List<ItemStack> list : this.compartments)
			list.replaceAll(stack -> ItemStack.f_41583_);
	}
}
