/*
 * Registers the mod's content with JEI, which finds the class through @JeiPlugin and calls each
 * register method itself. It adds overlay handlers for the inventory tabs and clickable recipe
 * areas on two screens. It also adds transfer rules for three menus, four categories with their
 * recipes and catalyst blocks, and a custom BlockState ingredient type. The category IDs used here
 * are the same constants each category returns from getUid. The block-state ingredients come from
 * the same freezing recipes that SnowcapMushroomFreezingCategory displays, and that category uses
 * the shared BLOCKSTATE type for them.
 */
package com.zalrovia.blue_skies.mod_compat.jei;

import com.zalrovia.blue_skies.BlueSkies;
import com.zalrovia.blue_skies.client.gui.menu.AlchemyTableMenu;
import com.zalrovia.blue_skies.client.gui.menu.HorizoniteForgeMenu;
import com.zalrovia.blue_skies.client.gui.menu.SnowcapOvenMenu;
import com.zalrovia.blue_skies.client.gui.screen.ArcsScreen;
import com.zalrovia.blue_skies.client.gui.screen.HorizoniteForgeScreen;
import com.zalrovia.blue_skies.client.gui.screen.SnowcapOvenScreen;
import com.zalrovia.blue_skies.data.BlueSkiesData;
import com.zalrovia.blue_skies.data.objects.SnowcapMushroomFreezing;
import com.zalrovia.blue_skies.mod_compat.jei.category.AlchemyCategory;
import com.zalrovia.blue_skies.mod_compat.jei.category.HorizoniteForgeFuelCategory;
import com.zalrovia.blue_skies.mod_compat.jei.category.SnowcapMushroomFreezingCategory;
import com.zalrovia.blue_skies.mod_compat.jei.category.SnowcapOvenFreezingCategory;
import com.zalrovia.blue_skies.mod_compat.jei.helpers.BlockIngredientHelper;
import com.zalrovia.blue_skies.mod_compat.jei.renderers.BlockIngredientRenderer;
import com.zalrovia.blue_skies.registries.SkiesBlocks;

import java.util.HashSet;
import java.util.Set;
import java.util.stream.Collectors;

import mezz.jei.api.IModPlugin;
import mezz.jei.api.JeiPlugin;
import mezz.jei.api.constants.VanillaRecipeCategoryUid;
import mezz.jei.api.helpers.IGuiHelper;
import mezz.jei.api.ingredients.IIngredientType;
import mezz.jei.api.registration.IGuiHandlerRegistration;
import mezz.jei.api.registration.IModIngredientRegistration;
import mezz.jei.api.registration.IRecipeCatalystRegistration;
import mezz.jei.api.registration.IRecipeCategoryRegistration;
import mezz.jei.api.registration.IRecipeRegistration;
import mezz.jei.api.registration.IRecipeTransferRegistration;

import net.minecraft.client.gui.screens.inventory.CreativeModeInventoryScreen;
import net.minecraft.client.gui.screens.inventory.InventoryScreen;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.LiquidBlock;
import net.minecraft.world.level.block.state.BlockState;

@JeiPlugin
public class SkiesJEIPlugin implements IModPlugin
{
	/**
	 * This identity is returned to JEI by getPluginUid.
	 */
	public static final ResourceLocation ID = BlueSkies.locate("jei_plugin");

	/**
	 * Ingredient type whose lambda supplies BlockState.class. SnowcapMushroomFreezingCategory uses
	 * this same instance, so its block-state inputs and outputs match the ingredients registered
	 * in registerIngredients.
	 */
	public static final IIngredientType<BlockState> BLOCKSTATE = () -> BlockState.class;

	@Override
	public ResourceLocation getPluginUid()
	{
		return ID;
	}

	@Override
	@SuppressWarnings("rawtypes")
	public void registerGuiHandlers(IGuiHandlerRegistration reg)
	{
		// One overlay handler type serves the survival inventory, ArcsScreen and the creative
		// inventory, and each gets its own instance.
		reg.addGuiContainerHandler(InventoryScreen.class, new JEIOverlayWrapper<>());
		reg.addGuiContainerHandler(ArcsScreen.class, new JEIOverlayWrapper<>());
		reg.addGuiContainerHandler(CreativeModeInventoryScreen.class, new JEIOverlayWrapper<>());

		// The numbers are x, y, width and height in the screen's GUI coordinates. Clicking the
		// area opens both the mod's category and JEI's furnace category. The oven's area is
		// taller, at 49 pixels against 23.
		reg.addRecipeClickArea(HorizoniteForgeScreen.class, 78, 32, 28, 23, HorizoniteForgeFuelCategory.ID, VanillaRecipeCategoryUid.FURNACE);
		reg.addRecipeClickArea(SnowcapOvenScreen.class, 78, 16, 28, 49, SnowcapOvenFreezingCategory.ID, VanillaRecipeCategoryUid.FURNACE);
	}

	@Override
	public void registerRecipeTransferHandlers(IRecipeTransferRegistration reg)
	{
		// The arguments are recipe slot start, recipe slot count, inventory slot start and
		// inventory slot count. In both forge and oven, smelting fills slot 0 and the fuel or
		// freezing ingredient fills slot 1. The player's 36 slots start at menu slot 3 in every
		// menu, and the alchemy table fills slots 0 and 1.
		reg.addRecipeTransferHandler(HorizoniteForgeMenu.class, VanillaRecipeCategoryUid.FURNACE, 0, 1, 3, 36);
		reg.addRecipeTransferHandler(HorizoniteForgeMenu.class, HorizoniteForgeFuelCategory.ID, 1, 1, 3, 36);
		reg.addRecipeTransferHandler(SnowcapOvenMenu.class, VanillaRecipeCategoryUid.FURNACE, 0, 1, 3, 36);
		reg.addRecipeTransferHandler(SnowcapOvenMenu.class, SnowcapOvenFreezingCategory.ID, 1, 1, 3, 36);
		reg.addRecipeTransferHandler(AlchemyTableMenu.class, AlchemyCategory.ID, 0, 2, 3, 36);
	}

	@Override
	public void registerCategories(IRecipeCategoryRegistration reg)
	{
		// One shared GUI helper builds the background and icon drawables of every category.
		IGuiHelper guiHelper = reg.getJeiHelpers().getGuiHelper();

		reg.addRecipeCategories(new SnowcapMushroomFreezingCategory(guiHelper));
		reg.addRecipeCategories(new HorizoniteForgeFuelCategory(guiHelper));
		reg.addRecipeCategories(new SnowcapOvenFreezingCategory(guiHelper));
		reg.addRecipeCategories(new AlchemyCategory(guiHelper));
	}

	@Override
	public void registerRecipes(IRecipeRegistration reg)
	{
		// Mushroom freezing data holds a list per key, so getAllRecipes flattens it first. The
		// values of the other three data sets are passed as they are.
		reg.addRecipes(SnowcapMushroomFreezingCategory.getAllRecipes(), SnowcapMushroomFreezingCategory.ID);
		reg.addRecipes(BlueSkiesData.HORIZONITE_FORGE_FUEL.getData().values(), HorizoniteForgeFuelCategory.ID);
		reg.addRecipes(BlueSkiesData.SNOWCAP_OVEN_FREEZING.getData().values(), SnowcapOvenFreezingCategory.ID);
		reg.addRecipes(BlueSkiesData.ALCHEMY_RECIPES.getData().values(), AlchemyCategory.ID);
	}

	@Override
	public void registerRecipeCatalysts(IRecipeCatalystRegistration reg)
	{
		// Each category's catalyst is the block that performs it, shown as an item stack.
		reg.addRecipeCatalyst(new ItemStack(SkiesBlocks.snowcap_mushroom), SnowcapMushroomFreezingCategory.ID);
		reg.addRecipeCatalyst(new ItemStack(SkiesBlocks.horizonite_forge), HorizoniteForgeFuelCategory.ID);
		reg.addRecipeCatalyst(new ItemStack(SkiesBlocks.snowcap_oven), SnowcapOvenFreezingCategory.ID);
		reg.addRecipeCatalyst(new ItemStack(SkiesBlocks.alchemy_table), AlchemyCategory.ID);
	}

	@Override
	public void registerIngredients(IModIngredientRegistration reg)
	{
		// A set is used so that a block appearing in several recipes, or as both input and output,
		// is registered once.
		Set<Block> blocks = new HashSet<>();

		for (SnowcapMushroomFreezing recipe : SnowcapMushroomFreezingCategory.getAllRecipes())
		{
			addBlockStateIngredient(blocks, recipe.block);
			addBlockStateIngredient(blocks, recipe.frozenBlock);
		}

		BlockIngredientRenderer blockIngredientRenderer = new BlockIngredientRenderer();
		BlockIngredientHelper blockIngredientHelper = new BlockIngredientHelper();

		// Each collected block adds one state through m_49966_, and the helper and renderer let
		// JEI list and draw these states. If no recipe qualifies, an empty list is registered.
		reg.register(BLOCKSTATE, blocks.stream().map(Block::m_49966_).collect(Collectors.toList()), blockIngredientHelper, blockIngredientRenderer);
	}

	// Only blocks without an item form and that aren't fluids need a block state ingredient
	private void addBlockStateIngredient(Set<Block> blocks, Block block)
	{
		if (Item.f_41373_.get(block) == null && !(block instanceof LiquidBlock))
			blocks.add(block);
	}
}
