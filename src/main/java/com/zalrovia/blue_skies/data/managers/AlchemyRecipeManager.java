/*
 * Holds alchemy recipes by id, read from every pack's copy of each file and synced to clients as
 * NBT. Recipes with the same id are merged unless the newer one asks to override. getMatching then
 * finds the recipes for a pair of items in either order.
 */
package com.zalrovia.blue_skies.data.managers;

import com.google.gson.JsonObject;
import com.zalrovia.blue_skies.data.objects.alchemy.AlchemyRecipe;
import com.mojang.datafixers.util.Pair;

import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import javax.annotation.Nullable;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.Item;

public class AlchemyRecipeManager extends SkiesSyncedDataManager<ResourceLocation, AlchemyRecipe, AlchemyRecipeManager>
{
	public AlchemyRecipeManager()
	{
		super(AlchemyRecipe.getDirectory());
		// Makes the base reload read every copy of each recipe file, so registerData sees all of
		// them in the order the packs are returned.
		this.hasOverrides = true;
	}

	@Override
	protected void registerData(Map<ResourceLocation, AlchemyRecipe> activeData, ResourceLocation key, AlchemyRecipe value)
	{
		AlchemyRecipe oldValue = activeData.get(key);

		// The first copy is stored as it is. Each later copy without shouldOverride is merged into
		// the stored recipe, while a copy with it replaces the stored recipe and drops what was
		// merged before.
		if (oldValue != null && !value.shouldOverride)
		{
			oldValue.mergeRecipe(value);
		}
		else
			activeData.put(key, value);
	}

	@Override
	public AlchemyRecipeManager newInstance()
	{
		return new AlchemyRecipeManager();
	}

	@Override
	public Pair<CompoundTag, CompoundTag> entryToNbt(ResourceLocation key, AlchemyRecipe value)
	{
		CompoundTag keyNbt = new CompoundTag();
		keyNbt.m_128359_("name", key.toString());

		CompoundTag valueNbt = value.toNbt(value);

		return Pair.of(keyNbt, valueNbt);
	}

	@Override
	public @Nullable Pair<ResourceLocation, AlchemyRecipe> entryFromNbt(CompoundTag keyNbt, CompoundTag valueNbt)
	{
		// The parsed type is used only to call its fromNbt; a null result gives a null return
		// instead of an entry.
		AlchemyRecipe methodHolder = AlchemyRecipe.Types.parse(valueNbt);
		AlchemyRecipe recipe = methodHolder.fromNbt(valueNbt);
		if (recipe != null)
		{
			return Pair.of(new ResourceLocation(keyNbt.m_128461_("name")), recipe);
		}
		return null;
	}

	public List<AlchemyRecipe> getMatching(Item itemA, Item itemB)
	{
		// Each recipe is tested once with both argument orders, so getMatching(a, b) and
		// getMatching(b, a) return the same recipes.
		return this.getData().values().stream().filter(recipe -> recipe.matches(itemA, itemB) || recipe.matches(itemB, itemA)).collect(Collectors.toList());
	}

	@Override
	protected Pair<ResourceLocation, AlchemyRecipe> parseJson(JsonObject json, ResourceLocation name) throws RegistryObjectNotFoundException
	{
		AlchemyRecipe methodHolder = AlchemyRecipe.Types.parse(json);
		AlchemyRecipe recipe = methodHolder.fromJson(json);
		return Pair.of(name, recipe);
	}
}
