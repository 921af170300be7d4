// Stand-in for Minecraft's net.minecraft.core.dispenser.DefaultDispenseItemBehavior: dispensing runs the behaviour's execute step; ejecting the item does nothing here.
package net.minecraft.core.dispenser;

import net.minecraft.core.BlockSource;
import net.minecraft.world.item.ItemStack;

public class DefaultDispenseItemBehavior implements DispenseItemBehavior
{
	@Override
	public final ItemStack m_6115_(BlockSource source, ItemStack stack)
	{
		return this.m_7498_(source, stack);
	}

	protected ItemStack m_7498_(BlockSource source, ItemStack stack)
	{
		return stack;
	}
}
