// Stand-in for Minecraft's net.minecraft.world.entity.OwnableEntity: something with an owner.
package net.minecraft.world.entity;

import javax.annotation.Nullable;

public interface OwnableEntity
{
	@Nullable
	Entity m_142480_();
}
