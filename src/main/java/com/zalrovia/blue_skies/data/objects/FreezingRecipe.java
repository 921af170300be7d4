/*
 * Holds one freezing recipe: an input item, the fuel amount it uses, and an output item with a
 * count. toJson writes these back out, and getDirectory gives the data folder name they are loaded
 * from.
 */
package com.zalrovia.blue_skies.data.objects;

import com.google.gson.JsonObject;

import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;

public class FreezingRecipe implements IToJson<FreezingRecipe>
{
	public final Item inputItem;
	public final int fuelAmount;
	public final Item outputItem;
	public final int count;

	public FreezingRecipe(Item inputItem, int fuelAmount, Item outputItem, int outputCount)
	{
		this.inputItem = inputItem;
		this.fuelAmount = fuelAmount;
		this.outputItem = outputItem;
		// count is kept from outputCount even when there is no real output item.
		this.count = outputCount;
	}

	public ItemStack getOutput()
	{
		// When outputItem is Items.f_41852_, getOutput returns ItemStack.f_41583_ instead of
		// building a stack, and toJson leaves out both "output" and "count".
		return this.outputItem != Items.f_41852_ ? new ItemStack(this.outputItem, count) : ItemStack.f_41583_;
	}

	@Override
	public JsonObject toJson()
	{
		JsonObject json = new JsonObject();
		json.addProperty("input", this.inputItem.getRegistryName().toString());
		json.addProperty("fuel_amount", this.fuelAmount);
		if (this.outputItem != Items.f_41852_)
		{
			json.addProperty("output", this.outputItem.getRegistryName().toString());
			json.addProperty("count", count);
		}

		return json;
	}

	public static String getDirectory()
	{
		return "snowcap_oven_freezing_recipes";
	}
}
