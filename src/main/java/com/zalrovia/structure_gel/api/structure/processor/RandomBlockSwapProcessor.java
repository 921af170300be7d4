/*
 * Replaces placed blocks of the condition block, by chance, with the target block's default state,
 * carrying over every property the two states share. The codec and the registered type let it sit
 * in saved processor lists, and the game calls process once for each block while placing a
 * template.
 */
package com.zalrovia.structure_gel.api.structure.processor;

import com.mojang.serialization.Codec;
import com.mojang.serialization.codecs.RecordCodecBuilder;

import javax.annotation.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Registry;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.LevelReader;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.Property;
import net.minecraft.world.level.levelgen.structure.templatesystem.StructurePlaceSettings;
import net.minecraft.world.level.levelgen.structure.templatesystem.StructureProcessor;
import net.minecraft.world.level.levelgen.structure.templatesystem.StructureProcessorType;
import net.minecraft.world.level.levelgen.structure.templatesystem.StructureTemplate;

/**
 * Replaces one block with another, each occurrence by the given chance. Properties the two blocks
 * share, such as a slab's half or a stair's facing, are carried over to the replacement.
 */
public class RandomBlockSwapProcessor extends StructureProcessor
{
	/**
	 * Reads and writes the settings under the keys condition, chance and change_to, with the
	 * blocks given by registry name, in the order the three-argument constructor takes them.
	 */
	public static final Codec<RandomBlockSwapProcessor> CODEC = RecordCodecBuilder.create(instance -> instance.group(Registry.f_122824_.m_194605_().fieldOf("condition").forGetter(processor -> processor.condition), Codec.FLOAT.fieldOf("chance").forGetter(processor -> processor.chance), Registry.f_122824_.m_194605_().fieldOf("change_to").forGetter(processor -> processor.changeTo)).apply(instance, RandomBlockSwapProcessor::new));
	/**
	 * Registered under structure_gel:random_block_swap when the class first loads, so saved
	 * processor lists lead back to CODEC.
	 */
	private static final StructureProcessorType<RandomBlockSwapProcessor> TYPE = Registry.m_122965_(Registry.f_122891_, new ResourceLocation("structure_gel", "random_block_swap"), () -> CODEC);

	private final Block condition;
	private final float chance;
	private final Block changeTo;

	public RandomBlockSwapProcessor(Block condition, float chance, Block changeTo)
	{
		this.condition = condition;
		this.chance = chance;
		this.changeTo = changeTo;
	}

	/**
	 * Replaces every occurrence.
	 */
	public RandomBlockSwapProcessor(Block condition, Block changeTo)
	{
		this(condition, 1.0F, changeTo);
	}

	/**
	 * A chance of 1 or more draws no number at all. With 0.25, a match is swapped when the draw is
	 * under 0.25, so about one in four, and a chance of 0 or less never swaps. The replacement
	 * keeps the old position and the same extra data.
	 */
	@Nullable
	@Override
	public StructureTemplate.StructureBlockInfo process(LevelReader level, BlockPos piecePos, BlockPos structurePos, StructureTemplate.StructureBlockInfo rawBlockInfo, StructureTemplate.StructureBlockInfo blockInfo, StructurePlaceSettings settings, @Nullable StructureTemplate template)
	{
		// The random comes from the position, so the same structure at the same place swaps the
		// same blocks.
		if (blockInfo.f_74676_.m_60734_() == this.condition && (this.chance >= 1.0F || settings.m_74399_(blockInfo.f_74675_).nextFloat() < this.chance))
			return new StructureTemplate.StructureBlockInfo(blockInfo.f_74675_, copyProperties(blockInfo.f_74676_, this.changeTo.m_49966_()), blockInfo.f_74677_);
		return blockInfo;
	}

	/**
	 * Begins with the replacement's defaults and copies each property of the old state that the
	 * replacement also has, so stairs turned into stairs keep their facing, while stairs turned
	 * into a plain block copy nothing.
	 */
	private static BlockState copyProperties(BlockState from, BlockState to)
	{
		for (Property<?> property : from.m_61147_())
			if (to.m_61138_(property))
				to = copyProperty(from, to, property);
		return to;
	}

	private static <T extends Comparable<T>> BlockState copyProperty(BlockState from, BlockState to, Property<T> property)
	{
		return to.m_61124_(property, from.m_61143_(property));
	}

	@Override
	protected StructureProcessorType<?> m_6953_()
	{
		return TYPE;
	}
}
