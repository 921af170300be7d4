// Stand-in for Minecraft's net.minecraft.world.level.levelgen.structure.pieces.PieceGenerator: adds a structure's pieces for one chunk.
package net.minecraft.world.level.levelgen.structure.pieces;

import net.minecraft.world.level.ChunkPos;
import net.minecraft.world.level.LevelHeightAccessor;
import net.minecraft.world.level.chunk.ChunkGenerator;
import net.minecraft.world.level.levelgen.WorldgenRandom;
import net.minecraft.world.level.levelgen.feature.configurations.FeatureConfiguration;
import net.minecraft.world.level.levelgen.structure.templatesystem.StructureManager;

public interface PieceGenerator<C extends FeatureConfiguration>
{
	void m_192716_(StructurePiecesBuilder builder, Context<C> context);

	public static record Context<C extends FeatureConfiguration>(C f_192702_, ChunkGenerator f_192703_, StructureManager f_192704_, ChunkPos f_192705_, LevelHeightAccessor f_192707_, WorldgenRandom f_192708_, long f_192709_)
	{
	}
}
