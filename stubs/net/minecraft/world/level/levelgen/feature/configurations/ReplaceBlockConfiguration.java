// Stand-in for Minecraft's net.minecraft.world.level.levelgen.feature.configurations.ReplaceBlockConfiguration: a target state and its replacement, kept as given.
package net.minecraft.world.level.levelgen.feature.configurations;

import net.minecraft.world.level.block.state.BlockState;

public class ReplaceBlockConfiguration implements FeatureConfiguration
{
	public final BlockState target;
	public final BlockState state;

	public ReplaceBlockConfiguration(BlockState target, BlockState state)
	{
		this.target = target;
		this.state = state;
	}
}
