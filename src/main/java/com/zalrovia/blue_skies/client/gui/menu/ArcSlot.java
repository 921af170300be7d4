/*
 * Backs one slot of a player's arc inventory. It accepts only items implementing IArcItem and
 * calls the item's onEquip when a stack is set into it and onUnequip when one is taken. m_5857_
 * also rejects a stack when the backing container's m_18949_ check passes for that stack's item.
 */
package com.zalrovia.blue_skies.client.gui.menu;

import com.google.common.collect.Sets;
import com.zalrovia.blue_skies.capability.ArcInventory;
import com.zalrovia.blue_skies.items.arcs.IArcItem;
import com.mojang.datafixers.util.Pair;

import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.Slot;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;

public class ArcSlot extends Slot
{
	private final Player player;

	public ArcSlot(ArcInventory inventory, Player player, int index, Pair<Integer, Integer> xy)
	{
		super(inventory, index, xy.getFirst(), xy.getSecond());
		this.player = player;
	}

	@Override
	public boolean m_5857_(ItemStack stack)
	{
		// The item is wrapped in a one-element set for m_18949_; if that check passes, the stack
		// is refused even when it is an arc item.
		if (this.f_40218_.m_18949_(Sets.newHashSet(new Item[] { stack.m_41720_() })))
			return false;
		else
			return stack.m_41720_() instanceof IArcItem;
	}

	@Override
	public void m_5852_(ItemStack stack)
	{
		// The stack is stored before onEquip runs, so the item already sits in the slot when it is
		// notified.
		super.m_5852_(stack);

		if (stack.m_41720_() instanceof IArcItem)
			((IArcItem) stack.m_41720_()).onEquip(stack, this.player);
	}

	@Override
	public void m_142406_(Player player, ItemStack stack)
	{
		// Only m_6654_ runs before onUnequip receives the taken stack.
		this.m_6654_();

		if (stack.m_41720_() instanceof IArcItem)
			((IArcItem) stack.m_41720_()).onUnequip(stack, player);
	}
}
