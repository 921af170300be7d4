/*
 * Builds a small humanoid model in which each main part carries a slightly inflated overlay copy.
 * createBodyLayer registers every base box and its overlay child under names that the constructor
 * then fetches. m_6973_ passes the arms, legs and head to the shared humanoid animation helper.
 * The overlays and a flat top decal are children, so they follow their parents without separate
 * animation.
 */
package com.zalrovia.blue_skies.client.models.entities.misc.pet;

import com.zalrovia.blue_skies.client.SkiesClientUtil;

import java.util.List;

import net.minecraft.client.model.ListModel;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.model.geom.PartPose;
import net.minecraft.client.model.geom.builders.CubeDeformation;
import net.minecraft.client.model.geom.builders.CubeListBuilder;
import net.minecraft.client.model.geom.builders.LayerDefinition;
import net.minecraft.client.model.geom.builders.MeshDefinition;
import net.minecraft.client.model.geom.builders.PartDefinition;
import net.minecraft.world.entity.LivingEntity;

public class PetStoneletModel<T extends LivingEntity> extends ListModel<T>
{
	protected final ModelPart rightLeg;
	protected final ModelPart rightLegLayer;
	protected final ModelPart leftLeg;
	protected final ModelPart leftLegLayer;
	protected final ModelPart lowerBody;
	protected final ModelPart lowerBodyLayer;
	protected final ModelPart body;
	protected final ModelPart bodyLayer;
	protected final ModelPart topDecal;
	protected final ModelPart head;
	protected final ModelPart headLayer;
	protected final ModelPart rightArm;
	protected final ModelPart rightArmLayer;
	protected final ModelPart leftArm;
	protected final ModelPart leftArmLayer;

	/**
	 * Each overlay is fetched from its base part and top_decal from body, matching where
	 * createBodyLayer attaches them. The lookups need not follow field order.
	 */
	public PetStoneletModel(ModelPart model)
	{
		this.body = model.m_171324_("body");
		this.bodyLayer = this.body.m_171324_("body_layer");

		this.head = model.m_171324_("head");
		this.headLayer = this.head.m_171324_("head_layer");

		this.rightArm = model.m_171324_("right_arm");
		this.rightArmLayer = this.rightArm.m_171324_("right_arm_layer");
		this.leftArm = model.m_171324_("left_arm");
		this.leftArmLayer = this.leftArm.m_171324_("left_arm_layer");

		this.lowerBody = model.m_171324_("lower_body");
		this.lowerBodyLayer = this.lowerBody.m_171324_("lower_body_layer");
		this.rightLeg = model.m_171324_("right_leg");
		this.rightLegLayer = this.rightLeg.m_171324_("right_leg_layer");
		this.leftLeg = model.m_171324_("left_leg");
		this.leftLegLayer = this.leftLeg.m_171324_("left_leg_layer");

		this.topDecal = this.body.m_171324_("top_decal");
	}

	public static LayerDefinition createBodyLayer()
	{
		MeshDefinition mesh = new MeshDefinition();
		PartDefinition root = mesh.m_171576_();

		// A single CubeDeformation of 0.2 is shared by every overlay, so each overlay box grows
		// outward around a base box of equal size.
		CubeDeformation size = new CubeDeformation(0.2F);

		// body_layer's box starts at x -4, and its pose shifts it by +0.75, giving -3.25. Its y of
		// -2 shifted by -2 gives -4, so it lines up exactly with the body box.
		PartDefinition body = root.m_171599_("body", CubeListBuilder.m_171558_().m_171514_(0, 7).m_171481_(-3.25F, -4.0F, -3.0F, 7.0F, 4.0F, 6.0F), PartPose.m_171419_(0.0F, 17.0F, 0.0F));
		body.m_171599_("body_layer", CubeListBuilder.m_171558_().m_171514_(32, 7).m_171488_(-4.0F, -2.0F, -3.0F, 7.0F, 4.0F, 6.0F, size), PartPose.m_171419_(0.75F, -2.0F, 0.0F));

		PartDefinition head = root.m_171599_("head", CubeListBuilder.m_171558_().m_171514_(0, 0).m_171481_(-2.0F, -2.25F, -2.75F, 4.0F, 4.0F, 3.0F), PartPose.m_171419_(1.25F, 15.0F, -2.75F));
		// Likewise, head_layer at x -0.75 with a -1.25 shift lands at -2, the start of the head
		// box. Each overlay's texture u is its base u plus 32, for example 0 to 32 for the head
		// and 16 to 48 for the right arm.
		head.m_171599_("head_layer", CubeListBuilder.m_171558_().m_171514_(32, 0).m_171488_(-0.75F, -2.25F, -2.75F, 4.0F, 4.0F, 3.0F, size), PartPose.m_171419_(-1.25F, 0.0F, 0.0F));

		// lower_body shares body's pivot at y 17 but extends downward from 0 to 3, while body
		// extends upward from -4 to 0, so the two boxes meet at the pivot.
		PartDefinition lowerBody = root.m_171599_("lower_body", CubeListBuilder.m_171558_().m_171514_(0, 17).m_171481_(-2.5F, 0.0F, -2.0F, 5.0F, 3.0F, 4.0F), PartPose.m_171419_(0.0F, 17.0F, 0.0F));
		lowerBody.m_171599_("lower_body_layer", CubeListBuilder.m_171558_().m_171514_(32, 17).m_171488_(-2.5F, 0.0F, -2.0F, 5.0F, 3.0F, 4.0F, size), PartPose.f_171404_);

		PartDefinition rightArm = root.m_171599_("right_arm", CubeListBuilder.m_171558_().m_171514_(16, 26).m_171481_(-1.5F, -0.75F, -1.0F, 2.0F, 4.0F, 2.0F), PartPose.m_171419_(-3.5F, 14.5F, 0.0F));
		rightArm.m_171599_("right_arm_layer", CubeListBuilder.m_171558_().m_171514_(48, 26).m_171488_(-1.5F, -0.75F, -1.0F, 2.0F, 4.0F, 2.0F, size), PartPose.f_171404_);

		PartDefinition leftArm = root.m_171599_("left_arm", CubeListBuilder.m_171558_().m_171514_(24, 25).m_171481_(-0.5F, -0.5F, -1.0F, 2.0F, 5.0F, 2.0F), PartPose.m_171419_(4.0F, 14.5F, 0.0F));
		leftArm.m_171599_("left_arm_layer", CubeListBuilder.m_171558_().m_171514_(56, 25).m_171488_(-0.5F, -0.5F, -1.0F, 2.0F, 5.0F, 2.0F, size), PartPose.f_171404_);

		PartDefinition rightLeg = root.m_171599_("right_leg", CubeListBuilder.m_171558_().m_171514_(0, 24).m_171481_(-1.25F, -0.25F, -1.0F, 2.0F, 6.0F, 2.0F), PartPose.m_171419_(-2.0F, 18.25F, 0.0F));
		rightLeg.m_171599_("right_leg_layer", CubeListBuilder.m_171558_().m_171514_(32, 24).m_171488_(-1.25F, -0.25F, -1.0F, 2.0F, 6.0F, 2.0F, size), PartPose.f_171404_);

		PartDefinition leftLeg = root.m_171599_("left_leg", CubeListBuilder.m_171558_().m_171514_(8, 25).m_171481_(-0.75F, -0.25F, -1.0F, 2.0F, 5.0F, 2.0F), PartPose.m_171419_(2.0F, 19.25F, 0.0F));
		leftLeg.m_171599_("left_leg_layer", CubeListBuilder.m_171558_().m_171514_(40, 25).m_171488_(-0.75F, -0.25F, -1.0F, 2.0F, 5.0F, 2.0F, size), PartPose.f_171404_);

		// top_decal has zero depth. Its y of 8 with a -14 shift puts it at -6 from the body pivot,
		// spanning y 11 to 13 in model space and sitting flush with the top of the body box at 13.
		body.m_171599_("top_decal", CubeListBuilder.m_171558_().m_171514_(52, 22).m_171481_(-3.0F, 8.0F, 0.0F, 6.0F, 2.0F, 0.0F), PartPose.m_171419_(0.0F, -14.0F, 0.0F));

		return LayerDefinition.m_171565_(mesh, 64, 32);
	}

	/**
	 * Body, lower body and top decal are not passed to the helper, so they keep their built pose.
	 * The overlays follow the limbs and head they belong to.
	 */
	@Override
	public void m_6973_(T entityIn, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch)
	{
		SkiesClientUtil.addHumanoidAnimation(this.rightArm, this.leftArm, this.rightLeg, this.leftLeg, this.head, ageInTicks, netHeadYaw, headPitch, limbSwing, limbSwingAmount);
	}

	@Override
	public Iterable<ModelPart> m_6195_()
	{
		// Only root-level parts appear here. The overlays and top_decal are reached through their
		// parents.
		return List.of(this.head, this.body, this.lowerBody, this.leftArm, this.rightArm, this.leftLeg, this.rightLeg);
	}
}
