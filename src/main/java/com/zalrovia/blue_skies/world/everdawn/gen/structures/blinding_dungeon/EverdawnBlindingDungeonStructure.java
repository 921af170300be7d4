/*
 * Places the blinding dungeon only in the Everdawn, on a 45-chunk spacing grid with offset 31 and
 * a 0.75 chance. farFromDungeon acts as the placement check, and generatePieces builds the pieces.
 * A candidate chunk is rejected if any chunk in the 15x15 square around it is its own poison
 * dungeon start chunk. Otherwise the dungeon is centered in the chunk and assembled only when the
 * surface height there is from 60 to 99.
 */
package com.zalrovia.blue_skies.world.everdawn.gen.structures.blinding_dungeon;

import com.google.common.collect.ImmutableSet;
import com.zalrovia.blue_skies.registries.SkiesDimensions;
import com.zalrovia.blue_skies.registries.SkiesStructures;
import com.zalrovia.blue_skies.world.everdawn.gen.structures.poison_dungeon.PoisonDungeonStructure;
import com.zalrovia.blue_skies.world.general_features.structures.BlindingDungeonStructure;
import com.mojang.serialization.Codec;

import java.util.Set;

import net.minecraft.core.BlockPos;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.ChunkPos;
import net.minecraft.world.level.block.Rotation;
import net.minecraft.world.level.levelgen.feature.configurations.NoneFeatureConfiguration;
import net.minecraft.world.level.levelgen.structure.pieces.PieceGenerator;
import net.minecraft.world.level.levelgen.structure.pieces.PieceGeneratorSupplier;
import net.minecraft.world.level.levelgen.structure.pieces.StructurePiecesBuilder;

public class EverdawnBlindingDungeonStructure extends BlindingDungeonStructure
{
	public EverdawnBlindingDungeonStructure(Codec<NoneFeatureConfiguration> config)
	{
		super(config, EverdawnBlindingDungeonStructure::farFromDungeon, EverdawnBlindingDungeonStructure::generatePieces);
	}

	// Rejects chunks that have a poison dungeon within range
	private static boolean farFromDungeon(PieceGeneratorSupplier.Context<NoneFeatureConfiguration> context)
	{
		ChunkPos pos = context.f_197355_();
		int range = 7;

		// Checks 225 chunks in total. Each is compared with the poison dungeon's computed start
		// chunk for the grid cell that contains it.
		for (int x = pos.f_45578_ - range; x <= pos.f_45578_ + range; x++)
		{
			for (int z = pos.f_45579_ - range; z <= pos.f_45579_ + range; z++)
			{
				ChunkPos chunkpos = ((PoisonDungeonStructure) (Object) SkiesStructures.POISON_DUNGEON.getStructure()).m_191122_(null, context.f_197354_(), x, z);

				if (x == chunkpos.f_45578_ && z == chunkpos.f_45579_)
				{
					return false;
				}
			}
		}

		return true;
	}

	private static void generatePieces(StructurePiecesBuilder builder, PieceGenerator.Context<NoneFeatureConfiguration> context)
	{
		ChunkPos chunkPos = context.f_192705_();
		Rotation rotation = Rotation.values()[context.f_192708_().nextInt(Rotation.values().length)];
		// The center block is chunk*16+8, so chunk (3, -2) gives x 56 and z -24. The height is
		// measured at that point, and no pieces are added outside 60 to 99.
		int y = getHeighestY(context.f_192707_(), context.f_192703_(), chunkPos.f_45578_, chunkPos.f_45579_);

		if (y < 100 && y >= 60)
			EverdawnBlindingDungeonPieces.assemble(context.f_192704_(), new BlockPos(chunkPos.f_45578_ * 16 + 8, y, chunkPos.f_45579_ * 16 + 8), rotation, builder, context.f_192708_());
	}

	@Override
	public int getSpacing()
	{
		return 45;
	}

	@Override
	public int getOffset()
	{
		// Returns 45 - 14 = 31.
		return this.getSpacing() - 14;
	}

	@Override
	public float getProbability()
	{
		return 0.75F;
	}

	@Override
	public Set<ResourceLocation> getValidDimensions()
	{
		return ImmutableSet.of(SkiesDimensions.EVERDAWN_ID);
	}
}
