// Stand-in for Minecraft's net.minecraft.world.entity.projectile.LlamaSpit: the llama spit projectile.
package net.minecraft.world.entity.projectile;

import net.minecraft.network.protocol.Packet;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.level.Level;

public class LlamaSpit extends Projectile
{
	public LlamaSpit(EntityType<? extends LlamaSpit> type, Level level)
	{
		super(type, level);
	}

	@Override
	public Packet<?> m_5654_()
	{
		return null;
	}
}
