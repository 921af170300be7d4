/*
 * Builds and poses a small humanoid model with a horned head. createBodyLayer lays out the cube
 * geometry under fixed string names. The constructor fetches those same names from the baked
 * ModelPart tree into fields. On each call, m_6973_ hands the limbs and head to a shared humanoid
 * animation helper, and m_6195_ supplies the root-level parts to the ListModel base.
 */
package com.zalrovia.blue_skies.client.models.entities.misc.pet;

import com.zalrovia.blue_skies.client.SkiesClientUtil;

import java.util.List;

import net.minecraft.client.model.ListModel;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.model.geom.PartPose;
import net.minecraft.client.model.geom.builders.CubeListBuilder;
import net.minecraft.client.model.geom.builders.LayerDefinition;
import net.minecraft.client.model.geom.builders.MeshDefinition;
import net.minecraft.client.model.geom.builders.PartDefinition;
import net.minecraft.world.entity.LivingEntity;

public class PetArtificialGolemModel<T extends LivingEntity> extends ListModel<T>
{
	protected final ModelPart rightLeg;
	protected final ModelPart leftLeg;
	protected final ModelPart body;
	protected final ModelPart head;
	protected final ModelPart nose;
	protected final ModelPart rightHornBottom;
	protected final ModelPart rightHornTop;
	protected final ModelPart leftHornBottom;
	protected final ModelPart leftHornTop;
	protected final ModelPart rightArm;
	protected final ModelPart leftArm;

	/**
	 * Each lookup string must match a name registered in createBodyLayer. The nose and horn
	 * bottoms are fetched from head, and each horn top from its horn bottom, following the same
	 * parent chain built there.
	 */
	public PetArtificialGolemModel(ModelPart model)
	{
		this.body = model.m_171324_("body");

		this.head = model.m_171324_("head");
		this.nose = this.head.m_171324_("nose");
		this.rightHornBottom = this.head.m_171324_("right_horn_bottom");
		this.rightHornTop = this.rightHornBottom.m_171324_("right_horn_top");
		this.leftHornBottom = this.head.m_171324_("left_horn_bottom");
		this.leftHornTop = this.leftHornBottom.m_171324_("left_horn_top");

		this.rightArm = model.m_171324_("right_arm");
		this.leftArm = model.m_171324_("left_arm");
		this.rightLeg = model.m_171324_("right_leg");
		this.leftLeg = model.m_171324_("left_leg");

	}

	public static LayerDefinition createBodyLayer()
	{
		MeshDefinition mesh = new MeshDefinition();
		PartDefinition root = mesh.m_171576_();

		// The body pivot is at y 17 and its box starts at -3 with height 5, so it spans y 14 to 19
		// in model space.
		root.m_171599_("body", CubeListBuilder.m_171558_().m_171514_(0, 9).m_171481_(-3.0F, -3.0F, -2.5F, 6.0F, 5.0F, 4.0F), PartPose.m_171419_(0.0F, 17.0F, 0.0F));

		PartDefinition head = root.m_171599_("head", CubeListBuilder.m_171558_().m_171514_(0, 0).m_171481_(-2.0F, -4.75F, -2.0F, 4.0F, 5.0F, 4.0F), PartPose.m_171419_(0.0F, 13.75F, -0.5F));
		head.m_171599_("nose", CubeListBuilder.m_171558_().m_171514_(0, 1).m_171480_().m_171481_(-0.5F, -0.25F, -1.0F, 1.0F, 2.0F, 1.0F), PartPose.m_171419_(0.0F, -1.25F, -2.0F));

		// Horn parts are nested under head, with offsets relative to the head pivot, so they turn
		// with it. The right horn bottom sits at x +2, and its top adds a further +1.5, putting
		// the top at x 3.5 from the head pivot; the left pair mirrors this to -3.5.
		PartDefinition rightHornBottom = head.m_171599_("right_horn_bottom", CubeListBuilder.m_171558_().m_171514_(16, 7).m_171481_(0.0F, -0.5F, -0.5F, 2.0F, 1.0F, 1.0F), PartPose.m_171419_(2.0F, -2.75F, 0.0F));
		rightHornBottom.m_171599_("right_horn_top", CubeListBuilder.m_171558_().m_171514_(16, 3).m_171481_(-0.5F, -2.0F, -0.5F, 1.0F, 2.0F, 1.0F), PartPose.m_171419_(1.5F, -0.5F, 0.0F));
		PartDefinition leftHornBottom = head.m_171599_("left_horn_bottom", CubeListBuilder.m_171558_().m_171514_(16, 7).m_171481_(-2.0F, -0.5F, -0.5F, 2.0F, 1.0F, 1.0F), PartPose.m_171419_(-2.0F, -2.75F, 0.0F));
		leftHornBottom.m_171599_("left_horn_top", CubeListBuilder.m_171558_().m_171514_(16, 3).m_171481_(-0.5F, -2.0F, -0.5F, 1.0F, 2.0F, 1.0F), PartPose.m_171419_(-1.5F, -0.5F, 0.0F));

		// Arms and legs hang from root rather than from body, so the animation helper can rotate
		// them on their own pivots while the body keeps its built pose.
		root.m_171599_("right_arm", CubeListBuilder.m_171558_().m_171514_(9, 18).m_171480_().m_171481_(-2.0F, -1.0F, -1.0F, 2.0F, 6.0F, 2.0F), PartPose.m_171419_(-3.0F, 15.0F, -0.5F));
		root.m_171599_("left_arm", CubeListBuilder.m_171558_().m_171514_(9, 18).m_171481_(0.0F, -1.0F, -1.5F, 2.0F, 6.0F, 2.0F), PartPose.m_171419_(3.0F, 15.0F, 0.0F));

		root.m_171599_("right_leg", CubeListBuilder.m_171558_().m_171514_(0, 18).m_171480_().m_171481_(-1.0F, 0.75F, -1.0F, 2.0F, 5.0F, 2.0F), PartPose.m_171419_(-1.75F, 18.25F, -0.5F));
		root.m_171599_("left_leg", CubeListBuilder.m_171558_().m_171514_(0, 18).m_171481_(-1.0F, -0.25F, -1.0F, 2.0F, 5.0F, 2.0F), PartPose.m_171419_(1.75F, 19.25F, -0.5F));

		return LayerDefinition.m_171565_(mesh, 32, 32);
	}

	/**
	 * Body and nose are not passed to the helper, so they keep the pose from createBodyLayer. The
	 * nose and horns still follow head, because they are its descendants.
	 */
	@Override
	public void m_6973_(T entityIn, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch)
	{
		SkiesClientUtil.addHumanoidAnimation(this.rightArm, this.leftArm, this.rightLeg, this.leftLeg, this.head, ageInTicks, netHeadYaw, headPitch, limbSwing, limbSwingAmount);
	}

	@Override
	public Iterable<ModelPart> m_6195_()
	{
		// Only root-level parts are listed here. The nose and horns are reached as descendants of
		// head rather than listed.
		return List.of(this.head, this.body, this.leftArm, this.rightArm, this.leftLeg, this.rightLeg);
	}
}
