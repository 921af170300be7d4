// Stand-in for Minecraft's net.minecraft.world.level.levelgen.feature.configurations.OreConfiguration: the ore targets and vein size, kept as given.
package net.minecraft.world.level.levelgen.feature.configurations;

import java.util.List;

import com.mojang.serialization.Codec;

import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.levelgen.structure.templatesystem.RuleTest;

public class OreConfiguration implements FeatureConfiguration
{
	public static final Codec<OreConfiguration> f_67837_ = Codec.unit(() -> null);
	private final List<TargetBlockState> targetStates;
	private final int size;

	public OreConfiguration(List<TargetBlockState> targetStates, int size)
	{
		this.targetStates = targetStates;
		this.size = size;
	}

	public OreConfiguration(RuleTest target, BlockState state, int size)
	{
		this(List.of(m_161021_(target, state)), size);
	}

	public static TargetBlockState m_161021_(RuleTest target, BlockState state)
	{
		return new TargetBlockState(target, state);
	}

	public static class TargetBlockState
	{
		private final RuleTest target;
		private final BlockState state;

		private TargetBlockState(RuleTest target, BlockState state)
		{
			this.target = target;
			this.state = state;
		}
	}
}
