/*
 * Builds the Crystal Camel's mesh, swings its neck and legs each frame, and draws it either in
 * three separately scaled groups or whole with optional saddle and chest. The neck, head, ears and
 * snoot form one chain under neck_bottom, and the saddle's two pieces form another under
 * saddle_top. Because of this, drawing the chain's root draws the whole chain. The three
 * getCamel*Parts lists feed the render method. The saddle and chest are in none of them, so they
 * appear only through the saddled and chested flags, and only when the young branch is not taken.
 */
package com.zalrovia.blue_skies.client.models.entities.passive;

import com.zalrovia.blue_skies.entities.passive.CrystalCamelEntity;
import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import java.util.List;

import net.minecraft.client.model.EntityModel;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.model.geom.PartPose;
import net.minecraft.client.model.geom.builders.CubeListBuilder;
import net.minecraft.client.model.geom.builders.LayerDefinition;
import net.minecraft.client.model.geom.builders.MeshDefinition;
import net.minecraft.client.model.geom.builders.PartDefinition;
import net.minecraft.util.Mth;

public class CrystalCamelModel<T extends CrystalCamelEntity> extends EntityModel<T>
{

	protected final ModelPart body;
	protected final ModelPart leftHindLeg;
	protected final ModelPart leftFrontLeg;
	protected final ModelPart rightHindLeg;
	protected final ModelPart rightFrontLeg;
	protected final ModelPart snoot;
	protected final ModelPart neckBottom;
	protected final ModelPart leftEar;
	protected final ModelPart head;
	protected final ModelPart rightEar;
	protected final ModelPart neckTop;
	protected final ModelPart backHump;
	protected final ModelPart frontHump;
	protected final ModelPart saddleTop;
	protected final ModelPart saddleBottom;
	protected final ModelPart chest;

	/**
	 * These public flags are read only in m_7695_'s adult branch; nothing in this class sets them,
	 * so they stay false until outside code changes them.
	 */
	public boolean saddled = false;
	public boolean chested = false;

	public CrystalCamelModel(ModelPart model)
	{
		// The lookups follow the nesting built in createBodyLayer. Renaming a part or moving it to
		// a different parent there must be matched here.
		this.neckBottom = model.m_171324_("neck_bottom");
		this.neckTop = this.neckBottom.m_171324_("neck_top");
		this.head = this.neckTop.m_171324_("head");
		this.rightEar = this.head.m_171324_("right_ear");
		this.leftEar = this.head.m_171324_("left_ear");
		this.snoot = this.head.m_171324_("snoot");
		this.body = model.m_171324_("body");
		this.frontHump = model.m_171324_("front_hump");
		this.backHump = model.m_171324_("back_hump");
		this.rightFrontLeg = model.m_171324_("right_front_leg");
		this.leftFrontLeg = model.m_171324_("left_front_leg");
		this.rightHindLeg = model.m_171324_("right_hind_leg");
		this.leftHindLeg = model.m_171324_("left_hind_leg");
		this.saddleTop = model.m_171324_("saddle_top");
		this.saddleBottom = this.saddleTop.m_171324_("saddle_bottom");
		this.chest = model.m_171324_("chest");
		
	}

	/**
	 * The body cube gets no rotation here; m_6973_ sets its x angle to π/2 every frame instead.
	 * The texture is 128 by 64.
	 */
	public static LayerDefinition createBodyLayer()
	{
		MeshDefinition meshdefinition = new MeshDefinition();
		PartDefinition partdefinition = meshdefinition.m_171576_();
		
		PartDefinition neck_bottom = partdefinition.m_171599_("neck_bottom", CubeListBuilder.m_171558_().m_171514_(0, 37).m_171481_(-3.0F, -3.5F, -9.5F, 6.0F, 5.0F, 8.0F), PartPose.m_171419_(0.0F, 7.0F, -6.0F));

		PartDefinition neck_top = neck_bottom.m_171599_("neck_top", CubeListBuilder.m_171558_().m_171514_(0, 22).m_171481_(-3.0F, -6.5F, -2.5F, 6.0F, 9.0F, 5.0F), PartPose.m_171419_(0.0F, -2.0F, -8.0F));

		PartDefinition head = neck_top.m_171599_("head", CubeListBuilder.m_171558_().m_171514_(0, 9).m_171481_(-3.0F, -5.0F, -3.5F, 6.0F, 5.0F, 7.0F), PartPose.m_171419_(0.0F, -6.5F, 0.0F));
		
		head.m_171599_("right_ear", CubeListBuilder.m_171558_().m_171514_(17, 0).m_171480_().m_171481_(-1.0F, -1.5F, -1.25F, 2.0F, 2.0F, 2.0F), PartPose.m_171419_(-3.0F, -4.5F, 1.75F));

		head.m_171599_("left_ear", CubeListBuilder.m_171558_().m_171514_(17, 0).m_171481_(-1.0F, -1.5F, -1.0F, 2.0F, 2.0F, 2.0F), PartPose.m_171419_(3.0F, -4.5F, 1.5F));

		head.m_171599_("snoot", CubeListBuilder.m_171558_().m_171514_(0, 0).m_171481_(-2.0F, -1.5F, -4.0F, 4.0F, 3.0F, 4.0F), PartPose.m_171419_(0.0F, -1.5F, -3.5F));

		partdefinition.m_171599_("body", CubeListBuilder.m_171558_().m_171514_(29, 0).m_171481_(-6.0F, -10.0F, -7.0F, 12.0F, 18.0F, 10.0F), PartPose.m_171419_(0.0F, 5.0F, 2.0F));

		// The humps are root parts, not children of the body, so they do not follow the body's
		// per-frame rotation. Each carries its own fixed 1.5708 (about π/2) x rotation and shares
		// the body's pivot at (0, 5, 2).
		partdefinition.m_171599_("front_hump", CubeListBuilder.m_171558_().m_171514_(74, 0).m_171481_(-3.5F, -9.0F, 3.0F, 7.0F, 7.0F, 3.0F), PartPose.m_171423_(0.0F, 5.0F, 2.0F, 1.5708F, 0.0F, 0.0F));

		partdefinition.m_171599_("back_hump", CubeListBuilder.m_171558_().m_171514_(74, 0).m_171481_(-3.5F, 0.0F, 3.0F, 7.0F, 7.0F, 3.0F), PartPose.m_171423_(0.0F, 5.0F, 2.0F, 1.5708F, 0.0F, 0.0F));

		partdefinition.m_171599_("right_front_leg", CubeListBuilder.m_171558_().m_171514_(29, 29).m_171480_().m_171481_(-2.09F, 0.0F, -2.09F, 4.0F, 14.0F, 4.0F), PartPose.m_171419_(-3.9F, 10.0F, -5.9F));

		partdefinition.m_171599_("left_front_leg", CubeListBuilder.m_171558_().m_171514_(29, 29).m_171481_(-1.91F, 0.0F, -2.09F, 4.0F, 14.0F, 4.0F), PartPose.m_171419_(3.9F, 10.0F, -5.9F));

		partdefinition.m_171599_("right_hind_leg", CubeListBuilder.m_171558_().m_171514_(29, 29).m_171480_().m_171481_(-2.09F, 0.0F, -1.91F, 4.0F, 14.0F, 4.0F), PartPose.m_171419_(-3.9F, 10.0F, 7.9F));

		partdefinition.m_171599_("left_hind_leg", CubeListBuilder.m_171558_().m_171514_(29, 29).m_171481_(-1.91F, 0.0F, -1.91F, 4.0F, 14.0F, 4.0F), PartPose.m_171419_(3.9F, 10.0F, 7.9F));
		
		// saddle_bottom is the child of saddle_top, so the single draw of saddleTop in m_7695_
		// draws both pieces.
		PartDefinition saddle_top = partdefinition.m_171599_("saddle_top", CubeListBuilder.m_171558_().m_171514_(80, 41).m_171481_(-5.5F, -2.0F, -5.5F, 10.0F, 3.0F, 13.0F), PartPose.m_171419_(0.5F, 0.0F, 0.0F));

		saddle_top.m_171599_("saddle_bottom", CubeListBuilder.m_171558_().m_171514_(73, 18).m_171481_(-7.5F, 1.0F, -5.5F, 14.0F, 7.0F, 13.0F), PartPose.m_171419_(0.0F, 0.0F, 0.0F));
		
		partdefinition.m_171599_("chest", CubeListBuilder.m_171558_().m_171514_(33, 49).m_171481_(-7.75F, -5.0F, -2.25F, 16.0F, 8.0F, 7.0F), PartPose.m_171419_(0.0F, 1.0F, 7.75F));

		return LayerDefinition.m_171565_(meshdefinition, 128, 64);
	}

	/**
	 * Each list is newly built on every call. Drawing a list's parts also draws their children, so
	 * getCamelHeadParts needs only neckBottom.
	 */
	public Iterable<ModelPart> getCamelLegParts()
	{
		return List.of(this.rightHindLeg, this.leftHindLeg, this.rightFrontLeg, this.leftFrontLeg);
	}

	public Iterable<ModelPart> getCamelBodyParts()
	{
		return List.of(this.body, this.frontHump, this.backHump);
	}

	public Iterable<ModelPart> getCamelHeadParts()
	{
		return List.of(this.neckBottom);
	}

	@Override
	public void m_6973_(T entityIn, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch)
	{
		// 0.017453292 is π/180, which turns the degree inputs into radians. The whole neck chain,
		// including the head, turns as one piece from this pivot.
		neckBottom.f_104203_ = headPitch * 0.017453292F;
		neckBottom.f_104204_ = netHeadYaw * 0.017453292F;
		// This angle is reapplied on every frame because the mesh definition leaves the body
		// unrotated.
		body.f_104203_ = ((float) Math.PI / 2F);
		// The left front and right hind legs share one argument and always get equal angles. The
		// other pair's argument is shifted by π, putting it half a cycle apart. All four are
		// multiplied by 1.4 × limbSwingAmount, so when limbSwingAmount is 0 every leg angle is 0.
		// With limbSwing 0 and limbSwingAmount 1, the two pairs get values of opposite sign.
		leftFrontLeg.f_104203_ = Mth.m_14089_(limbSwing * 0.6662F) * 1.4F * limbSwingAmount;
		rightFrontLeg.f_104203_ = Mth.m_14089_(limbSwing * 0.6662F + (float) Math.PI) * 1.4F * limbSwingAmount;
		leftHindLeg.f_104203_ = Mth.m_14089_(limbSwing * 0.6662F + (float) Math.PI) * 1.4F * limbSwingAmount;
		rightHindLeg.f_104203_ = Mth.m_14089_(limbSwing * 0.6662F) * 1.4F * limbSwingAmount;
		
	}

	@Override
	public void m_7695_(PoseStack matrixStackIn, VertexConsumer bufferIn, int packedLightIn, int packedOverlayIn, float red, float green, float blue, float alpha)
	{
		// The three groups are drawn one after another, each between its own m_85836_ and m_85849_
		// pair. Each group has its own per-axis scale and vertical shift, and the pairs must stay
		// balanced so the PoseStack ends as it began.
		if (this.f_102610_)
		{
			// Babies scale head, body and legs separately and skip saddle and chest
			matrixStackIn.m_85836_();
			// The x, y and z factors differ from each other and between the groups, so head, body
			// and legs shrink by different amounts and need different vertical shifts to meet.
			matrixStackIn.m_85841_(0.71428573F, 0.64935064F, 0.7936508F);
			matrixStackIn.m_85837_(0.0D, 1.3125D, (double) 0.22F);
			this.getCamelHeadParts().forEach((model) ->
			{
				model.m_104306_(matrixStackIn, bufferIn, packedLightIn, packedOverlayIn, red, green, blue, alpha);
			});
			matrixStackIn.m_85849_();
			matrixStackIn.m_85836_();
			matrixStackIn.m_85841_(0.625F, 0.45454544F, 0.45454544F);
			matrixStackIn.m_85837_(0.0D, 2.0625D, 0.0D);
			this.getCamelBodyParts().forEach((model) ->
			{
				model.m_104306_(matrixStackIn, bufferIn, packedLightIn, packedOverlayIn, red, green, blue, alpha);
			});
			matrixStackIn.m_85849_();
			matrixStackIn.m_85836_();
			matrixStackIn.m_85841_(0.45454544F, 0.41322312F, 0.45454544F);
			matrixStackIn.m_85837_(0.0D, 2.0625D, 0.0D);
			this.getCamelLegParts().forEach((model) ->
			{
				model.m_104306_(matrixStackIn, bufferIn, packedLightIn, packedOverlayIn, red, green, blue, alpha);
			});
			matrixStackIn.m_85849_();
		}
		else
		{
			// In the adult branch the parts are drawn in the caller's pose with no extra scaling,
			// and the order of legs, then body, then head does not change what is drawn.
			this.getCamelLegParts().forEach((model) ->
			{
				model.m_104306_(matrixStackIn, bufferIn, packedLightIn, packedOverlayIn, red, green, blue, alpha);
			});
			this.getCamelBodyParts().forEach((model) ->
			{
				model.m_104306_(matrixStackIn, bufferIn, packedLightIn, packedOverlayIn, red, green, blue, alpha);
			});
			this.getCamelHeadParts().forEach((model) ->
			{
				model.m_104306_(matrixStackIn, bufferIn, packedLightIn, packedOverlayIn, red, green, blue, alpha);
			});
			
			// The saddle and chest are drawn only when their flags are set, and never in the young
			// branch regardless of those flags.
			if (this.saddled)
				this.saddleTop.m_104306_(matrixStackIn, bufferIn, packedLightIn, packedOverlayIn, red, green, blue, alpha);
			if (this.chested)
				this.chest.m_104306_(matrixStackIn, bufferIn, packedLightIn, packedOverlayIn, red, green, blue, alpha);
		}
	}

}
