// Stand-in for Minecraft's net.minecraft.world.item.crafting.SimpleCookingSerializer: makes cooking recipes of one kind, read from their JSON.
package net.minecraft.world.item.crafting;

import com.google.gson.JsonObject;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.GsonHelper;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.registries.ForgeRegistryEntry;

public class SimpleCookingSerializer<T extends AbstractCookingRecipe> extends ForgeRegistryEntry<RecipeSerializer<?>> implements RecipeSerializer<T>
{
	private final int defaultCookingTime;
	private final SimpleCookingSerializer.CookieBaker<T> factory;

	public SimpleCookingSerializer(SimpleCookingSerializer.CookieBaker<T> factory, int defaultCookingTime)
	{
		this.defaultCookingTime = defaultCookingTime;
		this.factory = factory;
	}

	static <S extends SimpleCookingSerializer<?>> S named(String name, S serializer)
	{
		serializer.setRegistryName(name);
		return serializer;
	}

	@Override
	public T m_6729_(ResourceLocation recipeId, JsonObject json)
	{
		ItemStack result = new ItemStack(Ingredient.item(GsonHelper.m_13906_(json, "result")));
		return this.factory.m_44352_(recipeId, GsonHelper.m_13851_(json, "group", ""), Ingredient.fromJson(json.get("ingredient")), result, GsonHelper.m_13820_(json, "experience", 0.0F), GsonHelper.m_13824_(json, "cookingtime", this.defaultCookingTime));
	}

	@Override
	public T m_8005_(ResourceLocation recipeId, FriendlyByteBuf buffer)
	{
		// Unlike the game, which reads group, ingredient, result, experience and time from the
		// buffer, this ignores it and makes an empty recipe with the default time.
		return this.factory.m_44352_(recipeId, "", Ingredient.f_43901_, ItemStack.f_41583_, 0.0F, this.defaultCookingTime);
	}

	@Override
	public void m_6178_(FriendlyByteBuf buffer, T recipe)
	{
	}

	public interface CookieBaker<T extends AbstractCookingRecipe>
	{
		T m_44352_(ResourceLocation id, String group, Ingredient ingredient, ItemStack result, float experience, int cookingTime);
	}
}
