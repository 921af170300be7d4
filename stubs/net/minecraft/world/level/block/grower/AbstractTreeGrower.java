// Stand-in for Minecraft's net.minecraft.world.level.block.grower.AbstractTreeGrower: picks the tree feature a sapling grows into.
package net.minecraft.world.level.block.grower;

import java.util.Random;

import javax.annotation.Nullable;

import net.minecraft.world.level.levelgen.feature.ConfiguredFeature;

public abstract class AbstractTreeGrower
{
	@Nullable
	protected abstract ConfiguredFeature<?, ?> m_6486_(Random random, boolean largeHive);
}
