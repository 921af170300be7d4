// Stand-in for Minecraft's net.minecraft.world.entity.EntityDimensions: an entity's width and height.
package net.minecraft.world.entity;

import net.minecraft.world.phys.AABB;

public class EntityDimensions
{
	public final float f_20377_;
	public final float f_20378_;
	public final boolean f_20379_;

	public EntityDimensions(float width, float height, boolean fixed)
	{
		this.f_20377_ = width;
		this.f_20378_ = height;
		this.f_20379_ = fixed;
	}

	/**
	 * The box of this size standing at x, y, z.
	 */
	public AABB makeBoundingBox(double x, double y, double z)
	{
		return new AABB(x - this.f_20377_ / 2.0F, y, z - this.f_20377_ / 2.0F, x + this.f_20377_ / 2.0F, y + this.f_20378_, z + this.f_20377_ / 2.0F);
	}

	public EntityDimensions m_20390_(float widthFactor, float heightFactor)
	{
		return this.f_20379_ || widthFactor == 1.0F && heightFactor == 1.0F ? this : new EntityDimensions(this.f_20377_ * widthFactor, this.f_20378_ * heightFactor, false);
	}
}
