// Stand-in for Minecraft's net.minecraft.world.item.crafting.RecipeSerializer: reads and writes a kind of recipe; the vanilla crafting, cooking and stonecutting serializers.
package net.minecraft.world.item.crafting;

import javax.annotation.Nullable;

import com.google.gson.JsonObject;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.registries.IForgeRegistryEntry;

public interface RecipeSerializer<T extends Recipe<?>> extends IForgeRegistryEntry<RecipeSerializer<?>>
{
	RecipeSerializer<?> f_44076_ = new ShapedRecipe.Serializer().setRegistryName("minecraft:crafting_shaped");
	RecipeSerializer<?> f_44077_ = new ShapelessRecipe.Serializer().setRegistryName("minecraft:crafting_shapeless");
	SimpleCookingSerializer<SmeltingRecipe> f_44091_ = SimpleCookingSerializer.named("minecraft:smelting", new SimpleCookingSerializer<>(SmeltingRecipe::new, 200));
	SimpleCookingSerializer<BlastingRecipe> f_44092_ = SimpleCookingSerializer.named("minecraft:blasting", new SimpleCookingSerializer<>(BlastingRecipe::new, 100));
	SimpleCookingSerializer<SmokingRecipe> f_44093_ = SimpleCookingSerializer.named("minecraft:smoking", new SimpleCookingSerializer<>(SmokingRecipe::new, 100));
	SimpleCookingSerializer<CampfireCookingRecipe> f_44094_ = SimpleCookingSerializer.named("minecraft:campfire_cooking", new SimpleCookingSerializer<>(CampfireCookingRecipe::new, 100));
	RecipeSerializer<?> f_44095_ = new SingleItemRecipe.Serializer<>(StonecutterRecipe::new).setRegistryName("minecraft:stonecutting");

	T m_6729_(ResourceLocation recipeId, JsonObject json);

	@Nullable
	T m_8005_(ResourceLocation recipeId, FriendlyByteBuf buffer);

	void m_6178_(FriendlyByteBuf buffer, T recipe);
}
