// Stand-in for Minecraft's net.minecraft.world.level.levelgen.feature.TreeFeature: a tree feature; placing it calls its tree-building method.
package net.minecraft.world.level.levelgen.feature;

import java.util.Random;
import java.util.function.BiConsumer;

import com.mojang.serialization.Codec;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.LevelWriter;
import net.minecraft.world.level.WorldGenLevel;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.levelgen.feature.configurations.TreeConfiguration;

public class TreeFeature extends Feature<TreeConfiguration>
{
	public TreeFeature(Codec<TreeConfiguration> codec)
	{
		super(codec);
	}

	public static void m_67256_(LevelWriter level, BlockPos pos, BlockState state)
	{
		level.m_7731_(pos, state, 19);
	}

	/**
	 * Places nothing and returns false, so every tree placement reports failure. In the game this
	 * builds the trunk and foliage.
	 */
	protected boolean m_160510_(WorldGenLevel level, Random random, BlockPos pos, BiConsumer<BlockPos, BlockState> trunkPlacer, BiConsumer<BlockPos, BlockState> foliagePlacer, TreeConfiguration config)
	{
		return false;
	}

	@Override
	public boolean m_142674_(FeaturePlaceContext<TreeConfiguration> context)
	{
		return this.m_160510_(context.m_159774_(), context.m_159776_(), context.m_159777_(), (pos, state) -> {}, (pos, state) -> {}, context.m_159778_());
	}
}
