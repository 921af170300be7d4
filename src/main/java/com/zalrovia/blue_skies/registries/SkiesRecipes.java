/*
 * Builds and registers a tool recipe serializer for every pair of material and tool type. The name
 * of each ToolRecipe.Materials value is passed through StringUtil.toLower, joined with an
 * underscore to one of the five tool words, and located in the mod's namespace. That id must
 * already name a registered item. The serializer is then registered under that id and also kept in
 * SERIALIZERS, keyed the same way. Each material therefore yields five serializers.
 */
package com.zalrovia.blue_skies.registries;

import com.zalrovia.blue_skies.BlueSkies;
import com.zalrovia.blue_skies.crafting.ToolRecipe;
import com.zalrovia.blue_skies.crafting.ToolRecipeSerializer;
import com.zalrovia.blue_skies.util.StringUtil;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.crafting.RecipeSerializer;
import net.minecraftforge.event.RegistryEvent;
import net.minecraftforge.registries.ForgeRegistries;

public class SkiesRecipes
{
	/**
	 * Filled during init; put replaces any earlier entry with the same id.
	 */
	public static final Map<ResourceLocation, RecipeSerializer<?>> SERIALIZERS = new HashMap<>();

	/**
	 * Each word serves twice: it is the id suffix, and it is passed to RecipeShapes.fromString to
	 * choose the recipe shape.
	 */
	public static final String[] TOOL_TYPES = { "pickaxe", "axe", "shovel", "hoe", "sword" };

	public static void init(RegistryEvent.Register<RecipeSerializer<?>> event)
	{
		Arrays.asList(ToolRecipe.Materials.values()).forEach((material) -> 
		{
			for (int t = 0; t < TOOL_TYPES.length; t++)
			{
				ResourceLocation toolName = BlueSkies.locate(StringUtil.toLower(material.name()) + "_" + TOOL_TYPES[t]);
				Item tool = ForgeRegistries.ITEMS.getValue(toolName);
				// A missing item aborts registration with a message naming the id, instead of
				// building a serializer around a null tool.
				if (tool == null)
				{
					throw new NullPointerException(String.format("The item id \"%s\" does not exist. Could not create a recipe for it.", toolName.toString()));
				}

				ToolRecipeSerializer<ToolRecipe> serializer = new ToolRecipeSerializer<ToolRecipe>(ToolRecipe::new, material, tool, ToolRecipe.RecipeShapes.fromString(TOOL_TYPES[t]));
				SkiesRegistry.register(event.getRegistry(), toolName, serializer);
				SkiesRecipes.SERIALIZERS.put(toolName, serializer);
			}
		});
	}
}
