// Stand-in for Minecraft's net.minecraft.world.level.ClipContext: how a ray trace treats fluids.
package net.minecraft.world.level;

public class ClipContext
{
	public static enum Fluid
	{
		NONE,
		SOURCE_ONLY,
		ANY;
	}
}
