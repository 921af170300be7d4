/*
 * A furnace-style menu over a four-position container whose extra position 3 holds a second
 * output, drawn below the usual one. The constructor swaps menu slot 2 for a FurnaceResultSlot and
 * appends a FreezeResultSlot, which getFrozenOutputSlot reports as menu index 39. m_7648_ routes a
 * shift-moved stack by its menu index and reads fuel from SnowcapOvenBlockEntity.isFuel through
 * m_38988_. FreezeResultSlot adds up how many items leave it, passes that count to m_41678_ and
 * then sets it back to zero.
 */
package com.zalrovia.blue_skies.client.gui.menu;

import com.zalrovia.blue_skies.block_entity.SnowcapOvenBlockEntity;
import com.zalrovia.blue_skies.registries.SkiesContainers;

import net.minecraft.world.Container;
import net.minecraft.world.SimpleContainer;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractFurnaceMenu;
import net.minecraft.world.inventory.ContainerData;
import net.minecraft.world.inventory.FurnaceResultSlot;
import net.minecraft.world.inventory.RecipeBookType;
import net.minecraft.world.inventory.SimpleContainerData;
import net.minecraft.world.inventory.Slot;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.crafting.RecipeType;

public class SnowcapOvenMenu extends AbstractFurnaceMenu
{

	public SnowcapOvenMenu(int id, Inventory player)
	{
		// Four container positions and four data values, so container indices 0 to 3 used by the
		// slots below all exist.
		this(id, player, new SimpleContainer(4), new SimpleContainerData(4));
	}

	public SnowcapOvenMenu(int id, Inventory player, Container furnaceInv, ContainerData furnaceData)
	{
		super(SkiesContainers.SNOWCAP_OVEN, RecipeType.f_44108_, RecipeBookType.FURNACE, id, player, furnaceInv, furnaceData);

		// Replaces the slot the superclass built at index 2 rather than adding one, so the menu's
		// indices do not move.
		this.setSlot(2, new FurnaceResultSlot(player.f_35978_, furnaceInv, 2, 116, 21));
		// Container position 3 gets its own slot at x 116, y 49, directly under the slot 2 output
		// at y 21.
		this.m_38897_(new FreezeResultSlot(player.f_35978_, furnaceInv, 3, 116, 49));
	}

	// Use this to override existing slots in furnace. Use addSlot for adding new ones.
	public void setSlot(int index, Slot slot)
	{
		// The slot's own index field must match its list position, or lookups by slot index would
		// point at the slot that was replaced.
		slot.f_40219_ = index;
		this.f_38839_.set(index, slot);
	}

	public int getFrozenOutputSlot()
	{
		// 39 lies just past the 3–38 range that m_7648_ treats as the other slots, so the frozen
		// output sits after all of them.
		return 39;
	}

	@Override
	public int m_6653_()
	{
		return 3;
	}

	@Override
	public boolean m_142157_(int inventorySlot)
	{
		return inventorySlot != 1;
	}

	@Override
	public void m_6650_()
	{
		this.m_38853_(0).m_5852_(ItemStack.f_41583_);
		this.m_38853_(2).m_5852_(ItemStack.f_41583_);
	}

	@Override
	@SuppressWarnings("unused")
	public ItemStack m_7648_(Player playerIn, int index)
	{
		ItemStack itemstack = ItemStack.f_41583_;
		Slot slot = this.f_38839_.get(index);
		if (slot != null && slot.m_6657_())
		{
			ItemStack itemstack1 = slot.m_7993_();
			// A copy of the stack before any move; comparing counts with it at the end shows
			// whether anything moved.
			itemstack = itemstack1.m_41777_();
			if (index != 2 && index != this.getFrozenOutputSlot())
			{
				// Indices 0 and 1 skip the sorting below and go straight to the 3–39 range.
				if (index != 1 && index != 0)
				{
					if (this.m_38977_(itemstack1))
					{
						// The bounds 0,1 and 1,2 each target a single position, the same pattern
						// as 3,30 and 30,39 paired with the checks index < 30 and index < 39.
						if (!this.m_38903_(itemstack1, 0, 1, false))
						{
							return ItemStack.f_41583_;
						}
					}
					else if (this.m_38988_(itemstack1))
					{
						if (!this.m_38903_(itemstack1, 1, 2, false))
						{
							return ItemStack.f_41583_;
						}
					}
					else if (index >= 3 && index < 30)
					{
						if (!this.m_38903_(itemstack1, 30, 39, false))
						{
							return ItemStack.f_41583_;
						}
					}
					else if (index >= 30 && index < 39 && !this.m_38903_(itemstack1, 3, 30, false))
					{
						return ItemStack.f_41583_;
					}
				}
				else if (!this.m_38903_(itemstack1, 3, 39, false))
				{
					return ItemStack.f_41583_;
				}
			}
			else
			{
				// Moves the output into the player inventory, filling from the end.
				if (!this.m_38903_(itemstack1, 3, 39, true))
				{
					return ItemStack.f_41583_;
				}

				// Runs only on the output branch and is handed both the changed stack and the
				// earlier copy.
				slot.m_40234_(itemstack1, itemstack);
			}

			if (itemstack1.m_41619_())
			{
				slot.m_5852_(ItemStack.f_41583_);
			}
			else
			{
				slot.m_6654_();
			}

			// An unchanged count means nothing moved, so the empty result stops the caller from
			// repeating the transfer.
			if (itemstack1.m_41613_() == itemstack.m_41613_())
			{
				return ItemStack.f_41583_;
			}

			slot.m_142406_(playerIn, itemstack1);
		}

		return itemstack;
	}

	@Override
	protected boolean m_38988_(ItemStack stack)
	{
		return SnowcapOvenBlockEntity.isFuel(stack);
	}

	public static class FreezeResultSlot extends Slot
	{

		/**
		 * Kept so that m_5845_ can pass its level and itself to m_41678_.
		 */
		private final Player player;
		/**
		 * Items taken since the last report; m_5845_ sends it and then resets it.
		 */
		private int removeCount;

		public FreezeResultSlot(Player player, Container inv, int index, int x, int y)
		{
			super(inv, index, x, y);
			this.player = player;
		}

		@Override
		public boolean m_5857_(ItemStack stack)
		{
			// Returns false for every stack, so no stack is accepted into this slot.
			return false;
		}

		@Override
		public ItemStack m_6201_(int amount)
		{
			if (this.m_6657_())
				this.removeCount += Math.min(amount, this.m_7993_().m_41613_());

			return super.m_6201_(amount);
		}

		@Override
		public void m_142406_(Player thePlayer, ItemStack stack)
		{
			// Reports the pending count before the superclass handles the taken stack.
			this.m_5845_(stack);
			super.m_142406_(thePlayer, stack);
		}

		@Override
		protected void m_7169_(ItemStack stack, int amount)
		{
			this.removeCount += amount;
			this.m_5845_(stack);
		}

		@Override
		protected void m_5845_(ItemStack stack)
		{
			stack.m_41678_(this.player.f_19853_, this.player, this.removeCount);
			// Reset after each report so a later call does not count the same items again.
			this.removeCount = 0;
		}
	}
}
