// Stand-in for Minecraft's net.minecraft.world.level.lighting.LayerLightEngine: light spreading between blocks (no light is computed here).
package net.minecraft.world.level.lighting;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.block.state.BlockState;

public abstract class LayerLightEngine
{
	/**
	 * Always returns lightBlock; the game gives 16 where the two faces occlude.
	 */
	public static int m_75667_(BlockGetter level, BlockState fromState, BlockPos fromPos, BlockState toState, BlockPos toPos, Direction direction, int lightBlock)
	{
		return lightBlock;
	}
}
