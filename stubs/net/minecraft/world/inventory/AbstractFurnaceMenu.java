// Stand-in for Minecraft's net.minecraft.world.inventory.AbstractFurnaceMenu: input, fuel (fuels and buckets only) and result slots over the player's inventory, and the furnace's data.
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
		for (int row = 0; row < 3; row++)
			for (int col = 0; col < 9; col++)
				this.m_38897_(new Slot(inventory, col + row * 9 + 9, 8 + col * 18, 84 + row * 18));
		for (int col = 0; col < 9; col++)
			this.m_38897_(new Slot(inventory, col, 8 + col * 18, 142));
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

	protected boolean m_38977_(ItemStack stack)
	{
		return this.level.m_7465_().m_44015_((RecipeType<AbstractCookingRecipe>) this.recipeType, new SimpleContainer(stack), this.level).isPresent();
	}

	protected boolean m_38988_(ItemStack stack)
	{
		return false;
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
