// Stand-in for Minecraft's net.minecraft.world.level.NaturalSpawner: the empty-space test for spawning mobs.
package net.minecraft.world.level;

import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.material.FluidState;

public final class NaturalSpawner
{
	private NaturalSpawner()
	{
	}

	public static boolean m_47056_(BlockGetter level, BlockPos pos, BlockState state, FluidState fluid, EntityType<?> type)
	{
		return !state.m_60838_(level, pos) && fluid.m_76178_();
	}
}
