// Stand-in for Minecraft's net.minecraft.world.level.LevelReader: read access to a level's blocks, biomes, heights and chunks.
package net.minecraft.world.level;

import java.util.Optional;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Registry;
import net.minecraft.core.RegistryAccess;
import net.minecraft.resources.ResourceKey;
import net.minecraft.util.Mth;
import net.minecraft.world.level.biome.Biome;
import net.minecraft.world.level.biome.BiomeManager;
import net.minecraft.world.level.chunk.ChunkAccess;
import net.minecraft.world.level.levelgen.Heightmap;
import net.minecraft.world.level.material.Fluids;
import net.minecraft.world.phys.AABB;

public interface LevelReader extends BlockAndTintGetter, CollisionGetter, BiomeManager.NoiseBiomeSource
{
	ChunkAccess m_46865_(BlockPos pos);

	int m_6924_(Heightmap.Types type, int x, int z);

	boolean m_5776_();

	RegistryAccess m_5962_();

	default BiomeManager m_7062_()
	{
		return new BiomeManager(this, 0L);
	}

	default Biome m_46857_(BlockPos pos)
	{
		return this.m_7062_().m_47881_(pos);
	}

	default Optional<ResourceKey<Biome>> m_45837_(BlockPos pos)
	{
		return Optional.ofNullable(this.m_46857_(pos).getRegistryName()).map(name -> ResourceKey.m_135785_(Registry.f_122885_, name));
	}

	default int m_5736_()
	{
		return 63;
	}

	default boolean m_46859_(BlockPos pos)
	{
		return this.m_8055_(pos).m_60795_();
	}

	default boolean m_46861_(BlockPos pos)
	{
		return this.m_45527_(pos);
	}

	default int m_46803_(BlockPos pos)
	{
		return this.m_45524_(pos, 0);
	}

	default boolean m_46801_(BlockPos pos)
	{
		return this.m_6425_(pos).m_76152_() == Fluids.f_76193_;
	}

	/**
	 * As the game does: whether a block the box reaches into holds a fluid.
	 */
	default boolean m_46855_(AABB box)
	{
		for (BlockPos pos : BlockPos.m_121940_(new BlockPos(Mth.m_14107_(box.f_82288_), Mth.m_14107_(box.f_82289_), Mth.m_14107_(box.f_82290_)), new BlockPos(Mth.m_14165_(box.f_82291_) - 1, Mth.m_14165_(box.f_82292_) - 1, Mth.m_14165_(box.f_82293_) - 1)))
			if (!this.m_6425_(pos).m_76178_())
				return true;
		return false;
	}

	@Deprecated
	default boolean m_46805_(BlockPos pos)
	{
		// Always true in this stub, unlike the game, which answers whether the chunk holding the
		// position is loaded.
		return true;
	}

	default boolean isAreaLoaded(BlockPos center, int range)
	{
		// Always true here, unlike Forge, which checks that the chunks within the range around the
		// centre are loaded.
		return true;
	}
}
