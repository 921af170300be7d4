/*
 * Tests one biome position for a nature dungeon condition, returning true only if
 * biome.m_198904_(pos) fails, the reader is a WorldGenLevel, pos.m_123342_() exceeds 145, and
 * m_183409_ on the position's section with the NATURE_DUNGEON structure gives a non-empty result.
 */
package com.zalrovia.blue_skies.asm_hooks;

import com.zalrovia.blue_skies.registries.SkiesStructures;

import net.minecraft.core.BlockPos;
import net.minecraft.core.SectionPos;
import net.minecraft.world.level.LevelReader;
import net.minecraft.world.level.WorldGenLevel;
import net.minecraft.world.level.biome.Biome;

public class BiomeHooks
{
	public static boolean preventSnow(Biome biome, LevelReader worldIn, BlockPos pos)
	{
		if (!biome.m_198904_(pos) && worldIn instanceof WorldGenLevel levelGen)
			if (pos.m_123342_() > 145 && !levelGen.m_183409_(SectionPos.m_123199_(pos), SkiesStructures.NATURE_DUNGEON.getStructure()).isEmpty())
				return true;

		return false;
	}
}
