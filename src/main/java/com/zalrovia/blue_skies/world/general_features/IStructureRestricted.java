/*
 * Lets a feature refuse to generate inside dungeons. shouldGenerate checks each entry of
 * SkiesStructures.dungeons in the section holding pos and returns false at the first one present
 * that isAllowedInside rejects.
 */
package com.zalrovia.blue_skies.world.general_features;

import com.zalrovia.blue_skies.registries.SkiesStructures;

import net.minecraft.core.BlockPos;
import net.minecraft.core.SectionPos;
import net.minecraft.world.level.WorldGenLevel;
import net.minecraft.world.level.levelgen.feature.StructureFeature;

public interface IStructureRestricted
{
	/**
	 * Because the default refuses everything, any dungeon present at the position blocks
	 * generation.
	 */
	default boolean isAllowedInside(StructureFeature<?> structure)
	{
		return false;
	}

	default boolean shouldGenerate(WorldGenLevel level, BlockPos pos)
	{
		for (StructureFeature<?> structure : SkiesStructures.dungeons)
			if (!level.m_183409_(SectionPos.m_123199_(pos), structure).isEmpty())
				if (!this.isAllowedInside(structure))
					return false;

		return true;
	}
}
