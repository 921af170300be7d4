package com.zalrovia.blue_skies.client.gui.menu;

import com.zalrovia.blue_skies.registries.SkiesContainers;

import net.minecraft.world.Container;
import net.minecraft.world.SimpleContainer;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.Slot;
import net.minecraft.world.item.ItemStack;

/**
 * Laid out on the hopper texture the screen reuses: slots 0-4 are the bag in one row, 5-31 the
 * main inventory and 32-40 the hotbar.
 */
public class BagOfSpoilsMenu extends AbstractContainerMenu
{
	/**
	 * The bag's slots come first in the menu, so BAG_SIZE is also the index of the first player
	 * slot.
	 */
	private static final int BAG_SIZE = 5;
	private final Container bag;

	public BagOfSpoilsMenu(int id, Inventory playerInv)
	{
		// Without a given bag this uses an empty container of the same size, so the slot indices
		// match the other side.
		this(id, playerInv, new SimpleContainer(BAG_SIZE));
	}

	public BagOfSpoilsMenu(int id, Inventory playerInv, Container bag)
	{
		super(SkiesContainers.BAG_OF_SPOILS, id);
		this.bag = bag;
		// The bag counts its viewers and plays its opening sound from here.
		bag.m_5856_(playerInv.f_35978_);

		// The five bag slots are 18 px apart, from x 44 to x 116.
		for (int x = 0; x < BAG_SIZE; ++x)
			this.m_38897_(new Slot(bag, x, 44 + x * 18, 20));

		// The screen is 133 high, so the player inventory sits 33 px higher than on a full-size
		// container.
		for (int y = 0; y < 3; ++y)
		{
			for (int x = 0; x < 9; ++x)
				this.m_38897_(new Slot(playerInv, x + y * 9 + 9, 8 + x * 18, 51 + y * 18));
		}

		for (int x = 0; x < 9; ++x)
			this.m_38897_(new Slot(playerInv, x, 8 + x * 18, 109));
	}

	@Override
	public boolean m_6875_(Player player)
	{
		// Whether the menu stays open is left to the bag itself.
		return this.bag.m_6542_(player);
	}

	@Override
	public ItemStack m_7648_(Player player, int index)
	{
		ItemStack slotStack = ItemStack.f_41583_;
		Slot slot = this.f_38839_.get(index);

		// A slot with nothing in it moves nothing and returns the empty stack.
		if (slot != null && slot.m_6657_())
		{
			ItemStack stackInSlot = slot.m_7993_();
			slotStack = stackInSlot.m_41777_();

			// The bag empties into the player inventory from the end; anything else goes into the
			// bag.
			if (index < BAG_SIZE)
			{
				// Searching from the end fills the hotbar before the main inventory.
				if (!this.m_38903_(stackInSlot, BAG_SIZE, this.f_38839_.size(), true))
					return ItemStack.f_41583_;
			}
			else if (!this.m_38903_(stackInSlot, 0, BAG_SIZE, false))
				return ItemStack.f_41583_;

			// A drained slot is cleared outright; a partly moved stack only marks its slot
			// changed.
			if (stackInSlot.m_41619_())
				slot.m_5852_(ItemStack.f_41583_);
			else
				slot.m_6654_();
		}

		return slotStack;
	}

	@Override
	public void m_6877_(Player player)
	{
		super.m_6877_(player);
		// This runs after the parent's close and pairs with the opening call in the constructor,
		// so the bag's count of viewers stays balanced.
		this.bag.m_5785_(player);
	}
}
