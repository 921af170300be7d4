/*
 * Places a small bush of two leaf layers with a log at the centre, but only when the block below
 * pos matches tag f_144274_. Config.fromDungeon must match whether pos's section lies in a
 * NATURE_DUNGEON. Dungeon bushes also need turquoise grass below. The config codec reads the log
 * state, leaf state and dungeon flag.
 */
package com.zalrovia.blue_skies.world.general_features;

import com.zalrovia.blue_skies.registries.SkiesBlocks;
import com.zalrovia.blue_skies.registries.SkiesStructures;
import com.mojang.serialization.Codec;
import com.mojang.serialization.codecs.RecordCodecBuilder;

import net.minecraft.core.BlockPos;
import net.minecraft.core.SectionPos;
import net.minecraft.tags.BlockTags;
import net.minecraft.world.level.LevelSimulatedRW;
import net.minecraft.world.level.WorldGenLevel;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.LeavesBlock;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.levelgen.feature.Feature;
import net.minecraft.world.level.levelgen.feature.FeaturePlaceContext;
import net.minecraft.world.level.levelgen.feature.configurations.FeatureConfiguration;

public class BushFeature extends Feature<BushFeature.Config>
{
	public BushFeature(Codec<Config> config)
	{
		super(config);
	}

	@Override
	public boolean m_142674_(FeaturePlaceContext<BushFeature.Config> context)
	{
		WorldGenLevel worldIn = context.m_159774_();
		BlockPos pos = context.m_159777_();
		BushFeature.Config config = context.m_159778_();
		boolean insideDungeon = !worldIn.m_183409_(SectionPos.m_123199_(pos), SkiesStructures.NATURE_DUNGEON.getStructure()).isEmpty();

		// Equivalent to fromDungeon differing from insideDungeon, so dungeon bushes grow only
		// inside the dungeon and other bushes only outside it.
		if (config.fromDungeon && !insideDungeon || !config.fromDungeon && insideDungeon)
		{
			return false;
		}

		if (config.fromDungeon && worldIn.m_7433_(pos.m_7495_(), (state) -> state.m_60734_() != SkiesBlocks.turquoise_grass_block))
		{
			return false;
		}

		if (worldIn.m_7433_(pos.m_7495_(), (state) -> BlockTags.f_144274_.m_8110_(state.m_60734_())))
		{
			// The lower layer fills all nine columns. On the upper layer the four corners are
			// skipped, giving 9 + 5 = 14 leaf writes.
			for (int x = -1; x < 2; x++)
			{
				for (int z = -1; z < 2; z++)
				{
					for (int y = 0; y < 2; y++)
					{
						if (y != 1 || (Math.abs(x) != 1 || Math.abs(z) != 1))
						{
							// Each leaf gets f_54418_ set to 1 and is written with flag 3, with no
							// replaceability check.
							worldIn.m_7731_(pos.m_142082_(x, y, z), config.leaf.m_61124_(LeavesBlock.f_54418_, 1), 3);
						}
					}
				}
			}

			// Written after the leaves so the log replaces the leaf placed at the centre of the
			// lower layer.
			worldIn.m_7731_(pos, config.log, 3);
		}

		// Returns false whether or not the bush was built.
		return false;
	}

	protected void setBlock(LevelSimulatedRW worldIn, BlockPos pos, BlockState state)
	{
		if (this.canReplace(worldIn, pos))
		{
			worldIn.m_7731_(pos, state, 2);
		}
	}

	private boolean canReplace(LevelSimulatedRW worldIn, BlockPos pos)
	{
		// True for blocks in tags f_13035_ or f_13106_, or for Blocks.f_50125_, and setBlock
		// writes only in those cases.
		return worldIn.m_7433_(pos, (blockState) -> BlockTags.f_13035_.m_8110_(blockState.m_60734_()) || BlockTags.f_13106_.m_8110_(blockState.m_60734_()) || blockState.m_60734_() == Blocks.f_50125_);
	}

	public static class Config implements FeatureConfiguration
	{
		/**
		 * The codec keys log, leaf and fromDungeon map one to one onto the constructor arguments
		 * in that order.
		 */
		public static final Codec<Config> CODEC = RecordCodecBuilder.create(instance -> instance.group(BlockState.f_61039_.fieldOf("log").forGetter(config -> config.log), BlockState.f_61039_.fieldOf("leaf").forGetter(config -> config.leaf), Codec.BOOL.fieldOf("fromDungeon").forGetter(config -> config.fromDungeon)).apply(instance, Config::new));
		public final BlockState log;
		public final BlockState leaf;
		public final boolean fromDungeon;

		public Config(BlockState log, BlockState leaf, boolean fromDungeon)
		{
			this.log = log;
			this.leaf = leaf;
			this.fromDungeon = fromDungeon;
		}
	}
}
