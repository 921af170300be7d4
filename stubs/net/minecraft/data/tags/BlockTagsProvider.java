// Stand-in for Minecraft's net.minecraft.data.tags.BlockTagsProvider: a generator of block tag files (nothing is written).
package net.minecraft.data.tags;

import java.io.IOException;

import net.minecraft.data.DataGenerator;
import net.minecraft.data.DataProvider;
import net.minecraft.data.HashCache;
import net.minecraftforge.common.data.ExistingFileHelper;

public class BlockTagsProvider implements DataProvider
{
	private final DataGenerator generator;

	public BlockTagsProvider(DataGenerator generator, String modId, ExistingFileHelper existingFileHelper)
	{
		this.generator = generator;
	}

	@Override
	public void m_6865_(HashCache cache) throws IOException
	{
	}

	@Override
	public String m_6055_()
	{
		return "Block Tags";
	}
}
