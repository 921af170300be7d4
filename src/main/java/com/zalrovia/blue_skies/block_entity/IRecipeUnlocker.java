/*
 * Contract for block entities that hand stored recipes to a player; HorizoniteForgeBlockEntity
 * uses it to pay experience and clear its counts.
 */
package com.zalrovia.blue_skies.block_entity;

import net.minecraft.world.entity.player.Player;

public interface IRecipeUnlocker
{

	void unlockRecipes(Player player);
}
