/*
 * Drops a single f_50125_ block at the surface of a given column, skipping spots where the block
 * below is frostbright planks, stripped frostbright wood, midnight glass or any HugeMushroomBlock.
 * The spot must also pass m_46859_ and the state's m_60710_ check. After placing, a block below
 * that carries the f_61451_ property has it set to true.
 */
package com.zalrovia.blue_skies.world.everbright.gen.features;

import com.google.common.collect.ImmutableSet;
import com.zalrovia.blue_skies.registries.SkiesBlocks;
import com.zalrovia.blue_skies.world.general_features.PatchyBlockFeature;
import com.mojang.serialization.Codec;

import java.util.Random;
import java.util.Set;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.WorldGenLevel;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.HugeMushroomBlock;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.level.chunk.ChunkGenerator;
import net.minecraft.world.level.levelgen.Heightmap;
import net.minecraft.world.level.levelgen.feature.configurations.NoneFeatureConfiguration;
import net.minecraftforge.common.util.Lazy;

public class PatchySnowFeature extends PatchyBlockFeature<NoneFeatureConfiguration>
{
	/**
	 * Lazy defers reading the SkiesBlocks fields until the first get and then keeps the built set.
	 */
	private static final Lazy<Set<Block>> INVALID_BLOCKS = Lazy.of(() -> ImmutableSet.of(
			SkiesBlocks.stripped_frostbright_wood,
			SkiesBlocks.frostbright_planks,
			SkiesBlocks.midnight_glass
	));

	public PatchySnowFeature(Codec<NoneFeatureConfiguration> codec)
	{
		super(codec);
	}

	@Override
	public void placeBlock(WorldGenLevel world, ChunkGenerator generator, Random rand, BlockPos pos, NoneFeatureConfiguration config)
	{
		// WORLD_SURFACE gives the position just above the column's top block, so the checks below
		// look at that spot and the block beneath it.
		BlockPos placementPos = world.m_5452_(Heightmap.Types.WORLD_SURFACE, pos);

		if(world.m_46859_(placementPos))
		{
			BlockState placementState = Blocks.f_50125_.m_49966_();

			if(placementState.m_60710_(world, placementPos))
			{
				if (!INVALID_BLOCKS.get().contains(world.m_8055_(placementPos.m_7495_()).m_60734_()))
				{
					BlockState lowerState = world.m_8055_(placementPos.m_7495_());

					if(!(lowerState.m_60734_() instanceof HugeMushroomBlock))
					{
						world.m_7731_(placementPos, placementState, 2);
						
						// Checked first so a block without the property is left unchanged.
						if(lowerState.m_61138_(BlockStateProperties.f_61451_))
						{
							world.m_7731_(placementPos.m_7495_(), lowerState.m_61124_(BlockStateProperties.f_61451_, true), 2);
						}
					}
				}
			}
		}
	}

}
