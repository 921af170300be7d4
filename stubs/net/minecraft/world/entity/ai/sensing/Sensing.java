// Stand-in for Minecraft's net.minecraft.world.entity.ai.sensing.Sensing: a mob's line-of-sight check; sees nothing here.
package net.minecraft.world.entity.ai.sensing;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.Mob;

public class Sensing
{
	private final Mob mob;

	public Sensing(Mob mob)
	{
		this.mob = mob;
	}

	public boolean m_148306_(Entity entity)
	{
		return false;
	}
}
