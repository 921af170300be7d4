// Stand-in for Minecraft's net.minecraft.world.level.levelgen.structure.BoundingBox: an inclusive box of block positions.
package net.minecraft.world.level.levelgen.structure;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Vec3i;

public class BoundingBox
{
	private final int minX;
	private final int minY;
	private final int minZ;
	private final int maxX;
	private final int maxY;
	private final int maxZ;

	public BoundingBox(int minX, int minY, int minZ, int maxX, int maxY, int maxZ)
	{
		this.minX = Math.min(minX, maxX);
		this.minY = Math.min(minY, maxY);
		this.minZ = Math.min(minZ, maxZ);
		this.maxX = Math.max(minX, maxX);
		this.maxY = Math.max(minY, maxY);
		this.maxZ = Math.max(minZ, maxZ);
	}

	public static BoundingBox m_162375_(Vec3i first, Vec3i second)
	{
		return new BoundingBox(first.m_123341_(), first.m_123342_(), first.m_123343_(), second.m_123341_(), second.m_123342_(), second.m_123343_());
	}

	public boolean m_71051_(Vec3i pos)
	{
		return pos.m_123341_() >= this.minX && pos.m_123341_() <= this.maxX && pos.m_123342_() >= this.minY && pos.m_123342_() <= this.maxY && pos.m_123343_() >= this.minZ && pos.m_123343_() <= this.maxZ;
	}

	public boolean intersects(BoundingBox box)
	{
		return this.maxX >= box.minX && this.minX <= box.maxX && this.maxY >= box.minY && this.minY <= box.maxY && this.maxZ >= box.minZ && this.minZ <= box.maxZ;
	}

	/**
	 * Returns a new box and leaves this one unchanged; Minecraft's encapsulate widens this box in
	 * place and returns it.
	 */
	public BoundingBox encapsulate(BoundingBox box)
	{
		return new BoundingBox(Math.min(this.minX, box.minX), Math.min(this.minY, box.minY), Math.min(this.minZ, box.minZ), Math.max(this.maxX, box.maxX), Math.max(this.maxY, box.maxY), Math.max(this.maxZ, box.maxZ));
	}

	public BlockPos m_162394_()
	{
		return new BlockPos(this.minX + (this.maxX - this.minX + 1) / 2, this.minY + (this.maxY - this.minY + 1) / 2, this.minZ + (this.maxZ - this.minZ + 1) / 2);
	}

	public int m_162395_()
	{
		return this.minX;
	}

	public int m_162396_()
	{
		return this.minY;
	}

	public int m_162398_()
	{
		return this.minZ;
	}

	public int m_162399_()
	{
		return this.maxX;
	}

	public int m_162400_()
	{
		return this.maxY;
	}

	public int m_162401_()
	{
		return this.maxZ;
	}
}
