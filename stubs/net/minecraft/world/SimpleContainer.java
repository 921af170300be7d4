// Stand-in for Minecraft's net.minecraft.world.SimpleContainer: a fixed list of stacks that tells its listeners of changes.
package net.minecraft.world;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.core.NonNullList;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;

public class SimpleContainer implements Container
{
	private final int size;
	private final NonNullList<ItemStack> items;
	private final List<ContainerListener> listeners = new ArrayList<>();

	public SimpleContainer(int size)
	{
		this.size = size;
		this.items = NonNullList.m_122780_(size, ItemStack.f_41583_);
	}

	public SimpleContainer(ItemStack... stacks)
	{
		this.size = stacks.length;
		this.items = NonNullList.m_122783_(ItemStack.f_41583_, stacks);
	}

	public void m_19164_(ContainerListener listener)
	{
		this.listeners.add(listener);
	}

	public void m_19181_(ContainerListener listener)
	{
		this.listeners.remove(listener);
	}

	@Override
	public ItemStack m_8020_(int index)
	{
		return index >= 0 && index < this.items.size() ? this.items.get(index) : ItemStack.f_41583_;
	}

	@Override
	public ItemStack m_7407_(int index, int count)
	{
		ItemStack stack = ContainerHelper.m_18969_(this.items, index, count);
		if (!stack.m_41619_())
			this.m_6596_();
		return stack;
	}

	@Override
	public ItemStack m_8016_(int index)
	{
		// An index out of range gives the empty stack here, while the game's container reads its
		// list directly and throws.
		ItemStack stack = this.m_8020_(index);
		if (stack.m_41619_())
			return ItemStack.f_41583_;
		this.items.set(index, ItemStack.f_41583_);
		return stack;
	}

	@Override
	public void m_6836_(int index, ItemStack stack)
	{
		this.items.set(index, stack);
		if (!stack.m_41619_() && stack.m_41613_() > this.m_6893_())
			stack.m_41764_(this.m_6893_());
		this.m_6596_();
	}

	@Override
	public int m_6643_()
	{
		return this.size;
	}

	@Override
	public boolean m_7983_()
	{
		for (ItemStack stack : this.items)
			if (!stack.m_41619_())
				return false;
		return true;
	}

	@Override
	public void m_6596_()
	{
		for (ContainerListener listener : new ArrayList<>(this.listeners))
			listener.m_5757_(this);
	}

	@Override
	public boolean m_6542_(Player player)
	{
		return true;
	}

	@Override
	public void m_6211_()
	{
		for (int i = 0; i < this.items.size(); ++i)
			this.items.set(i, ItemStack.f_41583_);
		this.m_6596_();
	}
}
