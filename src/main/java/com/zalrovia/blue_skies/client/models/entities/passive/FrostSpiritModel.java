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

/**
 * A small core with two flat wings. The renderer hands the flap angle in as ageInTicks.
 */
public class FrostSpiritModel<T extends Entity> extends ListModel<T>
{
	protected final ModelPart body;
	protected final ModelPart rightWing;
	protected final ModelPart leftWing;

	/**
	 * T is only bounded by Entity, so the model places no demand on the entity type.
	 */
	public FrostSpiritModel(ModelPart model)
	{
		this.body = model.m_171324_("body");
		this.rightWing = model.m_171324_("right_wing");
		this.leftWing = model.m_171324_("left_wing");
	}

	public static LayerDefinition createBodyLayer()
	{
		MeshDefinition mesh = new MeshDefinition();
		PartDefinition root = mesh.m_171576_();

		// The 4-wide core spans x -2 to 2. The wing pivots at x ±2 therefore sit on its side
		// faces.
		root.m_171599_("body", CubeListBuilder.m_171558_().m_171514_(0, 0).m_171481_(-2.0F, -2.0F, -2.0F, 4.0F, 4.0F, 4.0F), PartPose.m_171419_(0.0F, 20.0F, 0.0F));

		// Depth 0 makes each wing a flat plane; they hinge on the core's sides.
		root.m_171599_("right_wing", CubeListBuilder.m_171558_().m_171514_(0, 8).m_171480_().m_171481_(-6.0F, -3.0F, 0.0F, 6.0F, 6.0F, 0.0F), PartPose.m_171419_(-2.0F, 20.0F, 1.0F));
		root.m_171599_("left_wing", CubeListBuilder.m_171558_().m_171514_(0, 8).m_171481_(0.0F, -3.0F, 0.0F, 6.0F, 6.0F, 0.0F), PartPose.m_171419_(2.0F, 20.0F, 1.0F));

		// The wing texture at v 8, with height 6 and depth 0, ends at v 14, inside the 32 by 32
		// sheet.
		return LayerDefinition.m_171565_(mesh, 32, 32);
	}

	@Override
	public Iterable<ModelPart> m_6195_()
	{
		return List.of(this.body, this.rightWing, this.leftWing);
	}

	/**
	 * Nothing here reads ticks, limbs or head angles. ageInTicks is set straight into the yaw, so
	 * a real tick count passed in would spin the wings without bound.
	 */
	@Override
	public void m_6973_(T entityIn, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch)
	{
		// SpiritRenderer passes the flap from its m_6930_ here, so it is used as a yaw in radians,
		// mirrored on the left so the wings beat together.
		this.rightWing.f_104204_ = ageInTicks;
		this.leftWing.f_104204_ = -ageInTicks;
	}
}
