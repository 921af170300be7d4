/*
 * Pairs an item with a float fuel amount and writes both to JSON as the item's registry id and the
 * number; getDirectory returns "horizonite_forge_fuels" as the folder for this data.
 */
package com.zalrovia.blue_skies.data.objects;

import com.google.gson.JsonObject;

import net.minecraft.world.item.Item;

public class HorizoniteForgeFuel implements IToJson<HorizoniteForgeFuel>
{
	public final Item item;
	public final float fuelAmount;

	public HorizoniteForgeFuel(Item item, float fuelAmount)
	{
		this.item = item;
		this.fuelAmount = fuelAmount;
	}

	@Override
	public JsonObject toJson()
	{
		JsonObject json = new JsonObject();
		json.addProperty("item", this.item.getRegistryName().toString());
		json.addProperty("fuel_amount", this.fuelAmount);

		return json;
	}

	public static String getDirectory()
	{
		return "horizonite_forge_fuels";
	}
}
