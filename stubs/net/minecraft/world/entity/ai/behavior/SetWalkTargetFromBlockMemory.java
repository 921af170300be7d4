// Stand-in for Minecraft's net.minecraft.world.entity.ai.behavior.SetWalkTargetFromBlockMemory: a villager behaviour that walks it back to a remembered block; here only a mixin target.
package net.minecraft.world.entity.ai.behavior;

public class SetWalkTargetFromBlockMemory
{
}
