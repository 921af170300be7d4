/*
 * Runs each registration hook of the JEI plug-in against a proxy that records the arguments of
 * every void call into the shared calls list, then rebuilds what was registered from those
 * argument arrays and checks it against the loaded data. Categories are gathered first, because
 * the recipe and catalyst checks look up category uids and recipe classes in that map. The list is
 * cleared between hooks so each phase reads only its own calls.
 */
package com.zalrovia.blue_skies.mod_compat.jei;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.zalrovia.blue_skies.TestGame;
import com.zalrovia.blue_skies.data.BlueSkiesData;
import com.zalrovia.blue_skies.mod_compat.jei.category.AlchemyCategory;
import com.zalrovia.blue_skies.mod_compat.jei.category.HorizoniteForgeFuelCategory;
import com.zalrovia.blue_skies.mod_compat.jei.category.SnowcapMushroomFreezingCategory;
import com.zalrovia.blue_skies.mod_compat.jei.category.SnowcapOvenFreezingCategory;
import com.zalrovia.blue_skies.registries.SkiesBlocks;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Stream;

import mezz.jei.api.gui.drawable.IDrawableBuilder;
import mezz.jei.api.helpers.IGuiHelper;
import mezz.jei.api.helpers.IJeiHelpers;
import mezz.jei.api.recipe.category.IRecipeCategory;
import mezz.jei.api.registration.IModIngredientRegistration;
import mezz.jei.api.registration.IRecipeCatalystRegistration;
import mezz.jei.api.registration.IRecipeCategoryRegistration;
import mezz.jei.api.registration.IRecipeRegistration;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/**
 * What the plug-in hands JEI when JEI calls it.
 */
class SkiesJEIPluginTest
{
	/**
	 * JUnit makes a new instance for each test method by default, so each test gets a fresh
	 * plug-in and an empty calls list.
	 */
	private final SkiesJEIPlugin plugin = new SkiesJEIPlugin();
	/**
	 * One entry per void call on a registration proxy, in call order, holding that call's argument
	 * array as passed.
	 */
	private final List<Object[]> calls = new ArrayList<>();

	/**
	 * Static because JUnit requires it for this hook by default; starting the server first fills
	 * BlueSkiesData, which registerRecipes and the size checks read.
	 */
	@BeforeAll
	static void load()
	{
		// The recipes come from the data the world loads.
		TestGame.server();
	}

	/**
	 * Four categories, each with the loaded recipes of its kind and the block that makes them.
	 */
	@Test
	void showsEachCategoryWithItsRecipesAndBlock()
	{
		this.plugin.registerCategories(this.registration(IRecipeCategoryRegistration.class));
		Map<ResourceLocation, IRecipeCategory<?>> categories = new HashMap<>();
		// The categories arrive as a varargs array in the first argument; keying by uid means a
		// repeated uid would collapse and fail the count of four.
		this.calls.forEach(call -> Stream.of((IRecipeCategory<?>[]) call[0]).forEach(category -> categories.put(category.getUid(), category)));
		assertEquals(4, categories.size());

		this.calls.clear();
		this.plugin.registerRecipes(this.registration(IRecipeRegistration.class));
		Map<ResourceLocation, List<Object>> recipes = new HashMap<>();
		// Each call carries a collection of recipes then its category uid; calls for the same uid
		// are merged into one list.
		this.calls.forEach(call -> recipes.computeIfAbsent((ResourceLocation) call[1], uid -> new ArrayList<>()).addAll((Collection<?>) call[0]));
		// Recipes went only to registered categories, and every category got some.
		assertEquals(categories.keySet(), recipes.keySet());
		assertEquals(BlueSkiesData.ALCHEMY_RECIPES.getData().size(), recipes.get(AlchemyCategory.ID).size());
		// Each shipped alchemy recipe, those built from the game's tags too, has results to show.
		BlueSkiesData.ALCHEMY_RECIPES.getData().forEach((id, recipe) -> assertFalse(recipe.getResults().isEmpty(), id.toString()));
		assertEquals(BlueSkiesData.SNOWCAP_MUSHROOM_FREEZING.getData().values().stream().mapToInt(Collection::size).sum(), recipes.get(SnowcapMushroomFreezingCategory.ID).size());
		recipes.forEach((uid, list) ->
		{
			assertFalse(list.isEmpty(), uid.toString());
			// Each recipe must fit the class its category declares, or JEI could not draw it.
			list.forEach(recipe -> assertTrue(categories.get(uid).getRecipeClass().isInstance(recipe), uid + ": " + recipe));
		});

		this.calls.clear();
		this.plugin.registerRecipeCatalysts(this.registration(IRecipeCatalystRegistration.class));
		Map<ResourceLocation, ItemStack> catalysts = new HashMap<>();
		// Each call gives the catalyst stack then a varargs array of uids; a later stack for the
		// same uid replaces the earlier one.
		this.calls.forEach(call -> Stream.of((ResourceLocation[]) call[1]).forEach(uid -> catalysts.put(uid, (ItemStack) call[0])));
		Map.of(SnowcapMushroomFreezingCategory.ID, SkiesBlocks.snowcap_mushroom, HorizoniteForgeFuelCategory.ID, SkiesBlocks.horizonite_forge, SnowcapOvenFreezingCategory.ID, SkiesBlocks.snowcap_oven, AlchemyCategory.ID, SkiesBlocks.alchemy_table).forEach((uid, block) -> assertSame(block.m_5456_(), catalysts.get(uid).m_41720_()));
	}

	/**
	 * Itemless blocks the mushroom freezes (fire) are shown as block states; liquids are not.
	 */
	@Test
	void showsItemlessBlocksAsStates()
	{
		this.plugin.registerIngredients(this.registration(IModIngredientRegistration.class));
		// The first call registers the block-state ingredient type, with the collection of states
		// as its second argument.
		assertSame(SkiesJEIPlugin.BLOCKSTATE, this.calls.get(0)[0]);
		List<Block> blocks = ((Collection<?>) this.calls.get(0)[1]).stream().map(state -> ((BlockState) state).m_60734_()).toList();
		assertTrue(blocks.containsAll(List.of(SkiesBlocks.blue_fire, SkiesBlocks.black_fire)), blocks.toString());
		assertFalse(blocks.contains(Blocks.f_49990_) || blocks.contains(SkiesBlocks.horizonite_block));
	}

	/**
	 * A JEI registration that keeps the arguments of each call; its helpers are itself.
	 */
	@SuppressWarnings("unchecked")
	private <T> T registration(Class<T> type)
	{
		// The proxy also implements the JEI helper, GUI helper and drawable builder interfaces so
		// the plug-in's helper lookups reach it.
		return (T) Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[] { type, IJeiHelpers.class, IGuiHelper.class, IDrawableBuilder.class }, (proxy, method, args) ->
		{
			if (method.getReturnType() == void.class)
				this.calls.add(args);
			// Any method whose return type the proxy satisfies returns the proxy, so chained
			// helper and builder calls keep landing on it; everything else gets null.
			return method.getReturnType().isInstance(proxy) ? proxy : null;
		});
	}
}
