// Stand-in for Minecraft's net.minecraft.world.item.crafting.SingleItemRecipe: one ingredient made into a result, and the serializer that reads it from its JSON.
package net.minecraft.world.item.crafting;

import com.google.gson.JsonObject;

import net.minecraft.core.NonNullList;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.GsonHelper;
import net.minecraft.world.Container;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.registries.ForgeRegistryEntry;

public abstract class SingleItemRecipe implements Recipe<Container>
{
	private final RecipeType<?> type;
	private final RecipeSerializer<?> serializer;
	private final ResourceLocation id;
	private final String group;
	protected final Ingredient ingredient;
	private final ItemStack result;

	public SingleItemRecipe(RecipeType<?> type, RecipeSerializer<?> serializer, ResourceLocation id, String group, Ingredient ingredient, ItemStack result)
	{
		this.type = type;
		this.serializer = serializer;
		this.id = id;
		this.group = group;
		this.ingredient = ingredient;
		this.result = result;
	}

	@Override
	public ItemStack m_5874_(Container container)
	{
		return this.result.m_41777_();
	}

	@Override
	public NonNullList<Ingredient> m_7527_()
	{
		NonNullList<Ingredient> list = NonNullList.m_122779_();
		list.add(this.ingredient);
		return list;
	}

	@Override
	public ItemStack m_8043_()
	{
		return this.result;
	}

	@Override
	public RecipeType<?> getType()
	{
		return this.type;
	}

	@Override
	public RecipeSerializer<?> m_7707_()
	{
		return this.serializer;
	}

	@Override
	public ResourceLocation m_6423_()
	{
		return this.id;
	}

	public static class Serializer<T extends SingleItemRecipe> extends ForgeRegistryEntry<RecipeSerializer<?>> implements RecipeSerializer<T>
	{
		final SingleItemRecipe.Serializer.SingleItemMaker<T> factory;

		protected Serializer(SingleItemRecipe.Serializer.SingleItemMaker<T> factory)
		{
			this.factory = factory;
		}

		@Override
		public T m_6729_(ResourceLocation recipeId, JsonObject json)
		{
			ItemStack result = new ItemStack(Ingredient.item(GsonHelper.m_13906_(json, "result")), GsonHelper.m_13824_(json, "count", 1));
			return this.factory.m_44454_(recipeId, GsonHelper.m_13851_(json, "group", ""), Ingredient.fromJson(json.get("ingredient")), result);
		}

		@Override
		public T m_8005_(ResourceLocation recipeId, FriendlyByteBuf buffer)
		{
			// Unlike the game, which reads group, ingredient and result from the buffer, this
			// ignores it and makes a recipe of the empty ingredient and empty stack; the writer
			// below writes nothing.
			return this.factory.m_44454_(recipeId, "", Ingredient.f_43901_, ItemStack.f_41583_);
		}

		@Override
		public void m_6178_(FriendlyByteBuf buffer, T recipe)
		{
		}

		interface SingleItemMaker<T extends SingleItemRecipe>
		{
			T m_44454_(ResourceLocation id, String group, Ingredient ingredient, ItemStack result);
		}
	}
}
