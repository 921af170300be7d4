// Stand-in for Forge's net.minecraftforge.event.entity.EntityMobGriefingEvent: asks whether a mob may change blocks; its result overrides the game rule.
package net.minecraftforge.event.entity;

import net.minecraft.world.entity.Entity;

public class EntityMobGriefingEvent extends EntityEvent
{
	public EntityMobGriefingEvent(Entity entity)
	{
		super(entity);
	}
}
