package com.zalrovia.blue_skies.events;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;

import com.zalrovia.blue_skies.TestGame;
import com.zalrovia.blue_skies.registries.SkiesBlocks;
import com.zalrovia.blue_skies.registries.SkiesItems;
import com.zalrovia.structure_gel.core.SGRegistry;

import java.util.List;
import java.util.stream.Stream;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.block.Block;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.RegistryEvent.MissingMappings;
import net.minecraftforge.event.RegistryEvent.MissingMappings.Action;
import net.minecraftforge.event.RegistryEvent.MissingMappings.Mapping;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.ForgeRegistry;
import net.minecraftforge.registries.IForgeRegistryEntry;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/**
 * Forge's missing-mappings event is posted directly, with names a world saved by older versions of
 * the mod would hold.
 */
class SkiesMappingChangesTest
{
	@BeforeAll
	static void load()
	{
		// The registries must be filled before any mapping can name a target.
		TestGame.load();
	}

	/**
	 * A world saved with old block names loads with their replacements; removed names of the mod
	 * are dropped, and other mods' names are left to them.
	 */
	@Test
	void oldBlockNamesAreRemapped()
	{
		// The list indexes below follow the order of these names.
		List<Mapping<Block>> mappings = post(ForgeRegistries.BLOCKS, "blue_skies:turquoise_block", "blue_skies:glowing_nature_wall", "blue_skies:structure_filler", "blue_skies:long_gone", "other_mod:turquoise_block");
		assertSame(SkiesBlocks.aquite_block, mappings.get(0).getTarget());
		assertSame(SkiesBlocks.glowing_nature_stonebrick_wall, mappings.get(1).getTarget());
		// An old name may be remapped to a block of the structure_gel library, not only to one of
		// the mod's own.
		assertSame(SGRegistry.Blocks.RED_GEL, mappings.get(2).getTarget());
		// A removed name of the mod is ignored so the world loads without it. Another mod's name
		// keeps the default, leaving it to that mod.
		assertEquals(List.of(Action.REMAP, Action.REMAP, Action.REMAP, Action.IGNORE, Action.DEFAULT), mappings.stream().map(Mapping::getAction).toList());
	}

	/**
	 * The item table names items and blocks alike; a block entry stands for its block item.
	 */
	@Test
	void oldItemNamesAreRemapped()
	{
		List<Mapping<Item>> mappings = post(ForgeRegistries.ITEMS, "blue_skies:turquoise_gem", "blue_skies:aquite_gem", "blue_skies:raw_venison", "blue_skies:nectarine_leaves", "blue_skies:raw_moonstone");
		assertSame(SkiesItems.aquite, mappings.get(0).getTarget());
		// Two old names may share one target.
		assertSame(SkiesItems.aquite, mappings.get(1).getTarget());
		assertSame(SkiesItems.venison, mappings.get(2).getTarget());
		assertSame(SkiesBlocks.crescent_fruit_leaves.m_5456_(), mappings.get(3).getTarget());
		// Only the block table renames raw moonstone.
		assertEquals(Action.IGNORE, mappings.get(4).getAction());
	}

	/**
	 * Missing sounds of the mod are ignored without a table.
	 */
	@Test
	void oldSoundsAreIgnored()
	{
		// Only the mod's own namespace is ignored; the other namespace keeps the default.
		List<Mapping<SoundEvent>> mappings = post(ForgeRegistries.SOUND_EVENTS, "blue_skies:music.old_theme", "other_mod:music.old_theme");
		assertEquals(List.of(Action.IGNORE, Action.DEFAULT), mappings.stream().map(Mapping::getAction).toList());
	}

	/**
	 * Posts the event Forge posts for names a loaded world has but the registry lacks.
	 */
	private static <T extends IForgeRegistryEntry<T>> List<Mapping<T>> post(Object registry, String... names)
	{
		// Taking an Object lets any ForgeRegistries field be passed in; one that is no
		// ForgeRegistry fails with a ClassCastException.
		@SuppressWarnings("unchecked")
		ForgeRegistry<T> forgeRegistry = (ForgeRegistry<T>) registry;
		// The handlers act on these same Mapping objects, so the returned list reads their
		// decisions.
		List<Mapping<T>> mappings = Stream.of(names).map(name -> new Mapping<T>(new ResourceLocation(name))).toList();
		// Posted here, since no old save can be loaded to make Forge post it.
		MinecraftForge.EVENT_BUS.post(new MissingMappings<>(forgeRegistry, mappings));
		return mappings;
	}
}
