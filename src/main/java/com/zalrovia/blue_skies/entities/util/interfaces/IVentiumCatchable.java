/*
 * Pairs a setter for the from-bucket flag with a getter that returns the matching ItemStack.
 */
package com.zalrovia.blue_skies.entities.util.interfaces;

import net.minecraft.world.item.ItemStack;

public interface IVentiumCatchable
{
	public void setFromVentiumBucket(boolean fromBucket);

	public ItemStack getVentiumBucket();
}
