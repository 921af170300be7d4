/*
 * Interface whose default check reports generation as not allowed, returning false for any world.
 */
package com.zalrovia.blue_skies.world.util;

import javax.annotation.Nullable;

import net.minecraft.world.level.WorldGenLevel;

public interface IFeatureStopper
{
	@Nullable
	default Boolean blue_skies_allowedToGenerate(WorldGenLevel world)
	{
		return false;
	}
}
