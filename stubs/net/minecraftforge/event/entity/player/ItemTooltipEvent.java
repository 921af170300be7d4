// Stand-in for Forge's net.minecraftforge.event.entity.player.ItemTooltipEvent: posted when an item's tooltip is built; listeners edit its lines.
package net.minecraftforge.event.entity.player;

import java.util.List;

import javax.annotation.Nullable;

import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;

public class ItemTooltipEvent extends PlayerEvent
{
	private final ItemStack itemStack;
	private final List<Component> toolTip;

	public ItemTooltipEvent(ItemStack itemStack, @Nullable Player player, List<Component> list)
	{
		super(player);
		this.itemStack = itemStack;
		this.toolTip = list;
	}

	public ItemStack getItemStack()
	{
		return this.itemStack;
	}

	public List<Component> getToolTip()
	{
		return this.toolTip;
	}
}
