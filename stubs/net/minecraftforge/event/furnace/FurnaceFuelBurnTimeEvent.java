// Stand-in for Forge's net.minecraftforge.event.furnace.FurnaceFuelBurnTimeEvent: asks how long an item burns as fuel; setting a time cancels the default.
package net.minecraftforge.event.furnace;

import net.minecraft.world.item.ItemStack;
import net.minecraftforge.eventbus.api.Cancelable;
import net.minecraftforge.eventbus.api.Event;

@Cancelable
public class FurnaceFuelBurnTimeEvent extends Event
{
	private final ItemStack itemStack;
	private int burnTime;

	public FurnaceFuelBurnTimeEvent(ItemStack itemStack, int burnTime)
	{
		this.itemStack = itemStack;
		this.burnTime = burnTime;
	}

	public ItemStack getItemStack()
	{
		return this.itemStack;
	}

	public int getBurnTime()
	{
		return this.burnTime;
	}

	public void setBurnTime(int burnTime)
	{
		this.burnTime = burnTime;
		this.setCanceled(true);
	}
}
