/*
 * Canyon carver whose fill at or below the configured lava level depends on the cold flag.
 * Positions above that level get f_64979_. At or below it, a warm carver uses f_64982_.m_76188_(),
 * while a cold one puts f_50354_ on the top layer 40% of the time and f_50126_ everywhere else.
 * The constructor replaces the carvable set with SkiesFeatures.Carvers.CARVABLE_BLOCKS.
 */
package com.zalrovia.blue_skies.world.general_features.carver;

import com.zalrovia.blue_skies.registries.SkiesFeatures;
import com.mojang.serialization.Codec;

import java.util.Random;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.levelgen.Aquifer;
import net.minecraft.world.level.levelgen.carver.CanyonCarverConfiguration;
import net.minecraft.world.level.levelgen.carver.CanyonWorldCarver;
import net.minecraft.world.level.levelgen.carver.CarverConfiguration;
import net.minecraft.world.level.levelgen.carver.CarvingContext;

public class SkyCanyonWorldCarver extends CanyonWorldCarver
{
	/**
	 * Uses a fixed seed, so each instance produces the same float sequence from creation, whatever
	 * the world seed.
	 */
	protected final Random setRand = new Random(1337);
	private final boolean cold;

	public SkyCanyonWorldCarver(Codec<CanyonCarverConfiguration> config, boolean cold)
	{
		super(config);
		this.f_64983_ = SkiesFeatures.Carvers.CARVABLE_BLOCKS;
		this.cold = cold;
	}

	public BlockState getCarveState(CarvingContext context, CanyonCarverConfiguration config, BlockPos pos, Aquifer aquifer)
	{
		int lavaLevel = config.f_159090_.m_142322_(context);
		if (pos.m_123342_() <= lavaLevel)
		{
			if (this.cold)
			{
				// Only y exactly equal to lavaLevel can roll; anything lower is always f_50126_.
				return pos.m_123342_() == lavaLevel && this.setRand.nextFloat() < 0.4F ? Blocks.f_50354_.m_49966_() : Blocks.f_50126_.m_49966_();
			}
			else
			{
				return this.f_64982_.m_76188_();
			}
		}
		else
		{
			return this.f_64979_;
		}
	}

	@Override
	public BlockState m_159418_(CarvingContext context, CarverConfiguration configuration, BlockPos pos, Aquifer aquifer)
	{
		// The cast assumes a CanyonCarverConfiguration, and any other configuration type throws
		// ClassCastException.
		return this.getCarveState(context, (CanyonCarverConfiguration) configuration, pos, aquifer);
	}
}
