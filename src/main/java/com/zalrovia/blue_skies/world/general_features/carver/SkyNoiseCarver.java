/*
 * Carves open pockets through a chunk wherever fixed-seed 3D simplex noise falls below a cutoff,
 * rather than tracing tunnels. The engine entry point carves only the chunk it is called for.
 * carve then scans every column from 8 below the OCEAN_FLOOR heightmap, capped at maxGenHeight,
 * down to y 1. Only blocks in CARVABLE_BLOCKS are replaced, with f_49991_ at y 10 and below and
 * f_64980_ above.
 */
package com.zalrovia.blue_skies.world.general_features.carver;

import com.zalrovia.blue_skies.registries.SkiesFeatures;
import com.zalrovia.blue_skies.util.MLSimplexNoise;
import com.zalrovia.structure_gel.core.util.Internal;
import com.mojang.serialization.Codec;

import java.util.Random;
import java.util.function.Function;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.ChunkPos;
import net.minecraft.world.level.biome.Biome;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.chunk.CarvingMask;
import net.minecraft.world.level.chunk.ChunkAccess;
import net.minecraft.world.level.levelgen.Aquifer;
import net.minecraft.world.level.levelgen.Heightmap;
import net.minecraft.world.level.levelgen.carver.CarverConfiguration;
import net.minecraft.world.level.levelgen.carver.CarvingContext;
import net.minecraft.world.level.levelgen.carver.WorldCarver;

public class SkyNoiseCarver extends WorldCarver<CarverConfiguration>
{
	/**
	 * The vertical scale is half the horizontal ones, so the noise changes twice as fast in y and
	 * the pockets come out flatter than they are wide.
	 */
	private final float xScale = 50F;
	private final float yScale = 25F;
	private final float zScale = 50F;
	private final int maxGenHeight;

	public SkyNoiseCarver(Codec<CarverConfiguration> codec, int genHeight)
	{
		super(codec);
		this.f_64983_ = SkiesFeatures.Carvers.CARVABLE_BLOCKS;
		this.maxGenHeight = genHeight;
	}

	@Deprecated
	@Internal
	@Override
	public boolean m_183279_(CarvingContext context, CarverConfiguration config, ChunkAccess chunk, Function<BlockPos, Biome> biomePos, Random rand, Aquifer aquifer, ChunkPos offsetChunkPos, CarvingMask carvingMask)
	{
		// The method is also called with neighbouring offset chunks; this comparison carves each
		// chunk only once, on its own call, and every other offset returns false.
		if (offsetChunkPos.f_45578_ - chunk.m_7697_().f_45578_ == 0 && offsetChunkPos.f_45579_ - chunk.m_7697_().f_45579_ == 0)
		{
			// The seed is fixed, so the noise field is identical in every world and on every call.
			return this.carve(chunk, rand, offsetChunkPos.f_45578_, offsetChunkPos.f_45579_, new MLSimplexNoise(1337L));
		}

		return false;
	}

	public boolean carve(ChunkAccess chunk, Random rand, int chunkX, int chunkZ, MLSimplexNoise noise)
	{
		int chunkWidth = 16;

		// The noise uses absolute block coordinates while the heightmap is read with local 0 to 15
		// indices; chunkX 3 covers x 48 to 63.
		int cX = chunkX * chunkWidth;
		int cZ = chunkZ * chunkWidth;

		for (int x = 0; x < chunkWidth; x++)
		{
			int posX = cX + x;

			for (int z = 0; z < chunkWidth; z++)
			{
				int posZ = cZ + z;

				// An OCEAN_FLOOR height of 70 gives 62, and with maxGenHeight 40 the scan starts
				// at 40 instead.
				int surfaceY = chunk.m_5885_(Heightmap.Types.OCEAN_FLOOR, x, z) - 8;

				for (int posY = Math.min(surfaceY, this.maxGenHeight); posY > 0; posY--)
				{
					double gen = (noise.m_75467_(posX / this.xScale, posY / this.yScale, posZ / this.zScale));

					if (gen < -0.444599986076355)
					{
						BlockPos pos = new BlockPos(posX, posY, posZ);
						BlockState placeState = chunk.m_8055_(pos);

						// Blocks outside the carvable set are left alone even where the noise is
						// below the cutoff.
						if (this.f_64983_.contains(placeState.m_60734_()))
						{
							BlockState state = this.getStateForPlace(rand, posY);
							chunk.m_6978_(pos, state, false);
						}
					}
				}
			}
		}

		return true;
	}

	@Override
	public boolean m_142512_(CarverConfiguration config, Random rand)
	{
		// Returns true regardless of the configuration and the random source.
		return true;
	}

	/**
	 * y 10 gives f_49991_ and y 11 gives f_64980_.
	 */
	protected BlockState getStateForPlace(Random rand, int y)
	{
		return y <= 10 ? Blocks.f_49991_.m_49966_() : this.f_64980_;
	}
}
