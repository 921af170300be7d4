// Stand-in for Minecraft's net.minecraft.world.inventory.AbstractFurnaceMenu: input, fuel (fuels and buckets only) and result slots over the player's inventory, shift-clicked between them, and the furnace's data.
package net.minecraft.world.inventory;

import net.minecraft.world.Container;
import net.minecraft.world.SimpleContainer;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.crafting.AbstractCookingRecipe;
import net.minecraft.world.item.crafting.RecipeType;
import net.minecraft.world.level.Level;
import net.minecraftforge.common.ForgeHooks;

public abstract class AbstractFurnaceMenu extends RecipeBookMenu<Container>
{
	private final Container container;
	private final ContainerData data;
	private final Level level;
	private final RecipeType<? extends AbstractCookingRecipe> recipeType;
	private final RecipeBookType recipeBookType;

	protected AbstractFurnaceMenu(MenuType<?> menuType, RecipeType<? extends AbstractCookingRecipe> recipeType, RecipeBookType recipeBookType, int containerId, Inventory inventory, Container container, ContainerData data)
	{
		super(menuType, containerId);
		// The game's constructor checks here that the container has three slots and the data four
		// values; this stub checks neither.
		this.recipeType = recipeType;
		this.recipeBookType = recipeBookType;
		this.container = container;
		this.data = data;
		this.level = inventory.f_35978_.f_19853_;
		this.m_38897_(new Slot(container, 0, 56, 17));
		this.m_38897_(new Slot(container, 1, 56, 53)
		{
			@Override
			public boolean m_5857_(ItemStack stack)
			{
				return AbstractFurnaceMenu.this.m_38988_(stack) || stack.m_41720_() == Items.f_42446_;
			}
		});
		this.m_38897_(new FurnaceResultSlot(inventory.f_35978_, container, 2, 116, 35));
		this.addInventorySlots(inventory);
		this.addDataSlots(data);
	}

	@Override
	public void m_6650_()
	{
		this.m_38853_(0).m_5852_(ItemStack.f_41583_);
		this.m_38853_(2).m_5852_(ItemStack.f_41583_);
	}

	@Override
	public int m_6653_()
	{
		return 3;
	}

	@Override
	public boolean m_142157_(int slot)
	{
		return slot != 1;
	}

	@Override
	public boolean m_6875_(Player player)
	{
		return this.container.m_6542_(player);
	}

	/**
	 * As the game does: the result and the furnace's slots go to the inventory; from the inventory,
	 * what smelts goes to the input, fuel to the fuel slot, and anything else between the main
	 * inventory and the hotbar.
	 */
	@Override
	public ItemStack m_7648_(Player player, int index)
	{
		return this.quickMove(player, index, stack ->
		{
			if (index < 3)
				return this.m_38903_(stack, 3, 39, index == 2);
			if (this.m_38977_(stack))
				return this.m_38903_(stack, 0, 1, false);
			if (this.m_38988_(stack))
				return this.m_38903_(stack, 1, 2, false);
			return index < 30 ? this.m_38903_(stack, 30, 39, false) : this.m_38903_(stack, 3, 30, false);
		});
	}

	protected boolean m_38977_(ItemStack stack)
	{
		return this.level.m_7465_().m_44015_((RecipeType<AbstractCookingRecipe>) this.recipeType, new SimpleContainer(stack), this.level).isPresent();
	}

	protected boolean m_38988_(ItemStack stack)
	{
		return ForgeHooks.getBurnTime(stack, this.recipeType) > 0;
	}

	public int m_38995_()
	{
		int progress = this.data.m_6413_(2);
		int total = this.data.m_6413_(3);
		return total != 0 && progress != 0 ? progress * 24 / total : 0;
	}

	public int m_38996_()
	{
		int total = this.data.m_6413_(1);
		return this.data.m_6413_(0) * 13 / (total == 0 ? 200 : total);
	}

	public boolean m_38997_()
	{
		return this.data.m_6413_(0) > 0;
	}
}
