// Stand-in for Minecraft's net.minecraft.world.level.Explosion: an explosion's source, centre and radius (nothing is blown up here).
package net.minecraft.world.level;

import javax.annotation.Nullable;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.phys.Vec3;

public class Explosion
{
	private final Level level;
	@Nullable
	private final Entity source;
	private final Vec3 position;
	private final float radius;

	public Explosion(Level level, @Nullable Entity source, double x, double y, double z, float radius)
	{
		this.level = level;
		this.source = source;
		this.position = new Vec3(x, y, z);
		this.radius = radius;
	}

	public Vec3 getPosition()
	{
		return this.position;
	}
}
