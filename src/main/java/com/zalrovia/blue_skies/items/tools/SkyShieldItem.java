/*
 * Shield limited to the default shield actions and marked falsite-compatible for every stack, with
 * its three bar methods routed through IFalsiteItem using the vanilla value as a fallback.
 */
package com.zalrovia.blue_skies.items.tools;

import com.zalrovia.blue_skies.items.util.IFalsiteItem;

import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.ShieldItem;
import net.minecraftforge.common.ToolAction;
import net.minecraftforge.common.ToolActions;

public class SkyShieldItem extends ShieldItem implements IFalsiteItem
{
	public SkyShieldItem(Item.Properties builder)
	{
		super(builder);
	}

	@Override
	public boolean canPerformAction(ItemStack stack, ToolAction toolAction)
	{
		// Ignores the stack: the answer depends only on membership in DEFAULT_SHIELD_ACTIONS.
		return ToolActions.DEFAULT_SHIELD_ACTIONS.contains(toolAction);
	}

	@Override
	public boolean isFalsiteCompatible(ItemStack stack)
	{
		// Returns true for every stack, whatever its tag holds.
		return true;
	}

	@Override
	public int m_142159_(ItemStack stack)
	{
		// Vanilla value goes in as the fallback IFalsiteItem may replace.
		return this.falsiteBarColor(stack, super.m_142159_(stack));
	}

	@Override
	public boolean m_142522_(ItemStack stack)
	{
		return this.falsiteBarVisible(stack, super.m_142522_(stack));
	}

	@Override
	public int m_142158_(ItemStack stack)
	{
		return this.falsiteBarWidth(stack, super.m_142158_(stack));
	}
}
