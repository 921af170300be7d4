// Stand-in for Minecraft's net.minecraft.data.tags.ItemTagsProvider: a generator of item tag files, able to copy a block tag's entries.
package net.minecraft.data.tags;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.data.DataGenerator;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.Tag;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.block.Block;
import net.minecraftforge.common.data.ExistingFileHelper;

/**
 * Abstract here; Minecraft's class is concrete and copies vanilla block tags.
 */
public abstract class ItemTagsProvider extends TagsProvider<Item>
{
	private final BlockTagsProvider blockTags;

	public ItemTagsProvider(DataGenerator generator, BlockTagsProvider blockTags, String modId, ExistingFileHelper existingFileHelper)
	{
		super(generator, "items", item -> item == null ? new ResourceLocation("air") : item.getRegistryName());
		this.blockTags = blockTags;
	}

	protected void m_126533_(Tag.Named<Block> blockTag, Tag.Named<Item> itemTag)
	{
		// Block and item share their names, so the block tag's entries are taken as they are.
		List<String> blockEntries = this.blockTags.entries.getOrDefault(blockTag.m_6979_(), new ArrayList<>());
		this.entries.computeIfAbsent(itemTag.m_6979_(), name -> new ArrayList<>()).addAll(blockEntries);
	}

	@Override
	public String m_6055_()
	{
		return "Item Tags";
	}
}
