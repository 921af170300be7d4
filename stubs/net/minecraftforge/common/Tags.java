// Stand-in for Forge's net.minecraftforge.common.Tags: Forge's common block and item tags, in the forge namespace.
package net.minecraftforge.common;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.BlockTags;
import net.minecraft.tags.ItemTags;
import net.minecraft.tags.Tag;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.block.Block;

public class Tags
{
	public static class Blocks
	{
		public static final IOptionalNamedTag<Block> STONE = tag("stone");

		private static IOptionalNamedTag<Block> tag(String name)
		{
			return BlockTags.createOptional(new ResourceLocation("forge", name));
		}
	}

	public static class Items
	{
		public static final IOptionalNamedTag<Item> CHESTS = tag("chests");
		public static final IOptionalNamedTag<Item> DYES = tag("dyes");
		public static final IOptionalNamedTag<Item> GEMS_DIAMOND = tag("gems/diamond");
		public static final IOptionalNamedTag<Item> GLASS_COLORLESS = tag("glass/colorless");
		public static final IOptionalNamedTag<Item> GLASS_PANES_COLORLESS = tag("glass_panes/colorless");
		public static final IOptionalNamedTag<Item> INGOTS_IRON = tag("ingots/iron");
		public static final IOptionalNamedTag<Item> RODS_WOODEN = tag("rods/wooden");
		public static final IOptionalNamedTag<Item> SAND = tag("sand");
		public static final IOptionalNamedTag<Item> STAINED_GLASS = tag("stained_glass");
		public static final IOptionalNamedTag<Item> STAINED_GLASS_PANES = tag("stained_glass_panes");
		public static final IOptionalNamedTag<Item> STRING = tag("string");

		private static IOptionalNamedTag<Item> tag(String name)
		{
			return ItemTags.createOptional(new ResourceLocation("forge", name));
		}
	}

	public interface IOptionalNamedTag<T> extends Tag.Named<T>
	{
		boolean isDefaulted();
	}
}
