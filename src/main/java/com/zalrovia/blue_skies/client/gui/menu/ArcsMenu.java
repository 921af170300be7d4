/*
 * Shows the player's inventory together with four arc slots taken from the SkiesPlayer capability.
 * Slots are the hotbar at 0..8, the main inventory at 9..35 and the arc slots at 36..39, which
 * exist only when the capability is present. Shift-click moves stacks between these groups and
 * calls onEquip or onUnequip on arc items that enter or leave the arc slots. After each
 * shift-click it asks the arc inventory to refresh arcs for the player.
 */
package com.zalrovia.blue_skies.client.gui.menu;

import com.google.common.collect.ImmutableList;
import com.zalrovia.blue_skies.capability.SkiesPlayer;
import com.zalrovia.blue_skies.capability.util.ISkiesPlayer;
import com.zalrovia.blue_skies.items.arcs.IArcItem;
import com.zalrovia.blue_skies.registries.SkiesContainers;
import com.mojang.datafixers.util.Pair;

import java.util.List;

import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.Slot;
import net.minecraft.world.item.ItemStack;

public class ArcsMenu extends AbstractContainerMenu
{
	public ArcsMenu(int id, Inventory playerInv, Player player)
	{
		super(SkiesContainers.ARC_INVENTORY, id);

		// A null player or inventory leaves the menu with no slots.
		if (player == null || playerInv == null)
			return;

		for (int i = 0; i < 9; i++)
			this.m_38897_(new Slot(playerInv, i, 8 + i * 18, 142));

		for (int y = 0; y < 3; y++)
		{
			for (int x = 0; x < 9; x++)
				this.m_38897_(new Slot(playerInv, x + (y + 1) * 9, 8 + x * 18, 84 + y * 18));
		}

		player.getCapability(SkiesPlayer.INSTANCE).ifPresent((skiesPlayer) ->
		{
			// Positions in arc inventory index order 0..3: top (109, 18), bottom (109, 48), left
			// (88, 33), right (130, 33).
			List<Pair<Integer, Integer>> slotPoses = ImmutableList.of(Pair.of(109, 18), Pair.of(109, 48), Pair.of(88, 33), Pair.of(130, 33));

			for (int i = 0; i < 4; i++)
				this.m_38897_(new ArcSlot(skiesPlayer.getArcInventory(), player, i, slotPoses.get(i)));
		});
	}

	public void m_6877_(Player player)
	{
		super.m_6877_(player);
	}

	@Override
	public boolean m_6875_(Player player)
	{
		// The menu stays open with no distance or block check.
		return true;
	}

	public ItemStack m_7648_(Player player, int index)
	{
		ItemStack clickedStack = ItemStack.f_41583_;
		Slot slot = this.f_38839_.get(index);
		ItemStack slotStack = slot.m_7993_();
		clickedStack = slotStack.m_41777_();

		if (slot != null && slot.m_6657_())
		{
			// Hotbar stacks try the arc slots 36..39 first and then the main inventory; onEquip
			// fires on the earlier copy only when the move into arc slots succeeded.
			if (index >= 0 && index < 9)
			{
				if (!this.m_38903_(slotStack, 36, 40, false))
				{
					if (!this.m_38903_(slotStack, 9, 36, false))
						return ItemStack.f_41583_;
				}
				else if (clickedStack.m_41720_() instanceof IArcItem)
					((IArcItem) clickedStack.m_41720_()).onEquip(clickedStack, player);
			}
			else if (index >= 9 && index < 36)
			{
				if (!this.m_38903_(slotStack, 36, 40, false))
				{
					if (!this.m_38903_(slotStack, 0, 9, false))
						return ItemStack.f_41583_;
				}
				else if (clickedStack.m_41720_() instanceof IArcItem)
					((IArcItem) clickedStack.m_41720_()).onEquip(clickedStack, player);
			}
			else if (index >= 36 && index < 43)
			{
				// Arc slot stacks go to the main inventory, or else the hotbar, and onUnequip runs
				// on the copy after either move succeeds.
				if (!this.m_38903_(slotStack, 9, 36, false))
				{
					if (!this.m_38903_(slotStack, 0, 9, false))
						return ItemStack.f_41583_;
					else if (clickedStack.m_41720_() instanceof IArcItem)
						((IArcItem) clickedStack.m_41720_()).onUnequip(clickedStack, player);
				}
				else if (clickedStack.m_41720_() instanceof IArcItem)
					((IArcItem) clickedStack.m_41720_()).onUnequip(clickedStack, player);
			}

			// An emptied slot is set to the empty stack; otherwise it is only marked changed.
			if (slotStack.m_41619_())
				slot.m_5852_(ItemStack.f_41583_);
			else
				slot.m_6654_();
		}

		// The refresh runs on every call, even when the slot was empty or nothing moved.
		SkiesPlayer.ifPresent(player, (cap) -> cap.getArcInventory().refreshArcs(player));

		return clickedStack;
	}
}
