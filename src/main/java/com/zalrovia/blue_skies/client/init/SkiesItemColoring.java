/*
 * Registers client-side tint handlers for item rendering: tools tint their handle layer from
 * ToolUtils, three groups of plant items get a fixed color on layer 0, and prepared food builds up
 * to three tinted layers from the ingredients and effects stored in its tag. Each handler receives
 * a stack and a tint index and returns -1 for any index it does not color, which leaves that layer
 * untinted.
 */
package com.zalrovia.blue_skies.client.init;

import com.zalrovia.blue_skies.items.util.FoodPrepUtils;
import com.zalrovia.blue_skies.items.util.PreparedFood;
import com.zalrovia.blue_skies.items.util.ToolUtils;
import com.zalrovia.blue_skies.registries.SkiesBlocks;
import com.zalrovia.blue_skies.registries.SkiesItems;

import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.color.item.ItemColors;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.ItemLike;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

@OnlyIn(Dist.CLIENT)
public class SkiesItemColoring
{
	public static void init()
	{
		ItemColors colors = Minecraft.m_91087_().getItemColors();

		// Only tint layer 0 follows the handle color, and the item list is read from
		// SkiesItems.coloredTools when init runs, so a tool must already be in that list by then
		// to be tinted.
		colors.m_92689_((itemStack, index) -> index == 0 ? ToolUtils.getHandleColor(itemStack) : -1, SkiesItems.coloredTools.toArray(new Item[0]));

		colors.m_92689_((itemStack, index) -> index == 0 ? 16777215 : -1, new ItemLike[] { SkiesBlocks.turquoise_grass_block, SkiesBlocks.turquoise_grass, SkiesBlocks.tall_turquoise_grass, SkiesBlocks.brittlebush, SkiesBlocks.chillweed });
		colors.m_92689_((itemStack, index) -> index == 0 ? 14843647 : -1, new ItemLike[] { SkiesBlocks.lunar_grass_block, SkiesBlocks.lunar_grass, SkiesBlocks.tall_lunar_grass, SkiesBlocks.muckweed, SkiesBlocks.lucentroot });
		colors.m_92689_((itemStack, index) -> index == 0 ? 9269656 : -1, new ItemLike[] { SkiesItems.moonlit_water_lily });
		
		// Layers 1 to 3 map to ingredient slots 0 to 2, with BEEF, LETTUCE and CHEESE as fallbacks
		// when a slot is empty. Layer 3 prefers a color taken from the first effect over the third
		// ingredient. Example: one ingredient and no effects gives that ingredient's color, then
		// LETTUCE, then CHEESE.
		colors.m_92689_((itemStack, index) ->
		{
			PreparedFood prepared = FoodPrepUtils.deserialize(itemStack.m_41783_());
			List<ItemStack> ingredients = prepared.getIngredients();
			
			if (index == 1)
			{
				if (ingredients.size() > 0)
					return FoodPrepUtils.FoodColor.get(ingredients.get(0).m_41720_()).color;
				return FoodPrepUtils.FoodColor.BEEF.color;
			}
			if (index == 2)
			{
				if (ingredients.size() > 1)
					return FoodPrepUtils.FoodColor.get(ingredients.get(1).m_41720_()).color;
				return FoodPrepUtils.FoodColor.LETTUCE.color;
			}
			if (index == 3)
			{
				List<MobEffectInstance> effects = prepared.getEffects();
				if (effects.size() > 0)
					return effects.get(0).m_19544_().m_19484_();
				
				if (ingredients.size() > 2)
					return FoodPrepUtils.FoodColor.get(ingredients.get(2).m_41720_()).color;
				return FoodPrepUtils.FoodColor.CHEESE.color;
			}
			
			return -1;
		}, new ItemLike[] { SkiesItems.prepared_food });
		
	}
}
