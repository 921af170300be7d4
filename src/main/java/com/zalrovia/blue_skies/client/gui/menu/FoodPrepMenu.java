package com.zalrovia.blue_skies.client.gui.menu;

import com.zalrovia.blue_skies.items.util.FoodPrepUtils;
import com.zalrovia.blue_skies.registries.SkiesBlocks;
import com.zalrovia.blue_skies.registries.SkiesContainers;
import com.zalrovia.blue_skies.registries.SkiesSounds;
import com.zalrovia.blue_skies.registries.SkiesTriggers;

import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.Container;
import net.minecraft.world.SimpleContainer;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.ContainerLevelAccess;
import net.minecraft.world.inventory.Slot;
import net.minecraft.world.item.ItemStack;

/**
 * Slots 0-4 hold the ingredients around the dish, 5 is the dish, 6-32 the main inventory and 33-41
 * the hotbar. The screen draws its empty-dish overlay over slot 5.
 */
public class FoodPrepMenu extends AbstractContainerMenu
{
	/**
	 * RESULT equals INGREDIENTS because the dish slot follows the five ingredients. INV_END is 6 +
	 * 36 = 42, and INV_END - 9 = 33 is the first hotbar slot.
	 */
	private static final int INGREDIENTS = 5, RESULT = 5, INV_START = 6, INV_END = 42;

	/**
	 * Any change to the ingredients rebuilds the dish through m_6199_.
	 */
	private final Container ingredients = new SimpleContainer(INGREDIENTS)
	{
		@Override
		public void m_6596_()
		{
			super.m_6596_();
			// Every change to an ingredient slot, including the one-by-one removals in onTake,
			// rebuilds the dish.
			FoodPrepMenu.this.m_6199_(this);
		}
	};
	/**
	 * The dish is always derived from the ingredients, so closing the menu returns only the
	 * ingredients.
	 */
	private final Container result = new SimpleContainer(1);
	private final ContainerLevelAccess worldPos;
	/**
	 * World time of the last take, so a shift-click that takes several dishes plays one sound.
	 */
	private long lastOnTake;

	public FoodPrepMenu(int id, Inventory playerInv)
	{
		this(id, playerInv, ContainerLevelAccess.f_39287_);
	}

	public FoodPrepMenu(int id, Inventory playerInv, ContainerLevelAccess worldPos)
	{
		super(SkiesContainers.FOOD_PREP_TABLE, id);
		this.worldPos = worldPos;

		// Five ingredients in a ring around the dish.
		this.m_38897_(new Slot(this.ingredients, 0, 80, 11));
		this.m_38897_(new Slot(this.ingredients, 1, 103, 28));
		this.m_38897_(new Slot(this.ingredients, 2, 94, 55));
		this.m_38897_(new Slot(this.ingredients, 3, 66, 55));
		this.m_38897_(new Slot(this.ingredients, 4, 57, 28));
		// The dish sits in the middle of the ring at (80, 35).
		this.m_38897_(new Slot(this.result, 0, 80, 35)
		{
			@Override
			public boolean m_5857_(ItemStack stack)
			{
				// Nothing can be placed on the dish slot; it is only ever filled from the
				// ingredients.
				return false;
			}

			@Override
			public void m_142406_(Player player, ItemStack stack)
			{
				// The ingredients are used up before the parent's handling of the take.
				FoodPrepMenu.this.onTake(player, stack);
				super.m_142406_(player, stack);
			}
		});

		for (int y = 0; y < 3; ++y)
		{
			for (int x = 0; x < 9; ++x)
				this.m_38897_(new Slot(playerInv, x + y * 9 + 9, 8 + x * 18, 84 + y * 18));
		}

		for (int x = 0; x < 9; ++x)
			this.m_38897_(new Slot(playerInv, x, 8 + x * 18, 142));
	}

	@Override
	public void m_6199_(Container inventory)
	{
		// A change to the dish container itself does not rebuild the dish, so setting it here does
		// not loop back.
		if (inventory == this.ingredients)
			this.result.m_6836_(0, FoodPrepUtils.createFood(this.ingredients));

		super.m_6199_(inventory);
	}

	/**
	 * One of each ingredient makes one dish, which in turn rebuilds the dish from what is left.
	 */
	private void onTake(Player player, ItemStack stack)
	{
		// This is passed the whole stack count, so a stack of several dishes counts them all.
		stack.m_41678_(player.f_19853_, player, stack.m_41613_());

		if (player instanceof ServerPlayer)
			SkiesTriggers.USED_FOOD_PREP.trigger((ServerPlayer) player);

		// Each slot that is not empty gives exactly one item, whatever its count.
		for (int i = 0; i < INGREDIENTS; ++i)
		{
			if (!this.ingredients.m_8020_(i).m_41619_())
				this.ingredients.m_7407_(i, 1);
		}

		this.worldPos.m_39292_((world, pos) ->
		{
			long time = world.m_46467_();

			// Several takes in the same tick share one world time and so play one sound.
			if (this.lastOnTake != time)
			{
				world.m_5594_((Player) null, pos, SkiesSounds.BLOCK_FOOD_PREP_TABLE_USE, SoundSource.BLOCKS, 1.0F, 1.0F);
				this.lastOnTake = time;
			}
		});
	}

	@Override
	public void m_6877_(Player player)
	{
		super.m_6877_(player);
		// The ingredients go back to the player only where the access holds a world, so this runs
		// once and not on both sides.
		this.worldPos.m_39292_((world, pos) -> this.m_150411_(player, this.ingredients));
	}

	@Override
	public boolean m_6875_(Player player)
	{
		return m_38889_(this.worldPos, player, SkiesBlocks.food_prep_table);
	}

	@Override
	public ItemStack m_7648_(Player player, int index)
	{
		ItemStack slotStack = ItemStack.f_41583_;
		Slot slot = this.f_38839_.get(index);

		if (slot != null && slot.m_6657_())
		{
			ItemStack stackInSlot = slot.m_7993_();
			slotStack = stackInSlot.m_41777_();

			// The dish fills the player inventory from the end and ingredients go back into it.
			if (index == RESULT)
			{
				// Searching from the end fills the hotbar first.
				if (!this.m_38903_(stackInSlot, INV_START, INV_END, true))
					return ItemStack.f_41583_;
			}
			else if (index < INGREDIENTS)
			{
				if (!this.m_38903_(stackInSlot, INV_START, INV_END, false))
					return ItemStack.f_41583_;
			}
			else if (!FoodPrepUtils.isValidIngredient(stackInSlot) || !this.m_38903_(stackInSlot, 0, INGREDIENTS, false))
			{
				// What the table does not take swaps between the main inventory and the hotbar.
				if (index < INV_END - 9)
				{
					// Slots 6 to 32 send to the hotbar (33 to 41); hotbar slots send to the main
					// inventory.
					if (!this.m_38903_(stackInSlot, INV_END - 9, INV_END, false))
						return ItemStack.f_41583_;
				}
				else if (!this.m_38903_(stackInSlot, INV_START, INV_END - 9, false))
					return ItemStack.f_41583_;
			}

			if (stackInSlot.m_41619_())
				slot.m_5852_(ItemStack.f_41583_);
			else
				slot.m_6654_();

			// If nothing moved, returning the empty stack stops a repeated shift-click from
			// looping.
			if (stackInSlot.m_41613_() == slotStack.m_41613_())
				return ItemStack.f_41583_;

			// For the dish this consumes one round of ingredients, so a repeated shift-click keeps
			// taking dishes while they last.
			slot.m_142406_(player, stackInSlot);
		}

		return slotStack;
	}
}
