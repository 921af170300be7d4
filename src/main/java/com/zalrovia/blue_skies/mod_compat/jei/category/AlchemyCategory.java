/*
 * Shows alchemy table recipes in JEI in two layouts. A CatylistRecipe shows an input and a
 * catalyst leading to its results. Any other recipe shows a cycle in which the results are also
 * the inputs, with the outputs rotated so each input lines up with what it becomes. setIngredients
 * fills JEI's ingredients, and setRecipe places them in up to three slots on a 99 by 54
 * background.
 */
package com.zalrovia.blue_skies.mod_compat.jei.category;

import com.zalrovia.blue_skies.BlueSkies;
import com.zalrovia.blue_skies.data.objects.alchemy.AlchemyRecipe;
import com.zalrovia.blue_skies.data.objects.alchemy.CatylistRecipe;
import com.zalrovia.blue_skies.registries.SkiesBlocks;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.stream.Collectors;

import mezz.jei.api.constants.VanillaTypes;
import mezz.jei.api.gui.IRecipeLayout;
import mezz.jei.api.helpers.IGuiHelper;
import mezz.jei.api.ingredients.IIngredients;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.ItemStack;

public class AlchemyCategory extends SkiesCategory<AlchemyRecipe>
{
	public static final ResourceLocation ID = BlueSkies.locate("alchemy");
	private static final ResourceLocation TEXTURE = BlueSkies.locate("textures/gui/jei/alchemy.png");

	public AlchemyCategory(IGuiHelper guiHelper)
	{
		super(guiHelper, SkiesBlocks.alchemy_table, TEXTURE, 99, 54);
	}

	@Override
	public ResourceLocation getUid()
	{
		return ID;
	}

	@Override
	public Class<? extends AlchemyRecipe> getRecipeClass()
	{
		return AlchemyRecipe.class;
	}

	@Override
	public void setIngredients(AlchemyRecipe recipe, IIngredients ingredients)
	{
		List<ItemStack> results = recipe.getResults().stream().map(ItemStack::new).collect(Collectors.toList());

		if (recipe instanceof CatylistRecipe)
		{
			CatylistRecipe catylistRecipe = (CatylistRecipe) recipe;

			List<ItemStack> inputs = Arrays.asList(new ItemStack(catylistRecipe.getInput()), new ItemStack(catylistRecipe.getCatylist()));
			ingredients.setInputs(VanillaTypes.ITEM, inputs);
			// Wrapping the whole result list in one outer list makes it a single output slot that
			// cycles through every result.
			ingredients.setOutputLists(VanillaTypes.ITEM, Arrays.asList(results));
		}
		else
		{
			ingredients.setInputLists(VanillaTypes.ITEM, Arrays.asList(results));

			// Rotate the outputs by one so each cycled input shows the result it turns into
			List<ItemStack> outputs = new ArrayList<>(results);
			// The last element moves to the front, so results [A, B, C] become outputs [C, A, B].
			outputs.add(0, outputs.remove(outputs.size() - 1));
			ingredients.setOutputLists(VanillaTypes.ITEM, Arrays.asList(outputs));
		}
	}

	@Override
	public void setRecipe(IRecipeLayout recipeLayout, AlchemyRecipe recipe, IIngredients ingredients)
	{
		// Slot 0 always holds the first input list.
		recipeLayout.getItemStacks().init(0, true, 10, 9);
		recipeLayout.getItemStacks().set(0, ingredients.getInputs(VanillaTypes.ITEM).get(0));

		// Only catalyst recipes set a second input, so other recipes show just one input slot. The
		// second slot sits 19 pixels below the first.
		if (ingredients.getInputs(VanillaTypes.ITEM).size() >= 2 && !ingredients.getInputs(VanillaTypes.ITEM).get(1).isEmpty())
		{
			recipeLayout.getItemStacks().init(1, true, 10, 28);
			recipeLayout.getItemStacks().set(1, ingredients.getInputs(VanillaTypes.ITEM).get(1));
		}

		// Slot 2 shows the first output list, which is the only one either branch of
		// setIngredients sets.
		recipeLayout.getItemStacks().init(2, false, 74, 18);
		recipeLayout.getItemStacks().set(2, ingredients.getOutputs(VanillaTypes.ITEM).get(0));
	}
}
