// Stand-in for Minecraft's net.minecraft.world.item.Items: the vanilla items the mod names or looks up by name, plain instances in the item registry; the tools, foods and buckets among them as the game makes them.
package net.minecraft.world.item;

import net.minecraft.world.food.FoodProperties;
import net.minecraftforge.registries.ForgeRegistries;

/**
 * Holds the vanilla items the mod refers to, and registers each one with ForgeRegistries.ITEMS
 * under its Minecraft name when the class loads. The static block registers further items that
 * have no field and can only be found by name. Unlike Minecraft, which registers every vanilla
 * item, this stub registers only the names listed here, so a lookup of any other vanilla name
 * finds nothing. The tools, bread, apple, carrot, baked potato, shears and shield take Minecraft's
 * numbers.
 */
public class Items
{
	/**
	 * Blocks such as sand, logs and stone are plain Item instances in this stub, whereas in
	 * Minecraft they are BlockItems tied to their blocks.
	 */
	public static final Item f_41830_ = named("minecraft:sand", new Item(new Item.Properties()));
	public static final Item f_41832_ = named("minecraft:gravel", new Item(new Item.Properties()));
	public static final Item f_41837_ = named("minecraft:oak_log", new Item(new Item.Properties()));
	public static final Item f_41852_ = named("minecraft:air", new Item(new Item.Properties()));
	public static final Item f_41863_ = named("minecraft:cobweb", new Item(new Item.Properties()));
	public static final Item f_41864_ = named("minecraft:grass", new Item(new Item.Properties()));
	public static final Item f_41905_ = named("minecraft:stone", new Item(new Item.Properties()));
	public static final Item f_41906_ = named("minecraft:nether_sprouts", new Item(new Item.Properties()));
	public static final Item f_41907_ = named("minecraft:weeping_vines", new Item(new Item.Properties()));
	public static final Item f_41908_ = named("minecraft:twisting_vines", new Item(new Item.Properties()));
	public static final Item f_41910_ = named("minecraft:kelp", new Item(new Item.Properties()));
	public static final Item f_41913_ = named("minecraft:iron_block", new Item(new Item.Properties()));
	public static final Item f_41938_ = named("minecraft:black_wool", new Item(new Item.Properties()));
	public static final Item f_41939_ = named("minecraft:dandelion", new Item(new Item.Properties()));
	public static final Item f_41940_ = named("minecraft:poppy", new Item(new Item.Properties()));
	public static final Item f_41952_ = named("minecraft:brown_mushroom", new Item(new Item.Properties()));
	public static final Item f_41953_ = named("minecraft:red_mushroom", new Item(new Item.Properties()));
	public static final Item f_41954_ = named("minecraft:crimson_fungus", new Item(new Item.Properties()));
	public static final Item f_41955_ = named("minecraft:warped_fungus", new Item(new Item.Properties()));
	public static final Item f_41956_ = named("minecraft:crimson_roots", new Item(new Item.Properties()));
	public static final Item f_41957_ = named("minecraft:warped_roots", new Item(new Item.Properties()));
	public static final Item f_41958_ = named("minecraft:granite", new Item(new Item.Properties()));
	public static final Item f_41962_ = named("minecraft:furnace", new Item(new Item.Properties()));
	public static final Item f_41980_ = named("minecraft:ice", new Item(new Item.Properties()));
	public static final Item f_41984_ = named("minecraft:jukebox", new Item(new Item.Properties()));
	public static final Item f_41995_ = named("minecraft:bricks", new Item(new Item.Properties()));
	public static final Item f_41999_ = named("minecraft:obsidian", new Item(new Item.Properties()));
	public static final Item f_42000_ = named("minecraft:torch", new Item(new Item.Properties()));
	public static final Item f_42011_ = named("minecraft:polished_granite", new Item(new Item.Properties()));
	public static final Item f_42021_ = named("minecraft:chiseled_stone_bricks", new Item(new Item.Properties()));
	public static final Item f_42028_ = named("minecraft:melon", new Item(new Item.Properties()));
	public static final Item f_42029_ = named("minecraft:vine", new Item(new Item.Properties()));
	public static final Item f_42046_ = named("minecraft:pumpkin", new Item(new Item.Properties()));
	public static final Item f_42047_ = named("minecraft:carved_pumpkin", new Item(new Item.Properties()));
	public static final Item f_42048_ = named("minecraft:netherrack", new Item(new Item.Properties()));
	public static final Item f_42049_ = named("minecraft:soul_sand", new Item(new Item.Properties()));
	public static final Item f_42050_ = named("minecraft:soul_soil", new Item(new Item.Properties()));
	public static final Item f_42053_ = named("minecraft:soul_torch", new Item(new Item.Properties()));
	public static final Item f_42055_ = named("minecraft:jack_o_lantern", new Item(new Item.Properties()));
	public static final Item f_42064_ = named("minecraft:diorite", new Item(new Item.Properties()));
	public static final Item f_42094_ = named("minecraft:lily_pad", new Item(new Item.Properties()));
	public static final Item f_42095_ = named("minecraft:nether_bricks", new Item(new Item.Properties()));
	public static final Item f_42100_ = named("minecraft:enchanting_table", new Item(new Item.Properties()));
	public static final Item f_42102_ = named("minecraft:end_stone", new Item(new Item.Properties()));
	public static final Item f_42117_ = named("minecraft:polished_diorite", new Item(new Item.Properties()));
	public static final Item f_42146_ = named("minecraft:anvil", new Item(new Item.Properties()));
	public static final Item f_42170_ = named("minecraft:andesite", new Item(new Item.Properties()));
	public static final Item f_42201_ = named("minecraft:packed_ice", new Item(new Item.Properties()));
	public static final Item f_42223_ = named("minecraft:polished_andesite", new Item(new Item.Properties()));
	public static final Item f_42258_ = named("minecraft:magma_block", new Item(new Item.Properties()));
	public static final Item f_42259_ = named("minecraft:nether_wart_block", new Item(new Item.Properties()));
	public static final Item f_42260_ = named("minecraft:warped_wart_block", new Item(new Item.Properties()));
	public static final Item f_42276_ = named("minecraft:grass_block", new Item(new Item.Properties()));
	public static final Item f_42329_ = named("minecraft:dirt", new Item(new Item.Properties()));
	public static final Item f_42382_ = named("minecraft:coarse_dirt", new Item(new Item.Properties()));
	public static final Item f_42383_ = named("minecraft:iron_sword", new SwordItem(Tiers.IRON, 3, -2.4F, new Item.Properties()));
	public static final Item f_42384_ = named("minecraft:iron_shovel", new ShovelItem(Tiers.IRON, 1.5F, -3.0F, new Item.Properties()));
	public static final Item f_42385_ = named("minecraft:iron_pickaxe", new PickaxeItem(Tiers.IRON, 1, -2.8F, new Item.Properties()));
	public static final Item f_42386_ = named("minecraft:iron_axe", new AxeItem(Tiers.IRON, 6.0F, -3.1F, new Item.Properties()));
	public static final Item f_42387_ = named("minecraft:iron_hoe", new HoeItem(Tiers.IRON, -2, -1.0F, new Item.Properties()));
	public static final Item f_42388_ = named("minecraft:diamond_sword", new SwordItem(Tiers.DIAMOND, 3, -2.4F, new Item.Properties()));
	public static final Item f_42389_ = named("minecraft:diamond_shovel", new ShovelItem(Tiers.DIAMOND, 1.5F, -3.0F, new Item.Properties()));
	public static final Item f_42390_ = named("minecraft:diamond_pickaxe", new PickaxeItem(Tiers.DIAMOND, 1, -2.8F, new Item.Properties()));
	public static final Item f_42391_ = named("minecraft:diamond_axe", new AxeItem(Tiers.DIAMOND, 5.0F, -3.0F, new Item.Properties()));
	public static final Item f_42392_ = named("minecraft:diamond_hoe", new HoeItem(Tiers.DIAMOND, -3, 0.0F, new Item.Properties()));
	public static final Item f_42398_ = named("minecraft:stick", new Item(new Item.Properties()));
	public static final Item f_42400_ = named("minecraft:mushroom_stew", new Item(new Item.Properties()));
	public static final Item f_42401_ = named("minecraft:string", new Item(new Item.Properties()));
	public static final Item f_42402_ = named("minecraft:feather", new Item(new Item.Properties()));
	public static final Item f_42404_ = named("minecraft:wheat_seeds", new Item(new Item.Properties()));
	public static final Item f_42405_ = named("minecraft:wheat", new Item(new Item.Properties()));
	/**
	 * Only bread, apple, carrot and baked potato carry food properties here. Golden apples, cooked
	 * and raw meats, fish, cookies, berries and the stews are edible in Minecraft but are plain
	 * items with no food in this stub. In Minecraft the stews also stack to one and return a bowl.
	 */
	public static final Item f_42406_ = named("minecraft:bread", new Item(new Item.Properties().m_41489_(food(5, 0.6F))));
	public static final Item f_42407_ = named("minecraft:leather_helmet", new Item(new Item.Properties()));
	public static final Item f_42408_ = named("minecraft:leather_chestplate", new Item(new Item.Properties()));
	public static final Item f_42410_ = named("minecraft:apple", new Item(new Item.Properties().m_41489_(food(4, 0.3F))));
	public static final Item f_42411_ = named("minecraft:bow", new BowItem(new Item.Properties()));
	public static final Item f_42412_ = named("minecraft:arrow", new Item(new Item.Properties()));
	public static final Item f_42413_ = named("minecraft:coal", new Item(new Item.Properties()));
	public static final Item f_42414_ = named("minecraft:charcoal", new Item(new Item.Properties()));
	public static final Item f_42415_ = named("minecraft:diamond", new Item(new Item.Properties()));
	public static final Item f_42416_ = named("minecraft:iron_ingot", new Item(new Item.Properties()));
	public static final Item f_42417_ = named("minecraft:gold_ingot", new Item(new Item.Properties()));
	public static final Item f_42418_ = named("minecraft:netherite_ingot", new Item(new Item.Properties()));
	public static final Item f_42422_ = named("minecraft:wooden_pickaxe", new PickaxeItem(Tiers.WOOD, 1, -2.8F, new Item.Properties()));
	public static final Item f_42425_ = named("minecraft:stone_sword", new SwordItem(Tiers.STONE, 3, -2.4F, new Item.Properties()));
	public static final Item f_42426_ = named("minecraft:stone_shovel", new ShovelItem(Tiers.STONE, 1.5F, -3.0F, new Item.Properties()));
	public static final Item f_42427_ = named("minecraft:stone_pickaxe", new PickaxeItem(Tiers.STONE, 1, -2.8F, new Item.Properties()));
	public static final Item f_42428_ = named("minecraft:stone_axe", new AxeItem(Tiers.STONE, 7.0F, -3.2F, new Item.Properties()));
	public static final Item f_42429_ = named("minecraft:stone_hoe", new HoeItem(Tiers.STONE, -1, -2.0F, new Item.Properties()));
	public static final Item f_42436_ = named("minecraft:golden_apple", new Item(new Item.Properties()));
	public static final Item f_42437_ = named("minecraft:enchanted_golden_apple", new Item(new Item.Properties()));
	public static final Item f_42446_ = named("minecraft:bucket", new Item(new Item.Properties()));
	/**
	 * Water and lava buckets are plain items here, with a bucket as their crafting remainder and a
	 * stack size of one. In Minecraft they and the empty bucket are BucketItems, and the cod
	 * bucket is a MobBucketItem.
	 */
	public static final Item f_42447_ = named("minecraft:water_bucket", new Item(new Item.Properties().m_41495_(f_42446_).m_41487_(1)));
	public static final Item f_42448_ = named("minecraft:lava_bucket", new Item(new Item.Properties().m_41495_(f_42446_).m_41487_(1)));
	public static final Item f_42450_ = named("minecraft:saddle", new Item(new Item.Properties()));
	public static final Item f_42451_ = named("minecraft:redstone", new Item(new Item.Properties()));
	public static final Item f_42452_ = named("minecraft:snowball", new Item(new Item.Properties()));
	public static final Item f_42454_ = named("minecraft:leather", new Item(new Item.Properties()));
	public static final Item f_42458_ = named("minecraft:cod_bucket", new Item(new Item.Properties()));
	public static final Item f_42460_ = named("minecraft:brick", new Item(new Item.Properties()));
	public static final Item f_42461_ = named("minecraft:clay_ball", new Item(new Item.Properties()));
	public static final Item f_42462_ = named("minecraft:leather_leggings", new Item(new Item.Properties()));
	public static final Item f_42463_ = named("minecraft:leather_boots", new Item(new Item.Properties()));
	/**
	 * Leather, iron and diamond armour are plain items in this stub, not the ArmorItems Minecraft
	 * uses.
	 */
	public static final Item f_42468_ = named("minecraft:iron_helmet", new Item(new Item.Properties()));
	public static final Item f_42469_ = named("minecraft:iron_chestplate", new Item(new Item.Properties()));
	public static final Item f_42470_ = named("minecraft:iron_leggings", new Item(new Item.Properties()));
	public static final Item f_42471_ = named("minecraft:iron_boots", new Item(new Item.Properties()));
	public static final Item f_42472_ = named("minecraft:diamond_helmet", new Item(new Item.Properties()));
	public static final Item f_42473_ = named("minecraft:diamond_chestplate", new Item(new Item.Properties()));
	public static final Item f_42474_ = named("minecraft:diamond_leggings", new Item(new Item.Properties()));
	public static final Item f_42475_ = named("minecraft:diamond_boots", new Item(new Item.Properties()));
	public static final Item f_42484_ = named("minecraft:flint", new Item(new Item.Properties()));
	public static final Item f_42485_ = named("minecraft:porkchop", new Item(new Item.Properties()));
	public static final Item f_42486_ = named("minecraft:cooked_porkchop", new Item(new Item.Properties()));
	public static final Item f_42488_ = named("minecraft:crimson_nylium", new Item(new Item.Properties()));
	public static final Item f_42489_ = named("minecraft:pink_dye", new DyeItem(DyeColor.PINK, new Item.Properties()));
	public static final Item f_42491_ = named("minecraft:light_gray_dye", new DyeItem(DyeColor.LIGHT_GRAY, new Item.Properties()));
	public static final Item f_42493_ = named("minecraft:purple_dye", new DyeItem(DyeColor.PURPLE, new Item.Properties()));
	public static final Item f_42494_ = named("minecraft:blue_dye", new DyeItem(DyeColor.BLUE, new Item.Properties()));
	public static final Item f_42497_ = named("minecraft:red_dye", new DyeItem(DyeColor.RED, new Item.Properties()));
	public static final Item f_42498_ = named("minecraft:black_dye", new DyeItem(DyeColor.BLACK, new Item.Properties()));
	public static final Item f_42499_ = named("minecraft:bone_meal", new BoneMealItem(new Item.Properties()));
	public static final Item f_42500_ = named("minecraft:bone", new Item(new Item.Properties()));
	public static final Item f_42501_ = named("minecraft:sugar", new Item(new Item.Properties()));
	public static final Item f_42502_ = named("minecraft:cake", new Item(new Item.Properties()));
	public static final Item f_42516_ = named("minecraft:paper", new Item(new Item.Properties()));
	public static final Item f_42517_ = named("minecraft:book", new Item(new Item.Properties()));
	public static final Item f_42518_ = named("minecraft:slime_ball", new Item(new Item.Properties()));
	public static final Item f_42521_ = named("minecraft:egg", new Item(new Item.Properties()));
	public static final Item f_42522_ = named("minecraft:compass", new Item(new Item.Properties()));
	public static final Item f_42524_ = named("minecraft:clock", new Item(new Item.Properties()));
	public static final Item f_42525_ = named("minecraft:glowstone_dust", new Item(new Item.Properties()));
	public static final Item f_42526_ = named("minecraft:cod", new Item(new Item.Properties()));
	public static final Item f_42527_ = named("minecraft:salmon", new Item(new Item.Properties()));
	public static final Item f_42528_ = named("minecraft:tropical_fish", new Item(new Item.Properties()));
	public static final Item f_42529_ = named("minecraft:pufferfish", new Item(new Item.Properties()));
	public static final Item f_42530_ = named("minecraft:cooked_cod", new Item(new Item.Properties()));
	public static final Item f_42531_ = named("minecraft:cooked_salmon", new Item(new Item.Properties()));
	public static final Item f_42535_ = named("minecraft:white_dye", new DyeItem(DyeColor.WHITE, new Item.Properties()));
	public static final Item f_42536_ = named("minecraft:orange_dye", new DyeItem(DyeColor.ORANGE, new Item.Properties()));
	public static final Item f_42538_ = named("minecraft:light_blue_dye", new DyeItem(DyeColor.LIGHT_BLUE, new Item.Properties()));
	public static final Item f_42539_ = named("minecraft:yellow_dye", new DyeItem(DyeColor.YELLOW, new Item.Properties()));
	public static final Item f_42540_ = named("minecraft:lime_dye", new DyeItem(DyeColor.LIME, new Item.Properties()));
	public static final Item f_42541_ = named("minecraft:warped_nylium", new Item(new Item.Properties()));
	public static final Item f_42542_ = named("minecraft:magma_cream", new Item(new Item.Properties()));
	public static final Item f_42572_ = named("minecraft:cookie", new Item(new Item.Properties()));
	public static final Item f_42573_ = named("minecraft:filled_map", new MapItem(new Item.Properties()));
	public static final Item f_42574_ = named("minecraft:shears", new ShearsItem(new Item.Properties().m_41503_(238)));
	public static final Item f_42575_ = named("minecraft:melon_slice", new Item(new Item.Properties()));
	public static final Item f_42579_ = named("minecraft:beef", new Item(new Item.Properties()));
	public static final Item f_42580_ = named("minecraft:cooked_beef", new Item(new Item.Properties()));
	public static final Item f_42581_ = named("minecraft:chicken", new Item(new Item.Properties()));
	public static final Item f_42582_ = named("minecraft:cooked_chicken", new Item(new Item.Properties()));
	public static final Item f_42583_ = named("minecraft:rotten_flesh", new Item(new Item.Properties()));
	public static final Item f_42585_ = named("minecraft:blaze_rod", new Item(new Item.Properties()));
	public static final Item f_42587_ = named("minecraft:gold_nugget", new Item(new Item.Properties()));
	public static final Item f_42588_ = named("minecraft:nether_wart", new Item(new Item.Properties()));
	/**
	 * Potion and splash potion are plain items here, whereas Minecraft uses PotionItem and
	 * SplashPotionItem for them.
	 */
	public static final Item f_42589_ = named("minecraft:potion", new Item(new Item.Properties()));
	public static final Item f_42591_ = named("minecraft:spider_eye", new Item(new Item.Properties()));
	public static final Item f_42593_ = named("minecraft:blaze_powder", new Item(new Item.Properties()));
	public static final Item f_42594_ = named("minecraft:cobblestone", new Item(new Item.Properties()));
	public static final Item f_42613_ = named("minecraft:fire_charge", new Item(new Item.Properties()));
	public static final Item f_42616_ = named("minecraft:emerald", new Item(new Item.Properties()));
	public static final Item f_42618_ = named("minecraft:flower_pot", new Item(new Item.Properties()));
	public static final Item f_42619_ = named("minecraft:carrot", new Item(new Item.Properties().m_41489_(food(3, 0.6F))));
	public static final Item f_42620_ = named("minecraft:potato", new Item(new Item.Properties()));
	public static final Item f_42648_ = named("minecraft:rabbit_foot", new Item(new Item.Properties()));
	public static final Item f_42655_ = named("minecraft:lead", new Item(new Item.Properties()));
	public static final Item f_42656_ = named("minecraft:name_tag", new NameTagItem(new Item.Properties()));
	public static final Item f_42658_ = named("minecraft:mutton", new Item(new Item.Properties()));
	public static final Item f_42659_ = named("minecraft:cooked_mutton", new Item(new Item.Properties()));
	public static final Item f_42674_ = named("minecraft:baked_potato", new Item(new Item.Properties().m_41489_(food(5, 0.6F))));
	public static final Item f_42675_ = named("minecraft:poisonous_potato", new Item(new Item.Properties()));
	public static final Item f_42676_ = named("minecraft:map", new Item(new Item.Properties()));
	public static final Item f_42677_ = named("minecraft:golden_carrot", new Item(new Item.Properties()));
	public static final Item f_42687_ = named("minecraft:pumpkin_pie", new Item(new Item.Properties()));
	public static final Item f_42688_ = named("minecraft:firework_rocket", new Item(new Item.Properties()));
	public static final Item f_42689_ = named("minecraft:firework_star", new Item(new Item.Properties()));
	public static final Item f_42691_ = named("minecraft:nether_brick", new Item(new Item.Properties()));
	public static final Item f_42697_ = named("minecraft:rabbit", new Item(new Item.Properties()));
	public static final Item f_42698_ = named("minecraft:cooked_rabbit", new Item(new Item.Properties()));
	public static final Item f_42699_ = named("minecraft:rabbit_stew", new Item(new Item.Properties()));
	public static final Item f_42718_ = named("minecraft:suspicious_stew", new Item(new Item.Properties()));
	public static final Item f_42730_ = named("minecraft:chorus_fruit", new Item(new Item.Properties()));
	public static final Item f_42732_ = named("minecraft:beetroot", new Item(new Item.Properties()));
	public static final Item f_42734_ = named("minecraft:beetroot_soup", new Item(new Item.Properties()));
	public static final Item f_42736_ = named("minecraft:splash_potion", new Item(new Item.Properties()));
	public static final Item f_42740_ = named("minecraft:shield", new ShieldItem(new Item.Properties().m_41503_(336)));
	public static final Item f_42749_ = named("minecraft:iron_nugget", new Item(new Item.Properties()));
	public static final Item f_42751_ = named("minecraft:debug_stick", new Item(new Item.Properties()));
	public static final Item f_42755_ = named("minecraft:blackstone", new Item(new Item.Properties()));
	public static final Item f_42768_ = named("minecraft:barrel", new Item(new Item.Properties()));
	public static final Item f_42776_ = named("minecraft:stonecutter", new Item(new Item.Properties()));
	public static final Item f_42778_ = named("minecraft:lantern", new Item(new Item.Properties()));
	public static final Item f_42779_ = named("minecraft:soul_lantern", new Item(new Item.Properties()));
	public static final Item f_42780_ = named("minecraft:sweet_berries", new Item(new Item.Properties()));
	public static final Item f_42781_ = named("minecraft:campfire", new Item(new Item.Properties()));
	public static final Item f_42782_ = named("minecraft:soul_campfire", new Item(new Item.Properties()));
	public static final Item f_42787_ = named("minecraft:honey_bottle", new Item(new Item.Properties()));
	public static final Item f_150995_ = named("minecraft:raw_iron_block", new Item(new Item.Properties()));
	public static final Item f_151011_ = named("minecraft:tinted_glass", new Item(new Item.Properties()));
	public static final Item f_151050_ = named("minecraft:raw_iron", new Item(new Item.Properties()));
	public static final Item f_151079_ = named("minecraft:glow_berries", new Item(new Item.Properties()));

	/**
	 * The items registered here have no fields, unlike in Minecraft, where each vanilla item has
	 * its own field in Items. They are all plain items, so their blocks are not attached.
	 */
	static
	{
		// Found only by name: the colour, coral and wood groups of the alchemy recipes and their tags.
		for (DyeColor color : DyeColor.values())
			for (String kind : new String[] { "concrete", "concrete_powder", "glazed_terracotta", "terracotta", "banner", "bed", "candle", "carpet", "stained_glass", "stained_glass_pane" })
				named("minecraft:" + color.m_7912_() + "_" + kind, new Item(new Item.Properties()));
		for (String coral : new String[] { "tube", "brain", "bubble", "fire", "horn" })
			for (String kind : new String[] { "%s_coral_block", "%s_coral", "%s_coral_fan", "dead_%s_coral_block", "dead_%s_coral", "dead_%s_coral_fan" })
				named("minecraft:" + String.format(kind, coral), new Item(new Item.Properties()));
		for (String wood : new String[] { "crimson", "warped" })
			for (String kind : new String[] { "%s_stem", "%s_hyphae", "stripped_%s_stem", "stripped_%s_hyphae" })
				named("minecraft:" + String.format(kind, wood), new Item(new Item.Properties()));
		for (String wood : new String[] { "oak", "spruce", "birch", "jungle", "acacia", "dark_oak" })
			for (String kind : new String[] { "%s_planks", "%s_sapling" })
				named("minecraft:" + String.format(kind, wood), new Item(new Item.Properties()));
		for (String name : new String[] { "crimson_planks", "warped_planks", "azalea", "flowering_azalea", "candle", "glass_pane" })
			named("minecraft:" + name, new Item(new Item.Properties()));
		// Found only as their blocks' items, or in the host's tags.
		for (String name : new String[] { "spruce_log", "glass", "stone_slab", "smooth_stone_slab", "snow_block", "iron_bars", "chest" })
			named("minecraft:" + name, new Item(new Item.Properties()));
		for (String wood : new String[] { "oak", "spruce", "birch", "jungle", "acacia", "dark_oak", "crimson", "warped" })
			named("minecraft:" + wood + "_slab", new Item(new Item.Properties()));
		// Black is skipped because the black wool field above already registers that name.
		for (DyeColor color : DyeColor.values())
			if (color != DyeColor.BLACK)
				named("minecraft:" + color.m_7912_() + "_wool", new Item(new Item.Properties()));
	}

	private static FoodProperties food(int nutrition, float saturation)
	{
		// Builds the food from nutrition and saturation alone. None of the food values set in this
		// file add the effects or flags that some Minecraft foods have.
		return new FoodProperties.Builder().m_38760_(nutrition).m_38758_(saturation).m_38767_();
	}

	private static Item named(String name, Item item)
	{
		ForgeRegistries.ITEMS.register(item.setRegistryName(name));
		return item;
	}
}
