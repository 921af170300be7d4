// Stand-in for Minecraft's net.minecraft.world.level.LevelSimulatedRW: a level that can be read and written during generation.
package net.minecraft.world.level;

public interface LevelSimulatedRW extends LevelSimulatedReader, LevelWriter
{
}
