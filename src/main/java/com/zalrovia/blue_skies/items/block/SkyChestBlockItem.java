package com.zalrovia.blue_skies.items.block;

import com.zalrovia.blue_skies.client.renders.SkiesBEWLR;

import java.util.function.Consumer;

import net.minecraft.client.renderer.BlockEntityWithoutLevelRenderer;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.block.Block;
import net.minecraftforge.client.IItemRenderProperties;

/**
 * Chest item drawn by SkiesBEWLR, so the held and inventory item shows the chest model of its own
 * wood.
 */
public class SkyChestBlockItem extends BlockItem
{
	public SkyChestBlockItem(Block block, Item.Properties builder)
	{
		super(block, builder);
	}

	/**
	 * Uses the shared helper so this item and the scroll get the same renderer.
	 */
	@Override
	public void initializeClient(Consumer<IItemRenderProperties> consumer)
	{
		drawWithSkiesBEWLR(consumer);
	}

	/**
	 * Gives Forge SkiesBEWLR as the item's renderer; the alchemy scroll is drawn by it too.
	 */
	public static void drawWithSkiesBEWLR(Consumer<IItemRenderProperties> consumer)
	{
		// The renderer is only reached through this callback, which Forge calls on the client
		// alone, so SkiesBEWLR is never loaded on a server.
		consumer.accept(new IItemRenderProperties()
		{
			@Override
			public BlockEntityWithoutLevelRenderer getItemStackRenderer()
			{
				// Every item that uses the helper shares this one renderer instance.
				return SkiesBEWLR.INSTANCE;
			}
		});
	}
}
