/*
 * Builds shaped crafting recipes for tools from a material and a shape pattern rather than from
 * recipe data, with handle ingredients taken from BlueSkiesData.TOOL_HANDLE_TYPES. m_7527_ lazily
 * turns the RecipeShapes pattern plus the Materials ingredient into a slot list, and keeps
 * rebuilding it until the handle data reports loaded. m_5818_ tries that pattern, plain and
 * mirrored, at every offset in the grid via checkMatch. m_5874_ then requires all handle items in
 * the grid to be the same item and records that handle's name on the output tool.
 */
package com.zalrovia.blue_skies.crafting;

import com.google.common.collect.ImmutableSet;
import com.zalrovia.blue_skies.data.BlueSkiesData;
import com.zalrovia.blue_skies.registries.SkiesBlocks;
import com.zalrovia.blue_skies.registries.SkiesItems;
import com.zalrovia.blue_skies.registries.SkiesRecipes;
import com.zalrovia.blue_skies.util.StringUtil;

import java.util.Set;

import net.minecraft.core.NonNullList;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.inventory.CraftingContainer;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.crafting.Ingredient;
import net.minecraft.world.item.crafting.RecipeSerializer;
import net.minecraft.world.item.crafting.ShapedRecipe;
import net.minecraft.world.level.ItemLike;
import net.minecraft.world.level.Level;

public class ToolRecipe extends ShapedRecipe
{
	private final Item tool;
	private final Materials material;
	private final RecipeShapes shape;
	/**
	 * Cached pattern slots built by m_7527_; null until its first call.
	 */
	private NonNullList<Ingredient> ingredients;
	/**
	 * Starts true so the first m_7527_ call builds the list, and stays true while the handle data
	 * is not loaded, so the stick ingredient is rebuilt once that data arrives.
	 */
	private boolean shouldReloadIngredients = true;

	public ToolRecipe(ResourceLocation id, Materials material, Item tool, RecipeShapes shape)
	{
		// The list handed to the parent is not what matching uses; m_7527_ supplies the real
		// slots, sized shape.width by shape.height.
		super(id, "", shape.width, shape.height, NonNullList.m_122779_(), new ItemStack(tool));
		this.tool = tool;
		this.material = material;
		this.shape = shape;
	}

	@Override
	public RecipeSerializer<?> m_7707_()
	{
		// Looks up the serializer registered in SkiesRecipes.SERIALIZERS under this recipe's
		// m_6423_() value.
		return SkiesRecipes.SERIALIZERS.get(this.m_6423_());
	}

	@Override
	public NonNullList<Ingredient> m_7527_()
	{
		if (this.shouldReloadIngredients || this.ingredients == null)
		{
			this.ingredients = this.shape.create(this.material.getIngredient());
			if (BlueSkiesData.TOOL_HANDLE_TYPES.loaded == true)
				this.shouldReloadIngredients = false;
		}
		return this.ingredients;
	}

	@Override
	public boolean m_5818_(CraftingContainer inv, Level world)
	{
		// x and y are offsets of the pattern's top-left corner, treating m_39347_() as grid width
		// and m_39346_() as height; for a 3-wide grid and the 2-wide AXE, x runs from 0 to 1.
		for (int x = 0; x <= inv.m_39347_() - this.getRecipeWidth(); x++)
		{
			for (int y = 0; y <= inv.m_39346_() - this.getRecipeHeight(); y++)
			{
				// At each offset the pattern is tried as written, then mirrored left to right.
				if (this.checkMatch(inv, x, y, true))
					return true;

				if (this.checkMatch(inv, x, y, false))
					return true;
			}
		}
		return false;
	}

	private boolean checkMatch(CraftingContainer craftingInventory, int width, int height, boolean mirrored)
	{
		for (int x = 0; x < craftingInventory.m_39347_(); x++)
		{
			for (int y = 0; y < craftingInventory.m_39346_(); y++)
			{
				// Here width and height hold the offset, not sizes; every cell outside the pattern
				// must match f_43901_, so a stray item anywhere else fails the match.
				int recipeX = x - width;
				int recipeY = y - height;
				Ingredient ingredient = Ingredient.f_43901_;

				if (recipeX >= 0 && recipeY >= 0 && recipeX < this.getRecipeWidth() && recipeY < this.getRecipeHeight())
				{
					// Mirroring reverses the column: for the 3-wide PICKAXE at recipeX 0 and
					// recipeY 1 the mirrored index is 3-0-1+1*3 = 5, while the plain index is 3.
					if (mirrored)
						ingredient = this.m_7527_().get(this.getRecipeWidth() - recipeX - 1 + recipeY * this.getRecipeWidth());
					else
						ingredient = this.m_7527_().get(recipeX + recipeY * this.getRecipeWidth());
				}

				if (!ingredient.test(craftingInventory.m_8020_(x + y * craftingInventory.m_39347_())))
					return false;
			}
		}
		return true;
	}

	@Override
	public ItemStack m_5874_(CraftingContainer inv)
	{
		boolean stickFlag = true;
		Item stick = null;

		// Remembers the first handle item found and clears stickFlag if any later handle item
		// differs; the slot that set stick also passes the second check but compares equal to
		// itself.
		for (int i = 0; i < inv.m_6643_(); i++)
		{
			if (stick == null && BlueSkiesData.TOOL_HANDLE_TYPES.hasHandle(inv.m_8020_(i).m_41720_()))
				stick = inv.m_8020_(i).m_41720_();

			if (stick != null && BlueSkiesData.TOOL_HANDLE_TYPES.hasHandle(inv.m_8020_(i).m_41720_()))
				if (stick != inv.m_8020_(i).m_41720_())
					stickFlag = false;
		}

		// With no handle, or with mixed handles, the result is ItemStack.f_41583_; otherwise a new
		// tool stack gets the handle's name stored under "Stick".
		if (stick != null && stickFlag)
		{
			ItemStack output = new ItemStack(this.tool);
			output.m_41784_().m_128359_("Stick", BlueSkiesData.TOOL_HANDLE_TYPES.getHandle(stick).getName());
			return output;
		}

		return ItemStack.f_41583_;
	}

	public static enum RecipeShapes
	{
		AXE(2, 3, "mm", "ms", " s"),
		PICKAXE(3, 3, "mmm", " s ", " s "),
		SHOVEL(1, 3, "m", "s", "s"),
		HOE(2, 3, "mm", " s", " s"),
		SWORD(1, 3, "m", "m", "s");

		public final int width, height;
		public final String[] rows;

		RecipeShapes(int width, int height, String... rows)
		{
			this.width = width;
			this.height = height;
			this.rows = rows;
		}

		public NonNullList<Ingredient> create(Ingredient material)
		{
			// Slots fill row by row at index row * width + col, so rows must hold height entries
			// of at least width characters each.
			Ingredient[] ingredients = new Ingredient[this.width * this.height];

			// Any registered handle item fits an 's' cell; while no handle data exists, only
			// Items.f_42398_ is accepted.
			Set<Item> sticks = !BlueSkiesData.TOOL_HANDLE_TYPES.getData().isEmpty() ? BlueSkiesData.TOOL_HANDLE_TYPES.getData().keySet() : ImmutableSet.of(Items.f_42398_);
			Ingredient stickIngredient = Ingredient.m_43929_(sticks.toArray(Item[]::new));

			for (int row = 0; row < this.height; row++)
			{
				for (int col = 0; col < this.width; col++)
				{
					char c = this.rows[row].charAt(col);
					// 'm' takes the material, 's' the handle ingredient, and any other character,
					// such as a space, becomes f_43901_; AXE gives m, m, m, s, f_43901_, s.
					Ingredient slotIngredient = switch (c)
					{
					case 'm' -> material;
					case 's' -> stickIngredient;
					default -> Ingredient.f_43901_;
					};

					ingredients[row * this.width + col] = slotIngredient;
				}
			}

			return NonNullList.m_122783_(Ingredient.f_43901_, ingredients);
		}

		public static RecipeShapes fromString(String key)
		{
			// Compares key with each constant's lowercased name; a key matching none, such as
			// "spear", falls back to HOE.
			for (RecipeShapes shape : RecipeShapes.values())
				if (StringUtil.toLower(shape.name()).equals(key))
					return shape;

			return RecipeShapes.HOE;
		}
	}

	public static enum Materials
	{
		BLUEBRIGHT(SkiesBlocks.bluebright_planks),
		STARLIT(SkiesBlocks.starlit_planks),
		FROSTBRIGHT(SkiesBlocks.frostbright_planks),
		LUNAR(SkiesBlocks.lunar_planks),
		DUSK(SkiesBlocks.dusk_planks),
		MAPLE(SkiesBlocks.maple_planks),
		CHERRY(SkiesBlocks.cherry_planks),
		TURQUOISE_STONE(SkiesBlocks.turquoise_cobblestone),
		LUNAR_STONE(SkiesBlocks.lunar_cobblestone),
		PYROPE(SkiesItems.pyrope_gem),
		AQUITE(SkiesItems.aquite),
		DIOPSIDE(SkiesItems.diopside_gem),
		CHAROITE(SkiesItems.charoite),
		HORIZONITE(SkiesItems.horizonite_ingot);

		private final Ingredient ingredient;

		Materials(ItemLike item)
		{
			this.ingredient = Ingredient.m_43929_(item);
		}

		public Ingredient getIngredient()
		{
			return this.ingredient;
		}

		public ItemLike getItem()
		{
			// Returns the first entry of the ingredient's m_43908_() array, which was built from
			// the single ItemLike given to the constructor.
			return this.ingredient.m_43908_()[0].m_41720_();
		}
	}

}
