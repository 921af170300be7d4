// Stand-in for JEI's mezz.jei.api.ingredients.IIngredients: the inputs and outputs of one recipe, by ingredient type.
package mezz.jei.api.ingredients;

import java.util.List;

public interface IIngredients
{
	<T> void setInput(IIngredientType<T> ingredientType, T input);

	<T> void setInputs(IIngredientType<T> ingredientType, List<T> input);

	<T> void setInputLists(IIngredientType<T> ingredientType, List<List<T>> inputs);

	<T> void setOutput(IIngredientType<T> ingredientType, T output);

	<T> void setOutputLists(IIngredientType<T> ingredientType, List<List<T>> outputs);

	<T> List<List<T>> getInputs(IIngredientType<T> ingredientType);

	<T> List<List<T>> getOutputs(IIngredientType<T> ingredientType);
}
