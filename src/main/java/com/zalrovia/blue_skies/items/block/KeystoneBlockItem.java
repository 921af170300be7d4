/*
 * Dungeon block item whose placement is refused for a player unless m_7500_ is true for that
 * player. If there is no player, or m_7500_ is true, the parent decides the state to place.
 */
package com.zalrovia.blue_skies.items.block;

import com.zalrovia.blue_skies.entities.util.SkiesDungeonType;

import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;

public class KeystoneBlockItem extends DungeonBlockItem
{

	public KeystoneBlockItem(Block blockIn, Item.Properties builder, SkiesDungeonType dungeonTypeIn)
	{
		super(blockIn, builder, dungeonTypeIn);
	}

	@Override
	protected BlockState m_5965_(BlockPlaceContext context)
	{
		Player player = context.m_43723_();
		// Returning null gives no state to place, so the block is not put down.
		return player != null && !player.m_7500_() ? null : super.m_5965_(context);
	}

}
