/*
 * Structure processor that rewrites certain template blocks wherever the precipitation at the
 * placement position is not SNOW. A Blocks.f_50440_ state with GrassBlock.f_56637_ set true, or
 * any Blocks.f_50493_ state, becomes the default Blocks.f_50440_ state, and any Blocks.f_50125_
 * state becomes the default Blocks.f_50016_ state. The processor holds no state, and its codec
 * always yields the single shared INSTANCE.
 */
package com.zalrovia.blue_skies.world.util.structure_processors;

import com.zalrovia.blue_skies.registries.SkiesStructureProcessors;
import com.mojang.serialization.Codec;

import javax.annotation.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.LevelReader;
import net.minecraft.world.level.biome.Biome;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.GrassBlock;
import net.minecraft.world.level.levelgen.structure.templatesystem.StructurePlaceSettings;
import net.minecraft.world.level.levelgen.structure.templatesystem.StructureProcessor;
import net.minecraft.world.level.levelgen.structure.templatesystem.StructureProcessorType;
import net.minecraft.world.level.levelgen.structure.templatesystem.StructureTemplate;
import net.minecraft.world.level.levelgen.structure.templatesystem.StructureTemplate.StructureBlockInfo;

public class RemoveSnowStructureProcessor extends StructureProcessor
{
	public static final RemoveSnowStructureProcessor INSTANCE = new RemoveSnowStructureProcessor();
	public static final Codec<RemoveSnowStructureProcessor> CODEC = Codec.unit(() -> INSTANCE);

	@Nullable
	@Override
	public StructureBlockInfo process(LevelReader worldReader, BlockPos pos, BlockPos blockPos, StructureBlockInfo blockInfoLocal, StructureBlockInfo blockInfoGlobal, StructurePlaceSettings structurePlacementData, StructureTemplate template)
	{
		// Only positions whose precipitation is not SNOW are rewritten; under SNOW every block
		// passes through unchanged.
		if (worldReader.m_46857_(pos).m_47530_() != Biome.Precipitation.SNOW)
		{
			// The first test compares against one exact state, so a Blocks.f_50440_ state that
			// also differs in another property is not matched, while the Blocks.f_50493_ test
			// matches any of its states.
			if (blockInfoGlobal.f_74676_ == Blocks.f_50440_.m_49966_().m_61124_(GrassBlock.f_56637_, true) || blockInfoGlobal.f_74676_.m_60734_() == Blocks.f_50493_)
			{
				// The position is kept, and the null third argument leaves the replacement without
				// the original's tag data.
				blockInfoGlobal = new StructureBlockInfo(blockInfoGlobal.f_74675_, Blocks.f_50440_.m_49966_(), null);
			}
			else if (blockInfoGlobal.f_74676_.m_60734_() == Blocks.f_50125_)
			{
				blockInfoGlobal = new StructureBlockInfo(blockInfoGlobal.f_74675_, Blocks.f_50016_.m_49966_(), null);
			}
		}

		// Blocks matching neither case come back exactly as passed in.
		return blockInfoGlobal;
	}

	@Override
	protected StructureProcessorType<RemoveSnowStructureProcessor> m_6953_()
	{
		return SkiesStructureProcessors.REMOVE_SNOW;
	}
}
