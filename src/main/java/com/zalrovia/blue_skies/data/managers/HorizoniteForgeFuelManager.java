/*
 * Maps an item to its forge fuel value, read from json files and synced to clients as NBT under
 * short numeric keys.
 */
package com.zalrovia.blue_skies.data.managers;

import com.google.gson.JsonObject;
import com.zalrovia.blue_skies.data.objects.HorizoniteForgeFuel;
import com.mojang.datafixers.util.Pair;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.GsonHelper;
import net.minecraft.world.item.Item;

public class HorizoniteForgeFuelManager extends SkiesSyncedDataManager<Item, HorizoniteForgeFuel, HorizoniteForgeFuelManager>
{
	public HorizoniteForgeFuelManager()
	{
		super(HorizoniteForgeFuel.getDirectory());
	}

	@Override
	public HorizoniteForgeFuelManager newInstance()
	{
		return new HorizoniteForgeFuelManager();
	}

	@Override
	public Pair<CompoundTag, CompoundTag> entryToNbt(Item key, HorizoniteForgeFuel value)
	{
		CompoundTag keyNbt = new CompoundTag();
		// Keys "0" and "1" written here must match the ones entryFromNbt reads back.
		keyNbt.m_128359_("0", key.getRegistryName().toString());

		CompoundTag valueNbt = new CompoundTag();
		putItem(valueNbt, "0", value.item);
		valueNbt.m_128350_("1", value.fuelAmount);

		return Pair.of(keyNbt, valueNbt);
	}

	@Override
	public Pair<Item, HorizoniteForgeFuel> entryFromNbt(CompoundTag keyNbt, CompoundTag valueNbt)
	{
		Item key = getItem(keyNbt, "0");

		Item item = getItem(valueNbt, "0");
		// Read as a float from "1", matching how entryToNbt stored it.
		float fuelAmount = valueNbt.m_128457_("1");

		return Pair.of(key, new HorizoniteForgeFuel(item, fuelAmount));
	}

	@Override
	protected Pair<Item, HorizoniteForgeFuel> parseJson(JsonObject json, ResourceLocation name) throws RegistryObjectNotFoundException
	{
		Item item = parseItem(json, "item");
		float fuelAmount = GsonHelper.m_13915_(json, "fuel_amount");

		// The item is both the map key and part of the value, so when two files name the same
		// item, only the one registered last is kept. The file name is not used.
		return Pair.of(item, new HorizoniteForgeFuel(item, fuelAmount));
	}
}
