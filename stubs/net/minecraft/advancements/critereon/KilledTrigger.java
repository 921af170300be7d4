// Stand-in for Minecraft's net.minecraft.advancements.critereon.KilledTrigger: the criterion for a player killing an entity (nothing is awarded).
package net.minecraft.advancements.critereon;

import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.Entity;

public class KilledTrigger
{
	/**
	 * Does nothing; Minecraft's awards matching criteria.
	 */
	public void m_48104_(ServerPlayer player, Entity entity, DamageSource source)
	{
	}
}
