/*
 * Defines and binds a single-part model. createLeafLayer builds a mesh with one part named "leaf"
 * and applies the caller's CubeDeformation to its cube. The constructor then looks up that same
 * name on the baked part. That part is the only entry m_6195_ returns, and m_6973_ makes no
 * per-entity changes to it.
 */
package com.zalrovia.blue_skies.client.models.entities.misc;

import java.util.List;

import net.minecraft.client.model.ListModel;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.model.geom.PartPose;
import net.minecraft.client.model.geom.builders.CubeDeformation;
import net.minecraft.client.model.geom.builders.CubeListBuilder;
import net.minecraft.client.model.geom.builders.LayerDefinition;
import net.minecraft.client.model.geom.builders.MeshDefinition;
import net.minecraft.world.entity.Entity;

public class EntLeafModel<T extends Entity> extends ListModel<T>
{

	protected final ModelPart leaf;

	public EntLeafModel(ModelPart model)
	{
		this.leaf = model.m_171324_("leaf");
	}

	public static LayerDefinition createLeafLayer(CubeDeformation size)
	{
		MeshDefinition mesh = new MeshDefinition();
		mesh.m_171576_().m_171599_("leaf", CubeListBuilder.m_171558_().m_171514_(0, 0).m_171480_().m_171488_(-3F, 0F, -3F, 6, 0, 6, size), PartPose.m_171419_(0F, 24.0F, 0F));
		return LayerDefinition.m_171565_(mesh, 32, 16);
	}

	public Iterable<ModelPart> m_6195_()
	{
		return List.of(this.leaf);
	}

	@Override
	public void m_6973_(T entityIn, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch)
	{
	}

	/**
	 * Writes x, y and z straight into the part's f_104203_, f_104204_ and f_104205_ fields, in
	 * that order, with no checks or clamping.
	 */
	public void setRotationAngle(ModelPart modelRenderer, float x, float y, float z)
	{
		modelRenderer.f_104203_ = x;
		modelRenderer.f_104204_ = y;
		modelRenderer.f_104205_ = z;
	}

}
