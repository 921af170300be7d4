// Stand-in for Minecraft's net.minecraft.world.level.levelgen.GenerationStep: the feature and carving steps, in generation order.
package net.minecraft.world.level.levelgen;

public class GenerationStep
{
	public static enum Decoration
	{
		LOCAL_MODIFICATIONS,
		UNDERGROUND_STRUCTURES,
		SURFACE_STRUCTURES,
		UNDERGROUND_ORES,
		UNDERGROUND_DECORATION,
		VEGETAL_DECORATION,
		TOP_LAYER_MODIFICATION;
	}

	public static enum Carving
	{
		/**
		 * Only AIR here; the game also has a LIQUID carving step.
		 */
		AIR;
	}
}
