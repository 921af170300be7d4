// Stand-in for JEI's mezz.jei.api.registration.IRecipeTransferRegistration: where a plug-in lets JEI move a recipe's items into a menu.
package mezz.jei.api.registration;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.inventory.AbstractContainerMenu;

public interface IRecipeTransferRegistration
{
	<C extends AbstractContainerMenu> void addRecipeTransferHandler(Class<C> containerClass, ResourceLocation recipeCategoryUid, int recipeSlotStart, int recipeSlotCount, int inventorySlotStart, int inventorySlotCount);
}
