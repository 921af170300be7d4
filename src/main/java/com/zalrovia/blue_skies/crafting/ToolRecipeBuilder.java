/*
 * Emits a generated tool recipe that carries only an id and a serializer. The FinishedRecipe adds
 * no JSON fields, because ToolRecipeSerializer rebuilds the recipe from its own material, tool and
 * shape and ignores the JSON it reads.
 */
package com.zalrovia.blue_skies.crafting;

import com.google.gson.JsonObject;

import java.util.function.Consumer;

import javax.annotation.Nullable;

import net.minecraft.data.recipes.FinishedRecipe;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.crafting.RecipeSerializer;

public class ToolRecipeBuilder
{
    private final ToolRecipeSerializer<?> serializer;

    public ToolRecipeBuilder(ToolRecipeSerializer<?> serializer)
    {
        this.serializer = serializer;
    }

    public static ToolRecipeBuilder of(ToolRecipeSerializer<?> serializer)
    {
        return new ToolRecipeBuilder(serializer);
    }

    public void build(Consumer<FinishedRecipe> consumerIn, String id)
    {
        consumerIn.accept(new FinishedRecipe()
        {
			// Writes nothing; every recipe detail lives in the serializer instance.
			@Override
			public void m_7917_(JsonObject json) 
			{
			}

			@Override
			public RecipeSerializer<?> m_6637_() 
			{
				// Ties the emitted recipe to this builder's serializer, which is what lets the
				// empty JSON be read back into a full recipe.
				return ToolRecipeBuilder.this.serializer;
			}

			@Override
			public ResourceLocation m_6445_() 
			{
				return new ResourceLocation(id);
			}

			@Nullable
			@Override
			public JsonObject m_5860_() 
			{
				return null;
			}

			@Override
			public ResourceLocation m_6448_() 
			{
				return new ResourceLocation("");
			}
        });
    }
}
