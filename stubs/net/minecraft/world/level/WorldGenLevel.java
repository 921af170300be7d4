// Stand-in for Minecraft's net.minecraft.world.level.WorldGenLevel: the level that world generation writes into.
package net.minecraft.world.level;

import java.util.List;

import net.minecraft.core.SectionPos;
import net.minecraft.world.level.levelgen.feature.StructureFeature;

public interface WorldGenLevel extends ServerLevelAccessor
{
	long m_7328_();

	default List<?> m_183409_(SectionPos pos, StructureFeature<?> structure)
	{
		return List.of();
	}
}
