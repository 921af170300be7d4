/*
 * Builds and animates a small bird model. createBodyLayer defines a head with two brow planes, a
 * body with a tail feather, and two wings on a 32 by 32 texture, and the constructor fetches those
 * parts back by the same names. m_6195_ hands the four top-level parts to the base class. On each
 * call, m_6973_ rewrites the head, wing and tail rotations from the entity and its angles.
 */
package com.zalrovia.blue_skies.client.models.entities.passive;

import java.util.List;

import net.minecraft.client.model.ListModel;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.model.geom.PartPose;
import net.minecraft.client.model.geom.builders.CubeListBuilder;
import net.minecraft.client.model.geom.builders.LayerDefinition;
import net.minecraft.client.model.geom.builders.MeshDefinition;
import net.minecraft.client.model.geom.builders.PartDefinition;
import net.minecraft.world.entity.Entity;

public class SnowOwlModel<T extends Entity> extends ListModel<T>
{
	protected final ModelPart head;
	protected final ModelPart rightBrow;
	protected final ModelPart leftBrow;
	protected final ModelPart body;
	protected final ModelPart tailFeather;
	protected final ModelPart rightWing;
	protected final ModelPart leftWing;

	/**
	 * The name strings must match those registered in createBodyLayer. The brows and tail_feather
	 * are fetched from head and body because they are defined as children of those parts.
	 */
	public SnowOwlModel(ModelPart model)
	{
		this.head = model.m_171324_("head");
		this.rightBrow = this.head.m_171324_("right_brow");
		this.leftBrow = this.head.m_171324_("left_brow");
		this.body = model.m_171324_("body");
		this.tailFeather = this.body.m_171324_("tail_feather");
		this.rightWing = model.m_171324_("right_wing");
		this.leftWing = model.m_171324_("left_wing");
	}

	public static LayerDefinition createBodyLayer()
	{
		MeshDefinition mesh = new MeshDefinition();
		PartDefinition root = mesh.m_171576_();

		PartDefinition head = root.m_171599_("head", CubeListBuilder.m_171558_().m_171514_(0, 0).m_171481_(-2.0F, -4.0F, -2.0F, 4.0F, 4.0F, 4.0F), PartPose.m_171419_(0.0F, 19.0F, 0.0F));
		head.m_171599_("right_brow", CubeListBuilder.m_171558_().m_171514_(13, 0).m_171480_().m_171481_(-2.0F, -1.0F, 0.0F, 3.0F, 2.0F, 0.0F), PartPose.m_171419_(-1.0F, -4.0F, -2.0F));
		head.m_171599_("left_brow", CubeListBuilder.m_171558_().m_171514_(13, 0).m_171481_(-1.0F, -1.0F, 0.0F, 3.0F, 2.0F, 0.0F), PartPose.m_171419_(1.0F, -4.0F, -2.0F));

		PartDefinition body = root.m_171599_("body", CubeListBuilder.m_171558_().m_171514_(0, 8).m_171481_(-2.0F, -5.0F, -2.0F, 4.0F, 5.0F, 4.0F), PartPose.m_171419_(0.0F, 24.0F, 0.0F));
		// The tail's starting x rotation of -0.1745 is the same value m_6973_ restores when
		// m_20096_() returns true.
		body.m_171599_("tail_feather", CubeListBuilder.m_171558_().m_171514_(0, 26).m_171481_(-1.5F, 0.0F, -1.0F, 3.0F, 1.0F, 4.0F), PartPose.m_171423_(0.0F, -1.0F, 2.0F, -0.1745F, 0.0F, 0.0F));

		root.m_171599_("right_wing", CubeListBuilder.m_171558_().m_171514_(0, 17).m_171480_().m_171481_(-1.0F, -1.0F, -2.0F, 1.0F, 5.0F, 4.0F), PartPose.m_171423_(-2.0F, 20.0F, 0.0F, 0.1745F, 0.0F, 0.0F));
		root.m_171599_("left_wing", CubeListBuilder.m_171558_().m_171514_(0, 17).m_171481_(0.0F, -1.0F, -2.0F, 1.0F, 5.0F, 4.0F), PartPose.m_171423_(2.0F, 20.0F, 0.0F, 0.1745F, 0.0F, 0.0F));

		return LayerDefinition.m_171565_(mesh, 32, 32);
	}

	@Override
	public Iterable<ModelPart> m_6195_()
	{
		// The brows and tail feather are absent because they hang under head and body.
		return List.of(this.head, this.body, this.rightWing, this.leftWing);
	}

	@Override
	public void m_6973_(T entityIn, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch)
	{
		// Converts degrees to radians; for example, a headPitch of 90 becomes about 1.571.
		this.head.f_104203_ = headPitch * ((float) Math.PI / 180F);
		this.head.f_104204_ = netHeadYaw * ((float) Math.PI / 180F);

		// The right wing takes ageInTicks and the left its negation, so the pair turn by equal
		// amounts in opposite directions.
		this.rightWing.f_104205_ = ageInTicks;
		this.leftWing.f_104205_ = -ageInTicks;
		this.tailFeather.f_104203_ = !entityIn.m_20096_() ? -1.0472F : -0.1745F;
	}
}
