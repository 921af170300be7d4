// Stand-in for Minecraft's net.minecraft.world.inventory.CraftingContainer: a crafting grid of stacks, width by height.
package net.minecraft.world.inventory;

import net.minecraft.core.NonNullList;
import net.minecraft.world.Container;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.entity.player.StackedContents;
import net.minecraft.world.item.ItemStack;

public class CraftingContainer implements Container, StackedContentsCompatible
{
	private final NonNullList<ItemStack> items;
	private final int width;
	private final int height;
	private final AbstractContainerMenu menu;

	public CraftingContainer(AbstractContainerMenu menu, int width, int height)
	{
		this.items = NonNullList.m_122780_(width * height, ItemStack.f_41583_);
		this.menu = menu;
		this.width = width;
		this.height = height;
	}

	@Override
	public int m_6643_()
	{
		return this.items.size();
	}

	@Override
	public boolean m_7983_()
	{
		return this.items.stream().allMatch(ItemStack::m_41619_);
	}

	@Override
	public ItemStack m_8020_(int index)
	{
		return index >= 0 && index < this.items.size() ? this.items.get(index) : ItemStack.f_41583_;
	}

	@Override
	public ItemStack m_8016_(int index)
	{
		ItemStack stack = this.m_8020_(index);
		// For an index outside the grid this set throws; the game's grid just returns an empty
		// stack.
		this.items.set(index, ItemStack.f_41583_);
		return stack;
	}

	@Override
	public ItemStack m_7407_(int index, int count)
	{
		ItemStack stack = this.m_8020_(index);
		if (stack.m_41619_() || count <= 0)
			return ItemStack.f_41583_;
		ItemStack taken = stack.m_41777_();
		taken.m_41764_(Math.min(count, stack.m_41613_()));
		stack.m_41774_(taken.m_41613_());
		this.menu.m_6199_(this);
		return taken;
	}

	@Override
	public void m_6836_(int index, ItemStack stack)
	{
		this.items.set(index, stack);
		this.menu.m_6199_(this);
	}

	@Override
	public void m_6596_()
	{
	}

	@Override
	public boolean m_6542_(Player player)
	{
		return true;
	}

	@Override
	public void m_6211_()
	{
		this.items.clear();
	}

	public int m_39346_()
	{
		return this.height;
	}

	public int m_39347_()
	{
		return this.width;
	}

	/**
	 * Adds nothing to the contents, unlike the game's grid, which adds each of its stacks.
	 */
	@Override
	public void m_5809_(StackedContents contents)
	{
	}
}
