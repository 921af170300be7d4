/*
 * Defines and animates a four-legged horned model for StardustRamEntity. createBodyLayer starts
 * from the QuadrupedModel base mesh and adds a head, two horns under the head, a body and four
 * legs on a 64 by 64 texture; the constructor fetches them back by those names. The head and the
 * other parts are split between m_5607_ and m_5608_. m_6973_ swings the legs and turns the head,
 * while m_6839_ sets head height from the entity and, while the entity's sheep timer is positive,
 * head pitch as well.
 */
package com.zalrovia.blue_skies.client.models.entities.passive;

import com.zalrovia.blue_skies.entities.passive.StardustRamEntity;

import java.util.List;

import net.minecraft.client.model.QuadrupedModel;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.model.geom.PartPose;
import net.minecraft.client.model.geom.builders.CubeDeformation;
import net.minecraft.client.model.geom.builders.CubeListBuilder;
import net.minecraft.client.model.geom.builders.LayerDefinition;
import net.minecraft.client.model.geom.builders.MeshDefinition;
import net.minecraft.client.model.geom.builders.PartDefinition;
import net.minecraft.util.Mth;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

@OnlyIn(Dist.CLIENT)
public class StardustRamModel<T extends StardustRamEntity> extends QuadrupedModel<T>
{
	protected final ModelPart f_103493_;
	protected final ModelPart f_170852_;
	protected final ModelPart f_170855_;
	protected final ModelPart f_103492_;
	protected final ModelPart rightHorn;
	protected final ModelPart leftHorn;
	protected final ModelPart f_170853_;
	protected final ModelPart f_170854_;

	/**
	 * The horns are fetched from the head part, not the root, matching where createBodyLayer
	 * attaches them.
	 */
	public StardustRamModel(ModelPart model)
	{
		super(model, true, 10.0F, 4.0F, 1.5F, 2.0F, 24);

		this.f_103492_ = model.m_171324_("head");
		this.rightHorn = this.f_103492_.m_171324_("right_horn");
		this.leftHorn = this.f_103492_.m_171324_("left_horn");
		this.f_103493_ = model.m_171324_("body");
		this.f_170854_ = model.m_171324_("right_front_leg");
		this.f_170855_ = model.m_171324_("left_front_leg");
		this.f_170852_ = model.m_171324_("right_hind_leg");
		this.f_170853_ = model.m_171324_("left_hind_leg");
	}

	public static LayerDefinition createBodyLayer()
	{
		MeshDefinition mesh = QuadrupedModel.m_170864_(0, CubeDeformation.f_171458_);
		PartDefinition root = mesh.m_171576_();

		PartDefinition head = root.m_171599_("head", CubeListBuilder.m_171558_().m_171514_(0, 0).m_171481_(-3.0F, -3.5F, -10.0F, 6.0F, 6.0F, 10.0F), PartPose.m_171419_(0.0F, 3.0F, -6.0F));
		// The horns mirror each other, with opposite x offset, yaw and roll signs and the same
		// texture offset; the m_171480_ call sits on left_horn.
		head.m_171599_("right_horn", CubeListBuilder.m_171558_().m_171514_(0, 29).m_171481_(0.0F, -3.0F, -2.0F, 2.0F, 8.0F, 8.0F), PartPose.m_171423_(3.0F, -2.0F, -1.0F, 0.0F, 0.5236F, -0.2618F));
		head.m_171599_("left_horn", CubeListBuilder.m_171558_().m_171514_(0, 29).m_171480_().m_171481_(-2.0F, -3.0F, -2.0F, 2.0F, 8.0F, 8.0F), PartPose.m_171423_(-3.0F, -2.0F, -1.0F, 0.0F, -0.5236F, 0.2618F));

		root.m_171599_("body", CubeListBuilder.m_171558_().m_171514_(0, 35).m_171481_(0.0F, 0.0F, 0.0F, 9.0F, 9.0F, 20.0F), PartPose.m_171419_(-4.5F, 5.0F, -10.0F));

		root.m_171599_("right_front_leg", CubeListBuilder.m_171558_().m_171514_(0, 16).m_171481_(0.0F, 0.0F, -1.5F, 3.0F, 10.0F, 3.0F), PartPose.m_171419_(-4.5F, 14.0F, -7.5F));
		root.m_171599_("left_front_leg", CubeListBuilder.m_171558_().m_171514_(0, 16).m_171480_().m_171481_(0.0F, 0.0F, -1.5F, 3.0F, 10.0F, 3.0F), PartPose.m_171419_(1.5F, 14.0F, -7.5F));

		root.m_171599_("right_hind_leg", CubeListBuilder.m_171558_().m_171514_(0, 16).m_171481_(0.0F, 0.0F, -1.5F, 3.0F, 10.0F, 3.0F), PartPose.m_171419_(-4.5F, 14.0F, 7.5F));
		root.m_171599_("left_hind_leg", CubeListBuilder.m_171558_().m_171514_(0, 16).m_171480_().m_171481_(0.0F, 0.0F, -1.5F, 3.0F, 10.0F, 3.0F), PartPose.m_171419_(1.5F, 14.0F, 7.5F));

		return LayerDefinition.m_171565_(mesh, 64, 64);
	}

	@Override
	public Iterable<ModelPart> m_5608_()
	{
		return List.of(this.f_103493_, this.f_170852_, this.f_170853_, this.f_170854_, this.f_170855_);
	}

	@Override
	public Iterable<ModelPart> m_5607_()
	{
		return List.of(this.f_103492_);
	}

	@Override
	public void m_6973_(T entityIn, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch)
	{
		// While getSheepTimer() is positive, head pitch is left to m_6839_, which takes it from
		// m_29882_. Otherwise the pitch follows headPitch converted to radians.
		if (entityIn.getSheepTimer() <= 0)
			this.f_103492_.f_104203_ = headPitch * ((float) Math.PI / 180F);

		this.f_103492_.f_104204_ = netHeadYaw * ((float) Math.PI / 180F);
		// Body pitch is reset to 0 on every call, whatever it held before.
		this.f_103493_.f_104203_ = 0.0F;
		// Right hind and left front share a phase and the other two add PI, so diagonal legs swing
		// together and the two pairs move opposite. The swing scales with 1.4 * limbSwingAmount,
		// so an amount of 0 leaves all four legs at 0.
		this.f_170852_.f_104203_ = Mth.m_14089_(limbSwing * 0.6662F) * 1.4F * limbSwingAmount;
		this.f_170853_.f_104203_ = Mth.m_14089_(limbSwing * 0.6662F + (float) Math.PI) * 1.4F * limbSwingAmount;
		this.f_170854_.f_104203_ = Mth.m_14089_(limbSwing * 0.6662F + (float) Math.PI) * 1.4F * limbSwingAmount;
		this.f_170855_.f_104203_ = Mth.m_14089_(limbSwing * 0.6662F) * 1.4F * limbSwingAmount;
	}

	@Override
	public void m_6839_(T entityIn, float limbSwing, float limbSwingAmount, float partialTick)
	{
		// With m_29880_ at 0 this gives 3, the same value used as the head's second pose
		// coordinate in createBodyLayer; at 1 it gives 12.
		this.f_103492_.f_104201_ = 3.0F + entityIn.m_29880_(partialTick) * 9.0F;

		if (entityIn.getSheepTimer() > 0)
			this.f_103492_.f_104203_ = entityIn.m_29882_(partialTick);
	}

	/**
	 * Sets the rotation of a model part
	 */
	public void setRotationAngle(ModelPart modelRenderer, float x, float y, float z)
	{
		// Assigns x, y and z to f_104203_, f_104204_ and f_104205_ in that order; these are the
		// same fields m_6973_ writes for head pitch and yaw.
		modelRenderer.f_104203_ = x;
		modelRenderer.f_104204_ = y;
		modelRenderer.f_104205_ = z;
	}
}
