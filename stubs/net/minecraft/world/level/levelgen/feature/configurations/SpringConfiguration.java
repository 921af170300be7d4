// Stand-in for Minecraft's net.minecraft.world.level.levelgen.feature.configurations.SpringConfiguration: a spring's fluid and the blocks around it, kept as given.
package net.minecraft.world.level.levelgen.feature.configurations;

import java.util.Set;

import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.material.FluidState;

public class SpringConfiguration implements FeatureConfiguration
{
	public final FluidState state;
	public final boolean requiresBlockBelow;
	public final int rockCount;
	public final int holeCount;
	public final Set<Block> validBlocks;

	public SpringConfiguration(FluidState state, boolean requiresBlockBelow, int rockCount, int holeCount, Set<Block> validBlocks)
	{
		this.state = state;
		this.requiresBlockBelow = requiresBlockBelow;
		this.rockCount = rockCount;
		this.holeCount = holeCount;
		this.validBlocks = validBlocks;
	}
}
