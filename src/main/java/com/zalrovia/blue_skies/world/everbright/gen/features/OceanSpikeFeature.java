/*
 * Grows a midnight sand and sandstone formation on the ocean floor when that floor lies no higher
 * than the level's m_5736_ value. Half the time it tries a tall spike with a widening base, a
 * quarter of the time it builds a short stub, and otherwise it places nothing. Every block goes
 * through setBlock, whose flag chooses sand or sandstone.
 */
package com.zalrovia.blue_skies.world.everbright.gen.features;

import com.zalrovia.blue_skies.registries.SkiesBlocks;
import com.mojang.serialization.Codec;

import java.util.Random;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.WorldGenLevel;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.levelgen.Heightmap;
import net.minecraft.world.level.levelgen.feature.Feature;
import net.minecraft.world.level.levelgen.feature.FeaturePlaceContext;
import net.minecraft.world.level.levelgen.feature.configurations.NoneFeatureConfiguration;

public class OceanSpikeFeature extends Feature<NoneFeatureConfiguration>
{
	private static final BlockState SAND = SkiesBlocks.midnight_sand.m_49966_();
	private static final BlockState SANDSTONE = SkiesBlocks.midnight_sandstone.m_49966_();

	public OceanSpikeFeature(Codec<NoneFeatureConfiguration> configFactoryIn)
	{
		super(configFactoryIn);
	}

	@Override
	public boolean m_142674_(FeaturePlaceContext<NoneFeatureConfiguration> context)
	{
		WorldGenLevel level = context.m_159774_();
		BlockPos pos = context.m_159777_();
		Random rand = level.m_5822_();

		pos = level.m_5452_(Heightmap.Types.OCEAN_FLOOR, pos);

		// The tall spike further needs its top at least two blocks under m_5736_, that is
		// y+centerHeight <= m_5736_-2.
		if (pos.m_123342_() > level.m_5736_())
		{
			return false;
		}
		else
		{
			if (rand.nextBoolean())
			{
				int centerHeight = rand.nextInt(2) + 7;
				
				if(pos.m_123342_() + centerHeight < level.m_5736_() - 1)
				{
					for (int y = 0; y < centerHeight; y++)
					{
						this.setBlock(level, pos.m_6630_(y), y == centerHeight - 1);
		
						// The condition is re-checked on every pass, so at y 4 the -1 side pair
						// needs one coin flip and the +1 pair a second, stopping at the first
						// miss; side blocks are sandstone up to y 2 and sand above.
						for (int i = -1; i <= 1 && (y < 4 || (y < 5 && rand.nextBoolean())); i += 2)
						{
							this.setBlock(level, pos.m_142082_(i, y, 0), y >= 3);
							this.setBlock(level, pos.m_142082_(0, y, i), y >= 3);
						}
		
						// Diagonals follow the same scheme one layer lower: always at y 0 and 1,
						// flipped at y 2, sand from y 2.
						for (int i = -1; i <= 1 && (y < 2 || (y < 3 && rand.nextBoolean())); i += 2)
						{
							this.setBlock(level, pos.m_142082_(i, y, i), y >= 2);
							this.setBlock(level, pos.m_142082_(-i, y, i), y >= 2);
						}
		
						// At y 0 only, four sand blocks two out along the axes widen the footing.
						for (int i = -2; i <= 2 && (y < 1); i += 4)
						{
							this.setBlock(level, pos.m_142082_(i, y, 0), true);
							this.setBlock(level, pos.m_142082_(0, y, i), true);
						}
					}
		
					int maxXZ = 2;
		
					for(int x = -maxXZ; x <= maxXZ; x++)
					{
						for(int z = -maxXZ; z <= maxXZ; z++)
						{
							for (int y = -1; y >= -2; y--)
							{
								// Two sand layers under the spike fill a 5x5 square, leaving out
								// the four corners where |x| and |z| are both 2.
								if(Math.abs(x) != maxXZ || Math.abs(x) != Math.abs(z))
								{
									this.setBlock(level, pos.m_142082_(x, y, z), true);
								}
							}
						}
					}
		
					return true;
				}
			}
			else if (rand.nextBoolean())
			{
				// The stub is a three-block column with sand on top, sandstone beside it from y 0
				// down to -2, and one sand block jutting out at y 1 in a random axis direction.
				for (int y = 0; y <= 2; y++)
				{
					this.setBlock(level, pos.m_6630_(y), y >= 2);
				}

				for (int y = 0; y >= -2; y--)
				{
					for (int xz = -1; xz <= 1; xz += 2)
					{
						this.setBlock(level, pos.m_142082_(xz, y, 0), false);
						this.setBlock(level, pos.m_142082_(0, y, xz), false);
					}
				}

				boolean x = rand.nextBoolean();
				boolean positive = rand.nextBoolean();

				this.setBlock(level, pos.m_142082_(x ? 1 * (positive ? 1 : -1) : 0, 1, x ? 0 : 1 * (positive ? 1 : -1)), true);

				return true;
			}
		}

		// Reached when the tall spike fails its height check or neither coin flip picks a shape.
		return false;
	}

	private void setBlock(LevelAccessor world, BlockPos pos, boolean sand)
	{
		world.m_7731_(pos, sand ? SAND : SANDSTONE, 2);
	}

}
