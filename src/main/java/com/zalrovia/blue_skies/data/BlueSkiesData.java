/*
 * Keeps one shared instance of each json data manager and wires them into the game in two ways.
 * addListeners hands every manager to the reload event so its files are read from data packs, and
 * addSyncedListeners appends the managers that clients also need to SYNCED_MANAGERS. A manager's
 * position in that list acts as its id: getSyncedManager resolves an id to a manager, and
 * syncManagersToClient walks the list in order for one player.
 */
package com.zalrovia.blue_skies.data;

import com.zalrovia.blue_skies.BlueSkies;
import com.zalrovia.blue_skies.data.managers.AlchemyRecipeManager;
import com.zalrovia.blue_skies.data.managers.HorizoniteForgeFuelManager;
import com.zalrovia.blue_skies.data.managers.SkiesDataManager;
import com.zalrovia.blue_skies.data.managers.SkiesSyncedDataManager;
import com.zalrovia.blue_skies.data.managers.SnowcapMushroomFreezingManager;
import com.zalrovia.blue_skies.data.managers.SnowcapOvenFreezingManager;
import com.zalrovia.blue_skies.data.managers.ToolHandleTypeManager;
import com.zalrovia.blue_skies.data.managers.journal.JournalEntryManager;
import com.zalrovia.blue_skies.data.managers.journal.JournalRequirementManager;
import com.zalrovia.blue_skies.data.managers.journal.JournalSectionManager;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.event.AddReloadListenerEvent;

public class BlueSkiesData
{
	public static final ToolHandleTypeManager TOOL_HANDLE_TYPES = new ToolHandleTypeManager();

	public static final SnowcapOvenFreezingManager SNOWCAP_OVEN_FREEZING = new SnowcapOvenFreezingManager();
	public static final HorizoniteForgeFuelManager HORIZONITE_FORGE_FUEL = new HorizoniteForgeFuelManager();
	public static final SnowcapMushroomFreezingManager SNOWCAP_MUSHROOM_FREEZING = new SnowcapMushroomFreezingManager();

	public static final AlchemyRecipeManager ALCHEMY_RECIPES = new AlchemyRecipeManager();

	public static final JournalEntryManager JOURNAL_ENTRIES = new JournalEntryManager();
	public static final JournalSectionManager JOURNAL_SECTIONS = new JournalSectionManager();
	public static final JournalRequirementManager JOURNAL_REQUIREMENTS = new JournalRequirementManager();

	/**
	 * Filled only by addSyncedListeners, and its order gives the ids: after one call
	 * TOOL_HANDLE_TYPES is 0, ALCHEMY_RECIPES is 3 and JOURNAL_REQUIREMENTS is 6. Each further
	 * call appends the managers again.
	 */
	public static final List<SkiesSyncedDataManager<?, ?, ?>> SYNCED_MANAGERS = new ArrayList<>();

	public static void addListeners(AddReloadListenerEvent event)
	{
		register(event, TOOL_HANDLE_TYPES);

		register(event, SNOWCAP_OVEN_FREEZING);
		register(event, HORIZONITE_FORGE_FUEL);
		register(event, SNOWCAP_MUSHROOM_FREEZING);

		register(event, ALCHEMY_RECIPES);

		register(event, JOURNAL_ENTRIES);
		register(event, JOURNAL_SECTIONS);
		register(event, JOURNAL_REQUIREMENTS);
	}

	/**
	 * SNOWCAP_MUSHROOM_FREEZING is reloaded by addListeners but is not listed here, so it is never
	 * sent to clients and has no id.
	 */
	public static void addSyncedListeners()
	{
		registerSynced(TOOL_HANDLE_TYPES, SNOWCAP_OVEN_FREEZING, HORIZONITE_FORGE_FUEL, ALCHEMY_RECIPES);
		registerSynced(JOURNAL_ENTRIES, JOURNAL_SECTIONS, JOURNAL_REQUIREMENTS);
	}

	private static void register(AddReloadListenerEvent event, SkiesDataManager<?, ?> dataManager)
	{
		event.addListener(dataManager);
	}

	private static void registerSynced(SkiesSyncedDataManager<?, ?, ?>... managers)
	{
		for (SkiesSyncedDataManager<?, ?, ?> manager : managers)
			SYNCED_MANAGERS.add(manager);
	}

	public static void syncManagersToClient(ServerPlayer player)
	{
		// Sends the managers in list order and logs one line per manager, naming the player.
		SYNCED_MANAGERS.forEach(manager ->
		{
			BlueSkies.LOGGER.info("Sending {} to {}", manager.m_7812_(), player.m_7755_().getString());
			manager.syncToClient(player);
		});
	}

	public static SkiesSyncedDataManager<?, ?, ?> getSyncedManager(int id)
	{
		// Any id out of range, negatives included, falls back to TOOL_HANDLE_TYPES after a warning
		// rather than returning null, so callers always get a manager back.
		if (id >= 0 && id < SYNCED_MANAGERS.size())
			return SYNCED_MANAGERS.get(id);
		BlueSkies.LOGGER.warn("Attempted to get a client-synced manager with an invalid id: {}", id);
		return TOOL_HANDLE_TYPES;
	}
}
