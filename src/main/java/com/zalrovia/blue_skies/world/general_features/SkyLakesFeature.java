package com.zalrovia.blue_skies.world.general_features;

import com.zalrovia.blue_skies.registries.SkiesBlocks;
import com.zalrovia.blue_skies.registries.SkiesStructures;
import com.mojang.serialization.Codec;

import java.util.Random;

import net.minecraft.core.BlockPos;
import net.minecraft.core.SectionPos;
import net.minecraft.world.level.LightLayer;
import net.minecraft.world.level.WorldGenLevel;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.levelgen.feature.Feature;
import net.minecraft.world.level.levelgen.feature.FeaturePlaceContext;
import net.minecraft.world.level.levelgen.feature.configurations.BlockStateConfiguration;
import net.minecraft.world.level.material.Material;

/**
 * Surface lake in a 16x8x16 box, carved from a few random ellipsoids: the lower half is filled
 * with the configured state and the upper half is cleared. Dirt left open to the sky around it
 * turns into the dimension's grass.
 */
public class SkyLakesFeature extends Feature<BlockStateConfiguration> implements IStructureRestricted
{
	private final boolean everdawn;

	/**
	 * everdawn picks lunar grass for the shore instead of turquoise grass.
	 */
	public SkyLakesFeature(Codec<BlockStateConfiguration> codec, boolean everdawn)
	{
		super(codec);
		this.everdawn = everdawn;
	}

	@Override
	public boolean m_142674_(FeaturePlaceContext<BlockStateConfiguration> context)
	{
		WorldGenLevel level = context.m_159774_();
		Random rand = context.m_159776_();
		BlockState fluid = context.m_159778_().f_67547_;
		// The box's corner, so the lake is centred on the placement position.
		BlockPos pos = context.m_159777_().m_142082_(-8, 0, -8);

		// Walks down through empty blocks and stops on the first filled one, but never below 5
		// above the world's floor.
		while (pos.m_123342_() > level.m_141937_() + 5 && level.m_46859_(pos))
			pos = pos.m_7495_();

		// Refused only when the box's corner would start within 4 blocks of the floor.
		if (pos.m_123342_() <= level.m_141937_() + 4)
			return false;

		// The box reaches 4 below the ground it found, so its water half sits in the ground.
		pos = pos.m_6625_(4);

		// Lakes are kept out of spots the structure check rejects and out of any section where the
		// village structure is present.
		if (!this.shouldGenerate(level, pos) || !level.m_183409_(SectionPos.m_123199_(pos), SkiesStructures.BLUE_SKIES_VILLAGE.getStructure()).isEmpty())
			return false;

		// One flag per box cell, 16 * 16 * 8 = 2048, laid out by index().
		boolean[] lake = new boolean[2048];

		// This places 4 to 7 ellipsoids.
		for (int blob = rand.nextInt(4) + 4; blob > 0; blob--)
		{
			// Widths are 3 to 9 blocks and heights 2 to 6.
			double sizeX = rand.nextDouble() * 6.0D + 3.0D;
			double sizeY = rand.nextDouble() * 4.0D + 2.0D;
			double sizeZ = rand.nextDouble() * 6.0D + 3.0D;
			// The centre runs from 1 + size/2 to 15 - size/2, so each ellipsoid stays at least a
			// block inside the box's sides.
			double centerX = rand.nextDouble() * (16.0D - sizeX - 2.0D) + 1.0D + sizeX / 2.0D;
			double centerY = rand.nextDouble() * (8.0D - sizeY - 4.0D) + 2.0D + sizeY / 2.0D;
			double centerZ = rand.nextDouble() * (16.0D - sizeZ - 2.0D) + 1.0D + sizeZ / 2.0D;

			// The outer shell of the box is never marked, so the edge test below always finds
			// unmarked cells around the lake.
			for (int x = 1; x < 15; x++)
			{
				for (int z = 1; z < 15; z++)
				{
					for (int y = 1; y < 7; y++)
					{
						double dx = (x - centerX) / (sizeX / 2.0D);
						double dy = (y - centerY) / (sizeY / 2.0D);
						double dz = (z - centerZ) / (sizeZ / 2.0D);

						if (dx * dx + dy * dy + dz * dz < 1.0D)
							lake[index(x, y, z)] = true;
					}
				}
			}
		}

		// The shell around the lake must hold it: no liquid beside the open half, and solid
		// ground (or the same fluid) beside the filled half.
		for (int x = 0; x < 16; x++)
		{
			for (int z = 0; z < 16; z++)
			{
				for (int y = 0; y < 8; y++)
				{
					if (isEdge(lake, x, y, z))
					{
						// The whole shell is checked before anything is placed, so a refusal
						// leaves the world as it was.
						BlockState state = level.m_8055_(pos.m_142082_(x, y, z));
						Material material = state.m_60767_();

						if (y >= 4 && material.m_76332_())
							return false;

						if (y < 4 && !material.m_76333_() && state != fluid)
							return false;
					}
				}
			}
		}

		for (int x = 0; x < 16; x++)
			for (int z = 0; z < 16; z++)
				for (int y = 0; y < 8; y++)
					if (lake[index(x, y, z)])
						level.m_7731_(pos.m_142082_(x, y, z), y >= 4 ? Blocks.f_50627_.m_49966_() : fluid, 2);

		BlockState grass = (this.everdawn ? SkiesBlocks.lunar_grass_block : SkiesBlocks.turquoise_grass_block).m_49966_();

		for (int x = 0; x < 16; x++)
		{
			for (int z = 0; z < 16; z++)
			{
				for (int y = 4; y < 8; y++)
				{
					BlockPos below = pos.m_142082_(x, y - 1, z);

					// Only dirt directly under a cleared cell becomes grass, and only where sky
					// light reaches that cell.
					if (lake[index(x, y, z)] && m_159759_(level.m_8055_(below)) && level.m_45517_(LightLayer.SKY, pos.m_142082_(x, y, z)) > 0)
						level.m_7731_(below, grass, 2);
				}
			}
		}

		if (fluid.m_60767_() == Material.f_76305_)
		{
			// Water freezes over wherever the biome would freeze it.
			for (int x = 0; x < 16; x++)
			{
				for (int z = 0; z < 16; z++)
				{
					BlockPos surface = pos.m_142082_(x, 4, z);

					if (level.m_46857_(surface).m_47480_(level, surface, false))
						level.m_7731_(surface, Blocks.f_50126_.m_49966_(), 2);
				}
			}
		}

		return true;
	}

	private static int index(int x, int y, int z)
	{
		// The index runs x first, then z, then y. For example, (1, 2, 3) gives (16 + 2) * 8 + 3 =
		// 147. x and z must be 0 to 15 and y 0 to 7.
		return (x * 16 + z) * 8 + y;
	}

	/**
	 * A cell outside the lake that touches a lake cell on one of its six sides.
	 */
	private static boolean isEdge(boolean[] lake, int x, int y, int z)
	{
		// The bounds checks keep each neighbour lookup inside the box, so cells on its faces only
		// look inward.
		return !lake[index(x, y, z)] && (x < 15 && lake[index(x + 1, y, z)] || x > 0 && lake[index(x - 1, y, z)] || z < 15 && lake[index(x, y, z + 1)] || z > 0 && lake[index(x, y, z - 1)] || y < 7 && lake[index(x, y + 1, z)] || y > 0 && lake[index(x, y - 1, z)]);
	}
}
