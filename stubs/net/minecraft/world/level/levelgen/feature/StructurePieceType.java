// Stand-in for Minecraft's net.minecraft.world.level.levelgen.feature.StructurePieceType: loads a structure piece back from its saved tag.
package net.minecraft.world.level.levelgen.feature;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.level.levelgen.structure.StructurePiece;
import net.minecraft.world.level.levelgen.structure.pieces.StructurePieceSerializationContext;

public interface StructurePieceType
{
	StructurePiece m_192636_(StructurePieceSerializationContext context, CompoundTag tag);
}
