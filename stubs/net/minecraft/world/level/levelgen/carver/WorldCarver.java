// Stand-in for Minecraft's net.minecraft.world.level.levelgen.carver.WorldCarver: a registered carver type with the blocks it may replace.
package net.minecraft.world.level.levelgen.carver;

import java.util.Random;
import java.util.Set;
import java.util.function.Function;

import com.mojang.serialization.Codec;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.ChunkPos;
import net.minecraft.world.level.biome.Biome;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.chunk.CarvingMask;
import net.minecraft.world.level.chunk.ChunkAccess;
import net.minecraft.world.level.levelgen.Aquifer;
import net.minecraft.world.level.material.FluidState;
import net.minecraft.world.level.material.Fluids;
import net.minecraftforge.registries.ForgeRegistryEntry;

public abstract class WorldCarver<C extends CarverConfiguration> extends ForgeRegistryEntry<WorldCarver<?>>
{
	protected static final BlockState f_64979_ = Blocks.f_50016_.m_49966_();
	protected static final BlockState f_64980_ = Blocks.f_50627_.m_49966_();
	protected static final FluidState f_64982_ = Fluids.f_76195_.m_76145_();
	protected Set<Block> f_64983_ = Set.of();
	private final Codec<C> codec;

	public WorldCarver(Codec<C> codec)
	{
		this.codec = codec;
	}

	public ConfiguredWorldCarver<C> m_65063_(C config)
	{
		return new ConfiguredWorldCarver<>(this, config);
	}

	public abstract boolean m_183279_(CarvingContext context, C config, ChunkAccess chunk, Function<BlockPos, Biome> biomeAccessor, Random random, Aquifer aquifer, ChunkPos chunkPos, CarvingMask carvingMask);

	public abstract boolean m_142512_(C config, Random random);

	/**
	 * This stub ignores the aquifer and debug settings: above the lava level it always gives
	 * f_64980_, while the game asks the aquifer, which may give water or no block.
	 */
	protected BlockState m_159418_(CarvingContext context, CarverConfiguration config, BlockPos pos, Aquifer aquifer)
	{
		return pos.m_123342_() <= config.f_159090_.m_142322_(context) ? f_64982_.m_76188_() : f_64980_;
	}
}
