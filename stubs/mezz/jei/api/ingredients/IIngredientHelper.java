// Stand-in for JEI's mezz.jei.api.ingredients.IIngredientHelper: tells JEI how to name and copy a mod's own ingredient type.
package mezz.jei.api.ingredients;

import javax.annotation.Nullable;

public interface IIngredientHelper<V>
{
	String getDisplayName(V ingredient);

	String getUniqueId(V ingredient);

	String getModId(V ingredient);

	String getResourceId(V ingredient);

	V copyIngredient(V ingredient);

	String getErrorInfo(@Nullable V ingredient);
}
