// Stand-in for Minecraft's net.minecraft.world.Container: a numbered set of item stack slots.
package net.minecraft.world;

import java.util.Set;

import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;

public interface Container extends Clearable
{
	int m_6643_();

	boolean m_7983_();

	ItemStack m_8020_(int index);

	ItemStack m_7407_(int index, int count);

	ItemStack m_8016_(int index);

	void m_6836_(int index, ItemStack stack);

	default int m_6893_()
	{
		return 64;
	}

	void m_6596_();

	boolean m_6542_(Player player);

	default void m_5856_(Player player)
	{
	}

	default void m_5785_(Player player)
	{
	}

	default boolean m_7013_(int index, ItemStack stack)
	{
		return true;
	}

	default boolean m_18949_(Set<Item> items)
	{
		for (int i = 0; i < this.m_6643_(); ++i)
		{
			ItemStack stack = this.m_8020_(i);
			if (items.contains(stack.m_41720_()) && stack.m_41613_() > 0)
				return true;
		}
		return false;
	}
}
