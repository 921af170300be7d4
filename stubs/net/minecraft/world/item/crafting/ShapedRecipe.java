// Stand-in for Minecraft's net.minecraft.world.item.crafting.ShapedRecipe: a crafting grid pattern of ingredients and its result, read from its JSON and matched anywhere in the grid, mirrored or not.
package net.minecraft.world.item.crafting;

import java.util.HashMap;
import java.util.Map;

import javax.annotation.Nullable;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonSyntaxException;

import net.minecraft.core.NonNullList;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.GsonHelper;
import net.minecraft.world.inventory.CraftingContainer;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraftforge.registries.ForgeRegistryEntry;

public class ShapedRecipe implements CraftingRecipe
{
	private final int width;
	private final int height;
	private final NonNullList<Ingredient> recipeItems;
	private final ItemStack result;
	private final ResourceLocation id;
	private final String group;

	public ShapedRecipe(ResourceLocation id, String group, int width, int height, NonNullList<Ingredient> recipeItems, ItemStack result)
	{
		this.id = id;
		this.group = group;
		this.width = width;
		this.height = height;
		this.recipeItems = recipeItems;
		this.result = result;
	}

	@Override
	public ResourceLocation m_6423_()
	{
		return this.id;
	}

	@Override
	public RecipeSerializer<?> m_7707_()
	{
		return RecipeSerializer.f_44076_;
	}

	@Override
	public ItemStack m_8043_()
	{
		return this.result;
	}

	@Override
	public NonNullList<Ingredient> m_7527_()
	{
		return this.recipeItems;
	}

	@Override
	public boolean m_5818_(CraftingContainer container, Level level)
	{
		for (int left = 0; left <= container.m_39347_() - this.width; left++)
			for (int top = 0; top <= container.m_39346_() - this.height; top++)
				if (this.matches(container, left, top, true) || this.matches(container, left, top, false))
					return true;
		return false;
	}

	// Whether the grid holds the pattern with its corner there, and nothing beside it.
	private boolean matches(CraftingContainer container, int left, int top, boolean mirrored)
	{
		for (int i = 0; i < container.m_6643_(); i++)
		{
			int x = i % container.m_39347_() - left, y = i / container.m_39347_() - top;
			boolean inside = x >= 0 && y >= 0 && x < this.width && y < this.height;
			if (!(inside ? this.recipeItems.get((mirrored ? this.width - 1 - x : x) + y * this.width) : Ingredient.f_43901_).test(container.m_8020_(i)))
				return false;
		}
		return true;
	}

	@Override
	public ItemStack m_5874_(CraftingContainer container)
	{
		return this.m_8043_().m_41777_();
	}

	public int getRecipeWidth()
	{
		return this.width;
	}

	public int getRecipeHeight()
	{
		return this.height;
	}

	// A result as a recipe file writes it: an item and a count.
	static ItemStack itemStackFromJson(JsonObject json)
	{
		return new ItemStack(Ingredient.item(GsonHelper.m_13906_(json, "item")), GsonHelper.m_13824_(json, "count", 1));
	}

	// As the game does: the pattern without its empty border rows and columns.
	private static String[] shrink(JsonArray pattern)
	{
		String[] rows = new String[pattern.size()];
		int left = Integer.MAX_VALUE, right = 0, top = -1, bottom = -1;
		for (int y = 0; y < rows.length; y++)
		{
			rows[y] = pattern.get(y).getAsString();
			if (!rows[y].isBlank())
			{
				top = top < 0 ? y : top;
				bottom = y;
				left = Math.min(left, rows[y].length() - rows[y].stripLeading().length());
				right = Math.max(right, rows[y].stripTrailing().length());
			}
		}
		if (top < 0)
			throw new JsonSyntaxException("Invalid pattern: empty pattern not allowed");
		String[] shrunk = new String[bottom - top + 1];
		for (int y = top; y <= bottom; y++)
			shrunk[y - top] = rows[y].substring(left, right);
		return shrunk;
	}

	public static class Serializer extends ForgeRegistryEntry<RecipeSerializer<?>> implements RecipeSerializer<ShapedRecipe>
	{
		// As the game reads a shaped recipe: each symbol of the pattern is an ingredient of its key, a space none.
		@Override
		public ShapedRecipe m_6729_(ResourceLocation recipeId, JsonObject json)
		{
			Map<Character, Ingredient> key = new HashMap<>(Map.of(' ', Ingredient.f_43901_));
			// Unlike the game, which rejects a key symbol that is a space or longer than one
			// character, this keeps only the first character, and a space entry replaces the empty
			// one.
			for (Map.Entry<String, JsonElement> entry : GsonHelper.m_13930_(json, "key").entrySet())
				key.put(entry.getKey().charAt(0), Ingredient.fromJson(entry.getValue()));
			// Unlike the game, which throws on more than three rows or columns or on rows of
			// unequal width, this sets no limit and makes no width check.
			String[] pattern = shrink(GsonHelper.m_13933_(json, "pattern"));
			int width = pattern[0].length();
			NonNullList<Ingredient> items = NonNullList.m_122780_(width * pattern.length, Ingredient.f_43901_);
			for (int i = 0; i < items.size(); i++)
			{
				char symbol = pattern[i / width].charAt(i % width);
				if (!key.containsKey(symbol))
					throw new JsonSyntaxException("Pattern references symbol '" + symbol + "' but it's not defined in the key");
				items.set(i, key.get(symbol));
			}
			return new ShapedRecipe(recipeId, GsonHelper.m_13851_(json, "group", ""), width, pattern.length, items, itemStackFromJson(GsonHelper.m_13930_(json, "result")));
		}

		@Nullable
		@Override
		public ShapedRecipe m_8005_(ResourceLocation recipeId, FriendlyByteBuf buffer)
		{
			// Reading from the network gives null in this stub, unlike the game, which rebuilds
			// the recipe from the buffer; the writer below writes nothing.
			return null;
		}

		@Override
		public void m_6178_(FriendlyByteBuf buffer, ShapedRecipe recipe)
		{
		}
	}
}
