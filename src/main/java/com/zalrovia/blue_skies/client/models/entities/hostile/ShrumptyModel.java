/*
 * Defines and animates a stem with a cap on top and four stubby legs, fetched by the names
 * createBodyLayer gives them. Each frame, m_6973_ sets every leg angle and the cap's roll and yaw
 * from shouldSpreadLegs and the walk inputs. Angles are assigned rather than added to, so clearing
 * the flag returns the pose to rest on the next frame.
 */
package com.zalrovia.blue_skies.client.models.entities.hostile;

import com.zalrovia.blue_skies.entities.hostile.ShrumptyEntity;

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
 * A mushroom on four short legs. Until it notices a target it stands as still as a plain
 * mushroom; once noticed its legs spread and it walks.
 */
public class ShrumptyModel<T extends ShrumptyEntity> extends ListModel<T>
{
	protected final ModelPart stem;
	protected final ModelPart cap;
	protected final ModelPart rightFrontLeg;
	protected final ModelPart leftFrontLeg;
	protected final ModelPart rightHindLeg;
	protected final ModelPart leftHindLeg;

	public ShrumptyModel(ModelPart model)
	{
		this.stem = model.m_171324_("stem");
		// The cap is fetched from the stem, not the root, because createBodyLayer adds it as the
		// stem's child.
		this.cap = this.stem.m_171324_("cap");
		this.rightFrontLeg = model.m_171324_("right_front_leg");
		this.leftFrontLeg = model.m_171324_("left_front_leg");
		this.rightHindLeg = model.m_171324_("right_hind_leg");
		this.leftHindLeg = model.m_171324_("left_hind_leg");
	}

	public static LayerDefinition createBodyLayer()
	{
		MeshDefinition mesh = new MeshDefinition();
		PartDefinition root = mesh.m_171576_();

		PartDefinition stem = root.m_171599_("stem", CubeListBuilder.m_171558_().m_171514_(0, 22).m_171481_(-3.0F, -8.0F, -3.0F, 6.0F, 8.0F, 6.0F), PartPose.m_171419_(0.0F, 21.0F, 0.0F));
		stem.m_171599_("cap", CubeListBuilder.m_171558_().m_171514_(0, 0).m_171481_(-7.0F, -6.0F, -7.0F, 14.0F, 6.0F, 14.0F), PartPose.m_171419_(0.0F, -8.0F, 0.0F));

		// Leg pivots sit at the stem's base height, y 21, and their 3-tall cubes reach the ground
		// at y 24.
		root.m_171599_("right_front_leg", CubeListBuilder.m_171558_().m_171514_(24, 22).m_171480_().m_171481_(-1.0F, 0.0F, -1.0F, 2.0F, 3.0F, 2.0F), PartPose.m_171419_(-2.0F, 21.0F, -2.0F));
		root.m_171599_("left_front_leg", CubeListBuilder.m_171558_().m_171514_(24, 22).m_171481_(-1.0F, 0.0F, -1.0F, 2.0F, 3.0F, 2.0F), PartPose.m_171419_(2.0F, 21.0F, -2.0F));
		root.m_171599_("right_hind_leg", CubeListBuilder.m_171558_().m_171514_(24, 22).m_171480_().m_171481_(-1.0F, 0.0F, -1.0F, 2.0F, 3.0F, 2.0F), PartPose.m_171419_(-2.0F, 21.0F, 2.0F));
		root.m_171599_("left_hind_leg", CubeListBuilder.m_171558_().m_171514_(24, 22).m_171481_(-1.0F, 0.0F, -1.0F, 2.0F, 3.0F, 2.0F), PartPose.m_171419_(2.0F, 21.0F, 2.0F));

		return LayerDefinition.m_171565_(mesh, 64, 64);
	}

	@Override
	public Iterable<ModelPart> m_6195_()
	{
		// The cap is a child of the stem and draws with it.
		return List.of(this.stem, this.rightFrontLeg, this.leftFrontLeg, this.rightHindLeg, this.leftHindLeg);
	}

	@Override
	public void m_6973_(T entityIn, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch)
	{
		// shouldSpreadLegs is synced by entity events, so the client sees the same pose.
		boolean spread = entityIn.shouldSpreadLegs;
		// 0.5 rad is about 29 degrees of roll; the two sides take opposite signs so they splay as
		// mirror images.
		float splay = spread ? 0.5F : 0.0F;

		this.rightFrontLeg.f_104205_ = splay;
		this.rightHindLeg.f_104205_ = splay;
		this.leftFrontLeg.f_104205_ = -splay;
		this.leftHindLeg.f_104205_ = -splay;

		// Only a spread shrumpty walks; hidden, its legs and cap stay still.
		float stride = spread ? Mth.m_14089_(limbSwing * 0.6662F * 1.5F) * 1.2F * limbSwingAmount : 0.0F;
		// Diagonal pairs share a sign, giving a trot: at limbSwingAmount 1 and limbSwing 0, the
		// right front and left hind reach 1.2 rad while the other pair reaches -1.2.
		this.rightFrontLeg.f_104203_ = stride;
		this.leftHindLeg.f_104203_ = stride;
		this.leftFrontLeg.f_104203_ = -stride;
		this.rightHindLeg.f_104203_ = -stride;

		// This is the stride's wave at a twelfth of its size, so the cap rocks 0.1 rad when the
		// legs reach 1.2.
		this.cap.f_104205_ = spread ? Mth.m_14089_(limbSwing * 0.6662F * 1.5F) * 0.1F * limbSwingAmount : 0.0F;
		// The cap turns by half the head yaw: 40 degrees becomes about 0.35 rad. Only the cap
		// turns, since the stem is never rotated.
		this.cap.f_104204_ = spread ? netHeadYaw * ((float) Math.PI / 180F) * 0.5F : 0.0F;
	}
}
