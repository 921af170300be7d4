// Stand-in for Minecraft's net.minecraft.world.phys.HitResult: where a ray hit, and what kind of thing.
package net.minecraft.world.phys;

public abstract class HitResult
{
	private final Vec3 location;

	protected HitResult(Vec3 location)
	{
		this.location = location;
	}

	public abstract HitResult.Type m_6662_();

	public Vec3 m_82450_()
	{
		return this.location;
	}

	public static enum Type
	{
		MISS,
		BLOCK,
		ENTITY;
	}
}
