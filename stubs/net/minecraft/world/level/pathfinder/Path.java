// Stand-in for Minecraft's net.minecraft.world.level.pathfinder.Path: a list of nodes to a target.
package net.minecraft.world.level.pathfinder;

import java.util.List;

import javax.annotation.Nullable;

import net.minecraft.core.BlockPos;

public class Path
{
	private final List<Node> nodes;
	private final BlockPos target;

	/**
	 * reached is ignored; the game keeps it.
	 */
	public Path(List<Node> nodes, BlockPos target, boolean reached)
	{
		this.nodes = nodes;
		this.target = target;
	}

	@Nullable
	public Node m_77395_()
	{
		return this.nodes.isEmpty() ? null : this.nodes.get(this.nodes.size() - 1);
	}
}
