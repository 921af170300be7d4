// Stand-in for Minecraft's net.minecraft.world.item.crafting.RecipeManager: loads the data packs' recipes by type and id, and looks them up.
package net.minecraft.world.item.crafting;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.Optional;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.packs.resources.ResourceManager;
import net.minecraft.server.packs.resources.SimpleJsonResourceReloadListener;
import net.minecraft.util.GsonHelper;
import net.minecraft.util.profiling.ProfilerFiller;
import net.minecraft.world.Container;
import net.minecraft.world.level.Level;
import net.minecraftforge.registries.ForgeRegistries;

public class RecipeManager extends SimpleJsonResourceReloadListener
{
	private final Map<RecipeType<?>, Map<ResourceLocation, Recipe<?>>> recipes = new HashMap<>();

	public RecipeManager()
	{
		super(new Gson(), "recipes");
	}

	/**
	 * Each recipe file is made by the serializer registered for its "type"; one whose serializer
	 * makes no recipe is left out.
	 */
	@Override
	protected void m_5787_(Map<ResourceLocation, JsonElement> files, ResourceManager manager, ProfilerFiller profiler)
	{
		this.recipes.clear();
		files.forEach((id, json) ->
		{
			try
			{
				// A "conditions" entry is not checked here, unlike Forge, which leaves out a
				// recipe whose conditions fail.
				RecipeSerializer<?> serializer = ForgeRegistries.RECIPE_SERIALIZERS.getValue(new ResourceLocation(GsonHelper.m_13906_(json.getAsJsonObject(), "type")));
				Recipe<?> recipe = serializer == null ? null : serializer.m_6729_(id, json.getAsJsonObject());
				if (recipe != null)
					this.recipes.computeIfAbsent(recipe.getType(), type -> new HashMap<>()).put(id, recipe);
			}
			catch (IllegalArgumentException | IllegalStateException | JsonParseException e)
			{
				// a recipe that cannot be read is left out, as Minecraft does after logging it
			}
		});
	}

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
