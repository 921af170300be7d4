// Stand-in for Minecraft's net.minecraft.world.inventory.CraftingMenu: the crafting table's menu: a 3x3 grid whose crafting recipe gives the result slot, shift-clicked between the grid and the inventory, kept open only by a crafting table.
package net.minecraft.world.inventory;

import net.minecraft.world.Container;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.crafting.RecipeType;
import net.minecraft.world.level.block.Blocks;

public class CraftingMenu extends AbstractContainerMenu
{
	private final CraftingContainer craftSlots = new CraftingContainer(this, 3, 3);
	private final ResultContainer resultSlots = new ResultContainer();
	private final ContainerLevelAccess access;

	public CraftingMenu(int containerId, Inventory inventory)
	{
		this(containerId, inventory, ContainerLevelAccess.f_39287_);
	}

	public CraftingMenu(int containerId, Inventory inventory, ContainerLevelAccess access)
	{
		super(MenuType.CRAFTING, containerId);
		this.access = access;
		this.m_38897_(new ResultSlot(this.craftSlots, this.resultSlots, 0, 124, 35));
		for (int row = 0; row < 3; row++)
			for (int col = 0; col < 3; col++)
				this.m_38897_(new Slot(this.craftSlots, col + row * 3, 30 + col * 18, 17 + row * 18));
		this.addInventorySlots(inventory);
	}

	// As the server does when the grid changes: the first crafting recipe it matches gives the result.
	@Override
	public void m_6199_(Container container)
	{
		// Unlike Minecraft, the recipe is not recorded as used or checked against the player's
		// unlocked recipes, and no update is sent to the player.
		this.access.m_39292_((level, pos) ->
		{
			if (!level.f_46443_)
				this.resultSlots.m_6836_(0, level.m_7465_().m_44015_(RecipeType.CRAFTING, this.craftSlots, level).map(recipe -> recipe.m_5874_(this.craftSlots)).orElse(ItemStack.f_41583_));
		});
	}

	// As the game does: what is left in the grid goes back to the player.
	@Override
	public void m_6877_(Player player)
	{
		super.m_6877_(player);
		this.access.m_39292_((level, pos) -> this.m_150411_(player, this.craftSlots));
	}

	/**
	 * As the game does: the result is crafted into the inventory (what does not fit drops), the
	 * grid's stacks go to the inventory, and the inventory's to the grid, or else between the main
	 * inventory and the hotbar.
	 */
	@Override
	public ItemStack m_7648_(Player player, int index)
	{
		ItemStack left = this.f_38839_.get(index).m_7993_();
		ItemStack moved = this.quickMove(player, index, stack -> index < 10 ? this.m_38903_(stack, 10, 46, index == 0) : this.m_38903_(stack, 1, 10, false) || (index < 37 ? this.m_38903_(stack, 37, 46, false) : this.m_38903_(stack, 10, 37, false)));
		if (index == 0 && !moved.m_41619_() && !left.m_41619_())
			player.m_36176_(left, false);
		return moved;
	}

	@Override
	public boolean m_6875_(Player player)
	{
		return m_38889_(this.access, player, Blocks.f_50091_);
	}
}
