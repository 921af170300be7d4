// Stand-in for Minecraft's net.minecraft.data.recipes.RecipeProvider: writes each built recipe and its unlocking advancement as JSON.
package net.minecraft.data.recipes;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.file.Path;
import java.util.HashSet;
import java.util.Set;
import java.util.function.Consumer;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonObject;

import net.minecraft.advancements.critereon.EntityPredicate;
import net.minecraft.advancements.critereon.InventoryChangeTrigger;
import net.minecraft.advancements.critereon.ItemPredicate;
import net.minecraft.data.DataGenerator;
import net.minecraft.data.DataProvider;
import net.minecraft.data.HashCache;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.Tag;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.ItemLike;

public class RecipeProvider implements DataProvider
{
	private static final Gson GSON = new GsonBuilder().setPrettyPrinting().create();
	private final DataGenerator generator;

	public RecipeProvider(DataGenerator generator)
	{
		this.generator = generator;
	}

	@Override
	public void m_6865_(HashCache cache) throws IOException
	{
		Path output = this.generator.m_123916_();
		Set<ResourceLocation> ids = new HashSet<>();
		// Unlike the game's provider, this stub writes no recipes/root advancement, which the
		// per-recipe advancements name as their parent.
		this.m_176531_(recipe ->
		{
			ResourceLocation id = recipe.m_6445_();
			if (!ids.add(id))
				throw new IllegalStateException("Duplicate recipe " + id);
			JsonObject json = new JsonObject();
			json.addProperty("type", recipe.m_6637_().getRegistryName().toString());
			recipe.m_7917_(json);
			JsonObject advancement = recipe.m_5860_();
			try
			{
				DataProvider.m_123920_(GSON, cache, json, output.resolve("data/" + id.m_135827_() + "/recipes/" + id.m_135815_() + ".json"));
				if (advancement != null)
					DataProvider.m_123920_(GSON, cache, advancement, output.resolve("data/" + id.m_135827_() + "/advancements/" + recipe.m_6448_().m_135815_() + ".json"));
			}
			catch (IOException e)
			{
				throw new UncheckedIOException(e);
			}
		});
	}

	/**
	 * The body is empty here, while the game's provider builds every vanilla recipe in this
	 * method.
	 */
	protected void m_176531_(Consumer<FinishedRecipe> consumer)
	{
	}

	protected static InventoryChangeTrigger.TriggerInstance m_125977_(ItemLike item)
	{
		return new InventoryChangeTrigger.TriggerInstance(EntityPredicate.Composite.f_36667_, new ItemPredicate[] { ItemPredicate.Builder.m_45068_().m_151445_(item).m_45077_() });
	}

	protected static InventoryChangeTrigger.TriggerInstance m_125975_(Tag<Item> tag)
	{
		return new InventoryChangeTrigger.TriggerInstance(EntityPredicate.Composite.f_36667_, new ItemPredicate[] { ItemPredicate.Builder.m_45068_().m_45069_(tag).m_45077_() });
	}

	@Override
	public String m_6055_()
	{
		return "Recipes";
	}
}
