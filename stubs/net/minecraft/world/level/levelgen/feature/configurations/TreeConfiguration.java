// Stand-in for Minecraft's net.minecraft.world.level.levelgen.feature.configurations.TreeConfiguration: a tree's configuration; the mod's trees read none of it.
package net.minecraft.world.level.levelgen.feature.configurations;

import com.mojang.serialization.Codec;

public class TreeConfiguration implements FeatureConfiguration
{
	public static final Codec<TreeConfiguration> f_68184_ = Codec.unit(() -> null);
}
