// Stand-in for Minecraft's net.minecraft.world.level.StructureFeatureManager: the structure starts of a level, handed to structure pieces; none are kept here.
package net.minecraft.world.level;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.levelgen.feature.StructureFeature;
import net.minecraft.world.level.levelgen.structure.StructureStart;

public class StructureFeatureManager
{
	public StructureStart<?> m_186613_(BlockPos pos, StructureFeature<?> feature)
	{
		return StructureStart.f_73561_;
	}
}
