// Stand-in for Minecraft's net.minecraft.core.BlockPos: a block position with its neighbour and offset arithmetic.
package net.minecraft.core;

import java.util.stream.IntStream;

public class BlockPos extends Vec3i
{
	public static final BlockPos f_121853_ = new BlockPos(0, 0, 0);

	public BlockPos(int x, int y, int z)
	{
		super(x, y, z);
	}

	public BlockPos(double x, double y, double z)
	{
		super(x, y, z);
	}

	public BlockPos(Vec3i pos)
	{
		this(pos.m_123341_(), pos.m_123342_(), pos.m_123343_());
	}

	public BlockPos(Position position)
	{
		this(position.m_7096_(), position.m_7098_(), position.m_7094_());
	}

	public long m_121878_()
	{
		return ((long) this.m_123341_() & 0x3FFFFFFL) << 38 | ((long) this.m_123343_() & 0x3FFFFFFL) << 12 | (long) this.m_123342_() & 0xFFFL;
	}

	/**
	 * Yields a fresh immutable position each step; Minecraft reuses one mutable position, so
	 * callers there must copy it.
	 */
	public static Iterable<BlockPos> m_121940_(BlockPos first, BlockPos second)
	{
		int minX = Math.min(first.m_123341_(), second.m_123341_()), minY = Math.min(first.m_123342_(), second.m_123342_()), minZ = Math.min(first.m_123343_(), second.m_123343_());
		int sizeX = Math.abs(first.m_123341_() - second.m_123341_()) + 1, sizeY = Math.abs(first.m_123342_() - second.m_123342_()) + 1, sizeZ = Math.abs(first.m_123343_() - second.m_123343_()) + 1;
		return () -> IntStream.range(0, sizeX * sizeY * sizeZ).mapToObj(i -> new BlockPos(minX + i % sizeX, minY + i / sizeX % sizeY, minZ + i / sizeX / sizeY)).iterator();
	}

	public BlockPos m_142082_(int x, int y, int z)
	{
		return x == 0 && y == 0 && z == 0 ? this : new BlockPos(this.m_123341_() + x, this.m_123342_() + y, this.m_123343_() + z);
	}

	/**
	 * Always a new position; Minecraft returns this one itself when all three offsets are zero.
	 */
	public BlockPos m_142022_(double x, double y, double z)
	{
		return new BlockPos(this.m_123341_() + x, this.m_123342_() + y, this.m_123343_() + z);
	}

	public BlockPos m_141952_(Vec3i offset)
	{
		return this.m_142082_(offset.m_123341_(), offset.m_123342_(), offset.m_123343_());
	}

	public BlockPos m_7494_()
	{
		return this.m_5484_(Direction.UP, 1);
	}

	public BlockPos m_6630_(int n)
	{
		return this.m_5484_(Direction.UP, n);
	}

	public BlockPos m_7495_()
	{
		return this.m_5484_(Direction.DOWN, 1);
	}

	public BlockPos m_6625_(int n)
	{
		return this.m_5484_(Direction.DOWN, n);
	}

	public BlockPos m_142127_()
	{
		return this.m_5484_(Direction.NORTH, 1);
	}

	public BlockPos m_142390_(int n)
	{
		return this.m_5484_(Direction.NORTH, n);
	}

	/**
	 * Only the one-step south, west and east exist here; Minecraft also has forms taking a
	 * distance.
	 */
	public BlockPos m_142128_()
	{
		return this.m_5484_(Direction.SOUTH, 1);
	}

	public BlockPos m_142125_()
	{
		return this.m_5484_(Direction.WEST, 1);
	}

	public BlockPos m_142126_()
	{
		return this.m_5484_(Direction.EAST, 1);
	}

	public BlockPos m_142300_(Direction direction)
	{
		return this.m_5484_(direction, 1);
	}

	public BlockPos m_5484_(Direction direction, int n)
	{
		return this.m_142082_(direction.m_122429_() * n, direction.m_122430_() * n, direction.m_122431_() * n);
	}

	public BlockPos m_7949_()
	{
		return this;
	}

	public BlockPos.MutableBlockPos m_122032_()
	{
		return new BlockPos.MutableBlockPos(this.m_123341_(), this.m_123342_(), this.m_123343_());
	}

	public static class MutableBlockPos extends BlockPos
	{
		public MutableBlockPos()
		{
			this(0, 0, 0);
		}

		public MutableBlockPos(int x, int y, int z)
		{
			super(x, y, z);
		}

		@Override
		public BlockPos m_142082_(int x, int y, int z)
		{
			return new BlockPos(this.m_123341_() + x, this.m_123342_() + y, this.m_123343_() + z);
		}

		@Override
		public BlockPos m_7949_()
		{
			return new BlockPos(this);
		}

		public BlockPos.MutableBlockPos m_122178_(int x, int y, int z)
		{
			this.m_142451_(x);
			this.m_142448_(y);
			this.m_142443_(z);
			return this;
		}

		public BlockPos.MutableBlockPos m_122190_(Vec3i pos)
		{
			return this.m_122178_(pos.m_123341_(), pos.m_123342_(), pos.m_123343_());
		}

		public BlockPos.MutableBlockPos m_122154_(Vec3i pos, int x, int y, int z)
		{
			return this.m_122178_(pos.m_123341_() + x, pos.m_123342_() + y, pos.m_123343_() + z);
		}

		public BlockPos.MutableBlockPos m_122173_(Direction direction)
		{
			return this.m_122175_(direction, 1);
		}

		public BlockPos.MutableBlockPos m_122175_(Direction direction, int n)
		{
			return this.m_122178_(this.m_123341_() + direction.m_122429_() * n, this.m_123342_() + direction.m_122430_() * n, this.m_123343_() + direction.m_122431_() * n);
		}
	}
}
