/*
 * Lists the items and blocks that fuel the horizonite forge, with a fuel amount for each, and
 * stores them in a map for data generation. Blocks go through their item form, so blocks and items
 * share one key scheme.
 */
package com.zalrovia.blue_skies.data.providers;

import com.zalrovia.blue_skies.BlueSkies;
import com.zalrovia.blue_skies.data.objects.HorizoniteForgeFuel;
import com.zalrovia.blue_skies.registries.SkiesBlocks;
import com.zalrovia.blue_skies.registries.SkiesItems;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.data.DataGenerator;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.block.Block;

public class HorizoniteForgeFuelProv extends SkiesDataProvider<HorizoniteForgeFuel>
{
	public HorizoniteForgeFuelProv(DataGenerator generator)
	{
		super(generator, HorizoniteForgeFuel.getDirectory());
	}

	@Override
	protected Map<ResourceLocation, HorizoniteForgeFuel> gatherData()
	{
		Map<ResourceLocation, HorizoniteForgeFuel> registry = new HashMap<>();

		this.register(registry, SkiesItems.horizonite_ingot, 0.2D);
		this.register(registry, SkiesItems.horizonite_nugget, 0.05D);
		this.register(registry, SkiesBlocks.horizonite_block, 0.8D);

		this.register(registry, SkiesItems.raw_horizonite, 0.15D);
		this.register(registry, SkiesBlocks.raw_horizonite_block, 0.6D);

		this.register(registry, SkiesBlocks.sunstone_crystal, 0.4D);
		this.register(registry, SkiesBlocks.sunstone_block, 1.0D);

		return registry;
	}

	private void register(Map<ResourceLocation, HorizoniteForgeFuel> registry, Item fuel, double fuelAmount)
	{
		// The key is BlueSkies.locate of the value m_135815_ returns on the item's registry name,
		// and the double amount is narrowed to float, e.g. 0.05D becomes the float nearest 0.05.
		registry.put(BlueSkies.locate(fuel.getRegistryName().m_135815_()), new HorizoniteForgeFuel(fuel, (float) fuelAmount));
	}

	private void register(Map<ResourceLocation, HorizoniteForgeFuel> registry, Block fuel, double fuelAmount)
	{
		// A block is converted with m_5456_ to its Item and handled by the item overload, so its
		// key also comes from that item's registry name.
		this.register(registry, fuel.m_5456_(), fuelAmount);
	}
}
