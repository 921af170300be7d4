// Stand-in for Minecraft's net.minecraft.world.level.levelgen.blending.Blender: blends new terrain into old chunks, known here only as a type.
package net.minecraft.world.level.levelgen.blending;

public class Blender
{
}
