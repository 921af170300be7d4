/*
 * Base for dungeon structures whose placement test joins three conditions: the context's
 * WORLD_SURFACE_WG heightmap check, the height and flatness test in isValidHeight, and a subclass
 * predicate. They are evaluated left to right, so later ones run only when earlier ones pass.
 * Monster spawns for the structure are set to an empty list.
 */
package com.zalrovia.blue_skies.world.general_features.structures;

import com.zalrovia.structure_gel.api.structure.GelStructure;
import com.mojang.serialization.Codec;

import java.util.List;
import java.util.function.Predicate;

import net.minecraft.world.entity.MobCategory;
import net.minecraft.world.level.ChunkPos;
import net.minecraft.world.level.LevelHeightAccessor;
import net.minecraft.world.level.chunk.ChunkGenerator;
import net.minecraft.world.level.levelgen.Heightmap;
import net.minecraft.world.level.levelgen.feature.configurations.NoneFeatureConfiguration;
import net.minecraft.world.level.levelgen.structure.pieces.PieceGenerator;
import net.minecraft.world.level.levelgen.structure.pieces.PieceGeneratorSupplier;

public abstract class BlindingDungeonStructure extends GelStructure<NoneFeatureConfiguration>
{
	public BlindingDungeonStructure(Codec<NoneFeatureConfiguration> configFactoryIn, Predicate<PieceGeneratorSupplier.Context<NoneFeatureConfiguration>> placementCheck, PieceGenerator<NoneFeatureConfiguration> generator)
	{
		super(configFactoryIn, PieceGeneratorSupplier.m_197349_(context -> context.m_197380_(Heightmap.Types.WORLD_SURFACE_WG) && isValidHeight(context) && placementCheck.test(context), generator));
		this.spawns.put(MobCategory.MONSTER, List.of());
	}

	protected static boolean isValidHeight(PieceGeneratorSupplier.Context<NoneFeatureConfiguration> context)
	{
		ChunkPos chunkPos = context.f_197355_();
		int highestY = getHeighestY(context.f_197357_(), context.f_197352_(), chunkPos.f_45578_, chunkPos.f_45579_);
		return highestY >= 60;
	}

	/**
	 * Samples four surface heights at chunk-relative offsets 8 and 26 on each axis, keeping the
	 * running maximum. Once that maximum is positive, any sample more than 9 above or below it
	 * returns 0, which fails the threshold of 60. E.g. samples of 70 then 80 return 0, since 80 >
	 * 79.
	 */
	protected static int getHeighestY(LevelHeightAccessor level, ChunkGenerator chunkGen, int x, int z)
	{
		int width = 18;
		int chunkX = x * 16 + 8;
		int chunkZ = z * 16 + 8;

		int y = 0;

		for (int horiX = 0; horiX < 2; ++horiX)
		{
			for (int horiZ = 0; horiZ < 2; ++horiZ)
			{
				int height = chunkGen.m_142647_(horiX * width + chunkX, horiZ * width + chunkZ, Heightmap.Types.WORLD_SURFACE_WG, level);

				if (y > 0 && (height > y + 9 || height < y - 9))
					return 0;

				y = Math.max(y, height);
			}
		}

		return y;
	}
}
