// Stand-in for Minecraft's net.minecraft.commands.arguments.EntityAnchorArgument: the feet or eyes anchor.
package net.minecraft.commands.arguments;

public class EntityAnchorArgument
{
	public static enum Anchor
	{
		FEET,
		EYES;
	}
}
