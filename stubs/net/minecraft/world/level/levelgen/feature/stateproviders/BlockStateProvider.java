// Stand-in for Minecraft's net.minecraft.world.level.levelgen.feature.stateproviders.BlockStateProvider: what block state a feature places.
package net.minecraft.world.level.levelgen.feature.stateproviders;

import net.minecraft.world.level.block.state.BlockState;

public abstract class BlockStateProvider
{
	public static BlockStateProvider m_191384_(BlockState state)
	{
		return new BlockStateProvider()
		{
			private final BlockState kept = state;
		};
	}
}
