// Stand-in for Minecraft's net.minecraft.world.level.levelgen.Heightmap: the heightmap types, each with the blocks it counts as solid.
package net.minecraft.world.level.levelgen;

import java.util.function.Predicate;

import net.minecraft.world.level.block.LeavesBlock;
import net.minecraft.world.level.block.state.BlockState;

/**
 * The game also has OCEAN_FLOOR_WG, which this stub lacks.
 */
public class Heightmap
{
	public static enum Types
	{
		WORLD_SURFACE_WG(state -> !state.m_60795_()),
		WORLD_SURFACE(state -> !state.m_60795_()),
		OCEAN_FLOOR(state -> state.m_60767_().m_76334_()),
		MOTION_BLOCKING(state -> state.m_60767_().m_76334_() || !state.m_60819_().m_76178_()),
		MOTION_BLOCKING_NO_LEAVES(state -> (state.m_60767_().m_76334_() || !state.m_60819_().m_76178_()) && !(state.m_60734_() instanceof LeavesBlock));

		private final Predicate<BlockState> isOpaque;

		private Types(Predicate<BlockState> isOpaque)
		{
			this.isOpaque = isOpaque;
		}

		public Predicate<BlockState> m_64299_()
		{
			return this.isOpaque;
		}
	}
}
