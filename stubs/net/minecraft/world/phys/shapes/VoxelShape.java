// Stand-in for Minecraft's net.minecraft.world.phys.shapes.VoxelShape: a shape kept as a list of boxes.
package net.minecraft.world.phys.shapes;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.core.Direction;
import net.minecraft.world.phys.AABB;

public class VoxelShape
{
	final List<AABB> boxes;

	VoxelShape(List<AABB> boxes)
	{
		this.boxes = boxes;
	}

	public boolean m_83281_()
	{
		return this.boxes.isEmpty();
	}

	public List<AABB> m_83299_()
	{
		return new ArrayList<>(this.boxes);
	}

	public double m_83297_(Direction.Axis axis)
	{
		return this.boxes.stream().mapToDouble(box -> box.m_82374_(axis)).max().orElse(Double.NEGATIVE_INFINITY);
	}

	public VoxelShape m_83216_(double x, double y, double z)
	{
		return new VoxelShape(this.boxes.stream().map(box -> box.m_82386_(x, y, z)).toList());
	}

	public VoxelShape m_83263_(Direction side)
	{
		Direction.Axis axis = side.m_122434_();
		boolean positive = side == Direction.EAST || side == Direction.UP || side == Direction.SOUTH;
		int index = axis == Direction.Axis.X ? 0 : axis == Direction.Axis.Y ? 1 : 2;
		List<AABB> face = new ArrayList<>();
		for (AABB box : this.boxes)
		{
			if (positive ? box.m_82374_(axis) >= 1.0D - 1.0E-7D : box.m_82340_(axis) <= 1.0E-7D)
			{
				double[] min = { box.f_82288_, box.f_82289_, box.f_82290_ };
				double[] max = { box.f_82291_, box.f_82292_, box.f_82293_ };
				min[index] = 0.0D;
				max[index] = 1.0D;
				face.add(new AABB(min[0], min[1], min[2], max[0], max[1], max[2]));
			}
		}
		return new VoxelShape(face);
	}

	@Override
	public String toString()
	{
		return "VoxelShape" + this.boxes;
	}
}
