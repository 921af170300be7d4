// Stand-in for JEI's mezz.jei.api.ingredients.IIngredientType: one kind of ingredient, known by its class.
package mezz.jei.api.ingredients;

public interface IIngredientType<T>
{
	Class<? extends T> getIngredientClass();
}
