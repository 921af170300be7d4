// Stand-in for Minecraft's net.minecraft.data.tags.BlockTagsProvider: a generator of block tag files.
package net.minecraft.data.tags;

import net.minecraft.data.DataGenerator;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.block.Block;
import net.minecraftforge.common.data.ExistingFileHelper;

public class BlockTagsProvider extends TagsProvider<Block>
{
	public BlockTagsProvider(DataGenerator generator, String modId, ExistingFileHelper existingFileHelper)
	{
		super(generator, "blocks", block -> block == null ? new ResourceLocation("air") : block.getRegistryName());
	}

	/**
	 * This stub adds no tags, unlike the game's provider, which defines every vanilla block tag.
	 */
	@Override
	protected void m_6577_()
	{
	}

	@Override
	public String m_6055_()
	{
		return "Block Tags";
	}
}
