// Stand-in for Minecraft's net.minecraft.world.level.levelgen.feature.StructureFeature: a registered structure type with the supplier of its piece generator.
package net.minecraft.world.level.levelgen.feature;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import com.mojang.serialization.Codec;

import net.minecraft.util.random.WeightedRandomList;
import net.minecraft.world.entity.MobCategory;
import net.minecraft.world.level.ChunkPos;
import net.minecraft.world.level.biome.MobSpawnSettings;
import net.minecraft.world.level.levelgen.GenerationStep;
import net.minecraft.world.level.levelgen.feature.configurations.FeatureConfiguration;
import net.minecraft.world.level.levelgen.feature.configurations.StructureFeatureConfiguration;
import net.minecraft.world.level.levelgen.structure.pieces.PieceGeneratorSupplier;
import net.minecraftforge.registries.ForgeRegistryEntry;

public class StructureFeature<C extends FeatureConfiguration> extends ForgeRegistryEntry<StructureFeature<?>>
{
	public static final Map<StructureFeature<?>, GenerationStep.Decoration> f_67032_ = new HashMap<>();
	private final Codec<C> codec;
	private final PieceGeneratorSupplier<C> pieceGenerator;

	public StructureFeature(Codec<C> codec, PieceGeneratorSupplier<C> pieceGenerator)
	{
		this.codec = codec;
		this.pieceGenerator = pieceGenerator;
	}

	public ConfiguredStructureFeature<C, ? extends StructureFeature<C>> m_67065_(C config)
	{
		return new ConfiguredStructureFeature<>(this, config);
	}

	public WeightedRandomList<MobSpawnSettings.SpawnerData> getDefaultSpawnList(MobCategory category)
	{
		return WeightedRandomList.m_146328_(List.of());
	}

	public ChunkPos m_191122_(StructureFeatureConfiguration config, long seed, int x, int z)
	{
		return new ChunkPos(x, z);
	}

	public String m_67098_()
	{
		return this.getRegistryName() == null ? "" : this.getRegistryName().toString();
	}
}
