// Stand-in for Minecraft's net.minecraft.world.level.levelgen.heightproviders.HeightProvider: a height range a feature or carver draws from.
package net.minecraft.world.level.levelgen.heightproviders;


import java.util.Random;

import net.minecraft.world.level.levelgen.WorldGenerationContext;

public abstract class HeightProvider
{
	public abstract int sample(Random random, WorldGenerationContext context);
}
