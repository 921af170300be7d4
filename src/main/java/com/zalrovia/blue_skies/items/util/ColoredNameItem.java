/*
 * Item that keeps one ChatFormatting from its constructor and overrides m_7626_ to put the
 * superclass result inside a new empty TextComponent, then passes the stored value to m_130940_.
 */
package com.zalrovia.blue_skies.items.util;

import net.minecraft.ChatFormatting;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.TextComponent;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;

public class ColoredNameItem extends Item
{
	private final ChatFormatting color;

	public ColoredNameItem(ChatFormatting color, Item.Properties properties)
	{
		super(properties);
		this.color = color;
	}

	@Override
	public Component m_7626_(ItemStack stack)
	{
		return new TextComponent("").m_7220_(super.m_7626_(stack)).m_130940_(this.color);
	}
}
