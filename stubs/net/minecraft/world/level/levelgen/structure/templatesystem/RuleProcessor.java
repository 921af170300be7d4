// Stand-in for Minecraft's net.minecraft.world.level.levelgen.structure.templatesystem.RuleProcessor: replaces each block with the output of the first rule its state and the level's block there pass.
package net.minecraft.world.level.levelgen.structure.templatesystem;

import java.util.List;
import java.util.Random;

import javax.annotation.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.LevelReader;
import net.minecraft.world.level.block.state.BlockState;

public class RuleProcessor extends StructureProcessor
{
	private final List<? extends ProcessorRule> rules;

	public RuleProcessor(List<? extends ProcessorRule> rules)
	{
		this.rules = rules;
	}

	@Override
	public StructureTemplate.StructureBlockInfo process(LevelReader level, BlockPos piecePos, BlockPos structurePos, StructureTemplate.StructureBlockInfo rawBlockInfo, StructureTemplate.StructureBlockInfo blockInfo, StructurePlaceSettings settings, @Nullable StructureTemplate template)
	{
		Random random = new Random(blockInfo.f_74675_.m_121878_());
		BlockState location = level.m_8055_(blockInfo.f_74675_);
		for (ProcessorRule rule : this.rules)
			if (rule.test(blockInfo.f_74676_, location, random))
				return new StructureTemplate.StructureBlockInfo(blockInfo.f_74675_, rule.getOutputState(), null);
		return blockInfo;
	}

	@Override
	protected StructureProcessorType<?> m_6953_()
	{
		// Null here; Minecraft returns the rule processor type.
		return null;
	}
}
