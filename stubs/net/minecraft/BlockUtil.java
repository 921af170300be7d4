// Stand-in for Minecraft's net.minecraft.BlockUtil: the portal-rectangle record it returns.
package net.minecraft;

import net.minecraft.core.BlockPos;

public class BlockUtil
{
	public static class FoundRectangle
	{
		public final BlockPos f_124348_;
		public final int f_124349_;

		/**
		 * axis2Size is dropped in this stub; Minecraft keeps it as a field.
		 */
		public FoundRectangle(BlockPos minCorner, int axis1Size, int axis2Size)
		{
			this.f_124348_ = minCorner;
			this.f_124349_ = axis1Size;
		}
	}
}
