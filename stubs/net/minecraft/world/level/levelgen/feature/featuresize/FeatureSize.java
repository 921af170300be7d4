// Stand-in for Minecraft's net.minecraft.world.level.levelgen.feature.featuresize.FeatureSize: the room a configured tree needs.
package net.minecraft.world.level.levelgen.feature.featuresize;

public abstract class FeatureSize
{
}
