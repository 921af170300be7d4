// Stand-in for Minecraft's net.minecraft.client.color.item.ItemColors: the tint colour registered per item.
package net.minecraft.client.color.item;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.world.item.Item;
import net.minecraft.world.level.ItemLike;

public class ItemColors
{
	private final Map<Item, ItemColor> itemColors = new HashMap<>();

	public void m_92689_(ItemColor itemColor, ItemLike... items)
	{
		for (ItemLike item : items)
			this.itemColors.put(item.m_5456_(), itemColor);
	}
}
