// Stand-in for Minecraft's net.minecraft.world.level.levelgen.carver.CarvingContext: the generation heights a carver resolves its anchors against.
package net.minecraft.world.level.levelgen.carver;

import net.minecraft.world.level.LevelHeightAccessor;
import net.minecraft.world.level.chunk.ChunkGenerator;
import net.minecraft.world.level.levelgen.WorldGenerationContext;

public class CarvingContext extends WorldGenerationContext
{
	public CarvingContext(ChunkGenerator generator, LevelHeightAccessor level)
	{
		super(generator, level);
	}
}
