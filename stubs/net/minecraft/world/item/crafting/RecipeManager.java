// Stand-in for Minecraft's net.minecraft.world.item.crafting.RecipeManager: the loaded recipes by type and id, and lookups in them.
package net.minecraft.world.item.crafting;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.Optional;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.Container;
import net.minecraft.world.level.Level;

public class RecipeManager
{
	private final Map<RecipeType<?>, Map<ResourceLocation, Recipe<?>>> recipes = new HashMap<>();

	public <C extends Container, T extends Recipe<C>> Optional<T> m_44015_(RecipeType<T> type, C container, Level level)
	{
		return this.m_44054_(type).values().stream().flatMap(recipe -> type.m_44115_(recipe, level, container).stream()).findFirst();
	}

	public Optional<? extends Recipe<?>> m_44043_(ResourceLocation id)
	{
		return this.recipes.values().stream().map(byId -> byId.get(id)).filter(recipe -> recipe != null).findFirst();
	}

	@SuppressWarnings("unchecked")
	private <C extends Container, T extends Recipe<C>> Map<ResourceLocation, Recipe<C>> m_44054_(RecipeType<T> type)
	{
		return (Map<ResourceLocation, Recipe<C>>) (Map<ResourceLocation, ?>) this.recipes.getOrDefault(type, Collections.emptyMap());
	}
}
