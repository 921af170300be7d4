/*
 * Creates the mod's items while the item registry event runs, and stores each item in a public
 * static field so other code can reach it by name. init keeps the event's registry in
 * iItemRegistry and then builds the items group by group. Each item goes through register, which
 * forwards the name and item to SkiesRegistry.register and returns the same instance; registerTool
 * does the same but first appends the item to coloredTools. Midway through, registerBlockItems
 * drains three block-to-item maps kept by SkiesBlocks and then clears them. SkiesBlocks fields
 * read directly in init must already hold their blocks, while entity types, sticks, fluids and
 * sounds are passed as suppliers and read later.
 */
package com.zalrovia.blue_skies.registries;

import com.zalrovia.blue_skies.entities.util.SkiesDungeonType;
import com.zalrovia.blue_skies.items.BlackBrewberryItem;
import com.zalrovia.blue_skies.items.BlueJournalItem;
import com.zalrovia.blue_skies.items.BossLootBagItem;
import com.zalrovia.blue_skies.items.BossSpawnEggItem;
import com.zalrovia.blue_skies.items.LargeLilyPadItem;
import com.zalrovia.blue_skies.items.LootBagItem;
import com.zalrovia.blue_skies.items.PreparedFoodItem;
import com.zalrovia.blue_skies.items.SkiesItemGroups;
import com.zalrovia.blue_skies.items.SkiesMusicDiscItem;
import com.zalrovia.blue_skies.items.SkyArmorItem;
import com.zalrovia.blue_skies.items.SkyPlantableBlockItem;
import com.zalrovia.blue_skies.items.arcs.AquaticArcItem;
import com.zalrovia.blue_skies.items.arcs.DuskArcItem;
import com.zalrovia.blue_skies.items.arcs.EtherealArcItem;
import com.zalrovia.blue_skies.items.arcs.LifeArcItem;
import com.zalrovia.blue_skies.items.arcs.NatureArcItem;
import com.zalrovia.blue_skies.items.arcs.PoisonArcItem;
import com.zalrovia.blue_skies.items.arcs.RunicArcItem;
import com.zalrovia.blue_skies.items.block.DungeonBlockItem;
import com.zalrovia.blue_skies.items.block.KeystoneBlockItem;
import com.zalrovia.blue_skies.items.block.SkyChestBlockItem;
import com.zalrovia.blue_skies.items.buckets.VentiumBucketItem;
import com.zalrovia.blue_skies.items.buckets.VentiumMilkBucketItem;
import com.zalrovia.blue_skies.items.buckets.VentiumMobBucketItem;
import com.zalrovia.blue_skies.items.tools.AstrolabeItem;
import com.zalrovia.blue_skies.items.tools.SkyAxeItem;
import com.zalrovia.blue_skies.items.tools.SkyHoeItem;
import com.zalrovia.blue_skies.items.tools.SkyPickaxeItem;
import com.zalrovia.blue_skies.items.tools.SkyShieldItem;
import com.zalrovia.blue_skies.items.tools.SkyShovelItem;
import com.zalrovia.blue_skies.items.tools.ZealLighterItem;
import com.zalrovia.blue_skies.items.tools.weapons.AlchemyScrollItem;
import com.zalrovia.blue_skies.items.tools.weapons.CrushingHammerItem;
import com.zalrovia.blue_skies.items.tools.weapons.InfusedArcSwordItem;
import com.zalrovia.blue_skies.items.tools.weapons.SkySwordItem;
import com.zalrovia.blue_skies.items.tools.weapons.SpearItem;
import com.zalrovia.blue_skies.items.tools.weapons.SpikeShieldItem;
import com.zalrovia.blue_skies.items.tools.weapons.SummoningTomeItem;
import com.zalrovia.blue_skies.items.tools.weapons.VenomSacItem;
import com.zalrovia.blue_skies.items.util.ColoredNameItem;
import com.zalrovia.blue_skies.items.util.SkiesArmorMaterial;
import com.zalrovia.blue_skies.items.util.SkiesItemTier;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import net.minecraft.ChatFormatting;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.DoubleHighBlockItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.Rarity;
import net.minecraft.world.item.ShearsItem;
import net.minecraft.world.item.SignItem;
import net.minecraft.world.item.StandingAndWallBlockItem;
import net.minecraft.world.item.WaterLilyBlockItem;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.material.Fluids;
import net.minecraftforge.common.ForgeSpawnEggItem;
import net.minecraftforge.event.RegistryEvent;
import net.minecraftforge.registries.IForgeRegistry;

/**
 * Every item field below is null until init assigns it, so reading one before the item registry
 * event has run yields null. The comment headings group the fields, but init does not follow the
 * same grouping. For example, zeal_lighter and blue_journal are declared under Tools, yet init
 * registers them under Dungeon Items and Book.
 */
public class SkiesItems
{
	// Spawn Eggs
	public static Item azulfo_spawn_egg, stardust_ram_spawn_egg, reindeer_spawn_egg, jelly_drifter_spawn_egg, snow_owl_spawn_egg, frost_spirit_spawn_egg, armored_frost_spirit_spawn_egg, crynocerous_spawn_egg, polargeist_spawn_egg, whistleshell_crab_spawn_egg, seclam_spawn_egg, shrumpty_spawn_egg,
			diophyde_prowler_spawn_egg, grittle_flatfish_spawn_egg, municipal_monkfish_spawn_egg, stonelet_spawn_egg, spewter_spawn_egg, firefly_spawn_egg, cosmic_fox_spawn_egg, crystal_camel_spawn_egg, shade_monitor_spawn_egg, sliv_spawn_egg, crogre_spawn_egg, charscale_moki_spawn_egg, horizofin_tunid_spawn_egg,
			nyctofly_spawn_egg, venom_spider_spawn_egg, emberback_spawn_egg, infested_swarmer_spawn_egg, nested_spider_spawn_egg, gatekeeper_spawn_egg, summoner_spawn_egg, alchemist_spawn_egg, starlit_crusher_spawn_egg, arachnarch_spawn_egg, artificial_golem_spawn_egg;

	// Foods
	public static Item cherry, crescent_fruit, brewberry, pink_brewberry, black_brewberry, pine_fruit, cryo_root, winter_leaves, scalefruit, fiery_beans, solnut, winter_leaf_seeds, fiery_bean_seeds, scalefruit_seeds, pine_fruit_seeds, carabeef, cooked_carabeef, monitor_tail, cooked_monitor_tail, venison, cooked_venison, grittle_flatfish, cooked_grittle_flatfish, municipal_monkfish, cooked_municipal_monkfish,
			charscale_moki, cooked_charscale_moki, horizofin_tunid, cooked_horizofin_tunid;
	/**
	 * Declared with its concrete type so callers can use PreparedFoodItem members without a cast.
	 * The generic register returns the type it was given, which lets init assign the result
	 * straight to this field.
	 */
	public static PreparedFoodItem prepared_food;

	// Items
	public static Item bluebright_stick, starlit_stick, frostbright_stick, lunar_stick, dusk_stick, maple_stick, cherry_stick, diopside_gem, pyrope_gem, aquite, charoite, moonstone_shard, falsite_ingot, ventium_ingot, horizonite_ingot, falsite_nugget, ventium_nugget, horizonite_nugget, raw_falsite, raw_ventium, raw_horizonite, raw_aquite, raw_charoite,
			azulfo_horn, fox_pelt, bug_guts, soul_fragment, pearl;

	// Tools
	public static Item zeal_lighter, blue_journal, ventium_bucket, ventium_water_bucket, ventium_lava_bucket, ventium_milk_bucket, ventium_drifter_bucket, ventium_grittle_flatfish_bucket, ventium_municipal_monkfish_bucket, ventium_charscale_moki_bucket, ventium_horizofin_tunid_bucket, ventium_shears, camel_saddle, astrolabe;

	// Dungeon Items
	public static Item blinding_key, nature_key, poison_key, aquatic_key, life_key;

	// Weapons
	public static Item different_sword, infused_arc_sword, summoning_tome, alchemy_scroll, crushing_hammer, spike_shield, bluebright_spear, lunar_spear, starlit_spear, frostbright_spear, dusk_spear, maple_spear, cherry_spear, soulbound_spear, venom_sac, debug_sword;

	// Tiered Tools
	public static Item bluebright_sword, bluebright_pickaxe, bluebright_axe, bluebright_shovel, bluebright_hoe, lunar_sword, lunar_pickaxe, lunar_axe, lunar_shovel, lunar_hoe, starlit_sword, starlit_pickaxe, starlit_axe, starlit_shovel, starlit_hoe, dusk_sword, dusk_pickaxe, dusk_axe, dusk_shovel, dusk_hoe, frostbright_sword,
			frostbright_pickaxe, frostbright_axe, frostbright_shovel, frostbright_hoe, maple_sword, maple_pickaxe, maple_axe, maple_shovel, maple_hoe, cherry_sword, cherry_pickaxe, cherry_axe, cherry_shovel, cherry_hoe, turquoise_stone_sword, turquoise_stone_pickaxe, turquoise_stone_axe, turquoise_stone_shovel, turquoise_stone_hoe,
			lunar_stone_sword, lunar_stone_pickaxe, lunar_stone_axe, lunar_stone_shovel, lunar_stone_hoe, diopside_sword, diopside_pickaxe, diopside_axe, diopside_shovel, diopside_hoe, pyrope_sword, pyrope_pickaxe, pyrope_axe, pyrope_shovel, pyrope_hoe, aquite_sword, aquite_pickaxe, aquite_axe, aquite_shovel, aquite_hoe,
			charoite_sword, charoite_pickaxe, charoite_axe, charoite_shovel, charoite_hoe, horizonite_sword, horizonite_pickaxe, horizonite_axe, horizonite_shovel, horizonite_hoe;

	// Arcs
	public static EtherealArcItem ethereal_arc;
	/**
	 * Each arc keeps its own concrete class here, and init assigns it directly from the generic
	 * register result.
	 */
	public static DuskArcItem dusk_arc;
	public static PoisonArcItem poison_arc;
	/**
	 * init numbers the arcs in registration order, not in this declaration order: nature_arc gets
	 * 2 and poison_arc gets 3, although poison is declared first.
	 */
	public static NatureArcItem nature_arc;
	public static AquaticArcItem aquatic_arc;
	public static LifeArcItem life_arc;
	public static RunicArcItem runic_arc;

	// Shields
	public static Item moonstone_shield;

	// Armor
	public static Item diopside_helmet, diopside_chestplate, diopside_leggings, diopside_boots, pyrope_helmet, pyrope_chestplate, pyrope_leggings, pyrope_boots, aquite_helmet, aquite_chestplate, aquite_leggings, aquite_boots, shadow_helmet, shadow_chestplate, shadow_leggings, shadow_boots, charoite_helmet, charoite_chestplate, charoite_leggings, charoite_boots, horizonite_helmet,
			horizonite_chestplate, horizonite_leggings, horizonite_boots;

	// Records
	public static Item blinding_rage_record, defying_starlight_record, venomous_encounter_record, population_record;

	// Book
	public static Item lost_page;

	// Loot Bags
	public static LootBagItem loot_bag, loot_bag_summoner, loot_bag_alchemist, loot_bag_starlit_crusher, loot_bag_arachnarch;

	// Keystones
	public static Item bright_blinding_keystone, dawn_blinding_keystone, nature_keystone, poison_keystone;

	// Blocks
	public static Item bluebright_door, starlit_door, frostbright_door, lunar_door, dusk_door, maple_door, cherry_door, crystallized_door, chilled_lily_pad, moonlit_water_lily, warding_pearl, bluebright_chest, starlit_chest, frostbright_chest, lunar_chest, dusk_chest, maple_chest, cherry_chest, bluebright_sign,
			starlit_sign, frostbright_sign, lunar_sign, dusk_sign, maple_sign, cherry_sign;

	// Misc.
	public static Item multi_portal_item;

	/**
	 * Within this class only registerTool adds to this list, one entry per tiered tool, in the
	 * order they register. One init run adds 70 tools: 14 materials, each with a sword, pickaxe,
	 * axe, shovel and hoe. The list is public and mutable and nothing here clears it, so a second
	 * init call would append 70 new instances after the old ones.
	 */
	public static List<Item> coloredTools = new ArrayList<>();

	/**
	 * Set at the start of init and read by register and registerBlockItems. It stays null until
	 * init runs, so either helper called earlier would hand a null registry to
	 * SkiesRegistry.register.
	 */
	private static IForgeRegistry<Item> iItemRegistry;

	/**
	 * Runs once per item registry event and builds every item in a fixed order. The SkiesBlocks
	 * fields used by the block item constructors are read at the moment each line runs, so any of
	 * them not yet assigned reaches its item as null. Entity types, sticks, fluids and sound
	 * events are wrapped in lambdas, so those values are looked up only when an item calls get.
	 */
	public static void init(RegistryEvent.Register<Item> event)
	{
		// Stored before anything else because every register and registerTool call below, and
		// registerBlockItems, reaches the registry through this field.
		iItemRegistry = event.getRegistry();

		// Spawn Eggs
		azulfo_spawn_egg = register("azulfo_spawn_egg", new ForgeSpawnEggItem(() -> SkiesEntityTypes.AZULFO, 0x2B3A47, 0x648391, new Item.Properties().m_41491_(SkiesItemGroups.MISC)));
		// Each ForgeSpawnEggItem takes a supplier for its entity type, then two colour ints for
		// the egg's background and highlight, then its properties. The supplier means the
		// SkiesEntityTypes field is read when the egg needs it rather than here, so entity types
		// need not be assigned yet when items register.
		stardust_ram_spawn_egg = register("stardust_ram_spawn_egg", new ForgeSpawnEggItem(() -> SkiesEntityTypes.STARDUST_RAM, 0xFFFFFF, 0x85FAFF, new Item.Properties().m_41491_(SkiesItemGroups.MISC)));
		reindeer_spawn_egg = register("reindeer_spawn_egg", new ForgeSpawnEggItem(() -> SkiesEntityTypes.REINDEER, 0x6965F2, 0xFFFFFF, new Item.Properties().m_41491_(SkiesItemGroups.MISC)));
		jelly_drifter_spawn_egg = register("jelly_drifter_spawn_egg", new ForgeSpawnEggItem(() -> SkiesEntityTypes.JELLY_DRIFTER, 0x8CDCD7, 0xC7FFFF, new Item.Properties().m_41491_(SkiesItemGroups.MISC)));
		snow_owl_spawn_egg = register("snow_owl_spawn_egg", new ForgeSpawnEggItem(() -> SkiesEntityTypes.SNOW_OWL, 0xDAF1FF, 0x50A9C4, new Item.Properties().m_41491_(SkiesItemGroups.MISC)));
		frost_spirit_spawn_egg = register("frost_spirit_spawn_egg", new ForgeSpawnEggItem(() -> SkiesEntityTypes.FROST_SPIRIT, 0x3D5870, 0xCFE9FF, new Item.Properties().m_41491_(SkiesItemGroups.MISC)));
		armored_frost_spirit_spawn_egg = register("armored_frost_spirit_spawn_egg", new ForgeSpawnEggItem(() -> SkiesEntityTypes.ARMORED_FROST_SPIRIT, 0x90B7FF, 0xC8DCFF, new Item.Properties().m_41491_(SkiesItemGroups.MISC)));
		crynocerous_spawn_egg = register("crynocerous_spawn_egg", new ForgeSpawnEggItem(() -> SkiesEntityTypes.CRYNOCEROUS, 0x3D5870, 0xFFFFFF, new Item.Properties().m_41491_(SkiesItemGroups.MISC)));
		polargeist_spawn_egg = register("polargeist_spawn_egg", new ForgeSpawnEggItem(() -> SkiesEntityTypes.POLARGEIST, 0xE8E8F7, 0x9AD0E2, new Item.Properties().m_41491_(SkiesItemGroups.MISC)));
		whistleshell_crab_spawn_egg = register("whistleshell_crab_spawn_egg", new ForgeSpawnEggItem(() -> SkiesEntityTypes.WHISTLESHELL_CRAB, 0x964F57, 0xE0CDA8, new Item.Properties().m_41491_(SkiesItemGroups.MISC)));
		seclam_spawn_egg = register("seclam_spawn_egg", new ForgeSpawnEggItem(() -> SkiesEntityTypes.SECLAM, 0xC66169, 0xBC844B, new Item.Properties().m_41491_(SkiesItemGroups.MISC)));
		shrumpty_spawn_egg = register("shrumpty_spawn_egg", new ForgeSpawnEggItem(() -> SkiesEntityTypes.SHRUMPTY, 0x69B7DA, 0xF9F2E5, new Item.Properties().m_41491_(SkiesItemGroups.MISC)));
		diophyde_prowler_spawn_egg = register("diophyde_prowler_spawn_egg", new ForgeSpawnEggItem(() -> SkiesEntityTypes.DIOPHYDE_PROWLER, 0xC1C9C3, 0x3E91B0, new Item.Properties().m_41491_(SkiesItemGroups.MISC)));
		grittle_flatfish_spawn_egg = register("grittle_flatfish_spawn_egg", new ForgeSpawnEggItem(() -> SkiesEntityTypes.GRITTLE_FLATFISH, 0x252A31, 0xA59652, new Item.Properties().m_41491_(SkiesItemGroups.MISC)));
		municipal_monkfish_spawn_egg = register("municipal_monkfish_spawn_egg", new ForgeSpawnEggItem(() -> SkiesEntityTypes.MUNICIPAL_MONKFISH, 0x2C8C99, 0x39B68C, new Item.Properties().m_41491_(SkiesItemGroups.MISC)));
		// Registered among the sea creatures even though its field is declared last. The order of
		// register calls and the order of field declarations are independent.
		artificial_golem_spawn_egg = register("artificial_golem_spawn_egg", new ForgeSpawnEggItem(() -> SkiesEntityTypes.ARTIFICIAL_GOLEM, 0xBEC7CC, 0x5F97FF, new Item.Properties().m_41491_(SkiesItemGroups.MISC)));
		stonelet_spawn_egg = register("stonelet_spawn_egg", new ForgeSpawnEggItem(() -> SkiesEntityTypes.STONELET, 0x429C73, 0xFFD200, new Item.Properties().m_41491_(SkiesItemGroups.MISC)));
		spewter_spawn_egg = register("spewter_spawn_egg", new ForgeSpawnEggItem(() -> SkiesEntityTypes.SPEWTER, 0x7F6AFC, 0xF96DBE, new Item.Properties().m_41491_(SkiesItemGroups.MISC)));
		firefly_spawn_egg = register("firefly_spawn_egg", new ForgeSpawnEggItem(() -> SkiesEntityTypes.FIREFLY, 0x321610, 0xD1E000, new Item.Properties().m_41491_(SkiesItemGroups.MISC)));
		cosmic_fox_spawn_egg = register("cosmic_fox_spawn_egg", new ForgeSpawnEggItem(() -> SkiesEntityTypes.COSMIC_FOX, 0x9E57ED, 0xD4C0EA, new Item.Properties().m_41491_(SkiesItemGroups.MISC)));
		crystal_camel_spawn_egg = register("crystal_camel_spawn_egg", new ForgeSpawnEggItem(() -> SkiesEntityTypes.CRYSTAL_CAMEL, 0xFFFFFF, 0xDEB2FF, new Item.Properties().m_41491_(SkiesItemGroups.MISC)));
		shade_monitor_spawn_egg = register("shade_monitor_spawn_egg", new ForgeSpawnEggItem(() -> SkiesEntityTypes.SHADE_MONITOR, 0x63218B, 0xC093EF, new Item.Properties().m_41491_(SkiesItemGroups.MISC)));
		sliv_spawn_egg = register("sliv_spawn_egg", new ForgeSpawnEggItem(() -> SkiesEntityTypes.SLIV, 0xAF1558, 0x7811A1, new Item.Properties().m_41491_(SkiesItemGroups.MISC)));
		crogre_spawn_egg = register("crogre_spawn_egg", new ForgeSpawnEggItem(() -> SkiesEntityTypes.CROGRE, 0xB5B090, 0xA3BF5D, new Item.Properties().m_41491_(SkiesItemGroups.MISC)));
		charscale_moki_spawn_egg = register("charscale_moki_spawn_egg", new ForgeSpawnEggItem(() -> SkiesEntityTypes.CHARSCALE_MOKI, 0x682D18, 0xEABA72, new Item.Properties().m_41491_(SkiesItemGroups.MISC)));
		horizofin_tunid_spawn_egg = register("horizofin_tunid_spawn_egg", new ForgeSpawnEggItem(() -> SkiesEntityTypes.HORIZOFIN_TUNID, 0xEFAE4C, 0xE25866, new Item.Properties().m_41491_(SkiesItemGroups.MISC)));
		nyctofly_spawn_egg = register("nyctofly_spawn_egg", new ForgeSpawnEggItem(() -> SkiesEntityTypes.NYCTOFLY, 0x322540, 0x9DD6E0, new Item.Properties().m_41491_(SkiesItemGroups.MISC)));
		venom_spider_spawn_egg = register("venom_spider_spawn_egg", new ForgeSpawnEggItem(() -> SkiesEntityTypes.VENOM_SPIDER, 0x161D0F, 0x385B43, new Item.Properties().m_41491_(SkiesItemGroups.MISC)));
		emberback_spawn_egg = register("emberback_spawn_egg", new ForgeSpawnEggItem(() -> SkiesEntityTypes.EMBERBACK, 0x111C2F, 0xFF8702, new Item.Properties().m_41491_(SkiesItemGroups.MISC)));
		infested_swarmer_spawn_egg = register("infested_swarmer_spawn_egg", new ForgeSpawnEggItem(() -> SkiesEntityTypes.INFESTED_SWARMER, 0x191B2B, 0x8CBACE, new Item.Properties().m_41491_(SkiesItemGroups.MISC)));
		nested_spider_spawn_egg = register("nested_spider_spawn_egg", new ForgeSpawnEggItem(() -> SkiesEntityTypes.NESTED_SPIDER, 0x272752, 0x47AA57, new Item.Properties().m_41491_(SkiesItemGroups.MISC)));
		// Uses the plain ForgeSpawnEggItem but passes the same value for both colours, as the four
		// boss eggs below also do.
		gatekeeper_spawn_egg = register("gatekeeper_spawn_egg", new ForgeSpawnEggItem(() -> SkiesEntityTypes.GATEKEEPER, 0xFFFFFF, 0xFFFFFF, new Item.Properties().m_41491_(SkiesItemGroups.MISC)));
		// The four boss eggs use BossSpawnEggItem instead of ForgeSpawnEggItem and add Rarity.EPIC
		// to their properties. Their argument order is still supplier, two colours, then
		// properties.
		summoner_spawn_egg = register("summoner_spawn_egg", new BossSpawnEggItem(() -> SkiesEntityTypes.SUMMONER, 0xFFFFFF, 0xFFFFFF, new Item.Properties().m_41491_(SkiesItemGroups.MISC).m_41497_(Rarity.EPIC)));
		alchemist_spawn_egg = register("alchemist_spawn_egg", new BossSpawnEggItem(() -> SkiesEntityTypes.ALCHEMIST, 0xFFFFFF, 0xFFFFFF, new Item.Properties().m_41491_(SkiesItemGroups.MISC).m_41497_(Rarity.EPIC)));
		starlit_crusher_spawn_egg = register("starlit_crusher_spawn_egg", new BossSpawnEggItem(() -> SkiesEntityTypes.STARLIT_CRUSHER, 0xFFFFFF, 0xFFFFFF, new Item.Properties().m_41491_(SkiesItemGroups.MISC).m_41497_(Rarity.EPIC)));
		arachnarch_spawn_egg = register("arachnarch_spawn_egg", new BossSpawnEggItem(() -> SkiesEntityTypes.ARACHNARCH, 0xFFFFFF, 0xFFFFFF, new Item.Properties().m_41491_(SkiesItemGroups.MISC).m_41497_(Rarity.EPIC)));

		// Foods
		cherry = register("cherry", new Item(new Item.Properties().m_41491_(SkiesItemGroups.MISC).m_41489_(SkiesFoods.CHERRY)));
		// Each plain food is a bare Item whose eating behaviour comes only from the SkiesFoods
		// entry passed into its properties. All foods here go to the MISC tab.
		winter_leaves = register("winter_leaves", new Item(new Item.Properties().m_41491_(SkiesItemGroups.MISC).m_41489_(SkiesFoods.WINTER_LEAVES)));
		fiery_beans = register("fiery_beans", new Item(new Item.Properties().m_41491_(SkiesItemGroups.MISC).m_41489_(SkiesFoods.FIERY_BEAN)));
		// Solnut and cryo root serve as both food and plantable item. SkyPlantableBlockItem binds
		// each to a SkiesBlocks crop block read right now, so SkiesBlocks.solnuts and
		// SkiesBlocks.cryo_roots must already be set or the item receives null.
		solnut = register("solnut", new SkyPlantableBlockItem(SkiesBlocks.solnuts, new Item.Properties().m_41491_(SkiesItemGroups.MISC).m_41489_(SkiesFoods.SOLNUT)));
		cryo_root = register("cryo_root", new SkyPlantableBlockItem(SkiesBlocks.cryo_roots, new Item.Properties().m_41491_(SkiesItemGroups.MISC).m_41489_(SkiesFoods.CRYO_ROOT)));
		scalefruit = register("scalefruit", new Item(new Item.Properties().m_41491_(SkiesItemGroups.MISC).m_41489_(SkiesFoods.SCALEFRUIT)));
		pine_fruit = register("pine_fruit", new Item(new Item.Properties().m_41491_(SkiesItemGroups.MISC).m_41489_(SkiesFoods.PINE_FRUIT)));
		crescent_fruit = register("crescent_fruit", new Item(new Item.Properties().m_41491_(SkiesItemGroups.MISC).m_41489_(SkiesFoods.CRESCENT_FRUIT)));
		brewberry = register("brewberry", new Item(new Item.Properties().m_41491_(SkiesItemGroups.MISC).m_41489_(SkiesFoods.BREWBERRY)));
		pink_brewberry = register("pink_brewberry", new Item(new Item.Properties().m_41491_(SkiesItemGroups.MISC).m_41489_(SkiesFoods.PINK_BREWBERRY)));
		// The only brewberry variant with its own class. Its food values still come from
		// SkiesFoods.BLACK_BREWBERRY, like its plain siblings.
		black_brewberry = register("black_brewberry", new BlackBrewberryItem(new Item.Properties().m_41491_(SkiesItemGroups.MISC).m_41489_(SkiesFoods.BLACK_BREWBERRY)));
		carabeef = register("carabeef", new Item(new Item.Properties().m_41491_(SkiesItemGroups.MISC).m_41489_(SkiesFoods.CARABEEF)));
		cooked_carabeef = register("cooked_carabeef", new Item(new Item.Properties().m_41491_(SkiesItemGroups.MISC).m_41489_(SkiesFoods.COOKED_CARABEEF)));
		venison = register("venison", new Item(new Item.Properties().m_41491_(SkiesItemGroups.MISC).m_41489_(SkiesFoods.VENISON)));
		cooked_venison = register("cooked_venison", new Item(new Item.Properties().m_41491_(SkiesItemGroups.MISC).m_41489_(SkiesFoods.COOKED_VENISON)));
		monitor_tail = register("monitor_tail", new Item(new Item.Properties().m_41491_(SkiesItemGroups.MISC).m_41489_(SkiesFoods.MONTIOR_TAIL)));
		cooked_monitor_tail = register("cooked_monitor_tail", new Item(new Item.Properties().m_41491_(SkiesItemGroups.MISC).m_41489_(SkiesFoods.COOKED_MONTIOR_TAIL)));
		// Built with no SkiesFoods entry at all, unlike the neighbouring foods, so any food
		// behaviour has to come from PreparedFoodItem itself.
		prepared_food = register("prepared_food", new PreparedFoodItem(new Item.Properties().m_41491_(SkiesItemGroups.MISC).m_41487_(1)));
		grittle_flatfish = register("grittle_flatfish", new Item(new Item.Properties().m_41491_(SkiesItemGroups.MISC).m_41489_(SkiesFoods.GRITTLE_FLATFISH)));
		cooked_grittle_flatfish = register("cooked_grittle_flatfish", new Item(new Item.Properties().m_41491_(SkiesItemGroups.MISC).m_41489_(SkiesFoods.COOKED_GRITTLE_FLATFISH)));
		// Monkfish, moki and tunid all share SkiesFoods.FISH raw and SkiesFoods.COOKED_FISH
		// cooked. Changing either entry changes all three fish at once; only grittle flatfish has
		// entries of its own.
		municipal_monkfish = register("municipal_monkfish", new Item(new Item.Properties().m_41491_(SkiesItemGroups.MISC).m_41489_(SkiesFoods.FISH)));
		cooked_municipal_monkfish = register("cooked_municipal_monkfish", new Item(new Item.Properties().m_41491_(SkiesItemGroups.MISC).m_41489_(SkiesFoods.COOKED_FISH)));
		charscale_moki = register("charscale_moki", new Item(new Item.Properties().m_41491_(SkiesItemGroups.MISC).m_41489_(SkiesFoods.FISH)));
		cooked_charscale_moki = register("cooked_charscale_moki", new Item(new Item.Properties().m_41491_(SkiesItemGroups.MISC).m_41489_(SkiesFoods.COOKED_FISH)));
		horizofin_tunid = register("horizofin_tunid", new Item(new Item.Properties().m_41491_(SkiesItemGroups.MISC).m_41489_(SkiesFoods.FISH)));
		cooked_horizofin_tunid = register("cooked_horizofin_tunid", new Item(new Item.Properties().m_41491_(SkiesItemGroups.MISC).m_41489_(SkiesFoods.COOKED_FISH)));

		// Dungeon Items
		zeal_lighter = register("zeal_lighter", new ZealLighterItem(new Item.Properties().m_41491_(SkiesItemGroups.TOOLS).m_41487_(1).m_41503_(250)));
		// The three keys are ColoredNameItem instances that differ only in the ChatFormatting
		// colour passed first: GRAY, GREEN and LIGHT_PURPLE. All three use identical DUNGEON-tab
		// properties.
		blinding_key = register("blinding_key", new ColoredNameItem(ChatFormatting.GRAY, new Item.Properties().m_41491_(SkiesItemGroups.DUNGEON).m_41487_(4)));
		nature_key = register("nature_key", new ColoredNameItem(ChatFormatting.GREEN, new Item.Properties().m_41491_(SkiesItemGroups.DUNGEON).m_41487_(4)));
		poison_key = register("poison_key", new ColoredNameItem(ChatFormatting.LIGHT_PURPLE, new Item.Properties().m_41491_(SkiesItemGroups.DUNGEON).m_41487_(4)));

		// Items
		bluebright_stick = register("bluebright_stick", new Item(new Item.Properties().m_41491_(SkiesItemGroups.MISC)));
		// Sticks are plain items with no behaviour beyond the base Item. The tiered spears and
		// soulbound_spear refer to them later through suppliers.
		starlit_stick = register("starlit_stick", new Item(new Item.Properties().m_41491_(SkiesItemGroups.MISC)));
		frostbright_stick = register("frostbright_stick", new Item(new Item.Properties().m_41491_(SkiesItemGroups.MISC)));
		lunar_stick = register("lunar_stick", new Item(new Item.Properties().m_41491_(SkiesItemGroups.MISC)));
		dusk_stick = register("dusk_stick", new Item(new Item.Properties().m_41491_(SkiesItemGroups.MISC)));
		maple_stick = register("maple_stick", new Item(new Item.Properties().m_41491_(SkiesItemGroups.MISC)));
		cherry_stick = register("cherry_stick", new Item(new Item.Properties().m_41491_(SkiesItemGroups.MISC)));
		azulfo_horn = register("azulfo_horn", new Item(new Item.Properties().m_41491_(SkiesItemGroups.MISC)));
		fox_pelt = register("fox_pelt", new Item(new Item.Properties().m_41491_(SkiesItemGroups.MISC)));
		bug_guts = register("bug_guts", new Item(new Item.Properties().m_41491_(SkiesItemGroups.MISC)));
		soul_fragment = register("soul_fragment", new Item(new Item.Properties().m_41491_(SkiesItemGroups.MISC)));
		pearl = register("pearl", new Item(new Item.Properties().m_41491_(SkiesItemGroups.MISC)));
		// Gems, shards and pelts are likewise bare items in MISC, created with nothing but a tab.
		moonstone_shard = register("moonstone_shard", new Item(new Item.Properties().m_41491_(SkiesItemGroups.MISC)));
		pyrope_gem = register("pyrope_gem", new Item(new Item.Properties().m_41491_(SkiesItemGroups.MISC)));
		aquite = register("aquite", new Item(new Item.Properties().m_41491_(SkiesItemGroups.MISC)));
		diopside_gem = register("diopside_gem", new Item(new Item.Properties().m_41491_(SkiesItemGroups.MISC)));
		charoite = register("charoite", new Item(new Item.Properties().m_41491_(SkiesItemGroups.MISC)));
		// Ingots, raw ores and nuggets are plain items. No smelting or crafting link between the
		// raw, ingot and nugget forms is set up in this class.
		falsite_ingot = register("falsite_ingot", new Item(new Item.Properties().m_41491_(SkiesItemGroups.MISC)));
		ventium_ingot = register("ventium_ingot", new Item(new Item.Properties().m_41491_(SkiesItemGroups.MISC)));
		horizonite_ingot = register("horizonite_ingot", new Item(new Item.Properties().m_41491_(SkiesItemGroups.MISC)));
		raw_aquite = register("raw_aquite", new Item(new Item.Properties().m_41491_(SkiesItemGroups.MISC)));
		raw_charoite = register("raw_charoite", new Item(new Item.Properties().m_41491_(SkiesItemGroups.MISC)));
		raw_falsite = register("raw_falsite", new Item(new Item.Properties().m_41491_(SkiesItemGroups.MISC)));
		raw_ventium = register("raw_ventium", new Item(new Item.Properties().m_41491_(SkiesItemGroups.MISC)));
		raw_horizonite = register("raw_horizonite", new Item(new Item.Properties().m_41491_(SkiesItemGroups.MISC)));
		falsite_nugget = register("falsite_nugget", new Item(new Item.Properties().m_41491_(SkiesItemGroups.MISC)));
		ventium_nugget = register("ventium_nugget", new Item(new Item.Properties().m_41491_(SkiesItemGroups.MISC)));
		horizonite_nugget = register("horizonite_nugget", new Item(new Item.Properties().m_41491_(SkiesItemGroups.MISC)));

		// Arcs
		ethereal_arc = register("ethereal_arc", new EtherealArcItem(0));
		// Arc constructors take only an integer and no properties object, unlike every other item
		// here. The values run 0 to 6 in registration order: ethereal, dusk, nature, poison,
		// aquatic, life, runic.
		dusk_arc = register("dusk_arc", new DuskArcItem(1));
		nature_arc = register("nature_arc", new NatureArcItem(2));
		poison_arc = register("poison_arc", new PoisonArcItem(3));
		aquatic_arc = register("aquatic_arc", new AquaticArcItem(4));
		life_arc = register("life_arc", new LifeArcItem(5));
		runic_arc = register("runic_arc", new RunicArcItem(6));

		// Book
		blue_journal = register("blue_journal", new BlueJournalItem());

		// Tools
		ventium_shears = register("ventium_shears", new ShearsItem(new Item.Properties().m_41503_(238).m_41491_(SkiesItemGroups.TOOLS)));
		// The empty bucket must be registered before the filled buckets below. Their properties
		// receive the ventium_bucket field directly rather than through a supplier, so the field
		// is read as each line runs. Moving this line after them would hand them null.
		ventium_bucket = register("ventium_bucket", new VentiumBucketItem(() -> Fluids.f_76191_, new Item.Properties().m_41487_(16).m_41491_(SkiesItemGroups.TOOLS)));
		// Water and lava reuse VentiumBucketItem, the same class as the empty bucket, and differ
		// only in the fluid supplier.
		ventium_water_bucket = register("ventium_water_bucket", new VentiumBucketItem(() -> Fluids.f_76193_, new Item.Properties().m_41487_(1).m_41495_(ventium_bucket).m_41491_(SkiesItemGroups.TOOLS)));
		ventium_lava_bucket = register("ventium_lava_bucket", new VentiumBucketItem(() -> Fluids.f_76195_, new Item.Properties().m_41487_(1).m_41495_(ventium_bucket).m_41491_(SkiesItemGroups.TOOLS)));
		// Milk has its own VentiumMilkBucketItem with no fluid supplier, yet it still passes
		// ventium_bucket into its properties like the other filled buckets.
		ventium_milk_bucket = register("ventium_milk_bucket", new VentiumMilkBucketItem(new Item.Properties().m_41487_(1).m_41495_(ventium_bucket).m_41491_(SkiesItemGroups.TOOLS)));
		// Mob buckets take three suppliers: entity type, sound event and fluid, so none of these
		// values is read at registration. All five mob buckets share the same sound and fluid
		// suppliers and differ only in the entity.
		ventium_drifter_bucket = register("ventium_drifter_bucket", new VentiumMobBucketItem(() -> SkiesEntityTypes.JELLY_DRIFTER, () -> SoundEvents.f_11782_, () -> Fluids.f_76193_, new Item.Properties().m_41487_(1).m_41495_(ventium_bucket).m_41491_(SkiesItemGroups.TOOLS)));
		ventium_grittle_flatfish_bucket = register("ventium_grittle_flatfish_bucket", new VentiumMobBucketItem(() -> SkiesEntityTypes.GRITTLE_FLATFISH, () -> SoundEvents.f_11782_, () -> Fluids.f_76193_, new Item.Properties().m_41487_(1).m_41495_(ventium_bucket).m_41491_(SkiesItemGroups.TOOLS)));
		ventium_municipal_monkfish_bucket = register("ventium_municipal_monkfish_bucket", new VentiumMobBucketItem(() -> SkiesEntityTypes.MUNICIPAL_MONKFISH, () -> SoundEvents.f_11782_, () -> Fluids.f_76193_, new Item.Properties().m_41487_(1).m_41495_(ventium_bucket).m_41491_(SkiesItemGroups.TOOLS)));
		ventium_charscale_moki_bucket = register("ventium_charscale_moki_bucket", new VentiumMobBucketItem(() -> SkiesEntityTypes.CHARSCALE_MOKI, () -> SoundEvents.f_11782_, () -> Fluids.f_76193_, new Item.Properties().m_41487_(1).m_41495_(ventium_bucket).m_41491_(SkiesItemGroups.TOOLS)));
		ventium_horizofin_tunid_bucket = register("ventium_horizofin_tunid_bucket", new VentiumMobBucketItem(() -> SkiesEntityTypes.HORIZOFIN_TUNID, () -> SoundEvents.f_11782_, () -> Fluids.f_76193_, new Item.Properties().m_41487_(1).m_41495_(ventium_bucket).m_41491_(SkiesItemGroups.TOOLS)));
		camel_saddle = register("camel_saddle", new Item(new Item.Properties().m_41487_(1).m_41491_(SkiesItemGroups.TOOLS)));
		// The astrolabe and camel_saddle get identical properties; only the item class differs.
		astrolabe = register("astrolabe", new AstrolabeItem(new Item.Properties().m_41487_(1).m_41491_(SkiesItemGroups.TOOLS)));

		// Loot Bag
		loot_bag = register("loot_bag", new LootBagItem(new Item.Properties().m_41487_(1).m_41491_(SkiesItemGroups.MISC)));
		// Boss loot bags take properties first and the entity supplier second, the reverse of the
		// spawn egg order. The fields are typed LootBagItem, and the generic register result can
		// be assigned to them only because BossLootBagItem is assignable to LootBagItem.
		loot_bag_summoner = register("loot_bag_summoner", new BossLootBagItem(new Item.Properties().m_41487_(1).m_41491_(SkiesItemGroups.MISC), () -> SkiesEntityTypes.SUMMONER));
		loot_bag_alchemist = register("loot_bag_alchemist", new BossLootBagItem(new Item.Properties().m_41487_(1).m_41491_(SkiesItemGroups.MISC), () -> SkiesEntityTypes.ALCHEMIST));
		loot_bag_starlit_crusher = register("loot_bag_starlit_crusher", new BossLootBagItem(new Item.Properties().m_41487_(1).m_41491_(SkiesItemGroups.MISC), () -> SkiesEntityTypes.STARLIT_CRUSHER));
		loot_bag_arachnarch = register("loot_bag_arachnarch", new BossLootBagItem(new Item.Properties().m_41487_(1).m_41491_(SkiesItemGroups.MISC), () -> SkiesEntityTypes.ARACHNARCH));

		// Weapons
		soulbound_spear = register("soulbound_spear", new SpearItem(new Item.Properties().m_41503_(450).m_41491_(SkiesItemGroups.COMBAT), () -> lunar_stick));
		// soulbound_spear, above, reuses SpearItem with lunar_stick as its stick supplier, the
		// same stick lunar_spear uses. It differs only in the number passed to m_41503_. The other
		// weapons here each have a dedicated class and the COMBAT tab.
		spike_shield = register("spike_shield", new SpikeShieldItem(new Item.Properties().m_41503_(850).m_41491_(SkiesItemGroups.COMBAT)));
		summoning_tome = register("summoning_tome", new SummoningTomeItem(new Item.Properties().m_41503_(250).m_41491_(SkiesItemGroups.COMBAT)));
		alchemy_scroll = register("alchemy_scroll", new AlchemyScrollItem(new Item.Properties().m_41503_(250).m_41491_(SkiesItemGroups.COMBAT)));
		crushing_hammer = register("crushing_hammer", new CrushingHammerItem(new Item.Properties().m_41503_(250).m_41491_(SkiesItemGroups.COMBAT)));
		// venom_sac is built like the tome, scroll and hammer: the same m_41503_ value and the
		// same COMBAT tab.
		venom_sac = register("venom_sac", new VenomSacItem(new Item.Properties().m_41503_(250).m_41491_(SkiesItemGroups.COMBAT)));

		// Normal Tools
		infused_arc_sword = register("infused_arc_sword", new InfusedArcSwordItem(SkiesItemTier.INFUSED, 4, -2.4F, new Item.Properties().m_41497_(Rarity.RARE).m_41491_(null)));
		// Of these three swords only different_sword goes to COMBAT. infused_arc_sword passes null
		// for the tab, and debug_sword below sets a rarity but never calls the tab setter.
		different_sword = register("different_sword", new SkySwordItem(SkiesItemTier.DIFFERENT, 4, -2.4F, new Item.Properties().m_41497_(Rarity.UNCOMMON).m_41491_(SkiesItemGroups.COMBAT)));
		// Uses the DEVELOPER tier with 20.0F as its second number, where every other sword in this
		// class passes a negative value.
		debug_sword = register("debug_sword", new SkySwordItem(SkiesItemTier.DEVELOPER, 3, 20.0F, new Item.Properties().m_41497_(Rarity.EPIC)));

		// Tiered Tools
		bluebright_sword = registerTool("bluebright_sword", new SkySwordItem(SkiesItemTier.WOOD, 3, -2.4F, new Item.Properties().m_41491_(SkiesItemGroups.COMBAT)));
		// From the Tiered Tools heading down to horizonite_hoe, every tool goes through
		// registerTool, so each one also lands in coloredTools. The six wood sets bluebright,
		// lunar, starlit, dusk, frostbright and maple share SkiesItemTier.WOOD and identical
		// numbers, so they differ only by registry name.
		bluebright_pickaxe = registerTool("bluebright_pickaxe", new SkyPickaxeItem(SkiesItemTier.WOOD, 1, -2.8F, new Item.Properties().m_41491_(SkiesItemGroups.TOOLS)));
		bluebright_axe = registerTool("bluebright_axe", new SkyAxeItem(SkiesItemTier.WOOD, 6.0F, -3.2F, new Item.Properties().m_41491_(SkiesItemGroups.TOOLS)));
		bluebright_shovel = registerTool("bluebright_shovel", new SkyShovelItem(SkiesItemTier.WOOD, 1.5F, -3.0F, new Item.Properties().m_41491_(SkiesItemGroups.TOOLS)));
		bluebright_hoe = registerTool("bluebright_hoe", new SkyHoeItem(SkiesItemTier.WOOD, -3.0F, new Item.Properties().m_41491_(SkiesItemGroups.TOOLS)));
		// Pickaxes throughout take 1 and -2.8F, and shovels take 1.5F and -3.0F, in every
		// material. Only swords, axes and hoes vary their numbers between tiers.
		lunar_sword = registerTool("lunar_sword", new SkySwordItem(SkiesItemTier.WOOD, 3, -2.4F, new Item.Properties().m_41491_(SkiesItemGroups.COMBAT)));
		lunar_pickaxe = registerTool("lunar_pickaxe", new SkyPickaxeItem(SkiesItemTier.WOOD, 1, -2.8F, new Item.Properties().m_41491_(SkiesItemGroups.TOOLS)));
		lunar_axe = registerTool("lunar_axe", new SkyAxeItem(SkiesItemTier.WOOD, 6.0F, -3.2F, new Item.Properties().m_41491_(SkiesItemGroups.TOOLS)));
		lunar_shovel = registerTool("lunar_shovel", new SkyShovelItem(SkiesItemTier.WOOD, 1.5F, -3.0F, new Item.Properties().m_41491_(SkiesItemGroups.TOOLS)));
		lunar_hoe = registerTool("lunar_hoe", new SkyHoeItem(SkiesItemTier.WOOD, -3.0F, new Item.Properties().m_41491_(SkiesItemGroups.TOOLS)));
		starlit_sword = registerTool("starlit_sword", new SkySwordItem(SkiesItemTier.WOOD, 3, -2.4F, new Item.Properties().m_41491_(SkiesItemGroups.COMBAT)));
		starlit_pickaxe = registerTool("starlit_pickaxe", new SkyPickaxeItem(SkiesItemTier.WOOD, 1, -2.8F, new Item.Properties().m_41491_(SkiesItemGroups.TOOLS)));
		starlit_axe = registerTool("starlit_axe", new SkyAxeItem(SkiesItemTier.WOOD, 6.0F, -3.2F, new Item.Properties().m_41491_(SkiesItemGroups.TOOLS)));
		starlit_shovel = registerTool("starlit_shovel", new SkyShovelItem(SkiesItemTier.WOOD, 1.5F, -3.0F, new Item.Properties().m_41491_(SkiesItemGroups.TOOLS)));
		starlit_hoe = registerTool("starlit_hoe", new SkyHoeItem(SkiesItemTier.WOOD, -3.0F, new Item.Properties().m_41491_(SkiesItemGroups.TOOLS)));
		dusk_sword = registerTool("dusk_sword", new SkySwordItem(SkiesItemTier.WOOD, 3, -2.4F, new Item.Properties().m_41491_(SkiesItemGroups.COMBAT)));
		dusk_pickaxe = registerTool("dusk_pickaxe", new SkyPickaxeItem(SkiesItemTier.WOOD, 1, -2.8F, new Item.Properties().m_41491_(SkiesItemGroups.TOOLS)));
		dusk_axe = registerTool("dusk_axe", new SkyAxeItem(SkiesItemTier.WOOD, 6.0F, -3.2F, new Item.Properties().m_41491_(SkiesItemGroups.TOOLS)));
		dusk_shovel = registerTool("dusk_shovel", new SkyShovelItem(SkiesItemTier.WOOD, 1.5F, -3.0F, new Item.Properties().m_41491_(SkiesItemGroups.TOOLS)));
		dusk_hoe = registerTool("dusk_hoe", new SkyHoeItem(SkiesItemTier.WOOD, -3.0F, new Item.Properties().m_41491_(SkiesItemGroups.TOOLS)));
		frostbright_sword = registerTool("frostbright_sword", new SkySwordItem(SkiesItemTier.WOOD, 3, -2.4F, new Item.Properties().m_41491_(SkiesItemGroups.COMBAT)));
		frostbright_pickaxe = registerTool("frostbright_pickaxe", new SkyPickaxeItem(SkiesItemTier.WOOD, 1, -2.8F, new Item.Properties().m_41491_(SkiesItemGroups.TOOLS)));
		frostbright_axe = registerTool("frostbright_axe", new SkyAxeItem(SkiesItemTier.WOOD, 6.0F, -3.2F, new Item.Properties().m_41491_(SkiesItemGroups.TOOLS)));
		frostbright_shovel = registerTool("frostbright_shovel", new SkyShovelItem(SkiesItemTier.WOOD, 1.5F, -3.0F, new Item.Properties().m_41491_(SkiesItemGroups.TOOLS)));
		frostbright_hoe = registerTool("frostbright_hoe", new SkyHoeItem(SkiesItemTier.WOOD, -3.0F, new Item.Properties().m_41491_(SkiesItemGroups.TOOLS)));
		maple_sword = registerTool("maple_sword", new SkySwordItem(SkiesItemTier.WOOD, 3, -2.4F, new Item.Properties().m_41491_(SkiesItemGroups.COMBAT)));
		maple_pickaxe = registerTool("maple_pickaxe", new SkyPickaxeItem(SkiesItemTier.WOOD, 1, -2.8F, new Item.Properties().m_41491_(SkiesItemGroups.TOOLS)));
		maple_axe = registerTool("maple_axe", new SkyAxeItem(SkiesItemTier.WOOD, 6.0F, -3.2F, new Item.Properties().m_41491_(SkiesItemGroups.TOOLS)));
		maple_shovel = registerTool("maple_shovel", new SkyShovelItem(SkiesItemTier.WOOD, 1.5F, -3.0F, new Item.Properties().m_41491_(SkiesItemGroups.TOOLS)));
		maple_hoe = registerTool("maple_hoe", new SkyHoeItem(SkiesItemTier.WOOD, -3.0F, new Item.Properties().m_41491_(SkiesItemGroups.TOOLS)));
		// Cherry is the only wood-type set with its own tier, CHERRY. Its numeric arguments match
		// the WOOD sets exactly.
		cherry_sword = registerTool("cherry_sword", new SkySwordItem(SkiesItemTier.CHERRY, 3, -2.4F, new Item.Properties().m_41491_(SkiesItemGroups.COMBAT)));
		cherry_pickaxe = registerTool("cherry_pickaxe", new SkyPickaxeItem(SkiesItemTier.CHERRY, 1, -2.8F, new Item.Properties().m_41491_(SkiesItemGroups.TOOLS)));
		cherry_axe = registerTool("cherry_axe", new SkyAxeItem(SkiesItemTier.CHERRY, 6.0F, -3.2F, new Item.Properties().m_41491_(SkiesItemGroups.TOOLS)));
		cherry_shovel = registerTool("cherry_shovel", new SkyShovelItem(SkiesItemTier.CHERRY, 1.5F, -3.0F, new Item.Properties().m_41491_(SkiesItemGroups.TOOLS)));
		cherry_hoe = registerTool("cherry_hoe", new SkyHoeItem(SkiesItemTier.CHERRY, -3.0F, new Item.Properties().m_41491_(SkiesItemGroups.TOOLS)));
		turquoise_stone_sword = registerTool("turquoise_stone_sword", new SkySwordItem(SkiesItemTier.TURQUOISE_STONE, 3, -2.4F, new Item.Properties().m_41491_(SkiesItemGroups.COMBAT)));
		turquoise_stone_pickaxe = registerTool("turquoise_stone_pickaxe", new SkyPickaxeItem(SkiesItemTier.TURQUOISE_STONE, 1, -2.8F, new Item.Properties().m_41491_(SkiesItemGroups.TOOLS)));
		// The two stone axes use 7.0F where the wood axes use 6.0F. From pyrope on, axes vary
		// mainly in the second value, from -3.0F for pyrope and horizonite down to -3.5F for
		// diopside, and charoite lowers the first value to 5.0F.
		turquoise_stone_axe = registerTool("turquoise_stone_axe", new SkyAxeItem(SkiesItemTier.TURQUOISE_STONE, 7.0F, -3.2F, new Item.Properties().m_41491_(SkiesItemGroups.TOOLS)));
		turquoise_stone_shovel = registerTool("turquoise_stone_shovel", new SkyShovelItem(SkiesItemTier.TURQUOISE_STONE, 1.5F, -3.0F, new Item.Properties().m_41491_(SkiesItemGroups.TOOLS)));
		// Hoes take a single number: -3.0F for the woods and cherry, -2F for both stones, -3F for
		// pyrope, -1F for aquite and horizonite, and 0F for diopside and charoite.
		turquoise_stone_hoe = registerTool("turquoise_stone_hoe", new SkyHoeItem(SkiesItemTier.TURQUOISE_STONE, -2F, new Item.Properties().m_41491_(SkiesItemGroups.TOOLS)));
		lunar_stone_sword = registerTool("lunar_stone_sword", new SkySwordItem(SkiesItemTier.LUNAR_STONE, 3, -2.4F, new Item.Properties().m_41491_(SkiesItemGroups.COMBAT)));
		lunar_stone_pickaxe = registerTool("lunar_stone_pickaxe", new SkyPickaxeItem(SkiesItemTier.LUNAR_STONE, 1, -2.8F, new Item.Properties().m_41491_(SkiesItemGroups.TOOLS)));
		lunar_stone_axe = registerTool("lunar_stone_axe", new SkyAxeItem(SkiesItemTier.LUNAR_STONE, 7.0F, -3.2F, new Item.Properties().m_41491_(SkiesItemGroups.TOOLS)));
		lunar_stone_shovel = registerTool("lunar_stone_shovel", new SkyShovelItem(SkiesItemTier.LUNAR_STONE, 1.5F, -3.0F, new Item.Properties().m_41491_(SkiesItemGroups.TOOLS)));
		lunar_stone_hoe = registerTool("lunar_stone_hoe", new SkyHoeItem(SkiesItemTier.LUNAR_STONE, -2F, new Item.Properties().m_41491_(SkiesItemGroups.TOOLS)));
		// Swords keep 3 and -2.4F everywhere except pyrope, which uses -2F, and diopside, which
		// uses -2.8F.
		pyrope_sword = registerTool("pyrope_sword", new SkySwordItem(SkiesItemTier.PYROPE, 3, -2F, new Item.Properties().m_41491_(SkiesItemGroups.COMBAT)));
		pyrope_pickaxe = registerTool("pyrope_pickaxe", new SkyPickaxeItem(SkiesItemTier.PYROPE, 1, -2.8F, new Item.Properties().m_41491_(SkiesItemGroups.TOOLS)));
		pyrope_axe = registerTool("pyrope_axe", new SkyAxeItem(SkiesItemTier.PYROPE, 6.0F, -3.0F, new Item.Properties().m_41491_(SkiesItemGroups.TOOLS)));
		pyrope_shovel = registerTool("pyrope_shovel", new SkyShovelItem(SkiesItemTier.PYROPE, 1.5F, -3.0F, new Item.Properties().m_41491_(SkiesItemGroups.TOOLS)));
		pyrope_hoe = registerTool("pyrope_hoe", new SkyHoeItem(SkiesItemTier.PYROPE, -3F, new Item.Properties().m_41491_(SkiesItemGroups.TOOLS)));
		aquite_sword = registerTool("aquite_sword", new SkySwordItem(SkiesItemTier.AQUITE, 3, -2.4F, new Item.Properties().m_41491_(SkiesItemGroups.COMBAT)));
		aquite_pickaxe = registerTool("aquite_pickaxe", new SkyPickaxeItem(SkiesItemTier.AQUITE, 1, -2.8F, new Item.Properties().m_41491_(SkiesItemGroups.TOOLS)));
		aquite_axe = registerTool("aquite_axe", new SkyAxeItem(SkiesItemTier.AQUITE, 6.0F, -3.1F, new Item.Properties().m_41491_(SkiesItemGroups.TOOLS)));
		aquite_shovel = registerTool("aquite_shovel", new SkyShovelItem(SkiesItemTier.AQUITE, 1.5F, -3.0F, new Item.Properties().m_41491_(SkiesItemGroups.TOOLS)));
		aquite_hoe = registerTool("aquite_hoe", new SkyHoeItem(SkiesItemTier.AQUITE, -1F, new Item.Properties().m_41491_(SkiesItemGroups.TOOLS)));
		diopside_sword = registerTool("diopside_sword", new SkySwordItem(SkiesItemTier.DIOPSIDE, 3, -2.8F, new Item.Properties().m_41491_(SkiesItemGroups.COMBAT)));
		diopside_pickaxe = registerTool("diopside_pickaxe", new SkyPickaxeItem(SkiesItemTier.DIOPSIDE, 1, -2.8F, new Item.Properties().m_41491_(SkiesItemGroups.TOOLS)));
		diopside_axe = registerTool("diopside_axe", new SkyAxeItem(SkiesItemTier.DIOPSIDE, 6.0F, -3.5F, new Item.Properties().m_41491_(SkiesItemGroups.TOOLS)));
		diopside_shovel = registerTool("diopside_shovel", new SkyShovelItem(SkiesItemTier.DIOPSIDE, 1.5F, -3.0F, new Item.Properties().m_41491_(SkiesItemGroups.TOOLS)));
		diopside_hoe = registerTool("diopside_hoe", new SkyHoeItem(SkiesItemTier.DIOPSIDE, 0F, new Item.Properties().m_41491_(SkiesItemGroups.TOOLS)));
		charoite_sword = registerTool("charoite_sword", new SkySwordItem(SkiesItemTier.CHAROITE, 3, -2.4F, new Item.Properties().m_41491_(SkiesItemGroups.COMBAT)));
		charoite_pickaxe = registerTool("charoite_pickaxe", new SkyPickaxeItem(SkiesItemTier.CHAROITE, 1, -2.8F, new Item.Properties().m_41491_(SkiesItemGroups.TOOLS)));
		charoite_axe = registerTool("charoite_axe", new SkyAxeItem(SkiesItemTier.CHAROITE, 5.0F, -3.0F, new Item.Properties().m_41491_(SkiesItemGroups.TOOLS)));
		charoite_shovel = registerTool("charoite_shovel", new SkyShovelItem(SkiesItemTier.CHAROITE, 1.5F, -3.0F, new Item.Properties().m_41491_(SkiesItemGroups.TOOLS)));
		charoite_hoe = registerTool("charoite_hoe", new SkyHoeItem(SkiesItemTier.CHAROITE, 0F, new Item.Properties().m_41491_(SkiesItemGroups.TOOLS)));
		horizonite_sword = registerTool("horizonite_sword", new SkySwordItem(SkiesItemTier.HORIZONITE, 3, -2.4F, new Item.Properties().m_41491_(SkiesItemGroups.COMBAT)));
		horizonite_pickaxe = registerTool("horizonite_pickaxe", new SkyPickaxeItem(SkiesItemTier.HORIZONITE, 1, -2.8F, new Item.Properties().m_41491_(SkiesItemGroups.TOOLS)));
		horizonite_axe = registerTool("horizonite_axe", new SkyAxeItem(SkiesItemTier.HORIZONITE, 6.0F, -3.0F, new Item.Properties().m_41491_(SkiesItemGroups.TOOLS)));
		horizonite_shovel = registerTool("horizonite_shovel", new SkyShovelItem(SkiesItemTier.HORIZONITE, 1.5F, -3.0F, new Item.Properties().m_41491_(SkiesItemGroups.TOOLS)));
		horizonite_hoe = registerTool("horizonite_hoe", new SkyHoeItem(SkiesItemTier.HORIZONITE, -1F, new Item.Properties().m_41491_(SkiesItemGroups.TOOLS)));

		// Tiered Weapons
		bluebright_spear = register("bluebright_spear", new SpearItem(new Item.Properties().m_41503_(250).m_41491_(SkiesItemGroups.COMBAT), () -> bluebright_stick));
		// Each tiered spear gets a supplier for the stick of the same wood, so the stick field is
		// read when the spear calls get, not here. Spears use register rather than registerTool,
		// so they never appear in coloredTools.
		starlit_spear = register("starlit_spear", new SpearItem(new Item.Properties().m_41503_(250).m_41491_(SkiesItemGroups.COMBAT), () -> starlit_stick));
		frostbright_spear = register("frostbright_spear", new SpearItem(new Item.Properties().m_41503_(250).m_41491_(SkiesItemGroups.COMBAT), () -> frostbright_stick));
		lunar_spear = register("lunar_spear", new SpearItem(new Item.Properties().m_41503_(250).m_41491_(SkiesItemGroups.COMBAT), () -> lunar_stick));
		dusk_spear = register("dusk_spear", new SpearItem(new Item.Properties().m_41503_(250).m_41491_(SkiesItemGroups.COMBAT), () -> dusk_stick));
		maple_spear = register("maple_spear", new SpearItem(new Item.Properties().m_41503_(250).m_41491_(SkiesItemGroups.COMBAT), () -> maple_stick));
		cherry_spear = register("cherry_spear", new SpearItem(new Item.Properties().m_41503_(250).m_41491_(SkiesItemGroups.COMBAT), () -> cherry_stick));

		// Shields
		moonstone_shield = register("moonstone_shield", new SkyShieldItem(new Item.Properties().m_41503_(460).m_41491_(SkiesItemGroups.COMBAT)));

		// Armor
		pyrope_helmet = register("pyrope_helmet", new SkyArmorItem(SkiesArmorMaterial.PYROPE, EquipmentSlot.HEAD, new Item.Properties().m_41491_(SkiesItemGroups.COMBAT)));
		// Each armour material gets one SkyArmorItem per EquipmentSlot, in the order HEAD, CHEST,
		// LEGS, FEET, all in COMBAT. Armour uses register, so none of it enters coloredTools.
		pyrope_chestplate = register("pyrope_chestplate", new SkyArmorItem(SkiesArmorMaterial.PYROPE, EquipmentSlot.CHEST, new Item.Properties().m_41491_(SkiesItemGroups.COMBAT)));
		pyrope_leggings = register("pyrope_leggings", new SkyArmorItem(SkiesArmorMaterial.PYROPE, EquipmentSlot.LEGS, new Item.Properties().m_41491_(SkiesItemGroups.COMBAT)));
		pyrope_boots = register("pyrope_boots", new SkyArmorItem(SkiesArmorMaterial.PYROPE, EquipmentSlot.FEET, new Item.Properties().m_41491_(SkiesItemGroups.COMBAT)));
		aquite_helmet = register("aquite_helmet", new SkyArmorItem(SkiesArmorMaterial.AQUITE, EquipmentSlot.HEAD, new Item.Properties().m_41491_(SkiesItemGroups.COMBAT)));
		aquite_chestplate = register("aquite_chestplate", new SkyArmorItem(SkiesArmorMaterial.AQUITE, EquipmentSlot.CHEST, new Item.Properties().m_41491_(SkiesItemGroups.COMBAT)));
		aquite_leggings = register("aquite_leggings", new SkyArmorItem(SkiesArmorMaterial.AQUITE, EquipmentSlot.LEGS, new Item.Properties().m_41491_(SkiesItemGroups.COMBAT)));
		aquite_boots = register("aquite_boots", new SkyArmorItem(SkiesArmorMaterial.AQUITE, EquipmentSlot.FEET, new Item.Properties().m_41491_(SkiesItemGroups.COMBAT)));
		diopside_helmet = register("diopside_helmet", new SkyArmorItem(SkiesArmorMaterial.DIOPSIDE, EquipmentSlot.HEAD, new Item.Properties().m_41491_(SkiesItemGroups.COMBAT)));
		diopside_chestplate = register("diopside_chestplate", new SkyArmorItem(SkiesArmorMaterial.DIOPSIDE, EquipmentSlot.CHEST, new Item.Properties().m_41491_(SkiesItemGroups.COMBAT)));
		diopside_leggings = register("diopside_leggings", new SkyArmorItem(SkiesArmorMaterial.DIOPSIDE, EquipmentSlot.LEGS, new Item.Properties().m_41491_(SkiesItemGroups.COMBAT)));
		diopside_boots = register("diopside_boots", new SkyArmorItem(SkiesArmorMaterial.DIOPSIDE, EquipmentSlot.FEET, new Item.Properties().m_41491_(SkiesItemGroups.COMBAT)));
		charoite_helmet = register("charoite_helmet", new SkyArmorItem(SkiesArmorMaterial.CHAROITE, EquipmentSlot.HEAD, new Item.Properties().m_41491_(SkiesItemGroups.COMBAT)));
		charoite_chestplate = register("charoite_chestplate", new SkyArmorItem(SkiesArmorMaterial.CHAROITE, EquipmentSlot.CHEST, new Item.Properties().m_41491_(SkiesItemGroups.COMBAT)));
		charoite_leggings = register("charoite_leggings", new SkyArmorItem(SkiesArmorMaterial.CHAROITE, EquipmentSlot.LEGS, new Item.Properties().m_41491_(SkiesItemGroups.COMBAT)));
		charoite_boots = register("charoite_boots", new SkyArmorItem(SkiesArmorMaterial.CHAROITE, EquipmentSlot.FEET, new Item.Properties().m_41491_(SkiesItemGroups.COMBAT)));
		horizonite_helmet = register("horizonite_helmet", new SkyArmorItem(SkiesArmorMaterial.HORIZONITE, EquipmentSlot.HEAD, new Item.Properties().m_41491_(SkiesItemGroups.COMBAT)));
		horizonite_chestplate = register("horizonite_chestplate", new SkyArmorItem(SkiesArmorMaterial.HORIZONITE, EquipmentSlot.CHEST, new Item.Properties().m_41491_(SkiesItemGroups.COMBAT)));
		horizonite_leggings = register("horizonite_leggings", new SkyArmorItem(SkiesArmorMaterial.HORIZONITE, EquipmentSlot.LEGS, new Item.Properties().m_41491_(SkiesItemGroups.COMBAT)));
		horizonite_boots = register("horizonite_boots", new SkyArmorItem(SkiesArmorMaterial.HORIZONITE, EquipmentSlot.FEET, new Item.Properties().m_41491_(SkiesItemGroups.COMBAT)));
		// Shadow armour instead carries Rarity.RARE and passes null as its tab, the same pattern
		// as infused_arc_sword.
		shadow_helmet = register("shadow_helmet", new SkyArmorItem(SkiesArmorMaterial.SHADOW, EquipmentSlot.HEAD, new Item.Properties().m_41497_(Rarity.RARE).m_41491_(null)));
		shadow_chestplate = register("shadow_chestplate", new SkyArmorItem(SkiesArmorMaterial.SHADOW, EquipmentSlot.CHEST, new Item.Properties().m_41497_(Rarity.RARE).m_41491_(null)));
		shadow_leggings = register("shadow_leggings", new SkyArmorItem(SkiesArmorMaterial.SHADOW, EquipmentSlot.LEGS, new Item.Properties().m_41497_(Rarity.RARE).m_41491_(null)));
		shadow_boots = register("shadow_boots", new SkyArmorItem(SkiesArmorMaterial.SHADOW, EquipmentSlot.FEET, new Item.Properties().m_41497_(Rarity.RARE).m_41491_(null)));

		// Records
		blinding_rage_record = register("blinding_rage", new SkiesMusicDiscItem(SkiesSounds.RECORDS_BLINDING_RAGE, "Aldertune", "Blinding Rage", new Item.Properties().m_41487_(1).m_41491_(SkiesItemGroups.MISC).m_41497_(Rarity.RARE)));
		// Registry names drop the _record suffix that the fields carry; defying_starlight_record,
		// for instance, registers as defying_starlight. Each disc gets a SkiesSounds event, two
		// display strings, Rarity.RARE, and the same m_41487_(1) call as other single items.
		defying_starlight_record = register("defying_starlight", new SkiesMusicDiscItem(SkiesSounds.RECORDS_DEFYING_STARLIGHT, "Aldertune", "Defying Starlight", new Item.Properties().m_41487_(1).m_41491_(SkiesItemGroups.MISC).m_41497_(Rarity.RARE)));
		venomous_encounter_record = register("venomous_encounter", new SkiesMusicDiscItem(SkiesSounds.RECORDS_VENOMOUS_ENCOUNTER, "Aldertune", "Venomous Encounter", new Item.Properties().m_41487_(1).m_41491_(SkiesItemGroups.MISC).m_41497_(Rarity.RARE)));
		population_record = register("population", new SkiesMusicDiscItem(SkiesSounds.RECORDS_POPULATION, "Brookfield", "Population", new Item.Properties().m_41487_(1).m_41491_(SkiesItemGroups.MISC).m_41497_(Rarity.RARE)));

		// Block Items
		winter_leaf_seeds = register("winter_leaf_seeds", new SkyPlantableBlockItem(SkiesBlocks.winter_leaves, new Item.Properties().m_41491_(SkiesItemGroups.MISC)));
		// These seeds are SkyPlantableBlockItem without food, each bound to a SkiesBlocks crop
		// block read now. Winter leaves, fiery beans, scalefruit and pine fruit have separate
		// edible items above, whereas solnut and cryo root use one item for both roles.
		fiery_bean_seeds = register("fiery_bean_seeds", new SkyPlantableBlockItem(SkiesBlocks.fiery_beans, new Item.Properties().m_41491_(SkiesItemGroups.MISC)));
		scalefruit_seeds = register("scalefruit_seeds", new SkyPlantableBlockItem(SkiesBlocks.scalefruits, new Item.Properties().m_41491_(SkiesItemGroups.MISC)));
		pine_fruit_seeds = register("pine_fruit_seeds", new SkyPlantableBlockItem(SkiesBlocks.pine_fruits, new Item.Properties().m_41491_(SkiesItemGroups.MISC)));

		// Misc.
		multi_portal_item = register("multi_portal_item", new Item(new Item.Properties().m_41497_(Rarity.EPIC)));

		// Keystones
		bright_blinding_keystone = register("bright_blinding_keystone", new KeystoneBlockItem(SkiesBlocks.bright_blinding_keystone, new Item.Properties().m_41491_(SkiesItemGroups.DUNGEON), SkiesDungeonType.BLINDING));
		// Each KeystoneBlockItem pairs a SkiesBlocks keystone block with a SkiesDungeonType. Both
		// the bright and dawn blinding keystones map to BLINDING.
		dawn_blinding_keystone = register("dawn_blinding_keystone", new KeystoneBlockItem(SkiesBlocks.dawn_blinding_keystone, new Item.Properties().m_41491_(SkiesItemGroups.DUNGEON), SkiesDungeonType.BLINDING));
		nature_keystone = register("nature_keystone", new KeystoneBlockItem(SkiesBlocks.nature_keystone, new Item.Properties().m_41491_(SkiesItemGroups.DUNGEON), SkiesDungeonType.NATURE));
		poison_keystone = register("poison_keystone", new KeystoneBlockItem(SkiesBlocks.poison_keystone, new Item.Properties().m_41491_(SkiesItemGroups.DUNGEON), SkiesDungeonType.POISON));

		// Blocks
		registerBlockItems();

		// Doors, chests, signs, lilies and the warding pearl are registered here one by one rather
		// than through the SkiesBlocks maps, because each needs an item class other than BlockItem
		// or DungeonBlockItem. Doors use DoubleHighBlockItem. Tabs follow the wood: bluebright,
		// starlit and frostbright go to BRIGHT_BLOCKS; lunar, dusk and maple to DAWN_BLOCKS;
		// cherry to BLOCKS.
		bluebright_door = register("bluebright_door", new DoubleHighBlockItem(SkiesBlocks.bluebright_door, new Item.Properties().m_41491_(SkiesItemGroups.BRIGHT_BLOCKS)));
		starlit_door = register("starlit_door", new DoubleHighBlockItem(SkiesBlocks.starlit_door, new Item.Properties().m_41491_(SkiesItemGroups.BRIGHT_BLOCKS)));
		frostbright_door = register("frostbright_door", new DoubleHighBlockItem(SkiesBlocks.frostbright_door, new Item.Properties().m_41491_(SkiesItemGroups.BRIGHT_BLOCKS)));
		lunar_door = register("lunar_door", new DoubleHighBlockItem(SkiesBlocks.lunar_door, new Item.Properties().m_41491_(SkiesItemGroups.DAWN_BLOCKS)));
		dusk_door = register("dusk_door", new DoubleHighBlockItem(SkiesBlocks.dusk_door, new Item.Properties().m_41491_(SkiesItemGroups.DAWN_BLOCKS)));
		maple_door = register("maple_door", new DoubleHighBlockItem(SkiesBlocks.maple_door, new Item.Properties().m_41491_(SkiesItemGroups.DAWN_BLOCKS)));
		cherry_door = register("cherry_door", new DoubleHighBlockItem(SkiesBlocks.cherry_door, new Item.Properties().m_41491_(SkiesItemGroups.BLOCKS)));
		// The crystallized door is not tied to a wood set here and goes to DAWN_BLOCKS.
		crystallized_door = register("crystallized_door", new DoubleHighBlockItem(SkiesBlocks.crystallized_door, new Item.Properties().m_41491_(SkiesItemGroups.DAWN_BLOCKS)));

		// Chests follow the same wood-to-tab split as the doors, but use SkyChestBlockItem around
		// the matching SkiesBlocks chest.
		bluebright_chest = register("bluebright_chest", new SkyChestBlockItem(SkiesBlocks.bluebright_chest, new Item.Properties().m_41491_(SkiesItemGroups.BRIGHT_BLOCKS)));
		starlit_chest = register("starlit_chest", new SkyChestBlockItem(SkiesBlocks.starlit_chest, new Item.Properties().m_41491_(SkiesItemGroups.BRIGHT_BLOCKS)));
		frostbright_chest = register("frostbright_chest", new SkyChestBlockItem(SkiesBlocks.frostbright_chest, new Item.Properties().m_41491_(SkiesItemGroups.BRIGHT_BLOCKS)));
		lunar_chest = register("lunar_chest", new SkyChestBlockItem(SkiesBlocks.lunar_chest, new Item.Properties().m_41491_(SkiesItemGroups.DAWN_BLOCKS)));
		dusk_chest = register("dusk_chest", new SkyChestBlockItem(SkiesBlocks.dusk_chest, new Item.Properties().m_41491_(SkiesItemGroups.DAWN_BLOCKS)));
		maple_chest = register("maple_chest", new SkyChestBlockItem(SkiesBlocks.maple_chest, new Item.Properties().m_41491_(SkiesItemGroups.DAWN_BLOCKS)));
		cherry_chest = register("cherry_chest", new SkyChestBlockItem(SkiesBlocks.cherry_chest, new Item.Properties().m_41491_(SkiesItemGroups.BLOCKS)));

		// SignItem takes properties first, then the standing sign block, then its wall variant.
		// Both SkiesBlocks fields are read now, so each pair must already be assigned.
		bluebright_sign = register("bluebright_sign", new SignItem(new Item.Properties().m_41491_(SkiesItemGroups.BRIGHT_BLOCKS), SkiesBlocks.bluebright_sign, SkiesBlocks.bluebright_wall_sign));
		starlit_sign = register("starlit_sign", new SignItem(new Item.Properties().m_41491_(SkiesItemGroups.BRIGHT_BLOCKS), SkiesBlocks.starlit_sign, SkiesBlocks.starlit_wall_sign));
		frostbright_sign = register("frostbright_sign", new SignItem(new Item.Properties().m_41491_(SkiesItemGroups.BRIGHT_BLOCKS), SkiesBlocks.frostbright_sign, SkiesBlocks.frostbright_wall_sign));
		lunar_sign = register("lunar_sign", new SignItem(new Item.Properties().m_41491_(SkiesItemGroups.DAWN_BLOCKS), SkiesBlocks.lunar_sign, SkiesBlocks.lunar_wall_sign));
		dusk_sign = register("dusk_sign", new SignItem(new Item.Properties().m_41491_(SkiesItemGroups.DAWN_BLOCKS), SkiesBlocks.dusk_sign, SkiesBlocks.dusk_wall_sign));
		maple_sign = register("maple_sign", new SignItem(new Item.Properties().m_41491_(SkiesItemGroups.DAWN_BLOCKS), SkiesBlocks.maple_sign, SkiesBlocks.maple_wall_sign));
		cherry_sign = register("cherry_sign", new SignItem(new Item.Properties().m_41491_(SkiesItemGroups.BLOCKS), SkiesBlocks.cherry_sign, SkiesBlocks.cherry_wall_sign));

		// Uses vanilla WaterLilyBlockItem, whereas moonlit_water_lily below uses its own
		// LargeLilyPadItem.
		chilled_lily_pad = register("chilled_lily_pad", new WaterLilyBlockItem(SkiesBlocks.chilled_lily_pad, new Item.Properties().m_41491_(SkiesItemGroups.BRIGHT_BLOCKS)));
		moonlit_water_lily = register("moonlit_water_lily", new LargeLilyPadItem(SkiesBlocks.moonlit_water_lily, new Item.Properties().m_41491_(SkiesItemGroups.DAWN_BLOCKS)));
		// StandingAndWallBlockItem takes the standing block first, the wall block second and
		// properties last, unlike SignItem, where properties come first.
		warding_pearl = register("warding_pearl", new StandingAndWallBlockItem(SkiesBlocks.warding_pearl, SkiesBlocks.wall_warding_pearl, new Item.Properties().m_41491_(SkiesItemGroups.BLOCKS)));
	}

	/**
	 * Drains three maps filled by SkiesBlocks and registers an item for each block under the
	 * block's own registry name, so the item id always equals the block id. Each map is cleared
	 * after its loop. A second call therefore registers nothing from them, and a block added to a
	 * map later gets no item from here.
	 */
	private static void registerBlockItems()
	{
		// First map: blocks that need only a creative tab. Each value is the CreativeModeTab put
		// on a new properties object.
		for (Map.Entry<Block, CreativeModeTab> entry : SkiesBlocks.blockItemMap.entrySet())
		{
			Block block = entry.getKey();
			// The item takes the block's registry name, so the block must carry that name before
			// this runs. Every item from this map is a plain BlockItem.
			SkiesRegistry.register(iItemRegistry, block.getRegistryName(), new BlockItem(block, new Item.Properties().m_41491_(entry.getValue())));
		}
		// Cleared so the map no longer holds its block and tab references once their items exist.
		SkiesBlocks.blockItemMap.clear();

		// Second map: SkiesBlocks supplies the whole properties object, which is used as given
		// instead of a new one.
		for (Map.Entry<Block, Item.Properties> entry : SkiesBlocks.blockItemPropertiesMap.entrySet())
		{
			Block block = entry.getKey();
			// The same properties instance from the map goes into the BlockItem, so anything
			// SkiesBlocks set on it carries over unchanged.
			SkiesRegistry.register(iItemRegistry, block.getRegistryName(), new BlockItem(block, entry.getValue()));
		}
		SkiesBlocks.blockItemPropertiesMap.clear();

		// Aquatic and life dungeon blocks get no creative tab
		for (Map.Entry<Block, SkiesDungeonType> entry : SkiesBlocks.dungeonBlockItemMap.entrySet())
		{
			// Third map: each dungeon block is paired with its SkiesDungeonType.
			Block block = entry.getKey();
			// For example, an entry mapped to POISON gets SkiesItemGroups.DUNGEON, while one
			// mapped to LIFE gets null. Every entry also hands its type on to DungeonBlockItem,
			// whichever tab it gets.
			SkiesRegistry.register(iItemRegistry, block.getRegistryName(), new DungeonBlockItem(block, new Item.Properties().m_41491_(entry.getValue() == SkiesDungeonType.AQUATIC || entry.getValue() == SkiesDungeonType.LIFE ? null : SkiesItemGroups.DUNGEON), entry.getValue()));
		}
		// Cleared last, after all three maps have produced their items.
		SkiesBlocks.dungeonBlockItemMap.clear();
	}

	/**
	 * Adds the item to coloredTools before registering it and returns it unchanged, typed as
	 * given. Apart from that list entry it behaves exactly like register.
	 */
	private static <T extends Item> T registerTool(String registryName, T item)
	{
		coloredTools.add(item);
		return register(registryName, item);
	}

	/**
	 * Forwards to SkiesRegistry.register with the shared iItemRegistry and hands back the same
	 * instance as T. That typing lets init assign into narrow fields such as EtherealArcItem or
	 * LootBagItem without casts. Nothing here catches exceptions, so a failure inside
	 * SkiesRegistry.register ends init at that item.
	 */
	private static <T extends Item> T register(String registryName, T item)
	{
		SkiesRegistry.register(iItemRegistry, registryName, item);

		return item;
	}
}
