/*
 * Scatters stalagmites and stalactites around a feature origin. generate runs 30 rounds of two
 * attempts at random offsets. Each attempt in createDripstone first checks that the start cell can
 * be replaced and that the block it grows from is in the Forge stone tag. It then grows a column
 * of the configured dripstone block along the type's growth direction. canReplace is the one test
 * for both the start cell and every cell of the column, and Config supplies the block and the
 * length limit.
 */
package com.zalrovia.blue_skies.world.general_features.cave;

import com.zalrovia.blue_skies.blocks.natural.SkyDripstoneBlock;
import com.zalrovia.blue_skies.blocks.util.IFluidLoggable;
import com.zalrovia.blue_skies.registries.SkiesBlocks;
import com.mojang.serialization.Codec;
import com.mojang.serialization.codecs.RecordCodecBuilder;

import java.util.Random;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Registry;
import net.minecraft.world.level.WorldGenLevel;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.chunk.ChunkGenerator;
import net.minecraft.world.level.levelgen.feature.configurations.FeatureConfiguration;
import net.minecraft.world.level.material.Material;
import net.minecraftforge.common.Tags;

public class SkyDripstoneFeature extends AbstractCaveFeature<SkyDripstoneFeature.Config>
{
	public SkyDripstoneFeature(Codec<Config> codec)
	{
		super(codec);
	}

	@Override
	public boolean generate(WorldGenLevel world, ChunkGenerator chunkGen, Random rand, BlockPos pos, Config config)
	{
		int spread = 15;
		int half = spread / 2;

		for (int i = 0; i < 30; i++)
		{
			// Each of the 30 rounds tries one stalagmite and one stalactite at separate random
			// offsets, each running -7..7 on every axis.
			this.createDripstone(world, chunkGen, rand, pos.m_142082_(rand.nextInt(spread) - half, rand.nextInt(spread) - half, rand.nextInt(spread) - half), config, SkyDripstoneBlock.Type.STALAGMITE);
			this.createDripstone(world, chunkGen, rand, pos.m_142082_(rand.nextInt(spread) - half, rand.nextInt(spread) - half, rand.nextInt(spread) - half), config, SkyDripstoneBlock.Type.STALACTITE);
		}

		return true;
	}

	private void createDripstone(WorldGenLevel world, ChunkGenerator chunkGen, Random rand, BlockPos pos, Config config, SkyDripstoneBlock.Type type)
	{
		BlockState state = config.dripstone.m_49966_().m_61124_(SkyDripstoneBlock.TYPE, type);
		// The supporting block is one step opposite the growth direction from the start cell.
		BlockState placeOnto = world.m_8055_(pos.m_142300_(type.growthDir.m_122424_()));

		if (this.canReplace(world.m_8055_(pos)) && placeOnto.m_60620_(Tags.Blocks.STONE))
		{
			// Random length cap of 0 to maxLength-1; Random.nextInt throws if maxLength is zero or
			// negative.
			int height = rand.nextInt(config.maxLength);

			// Scans the run and cuts height to the last replaceable cell, e.g. height 4 with the
			// cell at y = 3 blocked becomes height 2, a column three blocks long.
			for (int y = 0; y <= height; y++)
			{
				if (!this.canReplace(world.m_8055_(pos.m_5484_(type.growthDir, y))))
				{
					height = y - 1;
					break;
				}
			}

			if (height >= 0)
			{
				for (int y = 0; y <= height; y++)
				{
					// Section choice: height 0 gives a single TIP; height 1 gives MIDDLE then TIP;
					// height 3 gives BASE, MIDDLE, MIDDLE, TIP, since BASE needs a height above 1.
					SkyDripstoneBlock.Section section = SkyDripstoneBlock.Section.MIDDLE;

					if (y == 0 && height > 1)
						section = SkyDripstoneBlock.Section.BASE;
					else if (y == height)
						section = SkyDripstoneBlock.Section.TIP;

					BlockPos placePos = pos.m_5484_(type.growthDir, y);
					// Each block's fluid-logged value is derived from the fluid already present at
					// that cell, so the state records what was there before placement.
					this.m_5974_(world, placePos, state.m_61124_(SkyDripstoneBlock.SECTION, section).m_61124_(IFluidLoggable.FLUIDLOGGED, IFluidLoggable.FluidLogging.from(world.m_6425_(placePos).m_76152_())));
				}
			}
		}
	}

	private boolean canReplace(BlockState state)
	{
		// A cell passes if it has one particular material or is one of two particular blocks;
		// anything else stops growth.
		return state.m_60767_() == Material.f_76296_ || state.m_60734_() == Blocks.f_49990_ || state.m_60734_() == Blocks.f_49991_;
	}

	@Override
	public int getMaxHeight(Config config)
	{
		return 10;
	}

	@Override
	public boolean isValidPos(WorldGenLevel world, ChunkGenerator chunkGen, Random rand, BlockPos pos, Config config)
	{
		return true;
	}

	public static class Config implements FeatureConfiguration
	{
		public static final Codec<Config> CODEC = RecordCodecBuilder.create(instance -> instance.group(Registry.f_122824_.m_194605_().fieldOf("dripstone").forGetter(config -> config.dripstone), Codec.INT.fieldOf("maxLength").forGetter(config -> config.maxLength)).apply(instance, Config::new));

		public final SkyDripstoneBlock dripstone;
		public final int maxLength;

		/**
		 * Any block that is not a SkyDripstoneBlock, as the codec may decode, falls back to
		 * lunar_dripstone, so the TYPE and SECTION properties set later exist on the state.
		 */
		public Config(Block dripstone, int maxLength)
		{
			this.dripstone = dripstone instanceof SkyDripstoneBlock ? (SkyDripstoneBlock) dripstone : SkiesBlocks.lunar_dripstone;
			this.maxLength = maxLength;
		}

	}
}
