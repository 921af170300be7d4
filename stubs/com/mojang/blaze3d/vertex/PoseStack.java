// Stand-in for Mojang's com.mojang.blaze3d.vertex.PoseStack: a stack of poses, each keeping its offset, scale and rotations.
package com.mojang.blaze3d.vertex;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Deque;
import java.util.List;

import com.mojang.math.Matrix4f;
import com.mojang.math.Quaternion;

public class PoseStack
{
	private final Deque<PoseStack.Pose> poses = new ArrayDeque<>();

	public PoseStack()
	{
		this.poses.addLast(new PoseStack.Pose());
	}

	public void m_85837_(double x, double y, double z)
	{
		PoseStack.Pose pose = this.poses.getLast();
		pose.x += x * pose.scaleX;
		pose.y += y * pose.scaleY;
		pose.z += z * pose.scaleZ;
	}

	public void m_85841_(float x, float y, float z)
	{
		PoseStack.Pose pose = this.poses.getLast();
		pose.scaleX *= x;
		pose.scaleY *= y;
		pose.scaleZ *= z;
	}

	public void m_85845_(Quaternion rotation)
	{
		this.poses.getLast().rotations.add(rotation);
	}

	public void m_85836_()
	{
		this.poses.addLast(this.poses.getLast().copy());
	}

	public void m_85849_()
	{
		// Keeps the bottom pose here; the game removes it anyway, leaving an empty stack.
		if (this.poses.size() > 1)
			this.poses.removeLast();
	}

	public PoseStack.Pose m_85850_()
	{
		return this.poses.getLast();
	}

	public static final class Pose
	{
		double x, y, z;
		double scaleX = 1, scaleY = 1, scaleZ = 1;
		final List<Quaternion> rotations = new ArrayList<>();

		public Matrix4f m_85861_()
		{
			// A fresh identity matrix each time here, not the pose's own transform as in the game.
			return new Matrix4f();
		}

		PoseStack.Pose copy()
		{
			PoseStack.Pose pose = new PoseStack.Pose();
			pose.x = this.x;
			pose.y = this.y;
			pose.z = this.z;
			pose.scaleX = this.scaleX;
			pose.scaleY = this.scaleY;
			pose.scaleZ = this.scaleZ;
			pose.rotations.addAll(this.rotations);
			return pose;
		}
	}
}
