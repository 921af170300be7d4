// Stand-in for Minecraft's net.minecraft.world.level.levelgen.heightproviders.HeightProvider: a height range a feature or carver draws from.
package net.minecraft.world.level.levelgen.heightproviders;

public abstract class HeightProvider
{
}
