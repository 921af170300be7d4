// Stand-in for Forge's net.minecraftforge.client.IItemRenderProperties: client render hooks an item hands to Forge; nothing draws here.
package net.minecraftforge.client;

import net.minecraft.client.renderer.BlockEntityWithoutLevelRenderer;

public interface IItemRenderProperties
{
	default BlockEntityWithoutLevelRenderer getItemStackRenderer()
	{
		// Null in this stub; Forge returns the game's shared item renderer.
		return null;
	}
}
