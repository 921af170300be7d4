/*
 * Shows snowcap mushroom freezing in JEI, where one block becomes a frozen block. Each side of a
 * recipe becomes one of three ingredient kinds. A liquid block becomes a fluid, a block whose
 * m_5456_ is Items.f_41852_ becomes a custom BlockState ingredient, and anything else becomes an
 * item. setIngredients chooses the kind, and setRecipe checks which kind was set to build a
 * matching slot. getAllRecipes flattens the data for the plugin's recipe and ingredient
 * registration.
 */
package com.zalrovia.blue_skies.mod_compat.jei.category;

import com.zalrovia.blue_skies.BlueSkies;
import com.zalrovia.blue_skies.data.BlueSkiesData;
import com.zalrovia.blue_skies.data.objects.SnowcapMushroomFreezing;
import com.zalrovia.blue_skies.mod_compat.jei.SkiesJEIPlugin;
import com.zalrovia.blue_skies.registries.SkiesBlocks;

import java.util.ArrayList;
import java.util.List;

import mezz.jei.api.constants.VanillaTypes;
import mezz.jei.api.gui.IRecipeLayout;
import mezz.jei.api.helpers.IGuiHelper;
import mezz.jei.api.ingredients.IIngredients;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.block.LiquidBlock;
import net.minecraftforge.fluids.FluidStack;

public class SnowcapMushroomFreezingCategory extends SkiesCategory<SnowcapMushroomFreezing>
{
	public static final ResourceLocation ID = BlueSkies.locate("snowcap_mushroom_freezing");
	private static final ResourceLocation TEXTURE = BlueSkies.locate("textures/gui/jei/snowcap_mushroom_freezing.png");

	public SnowcapMushroomFreezingCategory(IGuiHelper guiHelper)
	{
		super(guiHelper, SkiesBlocks.snowcap_mushroom, TEXTURE, 94, 33);
	}

	@Override
	public ResourceLocation getUid()
	{
		return ID;
	}

	@Override
	public Class<? extends SnowcapMushroomFreezing> getRecipeClass()
	{
		return SnowcapMushroomFreezing.class;
	}

	@Override
	public void setIngredients(SnowcapMushroomFreezing recipe, IIngredients ingredients)
	{
		if (recipe.block instanceof LiquidBlock)
		{
			// A liquid is shown as a FluidStack of the block's fluid with a fixed 1000 units.
			ingredients.setInput(VanillaTypes.FLUID, new FluidStack(((LiquidBlock) recipe.block).getFluid(), 1000));
		}
		else
		{
			if (recipe.block.m_5456_() == Items.f_41852_)
			{
				// The block's m_49966_ state is used through the plugin's BLOCKSTATE type, which
				// only has entries for blocks registered in registerIngredients.
				ingredients.setInput(SkiesJEIPlugin.BLOCKSTATE, recipe.block.m_49966_());
			}
			else
			{
				ingredients.setInput(VanillaTypes.ITEM, new ItemStack(recipe.block.m_5456_()));
			}
		}

		if (recipe.frozenBlock instanceof LiquidBlock)
		{
			ingredients.setOutput(VanillaTypes.FLUID, new FluidStack(((LiquidBlock) recipe.frozenBlock).getFluid(), 1000));
		}
		else
		{
			if (recipe.frozenBlock.m_5456_() == Items.f_41852_)
			{
				// The frozen state comes from getFrozenState applied to the input block's
				// m_49966_, not from frozenBlock alone.
				ingredients.setOutput(SkiesJEIPlugin.BLOCKSTATE, BlueSkiesData.SNOWCAP_MUSHROOM_FREEZING.getFrozenState(recipe, recipe.block.m_49966_()));
			}
			else
			{
				ingredients.setOutput(VanillaTypes.ITEM, new ItemStack(recipe.frozenBlock.m_5456_()));
			}
		}
	}

	@Override
	public void setRecipe(IRecipeLayout recipeLayout, SnowcapMushroomFreezing recipe, IIngredients ingredients)
	{
		// Fluid and block-state slots are offset by one pixel from these positions. The input sits
		// at 8,9 instead of 7,8, and the output at 70,9 instead of 69,8.
		int inputX = 7;
		int y = 8;
		int outputX = 69;

		// The checks follow the same order setIngredients used to choose a kind, fluid, then block
		// state, then item. Only one kind was set on each side, so exactly one branch applies.
		if (!ingredients.getInputs(VanillaTypes.FLUID).isEmpty())
		{
			// A capacity of 1000 equals the stack's amount, so the fluid fills the 16 by 16 slot,
			// and no capacity marker or overlay is drawn.
			recipeLayout.getFluidStacks().init(0, true, inputX + 1, y + 1, 16, 16, 1000, false, null);
			recipeLayout.getFluidStacks().set(0, ingredients.getInputs(VanillaTypes.FLUID).get(0));
		}
		else if (!ingredients.getInputs(SkiesJEIPlugin.BLOCKSTATE).isEmpty())
		{
			recipeLayout.getIngredientsGroup(SkiesJEIPlugin.BLOCKSTATE).init(0, true, inputX + 1, y + 1);
			recipeLayout.getIngredientsGroup(SkiesJEIPlugin.BLOCKSTATE).set(0, ingredients.getInputs(SkiesJEIPlugin.BLOCKSTATE).get(0));
		}
		else
		{
			recipeLayout.getItemStacks().init(0, true, inputX, y);
			recipeLayout.getItemStacks().set(0, ingredients.getInputs(VanillaTypes.ITEM).get(0));
		}

		if (!ingredients.getOutputs(VanillaTypes.FLUID).isEmpty())
		{
			// The output uses index 1 in every group, so it never collides with input slot 0 even
			// when both sides share a kind.
			recipeLayout.getFluidStacks().init(1, false, outputX + 1, y + 1, 16, 16, 1000, false, null);
			recipeLayout.getFluidStacks().set(1, ingredients.getOutputs(VanillaTypes.FLUID).get(0));
		}
		else if (!ingredients.getOutputs(SkiesJEIPlugin.BLOCKSTATE).isEmpty())
		{
			recipeLayout.getIngredientsGroup(SkiesJEIPlugin.BLOCKSTATE).init(1, false, outputX + 1, y + 1);
			recipeLayout.getIngredientsGroup(SkiesJEIPlugin.BLOCKSTATE).set(1, ingredients.getOutputs(SkiesJEIPlugin.BLOCKSTATE).get(0));
		}
		else
		{
			recipeLayout.getItemStacks().init(1, false, outputX, y);
			recipeLayout.getItemStacks().set(1, ingredients.getOutputs(VanillaTypes.ITEM).get(0));
		}
	}

	/**
	 * Builds a new list holding every recipe from every list in the freezing data. The plugin
	 * calls it both to register recipes and to collect block-state ingredients, so both work from
	 * the same data.
	 */
	public static List<SnowcapMushroomFreezing> getAllRecipes()
	{
		List<SnowcapMushroomFreezing> recipes = new ArrayList<>();

		for (List<SnowcapMushroomFreezing> recipeList : BlueSkiesData.SNOWCAP_MUSHROOM_FREEZING.getData().values())
		{
			recipes.addAll(recipeList);
		}

		return recipes;
	}
}
