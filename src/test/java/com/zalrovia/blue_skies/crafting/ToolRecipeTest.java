package com.zalrovia.blue_skies.crafting;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.zalrovia.blue_skies.BlueSkies;
import com.zalrovia.blue_skies.TestGame;
import com.zalrovia.blue_skies.registries.SkiesItems;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.CraftingContainer;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.ItemLike;
import net.minecraftforge.registries.ForgeRegistries;

import org.junit.jupiter.api.Test;

/**
 * The tool recipes as the test world loads them through their registered serializers, matched
 * against a crafting grid. The handle items come from the tool handle data of the test world.
 */
class ToolRecipeTest
{
	private static CraftingContainer grid(ItemLike... slots)
	{
		CraftingContainer grid = new CraftingContainer(new AbstractContainerMenu(null, 0)
		{
			@Override
			public boolean m_6875_(Player player)
			{
				return true;
			}
		}, 3, 3);
		for (int i = 0; i < slots.length; i++)
			grid.m_6836_(i, slots[i] == null ? ItemStack.f_41583_ : new ItemStack(slots[i]));
		return grid;
	}

	@Test
	void loadedToolRecipesMatchEitherWay()
	{
		ResourceLocation id = BlueSkies.locate("pyrope_axe");
		ToolRecipe recipe = (ToolRecipe) TestGame.server().m_129894_().m_44043_(id).orElseThrow();
		assertSame(ForgeRegistries.RECIPE_SERIALIZERS.getValue(id), recipe.m_7707_());

		ItemLike gem = SkiesItems.pyrope_gem, stick = SkiesItems.starlit_stick;
		CraftingContainer axe = grid(gem, gem, null, gem, stick, null, null, stick, null);
		assertTrue(recipe.m_5818_(axe, null));
		ItemStack result = recipe.m_5874_(axe);
		assertSame(SkiesItems.pyrope_axe, result.m_41720_());
		assertEquals("blue_skies:starlit_stick", result.m_41783_().m_128461_("Stick"));

		// Mirrored and moved over a column it still matches; a stray item or mixed handles do not.
		assertTrue(recipe.m_5818_(grid(null, gem, gem, null, stick, gem, null, stick, null), null));
		assertFalse(recipe.m_5818_(grid(gem, gem, Items.f_42405_, gem, stick, null, null, stick, null), null));
		assertFalse(recipe.m_5818_(grid(gem, gem, null, gem, null, null, null, stick, null), null));
		CraftingContainer mixed = grid(gem, gem, null, gem, stick, null, null, SkiesItems.bluebright_stick, null);
		assertTrue(recipe.m_5818_(mixed, null));
		assertTrue(recipe.m_5874_(mixed).m_41619_());
	}

	@Test
	void shapesAreLaidOutRowByRow()
	{
		assertEquals(ToolRecipe.RecipeShapes.HOE, ToolRecipe.RecipeShapes.fromString("spoon"));
		assertSame(ToolRecipe.RecipeShapes.PICKAXE, ToolRecipe.RecipeShapes.fromString("pickaxe"));
		var ingredients = ToolRecipe.RecipeShapes.PICKAXE.create(ToolRecipe.Materials.AQUITE.getIngredient());
		assertEquals(9, ingredients.size());
		assertTrue(ingredients.get(2).test(new ItemStack(SkiesItems.aquite)));
		assertTrue(ingredients.get(4).test(new ItemStack(SkiesItems.maple_stick)));
		assertTrue(ingredients.get(3).test(ItemStack.f_41583_));
		assertSame(SkiesItems.horizonite_ingot, ToolRecipe.Materials.HORIZONITE.getItem());
	}
}
