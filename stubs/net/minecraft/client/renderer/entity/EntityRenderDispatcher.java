// Stand-in for Minecraft's net.minecraft.client.renderer.entity.EntityRenderDispatcher: picks entity renderers; here it keeps the entity under the crosshair.
package net.minecraft.client.renderer.entity;

import net.minecraft.world.entity.Entity;

public class EntityRenderDispatcher
{
	public Entity f_114359_;
}
