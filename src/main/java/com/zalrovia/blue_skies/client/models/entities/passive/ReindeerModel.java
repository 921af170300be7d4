package com.zalrovia.blue_skies.client.models.entities.passive;

import com.zalrovia.blue_skies.entities.passive.ReindeerEntity;

import java.util.List;

import net.minecraft.client.model.AgeableListModel;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.model.geom.PartPose;
import net.minecraft.client.model.geom.builders.CubeDeformation;
import net.minecraft.client.model.geom.builders.CubeListBuilder;
import net.minecraft.client.model.geom.builders.LayerDefinition;
import net.minecraft.client.model.geom.builders.MeshDefinition;
import net.minecraft.client.model.geom.builders.PartDefinition;
import net.minecraft.util.Mth;

/**
 * The renderer also builds this model from the saddle and antler glow layers, so each of those
 * definitions must hold every part named here.
 */
public class ReindeerModel<T extends ReindeerEntity> extends AgeableListModel<T>
{
	protected final ModelPart head;
	protected final ModelPart rightAntler;
	protected final ModelPart leftAntler;
	protected final ModelPart body;
	protected final ModelPart tail;
	protected final ModelPart rightFrontLeg;
	protected final ModelPart leftFrontLeg;
	protected final ModelPart rightHindLeg;
	protected final ModelPart leftHindLeg;

	public ReindeerModel(ModelPart model)
	{
		// Babies draw the head at full size, lowered and moved back onto the smaller body.
		super(true, 10.0F, 4.0F);

		this.head = model.m_171324_("head");
		this.rightAntler = this.head.m_171324_("right_antler");
		this.leftAntler = this.head.m_171324_("left_antler");
		this.body = model.m_171324_("body");
		this.tail = this.body.m_171324_("tail");
		this.rightFrontLeg = model.m_171324_("right_front_leg");
		this.leftFrontLeg = model.m_171324_("left_front_leg");
		this.rightHindLeg = model.m_171324_("right_hind_leg");
		this.leftHindLeg = model.m_171324_("left_hind_leg");
	}

	/**
	 * Every cube is grown by size, so the saddle and glow layers can sit just over the base body
	 * when built with a small positive size.
	 */
	public static LayerDefinition createBodyLayer(CubeDeformation size)
	{
		MeshDefinition mesh = new MeshDefinition();
		PartDefinition root = mesh.m_171576_();

		// The second cube is the muzzle, reaching forward to z -8 from the neck pivot.
		PartDefinition head = root.m_171599_("head", CubeListBuilder.m_171558_().m_171514_(0, 0).m_171488_(-2.5F, -9.0F, -4.0F, 5.0F, 12.0F, 5.0F, size).m_171514_(20, 0).m_171488_(-2.0F, -8.0F, -8.0F, 4.0F, 4.0F, 4.0F, size), PartPose.m_171419_(0.0F, 5.0F, -7.0F));
		// The antlers tilt outward 0.2618 rad (15 degrees), the right one negative and the left
		// positive.
		head.m_171599_("right_antler", CubeListBuilder.m_171558_().m_171514_(36, 0).m_171480_().m_171488_(-1.0F, -8.0F, -4.0F, 1.0F, 8.0F, 8.0F, size), PartPose.m_171423_(-2.0F, -9.0F, 0.0F, 0.0F, 0.0F, -0.2618F));
		head.m_171599_("left_antler", CubeListBuilder.m_171558_().m_171514_(36, 0).m_171488_(0.0F, -8.0F, -4.0F, 1.0F, 8.0F, 8.0F, size), PartPose.m_171423_(2.0F, -9.0F, 0.0F, 0.0F, 0.0F, 0.2618F));

		// The 10-tall body spans y 4 to 14 around its pivot at 9. The legs hang from y 14.
		PartDefinition body = root.m_171599_("body", CubeListBuilder.m_171558_().m_171514_(0, 32).m_171488_(-5.0F, -5.0F, -9.0F, 10.0F, 10.0F, 18.0F, size), PartPose.m_171419_(0.0F, 9.0F, 1.0F));
		body.m_171599_("tail", CubeListBuilder.m_171558_().m_171514_(0, 18).m_171488_(-1.5F, 0.0F, 0.0F, 3.0F, 4.0F, 2.0F, size), PartPose.m_171423_(0.0F, -4.0F, 9.0F, 0.5236F, 0.0F, 0.0F));

		// Legs hang from the underside of the body down to the ground at y 24.
		root.m_171599_("right_front_leg", CubeListBuilder.m_171558_().m_171514_(48, 16).m_171480_().m_171488_(-1.5F, 0.0F, -1.5F, 3.0F, 10.0F, 3.0F, size), PartPose.m_171419_(-3.0F, 14.0F, -5.5F));
		// Front legs at z -5.5 and hind legs at 7.5 both fall inside the body's 18-long span,
		// which runs from -8 to 10.
		root.m_171599_("left_front_leg", CubeListBuilder.m_171558_().m_171514_(48, 16).m_171488_(-1.5F, 0.0F, -1.5F, 3.0F, 10.0F, 3.0F, size), PartPose.m_171419_(3.0F, 14.0F, -5.5F));
		root.m_171599_("right_hind_leg", CubeListBuilder.m_171558_().m_171514_(48, 16).m_171480_().m_171488_(-1.5F, 0.0F, -1.5F, 3.0F, 10.0F, 3.0F, size), PartPose.m_171419_(-3.0F, 14.0F, 7.5F));
		root.m_171599_("left_hind_leg", CubeListBuilder.m_171558_().m_171514_(48, 16).m_171488_(-1.5F, 0.0F, -1.5F, 3.0F, 10.0F, 3.0F, size), PartPose.m_171419_(3.0F, 14.0F, 7.5F));

		return LayerDefinition.m_171565_(mesh, 64, 64);
	}

	@Override
	protected Iterable<ModelPart> m_5607_()
	{
		// Only the head goes here, so babies apply the head rule given to super to it alone.
		return List.of(this.head);
	}

	@Override
	protected Iterable<ModelPart> m_5608_()
	{
		// The antlers and tail are children of the head and body, and draw with them.
		return List.of(this.body, this.rightFrontLeg, this.leftFrontLeg, this.rightHindLeg, this.leftHindLeg);
	}

	@Override
	public void m_6973_(T entityIn, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch)
	{
		// Head angles arrive in degrees and parts take radians.
		this.head.f_104203_ = headPitch * ((float) Math.PI / 180F);
		this.head.f_104204_ = netHeadYaw * ((float) Math.PI / 180F);

		// Diagonal legs move together, the other pair half a stride behind.
		this.rightHindLeg.f_104203_ = Mth.m_14089_(limbSwing * 0.6662F) * 1.4F * limbSwingAmount;
		// Adding π negates the cosine, so each leg mirrors its partner. At phase 0 and full
		// limbSwingAmount, the right hind is at 1.4 rad and the left hind at -1.4.
		this.leftHindLeg.f_104203_ = Mth.m_14089_(limbSwing * 0.6662F + (float) Math.PI) * 1.4F * limbSwingAmount;
		this.rightFrontLeg.f_104203_ = Mth.m_14089_(limbSwing * 0.6662F + (float) Math.PI) * 1.4F * limbSwingAmount;
		this.leftFrontLeg.f_104203_ = Mth.m_14089_(limbSwing * 0.6662F) * 1.4F * limbSwingAmount;

		// The tail flicks a little while walking, on top of its resting tilt.
		this.tail.f_104204_ = Mth.m_14089_(limbSwing * 0.6662F) * 0.3F * limbSwingAmount;
	}
}
