// Stand-in for Minecraft's net.minecraft.world.item.crafting.ShapedRecipe: a crafting grid pattern of ingredients and its result.
package net.minecraft.world.item.crafting;

import net.minecraft.core.NonNullList;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.inventory.CraftingContainer;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public class ShapedRecipe implements Recipe<CraftingContainer>
{
	private final int width;
	private final int height;
	private final NonNullList<Ingredient> recipeItems;
	private final ItemStack result;
	private final ResourceLocation id;
	private final String group;

	public ShapedRecipe(ResourceLocation id, String group, int width, int height, NonNullList<Ingredient> recipeItems, ItemStack result)
	{
		this.id = id;
		this.group = group;
		this.width = width;
		this.height = height;
		this.recipeItems = recipeItems;
		this.result = result;
	}

	@Override
	public ResourceLocation m_6423_()
	{
		return this.id;
	}

	@Override
	public RecipeSerializer<?> m_7707_()
	{
		return null;
	}

	@Override
	public RecipeType<?> getType()
	{
		return RecipeType.CRAFTING;
	}

	@Override
	public ItemStack m_8043_()
	{
		return this.result;
	}

	@Override
	public NonNullList<Ingredient> m_7527_()
	{
		return this.recipeItems;
	}

	@Override
	public boolean m_5818_(CraftingContainer container, Level level)
	{
		return false;
	}

	@Override
	public ItemStack m_5874_(CraftingContainer container)
	{
		return this.m_8043_().m_41777_();
	}

	public int getRecipeWidth()
	{
		return this.width;
	}

	public int getRecipeHeight()
	{
		return this.height;
	}
}
