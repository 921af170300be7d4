// Stand-in for Minecraft's net.minecraft.world.level.StructureFeatureManager: the structure starts of a level, handed to structure pieces.
package net.minecraft.world.level;

public class StructureFeatureManager
{
}
