/*
 * Builds the table of snowcap mushroom freezing entries, each pairing a source block with the
 * block it becomes, keyed by a resource location made from a short name. gatherData fills a fresh
 * HashMap through the four-argument register, which forwards to the six-argument form with an
 * empty state map and preserveState false. That form turns the property map into name-to-value
 * strings before it constructs each SnowcapMushroomFreezing. The finished map goes back to the
 * SkiesDataProvider base, which the constructor gave SnowcapMushroomFreezing's directory.
 */
package com.zalrovia.blue_skies.data.providers;

import com.zalrovia.blue_skies.BlueSkies;
import com.zalrovia.blue_skies.data.objects.SnowcapMushroomFreezing;
import com.zalrovia.blue_skies.registries.SkiesBlocks;

import java.util.HashMap;
import java.util.Map;
import java.util.stream.Collectors;

import net.minecraft.data.DataGenerator;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.StringRepresentable;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.CampfireBlock;
import net.minecraft.world.level.block.state.properties.Property;

public class SnowcapMushroomFreezingProv extends SkiesDataProvider<SnowcapMushroomFreezing>
{
	public SnowcapMushroomFreezingProv(DataGenerator gen)
	{
		super(gen, SnowcapMushroomFreezing.getDirectory());
	}

	@Override
	protected Map<ResourceLocation, SnowcapMushroomFreezing> gatherData()
	{
		Map<ResourceLocation, SnowcapMushroomFreezing> registry = new HashMap<>();

		register(registry, "extinguish_fire", Blocks.f_50083_, Blocks.f_50016_);
		register(registry, "extinguish_soul_fire", Blocks.f_50084_, Blocks.f_50016_);
		register(registry, "extinguish_blue_fire", SkiesBlocks.blue_fire, Blocks.f_50016_);
		register(registry, "extinguish_black_fire", SkiesBlocks.black_fire, Blocks.f_50016_);

		register(registry, "freeze_water", Blocks.f_49990_, Blocks.f_50126_);
		register(registry, "freeze_lava", Blocks.f_49991_, Blocks.f_50080_);
		register(registry, "cool_magma_block", Blocks.f_50450_, Blocks.f_50652_);
		
		// One property mapped to false, shared by both campfire entries; Map.of gives an immutable
		// map, which register only streams and never changes. These entries map a block to itself,
		// so they differ from their source only through this state map and the preserveState flag.
		Map<Property<?>, Comparable<?>> campfireProp = Map.of(CampfireBlock.f_51227_, Boolean.valueOf(false));
		register(registry, "extinguish_campfire", Blocks.f_50683_, Blocks.f_50683_, campfireProp, true);
		register(registry, "extinguish_soul_campfire", Blocks.f_50684_, Blocks.f_50684_, campfireProp, true);

		// Passes an empty state map but sets preserveState true, which the four-argument overload
		// never does.
		register(registry, "extinguish_jack_o_lantern", Blocks.f_50144_, Blocks.f_50143_, new HashMap<>(), true);

		register(registry, "cool_horizonite_block", SkiesBlocks.horizonite_block, Blocks.f_50075_);
		register(registry, "cool_raw_horizonite_block", SkiesBlocks.raw_horizonite_block, Blocks.f_152598_);

		return registry;
	}

	private void register(Map<ResourceLocation, SnowcapMushroomFreezing> registry, String name, Block block, Block frozenBlock)
	{
		register(registry, name, block, frozenBlock, new HashMap<>(), false);
	}

	private void register(Map<ResourceLocation, SnowcapMushroomFreezing> registry, String name, Block block, Block frozenBlock, Map<Property<?>, Comparable<?>> states, boolean preserveState)
	{
		// Each property key becomes its name via m_61708_. Values that implement
		// StringRepresentable use m_7912_ and the rest use toString, so Boolean false becomes
		// "false". Collectors.toMap throws IllegalStateException if two properties yield the same
		// name string.
		Map<String, String> statesMap = states.entrySet().stream().collect(Collectors.toMap(e -> e.getKey().m_61708_(), e -> e.getValue() instanceof StringRepresentable ? ((StringRepresentable) e.getValue()).m_7912_() : e.getValue().toString()));

		// A second call with the same name replaces the earlier entry in the HashMap.
		registry.put(BlueSkies.locate(name), new SnowcapMushroomFreezing(block, frozenBlock, statesMap, preserveState));
	}
}
