/*
 * Builds and animates the layered block model of the Starlit Crusher boss, a four-legged body
 * carrying a head, leaves, branches and a right arm with a hammer. createBodyLayer defines the
 * part tree once, and the constructor looks up each named child from that tree into fields. Per
 * frame, m_6973_ picks a leg pose from the entity's leg position and then a body pose by priority:
 * dying, rooted, stunned, otherwise normal. m_6839_ drives the attack and smash swings from the
 * entity's timers. smashWave carries the smash tilt from m_6839_ to the head pitch set in
 * defaultHeadAnimations, and several angles persist across frames because some poses only nudge
 * the current values.
 */
package com.zalrovia.blue_skies.client.models.entities.hostile.boss;

import com.zalrovia.blue_skies.client.SkiesClientUtil;
import com.zalrovia.blue_skies.entities.hostile.boss.StarlitCrusherEntity;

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

public class StarlitCrusherModel<T extends StarlitCrusherEntity> extends ListModel<T>
{
	protected final ModelPart leftHindLeg, rightHindLeg, rightFrontLeg, leftFrontLeg;
    /**
     * Every other part hangs under dummyPoint, so moving it by f_104201_ shifts the whole model at
     * once.
     */
    protected final ModelPart dummyPoint, body, leftBranch, rightBranch, backBranch, leaves, leafCross1, leafCross2;
    protected final ModelPart rightArm, rightArmLayer, hammer, hammerLayer;
    protected final ModelPart head, headLayer;
    /**
     * Always 0 or the negated body lean from the smash branch of m_6839_, so the head keeps facing
     * forward while the body tips.
     */
    private float smashWave = 0.0F;

	public StarlitCrusherModel(ModelPart model)
	{
        // The lookups must use the same names and nesting as createBodyLayer, or the tree has no
        // child of that name.
        this.dummyPoint = model.m_171324_("dummy");
        
        this.body = this.dummyPoint.m_171324_("body");
        	this.leaves = this.body.m_171324_("leaves");
        		this.leafCross1 = this.leaves.m_171324_("leaf_cross_1");
        		this.leafCross2 = this.leaves.m_171324_("leaf_cross_2");
        	this.head = this.body.m_171324_("head");
        		this.headLayer = this.head.m_171324_("head_layer");
        	this.rightBranch = this.body.m_171324_("right_branch");
        	this.leftBranch = this.body.m_171324_("left_branch");
        	this.backBranch = this.body.m_171324_("back_branch");
        	this.rightArm = this.body.m_171324_("right_arm");
        		this.rightArmLayer = this.rightArm.m_171324_("right_arm_layer");
	        	this.hammer = this.rightArm.m_171324_("hammer");
	        		this.hammerLayer = this.hammer.m_171324_("hammer_layer");
        this.rightFrontLeg = this.dummyPoint.m_171324_("right_front_leg");
        this.leftFrontLeg = this.dummyPoint.m_171324_("left_front_leg");
        this.rightHindLeg = this.dummyPoint.m_171324_("right_hind_leg");
        this.leftHindLeg = this.dummyPoint.m_171324_("left_hind_leg");
	}
	
	public static LayerDefinition createBodyLayer()
	{
		MeshDefinition mesh = new MeshDefinition();
		PartDefinition root = mesh.m_171576_();
		
		// An inflation of 0.5 that makes each *_layer cube sit just outside the same-sized cube of
		// its parent, giving an overlay shell for the head, arm and hammer.
		CubeDeformation size = new CubeDeformation(0.5F);
		
		PartDefinition dummy = root.m_171599_("dummy", CubeListBuilder.m_171558_()
						.m_171514_(0, 0).m_171481_(-1.0F, -5.0F, 0.0F, 1.0F, 1.0F, 1.0F), PartPose.m_171419_(0.0F, -2.0F, 0.0F));

		PartDefinition body = dummy.m_171599_("body", CubeListBuilder.m_171558_()
						.m_171514_(0, 53).m_171481_(-9.0F, -28.0F, -9.0F, 18.0F, 29.0F, 18.0F), PartPose.m_171419_(0.0F, 17.0F, 0.0F));

		PartDefinition leaves = body.m_171599_("leaves", CubeListBuilder.m_171558_()
						.m_171514_(0, 0).m_171481_(-19.0F, -17.0F, -19.0F, 38.0F, 16.0F, 37.0F), PartPose.m_171419_(0.0F, -25.0F, 0.0F));
		// Both leaf crosses are flat sheets (zero depth) on the same texture region, given
		// opposite angles of 0.7854 so the two sheets cross inside the leaves block.
		leaves.m_171599_("leaf_cross_1", CubeListBuilder.m_171558_()
						.m_171514_(72, 73).m_171481_(-22.0F, -11.0F, 0.0F, 44.0F, 11.0F, 0.0F), PartPose.m_171423_(0.0F, -3.0F, 0.0F, 0.0F, -0.7854F, 0.0F));
		leaves.m_171599_("leaf_cross_2", CubeListBuilder.m_171558_()
						.m_171514_(72, 73).m_171481_(-22.0F, -11.0F, 0.0F, 44.0F, 11.0F, 0.0F), PartPose.m_171423_(0.0F, -3.0F, 0.0F, 0.0F, 0.7854F, 0.0F));

		PartDefinition head = body.m_171599_("head", CubeListBuilder.m_171558_()
						.m_171514_(0, 0).m_171481_(-4.0F, -5.0F, -7.0F, 8.0F, 10.0F, 8.0F), PartPose.m_171419_(0.0F, -16.0F, -9.0F));
		head.m_171599_("head_layer", CubeListBuilder.m_171558_()
						.m_171514_(0, 18).m_171488_(-4.0F, -5.0F, -7.0F, 8.0F, 10.0F, 8.0F, size), PartPose.m_171419_(0.0F, 0.0F, 0.0F));

		body.m_171599_("right_branch", CubeListBuilder.m_171558_()
						.m_171514_(74, 53).m_171481_(-2.5F, -12.0F, -3.0F, 4.0F, 14.0F, 6.0F), PartPose.m_171423_(8.5F, -20.0F, 0.0F, 0.0F, 0.0F, 0.6981F));
		// left_branch mirrors right_branch: it reuses texture (74, 53), adds m_171480_ to the
		// chain, and has a negated offset and tilt.
		body.m_171599_("left_branch", CubeListBuilder.m_171558_()
						.m_171514_(74, 53).m_171480_().m_171481_(-1.5F, -12.0F, -3.0F, 4.0F, 14.0F, 6.0F), PartPose.m_171423_(-8.5F, -20.0F, 0.0F, 0.0F, 0.0F, -0.6981F));
		body.m_171599_("back_branch", CubeListBuilder.m_171558_()
						.m_171514_(54, 53).m_171481_(-2.5F, -12.0F, -3.0F, 6.0F, 14.0F, 4.0F), PartPose.m_171423_(-0.5F, -20.0F, 9.0F, -0.6981F, 0.0F, 0.0F));

		PartDefinition rightArm = body.m_171599_("right_arm", CubeListBuilder.m_171558_()
						.m_171514_(110, 118).m_171481_(-16.0F, -2.0F, -2.75F, 18.0F, 5.0F, 5.0F), PartPose.m_171419_(-9.0F, -11.0F, 0.25F));
		rightArm.m_171599_("right_arm_layer", CubeListBuilder.m_171558_()
						.m_171514_(109, 108).m_171488_(-16.0F, -2.0F, -2.75F, 18.0F, 5.0F, 5.0F, size), PartPose.m_171419_(0.0F, 0.0F, 0.0F));

		PartDefinition hammer = rightArm.m_171599_("hammer", CubeListBuilder.m_171558_()
						.m_171514_(0, 100).m_171481_(-10.0F, -4.5F, -9.0F, 10.0F, 9.0F, 17.0F), PartPose.m_171419_(-16.0F, 0.5F, 0.0F));
		hammer.m_171599_("hammer_layer", CubeListBuilder.m_171558_()
						.m_171514_(55, 100).m_171488_(-10.0F, -4.5F, -9.0F, 10.0F, 9.0F, 17.0F, size), PartPose.m_171419_(0.0F, 0.0F, 0.0F));

		// All four legs share texture region (136, 87); the right pair adds m_171480_, and their
		// offsets of plus or minus 9 place them at the body's corners.
		dummy.m_171599_("right_front_leg", CubeListBuilder.m_171558_()
						.m_171514_(136, 87).m_171480_().m_171481_(-3.0F, -1.0F, -3.0F, 6.0F, 13.0F, 6.0F), PartPose.m_171419_(-9.0F, 14.0F, -9.0F));
		dummy.m_171599_("left_front_leg", CubeListBuilder.m_171558_()
						.m_171514_(136, 87).m_171481_(-3.0F, -1.0F, -3.0F, 6.0F, 13.0F, 6.0F), PartPose.m_171419_(9.0F, 14.0F, -9.0F));
		dummy.m_171599_("right_hind_leg", CubeListBuilder.m_171558_()
						.m_171514_(136, 87).m_171480_().m_171481_(-3.0F, -1.0F, -3.0F, 6.0F, 13.0F, 6.0F), PartPose.m_171419_(-9.0F, 14.0F, 9.0F));
		dummy.m_171599_("left_hind_leg", CubeListBuilder.m_171558_()
						.m_171514_(136, 87).m_171481_(-3.0F, -1.0F, -3.0F, 6.0F, 13.0F, 6.0F), PartPose.m_171419_(9.0F, 14.0F, 9.0F));

		// 160 by 128 must match the texture size that the texture offsets above were laid out for.
		return LayerDefinition.m_171565_(mesh, 160, 128);
	}

    @Override
    public Iterable<ModelPart> m_6195_() {
        return List.of(this.dummyPoint);
    }

	@Override
	public void m_6973_(T entityIn, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch)
	{
		EntAnimations anims = EntAnimations.INSTANCE;
		boolean dying = entityIn.getDeathTicks() > 0;
		boolean rooted = entityIn.isRooted();
		boolean stunned = entityIn.isStunned();

		// The switch has no default, so a leg position outside these five cases leaves the legs at
		// last frame's angles.
		StarlitCrusherEntity.EntLegPosition legAnim = StarlitCrusherEntity.EntLegPosition.getEntPosition(entityIn);

		switch (legAnim)
		{
		case NONE:
			anims.defaultLegAnimations(this, limbSwing, limbSwingAmount);
			this.leftHindLeg.f_104204_ = 0.0F;
			this.rightHindLeg.f_104204_ = 0.0F;
			this.rightFrontLeg.f_104204_ = 0.0F;
			this.leftFrontLeg.f_104204_ = 0.0F;
			this.leftHindLeg.f_104205_ = 0.0F;
			this.rightHindLeg.f_104205_ = 0.0F;
			this.rightFrontLeg.f_104205_ = 0.0F;
			this.leftFrontLeg.f_104205_ = 0.0F;
			break;
		case DYING:
			// Dying only nudges each angle by 0.01 per call until it reaches plus or minus 0.5, so
			// the legs splay gradually. From 0, a leg takes 50 calls to settle.
			float x = -0.5F;
			float z = -0.5F;
			if (this.leftHindLeg.f_104203_ > x)
				this.leftHindLeg.f_104203_ -= 0.01F;
			if (this.rightHindLeg.f_104203_ > x)
				this.rightHindLeg.f_104203_ -= 0.01F;
			if (this.rightFrontLeg.f_104203_ < -x)
				this.rightFrontLeg.f_104203_ += 0.01F;
			if (this.leftFrontLeg.f_104203_ < -x)
				this.leftFrontLeg.f_104203_ += 0.01F;
			this.leftHindLeg.f_104204_ = 0.0F;
			this.rightHindLeg.f_104204_ = 0.0F;
			this.rightFrontLeg.f_104204_ = 0.0F;
			this.leftFrontLeg.f_104204_ = 0.0F;
			if (this.leftHindLeg.f_104205_ < -z)
				this.leftHindLeg.f_104205_ += 0.01F;
			if (this.rightHindLeg.f_104205_ > z)
				this.rightHindLeg.f_104205_ -= 0.01F;
			if (this.rightFrontLeg.f_104205_ > z)
				this.rightFrontLeg.f_104205_ -= 0.01F;
			if (this.leftFrontLeg.f_104205_ < -z)
				this.leftFrontLeg.f_104205_ += 0.01F;
			break;
		case SPINNING:
			// Reuses x and z from the DYING case, but snaps straight to the splayed pose, with y
			// kept at 0.
			x = -0.5F;
			z = -0.5F;
			float y = 0.0F;
			this.leftHindLeg.f_104203_ = x;
			this.rightHindLeg.f_104203_ = x;
			this.rightFrontLeg.f_104203_ = -x;
			this.leftFrontLeg.f_104203_ = -x;
			this.leftHindLeg.f_104204_ = -y;
			this.rightHindLeg.f_104204_ = y;
			this.rightFrontLeg.f_104204_ = -y;
			this.leftFrontLeg.f_104204_ = y;
			this.leftHindLeg.f_104205_ = -z;
			this.rightHindLeg.f_104205_ = z;
			this.rightFrontLeg.f_104205_ = z;
			this.leftFrontLeg.f_104205_ = -z;
			break;
		case ROOTED:
			float x2 = 1.0F;
			this.leftHindLeg.f_104203_ = x2;
			this.rightHindLeg.f_104203_ = x2;
			this.rightFrontLeg.f_104203_ = -x2;
			this.leftFrontLeg.f_104203_ = -x2;
			this.leftHindLeg.f_104204_ = -0.7F;
			this.rightHindLeg.f_104204_ = 0.7F;
			this.rightFrontLeg.f_104204_ = -0.7F;
			this.leftFrontLeg.f_104204_ = 0.7F;
			this.leftHindLeg.f_104205_ = -1.2F;
			this.rightHindLeg.f_104205_ = 1.2F;
			this.rightFrontLeg.f_104205_ = 1.2F;
			this.leftFrontLeg.f_104205_ = -1.2F;
			break;
		case STUNNED:
			x2 = 1.0F;
			this.leftHindLeg.f_104203_ = x2;
			this.rightHindLeg.f_104203_ = x2;
			this.rightFrontLeg.f_104203_ = -x2;
			this.leftFrontLeg.f_104203_ = -x2;
			this.leftHindLeg.f_104204_ = -0.1F;
			this.rightHindLeg.f_104204_ = 0.1F;
			this.rightFrontLeg.f_104204_ = -0.1F;
			this.leftFrontLeg.f_104204_ = 0.1F;
			this.leftHindLeg.f_104205_ = -1.5F;
			this.rightHindLeg.f_104205_ = 1.5F;
			this.rightFrontLeg.f_104205_ = 1.5F;
			this.leftFrontLeg.f_104205_ = -1.5F;
			break;
		}

		// Dying overrides all other body poses and returns early, so the shared sway at the end of
		// this method is skipped.
		if (dying)
		{
			this.leaves.f_104204_ = Mth.m_14089_(ageInTicks * 3.0F) * 0.1F;
			this.leaves.f_104203_ = -0.12F + Mth.m_14089_(ageInTicks * 1.5F) * 0.1F;
			// The pitch follows the death ticks: 40 ticks gives -0.4. It reaches about -1 near 100
			// ticks and then holds at -1.
			if (this.head.f_104203_ > -1.0F)
				this.head.f_104203_ -= 0.005F;
			if (this.head.f_104203_ > -1.0F)
			{
				this.head.f_104203_ = 0.0F - entityIn.getDeathTicks() * 0.01F;
			} 
			else
			{
				this.head.f_104203_ = -1.0F;
			}
			this.head.f_104204_ = Mth.m_14089_(ageInTicks * 1.0F) * 0.1F;
			this.rightArm.f_104203_ = 0.0F;
			this.rightArm.f_104204_ = 0.0F;
			// The arm rotates from -0.65 by 0.023 per death tick. It passes 1.0 after about 72
			// ticks and is then held at 1.0.
			if (this.rightArm.f_104205_ < 1.0F)
			{
				this.rightArm.f_104205_ = -0.65F + entityIn.getDeathTicks() * 0.023F;
			} 
			else
			{
				this.rightArm.f_104205_ = 1.0F;
			}
			return;
		}
		if (rooted)
		{
			anims.defaultHeadAnimations(this, headPitch, netHeadYaw, entityIn, ageInTicks);
			// Rooted and stunned both set the offset to 6, against -2 normally and -1.5 while
			// spinning.
			this.dummyPoint.f_104201_ = 6.0F;
			this.body.f_104203_ = 0.0F;
			anims.hammerAnimations(this, entityIn, limbSwingAmount, ageInTicks);
			// Set after hammerAnimations so the rooted pose overrides its arm angle.
			this.rightArm.f_104205_ = -0.3F;
			// The leaves only shake on this axis when the entity allows it. The faster rate of 2.0
			// makes the rooted shake quicker than the idle sway.
			if (entityIn.canShake)
			{
				this.leaves.f_104204_ = Mth.m_14089_(ageInTicks * 2.0F) * 0.1F;
			}
		}
		else if (stunned)
		{
			// The head droops to between 0.3 and 0.7 from the slow cosine, plus half of
			// limbSwingAmount.
			this.head.f_104203_ = 0.5F + Mth.m_14089_(ageInTicks * 0.1F) * 0.2F + limbSwingAmount * 0.5F;
			this.head.f_104204_ = 0.0F;
			this.headLayer.f_104203_ = Mth.m_14031_(ageInTicks * 0.1F) * 3.0F * 0.017453292F;
			this.headLayer.f_104204_ = 0.0F;
			this.headLayer.f_104205_ = Mth.m_14089_(ageInTicks * 0.1F) * 2.5F * 0.017453292F;
			this.dummyPoint.f_104201_ = 6.0F;
			this.body.f_104203_ = 0.0F;
			this.rightArm.f_104203_ = 0.0F;
			this.rightArm.f_104204_ = 0.0F;
			this.rightArm.f_104205_ = -0.3F;
		}
		else
		{
			if (entityIn.isSpinning())
			{
				this.body.f_104203_ = 0.0F;
			}
			this.dummyPoint.f_104201_ = entityIn.isSpinning() ? -1.5F : -2.0F;
			this.rightArm.f_104207_ = true;
			anims.hammerAnimations(this, entityIn, limbSwingAmount, ageInTicks);
			anims.defaultHeadAnimations(this, headPitch, netHeadYaw, entityIn, ageInTicks);
		}
		// Without this, the shake angle from the rooted branch would persist after canShake turns
		// false.
		if (!entityIn.canShake)
		{
			this.leaves.f_104204_ = 0.0F;
		}
		// Slow shared sway at rate 0.2 for the leaves and branches. The back branch oscillates
		// around its built-in tilt of -0.6981.
		this.leaves.f_104203_ = -0.12F + Mth.m_14089_(ageInTicks * 0.2F) * 0.1F;
		this.backBranch.f_104203_ = -0.6981F + Mth.m_14089_(ageInTicks * 0.2F) * 0.1F;
		this.leftBranch.f_104203_ = Mth.m_14089_(ageInTicks * 0.2F) * 0.1F;
		this.rightBranch.f_104203_ = Mth.m_14089_(ageInTicks * 0.2F) * 0.1F;
	}

	@Override
	public void m_6839_(T entityIn, float limbSwing, float limbSwingAmount, float partialTick)
	{
		// An attack takes priority over a smash. Both swings are sampled at the timer minus
		// partialTick, so the motion moves smoothly between ticks.
		if (entityIn.attackTimer > 0)
		{
			this.smashWave = 0.0F;
			// The triangle wave spans -1 to 1, so swing spans -2 to 1. The min clamps it to
			// between -2 and 0, so the arm swings one way only.
			float swing = -0.5F + 1.5F * triangleWave(entityIn.attackTimer - partialTick, 10.0F);
			this.rightArm.f_104204_ = Math.min(0.0F, swing);
		}
		else if (entityIn.smashTimer > 0)
		{
			float smashPhase = triangleWave(entityIn.smashTimer - partialTick, 20.0F);
			float swing = -0.5F + 1.5F * smashPhase;
			// The lean follows the smash phase: phase 1 gives min(0.1, 0.4) = 0.1, and phase -1
			// gives -0.4. smashWave stores the negated lean for the head.
			float finalX = Math.min(0.1F, smashPhase * 0.4F);
			this.rightArm.f_104204_ = -1.0F + Math.min(0.0F, swing);
			this.body.f_104203_ = 0.0F;
			this.body.f_104203_ += finalX;
			this.smashWave = -finalX;
		}
		else
		{
			this.body.f_104203_ = 0.0F;
			this.smashWave = 0.0F;
		}
	}

	/**
	 * The parameters are a time value and a period. For times at or above 0, the result runs from
	 * 1 at the start of the period, to -1 at half period, and back to 1. With period 10: time 0
	 * gives (5 - 2.5) / 2.5 = 1, and time 5 gives (0 - 2.5) / 2.5 = -1.
	 */
	private float triangleWave(float min, float max)
	{
		return (Math.abs(min % max - max * 0.5F) - max * 0.25F) / (max * 0.25F);
	}

	public void setRotationAngle(ModelPart modelRenderer, float x, float y, float z)
	{
		modelRenderer.f_104203_ = x;
		modelRenderer.f_104204_ = y;
		modelRenderer.f_104205_ = z;
	}

	/**
	 * A stateless singleton of shared pose routines. They write straight into the model's parts,
	 * which they can reach because they are nested in the model class.
	 */
	static class EntAnimations
	{
		public static final EntAnimations INSTANCE = new EntAnimations();

		public void defaultHeadAnimations(StarlitCrusherModel<?> model, float headPitch, float netHeadYaw, StarlitCrusherEntity entityIn, float partialTicks)
		{
			model.head.f_104205_ = 0.0F;
			// Adds smashWave so the head counters the body lean set in m_6839_.
			model.head.f_104203_ = headPitch * 0.017453292F + model.smashWave;
			model.head.f_104204_ = SkiesClientUtil.lockNum(netHeadYaw * 0.017453292F, 0.75F);
			if (model.head.f_104204_ == 4.0F)
			{
				model.head.f_104204_ = 0.0F;
			}
			// The caller passes ageInTicks here, so the head overlay wobbles slowly and
			// independently of the head's own pitch and yaw.
			model.headLayer.f_104203_ = Mth.m_14031_(partialTicks * 0.1F) * 3.0F * 0.017453292F;
			model.headLayer.f_104204_ = 0.0F;
			model.headLayer.f_104205_ = Mth.m_14089_(partialTicks * 0.1F) * 2.5F * 0.017453292F;
		}

		public void defaultLegAnimations(StarlitCrusherModel<?> model, float limbSwing, float limbSwingAmount)
		{
			// Diagonal legs move together: right hind and left front use the base cosine, and the
			// other two are offset by pi. When limbSwingAmount is 0, every leg rests at 0.
			model.rightHindLeg.f_104203_ = Mth.m_14089_(limbSwing * 0.6662F) * 1.4F * limbSwingAmount;
			model.leftHindLeg.f_104203_ = Mth.m_14089_(limbSwing * 0.6662F + (float) Math.PI) * 1.4F * limbSwingAmount;
			model.rightFrontLeg.f_104203_ = Mth.m_14089_(limbSwing * 0.6662F + (float) Math.PI) * 1.4F * limbSwingAmount;
			model.leftFrontLeg.f_104203_ = Mth.m_14089_(limbSwing * 0.6662F) * 1.4F * limbSwingAmount;
		}

		public void hammerAnimations(StarlitCrusherModel<?> model, StarlitCrusherEntity entityIn, float limbSwingAmount, float ageInTicks)
		{
			// While spinning, all three arm angles are zeroed and the timers are ignored.
			if (entityIn.isSpinning())
			{
				model.rightArm.f_104204_ = 0.0F;
				model.rightArm.f_104203_ = 0.0F;
				model.rightArm.f_104205_ = 0.0F;
				return;
			}
			float moveResist = limbSwingAmount * 1.0F;
			boolean attacking = entityIn.attackTimer > 0.0F;
			boolean smashing = entityIn.smashTimer > 0.0F;
			// The attack and smash branches leave f_104204_ alone, because m_6839_ drives the
			// swing on that axis from the timers.
			if (attacking)
			{
				model.rightArm.f_104203_ = 0.0F;
				model.rightArm.f_104205_ = -0.65F;
			}
			else if (smashing)
			{
				model.rightArm.f_104203_ = 0.0F;
				model.rightArm.f_104205_ = -1.6F;
			}
			else
			{
				// When idle, the arm sways slowly, and walking adds limbSwingAmount to pull the
				// arm back in proportion to the gait.
				model.rightArm.f_104203_ = -Mth.m_14089_(ageInTicks * 0.1F) * 0.1F - moveResist;
				model.rightArm.f_104204_ = Mth.m_14089_(ageInTicks * 0.1F) * 0.1F + moveResist;
				model.rightArm.f_104205_ = -0.65F;
			}
		}
	}
}
