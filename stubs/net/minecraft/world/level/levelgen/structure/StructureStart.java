// Stand-in for Minecraft's net.minecraft.world.level.levelgen.structure.StructureStart: a started structure and its pieces; valid when it has pieces.
package net.minecraft.world.level.levelgen.structure;

import java.util.List;

import net.minecraft.world.level.ChunkPos;
import net.minecraft.world.level.levelgen.feature.StructureFeature;
import net.minecraft.world.level.levelgen.feature.configurations.FeatureConfiguration;

public class StructureStart<C extends FeatureConfiguration>
{
	public static final StructureStart<?> f_73561_ = new StructureStart<>(null, new ChunkPos(0, 0), List.of());
	private final StructureFeature<C> feature;
	private final ChunkPos chunkPos;
	private final List<StructurePiece> pieces;

	public StructureStart(StructureFeature<C> feature, ChunkPos chunkPos, List<StructurePiece> pieces)
	{
		this.feature = feature;
		this.chunkPos = chunkPos;
		this.pieces = pieces;
	}

	public boolean m_73603_()
	{
		return !this.pieces.isEmpty();
	}
}
