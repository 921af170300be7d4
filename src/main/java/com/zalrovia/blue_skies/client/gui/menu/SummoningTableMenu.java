package com.zalrovia.blue_skies.client.gui.menu;

import com.zalrovia.blue_skies.items.tools.weapons.SummoningTomeItem;
import com.zalrovia.blue_skies.registries.SkiesBlocks;
import com.zalrovia.blue_skies.registries.SkiesContainers;
import com.zalrovia.blue_skies.registries.SkiesItems;

import net.minecraft.world.Container;
import net.minecraft.world.SimpleContainer;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.ContainerLevelAccess;
import net.minecraft.world.inventory.Slot;
import net.minecraft.world.item.ItemStack;

/**
 * Slot 0 holds the tome and slot 1 the soul fragments paid to change it; 2-28 are the main
 * inventory and 29-37 the hotbar. The screen reads slots 0 and 1 to enable its buttons.
 */
public class SummoningTableMenu extends AbstractContainerMenu
{
	/**
	 * Slot 0 is the tome and slot 1 the soul fragments; nothing else is stored.
	 */
	private final Container inventory = new SimpleContainer(2);
	private final ContainerLevelAccess worldPos;

	public SummoningTableMenu(int id, Inventory playerInv)
	{
		// Without a world position, closing returns nothing on this side.
		this(id, playerInv, ContainerLevelAccess.f_39287_);
	}

	public SummoningTableMenu(int id, Inventory playerInv, ContainerLevelAccess worldPos)
	{
		super(SkiesContainers.SUMMONING_TABLE, id);
		this.worldPos = worldPos;

		this.m_38897_(new Slot(this.inventory, 0, 26, 25)
		{
			@Override
			public boolean m_5857_(ItemStack stack)
			{
				return stack.m_41720_() instanceof SummoningTomeItem;
			}
		});
		this.m_38897_(new Slot(this.inventory, 1, 26, 50)
		{
			@Override
			public boolean m_5857_(ItemStack stack)
			{
				return stack.m_41720_() == SkiesItems.soul_fragment;
			}
		});

		for (int y = 0; y < 3; ++y)
		{
			for (int x = 0; x < 9; ++x)
				this.m_38897_(new Slot(playerInv, x + y * 9 + 9, 8 + x * 18, 84 + y * 18));
		}

		for (int x = 0; x < 9; ++x)
			this.m_38897_(new Slot(playerInv, x, 8 + x * 18, 142));
	}

	/**
	 * Sent from the screen's buttons. Switching the tome to the other spell costs one soul
	 * fragment; asking for the spell it already has does nothing.
	 */
	public void onTomeButtonPressed(boolean enablingGolems)
	{
		ItemStack tome = this.inventory.m_8020_(0);
		ItemStack souls = this.inventory.m_8020_(1);

		// The change goes ahead only with a tome in place, at least one fragment, and a spell
		// different from the current one.
		if (tome.m_41720_() instanceof SummoningTomeItem && !souls.m_41619_() && SummoningTomeItem.canSummonGolems(tome) != enablingGolems)
		{
			// The tome stack is changed in place in slot 0.
			SummoningTomeItem.setSummonsGolems(tome, enablingGolems);
			// Exactly one fragment is used, however many are in the slot.
			this.inventory.m_7407_(1, 1);
			this.m_38946_();
		}
	}

	@Override
	public void m_6877_(Player player)
	{
		super.m_6877_(player);
		// The tome and fragments go back to the player only where the access holds a world.
		this.worldPos.m_39292_((world, pos) -> this.m_150411_(player, this.inventory));
	}

	@Override
	public boolean m_6875_(Player player)
	{
		return m_38889_(this.worldPos, player, SkiesBlocks.summoning_table);
	}

	@Override
	public ItemStack m_7648_(Player player, int index)
	{
		ItemStack slotStack = ItemStack.f_41583_;
		Slot slot = this.f_38839_.get(index);

		if (slot != null && slot.m_6657_())
		{
			ItemStack stackInSlot = slot.m_7993_();
			slotStack = stackInSlot.m_41777_();

			// The table's slots empty into the player inventory; the tome and soul fragments go to
			// their slots, and anything else swaps between the main inventory and the hotbar.
			if (index < 2)
			{
				// This searches forward, so the main inventory fills before the hotbar.
				if (!this.m_38903_(stackInSlot, 2, 38, false))
					return ItemStack.f_41583_;
			}
			else if (this.m_38853_(0).m_5857_(stackInSlot))
			{
				if (!this.m_38903_(stackInSlot, 0, 1, false))
					return ItemStack.f_41583_;
			}
			else if (this.m_38853_(1).m_5857_(stackInSlot))
			{
				if (!this.m_38903_(stackInSlot, 1, 2, false))
					return ItemStack.f_41583_;
			}
			else if (index < 29)
			{
				if (!this.m_38903_(stackInSlot, 29, 38, false))
					return ItemStack.f_41583_;
			}
			else if (!this.m_38903_(stackInSlot, 2, 29, false))
				return ItemStack.f_41583_;

			if (stackInSlot.m_41619_())
				slot.m_5852_(ItemStack.f_41583_);
			else
				slot.m_6654_();
		}

		return slotStack;
	}
}
