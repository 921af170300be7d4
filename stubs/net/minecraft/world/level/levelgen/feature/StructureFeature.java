// Stand-in for Minecraft's net.minecraft.world.level.levelgen.feature.StructureFeature: a registered structure type with the supplier of its piece generator.
package net.minecraft.world.level.levelgen.feature;

import com.mojang.serialization.Codec;

import net.minecraft.world.level.ChunkPos;
import net.minecraft.world.level.levelgen.feature.configurations.FeatureConfiguration;
import net.minecraft.world.level.levelgen.feature.configurations.StructureFeatureConfiguration;
import net.minecraft.world.level.levelgen.structure.pieces.PieceGeneratorSupplier;
import net.minecraftforge.registries.ForgeRegistryEntry;

public class StructureFeature<C extends FeatureConfiguration> extends ForgeRegistryEntry<StructureFeature<?>>
{
	private final Codec<C> codec;
	private final PieceGeneratorSupplier<C> pieceGenerator;

	public StructureFeature(Codec<C> codec, PieceGeneratorSupplier<C> pieceGenerator)
	{
		this.codec = codec;
		this.pieceGenerator = pieceGenerator;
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
