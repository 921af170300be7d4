// Stand-in for Minecraft's net.minecraft.world.level.levelgen.structure.pieces.StructurePiecesBuilder: collects the pieces a structure generator adds.
package net.minecraft.world.level.levelgen.structure.pieces;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.world.level.levelgen.structure.StructurePiece;

public class StructurePiecesBuilder
{
	private final List<StructurePiece> pieces = new ArrayList<>();

	public void m_142679_(StructurePiece piece)
	{
		this.pieces.add(piece);
	}

	public List<StructurePiece> build()
	{
		return List.copyOf(this.pieces);
	}
}
