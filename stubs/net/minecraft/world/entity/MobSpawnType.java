// Stand-in for Minecraft's net.minecraft.world.entity.MobSpawnType: why a mob was spawned.
package net.minecraft.world.entity;

public enum MobSpawnType
{
	NATURAL,
	SPAWNER,
	STRUCTURE,
	MOB_SUMMONED,
	TRIGGERED,
	BUCKET,
	SPAWN_EGG,
	COMMAND;
}
