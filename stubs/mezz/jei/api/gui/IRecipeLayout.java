// Stand-in for JEI's mezz.jei.api.gui.IRecipeLayout: the slots of one recipe shown by a category.
package mezz.jei.api.gui;

import mezz.jei.api.gui.ingredient.IGuiFluidStackGroup;
import mezz.jei.api.gui.ingredient.IGuiIngredientGroup;
import mezz.jei.api.gui.ingredient.IGuiItemStackGroup;
import mezz.jei.api.ingredients.IIngredientType;

public interface IRecipeLayout
{
	IGuiItemStackGroup getItemStacks();

	IGuiFluidStackGroup getFluidStacks();

	<T> IGuiIngredientGroup<T> getIngredientsGroup(IIngredientType<T> ingredientType);
}
