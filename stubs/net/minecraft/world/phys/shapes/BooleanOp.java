// Stand-in for Minecraft's net.minecraft.world.phys.shapes.BooleanOp: how two shapes are combined, point by point.
package net.minecraft.world.phys.shapes;

public interface BooleanOp
{
	BooleanOp f_82683_ = (a, b) -> !a && b;
	BooleanOp f_82685_ = (a, b) -> a && !b;
	BooleanOp f_82695_ = (a, b) -> a || b;

	boolean m_82700_(boolean first, boolean second);
}
