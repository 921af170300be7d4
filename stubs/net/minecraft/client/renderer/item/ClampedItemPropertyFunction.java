// Stand-in for Minecraft's net.minecraft.client.renderer.item.ClampedItemPropertyFunction: computes an item model property from a stack.
package net.minecraft.client.renderer.item;

import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;

@FunctionalInterface
public interface ClampedItemPropertyFunction
{
	/**
	 * No clamping default here; the game clamps results to 0 to 1.
	 */
	float m_142187_(ItemStack stack, ClientLevel level, LivingEntity entity, int seed);
}
