// Stand-in for JEI's mezz.jei.api.registration.IRecipeCatalystRegistration: where a plug-in names the blocks that make a category's recipes.
package mezz.jei.api.registration;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.ItemStack;

public interface IRecipeCatalystRegistration
{
	void addRecipeCatalyst(ItemStack catalystIngredient, ResourceLocation... recipeCategoryUids);
}
