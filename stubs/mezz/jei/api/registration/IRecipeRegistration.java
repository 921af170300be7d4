// Stand-in for JEI's mezz.jei.api.registration.IRecipeRegistration: where a plug-in adds the recipes of a category.
package mezz.jei.api.registration;

import java.util.Collection;

import net.minecraft.resources.ResourceLocation;

public interface IRecipeRegistration
{
	void addRecipes(Collection<?> recipes, ResourceLocation recipeCategoryUid);
}
