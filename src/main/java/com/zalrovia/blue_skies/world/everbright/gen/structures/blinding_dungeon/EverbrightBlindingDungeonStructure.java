/*
 * Decides where the Everbright blinding dungeon may start and then builds it. Both static methods
 * are handed to the parent constructor: farFromDungeon turns down starts near a nature dungeon,
 * and generatePieces picks a rotation and a surface height before calling
 * EverbrightBlindingDungeonPieces.assemble. Spacing, offset, probability and the allowed dimension
 * are fixed values.
 */
package com.zalrovia.blue_skies.world.everbright.gen.structures.blinding_dungeon;

import com.google.common.collect.ImmutableSet;
import com.zalrovia.blue_skies.registries.SkiesDimensions;
import com.zalrovia.blue_skies.registries.SkiesStructures;
import com.zalrovia.blue_skies.world.everbright.gen.structures.nature_dungeon.NatureDungeonStructure;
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

public class EverbrightBlindingDungeonStructure extends BlindingDungeonStructure
{
	public EverbrightBlindingDungeonStructure(Codec<NoneFeatureConfiguration> config)
	{
		super(config, EverbrightBlindingDungeonStructure::farFromDungeon, EverbrightBlindingDungeonStructure::generatePieces);
	}

	/**
	 * Looks at a 21 by 21 block of chunks centered on the candidate, range 10 on each side. It
	 * asks the nature dungeon structure for its start chunk in each one and returns false as soon
	 * as any of them matches.
	 */
	private static boolean farFromDungeon(PieceGeneratorSupplier.Context<NoneFeatureConfiguration> context)
	{
		ChunkPos pos = context.f_197355_();

		int range = 10;

		for (int x = pos.f_45578_ - range; x <= pos.f_45578_ + range; x++)
		{
			for (int z = pos.f_45579_ - range; z <= pos.f_45579_ + range; z++)
			{
				ChunkPos chunkpos = ((NatureDungeonStructure) (Object) SkiesStructures.NATURE_DUNGEON.getStructure()).m_191122_(null, context.f_197354_(), x, z);

				if (x == chunkpos.f_45578_ && z == chunkpos.f_45579_)
					return false;
			}
		}

		return true;
	}

	private static void generatePieces(StructurePiecesBuilder builder, PieceGenerator.Context<NoneFeatureConfiguration> context)
	{
		ChunkPos chunkPos = context.f_192705_();
		// Each of the four rotations is equally likely.
		Rotation rotation = Rotation.values()[context.f_192708_().nextInt(Rotation.values().length)];

		int y = getHeighestY(context.f_192707_(), context.f_192703_(), chunkPos.f_45578_, chunkPos.f_45579_);

		// Building happens only when the height is from 60 up to 149. Outside that range, no
		// pieces are added.
		if (y < 150)
		{
			if (y >= 60)
			{
				// The origin is the center of the chunk. For example, chunk (3, -2) gives x = 56,
				// z = -24.
				EverbrightBlindingDungeonPieces.assemble(context.f_192704_(), new BlockPos(chunkPos.f_45578_ * 16 + 8, y, chunkPos.f_45579_ * 16 + 8), rotation, builder, context.f_192708_());
			}
		}
	}

	@Override
	public int getSpacing()
	{
		return 45;
	}

	@Override
	public int getOffset()
	{
		// With a spacing of 45, the offset works out to 31.
		return this.getSpacing() - 14;
	}

	public float getProbability()
	{
		return 0.75F;
	}

	@Override
	public Set<ResourceLocation> getValidDimensions()
	{
		return ImmutableSet.of(SkiesDimensions.EVERBRIGHT_ID);
	}

}
