// Stand-in for Minecraft's net.minecraft.advancements.critereon.SummonedEntityTrigger: the criterion for summoning an entity (nothing is awarded).
package net.minecraft.advancements.critereon;

import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;

public class SummonedEntityTrigger
{
	public void m_68256_(ServerPlayer player, Entity entity)
	{
	}
}
