package com.zalrovia.blue_skies.client.models.entities.hostile;

import com.zalrovia.blue_skies.entities.hostile.InfestedSwarmerEntity;

import java.util.List;

import net.minecraft.client.model.ListModel;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.model.geom.PartPose;
import net.minecraft.client.model.geom.builders.CubeDeformation;
import net.minecraft.client.model.geom.builders.CubeListBuilder;
import net.minecraft.client.model.geom.builders.LayerDefinition;
import net.minecraft.client.model.geom.builders.MeshDefinition;
import net.minecraft.client.model.geom.builders.PartDefinition;
import net.minecraft.util.Mth;

/**
 * Six-legged crawler with a swollen abdomen. The renderer builds a second one from the glow layer,
 * so both definitions share every part name.
 */
public class InfestedSwarmerModel<T extends InfestedSwarmerEntity> extends ListModel<T>
{
	protected final ModelPart head;
	protected final ModelPart rightMandible;
	protected final ModelPart leftMandible;
	protected final ModelPart body;
	protected final ModelPart abdomen;
	protected final ModelPart frontRightLeg;
	protected final ModelPart middleRightLeg;
	protected final ModelPart backRightLeg;
	protected final ModelPart frontLeftLeg;
	protected final ModelPart middleLeftLeg;
	protected final ModelPart backLeftLeg;

	/**
	 * Every name looked up here must be defined in createLayer. The mandibles are read from the
	 * head and the abdomen from the body, matching where createLayer attaches them.
	 */
	public InfestedSwarmerModel(ModelPart model)
	{
		this.head = model.m_171324_("head");
		this.rightMandible = this.head.m_171324_("right_mandible");
		this.leftMandible = this.head.m_171324_("left_mandible");
		this.body = model.m_171324_("body");
		this.abdomen = this.body.m_171324_("abdomen");

		this.frontRightLeg = model.m_171324_("front_right_leg");
		this.middleRightLeg = model.m_171324_("middle_right_leg");
		this.backRightLeg = model.m_171324_("back_right_leg");
		this.frontLeftLeg = model.m_171324_("front_left_leg");
		this.middleLeftLeg = model.m_171324_("middle_left_leg");
		this.backLeftLeg = model.m_171324_("back_left_leg");
	}

	public static LayerDefinition createBodyLayer()
	{
		return createLayer(CubeDeformation.f_171458_);
	}

	/**
	 * The glow shell is grown a little so it draws over the body instead of fighting it for depth.
	 */
	public static LayerDefinition createGlowLayer()
	{
		return createLayer(new CubeDeformation(0.05F));
	}

	/**
	 * Both layers are built here and differ only in inflation, so pivots and texture offsets line
	 * up between the body and glow passes.
	 */
	private static LayerDefinition createLayer(CubeDeformation size)
	{
		MeshDefinition mesh = new MeshDefinition();
		PartDefinition root = mesh.m_171576_();

		PartDefinition head = root.m_171599_("head", CubeListBuilder.m_171558_().m_171514_(0, 0).m_171488_(-2.5F, -2.0F, -4.0F, 5.0F, 4.0F, 4.0F, size), PartPose.m_171419_(0.0F, 20.0F, -3.0F));
		// Right-side parts add m_171480_ and extend toward negative x. This mirrors the left-side
		// parts that share their texture offset.
		head.m_171599_("right_mandible", CubeListBuilder.m_171558_().m_171514_(18, 0).m_171480_().m_171488_(-1.0F, -0.5F, -3.0F, 1.0F, 1.0F, 3.0F, size), PartPose.m_171419_(-1.5F, 1.0F, -4.0F));
		head.m_171599_("left_mandible", CubeListBuilder.m_171558_().m_171514_(18, 0).m_171488_(0.0F, -0.5F, -3.0F, 1.0F, 1.0F, 3.0F, size), PartPose.m_171419_(1.5F, 1.0F, -4.0F));

		PartDefinition body = root.m_171599_("body", CubeListBuilder.m_171558_().m_171514_(0, 8).m_171488_(-3.0F, -2.0F, -3.0F, 6.0F, 4.0F, 6.0F, size), PartPose.m_171419_(0.0F, 20.0F, 0.0F));
		// Tilted up at the back so the abdomen clears the ground.
		body.m_171599_("abdomen", CubeListBuilder.m_171558_().m_171514_(0, 18).m_171488_(-4.0F, -3.0F, 0.0F, 8.0F, 6.0F, 8.0F, size), PartPose.m_171423_(0.0F, -1.0F, 3.0F, -0.2618F, 0.0F, 0.0F));

		// Every leg is 6 long from a hip at x ±3 and y 21. The z values -2, 0 and 2 place the
		// front, middle and back pairs.
		root.m_171599_("front_right_leg", CubeListBuilder.m_171558_().m_171514_(24, 8).m_171480_().m_171488_(-6.0F, -0.5F, -0.5F, 6.0F, 1.0F, 1.0F, size), PartPose.m_171419_(-3.0F, 21.0F, -2.0F));
		root.m_171599_("middle_right_leg", CubeListBuilder.m_171558_().m_171514_(24, 8).m_171480_().m_171488_(-6.0F, -0.5F, -0.5F, 6.0F, 1.0F, 1.0F, size), PartPose.m_171419_(-3.0F, 21.0F, 0.0F));
		root.m_171599_("back_right_leg", CubeListBuilder.m_171558_().m_171514_(24, 8).m_171480_().m_171488_(-6.0F, -0.5F, -0.5F, 6.0F, 1.0F, 1.0F, size), PartPose.m_171419_(-3.0F, 21.0F, 2.0F));
		root.m_171599_("front_left_leg", CubeListBuilder.m_171558_().m_171514_(24, 8).m_171488_(0.0F, -0.5F, -0.5F, 6.0F, 1.0F, 1.0F, size), PartPose.m_171419_(3.0F, 21.0F, -2.0F));
		root.m_171599_("middle_left_leg", CubeListBuilder.m_171558_().m_171514_(24, 8).m_171488_(0.0F, -0.5F, -0.5F, 6.0F, 1.0F, 1.0F, size), PartPose.m_171419_(3.0F, 21.0F, 0.0F));
		root.m_171599_("back_left_leg", CubeListBuilder.m_171558_().m_171514_(24, 8).m_171488_(0.0F, -0.5F, -0.5F, 6.0F, 1.0F, 1.0F, size), PartPose.m_171419_(3.0F, 21.0F, 2.0F));

		// Texture offsets above must fit 64 by 32. The abdomen at v 18, with height 6 and depth 8,
		// reaches exactly v 32.
		return LayerDefinition.m_171565_(mesh, 64, 32);
	}

	@Override
	public Iterable<ModelPart> m_6195_()
	{
		// The mandibles and abdomen are children of the head and body.
		return List.of(this.head, this.body, this.frontRightLeg, this.middleRightLeg, this.backRightLeg, this.frontLeftLeg, this.middleLeftLeg, this.backLeftLeg);
	}

	@Override
	public void m_6973_(T entityIn, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch)
	{
		// Head angles arrive in degrees and parts take radians.
		this.head.f_104203_ = headPitch * ((float) Math.PI / 180F);
		this.head.f_104204_ = netHeadYaw * ((float) Math.PI / 180F);

		// The mandibles idle with a slow twitch and snap shut through each swing of f_102608_.
		float bite = Mth.m_14031_(this.f_102608_ * (float) Math.PI) * 0.5F;
		// The two mandibles mirror each other, so both the twitch and the bite close them toward
		// the middle. At full bite, with f_102608_ at 0.5 and twitch ignored, the right goes from
		// -0.3 to 0.2 and the left from 0.3 to -0.2.
		float twitch = Mth.m_14089_(ageInTicks * 0.3F) * 0.1F;
		this.rightMandible.f_104204_ = -0.3F + twitch + bite;
		this.leftMandible.f_104204_ = 0.3F - twitch - bite;

		// Resting splay: legs droop to the ground and fan out front to back.
		float droop = 0.6F;
		// Opposite signs mirror the droop across the body.
		this.frontRightLeg.f_104205_ = -droop;
		this.middleRightLeg.f_104205_ = -droop;
		this.backRightLeg.f_104205_ = -droop;
		this.frontLeftLeg.f_104205_ = droop;
		this.middleLeftLeg.f_104205_ = droop;
		this.backLeftLeg.f_104205_ = droop;

		// Alternating tripods: front and back of one side step with the middle of the other. A yaw
		// moves a right foot and a left foot opposite ways, so the shared sign keeps them in step.
		float swing = Mth.m_14089_(limbSwing * 0.6662F * 2.0F) * 0.4F * limbSwingAmount;
		// |sin| at half the rate has the same period as swing. It peaks where swing is most
		// negative and is zero where swing is most positive. At limbSwing*0.6662 = π/2, swing is
		// -0.4 and lift is 0.4 times limbSwingAmount.
		float lift = Math.abs(Mth.m_14031_(limbSwing * 0.6662F)) * 0.4F * limbSwingAmount;
		this.frontRightLeg.f_104204_ = -0.4F + swing;
		this.middleRightLeg.f_104204_ = -swing;
		this.backRightLeg.f_104204_ = 0.4F + swing;
		this.frontLeftLeg.f_104204_ = 0.4F + swing;
		this.middleLeftLeg.f_104204_ = -swing;
		this.backLeftLeg.f_104204_ = -0.4F + swing;

		// The lift must follow the droop assignments above, because those reset the roll every
		// frame. Lift moves each roll toward zero, so the left leg takes the opposite sign.
		this.frontRightLeg.f_104205_ += lift;
		this.backRightLeg.f_104205_ += lift;
		this.middleLeftLeg.f_104205_ -= lift;
	}
}
