// Stand-in for Minecraft's net.minecraft.world.level.levelgen.feature.configurations.OreConfiguration: the ore targets and vein size, kept as given.
package net.minecraft.world.level.levelgen.feature.configurations;

import java.util.List;

import com.mojang.serialization.Codec;

import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.levelgen.structure.templatesystem.RuleTest;

public class OreConfiguration implements FeatureConfiguration
{
	/**
	 * Always decodes null, unlike the game's codec of targets and vein size.
	 */
	public static final Codec<OreConfiguration> f_67837_ = Codec.unit(() -> null);
	public final List<TargetBlockState> f_161005_;
	public final int f_67839_;

	public OreConfiguration(List<TargetBlockState> targetStates, int size)
	{
		this.f_161005_ = targetStates;
		this.f_67839_ = size;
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
		public final RuleTest f_161032_;
		public final BlockState f_161033_;

		private TargetBlockState(RuleTest target, BlockState state)
		{
			this.f_161032_ = target;
			this.f_161033_ = state;
		}
	}
}
