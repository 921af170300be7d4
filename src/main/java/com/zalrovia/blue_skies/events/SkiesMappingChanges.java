/*
 * Handles missing-mapping events for blocks, items and sound events, acting only on mappings whose
 * key's m_135827_() equals "blue_skies". Block and item events look up each such key in a table of
 * old names and current registry objects. A key found there is remapped; any other key is ignored
 * with a warning. Sound events ignore every such key. All three handlers go through handleRemap,
 * which logs one warning per event and then applies a per-mapping action, and the block and item
 * paths share remap.
 */
package com.zalrovia.blue_skies.events;

import com.zalrovia.blue_skies.BlueSkies;
import com.zalrovia.blue_skies.registries.SkiesBlocks;
import com.zalrovia.blue_skies.registries.SkiesItems;
import com.zalrovia.structure_gel.core.SGRegistry;

import java.util.HashMap;
import java.util.Map;
import java.util.function.Consumer;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.block.Block;
import net.minecraftforge.event.RegistryEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.registries.IForgeRegistryEntry;

public class SkiesMappingChanges
{

	/**
	 * Builds a fresh table on every event, keyed by BlueSkies.locate of each old name. A missing
	 * key equal to locate("corn") is remapped to SkiesBlocks.pine_fruits. Because it is a HashMap,
	 * a repeated key would replace the earlier entry.
	 */
	@SubscribeEvent
	public static void blockMapping(RegistryEvent.MissingMappings<Block> event)
	{
		// Double-brace initialization: an anonymous HashMap subclass whose instance initializer
		// fills the table, so it is complete before handleRemap is called.
		Map<ResourceLocation, Block> blocks = new HashMap<ResourceLocation, Block>()
		{
			// The anonymous subclass of a Serializable HashMap declares its own serialVersionUID.
			private static final long serialVersionUID = 4431458256986938918L;

			{
				this.put("poison_slab", SkiesBlocks.poison_stone_slab);
				this.put("poison_stairs", SkiesBlocks.poison_stone_stairs);
				this.put("poison_wall", SkiesBlocks.poison_stonebrick_wall);
				this.put("glowing_poison_slab", SkiesBlocks.glowing_poison_stone_slab);
				this.put("glowing_poison_stairs", SkiesBlocks.glowing_poison_stone_stairs);
				this.put("glowing_poison_wall", SkiesBlocks.poison_stonebrick_wall);

				this.put("nature_slab", SkiesBlocks.nature_stone_slab);
				this.put("nature_stairs", SkiesBlocks.nature_stone_stairs);
				this.put("nature_wall", SkiesBlocks.nature_stonebrick_wall);
				this.put("glowing_nature_slab", SkiesBlocks.glowing_nature_stone_slab);
				this.put("glowing_nature_stairs", SkiesBlocks.glowing_nature_stone_stairs);
				this.put("glowing_nature_wall", SkiesBlocks.glowing_nature_stonebrick_wall);

				this.put("structure_filler", SGRegistry.Blocks.RED_GEL);

				this.put("corn", SkiesBlocks.pine_fruits);
				this.put("cabbage", SkiesBlocks.winter_leaves);
				this.put("raspberry_bush", SkiesBlocks.brewberry_bush);
				this.put("potted_raspberry_bush", SkiesBlocks.potted_brewberry_bush);
				this.put("tomatoes", SkiesBlocks.scalefruits);
				this.put("green_beans", SkiesBlocks.fiery_beans);
				this.put("peanuts", SkiesBlocks.solnuts);
				this.put("nectarine_fruit", SkiesBlocks.crescent_fruit);
				this.put("nectarine_leaves", SkiesBlocks.crescent_fruit_leaves);
				this.put("nectarine_sapling", SkiesBlocks.crescent_fruit_sapling);
				this.put("potted_nectarine_sapling", SkiesBlocks.potted_crescent_fruit_sapling);

				this.put("turquoise_block", SkiesBlocks.aquite_block);
				this.put("everbright_turquoise_ore", SkiesBlocks.everbright_aquite_ore);
				this.put("everdawn_turquoise_ore", SkiesBlocks.everdawn_aquite_ore);
				this.put("raw_moonstone", SkiesBlocks.vitreous_moonstone);
			}

			// Overload taking a plain name. It converts the name with BlueSkies.locate and then
			// calls the inherited put(ResourceLocation, Block), so every stored key is a
			// ResourceLocation that remap can compare with mapping.key.
			public void put(String key, Block value)
			{
				this.put(BlueSkies.locate(key), value);
			}
		};

		// The lambda captures the local table, so remap sees only block entries here.
		handleRemap(event, "Found missing block mappings. Attempting to replace them...", m -> remap(m, blocks));
	}

	/**
	 * The item table mixes Item values with Block values; block values go through the put(String,
	 * Block) overload.
	 */
	@SubscribeEvent
	public static void itemMapping(RegistryEvent.MissingMappings<Item> event)
	{
		Map<ResourceLocation, Item> items = new HashMap<ResourceLocation, Item>()
		{
			private static final long serialVersionUID = -7164982842679092263L;

			{
				this.put("poison_slab", SkiesBlocks.poison_stone_slab);
				this.put("poison_stairs", SkiesBlocks.poison_stone_stairs);
				this.put("poison_wall", SkiesBlocks.poison_stonebrick_wall);
				this.put("glowing_poison_slab", SkiesBlocks.glowing_poison_stone_slab);
				this.put("glowing_poison_stairs", SkiesBlocks.glowing_poison_stone_stairs);
				this.put("glowing_poison_wall", SkiesBlocks.poison_stonebrick_wall);

				this.put("nature_slab", SkiesBlocks.nature_stone_slab);
				this.put("nature_stairs", SkiesBlocks.nature_stone_stairs);
				this.put("nature_wall", SkiesBlocks.nature_stonebrick_wall);
				this.put("glowing_nature_slab", SkiesBlocks.glowing_nature_stone_slab);
				this.put("glowing_nature_stairs", SkiesBlocks.glowing_nature_stone_stairs);
				this.put("glowing_nature_wall", SkiesBlocks.glowing_nature_stonebrick_wall);

				this.put("structure_filler", SGRegistry.Blocks.RED_GEL);

				this.put("corn", SkiesItems.pine_fruit);
				this.put("cabbage", SkiesItems.winter_leaves);
				this.put("raspberry_bush", SkiesBlocks.brewberry_bush);
				this.put("raspberry", SkiesItems.brewberry);
				this.put("pink_raspberry", SkiesItems.pink_brewberry);
				this.put("black_raspberry", SkiesItems.black_brewberry);
				this.put("tomato", SkiesItems.scalefruit);
				this.put("green_bean", SkiesItems.fiery_beans);
				this.put("peanut", SkiesItems.solnut);
				this.put("nectarine", SkiesItems.crescent_fruit);
				this.put("nectarine_leaves", SkiesBlocks.crescent_fruit_leaves);
				this.put("nectarine_sapling", SkiesBlocks.crescent_fruit_sapling);
				this.put("corn_seeds", SkiesItems.pine_fruit_seeds);
				this.put("cabbage_seeds", SkiesItems.winter_leaf_seeds);
				this.put("tomato_seeds", SkiesItems.scalefruit_seeds);
				this.put("green_bean_seeds", SkiesItems.fiery_bean_seeds);

				this.put("hellfire_arc", SkiesItems.life_arc);
				this.put("blue_lore", SkiesItems.blue_journal);

				this.put("turquoise_gem", SkiesItems.aquite);
				this.put("turquoise_sword", SkiesItems.aquite_sword);
				this.put("turquoise_pickaxe", SkiesItems.aquite_pickaxe);
				this.put("turquoise_axe", SkiesItems.aquite_axe);
				this.put("turquoise_shovel", SkiesItems.aquite_shovel);
				this.put("turquoise_hoe", SkiesItems.aquite_hoe);
				this.put("turquoise_helmet", SkiesItems.aquite_helmet);
				this.put("turquoise_chestplate", SkiesItems.aquite_chestplate);
				this.put("turquoise_leggings", SkiesItems.aquite_leggings);
				this.put("turquoise_boots", SkiesItems.aquite_boots);
				this.put("mudkipz_sword", SkiesItems.debug_sword);

				this.put("turquoise_block", SkiesBlocks.aquite_block);
				this.put("everbright_turquoise_ore", SkiesBlocks.everbright_aquite_ore);
				this.put("everdawn_turquoise_ore", SkiesBlocks.everdawn_aquite_ore);

				this.put("raw_azulfo_beef", SkiesItems.carabeef);
				this.put("azulfo_steak", SkiesItems.cooked_carabeef);
				this.put("raw_venison", SkiesItems.venison);
				this.put("venison_steak", SkiesItems.cooked_venison);
				this.put("aquite_gem", SkiesItems.aquite);
			}

			// Same name conversion as the block table, for values that are already Items.
			public void put(String key, Item value)
			{
				this.put(BlueSkies.locate(key), value);
			}

			public void put(String key, Block value)
			{
				// The table holds Items, so the block is stored as the Item returned by its
				// m_5456_().
				this.put(BlueSkies.locate(key), value.m_5456_());
			}
		};

		handleRemap(event, "Found missing item mappings. Attempting to replace them...", m -> remap(m, items));
	}

	/**
	 * Sound events need no table: every matching mapping is ignored rather than remapped.
	 */
	@SubscribeEvent
	public static void soundMapping(RegistryEvent.MissingMappings<SoundEvent> event)
	{
		handleRemap(event, "Found missing sound event mappings. Ignoring them, as they do not need to be remapped.", m -> m.ignore());
	}

	/**
	 * Scans the mappings twice. The first pass only checks whether any key matches, so the warning
	 * is logged once per event and not at all when nothing matches. The second pass applies the
	 * action to each matching mapping. Mappings that fail the check are left untouched.
	 */
	private static <T extends IForgeRegistryEntry<T>> void handleRemap(RegistryEvent.MissingMappings<T> event, String logMessage, Consumer<? super RegistryEvent.MissingMappings.Mapping<T>> action)
	{
		if (event.getAllMappings().stream().filter(m -> m.key.m_135827_().equals("blue_skies")).findAny().isPresent())
		{
			BlueSkies.LOGGER.warn(logMessage);
			event.getAllMappings().stream().filter(m -> m.key.m_135827_().equals("blue_skies")).forEach(action);
		}
	}

	/**
	 * On a hit, remaps the mapping and logs both the old key and the new registry name. On a miss,
	 * calls ignore and logs that no replacement exists. For example, a key equal to
	 * locate("tomato") in the item table becomes SkiesItems.scalefruit, while a key with no entry
	 * is ignored.
	 */
	private static <T extends IForgeRegistryEntry<T>> void remap(RegistryEvent.MissingMappings.Mapping<T> mapping, Map<ResourceLocation, T> remappings)
	{
		ResourceLocation key = mapping.key;

		if (remappings.containsKey(key))
		{
			mapping.remap(remappings.get(key));
			BlueSkies.LOGGER.warn("Replaced " + key + " with " + remappings.get(key).getRegistryName());
		}
		else
		{
			mapping.ignore();
			BlueSkies.LOGGER.warn("Could not find a mapping replacement for " + key + ". It was likely intentionally removed in an update.");
		}
	}

}
