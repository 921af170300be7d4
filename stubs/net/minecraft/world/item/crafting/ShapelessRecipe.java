// Stand-in for Minecraft's net.minecraft.world.item.crafting.ShapelessRecipe: ingredients in any places of the crafting grid and their result, read from its JSON.
package net.minecraft.world.item.crafting;

import java.util.ArrayList;
import java.util.List;

import javax.annotation.Nullable;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;

import net.minecraft.core.NonNullList;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.GsonHelper;
import net.minecraft.world.inventory.CraftingContainer;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraftforge.registries.ForgeRegistryEntry;

public class ShapelessRecipe implements CraftingRecipe
{
	private final ResourceLocation id;
	private final ItemStack result;
	private final NonNullList<Ingredient> ingredients;

	public ShapelessRecipe(ResourceLocation id, ItemStack result, NonNullList<Ingredient> ingredients)
	{
		this.id = id;
		this.result = result;
		this.ingredients = ingredients;
	}

	@Override
	public ResourceLocation m_6423_()
	{
		return this.id;
	}

	@Override
	public RecipeSerializer<?> m_7707_()
	{
		return RecipeSerializer.f_44077_;
	}

	@Override
	public ItemStack m_8043_()
	{
		return this.result;
	}

	@Override
	public NonNullList<Ingredient> m_7527_()
	{
		return this.ingredients;
	}

	// As the game does: the grid holds as many stacks as there are ingredients, each taken by a different one.
	@Override
	public boolean m_5818_(CraftingContainer container, Level level)
	{
		List<ItemStack> stacks = new ArrayList<>();
		for (int i = 0; i < container.m_6643_(); i++)
			if (!container.m_8020_(i).m_41619_())
				stacks.add(container.m_8020_(i));
		return stacks.size() == this.ingredients.size() && this.takes(stacks, new boolean[stacks.size()], 0);
	}

	// Whether the ingredients from that one on can each take a stack not taken yet.
	private boolean takes(List<ItemStack> stacks, boolean[] taken, int ingredient)
	{
		if (ingredient == this.ingredients.size())
			return true;
		for (int i = 0; i < stacks.size(); i++)
			if (!taken[i] && this.ingredients.get(ingredient).test(stacks.get(i)))
			{
				taken[i] = true;
				if (this.takes(stacks, taken, ingredient + 1))
					return true;
				taken[i] = false;
			}
		return false;
	}

	@Override
	public ItemStack m_5874_(CraftingContainer container)
	{
		return this.result.m_41777_();
	}

	public static class Serializer extends ForgeRegistryEntry<RecipeSerializer<?>> implements RecipeSerializer<ShapelessRecipe>
	{
		@Override
		public ShapelessRecipe m_6729_(ResourceLocation recipeId, JsonObject json)
		{
			NonNullList<Ingredient> ingredients = NonNullList.m_122779_();
			for (JsonElement ingredient : GsonHelper.m_13933_(json, "ingredients"))
				ingredients.add(Ingredient.fromJson(ingredient));
			if (ingredients.isEmpty() || ingredients.size() > 9)
				throw new JsonParseException("A shapeless recipe takes one to nine ingredients");
			return new ShapelessRecipe(recipeId, ShapedRecipe.itemStackFromJson(GsonHelper.m_13930_(json, "result")), ingredients);
		}

		@Nullable
		@Override
		public ShapelessRecipe m_8005_(ResourceLocation recipeId, FriendlyByteBuf buffer)
		{
			// Reading from the network gives null in this stub, unlike the game, which rebuilds
			// the recipe; the writer below writes nothing.
			return null;
		}

		@Override
		public void m_6178_(FriendlyByteBuf buffer, ShapelessRecipe recipe)
		{
		}
	}
}
