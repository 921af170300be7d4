/*
 * Applies sky-dimension tool limits and riding rules for players. modifyBreakSpeed first grants
 * speed 15 for the two pairs in webHarvestCheck. It then cuts speed to 0.999 for a tool whose
 * registry name's m_135827_() isn't "blue_skies" and that isNerfableTool accepts, used in a sky
 * dimension before progression is complete. isBreakingNerfed repeats that test and adds a
 * TierSortingRegistry check, while cannotDismount blocks leaving mounts tagged BOSSES.
 */
package com.zalrovia.blue_skies.asm_hooks;

import com.zalrovia.blue_skies.blocks.misc.SkyWebbingBlock;
import com.zalrovia.blue_skies.capability.SkiesPlayer;
import com.zalrovia.blue_skies.data.objects.SkiesEntityTags;
import com.zalrovia.blue_skies.registries.SkiesDimensions;
import com.zalrovia.blue_skies.registries.SkiesItems;
import com.zalrovia.blue_skies.util.EntityUtil;

import javax.annotation.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.TranslatableComponent;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.DiggerItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.TieredItem;
import net.minecraft.world.item.Tiers;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.WebBlock;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.common.TierSortingRegistry;

public class PlayerHooks
{
	public static boolean cannotDismount(Player player)
	{
		if (player.m_20159_() && player.m_20201_().m_6095_().m_20609_(SkiesEntityTags.BOSSES))
			return true;

		return false;
	}

	public static float modifyBreakSpeed(float original, BlockState state, @Nullable BlockPos pos, Player player)
	{
		Block block = state.m_60734_();
		Item item = player.m_21205_().m_41720_();

		// A null pos skips both the web bonus and the nerf, returning original.
		if (item != null && pos != null)
		{
			if (webHarvestCheck(block, item))
				return 15f;

			// The web check comes first, so ventium_shears on a web keep speed 15 even in a sky
			// dimension.
			if (!item.getRegistryName().m_135827_().equals("blue_skies") && SkiesDimensions.inSkyDimension(player) && isNerfableTool(player.m_21205_(), state))
				return SkiesPlayer.getIfPresent(player, skyPlayer ->
				{
					if (!EntityUtil.hasPlayerCompletedProgression(skyPlayer))
					{
						player.m_5661_(new TranslatableComponent("gui.blue_skies.tooltip.invalid_tool"), true);
						// The speed stays at 0.999 until progression is complete, and a missing
						// capability keeps original.
						return 0.999f;
					}

					return original;
				}, () -> original);
		}

		return original;
	}

	public static boolean isNerfableTool(ItemStack stack, @Nullable BlockState blockState)
	{
		// A DiggerItem with a non-null state also needs m_41735_ to pass, while with a null state
		// it falls to the TieredItem branch and tier alone decides.
		if (stack.m_41720_() instanceof DiggerItem diggerItem && blockState != null)
			return stack.m_41735_(blockState) && diggerItem.m_43314_() != Tiers.WOOD && diggerItem.m_43314_() != Tiers.STONE && diggerItem.m_43314_() != Tiers.GOLD;
		else if (stack.m_41720_() instanceof TieredItem tieredItem)
			return tieredItem.m_43314_() != Tiers.WOOD && tieredItem.m_43314_() != Tiers.STONE && tieredItem.m_43314_() != Tiers.GOLD;
		else
			return false;
	}

	public static boolean isBreakingNerfed(Item item, Player player, BlockState state)
	{
		// The tier checked for drops is that of Items.f_42422_, not the held item's.
		return item != null && !item.getRegistryName().m_135827_().equals("blue_skies") && SkiesDimensions.inSkyDimension(player) && isNerfableTool(player.m_21205_(), state) && !TierSortingRegistry.isCorrectTierForDrops(((TieredItem) Items.f_42422_).m_43314_(), state);
	}

	public static boolean webHarvestCheck(Block block, Item item)
	{
		// Since && binds tighter than ||, these are two separate pairs: a WebBlock with
		// ventium_shears, or a SkyWebbingBlock with an item whose m_8096_ accepts
		// Blocks.f_50033_.m_49966_().
		return block instanceof WebBlock && item == SkiesItems.ventium_shears || block instanceof SkyWebbingBlock && item.m_8096_(Blocks.f_50033_.m_49966_());
	}
}
