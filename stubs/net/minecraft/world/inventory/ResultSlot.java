// Stand-in for Minecraft's net.minecraft.world.inventory.ResultSlot: a crafting result, take-only, which uses up one of each stack of the grid when taken.
package net.minecraft.world.inventory;

import net.minecraft.world.Container;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;

public class ResultSlot extends Slot
{
	private final CraftingContainer craftSlots;

	public ResultSlot(CraftingContainer craftSlots, Container container, int slot, int x, int y)
	{
		super(container, slot, x, y);
		this.craftSlots = craftSlots;
	}

	@Override
	public boolean m_5857_(ItemStack stack)
	{
		return false;
	}

	// As the game does: each stack of the grid gives one up, and its item's remainder takes its place or goes to the player.
	@Override
	public void m_142406_(Player player, ItemStack stack)
	{
		for (int i = 0; i < this.craftSlots.m_6643_(); i++)
		{
			// Remainders here come from each item, not from the recipe as in Minecraft.
			ItemStack remainder = this.craftSlots.m_8020_(i).getContainerItem();
			if (this.craftSlots.m_8020_(i).m_41619_())
				continue;
			this.craftSlots.m_7407_(i, 1);
			if (this.craftSlots.m_8020_(i).m_41619_())
				this.craftSlots.m_6836_(i, remainder);
			else if (!remainder.m_41619_() && !player.m_150109_().m_36054_(remainder))
				player.m_36176_(remainder, false);
		}
	}
}
