// Stand-in for Minecraft's net.minecraft.world.level.levelgen.SurfaceSystem: hands out the seeded noises and positional randoms that surface rules read, and builds a chunk's surface from a rule.
package net.minecraft.world.level.levelgen;

import java.util.HashMap;
import java.util.Map;
import java.util.function.Function;

import net.minecraft.core.BlockPos;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.biome.Biome;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.chunk.ChunkAccess;
import net.minecraft.world.level.levelgen.synth.NormalNoise;

public class SurfaceSystem
{
	private final long seed;
	private final Map<ResourceKey<NormalNoise.NoiseParameters>, NormalNoise> noises = new HashMap<>();

	public SurfaceSystem(long seed)
	{
		this.seed = seed;
	}

	public NormalNoise m_189983_(ResourceKey<NormalNoise.NoiseParameters> key)
	{
		// This stub seeds each noise from the seed and the key's name alone, while the game builds
		// it from the noise parameters registered for the key.
		return this.noises.computeIfAbsent(key, k -> new NormalNoise(new LegacyRandomSource(this.seed ^ k.m_135782_().toString().hashCode())));
	}

	public PositionalRandomFactory m_189988_(ResourceLocation name)
	{
		long base = this.seed ^ ((long) name.toString().hashCode() << 32);
		return (x, y, z) ->
		{
			long position = (long) (x * 3129871) ^ (long) z * 116129781L ^ (long) y;
			position = position * position * 42317861L + position * 11L;
			return new LegacyRandomSource(base ^ (position >> 16));
		};
	}

	/**
	 * As the game does for each column, top down: each block of the default state is handed to the
	 * rule with its depth in its stone, the water above it and the column's biome and surface
	 * depth, and takes the state the rule gives.
	 */
	public void buildSurface(ChunkAccess chunk, WorldGenerationContext generationContext, Function<BlockPos, Biome> biomes, SurfaceRules.RuleSource rule, BlockState defaultBlock)
	{
		// Unlike the game, this stub applies only the rule; it adds none of the eroded badlands
		// pillars or frozen ocean icebergs the game builds in some columns.
		SurfaceRules.Context context = new SurfaceRules.Context(this, 0, 0);
		context.generationContext = generationContext;
		SurfaceRules.SurfaceRule surface = rule.apply(context);
		PositionalRandomFactory depthRandom = this.m_189988_(new ResourceLocation("surface_depth"));
		for (int x = 0; x < 16; x++)
			for (int z = 0; z < 16; z++)
			{
				int blockX = (chunk.m_7697_().f_45578_ << 4) + x, blockZ = (chunk.m_7697_().f_45579_ << 4) + z;
				context.f_189546_ = blockX;
				context.f_189547_ = blockZ;
				context.surfaceDepth = (int) (this.m_189983_(Noises.f_189256_).m_75380_(blockX, 0.0D, blockZ) * 2.75D + 3.0D + depthRandom.m_183161_(blockX, 0, blockZ).nextDouble() * 0.25D);
				context.biome = biomes.apply(new BlockPos(blockX, chunk.m_5885_(Heightmap.Types.WORLD_SURFACE_WG, x, z), blockZ));
				context.stoneDepthAbove = 0;
				context.waterHeight = Integer.MIN_VALUE;
				int stoneBottom = Integer.MAX_VALUE;
				for (int y = chunk.m_151558_() - 1; y >= chunk.m_141937_(); y--)
				{
					BlockPos pos = new BlockPos(x, y, z);
					BlockState state = chunk.m_8055_(pos);
					if (state.m_60795_())
					{
						context.stoneDepthAbove = 0;
						context.waterHeight = Integer.MIN_VALUE;
					}
					else if (!state.m_60819_().m_76178_())
					{
						if (context.waterHeight == Integer.MIN_VALUE)
							context.waterHeight = y + 1;
					}
					else
					{
						if (stoneBottom >= y)
						{
							stoneBottom = y;
							while (stoneBottom > chunk.m_141937_() && isStone(chunk.m_8055_(new BlockPos(x, stoneBottom - 1, z))))
								stoneBottom--;
						}
						context.stoneDepthAbove++;
						context.stoneDepthBelow = y - stoneBottom + 1;
						context.blockY = y;
						BlockState built = state == defaultBlock ? surface.m_183550_(blockX, y, blockZ) : null;
						if (built != null)
							chunk.m_6978_(pos, built, false);
					}
				}
			}
	}

	private static boolean isStone(BlockState state)
	{
		return !state.m_60795_() && state.m_60819_().m_76178_();
	}
}
