// Stand-in for Minecraft's net.minecraft.world.ContainerHelper: takes stacks out of slot lists and saves/loads them as NBT.
package net.minecraft.world;

import java.util.List;

import net.minecraft.core.NonNullList;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.ListTag;
import net.minecraft.world.item.ItemStack;

public class ContainerHelper
{
	public static ItemStack m_18969_(List<ItemStack> stacks, int index, int count)
	{
		if (index < 0 || index >= stacks.size() || stacks.get(index).m_41619_() || count <= 0)
			return ItemStack.f_41583_;
		ItemStack stack = stacks.get(index);
		ItemStack taken = stack.m_41777_();
		int n = Math.min(count, stack.m_41613_());
		taken.m_41764_(n);
		stack.m_41764_(stack.m_41613_() - n);
		return taken;
	}

	public static ItemStack m_18966_(List<ItemStack> stacks, int index)
	{
		return index >= 0 && index < stacks.size() ? stacks.set(index, ItemStack.f_41583_) : ItemStack.f_41583_;
	}

	public static CompoundTag m_18973_(CompoundTag tag, NonNullList<ItemStack> stacks)
	{
		return m_18976_(tag, stacks, true);
	}

	public static CompoundTag m_18976_(CompoundTag tag, NonNullList<ItemStack> stacks, boolean saveEmpty)
	{
		ListTag list = new ListTag();
		for (int i = 0; i < stacks.size(); ++i)
		{
			if (!stacks.get(i).m_41619_())
			{
				CompoundTag slot = new CompoundTag();
				slot.m_128344_("Slot", (byte) i);
				stacks.get(i).m_41739_(slot);
				list.add(slot);
			}
		}
		if (!list.isEmpty() || saveEmpty)
			tag.m_128365_("Items", list);
		return tag;
	}

	public static void m_18980_(CompoundTag tag, NonNullList<ItemStack> stacks)
	{
		ListTag list = tag.m_128437_("Items", 10);
		for (int i = 0; i < list.size(); ++i)
		{
			CompoundTag slot = list.m_128728_(i);
			int index = slot.m_128445_("Slot") & 255;
			if (index < stacks.size())
				stacks.set(index, ItemStack.m_41712_(slot));
		}
	}
}
