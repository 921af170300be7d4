/*
 * Builds the SurfaceRules trees for the everbright and everdawn dimensions, which pick the block
 * state placed at surface positions during terrain generation. Each public method composes floor
 * and under-floor rules from the shared block-state constants and from the private helpers, which
 * only wrap a given rule in biome and height conditions. It then collects an optional bedrock roof
 * entry, an optional bedrock floor entry and the general rules, in that order. The whole list goes
 * to SurfaceRules.m_198272_ as one array.
 */
package com.zalrovia.blue_skies.world;

import com.google.common.collect.ImmutableList;
import com.google.common.collect.ImmutableList.Builder;
import com.zalrovia.blue_skies.registries.SkiesBiomes;
import com.zalrovia.blue_skies.registries.SkiesBlocks;
import com.zalrovia.blue_skies.registries.SkiesSurfaceRules;

import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.levelgen.Noises;
import net.minecraft.world.level.levelgen.SurfaceRules;
import net.minecraft.world.level.levelgen.SurfaceRules.ConditionSource;
import net.minecraft.world.level.levelgen.SurfaceRules.RuleSource;
import net.minecraft.world.level.levelgen.VerticalAnchor;

public class SkiesSurfaceRuleData
{
	/**
	 * Created once when the class initialises. Each SkiesBlocks field read below must already hold
	 * its block by then, because stateRule calls a method on it and a null field throws a
	 * NullPointerException.
	 */
	private static final RuleSource BEDROCK = stateRule(Blocks.f_50752_);
	
	private static final RuleSource TURQUOISE_GRASS = stateRule(SkiesBlocks.turquoise_grass_block);
	private static final RuleSource TURQUOISE_DIRT = stateRule(SkiesBlocks.turquoise_dirt);
	private static final RuleSource TURQUOISE_COARSE_DIRT = stateRule(SkiesBlocks.coarse_turquoise_dirt);
	private static final RuleSource MIDNIGHT_SAND = stateRule(SkiesBlocks.midnight_sand);
	private static final RuleSource MIDNIGHT_SANDSTONE = stateRule(SkiesBlocks.midnight_sandstone);
	
	private static final RuleSource LUNAR_GRASS = stateRule(SkiesBlocks.lunar_grass_block);
	private static final RuleSource LUNAR_DIRT = stateRule(SkiesBlocks.lunar_dirt);
	private static final RuleSource LUNAR_COARSE_DIRT = stateRule(SkiesBlocks.coarse_lunar_dirt);
	private static final RuleSource CRYSTAL_SAND = stateRule(SkiesBlocks.crystal_sand);
	private static final RuleSource CRYSTAL_SANDSTONE = stateRule(SkiesBlocks.crystal_sandstone);
	
	public static SurfaceRules.RuleSource everbright(boolean fillSurface, boolean bedrockRoof, boolean bedrockFloor)
	{
		// The same condition object is reused by coarseDirtPatchesRule, underFloor and floor.
		// canPlaceCrystalSand builds its own condition with the same -1 and 0 arguments.
		ConditionSource isAtOrAboveWaterLevel = SurfaceRules.m_189382_(-1, 0);

		RuleSource everbrightSurface = SurfaceRules.m_198272_(SurfaceRules.m_189394_(SurfaceRules.f_189377_, MIDNIGHT_SANDSTONE), MIDNIGHT_SAND);

		ConditionSource isOcean = SurfaceRules.m_189416_(SkiesBiomes.MIDDAY_SHORE.getKey(), SkiesBiomes.PEEKING_OCEAN.getKey(), SkiesBiomes.DEEP_PEEKING_OCEAN.getKey(), SkiesBiomes.BRUMBLE_FOREST.getKey());

		// TURQUOISE_COARSE_DIRT is the innermost rule, nested under the water-level check, the
		// SLUSHLANDS or POLAR_HIGHLAND biome test, and a noise range whose two bounds are passed
		// to m_189412_ unchanged.
		RuleSource coarseDirtPatchesRule = SurfaceRules.m_198272_(SurfaceRules.m_189394_(isAtOrAboveWaterLevel, SurfaceRules.m_189394_(SurfaceRules.m_189416_(SkiesBiomes.SLUSHLANDS.getKey(), SkiesBiomes.POLAR_HIGHLAND.getKey()), SurfaceRules.m_189394_(SurfaceRules.m_189412_(Noises.f_189256_, -0.23636363636363636D, 0.11515151515151514D), TURQUOISE_COARSE_DIRT))));

		// underFloor is used twice: as the last entry of floor and as the rule under f_189376_ in
		// generalRules, so an edit here changes both. TURQUOISE_DIRT closes its list as the only
		// entry not wrapped in m_189394_.
		RuleSource underFloor = SurfaceRules.m_198272_(isLowForMidnightSand(MIDNIGHT_SANDSTONE), SurfaceRules.m_189394_(SurfaceRules.m_189416_(SkiesBiomes.MIDDAY_SHORE.getKey()), yOffsetRange("midnight_sandstone_gradient", MIDNIGHT_SANDSTONE, 70)), SurfaceRules.m_189394_(isOcean, SurfaceRules.m_189394_(SurfaceRules.m_189392_(isAtOrAboveWaterLevel), MIDNIGHT_SANDSTONE)), TURQUOISE_DIRT);

		// For MIDDAY_SHORE, two entries lead the list: isLowForMidnightSand at anchor 69, then
		// yOffsetRange spanning anchors 70 to 73. Coarse dirt is listed before grass, and both sit
		// under the same water-level condition.
		RuleSource floor = SurfaceRules.m_198272_(isLowForMidnightSand(MIDNIGHT_SAND), SurfaceRules.m_189394_(SurfaceRules.m_189416_(SkiesBiomes.MIDDAY_SHORE.getKey()), yOffsetRange("midnight_sand_gradient", MIDNIGHT_SAND, 70)), coarseDirtPatchesRule, SurfaceRules.m_189394_(isAtOrAboveWaterLevel, TURQUOISE_GRASS), SurfaceRules.m_189394_(isOcean, everbrightSurface), underFloor);

		RuleSource generalRules = SurfaceRules.m_198272_(SurfaceRules.m_189394_(SurfaceRules.f_189375_, floor), SurfaceRules.m_189394_(SurfaceRules.f_189376_, underFloor));
		Builder<RuleSource> builder = ImmutableList.<RuleSource>builder();

		// Roof and floor entries are added before the general rules, so the array order is roof,
		// floor, general. Either flag drops only its own entry.
		if (bedrockRoof)
			builder.add(SurfaceRules.m_189394_(SurfaceRules.m_189392_(SurfaceRules.m_189403_("bedrock_roof", VerticalAnchor.m_158935_(5), VerticalAnchor.m_158929_())), BEDROCK));

		if (bedrockFloor)
			builder.add(SurfaceRules.m_189394_(SurfaceRules.m_189403_("bedrock_floor", VerticalAnchor.m_158921_(), VerticalAnchor.m_158930_(5)), BEDROCK));

		// Overwrite top layer
		builder.add(fillSurface ? SurfaceRules.m_189394_(SurfaceRules.m_189425_(), generalRules) : generalRules);
		// The size-taking generator yields the RuleSource[] that the varargs call needs. With both
		// bedrock flags false, the array holds the general rules alone.
		return SurfaceRules.m_198272_(builder.build().toArray(rules -> new RuleSource[rules]));
	}

	public static SurfaceRules.RuleSource everdawn(boolean fillSurface, boolean bedrockRoof, boolean bedrockFloor)
	{
		ConditionSource isAtOrAboveWaterLevel = SurfaceRules.m_189382_(-1, 0);
		// This condition selects canPlaceCrystalSand twice: around everdawnSurface in floor, and
		// around CRYSTAL_SANDSTONE in lowSandRule.
		ConditionSource isFullyCrystalSandy = SurfaceRules.m_189416_(SkiesBiomes.CRYSTAL_DUNES.getKey(), SkiesBiomes.CRYSTAL_DUNES_SPIKES.getKey());

		
		RuleSource everdawnSurface = SurfaceRules.m_189394_(isAtOrAboveWaterLevel, SurfaceRules.m_198272_(SurfaceRules.m_189394_(SurfaceRules.f_189377_, CRYSTAL_SANDSTONE), CRYSTAL_SAND));

		// Both mixes hand the block choice to SkiesSurfaceRules singletons, each placed under the
		// water-level condition and a single biome key.
		RuleSource crystalRoughSandMix = SurfaceRules.m_198272_(SurfaceRules.m_189394_(isAtOrAboveWaterLevel, SurfaceRules.m_189394_(SurfaceRules.m_189416_(SkiesBiomes.CRYSTAL_ROUGHS.getKey()), SkiesSurfaceRules.CrystalRoughness.INSTANCE)));
		RuleSource moonlitReservoirMuddyMix = SurfaceRules.m_198272_(SurfaceRules.m_189394_(isAtOrAboveWaterLevel, SurfaceRules.m_189394_(SurfaceRules.m_189416_(SkiesBiomes.MOONLIT_RESERVOIR.getKey()), SkiesSurfaceRules.ReservoirMuddiness.INSTANCE)));
		// Like underFloor in everbright, lowSandRule is both the last entry of floor and the
		// f_189376_ branch. Its list ends in LUNAR_DIRT, the only entry not wrapped in m_189394_.
		RuleSource lowSandRule = SurfaceRules.m_198272_(SurfaceRules.m_189394_(isFullyCrystalSandy, canPlaceCrystalSand(CRYSTAL_SANDSTONE)), LUNAR_DIRT);

		RuleSource floor = SurfaceRules.m_198272_(moonlitReservoirMuddyMix, crystalRoughSandMix, isLowForCreekDirt(LUNAR_COARSE_DIRT), SurfaceRules.m_189394_(isFullyCrystalSandy, canPlaceCrystalSand(everdawnSurface)), SurfaceRules.m_189394_(isAtOrAboveWaterLevel, LUNAR_GRASS), lowSandRule);

		RuleSource generalRules = SurfaceRules.m_198272_(SurfaceRules.m_189394_(SurfaceRules.f_189375_, floor), SurfaceRules.m_189394_(SurfaceRules.f_189376_, lowSandRule));
		Builder<RuleSource> builder = ImmutableList.<RuleSource>builder();

		if (bedrockRoof)
			builder.add(SurfaceRules.m_189394_(SurfaceRules.m_189392_(SurfaceRules.m_189403_("bedrock_roof", VerticalAnchor.m_158935_(5), VerticalAnchor.m_158929_())), BEDROCK));

		if (bedrockFloor)
			builder.add(SurfaceRules.m_189394_(SurfaceRules.m_189403_("bedrock_floor", VerticalAnchor.m_158921_(), VerticalAnchor.m_158930_(5)), BEDROCK));

		// Overwrite top layer
		builder.add(fillSurface ? SurfaceRules.m_189394_(SurfaceRules.m_189425_(), generalRules) : generalRules);
		return SurfaceRules.m_198272_(builder.build().toArray(rules -> new RuleSource[rules]));
	}
	
	
	private static RuleSource stateRule(Block block)
	{
		return stateRule(block.m_49966_());
	}

	private static RuleSource stateRule(BlockState block)
	{
		return SurfaceRules.m_189390_(block);
	}
	
	/**
	 * Both anchors come from m_158922_, the upper one at y + 3, so y = 70 gives a range from 70 to
	 * 73 under the given name.
	 */
	private static RuleSource yOffsetRange(String name, SurfaceRules.RuleSource blockState, int y)
	{
		return SurfaceRules.m_189394_(SurfaceRules.m_189403_(name, VerticalAnchor.m_158922_(y), VerticalAnchor.m_158922_(y + 3)), blockState);
	}

	private static RuleSource canPlaceCrystalSand(SurfaceRules.RuleSource blockState)
	{
		SurfaceRules.ConditionSource isAtOrAboveWaterLevel = SurfaceRules.m_189382_(-1, 0);
		return SurfaceRules.m_189394_(isAtOrAboveWaterLevel, SurfaceRules.m_189394_(SurfaceRules.m_189392_(SurfaceRules.m_189422_(VerticalAnchor.m_158922_(85), 0)), blockState));
	}

	/**
	 * Same shape as isLowForMidnightSand. It differs only in using the RISING_CREEK key and anchor
	 * 67 instead of MIDDAY_SHORE and 69.
	 */
	private static RuleSource isLowForCreekDirt(SurfaceRules.RuleSource blockState)
	{
		return SurfaceRules.m_189394_(SurfaceRules.m_189416_(SkiesBiomes.RISING_CREEK.getKey()), SurfaceRules.m_189394_(SurfaceRules.m_189392_(SurfaceRules.m_189422_(VerticalAnchor.m_158922_(67), 0)), blockState));
	}
	
	private static RuleSource isLowForMidnightSand(SurfaceRules.RuleSource blockState)
	{
		return SurfaceRules.m_189394_(SurfaceRules.m_189416_(SkiesBiomes.MIDDAY_SHORE.getKey()), SurfaceRules.m_189394_(SurfaceRules.m_189392_(SurfaceRules.m_189422_(VerticalAnchor.m_158922_(69), 0)), blockState));
	}
}
