package com.zalrovia.structure_gel.core;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.material.Material;
import net.minecraftforge.event.RegistryEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;

/**
 * The library's own blocks and items. Its listeners go on the mod bus.
 */
public class SGRegistry
{
	public static class Blocks
	{
		/**
		 * Filler used while building templates. It is turned to air when a template is placed
		 * with RemoveGelStructureProcessor, so it never ends up in the world.
		 */
		public static final Block RED_GEL = new Block(BlockBehaviour.Properties.m_60939_(Material.f_76275_).m_60910_().m_60966_().m_60955_());
	}

	/**
	 * The block registers before the item, so RED_GEL is in place when the item wraps it.
	 */
	@SubscribeEvent
	public static void registerBlocks(RegistryEvent.Register<Block> event)
	{
		// The name goes on the single shared block, so this listener is expected to run once.
		Blocks.RED_GEL.setRegistryName(locate("red_gel"));
		event.getRegistry().register(Blocks.RED_GEL);
	}

	/**
	 * The block item lets old worlds that stored filler items map them onto the gel.
	 */
	@SubscribeEvent
	public static void registerItems(RegistryEvent.Register<Item> event)
	{
		// The item is made here rather than kept in a field, so only the registry holds it.
		Item redGel = new BlockItem(Blocks.RED_GEL, new Item.Properties());
		redGel.setRegistryName(locate("red_gel"));
		event.getRegistry().register(redGel);
	}

	/**
	 * The block and its item share one name, "structure_gel:red_gel".
	 */
	private static ResourceLocation locate(String name)
	{
		return new ResourceLocation("structure_gel", name);
	}
}
