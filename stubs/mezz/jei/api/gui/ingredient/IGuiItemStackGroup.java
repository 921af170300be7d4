// Stand-in for JEI's mezz.jei.api.gui.ingredient.IGuiItemStackGroup: the item stack slots of a recipe layout.
package mezz.jei.api.gui.ingredient;

import net.minecraft.world.item.ItemStack;

public interface IGuiItemStackGroup extends IGuiIngredientGroup<ItemStack>
{
}
