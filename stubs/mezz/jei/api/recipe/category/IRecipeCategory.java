// Stand-in for JEI's mezz.jei.api.recipe.category.IRecipeCategory: one kind of recipe JEI shows, with its layout.
package mezz.jei.api.recipe.category;

import com.mojang.blaze3d.vertex.PoseStack;

import mezz.jei.api.gui.IRecipeLayout;
import mezz.jei.api.gui.drawable.IDrawable;
import mezz.jei.api.ingredients.IIngredients;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;

/**
 * Unlike JEI's IRecipeCategory, no tooltip or click-handling defaults exist here.
 */
public interface IRecipeCategory<T>
{
	ResourceLocation getUid();

	Class<? extends T> getRecipeClass();

	Component getTitle();

	IDrawable getBackground();

	IDrawable getIcon();

	void setIngredients(T recipe, IIngredients ingredients);

	void setRecipe(IRecipeLayout recipeLayout, T recipe, IIngredients ingredients);

	default void draw(T recipe, PoseStack poseStack, double mouseX, double mouseY)
	{
	}
}
