/*
 * Generates the mod's recipe data. It turns hand-written lists of blocks and items into shaped,
 * shapeless, stonecutting, cooking and tool recipes, and hands each finished recipe to the
 * consumer the data generator supplies. The overridden m_176531_ stores that consumer in a field
 * before doing anything else, and the private helpers below read that field, so they only work
 * once that call has begun. Every recipe built with the vanilla builders takes its criterion name
 * from hasItem. Two small holder classes, WoodMap and OreMap, bundle the parts of one wood type or
 * one ore material, so one loop body can emit the same recipe set for each entry.
 */
package com.zalrovia.blue_skies.data.providers;

import com.google.common.collect.ImmutableList;
import com.google.common.collect.ImmutableMap;
import com.zalrovia.blue_skies.BlueSkies;
import com.zalrovia.blue_skies.crafting.ToolRecipe;
import com.zalrovia.blue_skies.crafting.ToolRecipeBuilder;
import com.zalrovia.blue_skies.crafting.ToolRecipeSerializer;
import com.zalrovia.blue_skies.data.objects.SkiesItemTags;
import com.zalrovia.blue_skies.registries.SkiesBlocks;
import com.zalrovia.blue_skies.registries.SkiesItems;
import com.zalrovia.blue_skies.registries.SkiesRecipes;
import com.zalrovia.blue_skies.util.StringUtil;
import com.zalrovia.structure_gel.api.util.GelCollectors;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Consumer;

import javax.annotation.Nullable;

import net.minecraft.data.DataGenerator;
import net.minecraft.data.recipes.FinishedRecipe;
import net.minecraft.data.recipes.RecipeProvider;
import net.minecraft.data.recipes.ShapedRecipeBuilder;
import net.minecraft.data.recipes.ShapelessRecipeBuilder;
import net.minecraft.data.recipes.SimpleCookingRecipeBuilder;
import net.minecraft.data.recipes.SingleItemRecipeBuilder;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.ItemTags;
import net.minecraft.tags.Tag;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.crafting.Ingredient;
import net.minecraft.world.item.crafting.RecipeSerializer;
import net.minecraft.world.item.crafting.SimpleCookingSerializer;
import net.minecraft.world.level.ItemLike;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.SlabBlock;
import net.minecraftforge.common.Tags;
import net.minecraftforge.registries.ForgeRegistries;

import org.apache.commons.lang3.tuple.Pair;

public class SkiesRecipeProv extends RecipeProvider
{
	/**
	 * Consumer that receives every finished recipe. It is null until m_176531_ assigns it, so each
	 * helper that saves through this.con depends on being reached from inside that method,
	 * directly or through another helper.
	 */
	private Consumer<FinishedRecipe> con;
	/**
	 * Criterion name attached to every vanilla-builder recipe in this class. One shared name is
	 * enough because each recipe here carries exactly one criterion, so names never clash within a
	 * recipe.
	 */
	private String hasItem = "has_item";

	/**
	 * Only passes the generator up to RecipeProvider. No recipe state is set here, and con stays
	 * null until generation calls m_176531_.
	 */
	public SkiesRecipeProv(DataGenerator generatorIn)
	{
		super(generatorIn);
	}

	/**
	 * Builds every recipe in one pass, in this order: stone families, wood types, ores and metals,
	 * tools, miscellaneous items, and finally cooking. The order does not change the output, but
	 * ids must be unique across the whole run. Wherever two recipes share a result, at least one
	 * of them is saved under an explicit id. Examples are the shapeless glowing brick recipe next
	 * to its 2x2 twin, the two crystallized walls and the two moonstone block recipes.
	 */
	@Override
	protected void m_176531_(Consumer<FinishedRecipe> consumer)
	{
		// Must come first. The chained calls in this method name the field con directly, and the
		// helpers read this.con, so without this assignment every save here would receive null.
		this.con = consumer;

		// Shapeless: one charoite and one moonstone shard make one lighter. The criterion watches
		// the shard rather than the charoite.
		ShapelessRecipeBuilder.m_126189_(SkiesItems.zeal_lighter).m_126209_(SkiesItems.charoite).m_126209_(SkiesItems.moonstone_shard).m_142284_(this.hasItem, RecipeProvider.m_125977_(SkiesItems.moonstone_shard)).m_176498_(con);
		// Checkerboard of two dirt blocks and two of the vanilla item keyed G, so four items in
		// give four coarse blocks out. The next line repeats the pattern for lunar dirt, changing
		// only the dirt block.
		ShapedRecipeBuilder.m_126118_(SkiesBlocks.coarse_turquoise_dirt, 4).m_126127_('D', SkiesBlocks.turquoise_dirt).m_126127_('G', Items.f_41832_).m_126130_("DG").m_126130_("GD").m_142284_(this.hasItem, RecipeProvider.m_125977_(Items.f_41832_)).m_176498_(con);
		ShapedRecipeBuilder.m_126118_(SkiesBlocks.coarse_lunar_dirt, 4).m_126127_('D', SkiesBlocks.lunar_dirt).m_126127_('G', Items.f_41832_).m_126130_("DG").m_126130_("GD").m_142284_(this.hasItem, RecipeProvider.m_125977_(Items.f_41832_)).m_176498_(con);

		// One plain stone plus one of the vanilla item makes the glowing stone. The criterion
		// watches that added item, not the stone. The same pairing recurs below for nature and
		// poison stone.
		ShapelessRecipeBuilder.m_126189_(SkiesBlocks.glowing_blinding_stone).m_126209_(SkiesBlocks.blinding_stone).m_126209_(Items.f_42525_).m_142284_(this.hasItem, RecipeProvider.m_125977_(Items.f_42525_)).m_176498_(con);

		// Passing true selects the five-argument overload, which adds stonecutter recipes for the
		// slab, stairs and wall on top of the crafting ones. The four-argument calls further down,
		// for the lunar and turquoise families, get crafting recipes only, and their stonecutting
		// lists are written out separately.
		this.slabsStairsWalls(SkiesBlocks.blinding_stone, SkiesBlocks.blinding_slab, SkiesBlocks.blinding_stairs, SkiesBlocks.blinding_wall, true);
		this.slabsStairsWalls(SkiesBlocks.glowing_blinding_stone, SkiesBlocks.glowing_blinding_slab, SkiesBlocks.glowing_blinding_stairs, SkiesBlocks.glowing_blinding_wall, true);

		// The pillar and carved forms have no crafting recipe here and come only from the
		// stonecutter. Each result gets its own id of the form result_stonecutting_ingredient, so
		// several ingredients can cut into the same block.
		this.stoneCutting(SkiesBlocks.blinding_stone, ImmutableList.of(SkiesBlocks.blinding_stone_pillar, SkiesBlocks.carved_blinding_stone));

		// Four stones in a 2x2 square give four bricks, so the block count stays the same.
		this.simple2x2(SkiesBlocks.nature_stone, SkiesBlocks.nature_stonebrick, 4);
		this.simple2x2(SkiesBlocks.glowing_nature_stone, SkiesBlocks.glowing_nature_stonebrick, 4);

		ShapelessRecipeBuilder.m_126189_(SkiesBlocks.glowing_nature_stone).m_126209_(SkiesBlocks.nature_stone).m_126209_(Items.f_42525_).m_142284_(this.hasItem, RecipeProvider.m_125977_(Items.f_42525_)).m_176498_(con);
		// The 2x2 helper above already saves a recipe for glowing_nature_stonebrick without an
		// explicit id. This second route to the same block therefore needs the explicit id passed
		// here, or the two would collide.
		ShapelessRecipeBuilder.m_126189_(SkiesBlocks.glowing_nature_stonebrick).m_126209_(SkiesBlocks.nature_stonebrick).m_126209_(Items.f_42525_).m_142284_(this.hasItem, RecipeProvider.m_125977_(Items.f_42525_)).m_142700_(con, BlueSkies.locate("glowing_nature_stonebrick_from_glowstone"));

		this.slabsStairs(SkiesBlocks.nature_stone, SkiesBlocks.nature_stone_slab, SkiesBlocks.nature_stone_stairs, true);
		this.slabsStairs(SkiesBlocks.glowing_nature_stone, SkiesBlocks.glowing_nature_stone_slab, SkiesBlocks.glowing_nature_stone_stairs, true);
		this.slabsStairsWalls(SkiesBlocks.nature_stonebrick, SkiesBlocks.nature_stonebrick_slab, SkiesBlocks.nature_stonebrick_stairs, SkiesBlocks.nature_stonebrick_wall, true);
		this.slabsStairsWalls(SkiesBlocks.glowing_nature_stonebrick, SkiesBlocks.glowing_nature_stonebrick_slab, SkiesBlocks.glowing_nature_stonebrick_stairs, SkiesBlocks.glowing_nature_stonebrick_wall, true);

		// Raw stone cuts straight into every brick shape, skipping the brick crafting step. A slab
		// result yields 2 per input when the object in the list is a SlabBlock, and 1 otherwise.
		this.stoneCutting(SkiesBlocks.nature_stone, ImmutableList.of(
				SkiesBlocks.nature_stonebrick,
				SkiesBlocks.nature_stonebrick_slab,
				SkiesBlocks.nature_stonebrick_stairs,
				SkiesBlocks.nature_stonebrick_wall,
				SkiesBlocks.carved_nature_stonebrick,
				SkiesBlocks.nature_stone_pillar));

		// The glowing list has no carved or pillar entries, so those two shapes can only be cut
		// from the plain nature stone or bricks.
		this.stoneCutting(SkiesBlocks.glowing_nature_stone, ImmutableList.of(
				SkiesBlocks.glowing_nature_stonebrick,
				SkiesBlocks.glowing_nature_stonebrick_slab,
				SkiesBlocks.glowing_nature_stonebrick_stairs,
				SkiesBlocks.glowing_nature_stonebrick_wall));

		// Bricks can also be cut into the carved and pillar forms. These ids differ from the
		// raw-stone versions because the ingredient's name is part of each stonecutting id.
		this.stoneCutting(SkiesBlocks.nature_stonebrick, ImmutableList.of(
				SkiesBlocks.carved_nature_stonebrick,
				SkiesBlocks.nature_stone_pillar));

		this.simple2x2(SkiesBlocks.poison_stone, SkiesBlocks.poison_stonebrick, 4);

		ShapelessRecipeBuilder.m_126189_(SkiesBlocks.glowing_poison_stone).m_126209_(SkiesBlocks.poison_stone).m_126209_(Items.f_42525_).m_142284_(this.hasItem, RecipeProvider.m_125977_(Items.f_42525_)).m_176498_(con);
		// Two stones and two bricks set on the diagonals give four rough bricks, so four in and
		// four out. The criterion watches the brick.
		ShapedRecipeBuilder.m_126118_(SkiesBlocks.rough_poison_stonebrick, 4).m_126127_('S', SkiesBlocks.poison_stone).m_126127_('B', SkiesBlocks.poison_stonebrick).m_126130_("BS").m_126130_("SB").m_142284_(this.hasItem, RecipeProvider.m_125977_(SkiesBlocks.poison_stonebrick)).m_176498_(con);

		this.slabsStairs(SkiesBlocks.poison_stone, SkiesBlocks.poison_stone_slab, SkiesBlocks.poison_stone_stairs, true);
		this.slabsStairs(SkiesBlocks.glowing_poison_stone, SkiesBlocks.glowing_poison_stone_slab, SkiesBlocks.glowing_poison_stone_stairs, true);
		this.slabsStairsWalls(SkiesBlocks.poison_stonebrick, SkiesBlocks.poison_stonebrick_slab, SkiesBlocks.poison_stonebrick_stairs, SkiesBlocks.poison_stonebrick_wall, true);
		this.slabsStairs(SkiesBlocks.rough_poison_stonebrick, SkiesBlocks.rough_poison_stonebrick_slab, SkiesBlocks.rough_poison_stonebrick_stairs, true);

		// The longest cutting list: one poison stone reaches any brick or rough-brick shape in a
		// single step. Slab entries give 2 each under the SlabBlock check in stoneCutting.
		this.stoneCutting(SkiesBlocks.poison_stone, ImmutableList.of(
				SkiesBlocks.poison_stonebrick,
				SkiesBlocks.poison_stonebrick_stairs,
				SkiesBlocks.poison_stonebrick_slab,
				SkiesBlocks.poison_stonebrick_wall,
				SkiesBlocks.rough_poison_stonebrick,
				SkiesBlocks.rough_poison_stonebrick_slab,
				SkiesBlocks.rough_poison_stonebrick_stairs,
				SkiesBlocks.carved_poison_stonebrick,
				SkiesBlocks.poison_stone_pillar));

		// Mirrors part of the raw-stone list for bricks. Each pair differs in its ingredient name,
		// so no id here repeats one from the raw-stone list.
		this.stoneCutting(SkiesBlocks.poison_stonebrick, ImmutableList.of(
				SkiesBlocks.rough_poison_stonebrick,
				SkiesBlocks.rough_poison_stonebrick_slab,
				SkiesBlocks.rough_poison_stonebrick_stairs,
				SkiesBlocks.carved_poison_stonebrick,
				SkiesBlocks.poison_stone_pillar));

		// Either vine counts as the moss ingredient, but the criterion watches lunar_vine alone.
		// The variable is reassigned to a different vine pair further down, so each use must come
		// before that reassignment.
		Ingredient vine = Ingredient.m_43929_(SkiesBlocks.lunar_vine, SkiesBlocks.dusk_vine);

		ShapelessRecipeBuilder.m_126189_(SkiesBlocks.mossy_lunar_cobblestone).m_126209_(SkiesBlocks.lunar_cobblestone).m_126184_(vine).m_142284_(this.hasItem, RecipeProvider.m_125977_(SkiesBlocks.lunar_vine)).m_176498_(con);
		ShapelessRecipeBuilder.m_126189_(SkiesBlocks.mossy_lunar_stonebrick).m_126209_(SkiesBlocks.lunar_stonebrick).m_126184_(vine).m_142284_(this.hasItem, RecipeProvider.m_125977_(SkiesBlocks.lunar_vine)).m_176498_(con);

		this.simple2x2(SkiesBlocks.lunar_stone, SkiesBlocks.lunar_stonebrick, 4);

		// Four-argument calls make crafting recipes only. The cutting for these blocks is listed
		// explicitly after them, which lets the raw stone list include bricks and dripstone too.
		this.slabsStairsWalls(SkiesBlocks.lunar_cobblestone, SkiesBlocks.lunar_cobblestone_slab, SkiesBlocks.lunar_cobblestone_stairs, SkiesBlocks.lunar_cobblestone_wall);
		this.slabsStairsWalls(SkiesBlocks.mossy_lunar_cobblestone, SkiesBlocks.mossy_lunar_cobblestone_slab, SkiesBlocks.mossy_lunar_cobblestone_stairs, SkiesBlocks.mossy_lunar_cobblestone_wall);
		this.slabsStairsWalls(SkiesBlocks.lunar_stonebrick, SkiesBlocks.lunar_stonebrick_slab, SkiesBlocks.lunar_stonebrick_stairs, SkiesBlocks.lunar_stonebrick_wall);
		this.slabsStairsWalls(SkiesBlocks.mossy_lunar_stonebrick, SkiesBlocks.mossy_lunar_stonebrick_slab, SkiesBlocks.mossy_lunar_stonebrick_stairs, SkiesBlocks.mossy_lunar_stonebrick_wall);
		this.slabsStairsWalls(SkiesBlocks.cracked_lunar_stonebrick, SkiesBlocks.cracked_lunar_stonebrick_slab, SkiesBlocks.cracked_lunar_stonebrick_stairs, SkiesBlocks.cracked_lunar_stonebrick_wall);
		this.slabsStairs(SkiesBlocks.lunar_stone, SkiesBlocks.lunar_stone_slab, SkiesBlocks.lunar_stone_stairs);

		this.stoneCutting(SkiesBlocks.lunar_cobblestone, ImmutableList.of(
				SkiesBlocks.lunar_cobblestone_slab,
				SkiesBlocks.lunar_cobblestone_stairs,
				SkiesBlocks.lunar_cobblestone_wall));

		// Lunar stone cuts into its own slab and stairs, the whole brick family, chiseled bricks
		// and dripstone. Dripstone turns back into stone only through the 2x2 recipe further down,
		// four dripstone for one stone.
		this.stoneCutting(SkiesBlocks.lunar_stone, ImmutableList.of(
				SkiesBlocks.lunar_stone_slab,
				SkiesBlocks.lunar_stone_stairs,
				SkiesBlocks.lunar_stonebrick,
				SkiesBlocks.lunar_stonebrick_slab,
				SkiesBlocks.lunar_stonebrick_stairs,
				SkiesBlocks.lunar_stonebrick_wall,
				SkiesBlocks.chiseled_lunar_stonebrick,
				SkiesBlocks.lunar_dripstone));

		this.stoneCutting(SkiesBlocks.lunar_stonebrick, ImmutableList.of(
				SkiesBlocks.lunar_stonebrick_slab,
				SkiesBlocks.lunar_stonebrick_stairs,
				SkiesBlocks.lunar_stonebrick_wall,
				SkiesBlocks.chiseled_lunar_stonebrick));

		this.stoneCutting(SkiesBlocks.mossy_lunar_stonebrick, ImmutableList.of(
				SkiesBlocks.mossy_lunar_stonebrick_slab,
				SkiesBlocks.mossy_lunar_stonebrick_stairs,
				SkiesBlocks.mossy_lunar_stonebrick_wall));

		this.stoneCutting(SkiesBlocks.cracked_lunar_stonebrick, ImmutableList.of(
				SkiesBlocks.cracked_lunar_stonebrick_slab,
				SkiesBlocks.cracked_lunar_stonebrick_stairs,
				SkiesBlocks.cracked_lunar_stonebrick_wall));

		// One stone gives one button, shapeless. The pressure plate takes two stones side by side.
		// The lever accepts either of two stick items above one cobblestone.
		ShapelessRecipeBuilder.m_126189_(SkiesBlocks.lunar_stone_button).m_126209_(SkiesBlocks.lunar_stone).m_142284_(this.hasItem, RecipeProvider.m_125977_(SkiesBlocks.lunar_stone)).m_176498_(con);
		ShapedRecipeBuilder.m_126116_(SkiesBlocks.lunar_stone_pressure_plate).m_126127_('#', SkiesBlocks.lunar_stone).m_126130_("##").m_142284_(this.hasItem, RecipeProvider.m_125977_(SkiesBlocks.lunar_stone)).m_176498_(con);
		ShapedRecipeBuilder.m_126116_(SkiesBlocks.lunar_lever).m_126124_('S', Ingredient.m_43929_(SkiesItems.lunar_stick, SkiesItems.dusk_stick)).m_126127_('C', SkiesBlocks.lunar_cobblestone).m_126130_("S").m_126130_("C").m_142284_(this.hasItem, RecipeProvider.m_125977_(SkiesBlocks.lunar_cobblestone)).m_176498_(con);

		// Rebinds vine to the turquoise pair. Only the turquoise moss recipes that follow read
		// this new value.
		vine = Ingredient.m_43929_(SkiesBlocks.bluebright_vine, SkiesBlocks.starlit_vine);

		ShapelessRecipeBuilder.m_126189_(SkiesBlocks.mossy_turquoise_cobblestone).m_126209_(SkiesBlocks.turquoise_cobblestone).m_126184_(vine).m_142284_(this.hasItem, RecipeProvider.m_125977_(SkiesBlocks.bluebright_vine)).m_176498_(con);
		ShapelessRecipeBuilder.m_126189_(SkiesBlocks.mossy_turquoise_stonebrick).m_126209_(SkiesBlocks.turquoise_stonebrick).m_126184_(vine).m_142284_(this.hasItem, RecipeProvider.m_125977_(SkiesBlocks.bluebright_vine)).m_176498_(con);

		this.simple2x2(SkiesBlocks.turquoise_stone, SkiesBlocks.turquoise_stonebrick, 4);

		// Same structure as the lunar family: crafting via four-argument calls, then explicit
		// stonecutting lists, button, plate and lever.
		this.slabsStairsWalls(SkiesBlocks.turquoise_cobblestone, SkiesBlocks.turquoise_cobblestone_slab, SkiesBlocks.turquoise_cobblestone_stairs, SkiesBlocks.turquoise_cobblestone_wall);
		this.slabsStairsWalls(SkiesBlocks.mossy_turquoise_cobblestone, SkiesBlocks.mossy_turquoise_cobblestone_slab, SkiesBlocks.mossy_turquoise_cobblestone_stairs, SkiesBlocks.mossy_turquoise_cobblestone_wall);
		this.slabsStairsWalls(SkiesBlocks.turquoise_stonebrick, SkiesBlocks.turquoise_stonebrick_slab, SkiesBlocks.turquoise_stonebrick_stairs, SkiesBlocks.turquoise_stonebrick_wall);
		this.slabsStairsWalls(SkiesBlocks.mossy_turquoise_stonebrick, SkiesBlocks.mossy_turquoise_stonebrick_slab, SkiesBlocks.mossy_turquoise_stonebrick_stairs, SkiesBlocks.mossy_turquoise_stonebrick_wall);
		this.slabsStairsWalls(SkiesBlocks.cracked_turquoise_stonebrick, SkiesBlocks.cracked_turquoise_stonebrick_slab, SkiesBlocks.cracked_turquoise_stonebrick_stairs, SkiesBlocks.cracked_turquoise_stonebrick_wall);
		this.slabsStairs(SkiesBlocks.turquoise_stone, SkiesBlocks.turquoise_stone_slab, SkiesBlocks.turquoise_stone_stairs);

		this.stoneCutting(SkiesBlocks.turquoise_cobblestone, ImmutableList.of(
				SkiesBlocks.turquoise_cobblestone_slab,
				SkiesBlocks.turquoise_cobblestone_stairs,
				SkiesBlocks.turquoise_cobblestone_wall));

		this.stoneCutting(SkiesBlocks.turquoise_stone, ImmutableList.of(
				SkiesBlocks.turquoise_stone_slab,
				SkiesBlocks.turquoise_stone_stairs,
				SkiesBlocks.turquoise_stonebrick,
				SkiesBlocks.turquoise_stonebrick_slab,
				SkiesBlocks.turquoise_stonebrick_stairs,
				SkiesBlocks.turquoise_stonebrick_wall,
				SkiesBlocks.chiseled_turquoise_stonebrick,
				SkiesBlocks.turquoise_dripstone));

		this.stoneCutting(SkiesBlocks.turquoise_stonebrick, ImmutableList.of(
				SkiesBlocks.turquoise_stonebrick_slab,
				SkiesBlocks.turquoise_stonebrick_stairs,
				SkiesBlocks.turquoise_stonebrick_wall,
				SkiesBlocks.chiseled_turquoise_stonebrick));

		this.stoneCutting(SkiesBlocks.mossy_turquoise_stonebrick, ImmutableList.of(
				SkiesBlocks.mossy_turquoise_stonebrick_slab,
				SkiesBlocks.mossy_turquoise_stonebrick_stairs,
				SkiesBlocks.mossy_turquoise_stonebrick_wall));

		this.stoneCutting(SkiesBlocks.cracked_turquoise_stonebrick, ImmutableList.of(
				SkiesBlocks.cracked_turquoise_stonebrick_slab,
				SkiesBlocks.cracked_turquoise_stonebrick_stairs,
				SkiesBlocks.cracked_turquoise_stonebrick_wall));

		ShapelessRecipeBuilder.m_126189_(SkiesBlocks.turquoise_stone_button).m_126209_(SkiesBlocks.turquoise_stone).m_142284_(this.hasItem, RecipeProvider.m_125977_(SkiesBlocks.turquoise_stone)).m_176498_(con);
		ShapedRecipeBuilder.m_126116_(SkiesBlocks.turquoise_stone_pressure_plate).m_126127_('#', SkiesBlocks.turquoise_stone).m_126130_("##").m_142284_(this.hasItem, RecipeProvider.m_125977_(SkiesBlocks.turquoise_stone)).m_176498_(con);
		ShapedRecipeBuilder.m_126116_(SkiesBlocks.turquoise_lever).m_126124_('S', Ingredient.m_43929_(SkiesItems.bluebright_stick, SkiesItems.starlit_stick)).m_126127_('C', SkiesBlocks.turquoise_cobblestone).m_126130_("S").m_126130_("C").m_142284_(this.hasItem, RecipeProvider.m_125977_(SkiesBlocks.turquoise_cobblestone)).m_176498_(con);

		// Four dripstone give one stone through the one-count overload, the reverse of the
		// one-to-one stonecutter entry from stone to dripstone.
		this.simple2x2(SkiesBlocks.turquoise_dripstone, SkiesBlocks.turquoise_stone);
		this.simple2x2(SkiesBlocks.lunar_dripstone, SkiesBlocks.lunar_stone);

		// Four sand give one sandstone; the two-argument overload fixes the count at 1.
		this.simple2x2(SkiesBlocks.crystal_sand, SkiesBlocks.crystal_sandstone);
		// Two slabs stacked in one column give a single chiseled block. The criterion watches the
		// slab.
		ShapedRecipeBuilder.m_126116_(SkiesBlocks.chiseled_crystal_sandstone).m_126127_('#', SkiesBlocks.crystal_sandstone_slab).m_126130_("#").m_126130_("#").m_142284_(this.hasItem, RecipeProvider.m_125977_(SkiesBlocks.crystal_sandstone_slab)).m_176498_(con);

		this.simple2x2(SkiesBlocks.crystal_sandstone, SkiesBlocks.cut_crystal_sandstone, 4);

		this.slabsStairsWalls(SkiesBlocks.crystal_sandstone, SkiesBlocks.crystal_sandstone_slab, SkiesBlocks.crystal_sandstone_stairs, SkiesBlocks.crystal_sandstone_wall);
		this.slabsStairs(SkiesBlocks.smooth_crystal_sandstone, SkiesBlocks.smooth_crystal_sandstone_slab, SkiesBlocks.smooth_crystal_sandstone_stairs);
		// slabs returns a builder that has not been saved, so this call must end with the save
		// chained here. Cut sandstone gets only a slab, with no stairs or wall.
		this.slabs(SkiesBlocks.cut_crystal_sandstone, SkiesBlocks.cut_crystal_sandstone_slab).m_176498_(con);

		this.stoneCutting(SkiesBlocks.crystal_sandstone, ImmutableList.of(
				SkiesBlocks.chiseled_crystal_sandstone,
				SkiesBlocks.crystal_sandstone_slab,
				SkiesBlocks.crystal_sandstone_stairs,
				SkiesBlocks.crystal_sandstone_wall,
				SkiesBlocks.cut_crystal_sandstone,
				SkiesBlocks.cut_crystal_sandstone_slab,
				SkiesBlocks.crystal_sandstone_pillar));

		// The cut block can be cut again only into its own slab, which yields 2 when that slab
		// object is a SlabBlock.
		this.stoneCutting(SkiesBlocks.cut_crystal_sandstone, ImmutableList.of(
				SkiesBlocks.cut_crystal_sandstone_slab));

		this.stoneCutting(SkiesBlocks.smooth_crystal_sandstone, ImmutableList.of(
				SkiesBlocks.smooth_crystal_sandstone_slab,
				SkiesBlocks.smooth_crystal_sandstone_stairs));

		// The midnight sandstone family repeats the crystal sandstone pattern one for one: 2x2
		// from sand, chiseled from slabs, cut from sandstone, slabs and stairs, and matching
		// cutting lists.
		this.simple2x2(SkiesBlocks.midnight_sand, SkiesBlocks.midnight_sandstone);
		ShapedRecipeBuilder.m_126116_(SkiesBlocks.chiseled_midnight_sandstone).m_126127_('#', SkiesBlocks.midnight_sandstone_slab).m_126130_("#").m_126130_("#").m_142284_(this.hasItem, RecipeProvider.m_125977_(SkiesBlocks.midnight_sandstone_slab)).m_176498_(con);

		this.simple2x2(SkiesBlocks.midnight_sandstone, SkiesBlocks.cut_midnight_sandstone, 4);

		this.slabsStairsWalls(SkiesBlocks.midnight_sandstone, SkiesBlocks.midnight_sandstone_slab, SkiesBlocks.midnight_sandstone_stairs, SkiesBlocks.midnight_sandstone_wall);
		this.slabsStairs(SkiesBlocks.smooth_midnight_sandstone, SkiesBlocks.smooth_midnight_sandstone_slab, SkiesBlocks.smooth_midnight_sandstone_stairs);
		this.slabs(SkiesBlocks.cut_midnight_sandstone, SkiesBlocks.cut_midnight_sandstone_slab).m_176498_(con);

		this.stoneCutting(SkiesBlocks.midnight_sandstone, ImmutableList.of(
				SkiesBlocks.chiseled_midnight_sandstone,
				SkiesBlocks.midnight_sandstone_slab,
				SkiesBlocks.midnight_sandstone_stairs,
				SkiesBlocks.midnight_sandstone_wall,
				SkiesBlocks.cut_midnight_sandstone,
				SkiesBlocks.cut_midnight_sandstone_slab,
				SkiesBlocks.midnight_sandstone_pillar));

		this.stoneCutting(SkiesBlocks.cut_midnight_sandstone, ImmutableList.of(
				SkiesBlocks.cut_midnight_sandstone_slab));

		this.stoneCutting(SkiesBlocks.smooth_midnight_sandstone, ImmutableList.of(
				SkiesBlocks.smooth_midnight_sandstone_slab,
				SkiesBlocks.smooth_midnight_sandstone_stairs));

		// Nine vine tops make one brumble block through simple3x3's default count of 1.
		this.simple3x3(SkiesBlocks.brumble_vine_top, SkiesBlocks.brumble_block);
		// Four polished blocks give four bricks. The stonecutter offers the same conversion one to
		// one just below.
		this.simple2x2(SkiesBlocks.polished_brumble, SkiesBlocks.polished_brumble_bricks, 4);

		this.stoneCutting(SkiesBlocks.polished_brumble, ImmutableList.of(
				SkiesBlocks.polished_brumble_bricks));

		this.slabsStairsWalls(SkiesBlocks.polished_brumble, SkiesBlocks.polished_brumble_slab, SkiesBlocks.polished_brumble_stairs, SkiesBlocks.polished_brumble_wall, true);
		this.slabsStairsWalls(SkiesBlocks.polished_brumble_bricks, SkiesBlocks.polished_brumble_brick_slab, SkiesBlocks.polished_brumble_brick_stairs, SkiesBlocks.polished_brumble_brick_wall, true);
		// Lantern: four brumble blocks arranged around a single vine top in a plus shape, with the
		// corners left empty.
		ShapedRecipeBuilder.m_126116_(SkiesBlocks.brumble_lantern).m_126127_('#', SkiesBlocks.brumble_block).m_126127_('V', SkiesBlocks.brumble_vine_top).m_126130_(" # ").m_126130_("#V#").m_126130_(" # ").m_142284_(this.hasItem, RecipeProvider.m_125977_(SkiesBlocks.brumble_block)).m_176498_(con);

		// Two moss blocks side by side give three carpets.
		ShapedRecipeBuilder.m_126118_(SkiesBlocks.sea_moss_carpet, 3).m_126127_('#', SkiesBlocks.sea_moss_block).m_126130_("##").m_142284_(this.hasItem, RecipeProvider.m_125977_(SkiesBlocks.sea_moss_block)).m_176498_(con);

		// Taratite, rimestone, umber and cinderstone share one scheme: a 2x2 into the polished
		// form, a stonecutter route for the same, and full slab, stairs and wall sets with
		// stonecutting for both the raw and polished blocks.
		this.simple2x2(SkiesBlocks.taratite, SkiesBlocks.polished_taratite, 4);

		this.stoneCutting(SkiesBlocks.taratite, ImmutableList.of(
				SkiesBlocks.polished_taratite));

		this.slabsStairsWalls(SkiesBlocks.taratite, SkiesBlocks.taratite_slab, SkiesBlocks.taratite_stairs, SkiesBlocks.taratite_wall, true);
		this.slabsStairsWalls(SkiesBlocks.polished_taratite, SkiesBlocks.polished_taratite_slab, SkiesBlocks.polished_taratite_stairs, SkiesBlocks.polished_taratite_wall, true);

		this.simple2x2(SkiesBlocks.rimestone, SkiesBlocks.polished_rimestone, 4);

		this.stoneCutting(SkiesBlocks.rimestone, ImmutableList.of(
				SkiesBlocks.polished_rimestone));

		this.slabsStairsWalls(SkiesBlocks.rimestone, SkiesBlocks.rimestone_slab, SkiesBlocks.rimestone_stairs, SkiesBlocks.rimestone_wall, true);
		this.slabsStairsWalls(SkiesBlocks.polished_rimestone, SkiesBlocks.polished_rimestone_slab, SkiesBlocks.polished_rimestone_stairs, SkiesBlocks.polished_rimestone_wall, true);

		this.simple2x2(SkiesBlocks.umber, SkiesBlocks.polished_umber, 4);

		this.stoneCutting(SkiesBlocks.umber, ImmutableList.of(
				SkiesBlocks.polished_umber));

		this.slabsStairsWalls(SkiesBlocks.umber, SkiesBlocks.umber_slab, SkiesBlocks.umber_stairs, SkiesBlocks.umber_wall, true);
		this.slabsStairsWalls(SkiesBlocks.polished_umber, SkiesBlocks.polished_umber_slab, SkiesBlocks.polished_umber_stairs, SkiesBlocks.polished_umber_wall, true);

		this.simple2x2(SkiesBlocks.cinderstone, SkiesBlocks.polished_cinderstone, 4);

		this.stoneCutting(SkiesBlocks.cinderstone, ImmutableList.of(
				SkiesBlocks.polished_cinderstone));

		this.slabsStairsWalls(SkiesBlocks.cinderstone, SkiesBlocks.cinderstone_slab, SkiesBlocks.cinderstone_stairs, SkiesBlocks.cinderstone_wall, true);
		this.slabsStairsWalls(SkiesBlocks.polished_cinderstone, SkiesBlocks.polished_cinderstone_slab, SkiesBlocks.polished_cinderstone_stairs, SkiesBlocks.polished_cinderstone_wall, true);

		// Seven WoodMap entries, each listed in the constructor's exact parameter order. Every
		// parameter after the tag is an ItemLike, so swapping two entries still compiles and would
		// silently produce, for example, ladders from planks. A new wood type must keep this
		// order.
		List<WoodMap> woodMapping = ImmutableList.of
				(
						new WoodMap(
								SkiesItemTags.BLUEBRIGHT_LOGS,
								SkiesBlocks.bluebright_log,
								SkiesBlocks.bluebright_wood,
								SkiesBlocks.stripped_bluebright_log,
								SkiesBlocks.stripped_bluebright_wood,
								SkiesBlocks.bluebright_planks,
								SkiesBlocks.bluebright_slab,
								SkiesBlocks.bluebright_stairs,
								SkiesBlocks.bluebright_crafting_table,
								SkiesBlocks.bluebright_bookshelf,
								SkiesBlocks.bluebright_chest,
								SkiesBlocks.bluebright_pressure_plate,
								SkiesBlocks.bluebright_button,
								SkiesItems.bluebright_door,
								SkiesBlocks.bluebright_trapdoor,
								SkiesItems.bluebright_stick,
								SkiesBlocks.bluebright_ladder,
								SkiesBlocks.bluebright_fence,
								SkiesBlocks.bluebright_fence_gate,
								SkiesItems.bluebright_sign
								),
						new WoodMap(
								SkiesItemTags.STARLIT_LOGS,
								SkiesBlocks.starlit_log,
								SkiesBlocks.starlit_wood,
								SkiesBlocks.stripped_starlit_log,
								SkiesBlocks.stripped_starlit_wood,
								SkiesBlocks.starlit_planks,
								SkiesBlocks.starlit_slab,
								SkiesBlocks.starlit_stairs,
								SkiesBlocks.starlit_crafting_table,
								SkiesBlocks.starlit_bookshelf,
								SkiesBlocks.starlit_chest,
								SkiesBlocks.starlit_pressure_plate,
								SkiesBlocks.starlit_button,
								SkiesItems.starlit_door,
								SkiesBlocks.starlit_trapdoor,
								SkiesItems.starlit_stick,
								SkiesBlocks.starlit_ladder,
								SkiesBlocks.starlit_fence,
								SkiesBlocks.starlit_fence_gate,
								SkiesItems.starlit_sign
								),
						new WoodMap(
								SkiesItemTags.FROSTBRIGHT_LOGS,
								SkiesBlocks.frostbright_log,
								SkiesBlocks.frostbright_wood,
								SkiesBlocks.stripped_frostbright_log,
								SkiesBlocks.stripped_frostbright_wood,
								SkiesBlocks.frostbright_planks,
								SkiesBlocks.frostbright_slab,
								SkiesBlocks.frostbright_stairs,
								SkiesBlocks.frostbright_crafting_table,
								SkiesBlocks.frostbright_bookshelf,
								SkiesBlocks.frostbright_chest,
								SkiesBlocks.frostbright_pressure_plate,
								SkiesBlocks.frostbright_button,
								SkiesItems.frostbright_door,
								SkiesBlocks.frostbright_trapdoor,
								SkiesItems.frostbright_stick,
								SkiesBlocks.frostbright_ladder,
								SkiesBlocks.frostbright_fence,
								SkiesBlocks.frostbright_fence_gate,
								SkiesItems.frostbright_sign
								),
						new WoodMap(
								SkiesItemTags.LUNAR_LOGS,
								SkiesBlocks.lunar_log,
								SkiesBlocks.lunar_wood,
								SkiesBlocks.stripped_lunar_log,
								SkiesBlocks.stripped_lunar_wood,
								SkiesBlocks.lunar_planks,
								SkiesBlocks.lunar_slab,
								SkiesBlocks.lunar_stairs,
								SkiesBlocks.lunar_crafting_table,
								SkiesBlocks.lunar_bookshelf,
								SkiesBlocks.lunar_chest,
								SkiesBlocks.lunar_pressure_plate,
								SkiesBlocks.lunar_button,
								SkiesItems.lunar_door,
								SkiesBlocks.lunar_trapdoor,
								SkiesItems.lunar_stick,
								SkiesBlocks.lunar_ladder,
								SkiesBlocks.lunar_fence,
								SkiesBlocks.lunar_fence_gate,
								SkiesItems.lunar_sign
								),
						new WoodMap(
								SkiesItemTags.DUSK_LOGS,
								SkiesBlocks.dusk_log,
								SkiesBlocks.dusk_wood,
								SkiesBlocks.stripped_dusk_log,
								SkiesBlocks.stripped_dusk_wood,
								SkiesBlocks.dusk_planks,
								SkiesBlocks.dusk_slab,
								SkiesBlocks.dusk_stairs,
								SkiesBlocks.dusk_crafting_table,
								SkiesBlocks.dusk_bookshelf,
								SkiesBlocks.dusk_chest,
								SkiesBlocks.dusk_pressure_plate,
								SkiesBlocks.dusk_button,
								SkiesItems.dusk_door,
								SkiesBlocks.dusk_trapdoor,
								SkiesItems.dusk_stick,
								SkiesBlocks.dusk_ladder,
								SkiesBlocks.dusk_fence,
								SkiesBlocks.dusk_fence_gate,
								SkiesItems.dusk_sign
								),
						new WoodMap(
								SkiesItemTags.MAPLE_LOGS,
								SkiesBlocks.maple_log,
								SkiesBlocks.maple_wood,
								SkiesBlocks.stripped_maple_log,
								SkiesBlocks.stripped_maple_wood,
								SkiesBlocks.maple_planks,
								SkiesBlocks.maple_slab,
								SkiesBlocks.maple_stairs,
								SkiesBlocks.maple_crafting_table,
								SkiesBlocks.maple_bookshelf,
								SkiesBlocks.maple_chest,
								SkiesBlocks.maple_pressure_plate,
								SkiesBlocks.maple_button,
								SkiesItems.maple_door,
								SkiesBlocks.maple_trapdoor,
								SkiesItems.maple_stick,
								SkiesBlocks.maple_ladder,
								SkiesBlocks.maple_fence,
								SkiesBlocks.maple_fence_gate,
								SkiesItems.maple_sign
								),
						new WoodMap(
								SkiesItemTags.CHERRY_LOGS,
								SkiesBlocks.cherry_log,
								SkiesBlocks.cherry_wood,
								SkiesBlocks.stripped_cherry_log,
								SkiesBlocks.stripped_cherry_wood,
								SkiesBlocks.cherry_planks,
								SkiesBlocks.cherry_slab,
								SkiesBlocks.cherry_stairs,
								SkiesBlocks.cherry_crafting_table,
								SkiesBlocks.cherry_bookshelf,
								SkiesBlocks.cherry_chest,
								SkiesBlocks.cherry_pressure_plate,
								SkiesBlocks.cherry_button,
								SkiesItems.cherry_door,
								SkiesBlocks.cherry_trapdoor,
								SkiesItems.cherry_stick,
								SkiesBlocks.cherry_ladder,
								SkiesBlocks.cherry_fence,
								SkiesBlocks.cherry_fence_gate,
								SkiesItems.cherry_sign
								)
						);

		// Emits 17 recipes for each wood type, 119 for the seven entries. The group labels such as
		// "planks" or "wooden_door" are the same for every wood, so recipes of one kind across all
		// types share a group.
		woodMapping.forEach(wood ->
		{
			// Four stripped logs give three stripped wood. The wood recipe below does the same
			// from unstripped logs.
			ShapedRecipeBuilder.m_126118_(wood.strippedWood, 3)
			.m_126127_('#', wood.strippedLog)
			.m_126130_("##")
			.m_126130_("##")
			.m_142409_("stripped_bark")
			.m_142284_(this.hasItem, RecipeProvider.m_125977_(wood.strippedLog))
			.m_176498_(con);

			ShapedRecipeBuilder.m_126118_(wood.wood, 3)
			.m_126127_('#', wood.log)
			.m_126130_("##")
			.m_126130_("##")
			.m_142409_("bark")
			.m_142284_(this.hasItem, RecipeProvider.m_125977_(wood.log))
			.m_176498_(con);

			// Any one item in the type's log tag gives four planks. The criterion watches the tag
			// rather than a single log.
			ShapelessRecipeBuilder.m_126191_(wood.plank, 4)
			.m_126182_(wood.logTag)
			.m_142409_("planks")
			.m_142284_(this.hasItem, RecipeProvider.m_125975_(wood.logTag))
			.m_176498_(con);

			// Two planks stacked in one column give four of this wood's own stick item, which the
			// ladder and spear recipes then consume.
			ShapedRecipeBuilder.m_126118_(wood.stick, 4)
			.m_126127_('#', wood.plank)
			.m_126130_("#")
			.m_126130_("#")
			.m_142409_("sticks")
			.m_142284_(this.hasItem, RecipeProvider.m_125977_(wood.plank))
			.m_176498_(con);

			// Four planks give one crafting table of the matching wood.
			ShapedRecipeBuilder.m_126116_(wood.craftingTable)
			.m_126127_('#', wood.plank)
			.m_126130_("##")
			.m_126130_("##")
			.m_142409_("crafting_tables")
			.m_142284_(this.hasItem, RecipeProvider.m_125977_(wood.plank))
			.m_176498_(con);

			// slabs and stairs return unsaved builders, so the shared group can be attached here
			// before saving. The slab takes three planks for six slabs; the stairs take six planks
			// for four stairs.
			this.slabs(wood.plank, wood.slab).m_142409_("wooden_slab").m_176498_(con);
			this.stairs(wood.plank, wood.stair).m_142409_("wooden_stairs").m_176498_(con);

			// The fence and gate helpers each save their own recipe, so nothing is chained onto
			// this call.
			this.fencesGates(wood.plank, wood.fence, wood.gate);

			// Six planks in the top and bottom rows around three of the vanilla item keyed B give
			// one bookshelf. The criterion watches that middle item.
			ShapedRecipeBuilder.m_126116_(wood.bookshelf)
			.m_126127_('#', wood.plank)
			.m_126127_('B', Items.f_42517_)
			.m_126130_("###")
			.m_126130_("BBB")
			.m_126130_("###")
			.m_142409_("bookshelves")
			.m_142284_(this.hasItem, RecipeProvider.m_125977_(Items.f_42517_))
			.m_176498_(con);

			// Six planks in a two-wide, three-high block give three doors.
			ShapedRecipeBuilder.m_126118_(wood.door, 3)
			.m_126127_('#', wood.plank)
			.m_126130_("##")
			.m_126130_("##")
			.m_126130_("##")
			.m_142409_("wooden_door")
			.m_142284_(this.hasItem, RecipeProvider.m_125977_(wood.plank))
			.m_176498_(con);

			// Two rows of three planks give two trapdoors.
			ShapedRecipeBuilder.m_126118_(wood.trapdoor, 2)
			.m_126127_('#', wood.plank)
			.m_126130_("###")
			.m_126130_("###")
			.m_142409_("wooden_trapdoor")
			.m_142284_(this.hasItem, RecipeProvider.m_125977_(wood.plank))
			.m_176498_(con);

			// Two planks side by side give one pressure plate; a single plank gives one button,
			// shapeless.
			ShapedRecipeBuilder.m_126116_(wood.pressurePlate)
			.m_126127_('#', wood.plank)
			.m_126130_("##")
			.m_142409_("wooden_pressure_plate")
			.m_142284_(this.hasItem, RecipeProvider.m_125977_(wood.plank))
			.m_176498_(con);

			ShapelessRecipeBuilder.m_126189_(wood.button)
			.m_126209_(wood.plank)
			.m_142409_("wooden_button")
			.m_142284_(this.hasItem, RecipeProvider.m_125977_(wood.plank))
			.m_176498_(con);

			// Seven of this wood's own sticks in an H shape give three ladders.
			ShapedRecipeBuilder.m_126118_(wood.ladder, 3)
			.m_126127_('#', wood.stick)
			.m_126130_("# #")
			.m_126130_("###")
			.m_126130_("# #")
			.m_142284_(this.hasItem, RecipeProvider.m_125977_(wood.stick))
			.m_176498_(con);

			// Eight planks in a ring with an empty center give one chest of this wood.
			ShapedRecipeBuilder.m_126116_(wood.chest)
			.m_126127_('#', wood.plank)
			.m_126130_("###")
			.m_126130_("# #")
			.m_126130_("###")
			.m_142284_(this.hasItem, RecipeProvider.m_125977_(wood.stick))
			.m_176498_(con);

			// The S key takes any item in the forge RODS_WOODEN tag rather than this wood's stick.
			// Six planks plus one rod give three signs.
			ShapedRecipeBuilder.m_126118_(wood.sign, 3)
			.m_126127_('P', wood.plank)
			.m_126124_('S', Ingredient.m_43911_(Tags.Items.RODS_WOODEN))
			.m_126130_("PPP")
			.m_126130_("PPP")
			.m_126130_(" S ")
			.m_142409_("wooden_sign")
			.m_142284_(this.hasItem, RecipeProvider.m_125977_(wood.plank))
			.m_176498_(con);
		});

		// Crystallized wood is handled outside the WoodMap loop, so only the recipes listed here
		// exist for it: wood from logs, planks from the log tag, walls, slabs, stairs, door,
		// trapdoor, pressure plate and button.
		ShapedRecipeBuilder.m_126118_(SkiesBlocks.crystallized_wood, 3)
		.m_126127_('#', SkiesBlocks.crystallized_log)
		.m_126130_("##")
		.m_126130_("##")
		.m_142284_(this.hasItem, RecipeProvider.m_125977_(SkiesBlocks.crystallized_log))
		.m_176498_(con);

		ShapelessRecipeBuilder.m_126191_(SkiesBlocks.crystallized_planks, 4)
		.m_126182_(SkiesItemTags.CRYSTALLIZED_LOGS)
		.m_142284_(this.hasItem, RecipeProvider.m_125975_(SkiesItemTags.CRYSTALLIZED_LOGS))
		.m_176498_(con);

		// Both calls produce the same wall block. The suffixes give the two recipes different ids:
		// a wall keyed ns:w becomes ns:w_from_log and ns:w_from_wood.
		this.walls(SkiesBlocks.crystallized_log, SkiesBlocks.crystallized_wall, "from_log");
		this.walls(SkiesBlocks.crystallized_wood, SkiesBlocks.crystallized_wall, "from_wood");
		this.slabsStairs(SkiesBlocks.crystallized_planks, SkiesBlocks.crystallized_slab, SkiesBlocks.crystallized_stairs);
		ShapedRecipeBuilder.m_126118_(SkiesItems.crystallized_door, 3)
		.m_126127_('#', SkiesBlocks.crystallized_planks)
		.m_126130_("##")
		.m_126130_("##")
		.m_126130_("##")
		.m_142409_("wooden_door")
		.m_142284_(this.hasItem, RecipeProvider.m_125977_(SkiesBlocks.crystallized_planks))
		.m_176498_(con);

		ShapedRecipeBuilder.m_126118_(SkiesBlocks.crystallized_trapdoor, 2)
		.m_126127_('#', SkiesBlocks.crystallized_planks)
		.m_126130_("###")
		.m_126130_("###")
		.m_142409_("wooden_trapdoor")
		.m_142284_(this.hasItem, RecipeProvider.m_125977_(SkiesBlocks.crystallized_planks))
		.m_176498_(con);

		ShapedRecipeBuilder.m_126116_(SkiesBlocks.crystallized_pressure_plate)
		.m_126127_('#', SkiesBlocks.crystallized_planks)
		.m_126130_("##")
		.m_142409_("wooden_pressure_plate")
		.m_142284_(this.hasItem, RecipeProvider.m_125977_(SkiesBlocks.crystallized_planks))
		.m_176498_(con);

		ShapelessRecipeBuilder.m_126189_(SkiesBlocks.crystallized_button)
		.m_126209_(SkiesBlocks.crystallized_planks)
		.m_142409_("wooden_button")
		.m_142284_(this.hasItem, RecipeProvider.m_125977_(SkiesBlocks.crystallized_planks))
		.m_176498_(con);


		// One OreMap per material. Horizonite appears here and again in the nugget list, so its
		// ingot gets both a <name>_from_block recipe and, from the nugget loop, a
		// <name>_from_nuggets recipe, with no id clash.
		List<OreMap> ironAnvilMapping =
				List.of(new OreMap(SkiesItems.pyrope_gem,
						SkiesBlocks.pyrope_block,
						SkiesItems.pyrope_chestplate,
						SkiesItems.pyrope_leggings,
						SkiesItems.pyrope_boots,
						SkiesItems.pyrope_helmet),
						new OreMap(SkiesItems.aquite,
								SkiesBlocks.aquite_block,
								SkiesItems.aquite_chestplate,
								SkiesItems.aquite_leggings,
								SkiesItems.aquite_boots,
								SkiesItems.aquite_helmet),
						new OreMap(SkiesItems.diopside_gem,
								SkiesBlocks.diopside_block,
								SkiesItems.diopside_chestplate,
								SkiesItems.diopside_leggings,
								SkiesItems.diopside_boots,
								SkiesItems.diopside_helmet),
						new OreMap(SkiesItems.charoite,
								SkiesBlocks.charoite_block,
								SkiesItems.charoite_chestplate,
								SkiesItems.charoite_leggings,
								SkiesItems.charoite_boots,
								SkiesItems.charoite_helmet),
						new OreMap(SkiesItems.horizonite_ingot,
								SkiesBlocks.horizonite_block,
								SkiesItems.horizonite_chestplate,
								SkiesItems.horizonite_leggings,
								SkiesItems.horizonite_boots,
								SkiesItems.horizonite_helmet));

		for (OreMap mat : ironAnvilMapping)
		{
			// One block gives nine of the material. The id is the material's registry path plus
			// "_from_block", handed to BlueSkies.find. A material keyed ns:gem would give
			// gem_from_block.
			ShapelessRecipeBuilder.m_126191_(mat.material, 9).m_126209_(mat.block).m_142284_(this.hasItem, RecipeProvider.m_125977_(mat.block)).m_176500_(con, BlueSkies.find(mat.material.m_5456_().getRegistryName().m_135815_() + "_from_block"));
			// The reverse direction, nine material into one block, is saved without an explicit
			// id. Its result is the block, not the material, so it does not collide with the
			// recipe above.
			this.simple3x3(mat.material, mat.block);

			// The armor patterns use the usual material counts: helmet 3+2 = 5, chestplate 2+3+3 =
			// 8, leggings 3+2+2 = 7 and boots 2+2 = 4. Each criterion watches the material.
			ShapedRecipeBuilder.m_126116_(mat.helmet).m_126127_('#', mat.material).m_126130_("###").m_126130_("# #").m_142284_(this.hasItem, RecipeProvider.m_125977_(mat.material)).m_176498_(con);
			ShapedRecipeBuilder.m_126116_(mat.chestplate).m_126127_('#', mat.material).m_126130_("# #").m_126130_("###").m_126130_("###").m_142284_(this.hasItem, RecipeProvider.m_125977_(mat.material)).m_176498_(con);
			ShapedRecipeBuilder.m_126116_(mat.leggings).m_126127_('#', mat.material).m_126130_("###").m_126130_("# #").m_126130_("# #").m_142284_(this.hasItem, RecipeProvider.m_125977_(mat.material)).m_176498_(con);
			ShapedRecipeBuilder.m_126116_(mat.boots).m_126127_('#', mat.material).m_126130_("# #").m_126130_("# #").m_142284_(this.hasItem, RecipeProvider.m_125977_(mat.material)).m_176498_(con);
		}

		// Each pair holds the nugget on the left and the ingot on the right, and the loop reads
		// them in that order. Swapping a pair would swap the directions of both recipes.
		List<Pair<Item, Item>> ingotNuggetMapping = List.of(
				Pair.of(SkiesItems.ventium_nugget, SkiesItems.ventium_ingot),
				Pair.of(SkiesItems.falsite_nugget, SkiesItems.falsite_ingot),
				Pair.of(SkiesItems.horizonite_nugget, SkiesItems.horizonite_ingot));

		for (Pair<Item, Item> entry : ingotNuggetMapping)
		{
			ItemLike ingot = entry.getRight();
			ItemLike nugget = entry.getLeft();

			// One ingot gives nine nuggets under <nugget>_from_ingot. Nine nuggets give one ingot
			// under <ingot>_from_nuggets. Both ids are explicit because the ingot may already have
			// another recipe.
			ShapelessRecipeBuilder.m_126191_(nugget, 9).m_126209_(ingot).m_142284_(this.hasItem, RecipeProvider.m_125977_(ingot)).m_176500_(con, BlueSkies.find(nugget.m_5456_().getRegistryName().m_135815_() + "_from_ingot"));
			ShapedRecipeBuilder.m_126118_(ingot, 1).m_126127_('#', nugget).m_126130_("###").m_126130_("###").m_126130_("###").m_142284_(this.hasItem, RecipeProvider.m_125977_(nugget)).m_176500_(con, BlueSkies.find(ingot.m_5456_().getRegistryName().m_135815_() + "_from_nuggets"));
		}

		List<Pair<Item, Block>> rawItemBlockMapping = List.of(
				Pair.of(SkiesItems.raw_aquite, SkiesBlocks.raw_aquite_block),
				Pair.of(SkiesItems.raw_charoite, SkiesBlocks.raw_charoite_block),
				Pair.of(SkiesItems.raw_ventium, SkiesBlocks.raw_ventium_block),
				Pair.of(SkiesItems.raw_falsite, SkiesBlocks.raw_falsite_block),
				Pair.of(SkiesItems.raw_horizonite, SkiesBlocks.raw_horizonite_block));

		for (Pair<Item, Block> entry : rawItemBlockMapping)
		{
			ItemLike rawBlock = entry.getRight();
			ItemLike rawOre = entry.getLeft();

			// The raw item's path is computed once and reused in both ids. A raw item x and block
			// y give x_from_block and y_from_x.
			String rawOreName = rawOre.m_5456_().getRegistryName().m_135815_();

			ShapelessRecipeBuilder.m_126191_(rawOre, 9).m_126209_(rawBlock).m_142284_(this.hasItem, RecipeProvider.m_125977_(rawBlock)).m_176500_(con, BlueSkies.find(rawOreName + "_from_block"));
			ShapedRecipeBuilder.m_126118_(rawBlock, 1).m_126127_('#', rawOre).m_126130_("###").m_126130_("###").m_126130_("###").m_142284_(this.hasItem, RecipeProvider.m_125977_(rawOre)).m_176500_(con, BlueSkies.find(rawBlock.m_5456_().getRegistryName().m_135815_() + "_from_" + rawOreName));
		}

		// Tag-driven storage: any item in FALSITE_BLOCKS gives nine ingots, and nine items from
		// the FALSITE tag give the block. The ventium pair below works the same way.
		ShapelessRecipeBuilder.m_126191_(SkiesItems.falsite_ingot, 9).m_126182_(SkiesItemTags.FALSITE_BLOCKS).m_142284_(this.hasItem, RecipeProvider.m_125975_(SkiesItemTags.FALSITE_BLOCKS)).m_176500_(con, BlueSkies.find("falsite_from_block"));
		ShapedRecipeBuilder.m_126116_(SkiesBlocks.falsite_block).m_126121_('#', SkiesItemTags.FALSITE).m_126130_("###").m_126130_("###").m_126130_("###").m_142284_(this.hasItem, RecipeProvider.m_125975_(SkiesItemTags.FALSITE)).m_176498_(con);

		ShapelessRecipeBuilder.m_126191_(SkiesItems.ventium_ingot, 9).m_126182_(SkiesItemTags.VENTIUM_BLOCKS).m_142284_(this.hasItem, RecipeProvider.m_125975_(SkiesItemTags.VENTIUM_BLOCKS)).m_176500_(con, BlueSkies.find("ventium_from_block"));
		ShapedRecipeBuilder.m_126116_(SkiesBlocks.ventium_block).m_126121_('#', SkiesItemTags.VENTIUM).m_126130_("###").m_126130_("###").m_126130_("###").m_142284_(this.hasItem, RecipeProvider.m_125975_(SkiesItemTags.VENTIUM)).m_176498_(con);

		// Any item in MOONSTONE_BLOCKS gives nine moonstone, saved under an explicit id.
		ShapelessRecipeBuilder.m_126191_(SkiesBlocks.moonstone, 9).m_126182_(SkiesItemTags.MOONSTONE_BLOCKS).m_142284_(this.hasItem, RecipeProvider.m_125975_(SkiesItemTags.MOONSTONE_BLOCKS)).m_176500_(con, BlueSkies.find("moonstone_from_block"));

		// Two routes lead to the moonstone block, four crystals or nine of the MOONSTONE tag.
		// Because they share a result, each has its own explicit id.
		ShapedRecipeBuilder.m_126116_(SkiesBlocks.moonstone_block).m_126127_('#', SkiesBlocks.moonstone_crystal).m_126130_("##").m_126130_("##").m_142284_(this.hasItem, RecipeProvider.m_125977_(SkiesBlocks.moonstone_crystal)).m_176500_(con, BlueSkies.find("moonstone_block_from_moonstone_crystal"));
		ShapedRecipeBuilder.m_126116_(SkiesBlocks.moonstone_block).m_126121_('#', SkiesItemTags.MOONSTONE).m_126130_("###").m_126130_("###").m_126130_("###").m_142284_(this.hasItem, RecipeProvider.m_125975_(SkiesItemTags.MOONSTONE)).m_176500_(con, BlueSkies.find("moonstone_block_from_moonstone"));

		// Four shards from the shard tag give two moonstone. The sunstone lines pair one block to
		// four crystals and four crystals back to one block.
		ShapedRecipeBuilder.m_126118_(SkiesBlocks.moonstone, 2).m_126121_('#', SkiesItemTags.MOONSTONE_SHARD).m_126130_("##").m_126130_("##").m_142284_(this.hasItem, RecipeProvider.m_125975_(SkiesItemTags.MOONSTONE_SHARD)).m_176500_(con, BlueSkies.find("moonstone_from_shard"));
		ShapelessRecipeBuilder.m_126191_(SkiesBlocks.sunstone_crystal, 4).m_126209_(SkiesBlocks.sunstone_block).m_142284_(this.hasItem, RecipeProvider.m_125977_(SkiesBlocks.sunstone_block)).m_176500_(con, BlueSkies.find("sunstone_crystal_from_block"));
		ShapedRecipeBuilder.m_126116_(SkiesBlocks.sunstone_block).m_126127_('#', SkiesBlocks.sunstone_crystal).m_126130_("##").m_126130_("##").m_142284_(this.hasItem, RecipeProvider.m_125977_(SkiesBlocks.sunstone_crystal)).m_176498_(con);

		// Makes one tool recipe for every combination of ToolRecipe.Materials and
		// SkiesRecipes.TOOL_TYPES. Adding a material constant or a type string adds recipes
		// automatically.
		for (ToolRecipe.Materials material : ToolRecipe.Materials.values())
		{
			for (String type : SkiesRecipes.TOOL_TYPES)
			{
				// The name is the result of StringUtil.toLower on the enum constant's name, an
				// underscore, and the type. The same string is both the registry key used to look
				// up the serializer and the recipe id.
				String name = StringUtil.toLower(material.name()) + "_" + type;
				// The cast requires the serializer registered under that key to be a
				// ToolRecipeSerializer; any other type makes the cast throw ClassCastException.
				// These recipes carry no hasItem criterion because they bypass the vanilla
				// builders.
				ToolRecipeBuilder.of((ToolRecipeSerializer) ForgeRegistries.RECIPE_SERIALIZERS.getValue(BlueSkies.locate(name))).build(con, BlueSkies.find(name));
			}
		}

		// Shears take two ventium items on the diagonal. The bucket takes three in a V, all from
		// the VENTIUM tag.
		ShapedRecipeBuilder.m_126116_(SkiesItems.ventium_shears).m_126121_('#', SkiesItemTags.VENTIUM).m_126130_("# ").m_126130_(" #").m_142284_(this.hasItem, RecipeProvider.m_125975_(SkiesItemTags.VENTIUM)).m_176498_(con);
		ShapedRecipeBuilder.m_126116_(SkiesItems.ventium_bucket).m_126121_('#', SkiesItemTags.VENTIUM).m_126130_("# #").m_126130_(" # ").m_142284_(this.hasItem, RecipeProvider.m_125975_(SkiesItemTags.VENTIUM)).m_176498_(con);

		// Maps each spear to the stick of its wood type. A HashMap's iteration order is
		// unspecified, so the order the spear recipes reach con can vary, but the set of recipes
		// stays the same.
		Map<Item, Item> spearMap = new HashMap<>();
		spearMap.put(SkiesItems.bluebright_spear, SkiesItems.bluebright_stick);
		spearMap.put(SkiesItems.starlit_spear, SkiesItems.starlit_stick);
		spearMap.put(SkiesItems.frostbright_spear, SkiesItems.frostbright_stick);
		spearMap.put(SkiesItems.lunar_spear, SkiesItems.lunar_stick);
		spearMap.put(SkiesItems.dusk_spear, SkiesItems.dusk_stick);
		spearMap.put(SkiesItems.maple_spear, SkiesItems.maple_stick);
		spearMap.put(SkiesItems.cherry_spear, SkiesItems.cherry_stick);

		// A moonstone shard in the top-right corner above two of that wood's sticks running
		// diagonally to the bottom left. The criterion watches the shard for every spear.
		spearMap.forEach((spear, stick) -> ShapedRecipeBuilder.m_126116_(spear).m_126127_('M', SkiesItems.moonstone_shard).m_126127_('S', stick).m_126130_("  M").m_126130_(" S ").m_126130_("S  ").m_142284_(this.hasItem, RecipeProvider.m_125977_(SkiesItems.moonstone_shard)).m_176498_(con));

		// Five vitreous moonstone and one item from the RODS_WOODEN tag give one shield.
		ShapedRecipeBuilder.m_126116_(SkiesItems.moonstone_shield).m_126127_('M', SkiesBlocks.vitreous_moonstone).m_126121_('S', Tags.Items.RODS_WOODEN).m_126130_("MSM").m_126130_("MMM").m_126130_(" M ").m_142284_(this.hasItem, RecipeProvider.m_125977_(SkiesBlocks.vitreous_moonstone)).m_176498_(con);

		// One azulfo horn gives three of the vanilla item under an explicit id. That result item
		// has other recipes of its own, and the explicit id keeps this one distinct.
		ShapelessRecipeBuilder.m_126191_(Items.f_42499_, 3).m_126209_(SkiesItems.azulfo_horn).m_142284_(this.hasItem, RecipeProvider.m_125977_(SkiesItems.azulfo_horn)).m_176500_(con, BlueSkies.find("bone_meal_from_azulfo"));

		// mapOf reads alternating key, value arguments, so every flower must be followed by its
		// dye. Several flowers share one dye, which is why each id below combines both names.
		Map<ItemLike, ItemLike> flowerDyeMap = GelCollectors.mapOf(
				SkiesBlocks.snowbloom, Items.f_42535_,
				SkiesBlocks.camellia, Items.f_42489_,
				SkiesBlocks.blaze_bud, Items.f_42536_,
				SkiesBlocks.crystal_flower, Items.f_42491_,
				SkiesBlocks.moonlit_bloom, Items.f_42494_,
				SkiesBlocks.polar_posy, Items.f_42540_,
				SkiesBlocks.blush_blossom, Items.f_42489_,
				SkiesBlocks.chillweed, Items.f_42538_,
				SkiesBlocks.briskbloom, Items.f_42493_,
				SkiesBlocks.flare_floret, Items.f_42497_,
				SkiesBlocks.nightcress, Items.f_42494_,
				SkiesBlocks.lucentroot, Items.f_42539_,
				SkiesBlocks.frose, Items.f_42538_,
				SkiesBlocks.midday_bayhop, Items.f_42489_);

		// Each flower gives one dye, shapeless. A dye keyed p and a flower keyed q give the id
		// p_from_q, so three flowers that share a dye still produce three distinct ids.
		flowerDyeMap.forEach((flower, dye) -> ShapelessRecipeBuilder.m_126189_(dye).m_126209_(flower).m_142284_(this.hasItem, RecipeProvider.m_125977_(flower)).m_176500_(con, BlueSkies.find(dye.m_5456_().getRegistryName().m_135815_() + "_from_" + flower.m_5456_().getRegistryName().m_135815_())));

		ShapedRecipeBuilder.m_126116_(SkiesItems.camel_saddle).m_126127_('L', Items.f_42454_).m_126121_('I', SkiesItemTags.VENTIUM).m_126127_('F', SkiesItems.fox_pelt).m_126130_("LLL").m_126130_("LIL").m_126130_("F F").m_142284_(this.hasItem, RecipeProvider.m_125977_(SkiesItems.fox_pelt)).m_142409_("camel_saddle").m_176500_(con, BlueSkies.find("camel_saddle_with_ventium"));
		ShapedRecipeBuilder.m_126116_(SkiesItems.camel_saddle).m_126127_('L', Items.f_42454_).m_126121_('I', Tags.Items.INGOTS_IRON).m_126127_('F', SkiesItems.fox_pelt).m_126130_("LLL").m_126130_("LIL").m_126130_("F F").m_142284_(this.hasItem, RecipeProvider.m_125977_(SkiesItems.fox_pelt)).m_142409_("camel_saddle").m_176500_(con, BlueSkies.find("camel_saddle_with_iron"));

		ShapedRecipeBuilder.m_126116_(SkiesBlocks.moonstone_pressure_plate).m_126127_('#', SkiesItems.moonstone_shard).m_126130_("##").m_142284_(this.hasItem, RecipeProvider.m_125977_(SkiesItems.moonstone_shard)).m_176498_(con);

		// Six glass blocks in two rows give sixteen panes. The midnight glass line repeats the
		// same counts.
		ShapedRecipeBuilder.m_126118_(SkiesBlocks.crystal_glass_pane, 16).m_126127_('#', SkiesBlocks.crystal_glass).m_126130_("###").m_126130_("###").m_142284_(this.hasItem, RecipeProvider.m_125977_(SkiesBlocks.crystal_glass)).m_176498_(con);
		ShapedRecipeBuilder.m_126118_(SkiesBlocks.midnight_glass_pane, 16).m_126127_('#', SkiesBlocks.midnight_glass).m_126130_("###").m_126130_("###").m_142284_(this.hasItem, RecipeProvider.m_125977_(SkiesBlocks.midnight_glass)).m_176498_(con);

		// The pie comes in the same ventium and iron pair as the saddle, sharing the group
		// "cherry_pie" under two explicit ids.
		ShapedRecipeBuilder.m_126116_(SkiesBlocks.cherry_pie).m_126127_('C', SkiesItems.cherry).m_126121_('I', SkiesItemTags.VENTIUM).m_126127_('W', Items.f_42405_).m_126130_("WWW").m_126130_("CCC").m_126130_("III").m_142409_("cherry_pie").m_142284_(this.hasItem, RecipeProvider.m_125977_(SkiesItems.cherry)).m_176500_(con, BlueSkies.find("cherry_pie_with_ventium"));
		ShapedRecipeBuilder.m_126116_(SkiesBlocks.cherry_pie).m_126127_('C', SkiesItems.cherry).m_126121_('I', Tags.Items.INGOTS_IRON).m_126127_('W', Items.f_42405_).m_126130_("WWW").m_126130_("CCC").m_126130_("III").m_142409_("cherry_pie").m_142284_(this.hasItem, RecipeProvider.m_125977_(SkiesItems.cherry)).m_176500_(con, BlueSkies.find("cherry_pie_with_iron"));

		// Maps seed to crop. ImmutableMap.of rejects duplicate keys, so each seed may appear only
		// once. Each recipe turns one crop into one seed, shapeless, with no explicit id.
		ImmutableMap<ItemLike, ItemLike> cropSeedMap = ImmutableMap.of(SkiesItems.winter_leaf_seeds, SkiesItems.winter_leaves, SkiesItems.pine_fruit_seeds, SkiesItems.pine_fruit, SkiesItems.scalefruit_seeds, SkiesItems.scalefruit, SkiesItems.fiery_bean_seeds, SkiesItems.fiery_beans);
		cropSeedMap.forEach((seed, crop) -> ShapelessRecipeBuilder.m_126189_(seed).m_126209_(crop).m_142284_(this.hasItem, RecipeProvider.m_125977_(crop)).m_176498_(con));

		// These recipes let items from mod tags produce vanilla results. Each carries its own
		// explicit id ending in _compat, so it is stored separately from any other recipe for the
		// same result. Here eight items from COBBLESTONES form a ring.
		ShapedRecipeBuilder.m_126116_(Items.f_41962_)
		.m_126121_('#', SkiesItemTags.COBBLESTONES)
		.m_126130_("###")
		.m_126130_("# #")
		.m_126130_("###")
		.m_142284_(this.hasItem, RecipeProvider.m_125975_(SkiesItemTags.COBBLESTONES))
		.m_176500_(con, BlueSkies.find("furnace_compat"));

		// Three items from STONES under one item from the VENTIUM tag give the vanilla result.
		ShapedRecipeBuilder.m_126116_(Items.f_42776_)
		.m_126121_('#', SkiesItemTags.STONES)
		.m_126121_('V', SkiesItemTags.VENTIUM)
		.m_126130_(" V ")
		.m_126130_("###")
		.m_142284_(this.hasItem, RecipeProvider.m_125975_(SkiesItemTags.STONES))
		.m_176500_(con, BlueSkies.find("stonecutter_compat"));

		// Three items from VENTIUM_BLOCKS over four items from VENTIUM give the anvil-compat
		// result.
		ShapedRecipeBuilder.m_126116_(Items.f_42146_)
		.m_126121_('B', SkiesItemTags.VENTIUM_BLOCKS)
		.m_126121_('I', SkiesItemTags.VENTIUM)
		.m_126130_("BBB")
		.m_126130_(" I ")
		.m_126130_("III")
		.m_142284_(this.hasItem, RecipeProvider.m_125975_(SkiesItemTags.VENTIUM))
		.m_176500_(con, BlueSkies.find("anvil_compat"));

		// The center F is the same vanilla item that the furnace_compat recipe produces, with
		// three mushroom blocks above it and five turquoise cobblestones around it.
		ShapedRecipeBuilder.m_126116_(SkiesBlocks.snowcap_oven)
		.m_126127_('F', Items.f_41962_)
		.m_126127_('S', SkiesBlocks.snowcap_mushroom_block)
		.m_126127_('C', SkiesBlocks.turquoise_cobblestone)
		.m_126130_("SSS")
		.m_126130_("CFC")
		.m_126130_("CCC")
		.m_142284_(this.hasItem, RecipeProvider.m_125977_(SkiesBlocks.snowcap_mushroom_block))
		.m_176498_(con);

		// Five horizonite ingots around the same F item, over a row of three lunar cobblestones.
		// The criterion watches the ingot.
		ShapedRecipeBuilder.m_126116_(SkiesBlocks.horizonite_forge)
		.m_126127_('F', Items.f_41962_)
		.m_126127_('H', SkiesItems.horizonite_ingot)
		.m_126127_('C', SkiesBlocks.lunar_cobblestone)
		.m_126130_("HHH")
		.m_126130_("HFH")
		.m_126130_("CCC")
		.m_142284_(this.hasItem, RecipeProvider.m_125977_(SkiesItems.horizonite_ingot))
		.m_176498_(con);

		// Eight items from the vanilla tag keyed P around one charoite, saved under the
		// jukebox_compat id.
		ShapedRecipeBuilder.m_126116_(Items.f_41984_)
		.m_126121_('P', ItemTags.f_13168_)
		.m_126127_('C', SkiesItems.charoite)
		.m_126130_("PPP")
		.m_126130_("PCP")
		.m_126130_("PPP")
		.m_142284_(this.hasItem, RecipeProvider.m_125977_(SkiesItems.charoite))
		.m_176500_(con, BlueSkies.find("jukebox_compat"));

		// One charoite on each side of the center, three of the O item below, and the B item on
		// top, saved under enchanting_table_compat.
		ShapedRecipeBuilder.m_126116_(Items.f_42100_)
		.m_126127_('O', Items.f_41999_)
		.m_126127_('B', Items.f_42517_)
		.m_126127_('C', SkiesItems.charoite)
		.m_126130_(" B ")
		.m_126130_("COC")
		.m_126130_("OOO")
		.m_142284_(this.hasItem, RecipeProvider.m_125977_(SkiesItems.charoite))
		.m_176500_(con, BlueSkies.find("enchanting_table_compat"));

		// The top row takes three ventium milk buckets; the other rows use vanilla items. Saved
		// under cake_compat.
		ShapedRecipeBuilder.m_126116_(Blocks.f_50145_)
		.m_126127_('A', SkiesItems.ventium_milk_bucket)
		.m_126127_('B', Items.f_42501_)
		.m_126127_('C', Items.f_42405_)
		.m_126127_('E', Items.f_42521_)
		.m_126130_("AAA")
		.m_126130_("BEB")
		.m_126130_("CCC")
		.m_142284_(this.hasItem, RecipeProvider.m_125977_(Items.f_42521_))
		.m_176500_(con, BlueSkies.find("cake_compat"));

		// Six items from FALSITE_NUGGETS, two soul fragments and one pearl give a warding pearl.
		ShapedRecipeBuilder.m_126116_(SkiesItems.warding_pearl).m_126121_('F', SkiesItemTags.FALSITE_NUGGETS).m_126127_('P', SkiesItems.pearl).m_126127_('S', SkiesItems.soul_fragment).m_126130_("FFF").m_126130_("SPS").m_126130_("FFF").m_142284_(this.hasItem, RecipeProvider.m_125977_(SkiesItems.pearl)).m_176498_(con);

		// Four pinheads give one mushroom block, which the snowcap oven recipe above uses.
		this.simple2x2(SkiesBlocks.snowcap_pinhead, SkiesBlocks.snowcap_mushroom_block);

		// The S key accepts any of four slabs, two of them vanilla and two from this mod, over
		// four items from a vanilla tag used as legs.
		ShapedRecipeBuilder.m_126116_(SkiesBlocks.food_prep_table)
		.m_126121_('L', ItemTags.f_13182_)
		.m_126124_('S', Ingredient.m_43929_(
				Blocks.f_50404_,
				Blocks.f_50405_,
				SkiesBlocks.turquoise_stone_slab,
				SkiesBlocks.lunar_stone_slab))
		.m_126130_("SSS")
		.m_126130_("L L")
		.m_126130_("L L")
		.m_142284_(this.hasItem, RecipeProvider.m_125977_(Items.f_41962_))
		.m_176498_(con);

		// A star flare over one falsite item, on three items from a vanilla tag.
		ShapedRecipeBuilder.m_126116_(SkiesBlocks.star_emitter)
		.m_126121_('F', SkiesItemTags.FALSITE)
		.m_126121_('P', ItemTags.f_13175_)
		.m_126127_('S', SkiesBlocks.star_flare)
		.m_126130_(" S ")
		.m_126130_(" F ")
		.m_126130_("PPP")
		.m_142284_(this.hasItem, RecipeProvider.m_125975_(SkiesItemTags.FALSITE))
		.m_176498_(con);

		// Five items from a vanilla tag in a U shape give a trough.
		ShapedRecipeBuilder.m_126116_(SkiesBlocks.trough)
		.m_126121_('#', ItemTags.f_13175_)
		.m_126130_("# #")
		.m_126130_("###")
		.m_142284_(this.hasItem, RecipeProvider.m_125975_(ItemTags.f_13175_))
		.m_176498_(con);

		// The pattern fills only the two left columns, so the recipe also matches the same shape
		// shifted one column to the right.
		ShapedRecipeBuilder.m_126116_(SkiesBlocks.tool_box)
		.m_126121_('V', SkiesItemTags.VENTIUM)
		.m_126121_('P', ItemTags.f_13168_)
		.m_126130_("VV ")
		.m_126130_("PP ")
		.m_126130_("PP ")
		.m_142284_(this.hasItem, RecipeProvider.m_125975_(SkiesItemTags.VENTIUM))
		.m_176498_(con);

		// Five fox pelts in a cup shape with one item from the forge STRING tag on top.
		ShapedRecipeBuilder.m_126116_(SkiesBlocks.bag_of_spoils)
		.m_126127_('F', SkiesItems.fox_pelt)
		.m_126121_('S', Tags.Items.STRING)
		.m_126130_(" S ")
		.m_126130_("F F")
		.m_126130_("FFF")
		.m_142284_(this.hasItem, RecipeProvider.m_125977_(SkiesItems.fox_pelt))
		.m_176498_(con);

		// Each call makes three cooking recipes for the same result: f_44091_ at 200, f_44093_ at
		// 100 and f_44094_ at 600, all at 0.35 experience. The seven calls therefore produce 21
		// recipes.
		this.smoking(SkiesItems.venison, SkiesItems.cooked_venison, 0.35F);
		this.smoking(SkiesItems.carabeef, SkiesItems.cooked_carabeef, 0.35F);
		this.smoking(SkiesItems.monitor_tail, SkiesItems.cooked_monitor_tail, 0.35F);
		this.smoking(SkiesItems.grittle_flatfish, SkiesItems.cooked_grittle_flatfish, 0.35F);
		this.smoking(SkiesItems.municipal_monkfish, SkiesItems.cooked_municipal_monkfish, 0.35F);
		this.smoking(SkiesItems.charscale_moki, SkiesItems.cooked_charscale_moki, 0.35F);
		this.smoking(SkiesItems.horizofin_tunid, SkiesItems.cooked_horizofin_tunid, 0.35F);

		// Each ingredient gets two recipes, f_44091_ at 200 and f_44092_ at 100, in the given
		// group. Moonstone with two ores gives four recipes. Their ids differ because both the
		// serializer path and the ingredient name are part of each id.
		this.groupBlasting(SkiesBlocks.moonstone, 0.2F, "moonstone", SkiesBlocks.everbright_moonstone_ore, SkiesBlocks.everdawn_moonstone_ore);
		this.groupBlasting(SkiesItems.pyrope_gem, 0.7F, "pyrope_gem", SkiesBlocks.everbright_pyrope_ore, SkiesBlocks.everdawn_pyrope_ore);
		this.groupBlasting(SkiesItems.diopside_gem, 0.7F, "diopside_gem", SkiesBlocks.everbright_diopside_ore, SkiesBlocks.everdawn_diopside_ore);
		this.groupBlasting(SkiesItems.aquite, 0.8F, "aquite_gem", SkiesBlocks.everbright_aquite_ore, SkiesBlocks.everdawn_aquite_ore, SkiesItems.raw_aquite);
		this.groupBlasting(SkiesItems.charoite, 0.9F, "charoite", SkiesBlocks.everbright_charoite_ore, SkiesBlocks.everdawn_charoite_ore, SkiesItems.raw_charoite);
		this.groupBlasting(SkiesItems.ventium_ingot, 0.9F, "ventium_ingot", SkiesBlocks.ventium_ore, SkiesItems.raw_ventium);
		this.groupBlasting(SkiesItems.falsite_ingot, 0.85F, "falsite_ingot", SkiesBlocks.falsite_ore, SkiesItems.raw_falsite);
		this.groupBlasting(SkiesItems.horizonite_ingot, 1F, "horizonite_ingot", SkiesBlocks.horizonite_ore, SkiesItems.raw_horizonite);
		this.groupBlasting(Items.f_42616_, 1F, "emerald", SkiesBlocks.everbright_emerald_ore, SkiesBlocks.everdawn_emerald_ore);

		// Nine horizonite gear items each get two recipes, 18 in total, all giving one nugget for
		// 0.1 experience in the group "horizonite_nugget_from_item".
		this.groupBlasting(SkiesItems.horizonite_nugget, 0.1F, "horizonite_nugget_from_item",
				SkiesItems.horizonite_pickaxe,
				SkiesItems.horizonite_axe,
				SkiesItems.horizonite_shovel,
				SkiesItems.horizonite_hoe,
				SkiesItems.horizonite_sword,
				SkiesItems.horizonite_helmet,
				SkiesItems.horizonite_chestplate,
				SkiesItems.horizonite_leggings,
				SkiesItems.horizonite_boots);

		// The three-argument cooking overload always uses f_44091_ and a time of 200.
		this.cooking(SkiesBlocks.lunar_cobblestone, SkiesBlocks.lunar_stone, 0.1F);
		this.cooking(SkiesBlocks.lunar_stonebrick, SkiesBlocks.cracked_lunar_stonebrick, 0.1F);

		this.cooking(SkiesBlocks.turquoise_cobblestone, SkiesBlocks.turquoise_stone, 0.1F);
		this.cooking(SkiesBlocks.turquoise_stonebrick, SkiesBlocks.cracked_turquoise_stonebrick, 0.1F);

		this.cooking(SkiesBlocks.crystal_sandstone, SkiesBlocks.smooth_crystal_sandstone, 0.1F);
		this.cooking(SkiesBlocks.crystal_sand, SkiesBlocks.crystal_glass, 0.1F);

		this.cooking(SkiesBlocks.midnight_sandstone, SkiesBlocks.smooth_midnight_sandstone, 0.1F);
		this.cooking(SkiesBlocks.midnight_sand, SkiesBlocks.midnight_glass, 0.1F);

		this.cooking(SkiesBlocks.brumble_block, SkiesBlocks.polished_brumble, 0.1F);
	}

	/**
	 * Four of the input in a 2x2 square give the stated amount of output. The recipe is saved
	 * without an explicit id, so calling this twice for the same output would produce a duplicate.
	 */
	private void simple2x2(ItemLike input, ItemLike output, int amount)
	{
		ShapedRecipeBuilder.m_126118_(output, amount).m_126127_('#', input).m_126130_("##").m_126130_("##").m_142284_(this.hasItem, RecipeProvider.m_125977_(input)).m_176498_(this.con);
	}

	/**
	 * Shorthand for a single output, such as four sand to one sandstone.
	 */
	private void simple2x2(ItemLike input, ItemLike output)
	{
		this.simple2x2(input, output, 1);
	}

	/**
	 * Nine of the input give amount outputs. Like simple2x2, it is saved without an explicit id.
	 */
	private void simple3x3(ItemLike input, ItemLike output, int amount)
	{
		ShapedRecipeBuilder.m_126118_(output, amount).m_126127_('#', input).m_126130_("###").m_126130_("###").m_126130_("###").m_142284_(this.hasItem, RecipeProvider.m_125977_(input)).m_176498_(this.con);
	}

	/**
	 * Count fixed at 1, used for block storage: nine of the material give one block.
	 */
	private void simple3x3(ItemLike input, ItemLike output)
	{
		this.simple3x3(input, output, 1);
	}

	/**
	 * Saves both builders returned by slabs and stairs at once. The slab recipe makes 6 from 3
	 * blocks; the stairs recipe makes 4 from 6.
	 */
	private void slabsStairs(ItemLike block, ItemLike slab, ItemLike stair)
	{
		this.slabs(block, slab).m_176498_(con);
		this.stairs(block, stair).m_176498_(con);
	}

	/**
	 * Adds a wall recipe, with no suffix, on top of the slab and stairs pair.
	 */
	private void slabsStairsWalls(ItemLike block, ItemLike slab, ItemLike stair, ItemLike wall)
	{
		this.slabsStairs(block, slab, stair);
		this.walls(block, wall);
	}

	/**
	 * Runs the crafting overload and then stonecutting from the block into the slab and stairs,
	 * giving 2 slabs per block when the slab object is a SlabBlock.
	 */
	private void slabsStairs(ItemLike block, ItemLike slab, ItemLike stair, boolean withStoneCutting)
	{
		this.slabsStairs(block, slab, stair);
		this.stoneCutting(block, ImmutableList.of(slab, stair));
	}

	/**
	 * Like the three-piece version, with the wall added to both the crafting and the stonecutting
	 * sets.
	 */
	private void slabsStairsWalls(ItemLike block, ItemLike slab, ItemLike stair, ItemLike wall, boolean withStoneCutting)
	{
		this.slabsStairsWalls(block, slab, stair, wall);
		this.stoneCutting(block, ImmutableList.of(slab, stair, wall));
	}

	/**
	 * Returns an unsaved builder: three in a row give six slabs. The caller must save it, which
	 * lets the wood loop attach a group first.
	 */
	private ShapedRecipeBuilder slabs(ItemLike ingredient, ItemLike slab)
	{
		return ShapedRecipeBuilder.m_126118_(slab, 6).m_126127_('#', ingredient).m_126130_("###").m_142284_(this.hasItem, RecipeProvider.m_125977_(ingredient));
	}

	/**
	 * Returns an unsaved builder: six blocks in a staircase shape give four stairs.
	 */
	private ShapedRecipeBuilder stairs(ItemLike ingredient, ItemLike stair)
	{
		return ShapedRecipeBuilder.m_126118_(stair, 4).m_126127_('#', ingredient).m_126130_("#  ").m_126130_("## ").m_126130_("###").m_142284_(this.hasItem, RecipeProvider.m_125977_(ingredient));
	}

	/**
	 * The null suffix leaves the id equal to the wall's own registry key.
	 */
	private void walls(ItemLike ingredient, ItemLike wall)
	{
		this.walls(ingredient, wall, null);
	}

	/**
	 * Rebuilds the wall's registry key, appending "_" plus the suffix to its path when one is
	 * given. The wall must be registered, because getKey supplies the namespace and path the id is
	 * built from. Six blocks in two rows give six walls.
	 */
	private void walls(ItemLike ingredient, ItemLike wall, @Nullable String suffix)
	{
		ResourceLocation itemName = ForgeRegistries.ITEMS.getKey(wall.m_5456_());
		ResourceLocation name = new ResourceLocation(itemName.m_135827_(), itemName.m_135815_() + (suffix != null ? "_" + suffix : ""));
		ShapedRecipeBuilder.m_126118_(wall, 6).m_126127_('#', ingredient).m_126130_("###").m_126130_("###").m_142284_(this.hasItem, RecipeProvider.m_125977_(ingredient)).m_142700_(con, name);
	}

	/**
	 * Saves a fence recipe and a gate recipe from the same plank.
	 */
	private void fencesGates(ItemLike plank, ItemLike fence, ItemLike gate)
	{
		this.fences(plank, fence);
		this.gates(plank, gate);
	}

	/**
	 * Four planks around two items from the RODS_WOODEN tag give three fences, grouped as
	 * wooden_fence.
	 */
	private void fences(ItemLike plank, ItemLike fence)
	{
		ShapedRecipeBuilder.m_126118_(fence, 3).m_126127_('P', plank).m_126124_('S', Ingredient.m_43911_(Tags.Items.RODS_WOODEN)).m_126130_("PSP").m_126130_("PSP").m_142409_("wooden_fence").m_142284_(this.hasItem, RecipeProvider.m_125977_(plank)).m_176498_(con);
	}

	/**
	 * Two planks between four rods give one gate; the rod and plank positions are reversed
	 * compared with the fence.
	 */
	private void gates(ItemLike plank, ItemLike gate)
	{
		ShapedRecipeBuilder.m_126116_(gate).m_126127_('P', plank).m_126124_('S', Ingredient.m_43911_(Tags.Items.RODS_WOODEN)).m_126130_("SPS").m_126130_("SPS").m_142409_("wooden_fence_gate").m_142284_(this.hasItem, RecipeProvider.m_125977_(plank)).m_176498_(con);
	}

	/**
	 * Makes one stonecutter recipe per result with the id result_stonecutting_ingredient. The
	 * count of 2 applies only when the object passed is a SlabBlock; any other ItemLike gives 1.
	 * For a hypothetical block b and slab b_slab, the id is b_slab_stonecutting_b.
	 */
	private void stoneCutting(ItemLike ingredient, ImmutableList<ItemLike> results)
	{
		results.forEach(result -> SingleItemRecipeBuilder.m_126316_(Ingredient.m_43929_(ingredient), result, result instanceof SlabBlock ? 2 : 1).m_142284_(this.hasItem, RecipeProvider.m_125977_(ingredient)).m_176500_(this.con, BlueSkies.find(result.m_5456_().getRegistryName().m_135815_() + "_stonecutting_" + ingredient.m_5456_().getRegistryName().m_135815_())));
	}

	/**
	 * Default cooking: serializer f_44091_ and a time of 200.
	 */
	private void cooking(ItemLike ingredient, ItemLike result, float exp)
	{
		this.cooking(ingredient, result, exp, 200, RecipeSerializer.f_44091_);
	}

	/**
	 * The id joins the result path, "_from_", the serializer's registry path, "_" and the
	 * ingredient path. A result r, a serializer keyed x:s and an ingredient i give r_from_s_i, so
	 * one result can be cooked from many ingredients or by many serializers without a clash.
	 */
	private void cooking(ItemLike ingredient, ItemLike result, float exp, int time, SimpleCookingSerializer<?> type)
	{
		SimpleCookingRecipeBuilder.m_126248_(Ingredient.m_43929_(ingredient), result, exp, time, type).m_142284_(this.hasItem, RecipeProvider.m_125977_(ingredient)).m_176500_(this.con, BlueSkies.find(result.m_5456_().getRegistryName().m_135815_() + "_from_" + type.getRegistryName().m_135815_() + "_" + ingredient.m_5456_().getRegistryName().m_135815_()));
	}

	/**
	 * Same id scheme as the overload above, with a group attached; only groupBlasting calls this
	 * version.
	 */
	private void cooking(ItemLike ingredient, ItemLike result, float exp, int time, SimpleCookingSerializer<?> type, String group)
	{
		SimpleCookingRecipeBuilder.m_126248_(Ingredient.m_43929_(ingredient), result, exp, time, type).m_142284_(this.hasItem, RecipeProvider.m_125977_(ingredient)).m_142409_(group).m_176500_(this.con, BlueSkies.find(result.m_5456_().getRegistryName().m_135815_() + "_from_" + type.getRegistryName().m_135815_() + "_" + ingredient.m_5456_().getRegistryName().m_135815_()));
	}

	/**
	 * Runs the tag cooking overload (f_44091_ at 200), then f_44093_ at 100 and f_44094_ at 600.
	 */
	private void smoking(Tag.Named<Item> ingredient, ItemLike result, float exp)
	{
		this.cooking(ingredient, result, exp);
		this.cooking(ingredient, result, exp, 100, RecipeSerializer.f_44093_);
		this.cooking(ingredient, result, exp, 600, RecipeSerializer.f_44094_);
	}

	private void blasting(Tag.Named<Item> ingredient, ItemLike result, float exp)
	{
		this.cooking(ingredient, result, exp);
		this.cooking(ingredient, result, exp, 100, RecipeSerializer.f_44092_);
	}

	/**
	 * The varargs may mix blocks and items. An empty array produces no recipes.
	 */
	private void groupBlasting(ItemLike result, float exp, String group, ItemLike... ingredients)
	{
		for (ItemLike ingredient : ingredients)
		{
			this.cooking(ingredient, result, exp, 200, RecipeSerializer.f_44091_, group);
			this.cooking(ingredient, result, exp, 100, RecipeSerializer.f_44092_, group);
		}
	}

	/**
	 * Tag counterpart of the default cooking overload: f_44091_ at 200.
	 */
	private void cooking(Tag.Named<Item> ingredient, ItemLike result, float exp)
	{
		this.cooking(ingredient, result, exp, 200, RecipeSerializer.f_44091_);
	}

	/**
	 * The id leaves out the ingredient: result path, "_from_", serializer path. For any one result
	 * and serializer, this overload can therefore register only once. The criterion watches the
	 * tag.
	 */
	private void cooking(Tag.Named<Item> ingredient, ItemLike result, float exp, int time, SimpleCookingSerializer<?> type)
	{
		SimpleCookingRecipeBuilder.m_126248_(Ingredient.m_43911_(ingredient), result, exp, time, type).m_142284_(this.hasItem, RecipeProvider.m_125975_(ingredient)).m_176500_(this.con, BlueSkies.find(result.m_5456_().getRegistryName().m_135815_() + "_from_" + type.getRegistryName().m_135815_()));
	}

	/**
	 * Single-item version of the three-serializer set, in the same 200, 100, 600 order. Every id
	 * includes the ingredient name.
	 */
	private void smoking(ItemLike ingredient, ItemLike result, float exp)
	{
		this.cooking(ingredient, result, exp, 200, RecipeSerializer.f_44091_);
		this.cooking(ingredient, result, exp, 100, RecipeSerializer.f_44093_);
		this.cooking(ingredient, result, exp, 600, RecipeSerializer.f_44094_);
	}

	private void blasting(ItemLike ingredient, ItemLike result, float exp)
	{
		this.cooking(ingredient, result, exp, 200, RecipeSerializer.f_44091_);
		this.cooking(ingredient, result, exp, 100, RecipeSerializer.f_44092_);
	}

	/**
	 * Returns the fixed label string this provider reports.
	 */
	@Override
	public String m_6055_()
	{
		return "Blue Skies Recipes";
	}

	/**
	 * Immutable holder for one wood type. Every field is set once in the constructor and read by
	 * the wood loop in m_176531_.
	 */
	protected static class WoodMap
	{
		/**
		 * Tag whose members are the inputs to the plank recipe; the plank recipe's criterion
		 * watches it too. No other recipe in the loop reads it.
		 */
		public final Tag.Named<Item> logTag;

		public final ItemLike log;
		public final ItemLike wood;

		public final ItemLike strippedLog;
		public final ItemLike strippedWood;

		public final ItemLike plank;
		public final ItemLike slab;
		public final ItemLike stair;

		public final ItemLike craftingTable;
		public final ItemLike bookshelf;
		public final ItemLike chest;

		public final ItemLike pressurePlate;
		public final ItemLike button;
		public final ItemLike door;
		public final ItemLike trapdoor;

		/**
		 * Output of the stick recipe and the only ingredient of the ladder recipe.
		 */
		public final ItemLike stick;
		public final ItemLike ladder;
		public final ItemLike fence;
		public final ItemLike gate;
		public final ItemLike sign;

		public WoodMap(Tag.Named<Item> logTag,
				ItemLike log,
				ItemLike wood,
				ItemLike strippedLog,
				ItemLike strippedWood,
				ItemLike plank,
				ItemLike slab,
				ItemLike stair,
				ItemLike craftingTable,
				ItemLike bookshelf,
				ItemLike chest,
				ItemLike pressurePlate,
				ItemLike button,
				ItemLike door,
				ItemLike trapdoor,
				ItemLike stick,
				ItemLike ladder,
				ItemLike fence,
				ItemLike gate,
				ItemLike sign)
		{
			this.logTag = logTag;

			this.log = log;
			this.wood = wood;

			this.strippedLog = strippedLog;
			this.strippedWood = strippedWood;

			this.plank = plank;
			this.slab = slab;
			this.stair = stair;

			this.craftingTable = craftingTable;
			this.bookshelf = bookshelf;
			this.chest = chest;

			this.pressurePlate = pressurePlate;
			this.button = button;
			this.door = door;
			this.trapdoor = trapdoor;

			this.stick = stick;
			this.ladder = ladder;
			this.fence = fence;
			this.gate = gate;

			this.sign = sign;
		}
	}

	/**
	 * Immutable holder for one material, its storage block and its four armor pieces.
	 */
	protected static class OreMap
	{
		/**
		 * Item traded nine to one with block, and the single ingredient in every armor pattern.
		 */
		public final ItemLike material;
		public final ItemLike block;

		public final ItemLike chestplate;
		public final ItemLike leggings;
		public final ItemLike boots;
		public final ItemLike helmet;

		public OreMap(ItemLike material, ItemLike block, ItemLike chestplate, ItemLike leggings, ItemLike boots, ItemLike helmet)
		{
			this.material = material;
			this.block = block;

			this.chestplate = chestplate;
			this.leggings = leggings;
			this.boots = boots;
			this.helmet = helmet;
		}
	}
}
