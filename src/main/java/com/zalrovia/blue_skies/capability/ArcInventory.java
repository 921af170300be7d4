/*
 * Keeps a fixed set of four item slots whose validity check admits only arc items, and offers
 * helpers to refresh arcs, search them by a condition or by item identity, and save or load the
 * slots as a list tag. Changes made through m_7407_, m_6211_ and read tell every registered
 * listener through m_6596_. m_6836_ and m_8016_ change a slot without telling anyone, so callers
 * that need listeners must call m_6596_ themselves.
 */
package com.zalrovia.blue_skies.capability;

import com.zalrovia.blue_skies.items.arcs.IArcItem;
import com.zalrovia.blue_skies.registries.SkiesItems;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BiFunction;
import java.util.function.Consumer;

import net.minecraft.core.NonNullList;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.ListTag;
import net.minecraft.world.Container;
import net.minecraft.world.ContainerHelper;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;

public class ArcInventory implements Container
{
	/**
	 * Bounds every loop over the slots and the number of entries write produces.
	 */
	public static final int SIZE = 4;
	private final NonNullList<ItemStack> items = NonNullList.<ItemStack>m_122780_(SIZE, ItemStack.f_41583_);
	/**
	 * Filled by addListener and run by m_6596_; nothing here removes entries.
	 */
	private final List<Consumer<ArcInventory>> listeners = new ArrayList<>();

	public void addListener(Consumer<ArcInventory> listener)
	{
		this.listeners.add(listener);
	}

	@Override
	public void m_6211_()
	{
		// On a list made with a fixed size and a default, clear puts the empty default back in
		// each slot rather than shrinking the list, so the slot count stays at SIZE.
		this.items.clear();
		this.m_6596_();
	}

	@Override
	public int m_6643_()
	{
		return ArcInventory.SIZE;
	}

	@Override
	public boolean m_7983_()
	{
		// Gives true only when each of the four slots holds an empty stack; the first non-empty
		// slot ends the loop with false.
		for (int i = 0; i < SIZE; i++)
		{
			if (!this.items.get(i).m_41619_())
				return false;
		}

		return true;
	}

	@Override
	public ItemStack m_8020_(int index)
	{
		// An out-of-range index such as -1 or 4 yields the shared empty stack instead of throwing.
		return index >= 0 && index < SIZE ? this.items.get(index) : ItemStack.f_41583_;
	}

	@Override
	public ItemStack m_8016_(int index)
	{
		return ContainerHelper.m_18966_(this.items, index);
	}

	@Override
	public ItemStack m_7407_(int index, int count)
	{
		// Listeners are told after the split even when the result is empty.
		ItemStack itemStack = ContainerHelper.m_18969_(this.items, index, count);
		this.m_6596_();

		return itemStack;
	}

	@Override
	public void m_6836_(int index, ItemStack itemStack)
	{
		// No range check and no listener call here, unlike m_7407_.
		this.items.set(index, itemStack);
	}

	@Override
	public void m_6596_()
	{
		// Walks from the last listener to the first, so listeners added later run first.
		for (int i = this.listeners.size() - 1; i > -1; --i)
		{
			this.listeners.get(i).accept(this);
		}
	}

	@Override
	public boolean m_6542_(Player player)
	{
		return true;
	}

	@Override
	public int m_6893_()
	{
		// Caps each slot at a single item.
		return 1;
	}

	@Override
	public boolean m_7013_(int index, ItemStack itemStack)
	{
		// The slot index is ignored; only the item's type decides.
		return itemStack.m_41720_() instanceof IArcItem;
	}

	public NonNullList<ItemStack> getStacks()
	{
		// Returns the live backing list, so writes through it bypass the listeners.
		return this.items;
	}

	public void refreshArcs(Player player)
	{
		for (int i = 0; i < SIZE; i++)
		{
			ItemStack stack = this.items.get(i);

			if (stack.m_41720_() instanceof IArcItem arc)
			{
				arc.refresh(stack, player);
			}
		}
	}

	/**
	 * Calls the condition only for arc stacks and stops at the first slot where it returns true.
	 */
	public boolean hasArc(BiFunction<ItemStack, IArcItem, Boolean> condition)
	{
		for (int i = 0; i < SIZE; i++)
		{
			ItemStack stack = this.items.get(i);

			if (stack.m_41720_() instanceof IArcItem arc)
			{
				boolean valid = condition.apply(stack, arc);

				if (valid)
				{
					return true;
				}
			}
		}

		return false;
	}

	public boolean hasArc(IArcItem arc)
	{
		for (int i = 0; i < SIZE; i++)
		{
			ItemStack stack = this.items.get(i);

			// Compares item identity, so any stack of that item matches whatever its count or tag.
			if (stack.m_41720_() == arc)
			{
				return true;
			}
		}

		return false;
	}

	public boolean hasEmpoweredDusk(Player player)
	{
		// True when a slot holds the dusk arc and its functional level for this player is at least
		// 3; for example, level 2 gives false.
		return this.hasArc((stack, arc) -> SkiesItems.dusk_arc == arc && arc.getFunctionalLevel(stack, player) >= 3);
	}

	public ListTag write(ListTag tagList)
	{
		// Writes one compound per slot, empty ones included, so the list always has four entries
		// in slot order with their index stored as a byte "Slot".
		for (byte i = 0; i < SIZE; i++)
		{
			CompoundTag nbt = new CompoundTag();
			nbt.m_128344_("Slot", i);

			this.items.get(i).m_41739_(nbt);
			tagList.add(nbt);
		}

		return tagList;
	}

	public void read(ListTag tagList)
	{
		this.items.clear();

		for (int i = 0; i < SIZE; ++i)
		{
			// Entries are read by list position, not by their "Slot" byte, so this relies on the
			// order write produces.
			CompoundTag nbt = tagList.m_128728_(i);
			ItemStack slotted = ItemStack.m_41712_(nbt);

			this.items.set(i, slotted);
		}

		// Listeners run once after all four slots are loaded, not once per slot.
		this.m_6596_();
	}
}
