/*
 * Defines the shared shape of alchemy recipes that turn a pair of items into result items, along
 * with a type registry used to read them back. Subclasses supply matching, results, merging and
 * JSON reading and writing, and NBT conversion reuses that JSON form through NbtOps and JsonOps.
 * Types maps each type id to a default prototype instance. Callers look up that prototype from a
 * recipe's "type" value and then call its fromJson to build the actual recipe.
 */
package com.zalrovia.blue_skies.data.objects.alchemy;

import com.google.gson.JsonObject;
import com.zalrovia.blue_skies.BlueSkies;
import com.zalrovia.blue_skies.data.managers.SkiesDataManager;
import com.zalrovia.blue_skies.data.objects.IToJson;
import com.mojang.serialization.JsonOps;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import javax.annotation.Nullable;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.NbtOps;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.GsonHelper;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraftforge.registries.ForgeRegistries;

import org.apache.commons.lang3.tuple.ImmutableTriple;

public abstract class AlchemyRecipe implements IToJson<AlchemyRecipe>
{
	protected static final String OVERRIDE_KEY = "override";
	protected static final String TYPE_KEY = "type";

	public final boolean shouldOverride;
	public final ResourceLocation type;

	public AlchemyRecipe(boolean shouldOverride, ResourceLocation type)
	{
		this.shouldOverride = shouldOverride;
		this.type = type;
	}

	/**
	 * Subclasses add another recipe's contents into this one and ignore recipes of a different
	 * class.
	 */
	public abstract void mergeRecipe(AlchemyRecipe recipe);

	public abstract List<Item> getResults(Item resultA, Item resultB);

	public abstract List<Item> getResults();

	public abstract List<ImmutableTriple<ItemStack, ItemStack, ItemStack>> getAllCombinations();

	public abstract boolean matches(Item resultA, Item resultB);

	public abstract AlchemyRecipe fromJson(final JsonObject json) throws SkiesDataManager.RegistryObjectNotFoundException;

	/**
	 * Names that are not in the item registry are dropped silently, and the rest keep their input
	 * order.
	 */
	protected List<Item> toItemList(List<ResourceLocation> resourceLocationSet)
	{
		return resourceLocationSet.stream().filter(ForgeRegistries.ITEMS::containsKey).map(ForgeRegistries.ITEMS::getValue).collect(Collectors.toList());
	}

	/**
	 * Converts the NBT to JSON and hands it to fromJson. Any exception, including a missing
	 * registry object or a non-object tag, is logged and turned into null, so callers must check
	 * the result.
	 */
	@Nullable
	public AlchemyRecipe fromNbt(final CompoundTag nbt)
	{
		try
		{
			return this.fromJson(NbtOps.f_128958_.convertTo(JsonOps.INSTANCE, nbt).getAsJsonObject());
		}
		catch (Exception e)
		{
			SkiesDataManager.LOGGER.error("Failed to read an alchemy recipe from nbt {}", nbt);
			return null;
		}
	}

	/**
	 * The receiver serves as the serializer for its own class, so subclasses of that class also
	 * pass the check. The cast relies on a recipe's JSON object converting to a CompoundTag.
	 */
	public CompoundTag toNbt(AlchemyRecipe recipe)
	{
		if (getClass().isInstance(recipe))
		{
			return (CompoundTag) JsonOps.INSTANCE.convertTo(NbtOps.f_128958_, recipe.toJson());
		}
		else
		{
			throw new IllegalArgumentException("The recipe passed was not an instanceof " + getClass().toString());
		}
	}

	public static String getDirectory()
	{
		return "alchemy_recipes";
	}

	public static class Types
	{
		/**
		 * Holds one prototype per type id. Registering the same id again replaces the earlier
		 * prototype.
		 */
		private static final Map<ResourceLocation, AlchemyRecipe> REGISTRY = new HashMap<>();

		public static void register(AlchemyRecipe recipeDefault)
		{
			REGISTRY.put(recipeDefault.type, recipeDefault);
		}

		/**
		 * Returns the shared prototype rather than a parsed recipe. Callers still need to call
		 * fromJson on it with the same JSON.
		 */
		public static AlchemyRecipe parse(JsonObject json)
		{
			ResourceLocation name = new ResourceLocation(GsonHelper.m_13906_(json, TYPE_KEY));
			return get(name);
		}

		public static AlchemyRecipe parse(CompoundTag nbt)
		{
			ResourceLocation name = new ResourceLocation(nbt.m_128461_(TYPE_KEY));
			return get(name);
		}

		public static AlchemyRecipe get(ResourceLocation name)
		{
			if (REGISTRY.containsKey(name))
				return REGISTRY.get(name);
			else
			{
				IllegalArgumentException e = new IllegalArgumentException(name.toString() + " is not a registered recipe type!");
				BlueSkies.LOGGER.fatal(e);
				throw e;
			}
		}

		/**
		 * Runs when Types is first used, so both built-in types are present before any parse or
		 * get call.
		 */
		static
		{
			register(new TransmuteRecipe(new ArrayList<>(), new ArrayList<>(), new ArrayList<>(), false));
			register(new CatylistRecipe(Items.f_41852_, Items.f_41852_, new ArrayList<>(), false));
		}
	}
}
