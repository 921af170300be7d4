// Stand-in for Minecraft's net.minecraft.world.level.levelgen.feature.configurations.BlockStateConfiguration: one block state, kept as given.
package net.minecraft.world.level.levelgen.feature.configurations;

import com.mojang.serialization.Codec;

import net.minecraft.world.level.block.state.BlockState;

public class BlockStateConfiguration implements FeatureConfiguration
{
	/**
	 * Always decodes null, unlike the game's state codec.
	 */
	public static final Codec<BlockStateConfiguration> f_67546_ = Codec.unit(() -> null);
	public final BlockState f_67547_;

	public BlockStateConfiguration(BlockState state)
	{
		this.f_67547_ = state;
	}
}
