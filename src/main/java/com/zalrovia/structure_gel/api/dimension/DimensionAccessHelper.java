package com.zalrovia.structure_gel.api.dimension;

import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.levelgen.NoiseGeneratorSettings;
import net.minecraft.world.level.levelgen.NoiseSettings;
import net.minecraft.world.level.levelgen.StructureSettings;
import net.minecraft.world.level.levelgen.SurfaceRules;

/**
 * Makes the game's dimension objects whose constructors are not open to mods.
 */
public class DimensionAccessHelper
{
	/**
	 * Generator settings without aquifers, noise caves, ore veins or noodle caves, using the
	 * current random source. Carvers and features can still add their own.
	 */
	public static NoiseGeneratorSettings newDimensionSettings(StructureSettings structureSettings, NoiseSettings noiseSettings, BlockState defaultBlock, BlockState defaultFluid, SurfaceRules.RuleSource surfaceRule, int seaLevel, boolean disableMobGeneration)
	{
		// Arguments follow the game's constructor order. The five trailing flags are all off, and
		// this helper offers no way to turn them on.
		return new NoiseGeneratorSettings(structureSettings, noiseSettings, defaultBlock, defaultFluid, surfaceRule, seaLevel, disableMobGeneration, false, false, false, false, false);
	}
}
