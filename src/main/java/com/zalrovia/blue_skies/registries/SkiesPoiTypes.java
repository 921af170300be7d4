/*
 * Defines the mod's points of interest, each mapping a set of block states to an id with two
 * limits, and registers them when SkiesRegistry forwards the POI registry event. The constants are
 * built when the class loads, reading blocks from SkiesBlocks, so those block fields must already
 * be set by then. Workstation-like entries pass 1 as maxFreeTickets, while portals, nests,
 * keystones and pearls pass 0; every entry passes 1 as validRange.
 */
package com.zalrovia.blue_skies.registries;

import com.google.common.collect.ImmutableSet;
import com.zalrovia.blue_skies.BlueSkies;
import com.zalrovia.structure_gel.api.registry.RegistryHelper;

import java.util.Arrays;
import java.util.Set;
import java.util.stream.Collectors;

import net.minecraft.world.entity.ai.village.poi.PoiType;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.event.RegistryEvent;
import net.minecraftforge.registries.IForgeRegistry;

public class SkiesPoiTypes
{
	public static final PoiType STAR_EMITTER = createPOI("star_emitter", getAllStates(SkiesBlocks.star_emitter), 1, 1);
	public static final PoiType TROUGH = createPOI("trough", getAllStates(SkiesBlocks.trough), 1, 1);
	public static final PoiType TOOL_BOX = createPOI("tool_box", getAllStates(SkiesBlocks.tool_box), 1, 1);
	public static final PoiType BAG_OF_SPOILS = createPOI("bag_of_spoils", getAllStates(SkiesBlocks.bag_of_spoils), 1, 1);
	public static final PoiType SUMMONING_TABLE = createPOI("summoning_table", getAllStates(SkiesBlocks.summoning_table), 1, 1);
	public static final PoiType ALCHEMY_TABLE = createPOI("alchemy_table", getAllStates(SkiesBlocks.alchemy_table), 1, 1);

	/**
	 * Built with an empty state set, so no block in the world resolves to this type.
	 */
	public static final PoiType EMPTY_WORKSTATION = createPOI("empty_workstation", ImmutableSet.of(), 1, 1);

	public static final PoiType EVERBRIGHT_PORTAL = createPOI("everbright_portal", getAllStates(SkiesBlocks.everbright_portal), 0, 1);
	public static final PoiType EVERDAWN_PORTAL = createPOI("everdawn_portal", getAllStates(SkiesBlocks.everdawn_portal), 0, 1);
	public static final PoiType SPIDER_NEST = createPOI("spider_nest", getAllStates(SkiesBlocks.spider_nest), 0, 1);
	/**
	 * The four keystone blocks are merged into one state set, so any of them counts as the same
	 * KEYSTONE point.
	 */
	public static final PoiType KEYSTONE = createPOI("keystone", getAllStates(SkiesBlocks.bright_blinding_keystone, SkiesBlocks.dawn_blinding_keystone, SkiesBlocks.nature_keystone, SkiesBlocks.poison_keystone), 0, 1);
	public static final PoiType WARDING_PEARL = createPOI("warding_pearl", getAllStates(SkiesBlocks.warding_pearl, SkiesBlocks.wall_warding_pearl), 0, 1);

	public static void init(RegistryEvent.Register<PoiType> event)
	{
		register(event.getRegistry(), STAR_EMITTER);
		register(event.getRegistry(), TROUGH);
		register(event.getRegistry(), TOOL_BOX);
		register(event.getRegistry(), BAG_OF_SPOILS);
		register(event.getRegistry(), SUMMONING_TABLE);
		register(event.getRegistry(), ALCHEMY_TABLE);

		register(event.getRegistry(), EMPTY_WORKSTATION);

		register(event.getRegistry(), EVERBRIGHT_PORTAL);
		register(event.getRegistry(), EVERDAWN_PORTAL);
		register(event.getRegistry(), SPIDER_NEST);
		register(event.getRegistry(), KEYSTONE);
		register(event.getRegistry(), WARDING_PEARL);
	}

	/**
	 * Every entry goes through RegistryHelper.registerPOI instead of being added to the registry
	 * directly.
	 */
	private static void register(IForgeRegistry<PoiType> registry, PoiType poiType)
	{
		RegistryHelper.registerPOI(registry, poiType);
	}

	/**
	 * The id comes from BlueSkies.find(key); the last two arguments go to the PoiType constructor
	 * in that order, so swapping them changes the limits.
	 */
	public static PoiType createPOI(String key, Set<BlockState> states, int maxFreeTickets, int validRange)
	{
		return new PoiType(BlueSkies.find(key), states, maxFreeTickets, validRange);
	}

	/**
	 * A call with one block binds to this overload, not the varargs one, because Java prefers a
	 * fixed-arity match.
	 */
	private static Set<BlockState> getAllStates(Block block)
	{
		return PoiType.m_27372_(block);
	}

	/**
	 * Unions the state sets of all given blocks; with wall_warding_pearl and warding_pearl, the
	 * result holds the states of both, and duplicates collapse in the set.
	 */
	private static Set<BlockState> getAllStates(Block... blocks)
	{
		return Arrays.stream(blocks).flatMap(block -> getAllStates(block).stream()).collect(Collectors.toSet());
	}
}
