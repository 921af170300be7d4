package com.zalrovia.structure_gel.api.structure;

import com.mojang.serialization.Codec;

import java.util.Optional;
import java.util.function.Predicate;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.levelgen.feature.configurations.JigsawConfiguration;
import net.minecraft.world.level.levelgen.feature.structures.JigsawPlacement;
import net.minecraft.world.level.levelgen.structure.pieces.PieceGeneratorSupplier;

/**
 * A structure assembled from jigsaw pools, starting from the pool its configuration names, with
 * pieces made by the given factory so they can handle their own data markers.
 */
public abstract class GelJigsawStructure extends GelStructure<JigsawConfiguration>
{
	/**
	 * The start piece goes at the chunk's corner at startY. projectStartToHeightmap moves it onto
	 * the terrain surface instead, and doExpansionHack lets the start piece's box grow to make room
	 * for pieces around it, as villages do.
	 */
	public GelJigsawStructure(Codec<JigsawConfiguration> codec, int startY, boolean doExpansionHack, boolean projectStartToHeightmap, Predicate<PieceGeneratorSupplier.Context<JigsawConfiguration>> placementCheck, JigsawPlacement.PieceFactory pieceFactory)
	{
		// A chunk's x and z times 16 give its corner in blocks: chunk (3, -2) starts at x 48, z
		// -32. A chunk that fails placementCheck gets no generator.
		super(codec, context -> placementCheck.test(context) ? JigsawPlacement.m_197337_(context, pieceFactory, new BlockPos(context.f_197355_().f_45578_ * 16, startY, context.f_197355_().f_45579_ * 16), doExpansionHack, projectStartToHeightmap) : Optional.empty());
	}
}
