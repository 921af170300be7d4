// Stand-in for Minecraft's net.minecraft.world.level.CommonLevelAccessor: entity, block read and write access together.
package net.minecraft.world.level;

public interface CommonLevelAccessor extends EntityGetter, LevelReader, LevelSimulatedRW
{
}
