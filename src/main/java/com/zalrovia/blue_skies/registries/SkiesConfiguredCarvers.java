/*
 * Builds three carver configurations and pairs each with two carver types from
 * SkiesFeatures.Carvers, registering all six results under Blue Skies ids as soon as the class
 * loads. Both noise carvers share DUMMY_CONFIG, both cave carvers share CAVE_CONFIG and both
 * canyon carvers share CANYON_CONFIG, so editing one config changes both of its carvers.
 * addDawnCarvers and addBrightCarvers add the sky set or the everbright set to a biome's
 * generation builder at the AIR carving step, and addOceanCarvers adds none. Because init has an
 * empty body, calling it only forces the class to load, and loading runs the static registrations.
 */
package com.zalrovia.blue_skies.registries;

import com.zalrovia.blue_skies.BlueSkies;

import net.minecraft.core.Registry;
import net.minecraft.data.BuiltinRegistries;
import net.minecraft.util.valueproviders.ConstantFloat;
import net.minecraft.util.valueproviders.TrapezoidFloat;
import net.minecraft.util.valueproviders.UniformFloat;
import net.minecraft.world.level.biome.BiomeGenerationSettings;
import net.minecraft.world.level.levelgen.GenerationStep;
import net.minecraft.world.level.levelgen.VerticalAnchor;
import net.minecraft.world.level.levelgen.carver.CanyonCarverConfiguration;
import net.minecraft.world.level.levelgen.carver.CarverConfiguration;
import net.minecraft.world.level.levelgen.carver.CarverDebugSettings;
import net.minecraft.world.level.levelgen.carver.CaveCarverConfiguration;
import net.minecraft.world.level.levelgen.carver.ConfiguredWorldCarver;
import net.minecraft.world.level.levelgen.heightproviders.BiasedToBottomHeight;
import net.minecraft.world.level.levelgen.heightproviders.ConstantHeight;

public class SkiesConfiguredCarvers
{
	/**
	 * Every value here is zero or constant, with the first argument 0.0F and both the height and
	 * the anchor built from VerticalAnchor.m_158922_(0); in this file only the two noise carvers
	 * receive it.
	 */
	private static final CarverConfiguration DUMMY_CONFIG = new CarverConfiguration(0.0F, ConstantHeight.m_161956_(VerticalAnchor.m_158922_(0)), ConstantFloat.f_146451_, VerticalAnchor.m_158922_(0), CarverDebugSettings.f_159114_);
	/**
	 * Heights come from BiasedToBottomHeight between anchors 0 and 127 with an inner value of 8,
	 * and the debug settings take false plus the state that m_49966_ returns for
	 * bluebright_button.
	 */
	private static final CaveCarverConfiguration CAVE_CONFIG = new CaveCarverConfiguration(0.14285715F, BiasedToBottomHeight.m_161931_(VerticalAnchor.m_158922_(0), VerticalAnchor.m_158922_(127), 8), ConstantFloat.m_146458_(0.5F), VerticalAnchor.m_158930_(10), CarverDebugSettings.m_159136_(false, SkiesBlocks.bluebright_button.m_49966_()), ConstantFloat.m_146458_(1.0F), ConstantFloat.m_146458_(1.0F), ConstantFloat.m_146458_(-0.7F));
	/**
	 * Unlike CAVE_CONFIG, the height range here runs from 20 to 67, the first argument is 0.02F,
	 * and the canyon shape mixes UniformFloat ranges, a TrapezoidFloat and the integer 3.
	 */
	private static final CanyonCarverConfiguration CANYON_CONFIG = new CanyonCarverConfiguration(0.02F, BiasedToBottomHeight.m_161931_(VerticalAnchor.m_158922_(20), VerticalAnchor.m_158922_(67), 8), ConstantFloat.m_146458_(3.0F), VerticalAnchor.m_158930_(10), CarverDebugSettings.m_159136_(false, SkiesBlocks.lunar_button.m_49966_()), UniformFloat.m_146605_(-0.125F, 0.125F), new CanyonCarverConfiguration.CanyonShapeConfiguration(UniformFloat.m_146605_(0.75F, 1.0F), TrapezoidFloat.m_146571_(0.0F, 6.0F, 2.0F), 3, UniformFloat.m_146605_(0.75F, 1.0F), 1.0F, 0.0F));

	/**
	 * These fields must stay below the three configs, because Java runs static initializers in
	 * textual order and moving them up would pass a null config to m_65063_.
	 */
	public static final ConfiguredWorldCarver<?> SKY_NOISE_CARVER = register("sky_noise_carver", SkiesFeatures.Carvers.SKY_NOISE_CARVER.m_65063_(DUMMY_CONFIG));
	public static final ConfiguredWorldCarver<?> SKY_CAVE_CARVER = register("sky_cave_carver", SkiesFeatures.Carvers.SKY_CAVE_CARVER.m_65063_(CAVE_CONFIG));
	public static final ConfiguredWorldCarver<?> SKY_CANYON_CARVER = register("sky_canyon_carver", SkiesFeatures.Carvers.SKY_CANYON_CARVER.m_65063_(CANYON_CONFIG));

	public static final ConfiguredWorldCarver<?> EVERBRIGHT_NOISE_CARVER = register("everbright_noise_carver", SkiesFeatures.Carvers.EVERBRIGHT_NOISE_CARVER.m_65063_(DUMMY_CONFIG));
	public static final ConfiguredWorldCarver<?> EVERBRIGHT_CAVE_CARVER = register("everbright_cave_carver", SkiesFeatures.Carvers.EVERBRIGHT_CAVE_CARVER.m_65063_(CAVE_CONFIG));
	public static final ConfiguredWorldCarver<?> EVERBRIGHT_CANYON_CARVER = register("everbright_canyon_carver", SkiesFeatures.Carvers.EVERBRIGHT_CANYON_CARVER.m_65063_(CANYON_CONFIG));

	/**
	 * Passes the carver and the namespaced id from BlueSkies.locate to Registry.m_122965_ with
	 * BuiltinRegistries.f_123860_, and returns what that call returns, so each public field holds
	 * the registered carver.
	 */
	private static <C extends CarverConfiguration> ConfiguredWorldCarver<C> register(String name, ConfiguredWorldCarver<C> carver)
	{
		return Registry.m_122965_(BuiltinRegistries.f_123860_, BlueSkies.locate(name), carver);
	}

	/**
	 * Left empty on purpose, since the static field initializers above do all of the work the
	 * first time any member of this class is touched.
	 */
	public static void init()
	{
	}

	/**
	 * The cave, canyon and noise carvers are added to the same AIR step in that order; reordering
	 * these calls changes the order in which the builder receives them.
	 */
	public static void addDawnCarvers(BiomeGenerationSettings.Builder builder)
	{
		builder.m_47839_(GenerationStep.Carving.AIR, SKY_CAVE_CARVER);
		builder.m_47839_(GenerationStep.Carving.AIR, SKY_CANYON_CARVER);
		builder.m_47839_(GenerationStep.Carving.AIR, SKY_NOISE_CARVER);
	}

	/**
	 * A builder passed here gets no carvers at all.
	 */
	public static void addOceanCarvers(BiomeGenerationSettings.Builder builder)
	{
	}

	public static void addBrightCarvers(BiomeGenerationSettings.Builder builder)
	{
		builder.m_47839_(GenerationStep.Carving.AIR, EVERBRIGHT_CAVE_CARVER);
		builder.m_47839_(GenerationStep.Carving.AIR, EVERBRIGHT_CANYON_CARVER);
		builder.m_47839_(GenerationStep.Carving.AIR, EVERBRIGHT_NOISE_CARVER);
	}

}
