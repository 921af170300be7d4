/*
 * Structure processor that sets SkyVineBlock.CAN_GROW to false on each placed block state that has
 * that property, so template vines arrive with it switched off. All other blocks are returned
 * unchanged. Like the snow processor, it holds no state, and its codec always yields the single
 * shared INSTANCE.
 */
package com.zalrovia.blue_skies.world.util.structure_processors;

import com.zalrovia.blue_skies.blocks.natural.SkyVineBlock;
import com.zalrovia.blue_skies.registries.SkiesStructureProcessors;
import com.mojang.serialization.Codec;

import javax.annotation.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.LevelReader;
import net.minecraft.world.level.levelgen.structure.templatesystem.StructurePlaceSettings;
import net.minecraft.world.level.levelgen.structure.templatesystem.StructureProcessor;
import net.minecraft.world.level.levelgen.structure.templatesystem.StructureProcessorType;
import net.minecraft.world.level.levelgen.structure.templatesystem.StructureTemplate;
import net.minecraft.world.level.levelgen.structure.templatesystem.StructureTemplate.StructureBlockInfo;

public class VinesProcessor extends StructureProcessor
{
	public static final VinesProcessor INSTANCE = new VinesProcessor();
	public static final Codec<VinesProcessor> CODEC = Codec.unit(() -> INSTANCE);

	@Nullable
	@Override
	public StructureBlockInfo process(LevelReader worldReader, BlockPos pos, BlockPos blockPos, StructureBlockInfo blockInfoLocal, StructureBlockInfo blockInfoGlobal, StructurePlaceSettings structurePlacementData, StructureTemplate template)
	{
		// States without CAN_GROW skip the rebuild, since setting a property a state lacks is not
		// allowed.
		if (blockInfoGlobal.f_74676_.m_61138_(SkyVineBlock.CAN_GROW))
		{
			// Keeps the position and every other property of the state; the null third argument
			// drops any tag data the original info carried.
			blockInfoGlobal = new StructureBlockInfo(blockInfoGlobal.f_74675_, blockInfoGlobal.f_74676_.m_61124_(SkyVineBlock.CAN_GROW, false), null);
		}

		return blockInfoGlobal;
	}

	@Override
	protected StructureProcessorType<VinesProcessor> m_6953_()
	{
		return SkiesStructureProcessors.VINES;
	}
}
