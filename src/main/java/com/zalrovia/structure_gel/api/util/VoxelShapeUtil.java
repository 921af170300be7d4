package com.zalrovia.structure_gel.api.util;

import net.minecraft.core.Direction;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.shapes.Shapes;
import net.minecraft.world.phys.shapes.VoxelShape;

/**
 * Turns and flips block shapes within the unit block, so a shape needs to be written only once.
 */
public class VoxelShapeUtil
{
	/**
	 * Turns a shape drawn facing north about the block's vertical centre line so it faces the given
	 * direction. North, up and down give the shape back unchanged.
	 */
	public static VoxelShape rotate(VoxelShape shape, Direction facing)
	{
		// The result starts empty, so an empty shape gives an empty shape back.
		VoxelShape rotated = Shapes.m_83040_();
		for (AABB box : shape.m_83299_())
		{
			// Each case maps the box's x and z ranges; a quarter turn clockwise takes north (-z) to
			// east (+x).
			rotated = Shapes.m_83110_(rotated, switch (facing)
			{
				// Example: a plate on the north edge, x 0 to 1 and z 0 to 0.25, becomes x 0.75 to
				// 1 and z 0 to 1, the east edge.
				case EAST -> Shapes.m_83048_(1.0D - box.f_82293_, box.f_82289_, box.f_82288_, 1.0D - box.f_82290_, box.f_82292_, box.f_82291_);
				case SOUTH -> Shapes.m_83048_(1.0D - box.f_82291_, box.f_82289_, 1.0D - box.f_82293_, 1.0D - box.f_82288_, box.f_82292_, 1.0D - box.f_82290_);
				case WEST -> Shapes.m_83048_(box.f_82290_, box.f_82289_, 1.0D - box.f_82291_, box.f_82293_, box.f_82292_, 1.0D - box.f_82288_);
				// Covers NORTH, UP and DOWN, copying each box as it is.
				default -> Shapes.m_83048_(box.f_82288_, box.f_82289_, box.f_82290_, box.f_82291_, box.f_82292_, box.f_82293_);
			});
		}
		return rotated;
	}

	/**
	 * Flips a shape across the middle of the block along the given axis, so a floor plate on Y
	 * becomes the matching ceiling plate.
	 */
	public static VoxelShape mirror(VoxelShape shape, Direction.Axis axis)
	{
		// Each new minimum is 1 minus the old maximum, so minimum stays below maximum. For
		// example, on Y a floor plate from 0 to 0.25 becomes 0.75 to 1.
		VoxelShape mirrored = Shapes.m_83040_();
		for (AABB box : shape.m_83299_())
		{
			mirrored = Shapes.m_83110_(mirrored, switch (axis)
			{
				case X -> Shapes.m_83048_(1.0D - box.f_82291_, box.f_82289_, box.f_82290_, 1.0D - box.f_82288_, box.f_82292_, box.f_82293_);
				case Y -> Shapes.m_83048_(box.f_82288_, 1.0D - box.f_82292_, box.f_82290_, box.f_82291_, 1.0D - box.f_82289_, box.f_82293_);
				case Z -> Shapes.m_83048_(box.f_82288_, box.f_82289_, 1.0D - box.f_82293_, box.f_82291_, box.f_82292_, 1.0D - box.f_82290_);
			});
		}
		return mirrored;
	}
}
