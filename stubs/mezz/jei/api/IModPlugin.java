// Stand-in for JEI's mezz.jei.api.IModPlugin: a mod's JEI plug-in, whose register methods JEI calls.
package mezz.jei.api;

import mezz.jei.api.registration.IGuiHandlerRegistration;
import mezz.jei.api.registration.IModIngredientRegistration;
import mezz.jei.api.registration.IRecipeCatalystRegistration;
import mezz.jei.api.registration.IRecipeCategoryRegistration;
import mezz.jei.api.registration.IRecipeRegistration;
import mezz.jei.api.registration.IRecipeTransferRegistration;
import net.minecraft.resources.ResourceLocation;

/**
 * Unlike JEI's IModPlugin, hooks such as registerItemSubtypes and onRuntimeAvailable are absent
 * here.
 */
public interface IModPlugin
{
	ResourceLocation getPluginUid();

	default void registerIngredients(IModIngredientRegistration registration)
	{
	}

	default void registerCategories(IRecipeCategoryRegistration registration)
	{
	}

	default void registerRecipes(IRecipeRegistration registration)
	{
	}

	default void registerRecipeTransferHandlers(IRecipeTransferRegistration registration)
	{
	}

	default void registerRecipeCatalysts(IRecipeCatalystRegistration registration)
	{
	}

	default void registerGuiHandlers(IGuiHandlerRegistration registration)
	{
	}
}
