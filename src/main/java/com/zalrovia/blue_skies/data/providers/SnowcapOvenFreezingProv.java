/*
 * Builds the snowcap oven freezing recipes; each links an input item to a fuel amount and an
 * optional output item and count. gatherData calls three layered register overloads. The two-value
 * form passes Items.f_41852_ with count 0 to mean no output. The four-value form builds the recipe
 * name from the input's registry path, adding "_to_" and the output's path unless the output is
 * that marker. The named form turns both ItemLike values into Items and stores the FreezingRecipe.
 * Many amounts come from shared base numbers, so related items scale together.
 */
package com.zalrovia.blue_skies.data.providers;

import com.zalrovia.blue_skies.BlueSkies;
import com.zalrovia.blue_skies.data.objects.FreezingRecipe;
import com.zalrovia.blue_skies.registries.SkiesBlocks;
import com.zalrovia.blue_skies.registries.SkiesItems;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.data.DataGenerator;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.ItemLike;

public class SnowcapOvenFreezingProv extends SkiesDataProvider<FreezingRecipe>
{
	public SnowcapOvenFreezingProv(DataGenerator generator)
	{
		super(generator, FreezingRecipe.getDirectory());
	}

	@Override
	protected Map<ResourceLocation, FreezingRecipe> gatherData()
	{
		Map<ResourceLocation, FreezingRecipe> recipes = new HashMap<>();

		// Shared by both buckets on the next lines so they stay equal; water uses the same pattern
		// below.
		int lavaValue = 20000;
		
		register(recipes, Items.f_42448_, lavaValue, Items.f_41999_, 1);
		register(recipes, SkiesItems.ventium_lava_bucket, lavaValue, Items.f_41999_, 1);

		int waterValue = 30;
		
		register(recipes, Items.f_42447_, waterValue, Items.f_41980_, 1);
		register(recipes, SkiesItems.ventium_water_bucket, waterValue, Items.f_41980_, 1);

		register(recipes, Items.f_42585_, 2400);
		register(recipes, Items.f_42593_, 1200);

		register(recipes, Items.f_42542_, 1000, Items.f_42518_, 1);
		register(recipes, Items.f_42613_, 600);

		int torchValue = 300;
		register(recipes, Items.f_42000_, torchValue);
		register(recipes, Items.f_42053_, torchValue);
		// torchValue * 3 gives 900 fuel here, with an output count of 3.
		register(recipes, Items.f_42781_, torchValue * 3, Items.f_41837_, 3);
		register(recipes, Items.f_42782_, torchValue * 3, Items.f_41837_, 3);
		register(recipes, Items.f_42778_, torchValue, Items.f_42749_, 8);
		register(recipes, Items.f_42779_, torchValue, Items.f_42749_, 8);
		register(recipes, Items.f_42055_, torchValue, Items.f_42047_, 1);
		register(recipes, Items.f_42258_, 3000, Items.f_42048_, 1);

		register(recipes, SkiesBlocks.blaze_bud, 400);

		int snowcapValue = 1200;
		register(recipes, SkiesBlocks.snowcap_mushroom, snowcapValue);
		// 1200 / 4 gives 300 for the pinhead; the stem below gets 1200 + 400 = 1600.
		register(recipes, SkiesBlocks.snowcap_pinhead, snowcapValue / 4);
		register(recipes, SkiesBlocks.snowcap_mushroom_block, snowcapValue);
		register(recipes, SkiesBlocks.snowcap_mushroom_stem, snowcapValue + 400);

		int coalValue = 1600;
		register(recipes, SkiesItems.horizonite_ingot, coalValue, Items.f_42416_, 1);
		// Integer division: 1600 / 10 = 160 for the nugget, while the block on the next line gets
		// 1600 * 10 = 16000.
		register(recipes, SkiesItems.horizonite_nugget, coalValue / 10, Items.f_42749_, 1);
		register(recipes, SkiesBlocks.horizonite_block, coalValue * 10, Items.f_41913_, 1);

		// (int)(1600 * .8) truncates 1280.0 to 1280. The block line computes 1600 * .8 * 10 in
		// double before casting, giving 12800, so it is not ten times an already rounded value.
		register(recipes, SkiesItems.raw_horizonite, (int)(coalValue * .8), Items.f_151050_, 1);
		register(recipes, SkiesBlocks.raw_horizonite_block, (int)(coalValue * .8 * 10), Items.f_150995_, 1);

		// Tool and armor amounts are multiples of coalValue: pickaxe and axe 4800, hoe and sword
		// 3200, helmet 8000, chestplate 12800.
		register(recipes, SkiesItems.horizonite_pickaxe, coalValue * 3, Items.f_42385_, 1);
		register(recipes, SkiesItems.horizonite_axe, coalValue * 3, Items.f_42386_, 1);
		register(recipes, SkiesItems.horizonite_shovel, coalValue, Items.f_42384_, 1);
		register(recipes, SkiesItems.horizonite_hoe, coalValue * 2, Items.f_42387_, 1);
		register(recipes, SkiesItems.horizonite_sword, coalValue * 2, Items.f_42383_, 1);
		register(recipes, SkiesItems.horizonite_helmet, coalValue * 5, Items.f_42468_, 1);
		register(recipes, SkiesItems.horizonite_chestplate, coalValue * 8, Items.f_42469_, 1);
		register(recipes, SkiesItems.horizonite_leggings, coalValue * 7, Items.f_42470_, 1);
		register(recipes, SkiesItems.horizonite_boots, coalValue * 4, Items.f_42471_, 1);

		int sunstoneValue = 1800;
		register(recipes, SkiesBlocks.sunstone_crystal, sunstoneValue);
		register(recipes, SkiesBlocks.sunstone_block, sunstoneValue * 10);

		return recipes;
	}

	private void register(Map<ResourceLocation, FreezingRecipe> recipes, String name, ItemLike inputItem, int fuelAmount, ItemLike outputItem, int outputCount)
	{
		recipes.put(BlueSkies.locate(name), new FreezingRecipe(inputItem.m_5456_(), fuelAmount, outputItem.m_5456_(), outputCount));
	}

	private void register(Map<ResourceLocation, FreezingRecipe> recipes, ItemLike inputItem, int fuelAmount, ItemLike outputItem, int outputCount)
	{
		// With input path "a" and output path "b" the name is "a_to_b"; with the no-output marker
		// it stays "a". Two recipes that share input and output get the same name, and the later
		// one replaces the earlier.
		String name = inputItem.m_5456_().getRegistryName().m_135815_();
		if (outputItem != Items.f_41852_)
			name += "_to_" + outputItem.m_5456_().getRegistryName().m_135815_();
		register(recipes, name, inputItem, fuelAmount, outputItem, outputCount);
	}

	private void register(Map<ResourceLocation, FreezingRecipe> recipes, ItemLike inputItem, int fuelAmount)
	{
		register(recipes, inputItem, fuelAmount, Items.f_41852_, 0);
	}
}
