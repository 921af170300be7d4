// Stand-in for Minecraft's net.minecraft.world.level.levelgen.Aquifer: the fluid filler handed to carvers.
package net.minecraft.world.level.levelgen;

public interface Aquifer
{
}
