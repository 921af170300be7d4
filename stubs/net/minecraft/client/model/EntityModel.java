// Stand-in for Minecraft's net.minecraft.client.model.EntityModel: an entity's model with its animation hooks.
package net.minecraft.client.model;

import java.util.function.Function;

import net.minecraft.client.renderer.RenderType;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.Entity;

public abstract class EntityModel<T extends Entity> extends Model
{
	public float f_102608_;
	public boolean f_102610_ = true;

	protected EntityModel()
	{
		this(RenderType::m_110452_);
	}

	protected EntityModel(Function<ResourceLocation, RenderType> renderType)
	{
		super(renderType);
	}

	public abstract void m_6973_(T entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch);

	public void m_6839_(T entity, float limbSwing, float limbSwingAmount, float partialTick)
	{
	}
}
