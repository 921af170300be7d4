// Stand-in for JEI's mezz.jei.api.gui.ingredient.IGuiIngredientGroup: the slots of one ingredient type in a recipe layout.
package mezz.jei.api.gui.ingredient;

import java.util.List;

import javax.annotation.Nullable;

public interface IGuiIngredientGroup<T>
{
	void init(int slotIndex, boolean input, int xPosition, int yPosition);

	void set(int slotIndex, @Nullable List<T> ingredients);
}
