/*
 * Changes recipe lookup so that, when several recipes of one type match the same container, a
 * recipe from the "blue_skies" namespace wins.
 */
package com.zalrovia.blue_skies.mixin;

import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.stream.Collectors;

import net.minecraft.Util;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.Container;
import net.minecraft.world.item.crafting.Recipe;
import net.minecraft.world.item.crafting.RecipeManager;
import net.minecraft.world.item.crafting.RecipeType;
import net.minecraft.world.level.Level;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(RecipeManager.class)
public class RecipeManagerMixin
{
	@Inject(at = @At("HEAD"), method = { "getRecipeFor(Lnet/minecraft/world/item/crafting/RecipeType;Lnet/minecraft/world/Container;Lnet/minecraft/world/level/Level;)Ljava/util/Optional;" }, cancellable = true)
	private <C extends Container, T extends Recipe<C>> void getRecipeFor(RecipeType<T> recipeTypeIn, C inventoryIn, Level worldIn, CallbackInfoReturnable<Optional<T>> callback)
	{
		// Builds the list of every recipe of this type that matches: each entry of the shadowed
		// by-type map goes through the type's m_44115_ call, and Util.m_137519_ turns each result
		// into a stream that is flattened.
		List<T> recipes = this.m_44054_(recipeTypeIn).values().stream().flatMap(r -> Util.m_137519_(recipeTypeIn.m_44115_(r, worldIn, inventoryIn))).collect(Collectors.toList());

		// With 0 or 1 match there is no conflict, so the callback is left alone and vanilla lookup
		// runs.
		if (recipes.size() > 1)
		{
			// For example, one matching vanilla recipe and one matching blue_skies recipe gives
			// the blue_skies one; if several blue_skies recipes match, the first in the map's
			// iteration order wins.
			Optional<T> recipe = recipes.stream().filter(r -> r.m_6423_().m_135827_().equals("blue_skies")).findFirst();
			if (recipe.isPresent())
			{
				callback.setReturnValue(recipe);
			}
		}
	}

	/**
	 * Mixin links this stub to the target's own method, so the body only runs if that link is not
	 * made.
	 */
	@Shadow
	private <C extends Container, T extends Recipe<C>> Map<ResourceLocation, Recipe<C>> m_44054_(RecipeType<T> recipeTypeIn)
	{
		throw new IllegalArgumentException("Could not shadow byType oh no everything is on fire");
	}
}
