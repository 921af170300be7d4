// Stand-in for Minecraft's net.minecraft.world.level.levelgen.feature.foliageplacers.FoliagePlacer: how a configured tree lays its leaves.
package net.minecraft.world.level.levelgen.feature.foliageplacers;

public abstract class FoliagePlacer
{
}
