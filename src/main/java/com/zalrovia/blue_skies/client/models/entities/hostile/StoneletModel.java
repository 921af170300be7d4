/*
 * Client model for a humanoid mob built as one tree under a body part: the head, both arms and a
 * lower body carrying both legs are nested beneath it, each with an inflated overlay copy, plus a
 * flat top decal. createBodyLayer defines that tree on top of the standard humanoid mesh, and the
 * constructor fetches every part by the names used there. On each pose update the parent humanoid
 * is posed first, and its part angles are then copied onto the nested parts before the head yaw
 * and lower body are adjusted. Only body is handed back in the part list, so every other part is
 * reached through it.
 */
package com.zalrovia.blue_skies.client.models.entities.hostile;

import com.zalrovia.blue_skies.client.SkiesClientUtil;

import java.util.List;

import net.minecraft.client.model.HumanoidModel;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.model.geom.PartPose;
import net.minecraft.client.model.geom.builders.CubeDeformation;
import net.minecraft.client.model.geom.builders.CubeListBuilder;
import net.minecraft.client.model.geom.builders.LayerDefinition;
import net.minecraft.client.model.geom.builders.MeshDefinition;
import net.minecraft.client.model.geom.builders.PartDefinition;
import net.minecraft.world.entity.LivingEntity;

public class StoneletModel<T extends LivingEntity> extends HumanoidModel<T>
{
	/**
	 * Parts of the tree from createBodyLayer; each name ending in Layer is the inflated twin of
	 * the base part it is nested in.
	 */
	private final ModelPart body;
	private final ModelPart lowerBody;
	private final ModelPart rightLeg;
	private final ModelPart rightLegLayer;
	private final ModelPart leftLeg;
	private final ModelPart leftLegLayer;
	private final ModelPart lowerBodyLayer;
	private final ModelPart head;
	private final ModelPart headLayer;
	private final ModelPart rightArm;
	private final ModelPart rightArmLayer;
	private final ModelPart leftArm;
	private final ModelPart leftArmLayer;
	private final ModelPart topDecal;
	private final ModelPart bodyLayer;

	/**
	 * When true, each pose update sets f_104207_ to false on the seven overlay parts and the top
	 * decal.
	 */
	protected boolean hideLayers = false;

	/**
	 * Same as the two-argument constructor with hideLayersIn false, so overlays are left alone.
	 */
	public StoneletModel(ModelPart model)
	{
		this(model, false);
	}

	public StoneletModel(ModelPart model, boolean hideLayersIn)
	{
		// super(model) reads the standard humanoid parts from the root; the lookups below then
		// walk the nested tree, so every string must match a name in createBodyLayer or the lookup
		// cannot find its part.
		super(model);
		this.hideLayers = hideLayersIn;
		this.body = model.m_171324_("body");
		this.bodyLayer = this.body.m_171324_("body_layer");
		this.head = this.body.m_171324_("head");
		this.headLayer = this.head.m_171324_("head_layer");
		this.rightArm = this.body.m_171324_("right_arm");
		this.rightArmLayer = this.rightArm.m_171324_("right_arm_layer");
		this.leftArm = this.body.m_171324_("left_arm");
		this.leftArmLayer = this.leftArm.m_171324_("left_arm_layer");
		this.lowerBody = this.body.m_171324_("lower_body");
		this.lowerBodyLayer = this.lowerBody.m_171324_("lower_body_layer");
		this.rightLeg = this.lowerBody.m_171324_("right_leg");
		this.rightLegLayer = this.rightLeg.m_171324_("right_leg_layer");
		this.leftLeg = this.lowerBody.m_171324_("left_leg");
		this.leftLegLayer = this.leftLeg.m_171324_("left_leg_layer");
		this.topDecal = this.body.m_171324_("top_decal");
	}

	/**
	 * Builds the mesh and 128x64 texture layout. Parts are placed relative to their parent, so the
	 * legs line up: the right leg pivots at y 3 and is 13 tall, and the left pivots at y 5 and is
	 * 11 tall, so both end at y 16 within lowerBody.
	 */
	public static LayerDefinition createBodyLayer()
	{
		// Starting from the humanoid mesh keeps the root-level parts that super(model) expects;
		// the root-level "body" is then redefined by the call below under the same name.
		MeshDefinition mesh = HumanoidModel.m_170681_(CubeDeformation.f_171458_, 0.0F);
		PartDefinition root = mesh.m_171576_();
		// Each overlay reuses its base cube's origin and size with this 0.5 growth and a zero
		// pose, so it wraps its base part exactly.
		CubeDeformation inflate = new CubeDeformation(0.5F);
		// The body cube's texture block is 2*(16+13)=58 wide and 13+10=23 tall, so from row 41 it
		// ends at row 64, the bottom edge of the atlas.
		PartDefinition body = root.m_171599_("body", CubeListBuilder.m_171558_().m_171514_(0, 41).m_171481_(-8.0F, -10.0F, -7.0F, 16.0F, 10.0F, 13.0F), PartPose.m_171419_(0.25F, 8.0F, 0.0F));
		{
			// body layer
			body.m_171599_("body_layer", CubeListBuilder.m_171558_().m_171514_(0, 18).m_171488_(-8.0F, -10.0F, -7.0F, 16.0F, 10.0F, 13.0F, inflate), PartPose.f_171404_);

			// head
			PartDefinition head = body.m_171599_("head", CubeListBuilder.m_171558_().m_171514_(59, 42).m_171481_(-4.25F, -4.0F, -6.0F, 8.0F, 8.0F, 6.0F), PartPose.m_171419_(2.75F, -5.0F, -7.0F));
			{
				// head layer
				head.m_171599_("head_layer", CubeListBuilder.m_171558_().m_171514_(59, 28).m_171488_(-4.25F, -4.0F, -6.0F, 8.0F, 8.0F, 6.0F, inflate), PartPose.f_171404_);
			}

			// lower body
			PartDefinition lowerBody = body.m_171599_("lower_body", CubeListBuilder.m_171558_().m_171514_(0, 0).m_171481_(-6.0F, 0.0F, -4.5F, 12.0F, 7.0F, 9.0F), PartPose.m_171419_(0.0F, 0.0F, -0.5F));
			{
				// lower body layer
				lowerBody.m_171599_("lower_body_layer", CubeListBuilder.m_171558_().m_171514_(43, 0).m_171488_(-6.0F, 0.0F, -4.5F, 12.0F, 7.0F, 9.0F, inflate), PartPose.f_171404_);

				// right leg
				PartDefinition rightLeg = lowerBody.m_171599_("right_leg", CubeListBuilder.m_171558_().m_171514_(108, 46).m_171481_(-2.0F, 0.0F, -2.5F, 5.0F, 13.0F, 5.0F), PartPose.m_171419_(-5.5F, 3.0F, 0.0F));
				{
					// right leg layer
					rightLeg.m_171599_("right_leg_layer", CubeListBuilder.m_171558_().m_171514_(108, 28).m_171488_(-2.0F, 0.0F, -2.5F, 5.0F, 13.0F, 5.0F, inflate), PartPose.f_171404_);
				}

				// left leg
				PartDefinition leftLeg = lowerBody.m_171599_("left_leg", CubeListBuilder.m_171558_().m_171514_(88, 48).m_171481_(-2.5F, 0.0F, -2.5F, 5.0F, 11.0F, 5.0F), PartPose.m_171419_(4.5F, 5.0F, 0.0F));
				{
					// left leg layer
					leftLeg.m_171599_("left_leg_layer", CubeListBuilder.m_171558_().m_171514_(88, 32).m_171488_(-2.5F, 0.0F, -2.5F, 5.0F, 11.0F, 5.0F, inflate), PartPose.f_171404_);
				}
			}

			// right arm
			PartDefinition rightArm = body.m_171599_("right_arm", CubeListBuilder.m_171558_().m_171514_(108, 14).m_171481_(-5.0F, -2.0F, -2.5F, 5.0F, 9.0F, 5.0F), PartPose.m_171419_(-7.5F, -6.0F, -0.5F));
			{
				// right arm layer
				rightArm.m_171599_("right_arm_layer", CubeListBuilder.m_171558_().m_171514_(108, 0).m_171488_(-5.0F, -2.0F, -2.5F, 5.0F, 9.0F, 5.0F, inflate), PartPose.f_171404_);
			}

			// left arm
			PartDefinition leftArm = body.m_171599_("left_arm", CubeListBuilder.m_171558_().m_171514_(92, 16).m_171481_(0.0F, -2.0F, -2.0F, 4.0F, 12.0F, 4.0F), PartPose.m_171419_(7.5F, -7.0F, 0.0F));
			{
				// left arm layer
				leftArm.m_171599_("left_arm_layer", CubeListBuilder.m_171558_().m_171514_(92, 0).m_171488_(0.0F, -2.0F, -2.0F, 4.0F, 12.0F, 4.0F, inflate), PartPose.f_171404_);
			}

			// top decal
			body.m_171599_("top_decal", CubeListBuilder.m_171558_().m_171514_(58, 57).m_171481_(-8.0F, -7.0F, 0.0F, 15.0F, 7.0F, 0.0F), PartPose.m_171419_(0.5F, -10.0F, 0.0F));
		}

		// Texture offsets above depend on this 128x64 size; growing any cube may push its block
		// past the edge.
		return LayerDefinition.m_171565_(mesh, 128, 64);
	}

	@Override
	public void m_6973_(T entityIn, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch)
	{
		// Nothing here sets f_104207_ back, so the overlays keep the state written on the first
		// call with hideLayers true.
		if (this.hideLayers)
		{
			this.bodyLayer.f_104207_ = false;
			this.lowerBodyLayer.f_104207_ = false;
			this.headLayer.f_104207_ = false;
			this.leftLegLayer.f_104207_ = false;
			this.rightLegLayer.f_104207_ = false;
			this.leftArmLayer.f_104207_ = false;
			this.rightArmLayer.f_104207_ = false;
			this.topDecal.f_104207_ = false;
		}

		// This must run first: the copies below read the parent's posed parts, which this call
		// writes.
		super.m_6973_(entityIn, limbSwing, limbSwingAmount, ageInTicks, netHeadYaw, headPitch);

		// Only the three angle fields are copied, so the nested parts keep the positions from
		// createBodyLayer.
		this.copyOnlyAngles(this.body, super.f_102810_);
		this.copyOnlyAngles(this.head, super.f_102808_);
		this.copyOnlyAngles(this.leftLeg, super.f_102814_);
		this.copyOnlyAngles(this.rightLeg, super.f_102813_);
		this.copyOnlyAngles(this.leftArm, super.f_102812_);
		this.copyOnlyAngles(this.rightArm, super.f_102811_);

		// Overrides the yaw just copied from the parent head; 0.017453292 is the
		// degrees-to-radians factor, so a netHeadYaw of 30 gives about 0.5236 before being passed
		// to lockNum with 0.8.
		this.head.f_104204_ = SkiesClientUtil.lockNum(netHeadYaw * 0.017453292F, 0.8F);

		// lowerBody is a child of body, so giving it the negated body angles offsets the body's
		// turn for the lower body and legs; for example, body at 0.3 gives lowerBody -0.3.
		this.lowerBody.f_104203_ = -this.body.f_104203_;
		this.lowerBody.f_104204_ = -this.body.f_104204_;
		this.lowerBody.f_104205_ = -this.body.f_104205_;
	}

	@Override
	public Iterable<ModelPart> m_5608_()
	{
		// A single-element list; every other part descends from body, so the whole tree is reached
		// through this entry.
		return List.of(this.body);
	}

	@Override
	public Iterable<ModelPart> m_5607_()
	{
		// Returns an empty list, so this override adds no parts.
		return List.of();
	}

	/**
	 * Copies f_104203_, f_104204_ and f_104205_ from copyModel onto model and leaves every other
	 * field untouched.
	 */
	public void copyOnlyAngles(ModelPart model, ModelPart copyModel)
	{
		model.f_104203_ = copyModel.f_104203_;
		model.f_104204_ = copyModel.f_104204_;
		model.f_104205_ = copyModel.f_104205_;
	}

	/**
	 * Writes the three angle fields directly with the given values.
	 */
	public void setRotationAngle(ModelPart modelRenderer, float x, float y, float z)
	{
		modelRenderer.f_104203_ = x;
		modelRenderer.f_104204_ = y;
		modelRenderer.f_104205_ = z;
	}
}
