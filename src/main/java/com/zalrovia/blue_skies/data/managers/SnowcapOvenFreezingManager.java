/*
 * Holds oven freezing recipes keyed by input item, read from JSON on load and sent to clients as
 * numbered tag slots.
 */
package com.zalrovia.blue_skies.data.managers;

import com.google.gson.JsonObject;
import com.zalrovia.blue_skies.data.objects.FreezingRecipe;
import com.mojang.datafixers.util.Pair;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.GsonHelper;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.Items;

public class SnowcapOvenFreezingManager extends SkiesSyncedDataManager<Item, FreezingRecipe, SnowcapOvenFreezingManager>
{
	public SnowcapOvenFreezingManager()
	{
		super(FreezingRecipe.getDirectory());
	}

	@Override
	public Pair<Item, FreezingRecipe> parseJson(JsonObject json, ResourceLocation name) throws RegistryObjectNotFoundException
	{
		Item inputItem = this.parseItem(json, "input");
		// Output falls back to Items.f_41852_, count to 1 and fuel_amount to 1600 when those
		// fields are absent.
		Item outputItem = this.parseItem(json, "output", Items.f_41852_);
		int count = GsonHelper.m_13824_(json, "count", 1);
		int fuelAmount = GsonHelper.m_13824_(json, "fuel_amount", 1600);

		return Pair.of(inputItem, new FreezingRecipe(inputItem, fuelAmount, outputItem, count));
	}

	@Override
	public SnowcapOvenFreezingManager newInstance()
	{
		return new SnowcapOvenFreezingManager();
	}

	@Override
	public Pair<CompoundTag, CompoundTag> entryToNbt(Item key, FreezingRecipe value)
	{
		CompoundTag keyNbt = new CompoundTag();
		// The key is written as the registry name directly, the same text putItem would store, so
		// getItem reads it back.
		keyNbt.m_128359_("0", key.getRegistryName().toString());

		CompoundTag valueNbt = new CompoundTag();
		// Slots 0 to 3 hold input, fuel amount, output and count. entryFromNbt reads the same
		// slots, so both must change together.
		this.putItem(valueNbt, "0", value.inputItem);
		valueNbt.m_128405_("1", value.fuelAmount);
		this.putItem(valueNbt, "2", value.outputItem);
		valueNbt.m_128405_("3", value.count);
		return Pair.of(keyNbt, valueNbt);
	}

	@Override
	public Pair<Item, FreezingRecipe> entryFromNbt(CompoundTag keyNbt, CompoundTag valueNbt)
	{
		Item key = this.getItem(keyNbt, "0");

		Item inputItem = this.getItem(valueNbt, "0");
		int fuelAmount = valueNbt.m_128451_("1");
		Item outputItem = this.getItem(valueNbt, "2");
		int outputCount = valueNbt.m_128451_("3");

		// This never returns null, so fromNBT registers an entry for every decoded compound.
		return Pair.of(key, new FreezingRecipe(inputItem, fuelAmount, outputItem, outputCount));
	}
}
