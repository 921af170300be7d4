// Stand-in for Minecraft's net.minecraft.world.entity.ReputationEventHandler: something that hears reputation events.
package net.minecraft.world.entity;

public interface ReputationEventHandler
{
}
