// Stand-in for Minecraft's net.minecraft.client.renderer.block.model.ItemTransforms: how an item model is placed in each display context.
package net.minecraft.client.renderer.block.model;

public class ItemTransforms
{
	/**
	 * No constants here, unlike the game's display contexts.
	 */
	public static enum TransformType
	{
	}
}
