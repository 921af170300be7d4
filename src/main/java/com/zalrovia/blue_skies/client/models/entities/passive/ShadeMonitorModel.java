package com.zalrovia.blue_skies.client.models.entities.passive;

import com.zalrovia.blue_skies.entities.passive.ShadeMonitorEntity;

import java.util.List;

import net.minecraft.client.model.AgeableListModel;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.model.geom.PartPose;
import net.minecraft.client.model.geom.builders.CubeListBuilder;
import net.minecraft.client.model.geom.builders.LayerDefinition;
import net.minecraft.client.model.geom.builders.MeshDefinition;
import net.minecraft.client.model.geom.builders.PartDefinition;
import net.minecraft.util.Mth;

/**
 * A low lizard with sprawled legs; the tail sways against the stride and the jaw opens on a bite.
 */
public class ShadeMonitorModel<T extends ShadeMonitorEntity> extends AgeableListModel<T>
{
	protected final ModelPart head;
	protected final ModelPart jaw;
	protected final ModelPart body;
	protected final ModelPart tail;
	protected final ModelPart tailTip;
	protected final ModelPart rightFrontLeg;
	protected final ModelPart leftFrontLeg;
	protected final ModelPart rightHindLeg;
	protected final ModelPart leftHindLeg;

	public ShadeMonitorModel(ModelPart model)
	{
		// Sets how the baby form draws its head: scaled, and offset by 6 in y and 2 in z. Only the
		// parts in the head list below get this.
		super(true, 6.0F, 2.0F);

		// Each name must match one given in createBodyLayer, under the same parent: jaw under
		// head, tail under body, tail_tip under tail.
		this.head = model.m_171324_("head");
		this.jaw = this.head.m_171324_("jaw");
		this.body = model.m_171324_("body");
		this.tail = this.body.m_171324_("tail");
		this.tailTip = this.tail.m_171324_("tail_tip");
		this.rightFrontLeg = model.m_171324_("right_front_leg");
		this.leftFrontLeg = model.m_171324_("left_front_leg");
		this.rightHindLeg = model.m_171324_("right_hind_leg");
		this.leftHindLeg = model.m_171324_("left_hind_leg");
	}

	public static LayerDefinition createBodyLayer()
	{
		MeshDefinition mesh = new MeshDefinition();
		PartDefinition root = mesh.m_171576_();

		PartDefinition head = root.m_171599_("head", CubeListBuilder.m_171558_().m_171514_(0, 0).m_171481_(-2.5F, -2.0F, -7.0F, 5.0F, 3.0F, 7.0F), PartPose.m_171419_(0.0F, 19.0F, -6.0F));
		// The head box spans y -2 to 1, so a pivot 1 below the head's hangs the jaw flush under
		// it, hinged at its back edge, z 0.
		head.m_171599_("jaw", CubeListBuilder.m_171558_().m_171514_(0, 10).m_171481_(-2.5F, 0.0F, -7.0F, 5.0F, 1.0F, 7.0F), PartPose.m_171419_(0.0F, 1.0F, 0.0F));

		PartDefinition body = root.m_171599_("body", CubeListBuilder.m_171558_().m_171514_(0, 18).m_171481_(-3.5F, -2.5F, -6.0F, 7.0F, 5.0F, 12.0F), PartPose.m_171419_(0.0F, 19.5F, 0.0F));
		// The body box ends at z 6, so the tail starts at its back. The tip's pivot at z 8 is the
		// tail's far end.
		PartDefinition tail = body.m_171599_("tail", CubeListBuilder.m_171558_().m_171514_(24, 0).m_171481_(-1.5F, -1.5F, 0.0F, 3.0F, 3.0F, 8.0F), PartPose.m_171419_(0.0F, -0.5F, 6.0F));
		tail.m_171599_("tail_tip", CubeListBuilder.m_171558_().m_171514_(24, 11).m_171481_(-1.0F, -1.0F, 0.0F, 2.0F, 2.0F, 8.0F), PartPose.m_171419_(0.0F, 0.0F, 8.0F));

		// The legs stick out sideways from the body and bend down to the ground.
		root.m_171599_("right_front_leg", CubeListBuilder.m_171558_().m_171514_(38, 18).m_171480_().m_171481_(-4.0F, -1.0F, -1.5F, 4.0F, 5.0F, 3.0F), PartPose.m_171419_(-3.5F, 20.0F, -4.0F));
		// Each leg pivots on the body's side, x ±3.5, and reaches 4 outward. From y 20 its box
		// ends at 24, below the body's underside at 22. All four legs share one texture patch.
		root.m_171599_("left_front_leg", CubeListBuilder.m_171558_().m_171514_(38, 18).m_171481_(0.0F, -1.0F, -1.5F, 4.0F, 5.0F, 3.0F), PartPose.m_171419_(3.5F, 20.0F, -4.0F));
		root.m_171599_("right_hind_leg", CubeListBuilder.m_171558_().m_171514_(38, 18).m_171480_().m_171481_(-4.0F, -1.0F, -1.5F, 4.0F, 5.0F, 3.0F), PartPose.m_171419_(-3.5F, 20.0F, 4.0F));
		root.m_171599_("left_hind_leg", CubeListBuilder.m_171558_().m_171514_(38, 18).m_171481_(0.0F, -1.0F, -1.5F, 4.0F, 5.0F, 3.0F), PartPose.m_171419_(3.5F, 20.0F, 4.0F));

		// Every texture offset above must fit inside this 64 by 64 texture.
		return LayerDefinition.m_171565_(mesh, 64, 64);
	}

	@Override
	protected Iterable<ModelPart> m_5607_()
	{
		// The jaw is a child of the head and draws with it.
		return List.of(this.head);
	}

	@Override
	protected Iterable<ModelPart> m_5608_()
	{
		// The tail and its tip are children of the body and draw with it.
		return List.of(this.body, this.rightFrontLeg, this.leftFrontLeg, this.rightHindLeg, this.leftHindLeg);
	}

	@Override
	public void m_6973_(T entityIn, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch)
	{
		// The look angles arrive in degrees and are turned into radians.
		this.head.f_104203_ = headPitch * ((float) Math.PI / 180F);
		this.head.f_104204_ = netHeadYaw * ((float) Math.PI / 180F);

		// f_102608_ runs 0..1 over a swing, so the jaw drops and closes once per bite.
		this.jaw.f_104203_ = Mth.m_14031_(this.f_102608_ * (float) Math.PI) * 0.6F;

		// Sprawled legs swing forward and back about the vertical axis. The same yaw moves a right
		// foot and a left foot opposite ways, so giving the hind pair the negated value makes the
		// diagonal pairs step together.
		float stride = Mth.m_14089_(limbSwing * 0.6662F) * 0.8F * limbSwingAmount;
		// At full limbSwingAmount the stride peaks at 0.8 radians, about 46 degrees each way.
		this.rightFrontLeg.f_104204_ = stride;
		this.leftFrontLeg.f_104204_ = stride;
		this.rightHindLeg.f_104204_ = -stride;
		this.leftHindLeg.f_104204_ = -stride;

		// The body bends against the stride, and the tip follows a little behind the base.
		this.tail.f_104204_ = -stride * 0.5F + Mth.m_14089_(ageInTicks * 0.1F) * 0.05F;
		// As a child of the tail, the tip's angle adds to the base's. At peak stride the tail
		// curves by -stride in all, and the tip also carries the base's idle sway, one cycle about
		// every 63 ticks.
		this.tailTip.f_104204_ = -stride * 0.5F;
	}
}
