/*
 * Block item that keeps a SkiesDungeonType and uses it to color its item name. m_7626_ wraps the
 * parent's result for the stack in a new empty TextComponent and applies the ChatFormatting that
 * getColorFromType picks for the type. Blocks of each dungeon type therefore show their name in
 * that type's color.
 */
package com.zalrovia.blue_skies.items.block;

import com.zalrovia.blue_skies.entities.util.SkiesDungeonType;

import net.minecraft.ChatFormatting;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.TextComponent;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.Block;

public class DungeonBlockItem extends BlockItem
{
	/**
	 * Set once in the constructor and read by getColorFromType. A null value would make the switch
	 * there throw NullPointerException.
	 */
	private final SkiesDungeonType dungeonType;

	public DungeonBlockItem(Block blockIn, Item.Properties builder, SkiesDungeonType dungeonTypeIn)
	{
		super(blockIn, builder);
		this.dungeonType = dungeonTypeIn;
	}

	public SkiesDungeonType getDungeonType()
	{
		return this.dungeonType;
	}

	@Override
	public Component m_7626_(ItemStack stack)
	{
		// The color is set on the new wrapper, not on the component the parent returns.
		return (new TextComponent("")).m_7220_(super.m_7626_(stack)).m_130940_(this.getColorFromType());
	}

	private ChatFormatting getColorFromType()
	{
		switch (this.dungeonType)
		{
			case BLINDING:
				return ChatFormatting.GRAY;
			case NATURE:
				return ChatFormatting.GREEN;
			case POISON:
				return ChatFormatting.LIGHT_PURPLE;
			case AQUATIC:
				return ChatFormatting.BLUE;
			case LIFE:
				return ChatFormatting.RED;
			case RUNIC:
				return ChatFormatting.GOLD;
			// Any type not listed above is shown in white.
			default:
				return ChatFormatting.WHITE;

		}
	}

}
