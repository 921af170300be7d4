package com.zalrovia.structure_gel.core.structure;

import com.zalrovia.structure_gel.api.structure.base.IModifyState;

import java.util.Random;

import javax.annotation.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.LevelReader;
import net.minecraft.world.level.ServerLevelAccessor;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.levelgen.structure.templatesystem.StructurePlaceSettings;
import net.minecraft.world.level.levelgen.structure.templatesystem.StructureProcessor;
import net.minecraft.world.level.levelgen.structure.templatesystem.StructureProcessorType;
import net.minecraft.world.level.levelgen.structure.templatesystem.StructureTemplate;

/**
 * Places templates with a hook that can change or drop each block.
 */
public class GelTemplate
{
	/**
	 * Places the template as the game would, but hands every block to the modifier after the
	 * settings' own processors have run. The settings are left as they were given. Returns false
	 * when the template placed nothing.
	 */
	public static boolean placeInWorld(StructureTemplate template, ServerLevelAccessor level, BlockPos pos, BlockPos pivot, StructurePlaceSettings settings, Random rand, int flags, IModifyState modifier)
	{
		// Added last so it sees each block as the other processors left it.
		ModifyStateProcessor processor = new ModifyStateProcessor(level, rand, modifier);
		// This changes the caller's settings, so they must not be placed with elsewhere until this
		// returns.
		settings.m_74383_(processor);
		try
		{
			return template.m_74536_(level, pos, pivot, settings, rand, flags);
		}
		finally
		{
			// Removed even when placement throws; otherwise the settings would keep a processor
			// tied to this level and modifier.
			settings.m_74397_(processor);
		}
	}

	/**
	 * Lives only for one placement, so it is never saved and has no registered type.
	 */
	private static class ModifyStateProcessor extends StructureProcessor
	{
		/**
		 * The modifier gets this level, not the reader passed to process.
		 */
		private final ServerLevelAccessor level;
		private final Random rand;
		private final IModifyState modifier;

		private ModifyStateProcessor(ServerLevelAccessor level, Random rand, IModifyState modifier)
		{
			this.level = level;
			this.rand = rand;
			this.modifier = modifier;
		}

		@Nullable
		@Override
		public StructureTemplate.StructureBlockInfo process(LevelReader level, BlockPos piecePos, BlockPos structurePos, StructureTemplate.StructureBlockInfo rawBlockInfo, StructureTemplate.StructureBlockInfo blockInfo, StructurePlaceSettings settings, @Nullable StructureTemplate template)
		{
			// Gets the block as the earlier processors left it. A null state drops the block from
			// placement.
			BlockState state = this.modifier.modifyState(this.level, this.rand, blockInfo.f_74675_, blockInfo.f_74676_);
			if (state == null)
				return null;
			// Returning the very same state keeps the original info. Any other state gets new info
			// with the same position and extra data.
			return state == blockInfo.f_74676_ ? blockInfo : new StructureTemplate.StructureBlockInfo(blockInfo.f_74675_, state, blockInfo.f_74677_);
		}

		@Override
		protected StructureProcessorType<?> m_6953_()
		{
			return null;
		}
	}
}
