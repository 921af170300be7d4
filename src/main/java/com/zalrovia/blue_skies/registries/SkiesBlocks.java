/*
 * Registers the mod's blocks with the Forge block registry in one pass through init, and keeps
 * each instance in a public static field for other code to read. It also records how each block
 * should get an item: a creative tab in blockItemMap, full Item.Properties in
 * blockItemPropertiesMap, or a SkiesDungeonType in dungeonBlockItemMap. Every registration helper
 * ends in registerBlock, which uses the registry that init captures first, so the helpers work
 * only while init is running. Blocks that point at other blocks either read a field assigned on an
 * earlier line or use a supplier or lambda that reads it later, so the order of statements carries
 * meaning. Client-only setup runs as the final step.
 */
package com.zalrovia.blue_skies.registries;

import com.google.common.collect.ImmutableSet;
import com.zalrovia.blue_skies.blocks.SkyPortalBlock;
import com.zalrovia.blue_skies.blocks.construction.AlchemyTableBlock;
import com.zalrovia.blue_skies.blocks.construction.BagOfSpoilsBlock;
import com.zalrovia.blue_skies.blocks.construction.FoodPrepTableBlock;
import com.zalrovia.blue_skies.blocks.construction.HorizoniteForgeBlock;
import com.zalrovia.blue_skies.blocks.construction.LitSlabBlock;
import com.zalrovia.blue_skies.blocks.construction.LitStairsBlock;
import com.zalrovia.blue_skies.blocks.construction.SkyBanefulPotBlock;
import com.zalrovia.blue_skies.blocks.construction.SkyBookshelfBlock;
import com.zalrovia.blue_skies.blocks.construction.SkyBrewberryBushPotBlock;
import com.zalrovia.blue_skies.blocks.construction.SkyButtonBlock;
import com.zalrovia.blue_skies.blocks.construction.SkyChestBlock;
import com.zalrovia.blue_skies.blocks.construction.SkyFlowerPotBlock;
import com.zalrovia.blue_skies.blocks.construction.SkyGlassBlock;
import com.zalrovia.blue_skies.blocks.construction.SkyGlassPaneBlock;
import com.zalrovia.blue_skies.blocks.construction.SkyLampBlock;
import com.zalrovia.blue_skies.blocks.construction.SkyPressurePlateBlock;
import com.zalrovia.blue_skies.blocks.construction.SkySnowcapPotBlock;
import com.zalrovia.blue_skies.blocks.construction.SkyStandingSignBlock;
import com.zalrovia.blue_skies.blocks.construction.SkyWallSignBlock;
import com.zalrovia.blue_skies.blocks.construction.SkyWorkbenchBlock;
import com.zalrovia.blue_skies.blocks.construction.SnowcapOvenBlock;
import com.zalrovia.blue_skies.blocks.construction.StarEmitterBlock;
import com.zalrovia.blue_skies.blocks.construction.SummoningTableBlock;
import com.zalrovia.blue_skies.blocks.construction.ToolBoxBlock;
import com.zalrovia.blue_skies.blocks.construction.TranslucentBlock;
import com.zalrovia.blue_skies.blocks.construction.TranslucentPillarBlock;
import com.zalrovia.blue_skies.blocks.construction.TranslucentSlabBlock;
import com.zalrovia.blue_skies.blocks.construction.TranslucentStairsBlock;
import com.zalrovia.blue_skies.blocks.construction.TranslucentWallBlock;
import com.zalrovia.blue_skies.blocks.construction.TroughBlock;
import com.zalrovia.blue_skies.blocks.construction.WallMoonstoneBlock;
import com.zalrovia.blue_skies.blocks.construction.WallWardingPearlBlock;
import com.zalrovia.blue_skies.blocks.construction.WardingPearlBlock;
import com.zalrovia.blue_skies.blocks.dungeon.BlindingKeystoneBlock;
import com.zalrovia.blue_skies.blocks.dungeon.NatureKeystoneBlock;
import com.zalrovia.blue_skies.blocks.dungeon.PoisonKeystoneBlock;
import com.zalrovia.blue_skies.blocks.dungeon.SkyDecayingSpikeBlock;
import com.zalrovia.blue_skies.blocks.dungeon.SpiderNestBlock;
import com.zalrovia.blue_skies.blocks.misc.CrystalBlock;
import com.zalrovia.blue_skies.blocks.misc.SkyFireBlock;
import com.zalrovia.blue_skies.blocks.misc.SkyPieBlock;
import com.zalrovia.blue_skies.blocks.misc.SkyUpsidedownFireBlock;
import com.zalrovia.blue_skies.blocks.misc.SkyWebbingBlock;
import com.zalrovia.blue_skies.blocks.misc.StarFlareBlock;
import com.zalrovia.blue_skies.blocks.misc.TrophyBlock;
import com.zalrovia.blue_skies.blocks.natural.BanefulMushroomBlock;
import com.zalrovia.blue_skies.blocks.natural.BrewberryBushBlock;
import com.zalrovia.blue_skies.blocks.natural.BrumbleBlock;
import com.zalrovia.blue_skies.blocks.natural.BrumbleVineBlock;
import com.zalrovia.blue_skies.blocks.natural.BrumbleVineTopBlock;
import com.zalrovia.blue_skies.blocks.natural.ChilledLilyPadBlock;
import com.zalrovia.blue_skies.blocks.natural.CrystalFlowerBlock;
import com.zalrovia.blue_skies.blocks.natural.CrystallizedGrassBlock;
import com.zalrovia.blue_skies.blocks.natural.FroseFlowerBlock;
import com.zalrovia.blue_skies.blocks.natural.FruitBlock;
import com.zalrovia.blue_skies.blocks.natural.FruitLeavesBlock;
import com.zalrovia.blue_skies.blocks.natural.GlimmerReedBlock;
import com.zalrovia.blue_skies.blocks.natural.HangingFruitLeavesBlock;
import com.zalrovia.blue_skies.blocks.natural.LargeFlowerBlock;
import com.zalrovia.blue_skies.blocks.natural.LargeLilyPadBlock;
import com.zalrovia.blue_skies.blocks.natural.MiddayBayhopBlock;
import com.zalrovia.blue_skies.blocks.natural.SeaMossBlock;
import com.zalrovia.blue_skies.blocks.natural.SeaMossCarpetBlock;
import com.zalrovia.blue_skies.blocks.natural.SeaMossPlantBlock;
import com.zalrovia.blue_skies.blocks.natural.SkiesTrees;
import com.zalrovia.blue_skies.blocks.natural.SkyCropBlock;
import com.zalrovia.blue_skies.blocks.natural.SkyDirtBlock;
import com.zalrovia.blue_skies.blocks.natural.SkyDoubleCropBlock;
import com.zalrovia.blue_skies.blocks.natural.SkyDripstoneBlock;
import com.zalrovia.blue_skies.blocks.natural.SkyFarmlandBlock;
import com.zalrovia.blue_skies.blocks.natural.SkyGrassBlock;
import com.zalrovia.blue_skies.blocks.natural.SkyLeavesBlock;
import com.zalrovia.blue_skies.blocks.natural.SkyMudBlock;
import com.zalrovia.blue_skies.blocks.natural.SkyOreBlock;
import com.zalrovia.blue_skies.blocks.natural.SkySandBlock;
import com.zalrovia.blue_skies.blocks.natural.SkySaplingBlock;
import com.zalrovia.blue_skies.blocks.natural.SkyTallGrassBlock;
import com.zalrovia.blue_skies.blocks.natural.SkyVineBlock;
import com.zalrovia.blue_skies.blocks.natural.SnowcapMushroomBlock;
import com.zalrovia.blue_skies.blocks.natural.SnowcapPinheadBlock;
import com.zalrovia.blue_skies.blocks.natural.WallCrystalBlock;
import com.zalrovia.blue_skies.entities.util.SkiesDungeonType;
import com.zalrovia.blue_skies.items.SkiesItemGroups;
import com.zalrovia.structure_gel.api.util.GelCollectors;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.function.Function;
import java.util.function.Supplier;

import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.AbstractFurnaceBlock;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.DoorBlock;
import net.minecraft.world.level.block.DoublePlantBlock;
import net.minecraft.world.level.block.FenceBlock;
import net.minecraft.world.level.block.FenceGateBlock;
import net.minecraft.world.level.block.FlowerBlock;
import net.minecraft.world.level.block.HugeMushroomBlock;
import net.minecraft.world.level.block.LadderBlock;
import net.minecraft.world.level.block.LeverBlock;
import net.minecraft.world.level.block.RotatedPillarBlock;
import net.minecraft.world.level.block.SlabBlock;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.block.StairBlock;
import net.minecraft.world.level.block.TrapDoorBlock;
import net.minecraft.world.level.block.WallBlock;
import net.minecraft.world.level.block.WaterlilyBlock;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.material.Material;
import net.minecraft.world.level.material.MaterialColor;
import net.minecraft.world.phys.shapes.Shapes;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.event.RegistryEvent;
import net.minecraftforge.fml.DistExecutor;
import net.minecraftforge.registries.IForgeRegistry;

/**
 * All state is static: init fills the block fields and the three maps, and other code reads them
 * through the class name. Until init has run, the fields hold null, except the two farmland
 * fields, which are set when the class loads.
 */
public class SkiesBlocks
{
	// blocks
	public static Block turquoise_grass_block, turquoise_grass, tall_turquoise_grass, turquoise_dirt, coarse_turquoise_dirt, turquoise_stone, turquoise_cobblestone, turquoise_stonebrick, mossy_turquoise_cobblestone, mossy_turquoise_stonebrick, cracked_turquoise_stonebrick, chiseled_turquoise_stonebrick, taratite, polished_taratite, rimestone, polished_rimestone;
	/**
	 * The lunar line mirrors the turquoise line above, which registerBright fills, while
	 * registerDawn fills this one. lunar_mud is the one extra with no turquoise twin.
	 */
	public static Block lunar_grass_block, lunar_grass, tall_lunar_grass, lunar_dirt, coarse_lunar_dirt, lunar_mud, lunar_stone, lunar_cobblestone, lunar_stonebrick, mossy_lunar_cobblestone, mossy_lunar_stonebrick, cracked_lunar_stonebrick, chiseled_lunar_stonebrick, umber, polished_umber, cinderstone, polished_cinderstone;
	/**
	 * Typed SkyDripstoneBlock rather than Block. The register helpers are generic and return the
	 * argument's own type, so the assignment needs no cast and callers can use the subclass
	 * members directly.
	 */
	public static SkyDripstoneBlock lunar_dripstone, turquoise_dripstone;
	/**
	 * Unlike the other fields, these two are created by the static initializer when the class
	 * loads, not inside init, and init later only registers them. Their dirt does not exist at
	 * that moment, so each gets a supplier that reads turquoise_dirt or lunar_dirt when called,
	 * which works once init has assigned them.
	 */
	public static SkyFarmlandBlock turquoise_farmland = new SkyFarmlandBlock(BlockBehaviour.Properties.m_60926_(Blocks.f_50093_), () -> turquoise_dirt), lunar_farmland = new SkyFarmlandBlock(BlockBehaviour.Properties.m_60926_(Blocks.f_50093_), () -> lunar_dirt);

	public static Block bluebright_log, starlit_log, frostbright_log, lunar_log, dusk_log, maple_log, cherry_log, crystallized_log;
	/**
	 * The stripped lines list seven species where the log and wood lines list eight: crystallized
	 * has no stripped log or wood.
	 */
	public static Block stripped_bluebright_log, stripped_starlit_log, stripped_frostbright_log, stripped_lunar_log, stripped_dusk_log, stripped_maple_log, stripped_cherry_log;
	public static Block bluebright_wood, starlit_wood, frostbright_wood, lunar_wood, dusk_wood, maple_wood, cherry_wood, crystallized_wood;
	public static Block stripped_bluebright_wood, stripped_starlit_wood, stripped_frostbright_wood, stripped_lunar_wood, stripped_dusk_wood, stripped_maple_wood, stripped_cherry_wood;
	public static Block bluebright_planks, starlit_planks, frostbright_planks, lunar_planks, dusk_planks, maple_planks, cherry_planks, crystallized_planks;
	/**
	 * Seven of these leaves are built from the shared leafProp in init, and crystallized_leaves
	 * uses its own chain. cherry_leaves is assigned a FruitLeavesBlock, which compiles only
	 * because FruitLeavesBlock is a SkyLeavesBlock.
	 */
	public static SkyLeavesBlock bluebright_leaves, starlit_leaves, frostbright_leaves, lunar_leaves, dusk_leaves, maple_leaves, cherry_leaves, crystallized_leaves;
	/**
	 * crescent_fruit_leaves and crescent_fruit each receive a supplier of the other, so neither
	 * constructor needs the other block to exist yet.
	 */
	public static HangingFruitLeavesBlock crescent_fruit_leaves;
	public static FruitBlock crescent_fruit;
	public static Block bluebright_sapling, starlit_sapling, frostbright_sapling, lunar_sapling, dusk_sapling, maple_sapling, cherry_sapling, crescent_fruit_sapling;
	/**
	 * Each of these flowers also has a potted_ field below, built from a supplier that reads the
	 * flower when called.
	 */
	public static Block camellia, snowbloom, blush_blossom, polar_posy, chillweed, brittlebush, briskbloom, frose, midday_bayhop, moonlit_bloom, crystal_flower, blaze_bud, flare_floret, nightcress, muckweed, lucentroot;
	/**
	 * Six vine species; cherry and crystallized have no vine.
	 */
	public static SkyVineBlock bluebright_vine, starlit_vine, frostbright_vine, lunar_vine, dusk_vine, maple_vine;
	public static Block brewberry_bush;
	public static WaterlilyBlock chilled_lily_pad;
	/**
	 * sea_moss is the SeaMossPlantBlock, while sea_moss_block and sea_moss_carpet on the next line
	 * are separate blocks with their own classes and chains.
	 */
	public static SeaMossPlantBlock sea_moss;
	public static Block sea_moss_block, sea_moss_carpet;
	/**
	 * Brumble, its vine and the vine top have three distinct types. Brumble and the vine top get
	 * the bright tab, but the vine goes through registerBlock and gets no tab.
	 */
	public static BrumbleBlock brumble;
	public static BrumbleVineBlock brumble_vine;
	public static BrumbleVineTopBlock brumble_vine_top;
	public static Block brumble_block, polished_brumble, polished_brumble_bricks, chiseled_polished_brumble, brumble_lantern;
	public static Block snowcap_pinhead, snowcap_mushroom, snowcap_mushroom_block, snowcap_mushroom_stem;
	/**
	 * moonlit_water_lily, like chilled_lily_pad, is registered through registerBlock, so neither
	 * appears in the tab map.
	 */
	public static LargeLilyPadBlock moonlit_water_lily;
	public static Block baneful_mushroom, glimmer_reed, crystallized_grass;
	/**
	 * Fifteen ores, all SkyOreBlock. The everbright and everdawn forms of each gem are built with
	 * the same extra constructor arguments in init.
	 */
	public static SkyOreBlock everbright_charoite_ore, everbright_moonstone_ore, everbright_diopside_ore, everbright_pyrope_ore, everbright_aquite_ore, everbright_emerald_ore, falsite_ore, ventium_ore, everdawn_charoite_ore, everdawn_moonstone_ore, everdawn_diopside_ore, everdawn_pyrope_ore, everdawn_aquite_ore, everdawn_emerald_ore, horizonite_ore;
	/**
	 * Each CrystalBlock holds a supplier of its matching wall crystal, which init assigns only
	 * after these two.
	 */
	public static CrystalBlock moonstone_block, sunstone_block;
	public static Block charoite_block, diopside_block, pyrope_block, aquite_block, horizonite_block, ventium_block, falsite_block;
	public static Block raw_falsite_block, raw_ventium_block, raw_horizonite_block, raw_aquite_block, raw_charoite_block;
	/**
	 * Each of the seven wood species (bluebright, starlit, frostbright, lunar, dusk, maple,
	 * cherry) gets a crafting table, a bookshelf and a chest; crystallized gets none of these.
	 */
	public static Block bluebright_crafting_table, starlit_crafting_table, frostbright_crafting_table, lunar_crafting_table, dusk_crafting_table, maple_crafting_table, cherry_crafting_table;
	public static Block bluebright_bookshelf, starlit_bookshelf, frostbright_bookshelf, lunar_bookshelf, dusk_bookshelf, maple_bookshelf, cherry_bookshelf;
	/**
	 * Chests go through registerBlock, so unlike the tables and bookshelves they have no entry in
	 * blockItemMap.
	 */
	public static Block bluebright_chest, starlit_chest, frostbright_chest, lunar_chest, dusk_chest, maple_chest, cherry_chest;

	public static Block turquoise_cherry_grass_block, lunar_cherry_grass_block, cherry_grass;
	public static Block crystal_sand, midnight_sand;
	public static Block vitreous_moonstone, crystal_glass, crystal_glass_pane, midnight_glass, midnight_glass_pane;
	public static Block cherry_pie;
	public static Block moonstone, moonstone_lantern, star_flare;
	/**
	 * The two upright fires hold suppliers of the portals; the two upside-down fires take only an
	 * effect supplier.
	 */
	public static Block blue_fire, black_fire, upsidedown_blue_fire, upsidedown_black_fire;
	public static Block warding_pearl, wall_warding_pearl;
	public static WallCrystalBlock moonstone_crystal, sunstone_crystal;
	public static Block decaying_spike, spider_webbing, spider_nest;

	/**
	 * Doors, like signs, chests, pots, fires and crops, are registered only through registerBlock
	 * and have no entry in any of the three maps.
	 */
	public static Block bluebright_door, starlit_door, frostbright_door, lunar_door, dusk_door, maple_door, cherry_door, crystallized_door;
	public static Block bluebright_slab, starlit_slab, frostbright_slab, lunar_slab, dusk_slab, maple_slab, cherry_slab, crystallized_slab;
	public static Block turquoise_stone_slab, turquoise_cobblestone_slab, lunar_stone_slab, lunar_cobblestone_slab, mossy_turquoise_cobblestone_slab, mossy_lunar_cobblestone_slab;
	public static Block turquoise_stonebrick_slab, lunar_stonebrick_slab, mossy_turquoise_stonebrick_slab, mossy_lunar_stonebrick_slab, cracked_turquoise_stonebrick_slab, cracked_lunar_stonebrick_slab;
	public static Block brumble_slab, polished_brumble_slab, polished_brumble_brick_slab, taratite_slab, polished_taratite_slab, rimestone_slab, polished_rimestone_slab;
	public static Block umber_slab, polished_umber_slab, cinderstone_slab, polished_cinderstone_slab;
	public static Block turquoise_cobblestone_wall, lunar_cobblestone_wall, mossy_turquoise_cobblestone_wall, mossy_lunar_cobblestone_wall;
	public static Block turquoise_stonebrick_wall, lunar_stonebrick_wall, mossy_turquoise_stonebrick_wall, mossy_lunar_stonebrick_wall, cracked_turquoise_stonebrick_wall, cracked_lunar_stonebrick_wall, crystallized_wall;
	public static Block brumble_wall, polished_brumble_wall, polished_brumble_brick_wall, taratite_wall, polished_taratite_wall, rimestone_wall, polished_rimestone_wall;
	public static Block umber_wall, polished_umber_wall, cinderstone_wall, polished_cinderstone_wall;
	public static Block bluebright_stairs, lunar_stairs, cherry_stairs, starlit_stairs, dusk_stairs, frostbright_stairs, maple_stairs, crystallized_stairs;
	public static Block turquoise_stone_stairs, turquoise_cobblestone_stairs, lunar_stone_stairs, lunar_cobblestone_stairs;
	public static Block turquoise_stonebrick_stairs, lunar_stonebrick_stairs, mossy_turquoise_stonebrick_stairs, mossy_lunar_stonebrick_stairs, cracked_turquoise_stonebrick_stairs, cracked_lunar_stonebrick_stairs;
	public static Block midnight_sandstone, chiseled_midnight_sandstone, cut_midnight_sandstone, smooth_midnight_sandstone, midnight_sandstone_pillar, midnight_sandstone_slab, midnight_sandstone_stairs, smooth_midnight_sandstone_slab, smooth_midnight_sandstone_stairs, cut_midnight_sandstone_slab, midnight_sandstone_wall;
	public static Block crystal_sandstone, chiseled_crystal_sandstone, cut_crystal_sandstone, smooth_crystal_sandstone, crystal_sandstone_pillar, crystal_sandstone_slab, crystal_sandstone_stairs, smooth_crystal_sandstone_slab, smooth_crystal_sandstone_stairs, cut_crystal_sandstone_slab, crystal_sandstone_wall;
	public static Block mossy_turquoise_cobblestone_stairs, mossy_lunar_cobblestone_stairs, brumble_stairs, polished_brumble_stairs, polished_brumble_brick_stairs, taratite_stairs, polished_taratite_stairs, rimestone_stairs, polished_rimestone_stairs;
	public static Block umber_stairs, polished_umber_stairs, cinderstone_stairs, polished_cinderstone_stairs;
	public static Block bluebright_ladder, starlit_ladder, frostbright_ladder, lunar_ladder, dusk_ladder, maple_ladder, cherry_ladder;
	public static Block bluebright_fence, starlit_fence, frostbright_fence, lunar_fence, dusk_fence, maple_fence, cherry_fence;
	public static Block bluebright_fence_gate, starlit_fence_gate, frostbright_fence_gate, lunar_fence_gate, dusk_fence_gate, maple_fence_gate, cherry_fence_gate;
	public static Block bluebright_trapdoor, starlit_trapdoor, frostbright_trapdoor, lunar_trapdoor, dusk_trapdoor, maple_trapdoor, cherry_trapdoor, crystallized_trapdoor;
	public static Block bluebright_pressure_plate, starlit_pressure_plate, frostbright_pressure_plate, lunar_pressure_plate, dusk_pressure_plate, maple_pressure_plate, cherry_pressure_plate, crystallized_pressure_plate;
	public static Block turquoise_stone_pressure_plate, lunar_stone_pressure_plate, moonstone_pressure_plate;
	public static Block bluebright_button, starlit_button, frostbright_button, lunar_button, dusk_button, maple_button, cherry_button, crystallized_button;
	public static Block turquoise_stone_button, lunar_stone_button, turquoise_lever, lunar_lever;
	public static Block bluebright_sign, starlit_sign, frostbright_sign, lunar_sign, dusk_sign, maple_sign, cherry_sign;
	public static Block bluebright_wall_sign, starlit_wall_sign, frostbright_wall_sign, lunar_wall_sign, dusk_wall_sign, maple_wall_sign, cherry_wall_sign;

	// blocks sourced by dungeons
	public static Block blinding_stone, glowing_blinding_stone, carved_blinding_stone, blinding_stone_pillar, blinding_slab, blinding_stairs, glowing_blinding_slab, glowing_blinding_stairs, blinding_wall, glowing_blinding_wall;
	/**
	 * In each dungeon family, every block except the keystones is paired with a SkiesDungeonType
	 * in dungeonBlockItemMap instead of a tab. Nature and poison include stonebrick forms, while
	 * aquatic and life have only stone, glowing stone, stairs, slabs and walls.
	 */
	public static Block nature_stone, glowing_nature_stone, nature_stonebrick, glowing_nature_stonebrick, carved_nature_stonebrick, nature_stone_pillar, nature_stone_slab, nature_stone_stairs, glowing_nature_stone_slab, glowing_nature_stone_stairs, nature_stonebrick_slab, nature_stonebrick_stairs, glowing_nature_stonebrick_slab, glowing_nature_stonebrick_stairs, nature_stonebrick_wall, glowing_nature_stonebrick_wall;
	public static Block poison_stone, glowing_poison_stone, poison_stonebrick, rough_poison_stonebrick, carved_poison_stonebrick, poison_stone_pillar, poison_stone_slab, poison_stone_stairs, glowing_poison_stone_slab, glowing_poison_stone_stairs, poison_stonebrick_slab, poison_stonebrick_stairs, rough_poison_stonebrick_slab, rough_poison_stonebrick_stairs, poison_stonebrick_wall;
	public static Block aquatic_stone, glowing_aquatic_stone, aquatic_slab, aquatic_stairs, glowing_aquatic_slab, glowing_aquatic_stairs, aquatic_wall, glowing_aquatic_wall;
	public static Block life_stone, glowing_life_stone, life_slab, life_stairs, glowing_life_slab, glowing_life_stairs, life_wall, glowing_life_wall;
	/**
	 * Keystones are registered through registerBlock, so despite their names they are not in
	 * dungeonBlockItemMap.
	 */
	public static Block bright_blinding_keystone, dawn_blinding_keystone, nature_keystone, poison_keystone;

	/**
	 * snowcap_oven is filed under BRIGHT_BLOCKS and horizonite_forge under DAWN_BLOCKS.
	 */
	public static AbstractFurnaceBlock snowcap_oven, horizonite_forge;

	/**
	 * The fire blocks reach these portals through suppliers, because the portals are assigned near
	 * the end of the misc section, after the fires.
	 */
	public static SkyPortalBlock everdawn_portal, everbright_portal;

	public static Block carrots, potatoes, wheat, beetroots, pumpkin_stem, melon_stem;
	/**
	 * Filled near the end of init with SkyCropBlock or SkyDoubleCropBlock, each taking a supplier
	 * of a SkiesItems field.
	 */
	public static Block winter_leaves, fiery_beans, solnuts, cryo_roots, scalefruits, pine_fruits;

	/**
	 * One pot for each flower, sapling and small mushroom above, plus brewberry_bush. All of them
	 * go through registerBlock.
	 */
	public static Block potted_camellia, potted_snowbloom, potted_briskbloom, potted_blush_blossom, potted_polar_posy, potted_chillweed, potted_brittlebush, potted_frose, potted_midday_bayhop, potted_blaze_bud, potted_moonlit_bloom, potted_crystal_flower, potted_flare_floret, potted_nightcress, potted_muckweed, potted_lucentroot, potted_snowcap_mushroom, potted_baneful_mushroom, potted_bluebright_sapling, potted_lunar_sapling, potted_starlit_sapling, potted_dusk_sapling, potted_frostbright_sapling, potted_maple_sapling, potted_crescent_fruit_sapling, potted_cherry_sapling, potted_brewberry_bush;

	/**
	 * bag_of_spoils goes into blockItemPropertiesMap, and the other six go through register with
	 * the general BLOCKS tab.
	 */
	public static Block star_emitter, trough, tool_box, bag_of_spoils, summoning_table, alchemy_table, food_prep_table;

	/**
	 * Each trophy pairs an entity type supplier with a hand-built shape, and is registered through
	 * registerItemProperties rather than with a tab.
	 */
	public static TrophyBlock summoner_trophy, alchemist_trophy, starlit_crusher_trophy, arachnarch_trophy;

	/**
	 * Maps each block to its creative tab; register and its bright and dawn wrappers fill it.
	 * LinkedHashMap keeps insertion order, so iterating it replays registration order, and its
	 * first key is turquoise_grass. Putting a block that is already a key replaces its tab but
	 * keeps its original position.
	 */
	public static Map<Block, CreativeModeTab> blockItemMap = new LinkedHashMap<>();
	/**
	 * Maps each block to full Item.Properties, for blocks whose item needs more than a tab. Only
	 * registerItemProperties fills it: the four trophies and bag_of_spoils. None of these is also
	 * put in blockItemMap.
	 */
	public static Map<Block, Item.Properties> blockItemPropertiesMap = new LinkedHashMap<>();
	/**
	 * Maps each block to the dungeon it belongs to. Only registerDungeon fills it, with the same
	 * ordering and overwrite rules as blockItemMap.
	 */
	public static Map<Block, SkiesDungeonType> dungeonBlockItemMap = new LinkedHashMap<>();

	/**
	 * Set at the start of init. registerBlock, which every helper ends in, passes it to
	 * SkiesRegistry.register, so no helper may be called before init has stored it; before that it
	 * is null.
	 */
	private static IForgeRegistry<Block> iBlockRegistry;

	/**
	 * Runs the whole registration in one pass, and statement order matters. A block built with
	 * m_60926_ from another of these fields, or one that reads such a field directly in a
	 * constructor argument, needs that field assigned on an earlier line, or else null is passed.
	 * Every reference that has to point forward is wrapped in a supplier or lambda, which reads
	 * the field only when invoked.
	 */
	public static void init(RegistryEvent.Register<Block> event)
	{
		// Must come first, because each register call below ends in registerBlock, which reads
		// this field.
		iBlockRegistry = event.getRegistry();

		// These property objects are built once and passed to many constructors in this method, so
		// editing one chain changes every block it is given to.
		BlockBehaviour.Properties plankProp = BlockBehaviour.Properties.m_60926_(Blocks.f_50705_);
		BlockBehaviour.Properties brickProp = BlockBehaviour.Properties.m_60926_(Blocks.f_50222_);
		// The spawn check forwards its four parameters to SkyLeavesBlock.allowsSpawnOnLeaves, and
		// the two later hooks both use SkyLeavesBlock::isntSolid.
		BlockBehaviour.Properties leafProp = BlockBehaviour.Properties.m_60926_(Blocks.f_50050_).m_60922_((state, world, pos, entity) -> SkyLeavesBlock.allowsSpawnOnLeaves(state, world, pos, entity)).m_60960_(SkyLeavesBlock::isntSolid).m_60971_(SkyLeavesBlock::isntSolid);
		// Built from a Material rather than from a vanilla block, with 2.0F for m_60978_ and
		// SoundType.f_56736_. It is shared by every log, wood and stripped form of every species.
		BlockBehaviour.Properties logProp = BlockBehaviour.Properties.m_60939_(Material.f_76320_).m_60978_(2.0F).m_60918_(SoundType.f_56736_);
		BlockBehaviour.Properties vineProp = BlockBehaviour.Properties.m_60926_(Blocks.f_50191_);
		BlockBehaviour.Properties flowerProp = BlockBehaviour.Properties.m_60926_(Blocks.f_50112_);
		// A second flower chain, based on Blocks.f_50034_ instead of f_50112_. In init it goes to
		// chillweed, brittlebush and muckweed, while briskbloom, also a LargeFlowerBlock, uses
		// flowerProp.
		BlockBehaviour.Properties replacableFlowerProp = BlockBehaviour.Properties.m_60926_(Blocks.f_50034_);
		// Shared by all seven chests. They differ only in the block entity type their supplier
		// returns.
		BlockBehaviour.Properties chestProp = BlockBehaviour.Properties.m_60926_(Blocks.f_50087_);

		// everbright
		turquoise_grass = registerBright("turquoise_grass", new SkyTallGrassBlock(() -> (DoublePlantBlock) tall_turquoise_grass));
		// turquoise_grass on the line above needs this block, but it is created here, afterwards.
		// That supplier reads tall_turquoise_grass when called and casts it to DoublePlantBlock
		// then, so this field must hold a DoublePlantBlock.
		tall_turquoise_grass = registerBright("tall_turquoise_grass", new DoublePlantBlock(BlockBehaviour.Properties.m_60926_(Blocks.f_50359_)));
		// Every block the grass refers to is passed as a supplier, including turquoise_grass_block
		// itself, which cannot be read directly because this very assignment sets it. The supplier
		// pair follows the same dirt-then-grass-block shape as the cherry spreadMap entries.
		// turquoise_dirt is assigned two lines later.
		turquoise_grass_block = registerBright("turquoise_grass_block", new SkyGrassBlock(new SkyGrassBlock.GrassProperties(() -> turquoise_grass, () -> turquoise_dirt, GelCollectors.mapOf((Supplier<Block>) () -> turquoise_dirt, (Supplier<Block>) () -> turquoise_grass_block))));

		// Assigned after the grass block and farmland that point at it. Both reach it only through
		// suppliers, so the later assignment is still seen by them.
		turquoise_dirt = registerBright("turquoise_dirt", new SkyDirtBlock());
		coarse_turquoise_dirt = registerBright("coarse_turquoise_dirt", new SkyDirtBlock());
		// The farmland already exists from the static initializer, so the return value is dropped.
		// This call only registers it and files it under BRIGHT_BLOCKS.
		registerBright("turquoise_farmland", turquoise_farmland);
		// Stone, cobblestone and mossy cobblestone are built from Blocks fields through m_60926_,
		// while the four brick forms share brickProp.
		turquoise_stone = registerBright("turquoise_stone", new Block(BlockBehaviour.Properties.m_60926_(Blocks.f_50069_)));
		turquoise_cobblestone = registerBright("turquoise_cobblestone", new Block(BlockBehaviour.Properties.m_60926_(Blocks.f_50652_)));
		mossy_turquoise_cobblestone = registerBright("mossy_turquoise_cobblestone", new Block(BlockBehaviour.Properties.m_60926_(Blocks.f_50079_)));
		// brickProp is shared by the four turquoise brick blocks here and by the four lunar ones
		// in the everdawn section.
		turquoise_stonebrick = registerBright("turquoise_stonebrick", new Block(brickProp));
		mossy_turquoise_stonebrick = registerBright("mossy_turquoise_stonebrick", new Block(brickProp));
		cracked_turquoise_stonebrick = registerBright("cracked_turquoise_stonebrick", new Block(brickProp));
		chiseled_turquoise_stonebrick = registerBright("chiseled_turquoise_stonebrick", new Block(brickProp));
		taratite = registerBright("taratite", new Block(BlockBehaviour.Properties.m_60926_(Blocks.f_50122_)));
		polished_taratite = registerBright("polished_taratite", new Block(BlockBehaviour.Properties.m_60926_(Blocks.f_50175_)));
		// Same base as taratite, plus SkiesSounds.RIMESTONE passed to m_60918_; polished_rimestone
		// repeats the pairing on polished_taratite's base.
		rimestone = registerBright("rimestone", new Block(BlockBehaviour.Properties.m_60926_(Blocks.f_50122_).m_60918_(SkiesSounds.RIMESTONE)));
		polished_rimestone = registerBright("polished_rimestone", new Block(BlockBehaviour.Properties.m_60926_(Blocks.f_50175_).m_60918_(SkiesSounds.RIMESTONE)));
		// Every flower in both sections passes the literal 6 with its effect, so only the effect,
		// the block class and the property chain vary.
		camellia = registerBright("camellia", new FlowerBlock(MobEffects.f_19596_, 6, flowerProp));
		snowbloom = registerBright("snowbloom", new FlowerBlock(MobEffects.f_19597_, 6, flowerProp));
		blush_blossom = registerBright("blush_blossom", new FlowerBlock(MobEffects.f_19605_, 6, flowerProp));
		polar_posy = registerBright("polar_posy", new FlowerBlock(MobEffects.f_19599_, 6, flowerProp));
		chillweed = registerBright("chillweed", new LargeFlowerBlock(MobEffects.f_19591_, 6, replacableFlowerProp));
		brittlebush = registerBright("brittlebush", new LargeFlowerBlock(MobEffects.f_19613_, 6, replacableFlowerProp));
		briskbloom = registerBright("briskbloom", new LargeFlowerBlock(MobEffects.f_19621_, 6, flowerProp));
		frose = registerBright("frose", new FroseFlowerBlock(MobEffects.f_19610_, 6, flowerProp));
		midday_bayhop = registerBright("midday_bayhop", new MiddayBayhopBlock(MobEffects.f_19592_, 6, flowerProp));
		// sea_moss and brumble are both built from Blocks.f_50037_. The moss block and the carpet
		// use Material chains that share MaterialColor.f_76417_ and SoundType.f_56752_, with 0.2F
		// and 0.1F for m_60978_.
		sea_moss = registerBright("sea_moss", new SeaMossPlantBlock(BlockBehaviour.Properties.m_60926_(Blocks.f_50037_)));
		sea_moss_block = registerBright("sea_moss_block", new SeaMossBlock(BlockBehaviour.Properties.m_60944_(Material.f_76315_, MaterialColor.f_76417_).m_60978_(0.2F).m_60918_(SoundType.f_56752_)));
		sea_moss_carpet = registerBright("sea_moss_carpet", new SeaMossCarpetBlock(BlockBehaviour.Properties.m_60944_(Material.f_76301_, MaterialColor.f_76417_).m_60978_(0.1F).m_60918_(SoundType.f_56752_)));
		brumble = registerBright("brumble", new BrumbleBlock(BlockBehaviour.Properties.m_60926_(Blocks.f_50037_)));
		// The one brumble block registered through registerBlock, so it has no tab, while its top
		// below is filed under BRIGHT_BLOCKS.
		brumble_vine = registerBlock("brumble_vine", new BrumbleVineBlock(BlockBehaviour.Properties.m_60926_(Blocks.f_50576_)));
		// The m_60953_ lambda ignores its state argument and returns 15 for every state;
		// brumble_lantern below does the same.
		brumble_vine_top = registerBright("brumble_vine_top", new BrumbleVineTopBlock(BlockBehaviour.Properties.m_60926_(Blocks.f_50575_).m_60953_(state -> 15)));
		brumble_block = registerBright("brumble_block", new Block(BlockBehaviour.Properties.m_60926_(Blocks.f_50587_)));
		polished_brumble = registerBright("polished_brumble", new Block(BlockBehaviour.Properties.m_60926_(Blocks.f_50734_)));
		polished_brumble_bricks = registerBright("polished_brumble_bricks", new Block(BlockBehaviour.Properties.m_60926_(Blocks.f_50735_)));
		chiseled_polished_brumble = registerBright("chiseled_polished_brumble", new Block(BlockBehaviour.Properties.m_60926_(Blocks.f_50737_)));
		// brumble_block is read directly by m_60926_ here, so it must stay assigned above this
		// line.
		brumble_lantern = registerBright("brumble_lantern", new Block(BlockBehaviour.Properties.m_60926_(brumble_block).m_60953_(state -> 15)));

		// Each sapling gets its own new SkiesTrees instance.
		bluebright_sapling = registerBright("bluebright_sapling", new SkySaplingBlock(new SkiesTrees.Bluebright()));
		starlit_sapling = registerBright("starlit_sapling", new SkySaplingBlock(new SkiesTrees.Starlit()));
		frostbright_sapling = registerBright("frostbright_sapling", new SkySaplingBlock(new SkiesTrees.Frostbright()));
		brewberry_bush = registerBright("brewberry_bush", new BrewberryBushBlock());
		// chilled_lily_pad goes through registerBlock, so it gets no tab.
		chilled_lily_pad = registerBlock("chilled_lily_pad", new ChilledLilyPadBlock());

		snowcap_pinhead = registerBright("snowcap_pinhead", new SnowcapPinheadBlock(BlockBehaviour.Properties.m_60944_(Material.f_76300_, MaterialColor.f_76361_).m_60910_().m_60966_().m_60918_(SoundType.f_56740_)));
		snowcap_mushroom = registerBright("snowcap_mushroom", new SnowcapMushroomBlock(BlockBehaviour.Properties.m_60939_(Material.f_76300_).m_60913_(0.2F, 0.0F).m_60977_().m_60918_(SoundType.f_56740_).m_60988_()));
		// Cap and stem are plain HugeMushroomBlock instances, built from two different vanilla
		// blocks.
		snowcap_mushroom_block = registerBright("snowcap_mushroom_block", new HugeMushroomBlock(BlockBehaviour.Properties.m_60926_(Blocks.f_50181_)));
		snowcap_mushroom_stem = registerBright("snowcap_mushroom_stem", new HugeMushroomBlock(BlockBehaviour.Properties.m_60926_(Blocks.f_50182_)));

		// Each species section registers, in this order, vine, leaves, log, wood, stripped log,
		// stripped wood and planks. The slabs and stairs made from the planks come far below,
		// after the planks exist.
		bluebright_vine = registerBright("bluebright_vine", new SkyVineBlock(vineProp));
		bluebright_leaves = registerBright("bluebright_leaves", new SkyLeavesBlock(leafProp));
		bluebright_log = registerBright("bluebright_log", new RotatedPillarBlock(logProp));
		bluebright_wood = registerBright("bluebright_wood", new RotatedPillarBlock(logProp));
		stripped_bluebright_log = registerBright("stripped_bluebright_log", new RotatedPillarBlock(logProp));
		stripped_bluebright_wood = registerBright("stripped_bluebright_wood", new RotatedPillarBlock(logProp));
		bluebright_planks = registerBright("bluebright_planks", new Block(plankProp));

		starlit_vine = registerBright("starlit_vine", new SkyVineBlock(vineProp));
		starlit_leaves = registerBright("starlit_leaves", new SkyLeavesBlock(leafProp));
		starlit_log = registerBright("starlit_log", new RotatedPillarBlock(logProp));
		starlit_wood = registerBright("starlit_wood", new RotatedPillarBlock(logProp));
		stripped_starlit_log = registerBright("stripped_starlit_log", new RotatedPillarBlock(logProp));
		stripped_starlit_wood = registerBright("stripped_starlit_wood", new RotatedPillarBlock(logProp));
		starlit_planks = registerBright("starlit_planks", new Block(plankProp));

		frostbright_vine = registerBright("frostbright_vine", new SkyVineBlock(vineProp));
		frostbright_leaves = registerBright("frostbright_leaves", new SkyLeavesBlock(leafProp));
		frostbright_log = registerBright("frostbright_log", new RotatedPillarBlock(logProp));
		frostbright_wood = registerBright("frostbright_wood", new RotatedPillarBlock(logProp));
		stripped_frostbright_log = registerBright("stripped_frostbright_log", new RotatedPillarBlock(logProp));
		stripped_frostbright_wood = registerBright("stripped_frostbright_wood", new RotatedPillarBlock(logProp));
		frostbright_planks = registerBright("frostbright_planks", new Block(plankProp));

		// The three tables share the argument-free SkyWorkbenchBlock constructor, so only the key
		// tells them apart.
		bluebright_crafting_table = registerBright("bluebright_crafting_table", new SkyWorkbenchBlock());
		starlit_crafting_table = registerBright("starlit_crafting_table", new SkyWorkbenchBlock());
		frostbright_crafting_table = registerBright("frostbright_crafting_table", new SkyWorkbenchBlock());

		// Each chest gets a supplier of its own SkiesBlockEntityTypes field, read when called, so
		// that field need not be set while this method runs.
		bluebright_chest = registerBlock("bluebright_chest", new SkyChestBlock(chestProp, () -> SkiesBlockEntityTypes.BLUEBRIGHT_CHEST));
		starlit_chest = registerBlock("starlit_chest", new SkyChestBlock(chestProp, () -> SkiesBlockEntityTypes.STARLIT_CHEST));
		frostbright_chest = registerBlock("frostbright_chest", new SkyChestBlock(chestProp, () -> SkiesBlockEntityTypes.FROSTBRIGHT_CHEST));

		// The last argument is a function of a Random that ignores it and always yields
		// midday_bayhop, unlike crystal_sand's function, which uses the Random. The hex literal is
		// passed through unchanged.
		midnight_sand = registerBright("midnight_sand", new SkySandBlock(0x36373C, BlockBehaviour.Properties.m_60926_(Blocks.f_49992_), rand -> midday_bayhop));
		// The chiseled, cut, smooth and pillar forms below read midnight_sandstone directly, so it
		// must be assigned first.
		midnight_sandstone = registerBright("midnight_sandstone", new Block(BlockBehaviour.Properties.m_60926_(Blocks.f_50062_)));
		chiseled_midnight_sandstone = registerBright("chiseled_midnight_sandstone", new Block(BlockBehaviour.Properties.m_60926_(midnight_sandstone)));
		cut_midnight_sandstone = registerBright("cut_midnight_sandstone", new Block(BlockBehaviour.Properties.m_60926_(midnight_sandstone)));
		smooth_midnight_sandstone = registerBright("smooth_midnight_sandstone", new Block(BlockBehaviour.Properties.m_60926_(midnight_sandstone)));
		midnight_sandstone_pillar = registerBright("midnight_sandstone_pillar", new RotatedPillarBlock(BlockBehaviour.Properties.m_60926_(midnight_sandstone)));

		// Built from turquoise_stone through m_60926_, so turquoise_stone must be assigned above.
		// lunar_dripstone does the same with lunar_stone.
		turquoise_dripstone = registerBright("turquoise_dripstone", new SkyDripstoneBlock(BlockBehaviour.Properties.m_60926_(turquoise_stone).m_60918_(SoundType.f_154662_).m_60988_()));

		// The two trailing ints vary by ore: diopside and emerald pass 3 and 7, pyrope 1 and 2,
		// moonstone 0 and 2, and aquite and charoite use the constructor without them. The
		// everdawn ores repeat the same pairs, so change both sides together to keep them alike.
		everbright_diopside_ore = registerBright("everbright_diopside_ore", new SkyOreBlock(getOreProperties(), 3, 7));
		everbright_pyrope_ore = registerBright("everbright_pyrope_ore", new SkyOreBlock(getOreProperties(), 1, 2));
		everbright_aquite_ore = registerBright("everbright_aquite_ore", new SkyOreBlock(getOreProperties()));
		everbright_charoite_ore = registerBright("everbright_charoite_ore", new SkyOreBlock(getOreProperties()));
		// getOreProperties is called once per ore instead of being held in a variable like
		// plankProp. Here an m_60953_ lambda returning the constant 7 is added on top of it.
		everbright_moonstone_ore = registerBright("everbright_moonstone_ore", new SkyOreBlock(getOreProperties().m_60953_(value -> 7), 0, 2));
		everbright_emerald_ore = registerBright("everbright_emerald_ore", new SkyOreBlock(BlockBehaviour.Properties.m_60926_(Blocks.f_50264_), 3, 7));

		// Falsite and ventium ores are filed only under BRIGHT_BLOCKS; horizonite_ore, further
		// down, only under DAWN_BLOCKS.
		falsite_ore = registerBright("falsite_ore", new SkyOreBlock(getOreProperties()));
		ventium_ore = registerBright("ventium_ore", new SkyOreBlock(getOreProperties()));

		// everdawn
		lunar_grass = registerDawn("lunar_grass", new SkyTallGrassBlock(() -> (DoublePlantBlock) tall_lunar_grass));
		// Same forward pattern as the turquoise grass: lunar_grass's supplier casts this field to
		// DoublePlantBlock when it is invoked.
		tall_lunar_grass = registerDawn("tall_lunar_grass", new DoublePlantBlock(BlockBehaviour.Properties.m_60926_(Blocks.f_50359_)));
		// Mirrors turquoise_grass_block with lunar_grass, lunar_dirt and itself. lunar_dirt is
		// assigned on the next line and is reached only through suppliers.
		lunar_grass_block = registerDawn("lunar_grass_block", new SkyGrassBlock(new SkyGrassBlock.GrassProperties(() -> lunar_grass, () -> lunar_dirt, GelCollectors.mapOf((Supplier<Block>) () -> lunar_dirt, (Supplier<Block>) () -> lunar_grass_block))));

		lunar_dirt = registerDawn("lunar_dirt", new SkyDirtBlock());
		coarse_lunar_dirt = registerDawn("coarse_lunar_dirt", new SkyDirtBlock());
		// Built from Blocks.f_50493_ with SkiesSounds.MUD; it has no turquoise counterpart.
		lunar_mud = registerDawn("lunar_mud", new SkyMudBlock(BlockBehaviour.Properties.m_60926_(Blocks.f_50493_).m_60918_(SkiesSounds.MUD)));
		registerDawn("lunar_farmland", lunar_farmland);
		lunar_stone = registerDawn("lunar_stone", new Block(BlockBehaviour.Properties.m_60926_(Blocks.f_50069_)));
		lunar_cobblestone = registerDawn("lunar_cobblestone", new Block(BlockBehaviour.Properties.m_60926_(Blocks.f_50652_)));
		mossy_lunar_cobblestone = registerDawn("mossy_lunar_cobblestone", new Block(BlockBehaviour.Properties.m_60926_(Blocks.f_50079_)));
		lunar_stonebrick = registerDawn("lunar_stonebrick", new Block(brickProp));
		mossy_lunar_stonebrick = registerDawn("mossy_lunar_stonebrick", new Block(brickProp));
		cracked_lunar_stonebrick = registerDawn("cracked_lunar_stonebrick", new Block(brickProp));
		chiseled_lunar_stonebrick = registerDawn("chiseled_lunar_stonebrick", new Block(brickProp));
		// umber and polished_umber use the same two base blocks as taratite and polished_taratite,
		// and so do the two cinderstones.
		umber = registerDawn("umber", new Block(BlockBehaviour.Properties.m_60926_(Blocks.f_50122_)));
		polished_umber = registerDawn("polished_umber", new Block(BlockBehaviour.Properties.m_60926_(Blocks.f_50175_)));
		// Cinderstone adds an m_60953_ lambda that returns 4 for any state. Its slabs and stairs
		// later use LitSlabBlock and LitStairsBlock.
		cinderstone = registerDawn("cinderstone", new Block(BlockBehaviour.Properties.m_60926_(Blocks.f_50122_).m_60953_(state -> 4)));
		polished_cinderstone = registerDawn("polished_cinderstone", new Block(BlockBehaviour.Properties.m_60926_(Blocks.f_50175_).m_60953_(state -> 4)));

		// As on the bright side, each flower passes 6. crystal_flower uses CrystalFlowerBlock, and
		// muckweed is the one LargeFlowerBlock in this group.
		moonlit_bloom = registerDawn("moonlit_bloom", new FlowerBlock(MobEffects.f_19611_, 6, flowerProp));
		crystal_flower = registerDawn("crystal_flower", new CrystalFlowerBlock(MobEffects.f_19609_, 6, flowerProp));
		blaze_bud = registerDawn("blaze_bud", new FlowerBlock(MobEffects.f_19607_, 6, flowerProp));
		flare_floret = registerDawn("flare_floret", new FlowerBlock(MobEffects.f_19612_, 6, flowerProp));
		nightcress = registerDawn("nightcress", new FlowerBlock(MobEffects.f_19594_, 6, flowerProp));
		muckweed = registerDawn("muckweed", new LargeFlowerBlock(MobEffects.f_19599_, 6, replacableFlowerProp));
		lucentroot = registerDawn("lucentroot", new FlowerBlock(MobEffects.f_19590_, 6, flowerProp));

		lunar_sapling = registerDawn("lunar_sapling", new SkySaplingBlock(new SkiesTrees.Lunar()));
		dusk_sapling = registerDawn("dusk_sapling", new SkySaplingBlock(new SkiesTrees.Dusk()));
		maple_sapling = registerDawn("maple_sapling", new SkySaplingBlock(new SkiesTrees.Maple()));
		// Goes through registerBlock, so it gets no tab. Its Material.f_76300_ chain ends in
		// m_60955_.
		moonlit_water_lily = registerBlock("moonlit_water_lily", new LargeLilyPadBlock(BlockBehaviour.Properties.m_60939_(Material.f_76300_).m_60978_(0.15F).m_60918_(SoundType.f_56741_).m_60955_()));
		baneful_mushroom = registerDawn("baneful_mushroom", new BanefulMushroomBlock(BlockBehaviour.Properties.m_60939_(Material.f_76300_).m_60910_().m_60966_().m_60918_(SoundType.f_56740_)));
		// glimmer_reed starts from Blocks.f_50357_ and adds m_60977_. crystallized_grass starts
		// from f_50034_, the base of replacableFlowerProp, and takes
		// SkiesSounds.CRYSTALLIZED_PLANT.
		glimmer_reed = registerDawn("glimmer_reed", new GlimmerReedBlock(BlockBehaviour.Properties.m_60926_(Blocks.f_50357_).m_60977_()));
		crystallized_grass = registerDawn("crystallized_grass", new CrystallizedGrassBlock(BlockBehaviour.Properties.m_60926_(Blocks.f_50034_).m_60918_(SkiesSounds.CRYSTALLIZED_PLANT)));

		lunar_vine = registerDawn("lunar_vine", new SkyVineBlock(vineProp));
		lunar_leaves = registerDawn("lunar_leaves", new SkyLeavesBlock(leafProp));
		lunar_log = registerDawn("lunar_log", new RotatedPillarBlock(logProp));
		lunar_wood = registerDawn("lunar_wood", new RotatedPillarBlock(logProp));
		stripped_lunar_log = registerDawn("stripped_lunar_log", new RotatedPillarBlock(logProp));
		stripped_lunar_wood = registerDawn("stripped_lunar_wood", new RotatedPillarBlock(logProp));
		lunar_planks = registerDawn("lunar_planks", new Block(plankProp));

		dusk_vine = registerDawn("dusk_vine", new SkyVineBlock(vineProp));
		dusk_leaves = registerDawn("dusk_leaves", new SkyLeavesBlock(leafProp));
		dusk_log = registerDawn("dusk_log", new RotatedPillarBlock(logProp));
		dusk_wood = registerDawn("dusk_wood", new RotatedPillarBlock(logProp));
		stripped_dusk_log = registerDawn("stripped_dusk_log", new RotatedPillarBlock(logProp));
		stripped_dusk_wood = registerDawn("stripped_dusk_wood", new RotatedPillarBlock(logProp));
		dusk_planks = registerDawn("dusk_planks", new Block(plankProp));

		maple_vine = registerDawn("maple_vine", new SkyVineBlock(vineProp));
		maple_leaves = registerDawn("maple_leaves", new SkyLeavesBlock(leafProp));
		maple_log = registerDawn("maple_log", new RotatedPillarBlock(logProp));
		maple_wood = registerDawn("maple_wood", new RotatedPillarBlock(logProp));
		stripped_maple_log = registerDawn("stripped_maple_log", new RotatedPillarBlock(logProp));
		stripped_maple_wood = registerDawn("stripped_maple_wood", new RotatedPillarBlock(logProp));
		maple_planks = registerDawn("maple_planks", new Block(plankProp));

		lunar_crafting_table = registerDawn("lunar_crafting_table", new SkyWorkbenchBlock());
		dusk_crafting_table = registerDawn("dusk_crafting_table", new SkyWorkbenchBlock());
		maple_crafting_table = registerDawn("maple_crafting_table", new SkyWorkbenchBlock());

		// crystallized wood; each translucent block is given the set of blocks it belongs with
		BlockBehaviour.Properties crystallizedProp = BlockBehaviour.Properties.m_60926_(Blocks.f_50652_).m_60918_(SoundType.f_56744_).m_60955_().m_60971_((state, reader, pos) -> false);
		// Builds a new set on every get() call through ImmutableSet.of, which rejects null
		// elements. Invoking it before crystallized_wall is assigned in the walls section
		// therefore throws NullPointerException. The log, the wood and the wall share this group,
		// and the planks, slab and stairs share the one on the next line.
		Supplier<Set<Block>> crystallizedLogs = () -> ImmutableSet.of(crystallized_log, crystallized_wood, crystallized_wall);
		// Same rule for the planks group: crystallized_slab and crystallized_stairs are assigned
		// in the slab and stair sections, so this supplier must not be called until init has
		// reached them.
		Supplier<Set<Block>> crystallizedPlanks = () -> ImmutableSet.of(crystallized_planks, crystallized_slab, crystallized_stairs);
		// Repeats crystallizedProp's chain inline rather than reusing it, then calls m_60918_ a
		// second time with SkiesSounds.CRYSTALLIZED_PLANT.
		crystallized_leaves = registerDawn("crystallized_leaves", new SkyLeavesBlock(BlockBehaviour.Properties.m_60926_(Blocks.f_50652_).m_60918_(SoundType.f_56744_).m_60955_().m_60971_((state, reader, pos) -> false).m_60918_(SkiesSounds.CRYSTALLIZED_PLANT)));
		// The group is passed as an unevaluated supplier. If the TranslucentPillarBlock
		// constructor called it now, the still-null crystallized_wall would make ImmutableSet.of
		// throw.
		crystallized_log = registerDawn("crystallized_log", new TranslucentPillarBlock(crystallizedProp, crystallizedLogs));
		crystallized_wood = registerDawn("crystallized_wood", new TranslucentPillarBlock(crystallizedProp, crystallizedLogs));
		crystallized_planks = registerDawn("crystallized_planks", new TranslucentBlock(crystallizedProp, crystallizedPlanks));

		lunar_chest = registerBlock("lunar_chest", new SkyChestBlock(chestProp, () -> SkiesBlockEntityTypes.LUNAR_CHEST));
		dusk_chest = registerBlock("dusk_chest", new SkyChestBlock(chestProp, () -> SkiesBlockEntityTypes.DUSK_CHEST));
		maple_chest = registerBlock("maple_chest", new SkyChestBlock(chestProp, () -> SkiesBlockEntityTypes.MAPLE_CHEST));

		// Built from a Material chain, not from a vanilla block. The three trailing floats go
		// straight to SkyGlassBlock, the same constructor shape crystal_glass and midnight_glass
		// use.
		vitreous_moonstone = registerDawn("vitreous_moonstone", new SkyGlassBlock(BlockBehaviour.Properties.m_60939_(Material.f_76278_).m_60999_().m_60955_().m_60913_(2.0F, 5.0F).m_60918_(SoundType.f_56744_).m_60953_(value -> 4), 121F, 151F, 168F));
		// The function draws one float per call, and rand.nextFloat() lies in [0, 1). A draw of
		// 0.12 or 0.29 picks crystal_flower, while 0.3 or 0.85 picks crystallized_grass, because
		// the test is strictly below 0.3. Both blocks are assigned above and are read only when
		// the function runs.
		crystal_sand = registerDawn("crystal_sand", new SkySandBlock(0xFFFFFF, BlockBehaviour.Properties.m_60926_(Blocks.f_49992_), rand -> rand.nextFloat() < 0.3 ? crystal_flower : crystallized_grass));
		// Mirrors the midnight sandstone set: the chiseled, cut, smooth and pillar forms read
		// crystal_sandstone directly through m_60926_.
		crystal_sandstone = registerDawn("crystal_sandstone", new Block(BlockBehaviour.Properties.m_60926_(Blocks.f_50062_)));
		chiseled_crystal_sandstone = registerDawn("chiseled_crystal_sandstone", new Block(BlockBehaviour.Properties.m_60926_(crystal_sandstone)));
		cut_crystal_sandstone = registerDawn("cut_crystal_sandstone", new Block(BlockBehaviour.Properties.m_60926_(crystal_sandstone)));
		smooth_crystal_sandstone = registerDawn("smooth_crystal_sandstone", new Block(BlockBehaviour.Properties.m_60926_(crystal_sandstone)));
		crystal_sandstone_pillar = registerDawn("crystal_sandstone_pillar", new RotatedPillarBlock(BlockBehaviour.Properties.m_60926_(crystal_sandstone)));

		lunar_dripstone = registerDawn("lunar_dripstone", new SkyDripstoneBlock(BlockBehaviour.Properties.m_60926_(lunar_stone).m_60918_(SoundType.f_154662_).m_60988_()));
		// decaying_spike comes from the dungeon package but is filed under DAWN_BLOCKS through
		// registerDawn, not registerDungeon.
		decaying_spike = registerDawn("decaying_spike", new SkyDecayingSpikeBlock());
		spider_webbing = registerDawn("spider_webbing", new SkyWebbingBlock(BlockBehaviour.Properties.m_60926_(Blocks.f_50033_)));
		// Takes getDungeonStoneProperties and then calls m_60978_ again with 6.5F, after the
		// helper's own 5.0F.
		spider_nest = registerDawn("spider_nest", new SpiderNestBlock(getDungeonStoneProperties().m_60978_(6.5F)));

		everdawn_diopside_ore = registerDawn("everdawn_diopside_ore", new SkyOreBlock(getOreProperties(), 3, 7));
		everdawn_pyrope_ore = registerDawn("everdawn_pyrope_ore", new SkyOreBlock(getOreProperties(), 1, 2));
		everdawn_aquite_ore = registerDawn("everdawn_aquite_ore", new SkyOreBlock(getOreProperties()));
		everdawn_charoite_ore = registerDawn("everdawn_charoite_ore", new SkyOreBlock(getOreProperties()));
		// Built from everbright_moonstone_ore through m_60926_ rather than from getOreProperties,
		// so everbright_moonstone_ore must be assigned first.
		everdawn_moonstone_ore = registerDawn("everdawn_moonstone_ore", new SkyOreBlock(BlockBehaviour.Properties.m_60926_(everbright_moonstone_ore), 0, 2));
		everdawn_emerald_ore = registerDawn("everdawn_emerald_ore", new SkyOreBlock(BlockBehaviour.Properties.m_60926_(Blocks.f_50264_), 3, 7));
		horizonite_ore = registerDawn("horizonite_ore", new SkyOreBlock(getOreProperties()));

		// cherryland
		cherry_grass = register("cherry_grass", new SkyTallGrassBlock(() -> null));

		{
			// Both cherry grass blocks share this function. It ignores the Random and returns a
			// supplier that reads blush_blossom when called. The braces limit flowerFunction and
			// spreadMap to this section.
			Function<Random, Supplier<Block>> flowerFunction = rand -> () -> blush_blossom;
			// The keys are lambdas, which do not override equals, so they compare by identity. A
			// lookup with a different supplier that returns the same dirt misses, and the entries
			// can be matched only by iterating and calling each key. Both cherry grass blocks
			// receive this same mutable map.
			Map<Supplier<Block>, Supplier<Block>> spreadMap = new HashMap<>();
			// Each dirt is paired with the cherry grass block of the same stone set. The values
			// point forward to blocks assigned three and four lines below.
			spreadMap.put(() -> turquoise_dirt, () -> turquoise_cherry_grass_block);
			spreadMap.put(() -> lunar_dirt, () -> lunar_cherry_grass_block);

			// The two cherry grass blocks differ only in their own dirt supplier; they share the
			// tall grass, spread map and flower function. They go through register, so they land
			// under BLOCKS rather than the bright or dawn tab.
			turquoise_cherry_grass_block = register("turquoise_cherry_grass_block", new SkyGrassBlock(new SkyGrassBlock.GrassProperties(() -> cherry_grass, () -> turquoise_dirt, spreadMap, flowerFunction)));
			lunar_cherry_grass_block = register("lunar_cherry_grass_block", new SkyGrassBlock(new SkyGrassBlock.GrassProperties(() -> cherry_grass, () -> lunar_dirt, spreadMap, flowerFunction)));
		}

		// The supplier reads SkiesItems.cherry only when called. This method does not set that
		// field, so it is not read now.
		cherry_leaves = register("cherry_leaves", new FruitLeavesBlock(leafProp, () -> SkiesItems.cherry));
		cherry_log = register("cherry_log", new RotatedPillarBlock(logProp));
		cherry_wood = register("cherry_wood", new RotatedPillarBlock(logProp));
		stripped_cherry_log = register("stripped_cherry_log", new RotatedPillarBlock(logProp));
		stripped_cherry_wood = register("stripped_cherry_wood", new RotatedPillarBlock(logProp));
		cherry_planks = register("cherry_planks", new Block(plankProp));
		cherry_sapling = register("cherry_sapling", new SkySaplingBlock(new SkiesTrees.Cherry()));
		cherry_crafting_table = register("cherry_crafting_table", new SkyWorkbenchBlock());
		cherry_chest = registerBlock("cherry_chest", new SkyChestBlock(chestProp, () -> SkiesBlockEntityTypes.CHERRY_CHEST));
		cherry_pie = register("cherry_pie", new SkyPieBlock(BlockBehaviour.Properties.m_60926_(Blocks.f_50145_).m_60918_(SoundType.f_56742_)));

		// The crescent fruit sapling and leaves are filed under DAWN_BLOCKS, although they sit
		// among the cherry blocks.
		crescent_fruit_sapling = registerDawn("crescent_fruit_sapling", new SkySaplingBlock(new SkiesTrees.CrescentFruit()));
		// crescent_fruit is still null at this point; the supplier defers the read until after the
		// next line has assigned it.
		crescent_fruit_leaves = registerDawn("crescent_fruit_leaves", new HangingFruitLeavesBlock(() -> crescent_fruit));
		// Goes through registerBlock, so unlike its leaves and sapling the fruit has no tab entry.
		crescent_fruit = registerBlock("crescent_fruit", new FruitBlock(() -> crescent_fruit_leaves));

		// other
		BlockBehaviour.Properties rawProps = BlockBehaviour.Properties.m_60926_(Blocks.f_152598_);

		// All five raw blocks share rawProps, built from Blocks.f_152598_, and land under BLOCKS.
		raw_falsite_block = register("raw_falsite_block", new Block(rawProps));
		raw_ventium_block = register("raw_ventium_block", new Block(rawProps));
		raw_horizonite_block = register("raw_horizonite_block", new Block(rawProps));
		raw_aquite_block = register("raw_aquite_block", new Block(rawProps));
		raw_charoite_block = register("raw_charoite_block", new Block(rawProps));

		// The supplier points forward to moonstone_crystal, which is assigned in the crystal step
		// below; sunstone_block does the same with sunstone_crystal. Both add m_60977_ and a
		// lambda returning 15 to getOreBlockProperties.
		moonstone_block = register("moonstone_block", new CrystalBlock(getOreBlockProperties().m_60918_(SoundType.f_56743_).m_60977_().m_60953_(state -> 15), () -> moonstone_crystal));
		sunstone_block = register("sunstone_block", new CrystalBlock(getOreBlockProperties().m_60918_(SoundType.f_56743_).m_60977_().m_60953_(state -> 15), () -> sunstone_crystal));
		// The other gem blocks are plain Block instances with the same base and sound as the two
		// crystal blocks, but without m_60977_ and the lambda.
		falsite_block = register("falsite_block", new Block(getOreBlockProperties().m_60918_(SoundType.f_56743_)));
		ventium_block = register("ventium_block", new Block(getOreBlockProperties().m_60918_(SoundType.f_56743_)));
		horizonite_block = register("horizonite_block", new Block(getOreBlockProperties().m_60918_(SoundType.f_56743_)));
		pyrope_block = register("pyrope_block", new Block(getOreBlockProperties().m_60918_(SoundType.f_56743_)));
		aquite_block = register("aquite_block", new Block(getOreBlockProperties().m_60918_(SoundType.f_56743_)));
		diopside_block = register("diopside_block", new Block(getOreBlockProperties().m_60918_(SoundType.f_56743_)));
		charoite_block = register("charoite_block", new Block(getOreBlockProperties().m_60918_(SoundType.f_56743_)));

		// moonstone must come before the two wall crystals, which read it directly through
		// m_60926_.
		moonstone = register("moonstone", new WallMoonstoneBlock(BlockBehaviour.Properties.m_60939_(Material.f_76310_).m_60978_(0.0F).m_60910_().m_60918_(SkiesSounds.MOONSTONE).m_60953_(value -> 15)));
		moonstone_lantern = register("moonstone_lantern", new SkyLampBlock());
		star_flare = register("star_flare", new StarFlareBlock());

		// The portal supplier points forward: everbright_portal and everdawn_portal are assigned
		// further down, so reading them directly here would pass null. The effect supplier builds
		// a new MobEffectInstance on every call, so no two callers share one.
		blue_fire = registerBlock("blue_fire", new SkyFireBlock(() -> new MobEffectInstance(MobEffects.f_19620_, 20), () -> everbright_portal));
		black_fire = registerBlock("black_fire", new SkyFireBlock(() -> new MobEffectInstance(MobEffects.f_19610_, 60), () -> everdawn_portal));
		// The upside-down blue fire uses f_19591_ where the upright one uses f_19620_, while both
		// black fires use f_19610_ with 60.
		upsidedown_blue_fire = registerBlock("upsidedown_blue_fire", new SkyUpsidedownFireBlock(() -> new MobEffectInstance(MobEffects.f_19591_, 20)));
		upsidedown_black_fire = registerBlock("upsidedown_black_fire", new SkyUpsidedownFireBlock(() -> new MobEffectInstance(MobEffects.f_19610_, 60)));

		// warding_pearl must come before wall_warding_pearl, which is built from it. Both go
		// through registerBlock.
		warding_pearl = registerBlock("warding_pearl", new WardingPearlBlock(BlockBehaviour.Properties.m_60939_(Material.f_76279_).m_60999_().m_60978_(3.5F).m_60918_(SoundType.f_56762_).m_60953_(state -> 3)));
		wall_warding_pearl = registerBlock("wall_warding_pearl", new WallWardingPearlBlock(BlockBehaviour.Properties.m_60926_(warding_pearl)));

		// Both crystals start from moonstone, then set their own m_60953_ constant (4 and 8) and
		// 1.5F through m_60978_.
		moonstone_crystal = registerDawn("moonstone_crystal", new WallCrystalBlock(BlockBehaviour.Properties.m_60926_(moonstone).m_60953_(state -> 4).m_60978_(1.5F)));
		sunstone_crystal = registerDawn("sunstone_crystal", new WallCrystalBlock(BlockBehaviour.Properties.m_60926_(moonstone).m_60953_(state -> 8).m_60978_(1.5F)));

		// Each glass and its pane take the same three floats, 218/217/255 for crystal and 3/3/35
		// for midnight, so keep each pair in step. Crystal glass goes under DAWN_BLOCKS and
		// midnight glass under BRIGHT_BLOCKS.
		crystal_glass = registerDawn("crystal_glass", new SkyGlassBlock(BlockBehaviour.Properties.m_60926_(Blocks.f_50058_), 218F, 217F, 255F));
		crystal_glass_pane = registerDawn("crystal_glass_pane", new SkyGlassPaneBlock(BlockBehaviour.Properties.m_60926_(Blocks.f_50185_), 218F, 217F, 255F));
		midnight_glass = registerBright("midnight_glass", new SkyGlassBlock(BlockBehaviour.Properties.m_60926_(Blocks.f_50058_), 3F, 3F, 35F));
		midnight_glass_pane = registerBright("midnight_glass_pane", new SkyGlassPaneBlock(BlockBehaviour.Properties.m_60926_(Blocks.f_50185_), 3F, 3F, 35F));

		// The two portals differ in their dimension key method, their POI type, their state
		// supplier (turquoise_stonebrick or lunar_stonebrick, read when called) and the final
		// boolean, which is true here and false for everdawn. Both pass Level.f_46428_ through a
		// supplier.
		everbright_portal = register("everbright_portal", new SkyPortalBlock(() -> Level.f_46428_, SkiesDimensions::everbrightKey, () -> SkiesPoiTypes.EVERBRIGHT_PORTAL, () -> turquoise_stonebrick.m_49966_(), true));
		everdawn_portal = register("everdawn_portal", new SkyPortalBlock(() -> Level.f_46428_, SkiesDimensions::everdawnKey, () -> SkiesPoiTypes.EVERDAWN_PORTAL, () -> lunar_stonebrick.m_49966_(), false));

		// Both furnaces start from Blocks.f_50094_; the forge adds SoundType.f_56743_.
		snowcap_oven = registerBright("snowcap_oven", new SnowcapOvenBlock(BlockBehaviour.Properties.m_60926_(Blocks.f_50094_)));
		horizonite_forge = registerDawn("horizonite_forge", new HorizoniteForgeBlock(BlockBehaviour.Properties.m_60926_(Blocks.f_50094_).m_60918_(SoundType.f_56743_)));

		// doorProp and trapDoorProp further down are built by identical chains in separate
		// statements, so the two can be changed independently.
		BlockBehaviour.Properties doorProp = BlockBehaviour.Properties.m_60944_(Material.f_76320_, MaterialColor.f_76411_).m_60955_().m_60978_(3.0F).m_60918_(SoundType.f_56736_);

		bluebright_door = registerBlock("bluebright_door", new DoorBlock(doorProp));
		starlit_door = registerBlock("starlit_door", new DoorBlock(doorProp));
		frostbright_door = registerBlock("frostbright_door", new DoorBlock(doorProp));
		lunar_door = registerBlock("lunar_door", new DoorBlock(doorProp));
		dusk_door = registerBlock("dusk_door", new DoorBlock(doorProp));
		maple_door = registerBlock("maple_door", new DoorBlock(doorProp));
		cherry_door = registerBlock("cherry_door", new DoorBlock(doorProp));
		// The crystallized door uses crystallizedProp, the planks' chain, instead of doorProp.
		crystallized_door = registerBlock("crystallized_door", new DoorBlock(crystallizedProp));

		// Bookshelves follow the species split that ladders, fences, gates, trapdoors, plates and
		// buttons repeat below: the bright woods go through registerBright, lunar, dusk and maple
		// through registerDawn, and cherry through register.
		bluebright_bookshelf = registerBright("bluebright_bookshelf", new SkyBookshelfBlock());
		starlit_bookshelf = registerBright("starlit_bookshelf", new SkyBookshelfBlock());
		frostbright_bookshelf = registerBright("frostbright_bookshelf", new SkyBookshelfBlock());
		lunar_bookshelf = registerDawn("lunar_bookshelf", new SkyBookshelfBlock());
		dusk_bookshelf = registerDawn("dusk_bookshelf", new SkyBookshelfBlock());
		maple_bookshelf = registerDawn("maple_bookshelf", new SkyBookshelfBlock());
		cherry_bookshelf = register("cherry_bookshelf", new SkyBookshelfBlock());

		BlockBehaviour.Properties ladderProp = BlockBehaviour.Properties.m_60926_(Blocks.f_50155_);

		bluebright_ladder = registerBright("bluebright_ladder", new LadderBlock(ladderProp));
		starlit_ladder = registerBright("starlit_ladder", new LadderBlock(ladderProp));
		frostbright_ladder = registerBright("frostbright_ladder", new LadderBlock(ladderProp));
		lunar_ladder = registerDawn("lunar_ladder", new LadderBlock(ladderProp));
		dusk_ladder = registerDawn("dusk_ladder", new LadderBlock(ladderProp));
		maple_ladder = registerDawn("maple_ladder", new LadderBlock(ladderProp));
		cherry_ladder = register("cherry_ladder", new LadderBlock(ladderProp));

		// fenceProp and fenceGateProp are built by the same chain in separate statements.
		BlockBehaviour.Properties fenceProp = BlockBehaviour.Properties.m_60944_(Material.f_76320_, MaterialColor.f_76383_).m_60913_(2.0F, 3.0F).m_60918_(SoundType.f_56736_);

		bluebright_fence = registerBright("bluebright_fence", new FenceBlock(fenceProp));
		starlit_fence = registerBright("starlit_fence", new FenceBlock(fenceProp));
		frostbright_fence = registerBright("frostbright_fence", new FenceBlock(fenceProp));
		lunar_fence = registerDawn("lunar_fence", new FenceBlock(fenceProp));
		dusk_fence = registerDawn("dusk_fence", new FenceBlock(fenceProp));
		maple_fence = registerDawn("maple_fence", new FenceBlock(fenceProp));
		cherry_fence = register("cherry_fence", new FenceBlock(fenceProp));

		BlockBehaviour.Properties fenceGateProp = BlockBehaviour.Properties.m_60944_(Material.f_76320_, MaterialColor.f_76383_).m_60913_(2.0F, 3.0F).m_60918_(SoundType.f_56736_);

		bluebright_fence_gate = registerBright("bluebright_fence_gate", new FenceGateBlock(fenceGateProp));
		starlit_fence_gate = registerBright("starlit_fence_gate", new FenceGateBlock(fenceGateProp));
		frostbright_fence_gate = registerBright("frostbright_fence_gate", new FenceGateBlock(fenceGateProp));
		lunar_fence_gate = registerDawn("lunar_fence_gate", new FenceGateBlock(fenceGateProp));
		dusk_fence_gate = registerDawn("dusk_fence_gate", new FenceGateBlock(fenceGateProp));
		maple_fence_gate = registerDawn("maple_fence_gate", new FenceGateBlock(fenceGateProp));
		cherry_fence_gate = register("cherry_fence_gate", new FenceGateBlock(fenceGateProp));

		BlockBehaviour.Properties trapDoorProp = BlockBehaviour.Properties.m_60944_(Material.f_76320_, MaterialColor.f_76411_).m_60955_().m_60978_(3.0F).m_60918_(SoundType.f_56736_);

		bluebright_trapdoor = registerBright("bluebright_trapdoor", new TrapDoorBlock(trapDoorProp));
		starlit_trapdoor = registerBright("starlit_trapdoor", new TrapDoorBlock(trapDoorProp));
		frostbright_trapdoor = registerBright("frostbright_trapdoor", new TrapDoorBlock(trapDoorProp));
		lunar_trapdoor = registerDawn("lunar_trapdoor", new TrapDoorBlock(trapDoorProp));
		dusk_trapdoor = registerDawn("dusk_trapdoor", new TrapDoorBlock(trapDoorProp));
		maple_trapdoor = registerDawn("maple_trapdoor", new TrapDoorBlock(trapDoorProp));
		cherry_trapdoor = register("cherry_trapdoor", new TrapDoorBlock(trapDoorProp));
		// Like the crystallized door, the crystallized trapdoor uses crystallizedProp.
		crystallized_trapdoor = registerDawn("crystallized_trapdoor", new TrapDoorBlock(crystallizedProp));

		// Wooden plates get woodPlateProp with Sensitivity.EVERYTHING, while stone and
		// crystallized plates get stonePlateProp with MOBS.
		BlockBehaviour.Properties woodPlateProp = BlockBehaviour.Properties.m_60926_(Blocks.f_50167_);
		BlockBehaviour.Properties stonePlateProp = BlockBehaviour.Properties.m_60926_(Blocks.f_50165_);

		// The only plate with Sensitivity.PLAYER, and the only one filed under BLOCKS.
		moonstone_pressure_plate = register("moonstone_pressure_plate", new SkyPressurePlateBlock(SkyPressurePlateBlock.Sensitivity.PLAYER, stonePlateProp));
		turquoise_stone_pressure_plate = registerBright("turquoise_stone_pressure_plate", new SkyPressurePlateBlock(SkyPressurePlateBlock.Sensitivity.MOBS, stonePlateProp));
		lunar_stone_pressure_plate = registerDawn("lunar_stone_pressure_plate", new SkyPressurePlateBlock(SkyPressurePlateBlock.Sensitivity.MOBS, stonePlateProp));
		bluebright_pressure_plate = registerBright("bluebright_pressure_plate", new SkyPressurePlateBlock(SkyPressurePlateBlock.Sensitivity.EVERYTHING, woodPlateProp));
		starlit_pressure_plate = registerBright("starlit_pressure_plate", new SkyPressurePlateBlock(SkyPressurePlateBlock.Sensitivity.EVERYTHING, woodPlateProp));
		frostbright_pressure_plate = registerBright("frostbright_pressure_plate", new SkyPressurePlateBlock(SkyPressurePlateBlock.Sensitivity.EVERYTHING, woodPlateProp));
		lunar_pressure_plate = registerDawn("lunar_pressure_plate", new SkyPressurePlateBlock(SkyPressurePlateBlock.Sensitivity.EVERYTHING, woodPlateProp));
		dusk_pressure_plate = registerDawn("dusk_pressure_plate", new SkyPressurePlateBlock(SkyPressurePlateBlock.Sensitivity.EVERYTHING, woodPlateProp));
		maple_pressure_plate = registerDawn("maple_pressure_plate", new SkyPressurePlateBlock(SkyPressurePlateBlock.Sensitivity.EVERYTHING, woodPlateProp));
		cherry_pressure_plate = register("cherry_pressure_plate", new SkyPressurePlateBlock(SkyPressurePlateBlock.Sensitivity.EVERYTHING, woodPlateProp));
		crystallized_pressure_plate = registerDawn("crystallized_pressure_plate", new SkyPressurePlateBlock(SkyPressurePlateBlock.Sensitivity.MOBS, stonePlateProp));

		// Wood and Stone are separate nested classes of SkyButtonBlock, each paired with its own
		// properties. crystallized_button uses Stone and stoneButtonProp.
		BlockBehaviour.Properties woodButtonProp = BlockBehaviour.Properties.m_60926_(Blocks.f_50251_);
		BlockBehaviour.Properties stoneButtonProp = BlockBehaviour.Properties.m_60926_(Blocks.f_50124_);

		turquoise_stone_button = registerBright("turquoise_stone_button", new SkyButtonBlock.Stone(stoneButtonProp));
		lunar_stone_button = registerDawn("lunar_stone_button", new SkyButtonBlock.Stone(stoneButtonProp));
		bluebright_button = registerBright("bluebright_button", new SkyButtonBlock.Wood(woodButtonProp));
		starlit_button = registerBright("starlit_button", new SkyButtonBlock.Wood(woodButtonProp));
		frostbright_button = registerBright("frostbright_button", new SkyButtonBlock.Wood(woodButtonProp));
		lunar_button = registerDawn("lunar_button", new SkyButtonBlock.Wood(woodButtonProp));
		dusk_button = registerDawn("dusk_button", new SkyButtonBlock.Wood(woodButtonProp));
		maple_button = registerDawn("maple_button", new SkyButtonBlock.Wood(woodButtonProp));
		cherry_button = register("cherry_button", new SkyButtonBlock.Wood(woodButtonProp));
		crystallized_button = registerDawn("crystallized_button", new SkyButtonBlock.Stone(stoneButtonProp));

		// One chain for both levers: Material.f_76310_ with m_60910_, 0.5F for m_60978_ and
		// SoundType.f_56736_.
		BlockBehaviour.Properties leverProp = BlockBehaviour.Properties.m_60939_(Material.f_76310_).m_60910_().m_60978_(0.5F).m_60918_(SoundType.f_56736_);

		// Both levers go through register, so they land under BLOCKS rather than the bright or
		// dawn tab.
		turquoise_lever = register("turquoise_lever", new LeverBlock(leverProp));
		lunar_lever = register("lunar_lever", new LeverBlock(leverProp));

		// Standing and wall signs share signProp. The SkiesWoodTypes value pairs each standing
		// sign with the wall sign of the same species.
		BlockBehaviour.Properties signProp = BlockBehaviour.Properties.m_60926_(Blocks.f_50095_);

		bluebright_sign = registerBlock("bluebright_sign", new SkyStandingSignBlock(signProp, SkiesWoodTypes.BLUEBRIGHT));
		starlit_sign = registerBlock("starlit_sign", new SkyStandingSignBlock(signProp, SkiesWoodTypes.STARLIT));
		frostbright_sign = registerBlock("frostbright_sign", new SkyStandingSignBlock(signProp, SkiesWoodTypes.FROSTBRIGHT));
		lunar_sign = registerBlock("lunar_sign", new SkyStandingSignBlock(signProp, SkiesWoodTypes.LUNAR));
		dusk_sign = registerBlock("dusk_sign", new SkyStandingSignBlock(signProp, SkiesWoodTypes.DUSK));
		maple_sign = registerBlock("maple_sign", new SkyStandingSignBlock(signProp, SkiesWoodTypes.MAPLE));
		cherry_sign = registerBlock("cherry_sign", new SkyStandingSignBlock(signProp, SkiesWoodTypes.CHERRY));

		bluebright_wall_sign = registerBlock("bluebright_wall_sign", new SkyWallSignBlock(signProp, SkiesWoodTypes.BLUEBRIGHT));
		starlit_wall_sign = registerBlock("starlit_wall_sign", new SkyWallSignBlock(signProp, SkiesWoodTypes.STARLIT));
		frostbright_wall_sign = registerBlock("frostbright_wall_sign", new SkyWallSignBlock(signProp, SkiesWoodTypes.FROSTBRIGHT));
		lunar_wall_sign = registerBlock("lunar_wall_sign", new SkyWallSignBlock(signProp, SkiesWoodTypes.LUNAR));
		dusk_wall_sign = registerBlock("dusk_wall_sign", new SkyWallSignBlock(signProp, SkiesWoodTypes.DUSK));
		maple_wall_sign = registerBlock("maple_wall_sign", new SkyWallSignBlock(signProp, SkiesWoodTypes.MAPLE));
		cherry_wall_sign = registerBlock("cherry_wall_sign", new SkyWallSignBlock(signProp, SkiesWoodTypes.CHERRY));

		// Each dungeon family starts from getDungeonStoneProperties and derives its other blocks
		// through m_60926_ from blocks assigned earlier in the same family, so these lines must
		// stay in order.
		blinding_stone = registerDungeon("blinding_stone", new Block(getDungeonStoneProperties()), SkiesDungeonType.BLINDING);
		// The glowing blocks add an m_60953_ lambda returning 15 to their base. Most glowing
		// stairs and slabs then build from them as LitStairsBlock and LitSlabBlock.
		glowing_blinding_stone = registerDungeon("glowing_blinding_stone", new Block(BlockBehaviour.Properties.m_60926_(blinding_stone).m_60953_(value -> 15)), SkiesDungeonType.BLINDING);
		carved_blinding_stone = registerDungeon("carved_blinding_stone", new Block(BlockBehaviour.Properties.m_60926_(blinding_stone)), SkiesDungeonType.BLINDING);
		blinding_stone_pillar = registerDungeon("blinding_stone_pillar", new RotatedPillarBlock(BlockBehaviour.Properties.m_60926_(blinding_stone)), SkiesDungeonType.BLINDING);
		// The stairs' state supplier reads blinding_stone when called, while the properties
		// argument reads it now.
		blinding_stairs = registerDungeon("blinding_stairs", new StairBlock(() -> blinding_stone.m_49966_(), BlockBehaviour.Properties.m_60926_(blinding_stone)), SkiesDungeonType.BLINDING);
		glowing_blinding_stairs = registerDungeon("glowing_blinding_stairs", new LitStairsBlock(() -> glowing_blinding_stone.m_49966_(), BlockBehaviour.Properties.m_60926_(glowing_blinding_stone)), SkiesDungeonType.BLINDING);
		blinding_slab = registerDungeon("blinding_slab", new SlabBlock(BlockBehaviour.Properties.m_60926_(blinding_stone)), SkiesDungeonType.BLINDING);
		glowing_blinding_slab = registerDungeon("glowing_blinding_slab", new LitSlabBlock(BlockBehaviour.Properties.m_60926_(glowing_blinding_stone)), SkiesDungeonType.BLINDING);
		blinding_wall = registerDungeon("blinding_wall", new WallBlock(BlockBehaviour.Properties.m_60926_(blinding_stone)), SkiesDungeonType.BLINDING);
		glowing_blinding_wall = registerDungeon("glowing_blinding_wall", new WallBlock(BlockBehaviour.Properties.m_60926_(glowing_blinding_stone)), SkiesDungeonType.BLINDING);

		// Nature adds a stonebrick tier: glowing_nature_stonebrick derives from
		// glowing_nature_stone, and the carved brick and the pillar derive from nature_stonebrick.
		nature_stone = registerDungeon("nature_stone", new Block(getDungeonStoneProperties()), SkiesDungeonType.NATURE);
		glowing_nature_stone = registerDungeon("glowing_nature_stone", new Block(BlockBehaviour.Properties.m_60926_(nature_stone).m_60953_(value -> 15)), SkiesDungeonType.NATURE);
		nature_stonebrick = registerDungeon("nature_stonebrick", new Block(BlockBehaviour.Properties.m_60926_(nature_stone)), SkiesDungeonType.NATURE);
		glowing_nature_stonebrick = registerDungeon("glowing_nature_stonebrick", new Block(BlockBehaviour.Properties.m_60926_(glowing_nature_stone)), SkiesDungeonType.NATURE);
		carved_nature_stonebrick = registerDungeon("carved_nature_stonebrick", new Block(BlockBehaviour.Properties.m_60926_(nature_stonebrick)), SkiesDungeonType.NATURE);
		nature_stone_pillar = registerDungeon("nature_stone_pillar", new RotatedPillarBlock(BlockBehaviour.Properties.m_60926_(nature_stonebrick)), SkiesDungeonType.NATURE);
		nature_stone_stairs = registerDungeon("nature_stone_stairs", new StairBlock(() -> nature_stone.m_49966_(), BlockBehaviour.Properties.m_60926_(nature_stone)), SkiesDungeonType.NATURE);
		glowing_nature_stone_stairs = registerDungeon("glowing_nature_stone_stairs", new LitStairsBlock(() -> glowing_nature_stone.m_49966_(), BlockBehaviour.Properties.m_60926_(glowing_nature_stone)), SkiesDungeonType.NATURE);
		nature_stonebrick_stairs = registerDungeon("nature_stonebrick_stairs", new StairBlock(() -> nature_stonebrick.m_49966_(), BlockBehaviour.Properties.m_60926_(nature_stonebrick)), SkiesDungeonType.NATURE);
		glowing_nature_stonebrick_stairs = registerDungeon("glowing_nature_stonebrick_stairs", new StairBlock(() -> glowing_nature_stonebrick.m_49966_(), BlockBehaviour.Properties.m_60926_(glowing_nature_stonebrick)), SkiesDungeonType.NATURE);
		nature_stone_slab = registerDungeon("nature_stone_slab", new SlabBlock(BlockBehaviour.Properties.m_60926_(nature_stone)), SkiesDungeonType.NATURE);
		glowing_nature_stone_slab = registerDungeon("glowing_nature_stone_slab", new LitSlabBlock(BlockBehaviour.Properties.m_60926_(glowing_nature_stone)), SkiesDungeonType.NATURE);
		nature_stonebrick_slab = registerDungeon("nature_stonebrick_slab", new SlabBlock(BlockBehaviour.Properties.m_60926_(nature_stonebrick)), SkiesDungeonType.NATURE);
		glowing_nature_stonebrick_slab = registerDungeon("glowing_nature_stonebrick_slab", new SlabBlock(BlockBehaviour.Properties.m_60926_(glowing_nature_stonebrick)), SkiesDungeonType.NATURE);
		nature_stonebrick_wall = registerDungeon("nature_stonebrick_wall", new WallBlock(BlockBehaviour.Properties.m_60926_(nature_stonebrick)), SkiesDungeonType.NATURE);
		glowing_nature_stonebrick_wall = registerDungeon("glowing_nature_stonebrick_wall", new WallBlock(BlockBehaviour.Properties.m_60926_(glowing_nature_stonebrick)), SkiesDungeonType.NATURE);

		poison_stone = registerDungeon("poison_stone", new Block(getDungeonStoneProperties()), SkiesDungeonType.POISON);
		// Glowing poison stone returns 8 from its m_60953_ lambda, where the other glowing dungeon
		// stones return 15.
		glowing_poison_stone = registerDungeon("glowing_poison_stone", new Block(BlockBehaviour.Properties.m_60926_(poison_stone).m_60953_(value -> 8)), SkiesDungeonType.POISON);
		poison_stonebrick = registerDungeon("poison_stonebrick", new Block(BlockBehaviour.Properties.m_60926_(poison_stone)), SkiesDungeonType.POISON);
		rough_poison_stonebrick = registerDungeon("rough_poison_stonebrick", new Block(BlockBehaviour.Properties.m_60926_(poison_stonebrick)), SkiesDungeonType.POISON);
		carved_poison_stonebrick = registerDungeon("carved_poison_stonebrick", new Block(BlockBehaviour.Properties.m_60926_(poison_stonebrick)), SkiesDungeonType.POISON);
		poison_stone_pillar = registerDungeon("poison_stone_pillar", new RotatedPillarBlock(BlockBehaviour.Properties.m_60926_(poison_stonebrick)), SkiesDungeonType.POISON);
		poison_stone_stairs = registerDungeon("poison_stone_stairs", new StairBlock(() -> poison_stone.m_49966_(), BlockBehaviour.Properties.m_60926_(poison_stone)), SkiesDungeonType.POISON);
		glowing_poison_stone_stairs = registerDungeon("glowing_poison_stone_stairs", new LitStairsBlock(() -> glowing_poison_stone.m_49966_(), BlockBehaviour.Properties.m_60926_(glowing_poison_stone)), SkiesDungeonType.POISON);
		poison_stonebrick_stairs = registerDungeon("poison_stonebrick_stairs", new StairBlock(() -> poison_stonebrick.m_49966_(), BlockBehaviour.Properties.m_60926_(poison_stonebrick)), SkiesDungeonType.POISON);
		rough_poison_stonebrick_stairs = registerDungeon("rough_poison_stonebrick_stairs", new StairBlock(() -> rough_poison_stonebrick.m_49966_(), BlockBehaviour.Properties.m_60926_(rough_poison_stonebrick)), SkiesDungeonType.POISON);
		poison_stone_slab = registerDungeon("poison_stone_slab", new SlabBlock(BlockBehaviour.Properties.m_60926_(poison_stone)), SkiesDungeonType.POISON);
		glowing_poison_stone_slab = registerDungeon("glowing_poison_stone_slab", new LitSlabBlock(BlockBehaviour.Properties.m_60926_(glowing_poison_stone)), SkiesDungeonType.POISON);
		poison_stonebrick_slab = registerDungeon("poison_stonebrick_slab", new SlabBlock(BlockBehaviour.Properties.m_60926_(poison_stonebrick)), SkiesDungeonType.POISON);
		rough_poison_stonebrick_slab = registerDungeon("rough_poison_stonebrick_slab", new SlabBlock(BlockBehaviour.Properties.m_60926_(rough_poison_stonebrick)), SkiesDungeonType.POISON);
		poison_stonebrick_wall = registerDungeon("poison_stonebrick_wall", new WallBlock(BlockBehaviour.Properties.m_60926_(poison_stonebrick)), SkiesDungeonType.POISON);

		// The aquatic and life families each have only stone, stairs, slab and wall, in plain and
		// glowing forms.
		aquatic_stone = registerDungeon("aquatic_stone", new Block(getDungeonStoneProperties()), SkiesDungeonType.AQUATIC);
		glowing_aquatic_stone = registerDungeon("glowing_aquatic_stone", new Block(BlockBehaviour.Properties.m_60926_(aquatic_stone).m_60953_(value -> 15)), SkiesDungeonType.AQUATIC);
		aquatic_stairs = registerDungeon("aquatic_stairs", new StairBlock(() -> aquatic_stone.m_49966_(), BlockBehaviour.Properties.m_60926_(aquatic_stone)), SkiesDungeonType.AQUATIC);
		glowing_aquatic_stairs = registerDungeon("glowing_aquatic_stairs", new LitStairsBlock(() -> glowing_aquatic_stone.m_49966_(), BlockBehaviour.Properties.m_60926_(glowing_aquatic_stone)), SkiesDungeonType.AQUATIC);
		aquatic_slab = registerDungeon("aquatic_slab", new SlabBlock(BlockBehaviour.Properties.m_60926_(aquatic_stone)), SkiesDungeonType.AQUATIC);
		glowing_aquatic_slab = registerDungeon("glowing_aquatic_slab", new LitSlabBlock(BlockBehaviour.Properties.m_60926_(glowing_aquatic_stone)), SkiesDungeonType.AQUATIC);
		aquatic_wall = registerDungeon("aquatic_wall", new WallBlock(BlockBehaviour.Properties.m_60926_(aquatic_stone)), SkiesDungeonType.AQUATIC);
		glowing_aquatic_wall = registerDungeon("glowing_aquatic_wall", new WallBlock(BlockBehaviour.Properties.m_60926_(glowing_aquatic_stone)), SkiesDungeonType.AQUATIC);

		life_stone = registerDungeon("life_stone", new Block(getDungeonStoneProperties()), SkiesDungeonType.LIFE);
		glowing_life_stone = registerDungeon("glowing_life_stone", new Block(BlockBehaviour.Properties.m_60926_(life_stone).m_60953_(value -> 15)), SkiesDungeonType.LIFE);
		life_stairs = registerDungeon("life_stairs", new StairBlock(() -> life_stone.m_49966_(), BlockBehaviour.Properties.m_60926_(life_stone)), SkiesDungeonType.LIFE);
		glowing_life_stairs = registerDungeon("glowing_life_stairs", new LitStairsBlock(() -> glowing_life_stone.m_49966_(), BlockBehaviour.Properties.m_60926_(glowing_life_stone)), SkiesDungeonType.LIFE);
		life_slab = registerDungeon("life_slab", new SlabBlock(BlockBehaviour.Properties.m_60926_(life_stone)), SkiesDungeonType.LIFE);
		glowing_life_slab = registerDungeon("glowing_life_slab", new LitSlabBlock(BlockBehaviour.Properties.m_60926_(glowing_life_stone)), SkiesDungeonType.LIFE);
		life_wall = registerDungeon("life_wall", new WallBlock(BlockBehaviour.Properties.m_60926_(life_stone)), SkiesDungeonType.LIFE);
		glowing_life_wall = registerDungeon("glowing_life_wall", new WallBlock(BlockBehaviour.Properties.m_60926_(glowing_life_stone)), SkiesDungeonType.LIFE);

		// Both blinding keystones are built with the argument-free BlindingKeystoneBlock
		// constructor, so only their keys differ.
		bright_blinding_keystone = registerBlock("bright_blinding_keystone", new BlindingKeystoneBlock());
		dawn_blinding_keystone = registerBlock("dawn_blinding_keystone", new BlindingKeystoneBlock());

		nature_keystone = registerBlock("nature_keystone", new NatureKeystoneBlock());
		poison_keystone = registerBlock("poison_keystone", new PoisonKeystoneBlock());

		// trophies

		// @formatter:off
		BlockBehaviour.Properties trophyProp = BlockBehaviour.Properties.m_60926_(Blocks.f_50074_)
				.m_60955_()
				.m_60922_((state, world, pos, entity) -> false)
				.m_60924_((state, world, pos) -> false)
				.m_60960_((state, world, pos) -> false)
				.m_60971_((state, world, pos) -> false);
		// @formatter:on

		summoner_trophy = registerItemProperties("summoner_trophy", new TrophyBlock(trophyProp, () -> SkiesEntityTypes.SUMMONER, Shapes.m_83110_(Block.m_49796_(1.0D, 0.0D, 1.0D, 15.0D, 4.0D, 15.0D), Block.m_49796_(4.0D, 4.0D, 6.0D, 12.0D, 16.0D, 10.0D))), (new Item.Properties()).m_41487_(1).m_41491_(SkiesItemGroups.DUNGEON));
		// All four trophies share trophyProp, whose four predicate hooks return false for any
		// input. Each builds its shape from m_49796_ boxes, and the first box, 1, 0, 1, 15, 4, 15,
		// is the same in all four. The summoner shape uses Shapes.m_83110_ with two boxes, and the
		// others use m_83124_ with more. Each entity type is read through a supplier, and each
		// Item.Properties chain goes to blockItemPropertiesMap.
		alchemist_trophy = registerItemProperties("alchemist_trophy", new TrophyBlock(trophyProp, () -> SkiesEntityTypes.ALCHEMIST, Shapes.m_83124_(Block.m_49796_(1.0D, 0.0D, 1.0D, 15.0D, 4.0D, 15.0D), Block.m_49796_(3.0D, 4.0D, 7.0D, 13.0D, 6.0D, 9.0D), Block.m_49796_(3.0D, 14.0D, 7.0D, 13.0D, 16.0D, 9.0D), Block.m_49796_(4.0D, 6.0D, 7.5D, 12.0D, 14.0D, 8.5D))), (new Item.Properties()).m_41487_(1).m_41491_(SkiesItemGroups.DUNGEON));
		starlit_crusher_trophy = registerItemProperties("starlit_crusher_trophy", new TrophyBlock(trophyProp, () -> SkiesEntityTypes.STARLIT_CRUSHER, Shapes.m_83124_(Block.m_49796_(1.0D, 0.0D, 1.0D, 15.0D, 4.0D, 15.0D), Block.m_49796_(3.0D, 10.0D, 5.0D, 13.0D, 16.0D, 11.0D), Block.m_49796_(7.0D, 4.0D, 7.0D, 9.0D, 10.0D, 9.0D))), (new Item.Properties()).m_41487_(1).m_41491_(SkiesItemGroups.DUNGEON));
		arachnarch_trophy = registerItemProperties("arachnarch_trophy", new TrophyBlock(trophyProp, () -> SkiesEntityTypes.ARACHNARCH, Shapes.m_83124_(Block.m_49796_(1.0D, 0.0D, 1.0D, 15.0D, 4.0D, 15.0D), Block.m_49796_(6.0D, 4.0D, 7.0D, 10.0D, 8.0D, 9.0D), Block.m_49796_(7.0D, 8.0D, 7.0D, 9.0D, 10.0D, 9.0D), Block.m_49796_(4.0D, 10.0D, 7.0D, 12.0D, 16.0D, 9.0D), Block.m_49796_(0.0D, 4.0D, 7.5D, 16.0D, 16.0D, 8.5D))), (new Item.Properties()).m_41487_(1).m_41491_(SkiesItemGroups.DUNGEON));

		// decoration base blocks

		// bright side

		bluebright_slab = registerBright("bluebright_slab", new SlabBlock(BlockBehaviour.Properties.m_60926_(bluebright_planks)));
		// Wood slabs build from their planks, which were assigned much earlier in the species
		// sections.
		starlit_slab = registerBright("starlit_slab", new SlabBlock(BlockBehaviour.Properties.m_60926_(starlit_planks)));
		frostbright_slab = registerBright("frostbright_slab", new SlabBlock(BlockBehaviour.Properties.m_60926_(frostbright_planks)));

		lunar_slab = registerDawn("lunar_slab", new SlabBlock(BlockBehaviour.Properties.m_60926_(lunar_planks)));
		dusk_slab = registerDawn("dusk_slab", new SlabBlock(BlockBehaviour.Properties.m_60926_(dusk_planks)));
		maple_slab = registerDawn("maple_slab", new SlabBlock(BlockBehaviour.Properties.m_60926_(maple_planks)));

		cherry_slab = register("cherry_slab", new SlabBlock(BlockBehaviour.Properties.m_60926_(cherry_planks)));

		// Takes crystallizedPlanks, the same group supplier as the planks and stairs.
		// crystallized_stairs, the group's last member, is assigned in the stair section.
		crystallized_slab = registerDawn("crystallized_slab", new TranslucentSlabBlock(BlockBehaviour.Properties.m_60926_(crystallized_planks), crystallizedPlanks));

		// Each stone slab builds from the full block with the same base name, which must already
		// be assigned.
		turquoise_stone_slab = registerBright("turquoise_stone_slab", new SlabBlock(BlockBehaviour.Properties.m_60926_(turquoise_stone)));
		turquoise_cobblestone_slab = registerBright("turquoise_cobblestone_slab", new SlabBlock(BlockBehaviour.Properties.m_60926_(turquoise_cobblestone)));
		mossy_turquoise_cobblestone_slab = registerBright("mossy_turquoise_cobblestone_slab", new SlabBlock(BlockBehaviour.Properties.m_60926_(mossy_turquoise_cobblestone)));
		turquoise_stonebrick_slab = registerBright("turquoise_stonebrick_slab", new SlabBlock(BlockBehaviour.Properties.m_60926_(turquoise_stonebrick)));
		mossy_turquoise_stonebrick_slab = registerBright("mossy_turquoise_stonebrick_slab", new SlabBlock(BlockBehaviour.Properties.m_60926_(mossy_turquoise_stonebrick)));
		cracked_turquoise_stonebrick_slab = registerBright("cracked_turquoise_stonebrick_slab", new SlabBlock(BlockBehaviour.Properties.m_60926_(cracked_turquoise_stonebrick)));
		midnight_sandstone_slab = registerBright("midnight_sandstone_slab", new SlabBlock(BlockBehaviour.Properties.m_60926_(midnight_sandstone)));
		smooth_midnight_sandstone_slab = registerBright("smooth_midnight_sandstone_slab", new SlabBlock(BlockBehaviour.Properties.m_60926_(smooth_midnight_sandstone)));
		brumble_slab = registerBright("brumble_slab", new SlabBlock(BlockBehaviour.Properties.m_60926_(brumble_block)));
		polished_brumble_slab = registerBright("polished_brumble_slab", new SlabBlock(BlockBehaviour.Properties.m_60926_(polished_brumble)));
		polished_brumble_brick_slab = registerBright("polished_brumble_brick_slab", new SlabBlock(BlockBehaviour.Properties.m_60926_(polished_brumble_bricks)));
		taratite_slab = registerBright("taratite_slab", new SlabBlock(BlockBehaviour.Properties.m_60926_(taratite)));
		polished_taratite_slab = registerBright("polished_taratite_slab", new SlabBlock(BlockBehaviour.Properties.m_60926_(polished_taratite)));
		rimestone_slab = registerBright("rimestone_slab", new SlabBlock(BlockBehaviour.Properties.m_60926_(rimestone)));
		polished_rimestone_slab = registerBright("polished_rimestone_slab", new SlabBlock(BlockBehaviour.Properties.m_60926_(polished_rimestone)));

		// dawn side
		
		lunar_stone_slab = registerDawn("lunar_stone_slab", new SlabBlock(BlockBehaviour.Properties.m_60926_(lunar_stone)));
		lunar_cobblestone_slab = registerDawn("lunar_cobblestone_slab", new SlabBlock(BlockBehaviour.Properties.m_60926_(lunar_cobblestone)));
		mossy_lunar_cobblestone_slab = registerDawn("mossy_lunar_cobblestone_slab", new SlabBlock(BlockBehaviour.Properties.m_60926_(mossy_lunar_cobblestone)));
		lunar_stonebrick_slab = registerDawn("lunar_stonebrick_slab", new SlabBlock(BlockBehaviour.Properties.m_60926_(lunar_stonebrick)));
		mossy_lunar_stonebrick_slab = registerDawn("mossy_lunar_stonebrick_slab", new SlabBlock(BlockBehaviour.Properties.m_60926_(mossy_lunar_stonebrick)));
		cracked_lunar_stonebrick_slab = registerDawn("cracked_lunar_stonebrick_slab", new SlabBlock(BlockBehaviour.Properties.m_60926_(cracked_lunar_stonebrick)));
		crystal_sandstone_slab = registerDawn("crystal_sandstone_slab", new SlabBlock(BlockBehaviour.Properties.m_60926_(midnight_sandstone)));
		smooth_crystal_sandstone_slab = registerDawn("smooth_crystal_sandstone_slab", new SlabBlock(BlockBehaviour.Properties.m_60926_(smooth_crystal_sandstone)));
		cut_midnight_sandstone_slab = registerBright("cut_midnight_sandstone_slab", new SlabBlock(BlockBehaviour.Properties.m_60926_(cut_midnight_sandstone)));
		cut_crystal_sandstone_slab = registerDawn("cut_crystal_sandstone_slab", new SlabBlock(BlockBehaviour.Properties.m_60926_(cut_crystal_sandstone)));
		umber_slab = registerDawn("umber_slab", new SlabBlock(BlockBehaviour.Properties.m_60926_(umber)));
		polished_umber_slab = registerDawn("polished_umber_slab", new SlabBlock(BlockBehaviour.Properties.m_60926_(polished_umber)));
		// The cinderstone slabs use LitSlabBlock, where the umber slabs beside them use SlabBlock.
		cinderstone_slab = registerDawn("cinderstone_slab", new LitSlabBlock(BlockBehaviour.Properties.m_60926_(cinderstone)));
		polished_cinderstone_slab = registerDawn("polished_cinderstone_slab", new LitSlabBlock(BlockBehaviour.Properties.m_60926_(polished_cinderstone)));

		// walls

		turquoise_cobblestone_wall = registerBright("turquoise_cobblestone_wall", new WallBlock(BlockBehaviour.Properties.m_60926_(turquoise_cobblestone)));
		// Like the slabs, each wall builds from its source block through m_60926_.
		mossy_turquoise_cobblestone_wall = registerBright("mossy_turquoise_cobblestone_wall", new WallBlock(BlockBehaviour.Properties.m_60926_(mossy_turquoise_cobblestone)));
		turquoise_stonebrick_wall = registerBright("turquoise_stonebrick_wall", new WallBlock(BlockBehaviour.Properties.m_60926_(turquoise_stonebrick)));
		mossy_turquoise_stonebrick_wall = registerBright("mossy_turquoise_stonebrick_wall", new WallBlock(BlockBehaviour.Properties.m_60926_(mossy_turquoise_stonebrick)));
		cracked_turquoise_stonebrick_wall = registerBright("cracked_turquoise_stonebrick_wall", new WallBlock(BlockBehaviour.Properties.m_60926_(cracked_turquoise_stonebrick)));
		brumble_wall = registerBright("brumble_wall", new WallBlock(BlockBehaviour.Properties.m_60926_(brumble_block)));
		polished_brumble_wall = registerBright("polished_brumble_wall", new WallBlock(BlockBehaviour.Properties.m_60926_(polished_brumble)));
		polished_brumble_brick_wall = registerBright("polished_brumble_brick_wall", new WallBlock(BlockBehaviour.Properties.m_60926_(polished_brumble_bricks)));
		taratite_wall = registerBright("taratite_wall", new WallBlock(BlockBehaviour.Properties.m_60926_(taratite)));
		polished_taratite_wall = registerBright("polished_taratite_wall", new WallBlock(BlockBehaviour.Properties.m_60926_(polished_taratite)));
		rimestone_wall = registerBright("rimestone_wall", new WallBlock(BlockBehaviour.Properties.m_60926_(rimestone)));
		polished_rimestone_wall = registerBright("polished_rimestone_wall", new WallBlock(BlockBehaviour.Properties.m_60926_(polished_rimestone)));

		lunar_cobblestone_wall = registerDawn("lunar_cobblestone_wall", new WallBlock(BlockBehaviour.Properties.m_60926_(lunar_cobblestone)));
		mossy_lunar_cobblestone_wall = registerDawn("mossy_lunar_cobblestone_wall", new WallBlock(BlockBehaviour.Properties.m_60926_(mossy_lunar_cobblestone)));
		lunar_stonebrick_wall = registerDawn("lunar_stonebrick_wall", new WallBlock(BlockBehaviour.Properties.m_60926_(lunar_stonebrick)));
		mossy_lunar_stonebrick_wall = registerDawn("mossy_lunar_stonebrick_wall", new WallBlock(BlockBehaviour.Properties.m_60926_(mossy_lunar_stonebrick)));
		cracked_lunar_stonebrick_wall = registerDawn("cracked_lunar_stonebrick_wall", new WallBlock(BlockBehaviour.Properties.m_60926_(cracked_lunar_stonebrick)));
		midnight_sandstone_wall = registerBright("midnight_sandstone_wall", new WallBlock(BlockBehaviour.Properties.m_60926_(midnight_sandstone)));
		crystal_sandstone_wall = registerDawn("crystal_sandstone_wall", new WallBlock(BlockBehaviour.Properties.m_60926_(crystal_sandstone)));
		// Built from crystallized_planks but given the logs group. After this assignment all three
		// members of crystallizedLogs are set, so its supplier can build its set from here on.
		crystallized_wall = registerDawn("crystallized_wall", new TranslucentWallBlock(BlockBehaviour.Properties.m_60926_(crystallized_planks), crystallizedLogs));
		umber_wall = registerDawn("umber_wall", new WallBlock(BlockBehaviour.Properties.m_60926_(umber)));
		polished_umber_wall = registerDawn("polished_umber_wall", new WallBlock(BlockBehaviour.Properties.m_60926_(polished_umber)));
		cinderstone_wall = registerDawn("cinderstone_wall", new WallBlock(BlockBehaviour.Properties.m_60926_(cinderstone)));
		polished_cinderstone_wall = registerDawn("polished_cinderstone_wall", new WallBlock(BlockBehaviour.Properties.m_60926_(polished_cinderstone)));

		// stairs

		bluebright_stairs = registerBright("bluebright_stairs", new StairBlock(() -> bluebright_planks.m_49966_(), BlockBehaviour.Properties.m_60926_(bluebright_planks)));
		// Each stair gets two references to its source: a supplier of its state through m_49966_,
		// read when called, and properties built from the source now.
		starlit_stairs = registerBright("starlit_stairs", new StairBlock(() -> starlit_planks.m_49966_(), BlockBehaviour.Properties.m_60926_(starlit_planks)));
		frostbright_stairs = registerBright("frostbright_stairs", new StairBlock(() -> frostbright_planks.m_49966_(), BlockBehaviour.Properties.m_60926_(frostbright_planks)));
		lunar_stairs = registerDawn("lunar_stairs", new StairBlock(() -> lunar_planks.m_49966_(), BlockBehaviour.Properties.m_60926_(lunar_planks)));
		dusk_stairs = registerDawn("dusk_stairs", new StairBlock(() -> dusk_planks.m_49966_(), BlockBehaviour.Properties.m_60926_(dusk_planks)));
		maple_stairs = registerDawn("maple_stairs", new StairBlock(() -> maple_planks.m_49966_(), BlockBehaviour.Properties.m_60926_(maple_planks)));
		cherry_stairs = register("cherry_stairs", new StairBlock(() -> cherry_planks.m_49966_(), BlockBehaviour.Properties.m_60926_(cherry_planks)));
		// Assigns the last member of crystallizedPlanks; only after this line can that supplier
		// build its set without a null.
		crystallized_stairs = registerDawn("crystallized_stairs", new TranslucentStairsBlock(() -> crystallized_planks.m_49966_(), BlockBehaviour.Properties.m_60926_(crystallized_planks), crystallizedPlanks));

		// bright side
		turquoise_stone_stairs = registerBright("turquoise_stone_stairs", new StairBlock(() -> turquoise_stone.m_49966_(), BlockBehaviour.Properties.m_60926_(turquoise_stone)));
		turquoise_stonebrick_stairs = registerBright("turquoise_stonebrick_stairs", new StairBlock(() -> turquoise_stonebrick.m_49966_(), BlockBehaviour.Properties.m_60926_(turquoise_stonebrick)));
		mossy_turquoise_stonebrick_stairs = registerBright("mossy_turquoise_stonebrick_stairs", new StairBlock(() -> mossy_turquoise_stonebrick.m_49966_(), BlockBehaviour.Properties.m_60926_(mossy_turquoise_stonebrick)));
		cracked_turquoise_stonebrick_stairs = registerBright("cracked_turquoise_stonebrick_stairs", new StairBlock(() -> cracked_turquoise_stonebrick.m_49966_(), BlockBehaviour.Properties.m_60926_(cracked_turquoise_stonebrick)));
		turquoise_cobblestone_stairs = registerBright("turquoise_cobblestone_stairs", new StairBlock(() -> turquoise_cobblestone.m_49966_(), BlockBehaviour.Properties.m_60926_(turquoise_cobblestone)));
		mossy_turquoise_cobblestone_stairs = registerBright("mossy_turquoise_cobblestone_stairs", new StairBlock(() -> mossy_turquoise_cobblestone.m_49966_(), BlockBehaviour.Properties.m_60926_(mossy_turquoise_cobblestone)));
		midnight_sandstone_stairs = registerBright("midnight_sandstone_stairs", new StairBlock(() -> midnight_sandstone.m_49966_(), BlockBehaviour.Properties.m_60926_(midnight_sandstone)));
		smooth_midnight_sandstone_stairs = registerBright("smooth_midnight_sandstone_stairs", new StairBlock(() -> smooth_midnight_sandstone.m_49966_(), BlockBehaviour.Properties.m_60926_(smooth_midnight_sandstone)));
		brumble_stairs = registerBright("brumble_stairs", new StairBlock(() -> brumble_block.m_49966_(), BlockBehaviour.Properties.m_60926_(brumble_block)));
		polished_brumble_stairs = registerBright("polished_brumble_stairs", new StairBlock(() -> polished_brumble.m_49966_(), BlockBehaviour.Properties.m_60926_(polished_brumble)));
		polished_brumble_brick_stairs = registerBright("polished_brumble_brick_stairs", new StairBlock(() -> polished_brumble_bricks.m_49966_(), BlockBehaviour.Properties.m_60926_(polished_brumble_bricks)));
		taratite_stairs = registerBright("taratite_stairs", new StairBlock(() -> taratite.m_49966_(), BlockBehaviour.Properties.m_60926_(taratite)));
		polished_taratite_stairs = registerBright("polished_taratite_stairs", new StairBlock(() -> polished_taratite.m_49966_(), BlockBehaviour.Properties.m_60926_(polished_taratite)));
		rimestone_stairs = registerBright("rimestone_stairs", new StairBlock(() -> rimestone.m_49966_(), BlockBehaviour.Properties.m_60926_(rimestone)));
		polished_rimestone_stairs = registerBright("polished_rimestone_stairs", new StairBlock(() -> polished_rimestone.m_49966_(), BlockBehaviour.Properties.m_60926_(polished_rimestone)));

		// dawn side

		lunar_stone_stairs = registerDawn("lunar_stone_stairs", new StairBlock(() -> lunar_stone.m_49966_(), BlockBehaviour.Properties.m_60926_(lunar_stone)));
		lunar_stonebrick_stairs = registerDawn("lunar_stonebrick_stairs", new StairBlock(() -> lunar_stonebrick.m_49966_(), BlockBehaviour.Properties.m_60926_(lunar_stonebrick)));
		mossy_lunar_stonebrick_stairs = registerDawn("mossy_lunar_stonebrick_stairs", new StairBlock(() -> mossy_lunar_stonebrick.m_49966_(), BlockBehaviour.Properties.m_60926_(mossy_lunar_stonebrick)));
		cracked_lunar_stonebrick_stairs = registerDawn("cracked_lunar_stonebrick_stairs", new StairBlock(() -> cracked_lunar_stonebrick.m_49966_(), BlockBehaviour.Properties.m_60926_(cracked_lunar_stonebrick)));
		lunar_cobblestone_stairs = registerDawn("lunar_cobblestone_stairs", new StairBlock(() -> lunar_cobblestone.m_49966_(), BlockBehaviour.Properties.m_60926_(lunar_cobblestone)));
		mossy_lunar_cobblestone_stairs = registerDawn("mossy_lunar_cobblestone_stairs", new StairBlock(() -> mossy_lunar_cobblestone.m_49966_(), BlockBehaviour.Properties.m_60926_(mossy_lunar_cobblestone)));
		crystal_sandstone_stairs = registerDawn("crystal_sandstone_stairs", new StairBlock(() -> crystal_sandstone.m_49966_(), BlockBehaviour.Properties.m_60926_(crystal_sandstone)));
		smooth_crystal_sandstone_stairs = registerDawn("smooth_crystal_sandstone_stairs", new StairBlock(() -> smooth_crystal_sandstone.m_49966_(), BlockBehaviour.Properties.m_60926_(smooth_crystal_sandstone)));
		umber_stairs = registerDawn("umber_stairs", new StairBlock(() -> umber.m_49966_(), BlockBehaviour.Properties.m_60926_(umber)));
		polished_umber_stairs = registerDawn("polished_umber_stairs", new StairBlock(() -> polished_umber.m_49966_(), BlockBehaviour.Properties.m_60926_(polished_umber)));
		// Like their slabs, the cinderstone stairs use LitStairsBlock.
		cinderstone_stairs = registerDawn("cinderstone_stairs", new LitStairsBlock(() -> cinderstone.m_49966_(), BlockBehaviour.Properties.m_60926_(cinderstone)));
		polished_cinderstone_stairs = registerDawn("polished_cinderstone_stairs", new LitStairsBlock(() -> polished_cinderstone.m_49966_(), BlockBehaviour.Properties.m_60926_(polished_cinderstone)));

		// Pots reach their plant through the plant's delegate, read when the supplier is called.
		// These three pots use their own classes and Material.f_76310_ chains, while the flower
		// and sapling pots below use SkyFlowerPotBlock with no properties argument.
		potted_baneful_mushroom = registerBlock("potted_baneful_mushroom", new SkyBanefulPotBlock(() -> baneful_mushroom.delegate.get(), BlockBehaviour.Properties.m_60939_(Material.f_76310_).m_60978_(0.0F)));
		potted_snowcap_mushroom = registerBlock("potted_snowcap_mushroom", new SkySnowcapPotBlock(() -> snowcap_mushroom.delegate.get(), BlockBehaviour.Properties.m_60939_(Material.f_76310_).m_60978_(0.0F).m_60977_()));
		potted_brewberry_bush = registerBlock("potted_brewberry_bush", new SkyBrewberryBushPotBlock(() -> brewberry_bush.delegate.get(), BlockBehaviour.Properties.m_60939_(Material.f_76310_).m_60978_(0.0F).m_60977_()));

		// One SkyFlowerPotBlock per flower, each supplier naming the matching flower field.
		potted_camellia = registerBlock("potted_camellia", new SkyFlowerPotBlock(() -> camellia.delegate.get()));
		potted_snowbloom = registerBlock("potted_snowbloom", new SkyFlowerPotBlock(() -> snowbloom.delegate.get()));
		potted_briskbloom = registerBlock("potted_briskbloom", new SkyFlowerPotBlock(() -> briskbloom.delegate.get()));
		potted_blush_blossom = registerBlock("potted_blush_blossom", new SkyFlowerPotBlock(() -> blush_blossom.delegate.get()));
		potted_polar_posy = registerBlock("potted_polar_posy", new SkyFlowerPotBlock(() -> polar_posy.delegate.get()));
		potted_chillweed = registerBlock("potted_chillweed", new SkyFlowerPotBlock(() -> chillweed.delegate.get()));
		potted_brittlebush = registerBlock("potted_brittlebush", new SkyFlowerPotBlock(() -> brittlebush.delegate.get()));
		potted_frose = registerBlock("potted_frose", new SkyFlowerPotBlock(() -> frose.delegate.get()));
		potted_midday_bayhop = registerBlock("potted_midday_bayhop", new SkyFlowerPotBlock(() -> midday_bayhop.delegate.get()));
		potted_moonlit_bloom = registerBlock("potted_moonlit_bloom", new SkyFlowerPotBlock(() -> moonlit_bloom.delegate.get()));
		potted_crystal_flower = registerBlock("potted_crystal_flower", new SkyFlowerPotBlock(() -> crystal_flower.delegate.get()));
		potted_blaze_bud = registerBlock("potted_blaze_bud", new SkyFlowerPotBlock(() -> blaze_bud.delegate.get()));
		potted_flare_floret = registerBlock("potted_flare_floret", new SkyFlowerPotBlock(() -> flare_floret.delegate.get()));
		potted_nightcress = registerBlock("potted_nightcress", new SkyFlowerPotBlock(() -> nightcress.delegate.get()));
		potted_muckweed = registerBlock("potted_muckweed", new SkyFlowerPotBlock(() -> muckweed.delegate.get()));
		potted_lucentroot = registerBlock("potted_lucentroot", new SkyFlowerPotBlock(() -> lucentroot.delegate.get()));

		// Pots for all eight saplings, crescent fruit included.
		potted_bluebright_sapling = registerBlock("potted_bluebright_sapling", new SkyFlowerPotBlock(() -> bluebright_sapling.delegate.get()));
		potted_starlit_sapling = registerBlock("potted_starlit_sapling", new SkyFlowerPotBlock(() -> starlit_sapling.delegate.get()));
		potted_frostbright_sapling = registerBlock("potted_frostbright_sapling", new SkyFlowerPotBlock(() -> frostbright_sapling.delegate.get()));
		potted_lunar_sapling = registerBlock("potted_lunar_sapling", new SkyFlowerPotBlock(() -> lunar_sapling.delegate.get()));
		potted_dusk_sapling = registerBlock("potted_dusk_sapling", new SkyFlowerPotBlock(() -> dusk_sapling.delegate.get()));
		potted_maple_sapling = registerBlock("potted_maple_sapling", new SkyFlowerPotBlock(() -> maple_sapling.delegate.get()));
		potted_cherry_sapling = registerBlock("potted_cherry_sapling", new SkyFlowerPotBlock(() -> cherry_sapling.delegate.get()));
		potted_crescent_fruit_sapling = registerBlock("potted_crescent_fruit_sapling", new SkyFlowerPotBlock(() -> crescent_fruit_sapling.delegate.get()));

		// star_emitter uses Material.f_76278_ with m_60999_ and 2.5F. trough, tool_box and the
		// three tables each spell out the same Material.f_76320_ chain with 2.5F and
		// SoundType.f_56736_.
		star_emitter = register("star_emitter", new StarEmitterBlock(BlockBehaviour.Properties.m_60939_(Material.f_76278_).m_60999_().m_60978_(2.5F).m_60918_(SoundType.f_56743_)));
		trough = register("trough", new TroughBlock(BlockBehaviour.Properties.m_60939_(Material.f_76320_).m_60978_(2.5F).m_60918_(SoundType.f_56736_)));
		tool_box = register("tool_box", new ToolBoxBlock(BlockBehaviour.Properties.m_60939_(Material.f_76320_).m_60978_(2.5F).m_60918_(SoundType.f_56736_)));

		// The one non-trophy in blockItemPropertiesMap. Its chain calls m_41491_ with
		// SkiesItemGroups.BLOCKS and m_41487_ with 1, the same two calls the trophies make, in
		// reverse order.
		bag_of_spoils = registerItemProperties("bag_of_spoils", new BagOfSpoilsBlock(BlockBehaviour.Properties.m_60939_(Material.f_76272_).m_60978_(0.4F).m_60918_(SoundType.f_56745_)), new Item.Properties().m_41491_(SkiesItemGroups.BLOCKS).m_41487_(1));
		summoning_table = register("summoning_table", new SummoningTableBlock(BlockBehaviour.Properties.m_60939_(Material.f_76320_).m_60978_(2.5F).m_60918_(SoundType.f_56736_)));
		alchemy_table = register("alchemy_table", new AlchemyTableBlock(BlockBehaviour.Properties.m_60939_(Material.f_76320_).m_60978_(2.5F).m_60918_(SoundType.f_56736_)));
		food_prep_table = register("food_prep_table", new FoodPrepTableBlock(BlockBehaviour.Properties.m_60939_(Material.f_76320_).m_60978_(2.5F).m_60918_(SoundType.f_56736_)));

		// Each crop takes a supplier of a SkiesItems field, read later, and an int that is passed
		// through to the crop class.
		winter_leaves = registerBlock("winter_leaves", new SkyCropBlock(() -> SkiesItems.winter_leaf_seeds, 10));
		fiery_beans = registerBlock("fiery_beans", new SkyCropBlock(() -> SkiesItems.fiery_bean_seeds, 14));
		solnuts = registerBlock("solnuts", new SkyCropBlock(() -> SkiesItems.solnut, 13));
		cryo_roots = registerBlock("cryo_roots", new SkyCropBlock(() -> SkiesItems.cryo_root, 8));
		// Scalefruits and pine fruits use SkyDoubleCropBlock, both with 16.
		scalefruits = registerBlock("scalefruits", new SkyDoubleCropBlock(() -> SkiesItems.scalefruit_seeds, 16));
		pine_fruits = registerBlock("pine_fruits", new SkyDoubleCropBlock(() -> SkiesItems.pine_fruit_seeds, 16));

		// Runs SkiesEmissives.initBlocks only on the client distribution. The outer lambda returns
		// the inner one, and SkiesEmissives is named only inside the inner lambda, so that class
		// is not touched on a dedicated server. It is the final step, after every block assignment
		// in init.
		DistExecutor.unsafeRunWhenOn(Dist.CLIENT, () -> () -> SkiesEmissives.initBlocks());
	}

	/**
	 * Records the tab before registering, so if registerBlock throws, the map already holds the
	 * entry.
	 */
	public static <B extends Block> B register(String key, B block, CreativeModeTab itemGroup)
	{
		blockItemMap.put(block, itemGroup);
		return registerBlock(key, block);
	}

	/**
	 * Same shape as the three-argument register, but writes the Item.Properties to
	 * blockItemPropertiesMap instead of a tab.
	 */
	public static <B extends Block> B registerItemProperties(String key, B block, Item.Properties itemProperties)
	{
		blockItemPropertiesMap.put(block, itemProperties);
		return registerBlock(key, block);
	}

	/**
	 * Every other helper ends here. It returns the same object it was given, typed as B, which
	 * lets callers assign the result to narrower fields such as SkyOreBlock without a cast.
	 */
	public static <B extends Block> B registerBlock(String key, B block)
	{
		// Uses iBlockRegistry as set by init; before init runs, it is null.
		SkiesRegistry.register(iBlockRegistry, key, block);
		return block;
	}

	/**
	 * Defaults to SkiesItemGroups.BLOCKS. Cherry blocks, gem and raw blocks, portals, levers and
	 * the utility tables use this form.
	 */
	public static <B extends Block> B register(String key, B block)
	{
		return register(key, block, SkiesItemGroups.BLOCKS);
	}

	/**
	 * registerBright and registerDawn below differ only in the tab they pass.
	 */
	public static <B extends Block> B registerBright(String key, B block)
	{
		return register(key, block, SkiesItemGroups.BRIGHT_BLOCKS);
	}

	public static <B extends Block> B registerDawn(String key, B block)
	{
		return register(key, block, SkiesItemGroups.DAWN_BLOCKS);
	}

	/**
	 * Writes the dungeon map instead of blockItemMap, so a dungeon block gets no tab entry from
	 * this call.
	 */
	public static <B extends Block> B registerDungeon(String key, B block, SkiesDungeonType dungeonType)
	{
		dungeonBlockItemMap.put(block, dungeonType);
		return registerBlock(key, block);
	}

	/**
	 * Calls the m_60939_ factory on every call rather than storing a result in a field.
	 */
	public static BlockBehaviour.Properties getOreProperties()
	{
		// getOreBlockProperties below uses the same chain, but with 6.0F instead of 3.0F as the
		// second argument to m_60913_.
		return BlockBehaviour.Properties.m_60939_(Material.f_76278_).m_60913_(3.0F, 3.0F).m_60999_();
	}

	public static BlockBehaviour.Properties getDungeonStoneProperties()
	{
		// One m_60978_ value, 5.0F, plus m_60999_. spider_nest adds a later m_60978_ call with
		// 6.5F.
		return BlockBehaviour.Properties.m_60939_(Material.f_76278_).m_60978_(5.0F).m_60999_();
	}
	public static BlockBehaviour.Properties getOreBlockProperties()
	{
		return BlockBehaviour.Properties.m_60939_(Material.f_76278_).m_60913_(3.0F, 6.0F).m_60999_();
	}

}
