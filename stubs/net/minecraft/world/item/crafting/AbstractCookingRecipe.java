// Stand-in for Minecraft's net.minecraft.world.item.crafting.AbstractCookingRecipe: one ingredient cooked into a result, with experience and time.
package net.minecraft.world.item.crafting;

import net.minecraft.core.NonNullList;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.Container;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public abstract class AbstractCookingRecipe implements Recipe<Container>
{
	private final RecipeType<?> type;
	private final ResourceLocation id;
	/**
	 * Stored but never handed back here; the game's cooking recipe returns it as its group.
	 */
	private final String group;
	private final Ingredient ingredient;
	private final ItemStack result;
	private final float experience;
	private final int cookingTime;

	public AbstractCookingRecipe(RecipeType<?> type, ResourceLocation id, String group, Ingredient ingredient, ItemStack result, float experience, int cookingTime)
	{
		this.type = type;
		this.id = id;
		this.group = group;
		this.ingredient = ingredient;
		this.result = result;
		this.experience = experience;
		this.cookingTime = cookingTime;
	}

	@Override
	public boolean m_5818_(Container container, Level level)
	{
		return this.ingredient.test(container.m_8020_(0));
	}

	@Override
	public ItemStack m_5874_(Container container)
	{
		return this.result.m_41777_();
	}

	@Override
	public NonNullList<Ingredient> m_7527_()
	{
		NonNullList<Ingredient> list = NonNullList.m_122779_();
		list.add(this.ingredient);
		return list;
	}

	public float m_43750_()
	{
		return this.experience;
	}

	@Override
	public ItemStack m_8043_()
	{
		return this.result;
	}

	public int m_43753_()
	{
		return this.cookingTime;
	}

	@Override
	public RecipeType<?> getType()
	{
		return this.type;
	}

	@Override
	public ResourceLocation m_6423_()
	{
		return this.id;
	}
}
