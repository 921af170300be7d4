// Stand-in for Minecraft's net.minecraft.world.level.levelgen.feature.structures.JigsawPlacement: assembles jigsaw structures; here it assembles nothing.
package net.minecraft.world.level.levelgen.feature.structures;

import java.util.Optional;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.Rotation;
import net.minecraft.world.level.levelgen.feature.configurations.JigsawConfiguration;
import net.minecraft.world.level.levelgen.structure.BoundingBox;
import net.minecraft.world.level.levelgen.structure.PoolElementStructurePiece;
import net.minecraft.world.level.levelgen.structure.pieces.PieceGenerator;
import net.minecraft.world.level.levelgen.structure.pieces.PieceGeneratorSupplier;
import net.minecraft.world.level.levelgen.structure.templatesystem.StructureManager;

public class JigsawPlacement
{
	/**
	 * Always empty, so jigsaw structures get no pieces and generate returns the empty start. The
	 * game assembles them from the pool.
	 */
	public static Optional<PieceGenerator<JigsawConfiguration>> m_197337_(PieceGeneratorSupplier.Context<JigsawConfiguration> context, JigsawPlacement.PieceFactory pieceFactory, BlockPos pos, boolean useExpansionHack, boolean projectStartToHeightmap)
	{
		return Optional.empty();
	}

	public interface PieceFactory
	{
		PoolElementStructurePiece m_210300_(StructureManager structureManager, StructurePoolElement element, BlockPos pos, int groundLevelDelta, Rotation rotation, BoundingBox box);
	}
}
