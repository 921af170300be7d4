// Stand-in for Minecraft's net.minecraft.world.inventory.ResultContainer: the one-stack result of a crafting menu, and the recipe used.
package net.minecraft.world.inventory;

import javax.annotation.Nullable;

import net.minecraft.world.Container;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.crafting.Recipe;

public class ResultContainer implements Container, RecipeHolder
{
	private ItemStack item = ItemStack.f_41583_;
	@Nullable
	private Recipe<?> recipeUsed;

	@Override
	public int m_6643_()
	{
		return 1;
	}

	@Override
	public boolean m_7983_()
	{
		return this.item.m_41619_();
	}

	@Override
	public ItemStack m_8020_(int index)
	{
		return this.item;
	}

	@Override
	public ItemStack m_7407_(int index, int count)
	{
		return this.m_8016_(index);
	}

	@Override
	public ItemStack m_8016_(int index)
	{
		ItemStack stack = this.item;
		this.item = ItemStack.f_41583_;
		return stack;
	}

	@Override
	public void m_6836_(int index, ItemStack stack)
	{
		this.item = stack;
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
		this.item = ItemStack.f_41583_;
	}

	@Override
	public void m_6029_(@Nullable Recipe<?> recipe)
	{
		this.recipeUsed = recipe;
	}

	@Override
	@Nullable
	public Recipe<?> m_7928_()
	{
		return this.recipeUsed;
	}
}
