// Stand-in for Minecraft's net.minecraft.world.phys.shapes.Shapes: makes shapes and joins them with a boolean op, cell by cell.
package net.minecraft.world.phys.shapes;

import java.util.ArrayList;
import java.util.List;
import java.util.TreeSet;

import net.minecraft.world.phys.AABB;

public final class Shapes
{
	private static final VoxelShape BLOCK = new VoxelShape(List.of(new AABB(0.0D, 0.0D, 0.0D, 1.0D, 1.0D, 1.0D)));
	private static final VoxelShape EMPTY = new VoxelShape(List.of());

	public static VoxelShape m_83040_()
	{
		return EMPTY;
	}

	public static VoxelShape m_83144_()
	{
		return BLOCK;
	}

	public static VoxelShape m_83048_(double x1, double y1, double z1, double x2, double y2, double z2)
	{
		// Gives EMPTY when any min is not below its max; Minecraft throws IllegalArgumentException
		// for a min above its max.
		return x1 < x2 && y1 < y2 && z1 < z2 ? new VoxelShape(List.of(new AABB(x1, y1, z1, x2, y2, z2))) : EMPTY;
	}

	public static VoxelShape m_83110_(VoxelShape first, VoxelShape second)
	{
		return m_83113_(first, second, BooleanOp.f_82695_);
	}

	public static VoxelShape m_83124_(VoxelShape first, VoxelShape... others)
	{
		for (VoxelShape other : others)
			first = m_83110_(first, other);
		return first;
	}

	public static boolean m_83157_(VoxelShape first, VoxelShape second, BooleanOp op)
	{
		return !m_83113_(first, second, op).m_83281_();
	}

	/**
	 * Minecraft throws IllegalArgumentException for an op that is true on two falses; this stub
	 * has no check and fills only cells between the shapes' cut planes.
	 */
	public static VoxelShape m_83113_(VoxelShape first, VoxelShape second, BooleanOp op)
	{
		double[][] cuts = new double[3][];
		for (int axis = 0; axis < 3; ++axis)
		{
			TreeSet<Double> set = new TreeSet<>();
			for (VoxelShape shape : List.of(first, second))
				for (AABB box : shape.boxes)
				{
					set.add(axis == 0 ? box.f_82288_ : axis == 1 ? box.f_82289_ : box.f_82290_);
					set.add(axis == 0 ? box.f_82291_ : axis == 1 ? box.f_82292_ : box.f_82293_);
				}
			cuts[axis] = set.stream().mapToDouble(Double::doubleValue).toArray();
		}
		List<AABB> result = new ArrayList<>();
		for (int x = 0; x + 1 < cuts[0].length; ++x)
			for (int y = 0; y + 1 < cuts[1].length; ++y)
			{
				int runStart = -1;
				for (int z = 0; z + 1 <= cuts[2].length; ++z)
				{
					boolean in = false;
					if (z + 1 < cuts[2].length)
					{
						double cx = (cuts[0][x] + cuts[0][x + 1]) / 2, cy = (cuts[1][y] + cuts[1][y + 1]) / 2, cz = (cuts[2][z] + cuts[2][z + 1]) / 2;
						in = op.m_82700_(contains(first, cx, cy, cz), contains(second, cx, cy, cz));
					}
					if (in && runStart < 0)
						runStart = z;
					else if (!in && runStart >= 0)
					{
						result.add(new AABB(cuts[0][x], cuts[1][y], cuts[2][runStart], cuts[0][x + 1], cuts[1][y + 1], cuts[2][z]));
						runStart = -1;
					}
				}
			}
		return new VoxelShape(result);
	}

	private static boolean contains(VoxelShape shape, double x, double y, double z)
	{
		for (AABB box : shape.boxes)
			if (box.m_82393_(x, y, z))
				return true;
		return false;
	}
}
