/*
 * Backs a two-input alchemy table screen. A change to either input recomputes a sorted list of
 * candidate outputs from the alchemy recipe data, m_6366_ picks one of them by index, and the
 * picked item appears in an output slot that cannot take placed stacks. Taking the output fires
 * the alchemy advancement trigger, reduces each non-empty input and refills the output. It also
 * plays the table sound, at most once per world game time. The input container's change callback
 * drives all recomputation, and a client listener can be attached to it.
 */
package com.zalrovia.blue_skies.client.gui.menu;

import com.zalrovia.blue_skies.data.BlueSkiesData;
import com.zalrovia.blue_skies.data.objects.alchemy.AlchemyRecipe;
import com.zalrovia.blue_skies.registries.SkiesBlocks;
import com.zalrovia.blue_skies.registries.SkiesContainers;
import com.zalrovia.blue_skies.registries.SkiesSounds;
import com.zalrovia.blue_skies.registries.SkiesTriggers;

import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.Container;
import net.minecraft.world.SimpleContainer;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.ContainerLevelAccess;
import net.minecraft.world.inventory.DataSlot;
import net.minecraft.world.inventory.Slot;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

public class AlchemyTableMenu extends AbstractContainerMenu
{
	/**
	 * Candidate output items for the current inputs, sorted by registry name, which selectedItem
	 * indexes into; updateRecipes replaces it and leaves it empty when both inputs are empty.
	 */
	private List<Item> outputs = new ArrayList<>();
	/**
	 * Index of the chosen output, or -1 when none is chosen; it is reset to -1 whenever an input's
	 * item changes.
	 */
	private final DataSlot selectedItem = DataSlot.m_39401_();
	private final Container inputInventory = new SimpleContainer(2)
	{
		// Runs on every change to the input container, so recipes are re-checked first and the
		// client listener is told afterwards.
		public void m_6596_()
		{
			super.m_6596_();
			AlchemyTableMenu.this.m_6199_(this);
			AlchemyTableMenu.this.inventoryUpdateListener.run();
		}
	};
	private final Container outputInventory = new SimpleContainer(1);
	private final ContainerLevelAccess worldPosCallable;
	private final Slot inputSlotA;
	private final Slot inputSlotB;
	private final Slot outputSlot;
	/**
	 * Copies of the last seen input stacks; m_6199_ compares their items so a change in count
	 * alone does not recompute recipes.
	 */
	private ItemStack inputSlotAItem = ItemStack.f_41583_;
	private ItemStack inputSlotBItem = ItemStack.f_41583_;
	/**
	 * It starts as a no-op so the change callback can always call it; setInventoryUpdateListener
	 * replaces it.
	 */
	private Runnable inventoryUpdateListener = () ->
	{
	};
	/**
	 * World game time of the last sound played, so several takes at the same game time make one
	 * sound.
	 */
	private long lastOnTake;

	public AlchemyTableMenu(int id, Inventory playerInv)
	{
		this(id, playerInv, ContainerLevelAccess.f_39287_);
	}

	public AlchemyTableMenu(int id, Inventory playerInv, final ContainerLevelAccess worldPos)
	{
		super(SkiesContainers.ALCHEMY_TABLE, id);
		this.worldPosCallable = worldPos;
		// Slot order fixes the indices m_7648_ relies on: input A is 0, input B is 1, output is 2,
		// player main inventory is 3..29 and the hotbar is 30..38.
		this.inputSlotA = this.m_38897_(new Slot(this.inputInventory, 0, 20, 23));
		this.inputSlotB = this.m_38897_(new Slot(this.inputInventory, 1, 20, 42));
		this.outputSlot = this.m_38897_(new Slot(this.outputInventory, 0, 143, 33)
		{
			// Returning false keeps any stack from being placed into the output slot.
			public boolean m_5857_(ItemStack stack)
			{
				return false;
			}

			public void m_142406_(Player player, ItemStack stack)
			{
				AlchemyTableMenu.this.triggerAdvancement(player, stack);
				stack.m_41678_(player.f_19853_, player, stack.m_41613_());
				// Each variable holds what reduceStack returned: the removed item, a container
				// item, or empty when the slot had nothing.
				ItemStack inputA = this.reduceStack(AlchemyTableMenu.this.inputSlotA);
				ItemStack inputB = this.reduceStack(AlchemyTableMenu.this.inputSlotB);

				// If either input yielded anything, the currently selected output is placed in the
				// output slot again.
				if (!inputA.m_41619_() || !inputB.m_41619_())
					AlchemyTableMenu.this.updateOutputSlot();

				worldPos.m_39292_((world, pos) ->
				{
					long time = world.m_46467_();

					// Two takes at the same game time share one sound.
					if (AlchemyTableMenu.this.lastOnTake != time)
					{
						world.m_5594_((Player) null, pos, SkiesSounds.BLOCK_ALCHEMY_TABLE_USE, SoundSource.BLOCKS, 1.0F, 1.0F);
						AlchemyTableMenu.this.lastOnTake = time;
					}
				});

				this.m_6654_();
			}

			// Takes one item from the slot, except that a lone item with a container item is
			// swapped for that container item; for example a stack of 3 drops to 2, while a single
			// such item becomes its container item.
			private ItemStack reduceStack(Slot slot)
			{
				if (slot.m_6657_())
				{
					ItemStack stack = slot.m_7993_();

					if (stack.hasContainerItem() && stack.m_41613_() == 1)
					{
						ItemStack container = stack.getContainerItem();
						slot.m_5852_(container);
						return container;
					}

					return slot.m_6201_(1);
				}
				else
					return ItemStack.f_41583_;
			}
		});

		int x;
		int y;

		// Main inventory rows use playerInv indices 9..35, laid out 18 pixels apart from (8, 84).
		for (y = 0; y < 3; ++y)
		{
			for (x = 0; x < 9; ++x)
				this.m_38897_(new Slot(playerInv, x + y * 9 + 9, 8 + x * 18, 84 + y * 18));
		}

		// Hotbar uses playerInv indices 0..8 on the row at y 142.
		for (x = 0; x < 9; ++x)
			this.m_38897_(new Slot(playerInv, x, 8 + x * 18, 142));
	}

	public void m_6877_(Player player)
	{
		super.m_6877_(player);
		// Only the input container is passed to m_150411_ on close; the output container is not.
		this.worldPosCallable.m_39292_((world, pos) -> this.m_150411_(player, this.inputInventory));
	}

	public boolean m_6875_(Player player)
	{
		// Validity is checked against the alchemy_table block at the menu's position.
		return m_38889_(this.worldPosCallable, player, SkiesBlocks.alchemy_table);
	}

	public ItemStack m_7648_(Player player, int index)
	{
		ItemStack slotStack = ItemStack.f_41583_;
		Slot slot = this.f_38839_.get(index);

		if (slot != null && slot.m_6657_())
		{
			ItemStack stackInSlot = slot.m_7993_();
			Item itemInSlot = stackInSlot.m_41720_();
			slotStack = stackInSlot.m_41777_();

			// The output slot's stack goes to player slots 3..38, the only move called with true
			// as its last argument, and m_40234_ then gets both the moved stack and the earlier
			// copy.
			if (index == 2)
			{
				itemInSlot.m_7836_(stackInSlot, player.f_19853_, player);
				this.triggerAdvancement(player, stackInSlot);

				if (!this.m_38903_(stackInSlot, 3, 39, true))
					return ItemStack.f_41583_;

				slot.m_40234_(stackInSlot, slotStack);
			}
			else if (index == 0 || index == 1)
			{
				if (!this.m_38903_(stackInSlot, 3, 39, false))
					return ItemStack.f_41583_;
			}
			else if (!this.m_38903_(stackInSlot, 0, 2, false))
			{
				return ItemStack.f_41583_;
			}
			else if (index >= 3 && index < 30)
			{
				if (!this.m_38903_(stackInSlot, 30, 39, false))
					return ItemStack.f_41583_;
			}
			else if (index >= 30 && index < 39 && !this.m_38903_(stackInSlot, 3, 30, false))
				return ItemStack.f_41583_;

			if (stackInSlot.m_41619_())
				slot.m_5852_(ItemStack.f_41583_);

			slot.m_6654_();

			// An unchanged count means nothing moved, so an empty stack is returned.
			if (stackInSlot.m_41613_() == slotStack.m_41613_())
				return ItemStack.f_41583_;

			slot.m_142406_(player, stackInSlot);
			this.m_38946_();
		}

		return slotStack;
	}

	public boolean m_5882_(ItemStack stack, Slot slotIn)
	{
		// The output slot is excluded from m_5882_, whatever the base check says.
		return slotIn != this.outputSlot && super.m_5882_(stack, slotIn);
	}

	/**
	 * Recipes are recomputed only when the item in either input differs from the remembered copy,
	 * which also resets the selection.
	 */
	public void m_6199_(Container inventory)
	{
		ItemStack inputA = this.inputSlotA.m_7993_();
		ItemStack inputB = this.inputSlotB.m_7993_();

		if (inputA.m_41720_() != this.inputSlotAItem.m_41720_() || inputB.m_41720_() != this.inputSlotBItem.m_41720_())
		{
			this.inputSlotAItem = inputA.m_41777_();
			this.inputSlotBItem = inputB.m_41777_();
			this.updateRecipes(inventory, inputA, inputB);
		}
	}

	/**
	 * Only ids in 0..outputs.size()-1 are accepted; with 3 outputs, id 3 is ignored, yet the
	 * method still returns true.
	 */
	public boolean m_6366_(Player playerIn, int id)
	{
		if (id >= 0 && id < this.outputs.size())
		{
			this.selectedItem.m_6422_(id);
			this.updateOutputSlot();
		}

		return true;
	}

	/**
	 * Clears the list, the selection and the output slot before matching, so a failed or empty
	 * match leaves nothing selectable.
	 */
	private void updateRecipes(Container inventory, ItemStack inputA, ItemStack inputB)
	{
		this.outputs.clear();
		this.selectedItem.m_6422_(-1);
		this.outputSlot.m_5852_(ItemStack.f_41583_);

		if (!inputA.m_41619_() || !inputB.m_41619_())
		{
			Item itemA = inventory.m_8020_(0).m_41720_();
			Item itemB = inventory.m_8020_(1).m_41720_();
			List<AlchemyRecipe> recipes = BlueSkiesData.ALCHEMY_RECIPES.getMatching(itemA, itemB);
			List<List<Item>> recipeOutputLists = recipes.stream().map((recipe) -> recipe.getResults(itemA, itemB)).collect(Collectors.toList());
			List<Item> allOutputs = new ArrayList<>();

			// One matching recipe's result list is used directly; several are merged in first-seen
			// order without duplicates, e.g. [a, b] and [b, c] give [a, b, c].
			if (recipeOutputLists.size() == 1)
				allOutputs = recipeOutputLists.get(0);
			else
			{
				for (List<Item> list : new ArrayList<>(recipeOutputLists))
				{
					for (Item item : new ArrayList<>(list))
					{
						if (!allOutputs.contains(item))
							allOutputs.add(item);
					}
				}
			}

			// Sorting by registry name gives a fixed order for a given set of results, which
			// selectedItem indexes into.
			allOutputs.sort((a, b) -> a.getRegistryName().compareTo(b.getRegistryName()));
			this.outputs = allOutputs;
		}
	}

	private void updateOutputSlot()
	{
		// The selection must lie inside the list; otherwise the output slot is emptied.
		if (!this.outputs.isEmpty() && this.selectedItem.m_6501_() >= 0 && this.selectedItem.m_6501_() < this.outputs.size())
			this.outputSlot.m_5852_(new ItemStack(this.outputs.get(this.selectedItem.m_6501_())));
		else
			this.outputSlot.m_5852_(ItemStack.f_41583_);

		this.m_38946_();
	}

	private void triggerAdvancement(Player player, ItemStack stack)
	{
		// Only server players with a non-empty stack trigger the advancement.
		if (player instanceof ServerPlayer && !stack.m_41619_())
		{
			SkiesTriggers.USED_ALCHEMY_TABLE.trigger((ServerPlayer) player, stack);
		}
	}

	@OnlyIn(Dist.CLIENT)
	public void setInventoryUpdateListener(Runnable listener)
	{
		this.inventoryUpdateListener = listener;
	}

	@OnlyIn(Dist.CLIENT)
	public int getSelectedItem()
	{
		return this.selectedItem.m_6501_();
	}

	@OnlyIn(Dist.CLIENT)
	public List<Item> getOutputItems()
	{
		return this.outputs;
	}

	@OnlyIn(Dist.CLIENT)
	public int getOutputCount()
	{
		return this.outputs.size();
	}

	@OnlyIn(Dist.CLIENT)
	public boolean hasItemsinInputSlot()
	{
		// This is true only when an input holds something and at least one output exists.
		return (this.inputSlotA.m_6657_() || this.inputSlotB.m_6657_()) && !this.outputs.isEmpty();
	}
}
