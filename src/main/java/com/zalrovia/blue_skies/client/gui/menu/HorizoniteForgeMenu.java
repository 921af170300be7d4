package com.zalrovia.blue_skies.client.gui.menu;

import com.zalrovia.blue_skies.block_entity.HorizoniteForgeBlockEntity;
import com.zalrovia.blue_skies.block_entity.IRecipeUnlocker;
import com.zalrovia.blue_skies.registries.SkiesContainers;

import net.minecraft.world.Container;
import net.minecraft.world.SimpleContainer;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.inventory.AbstractFurnaceMenu;
import net.minecraft.world.inventory.ContainerData;
import net.minecraft.world.inventory.FurnaceResultSlot;
import net.minecraft.world.inventory.RecipeBookType;
import net.minecraft.world.inventory.SimpleContainerData;
import net.minecraft.world.inventory.Slot;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.crafting.RecipeType;

/**
 * The furnace layout, with the forge's energy in place of burn time: 0 is the raw slot, 1 fuel, 2
 * the output and 3-38 the player inventory. The data values are energy, max energy, cook time and
 * max cook time, in the order the block entity gives them.
 */
public class HorizoniteForgeMenu extends AbstractFurnaceMenu
{
	private final ContainerData forgeData;

	public HorizoniteForgeMenu(int id, Inventory playerInv)
	{
		// Three slots and four data values, the same shape as the forge, keep the indices aligned.
		this(id, playerInv, new SimpleContainer(3), new SimpleContainerData(4));
	}

	public HorizoniteForgeMenu(int id, Inventory playerInv, Container forgeInv, ContainerData forgeData)
	{
		super(SkiesContainers.HORIZONITE_FORGE, RecipeType.f_44108_, RecipeBookType.FURNACE, id, playerInv, forgeInv, forgeData);
		this.forgeData = forgeData;

		// The energy gauge takes the flame's place under the raw slot, so the fuel slot moves to
		// its left. It is replaced in place, keeping menu index 1.
		Slot fuelSlot = new Slot(forgeInv, 1, 22, 54)
		{
			@Override
			public boolean m_5857_(ItemStack stack)
			{
				return HorizoniteForgeBlockEntity.isFuel(stack);
			}
		};
		// The replacement is set into the list rather than added, so it has to carry menu index 1
		// by hand.
		fuelSlot.f_40219_ = 1;
		this.f_38839_.set(1, fuelSlot);

		// Taking the result hands the forge's stored experience and recipes to the player.
		Slot resultSlot = new FurnaceResultSlot(playerInv.f_35978_, forgeInv, 2, 116, 35)
		{
			@Override
			protected void m_5845_(ItemStack stack)
			{
				super.m_5845_(stack);
				if (forgeInv instanceof IRecipeUnlocker unlocker)
					unlocker.unlockRecipes(playerInv.f_35978_);
			}
		};
		// The same applies here: the replacement must keep menu index 2.
		resultSlot.f_40219_ = 2;
		this.f_38839_.set(2, resultSlot);
	}

	@Override
	protected boolean m_38988_(ItemStack stack)
	{
		// Shift-click routing uses the forge's own fuel rule, so it matches what the fuel slot
		// accepts.
		return HorizoniteForgeBlockEntity.isFuel(stack);
	}

	/**
	 * Height of the energy gauge, 0 to 32 pixels.
	 */
	public int getEnergyLeftScaled()
	{
		int maxEnergy = this.forgeData.m_6413_(1);
		// A zero maximum gives an empty gauge and avoids a division by zero. Example: 500 of 1000
		// energy gives 500 * 32 / 1000 = 16 px.
		return maxEnergy == 0 ? 0 : this.forgeData.m_6413_(0) * 32 / maxEnergy;
	}

	/**
	 * Width of the progress arrow, 0 to 24 pixels; data values 2 and 3 are the furnace's own.
	 */
	public int getCookProgressionScaled()
	{
		return this.m_38995_();
	}
}
