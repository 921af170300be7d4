package com.zalrovia.blue_skies.client.models.entities.hostile;

import com.zalrovia.blue_skies.entities.hostile.NyctoflyEntity;

import java.util.List;

import net.minecraft.client.model.ListModel;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.model.geom.PartPose;
import net.minecraft.client.model.geom.builders.CubeListBuilder;
import net.minecraft.client.model.geom.builders.LayerDefinition;
import net.minecraft.client.model.geom.builders.MeshDefinition;
import net.minecraft.client.model.geom.builders.PartDefinition;
import net.minecraft.util.Mth;

/**
 * A flying insect with two pairs of wings and a stinger. It never walks, so the whole pose comes
 * from ageInTicks and the head angles.
 */
public class NyctoflyModel<T extends NyctoflyEntity> extends ListModel<T>
{
	protected final ModelPart head;
	protected final ModelPart body;
	protected final ModelPart abdomen;
	protected final ModelPart stinger;
	protected final ModelPart frontRightWing;
	protected final ModelPart frontLeftWing;
	protected final ModelPart backRightWing;
	protected final ModelPart backLeftWing;
	protected final ModelPart rightLegs;
	protected final ModelPart leftLegs;

	/**
	 * The abdomen hangs from the root rather than the body, so m_6195_ has to list it directly.
	 * Only the stinger is its child.
	 */
	public NyctoflyModel(ModelPart model)
	{
		this.head = model.m_171324_("head");
		this.body = model.m_171324_("body");
		this.abdomen = model.m_171324_("abdomen");
		this.stinger = this.abdomen.m_171324_("stinger");
		this.frontRightWing = model.m_171324_("front_right_wing");
		this.frontLeftWing = model.m_171324_("front_left_wing");
		this.backRightWing = model.m_171324_("back_right_wing");
		this.backLeftWing = model.m_171324_("back_left_wing");
		this.rightLegs = model.m_171324_("right_legs");
		this.leftLegs = model.m_171324_("left_legs");
	}

	public static LayerDefinition createBodyLayer()
	{
		MeshDefinition mesh = new MeshDefinition();
		PartDefinition root = mesh.m_171576_();

		root.m_171599_("head", CubeListBuilder.m_171558_().m_171514_(0, 0).m_171481_(-3.0F, -3.0F, -5.0F, 6.0F, 6.0F, 5.0F), PartPose.m_171419_(0.0F, 14.0F, -4.0F));
		root.m_171599_("body", CubeListBuilder.m_171558_().m_171514_(0, 11).m_171481_(-3.5F, -3.5F, -4.0F, 7.0F, 7.0F, 8.0F), PartPose.m_171419_(0.0F, 14.0F, 0.0F));

		// The resting pitch of -0.1745 (about 10 degrees) is repeated in m_6973_, which overwrites
		// this value every frame. Change both together.
		PartDefinition abdomen = root.m_171599_("abdomen", CubeListBuilder.m_171558_().m_171514_(0, 26).m_171481_(-3.0F, -3.0F, 0.0F, 6.0F, 6.0F, 8.0F), PartPose.m_171423_(0.0F, 14.0F, 4.0F, -0.1745F, 0.0F, 0.0F));
		// The pivot sits at z 8, the abdomen's far end, so the stinger curls from the tip.
		abdomen.m_171599_("stinger", CubeListBuilder.m_171558_().m_171514_(28, 26).m_171481_(-0.5F, -0.5F, 0.0F, 1.0F, 1.0F, 3.0F), PartPose.m_171419_(0.0F, 1.0F, 8.0F));

		// Wings are flat planes hinged on the top edge of the body.
		root.m_171599_("front_right_wing", CubeListBuilder.m_171558_().m_171514_(30, 0).m_171480_().m_171481_(-12.0F, 0.0F, -2.0F, 12.0F, 0.0F, 5.0F), PartPose.m_171419_(-2.0F, 10.5F, -2.0F));
		root.m_171599_("front_left_wing", CubeListBuilder.m_171558_().m_171514_(30, 0).m_171481_(0.0F, 0.0F, -2.0F, 12.0F, 0.0F, 5.0F), PartPose.m_171419_(2.0F, 10.5F, -2.0F));
		root.m_171599_("back_right_wing", CubeListBuilder.m_171558_().m_171514_(30, 5).m_171480_().m_171481_(-10.0F, 0.0F, -1.0F, 10.0F, 0.0F, 4.0F), PartPose.m_171419_(-2.0F, 10.5F, 2.0F));
		root.m_171599_("back_left_wing", CubeListBuilder.m_171558_().m_171514_(30, 5).m_171481_(0.0F, 0.0F, -1.0F, 10.0F, 0.0F, 4.0F), PartPose.m_171419_(2.0F, 10.5F, 2.0F));

		// Each side's three legs are painted on one flat plane that hangs below the body.
		root.m_171599_("right_legs", CubeListBuilder.m_171558_().m_171514_(30, 10).m_171480_().m_171481_(0.0F, 0.0F, -3.0F, 0.0F, 6.0F, 7.0F), PartPose.m_171419_(-2.0F, 17.5F, 0.0F));
		root.m_171599_("left_legs", CubeListBuilder.m_171558_().m_171514_(30, 10).m_171481_(0.0F, 0.0F, -3.0F, 0.0F, 6.0F, 7.0F), PartPose.m_171419_(2.0F, 17.5F, 0.0F));

		// The texture is 64 by 64. The abdomen at v 26, with height 6 and depth 8, ends at v 40.
		return LayerDefinition.m_171565_(mesh, 64, 64);
	}

	@Override
	public Iterable<ModelPart> m_6195_()
	{
		// The stinger is a child of the abdomen and draws with it.
		return List.of(this.head, this.body, this.abdomen, this.frontRightWing, this.frontLeftWing, this.backRightWing, this.backLeftWing, this.rightLegs, this.leftLegs);
	}

	@Override
	public void m_6973_(T entityIn, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch)
	{
		this.head.f_104203_ = headPitch * ((float) Math.PI / 180F);
		this.head.f_104204_ = netHeadYaw * ((float) Math.PI / 180F);

		// Wrapping keeps the float argument small, so the beat stays smooth over long play.
		float age = ageInTicks % 10000.0F;

		// The back pair beats half a cycle behind the front pair.
		float frontFlap = Mth.m_14089_(age * 2.0F) * 0.8F;
		// Adding π negates the cosine, so backFlap is always -frontFlap. At age 0, front is 0.8
		// and back is -0.8. At 2 rad per tick, one beat takes about 3.1 ticks.
		float backFlap = Mth.m_14089_(age * 2.0F + (float) Math.PI) * 0.8F;
		// Right wings take the negated roll so both sides rise and fall together.
		this.frontRightWing.f_104205_ = -frontFlap;
		this.frontLeftWing.f_104205_ = frontFlap;
		this.backRightWing.f_104205_ = -backFlap;
		this.backLeftWing.f_104205_ = backFlap;

		// The abdomen bobs under the body and the stinger curls with it.
		this.abdomen.f_104203_ = -0.1745F + Mth.m_14089_(age * 0.3F) * 0.08F;
		// The stinger shares the abdomen's phase with a larger amplitude. Its curl adds to the
		// parent's pitch, reaching 0.08 + 0.15 = 0.23 rad beyond rest at the peak.
		this.stinger.f_104203_ = Mth.m_14089_(age * 0.3F) * 0.15F;

		// Legs trail back a little and sway out of step with each other.
		this.rightLegs.f_104203_ = 0.35F + Mth.m_14089_(age * 0.2F) * 0.1F;
		// The +1 phase makes the left legs lag the right by 1 / 0.2 = 5 ticks.
		this.leftLegs.f_104203_ = 0.35F + Mth.m_14089_(age * 0.2F + 1.0F) * 0.1F;
	}
}
