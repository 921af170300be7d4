/*
 * A processor with no settings that replaces each gel filler block with air as a template is
 * placed and leaves every other block unchanged. Its single instance is shared, encoded with no
 * fields and registered under its own type.
 */
package com.zalrovia.structure_gel.api.structure.processor;

import com.zalrovia.structure_gel.core.SGRegistry;
import com.mojang.serialization.Codec;

import javax.annotation.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Registry;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.LevelReader;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.levelgen.structure.templatesystem.StructurePlaceSettings;
import net.minecraft.world.level.levelgen.structure.templatesystem.StructureProcessor;
import net.minecraft.world.level.levelgen.structure.templatesystem.StructureProcessorType;
import net.minecraft.world.level.levelgen.structure.templatesystem.StructureTemplate;

/**
 * Turns the gel filler a template was built with into air. It holds no settings, so one shared
 * instance serves everywhere.
 */
public class RemoveGelStructureProcessor extends StructureProcessor
{
	/**
	 * Created before CODEC, whose unit decoder hands this same object back on every read.
	 */
	public static final RemoveGelStructureProcessor INSTANCE = new RemoveGelStructureProcessor();
	public static final Codec<RemoveGelStructureProcessor> CODEC = Codec.unit(() -> INSTANCE);
	private static final StructureProcessorType<RemoveGelStructureProcessor> TYPE = Registry.m_122965_(Registry.f_122891_, new ResourceLocation("structure_gel", "remove_gel"), () -> CODEC);

	/**
	 * Private, so INSTANCE stays the only object.
	 */
	private RemoveGelStructureProcessor()
	{
	}

	@Nullable
	@Override
	public StructureTemplate.StructureBlockInfo process(LevelReader level, BlockPos piecePos, BlockPos structurePos, StructureTemplate.StructureBlockInfo rawBlockInfo, StructureTemplate.StructureBlockInfo blockInfo, StructurePlaceSettings settings, @Nullable StructureTemplate template)
	{
		// The air keeps the position but passes null, so the gel's extra block data is dropped.
		if (blockInfo.f_74676_.m_60734_() == SGRegistry.Blocks.RED_GEL)
			return new StructureTemplate.StructureBlockInfo(blockInfo.f_74675_, Blocks.f_50016_.m_49966_(), null);
		return blockInfo;
	}

	@Override
	protected StructureProcessorType<?> m_6953_()
	{
		// Returning the registered type is what lets processor lists holding this one be saved.
		return TYPE;
	}
}
