// Stand-in for Minecraft's net.minecraft.world.level.pathfinder.BlockPathTypes: the kinds of block a path finder weighs.
package net.minecraft.world.level.pathfinder;

public enum BlockPathTypes
{
	/**
	 * Only WATER here; the game has many more.
	 */
	WATER;
}
