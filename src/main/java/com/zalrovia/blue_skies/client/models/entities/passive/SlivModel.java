package com.zalrovia.blue_skies.client.models.entities.passive;

import com.zalrovia.blue_skies.entities.passive.SlivEntity;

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
 * A small lizard whose tongue slides out of its mouth while the entity's tongue animation plays.
 */
public class SlivModel<T extends SlivEntity> extends AgeableListModel<T>
{
	/**
	 * The tongue's resting depth inside the head; it slides forward from here.
	 */
	private static final float TONGUE_Z = -1.0F;

	protected final ModelPart head;
	protected final ModelPart tongue;
	protected final ModelPart body;
	protected final ModelPart tail;
	protected final ModelPart rightFrontLeg;
	protected final ModelPart leftFrontLeg;
	protected final ModelPart rightHindLeg;
	protected final ModelPart leftHindLeg;

	public SlivModel(ModelPart model)
	{
		// Baby-head settings: the head is scaled and offset by 4 in y and 1 in z.
		super(true, 4.0F, 1.0F);

		// Names must match createBodyLayer's, under the same parents: tongue under head, tail
		// under body.
		this.head = model.m_171324_("head");
		this.tongue = this.head.m_171324_("tongue");
		this.body = model.m_171324_("body");
		this.tail = this.body.m_171324_("tail");
		this.rightFrontLeg = model.m_171324_("right_front_leg");
		this.leftFrontLeg = model.m_171324_("left_front_leg");
		this.rightHindLeg = model.m_171324_("right_hind_leg");
		this.leftHindLeg = model.m_171324_("left_hind_leg");
	}

	public static LayerDefinition createBodyLayer()
	{
		MeshDefinition mesh = new MeshDefinition();
		PartDefinition root = mesh.m_171576_();

		// The head box runs z -4 to 0 from its pivot. The 3-long tongue, set back at -1, spans -4
		// to -1 and ends flush with the snout.
		PartDefinition head = root.m_171599_("head", CubeListBuilder.m_171558_().m_171514_(0, 0).m_171481_(-2.0F, -1.5F, -4.0F, 4.0F, 3.0F, 4.0F), PartPose.m_171419_(0.0F, 20.5F, -4.0F));
		// Height 0 makes the tongue a flat plane; it starts inside the head.
		head.m_171599_("tongue", CubeListBuilder.m_171558_().m_171514_(16, 0).m_171481_(-1.0F, 0.0F, -3.0F, 2.0F, 0.0F, 3.0F), PartPose.m_171419_(0.0F, 0.5F, TONGUE_Z));

		PartDefinition body = root.m_171599_("body", CubeListBuilder.m_171558_().m_171514_(0, 7).m_171481_(-2.5F, -1.5F, -4.0F, 5.0F, 3.0F, 8.0F), PartPose.m_171419_(0.0F, 21.0F, 0.0F));
		// The body box ends at z 4, so the tail starts at its back.
		body.m_171599_("tail", CubeListBuilder.m_171558_().m_171514_(0, 18).m_171481_(-1.0F, -1.0F, 0.0F, 2.0F, 2.0F, 7.0F), PartPose.m_171419_(0.0F, 0.0F, 4.0F));

		root.m_171599_("right_front_leg", CubeListBuilder.m_171558_().m_171514_(20, 7).m_171480_().m_171481_(-2.0F, 0.0F, -1.0F, 2.0F, 2.0F, 2.0F), PartPose.m_171419_(-2.5F, 22.0F, -3.0F));
		// Legs pivot on the body's sides, x ±2.5. From y 22 their 2-tall boxes end at 24.
		root.m_171599_("left_front_leg", CubeListBuilder.m_171558_().m_171514_(20, 7).m_171481_(0.0F, 0.0F, -1.0F, 2.0F, 2.0F, 2.0F), PartPose.m_171419_(2.5F, 22.0F, -3.0F));
		root.m_171599_("right_hind_leg", CubeListBuilder.m_171558_().m_171514_(20, 7).m_171480_().m_171481_(-2.0F, 0.0F, -1.0F, 2.0F, 2.0F, 2.0F), PartPose.m_171419_(-2.5F, 22.0F, 3.0F));
		root.m_171599_("left_hind_leg", CubeListBuilder.m_171558_().m_171514_(20, 7).m_171481_(0.0F, 0.0F, -1.0F, 2.0F, 2.0F, 2.0F), PartPose.m_171419_(2.5F, 22.0F, 3.0F));

		// Every texture offset above must fit inside this 32 by 32 texture.
		return LayerDefinition.m_171565_(mesh, 32, 32);
	}

	@Override
	protected Iterable<ModelPart> m_5607_()
	{
		// The tongue is a child of the head and draws with it.
		return List.of(this.head);
	}

	@Override
	protected Iterable<ModelPart> m_5608_()
	{
		// The tail is a child of the body and draws with it.
		return List.of(this.body, this.rightFrontLeg, this.leftFrontLeg, this.rightHindLeg, this.leftHindLeg);
	}

	/**
	 * The partial tick is passed on to the entity, so the scale can fall between ticks.
	 */
	@Override
	public void m_6839_(T entityIn, float limbSwing, float limbSwingAmount, float partialTick)
	{
		// A scale of 1 pushes the tongue 3 units out past the snout; at 0 it is hidden in the head.
		float tongueScale = entityIn.getToungeAnimationScale(partialTick);
		// Worked: a scale of 0.5 sets z to -2.5. The tongue then spans -5.5 to -2.5, and half of
		// it is past the snout at -4.
		this.tongue.f_104202_ = TONGUE_Z - tongueScale * 3.0F;
		// This is set every frame and is true only above 0, so a scale of 0 or below never leaves
		// it on from an earlier frame.
		this.tongue.f_104207_ = tongueScale > 0.0F;
	}

	@Override
	public void m_6973_(T entityIn, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch)
	{
		// The look angles arrive in degrees and are turned into radians.
		this.head.f_104203_ = headPitch * ((float) Math.PI / 180F);
		this.head.f_104204_ = netHeadYaw * ((float) Math.PI / 180F);

		// The same yaw moves a right foot and a left foot opposite ways, so the hind pair takes the
		// negated value to step with its diagonal partner.
		float stride = Mth.m_14089_(limbSwing * 0.6662F * 1.5F) * 0.9F * limbSwingAmount;
		// The gait runs 1.5 times the 0.6662 rate and peaks at 0.9 radians, about 52 degrees.
		this.rightFrontLeg.f_104204_ = stride;
		this.leftFrontLeg.f_104204_ = stride;
		this.rightHindLeg.f_104204_ = -stride;
		this.leftHindLeg.f_104204_ = -stride;
		// The tail has no child part, so this is its whole bend: 0.54 radians at peak stride,
		// against the front legs.
		this.tail.f_104204_ = -stride * 0.6F;
	}
}
