// Stand-in for Minecraft's net.minecraft.world.level.LevelTimeAccess: a level reader that knows the time of day.
package net.minecraft.world.level;

public interface LevelTimeAccess extends LevelReader
{
}
