package com.zalrovia.blue_skies.client.models.entities.hostile;

import com.zalrovia.blue_skies.entities.hostile.PolargeistEntity;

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
 * A hunched spirit that rears up while standing: the torso lifts off its base and the arms rise
 * overhead, in step with the entity's growing hitbox.
 */
public class PolargeistModel<T extends PolargeistEntity> extends ListModel<T>
{
	/**
	 * The torso's pivot height when crouched; standing lifts it from here.
	 */
	private static final float TORSO_Y = 16.0F;

	protected final ModelPart base;
	protected final ModelPart torso;
	protected final ModelPart head;
	protected final ModelPart rightArm;
	protected final ModelPart leftArm;

	/**
	 * Written in m_6839_ and read in m_6973_. The pose math treats 0 as crouched and 1 as fully
	 * standing.
	 */
	private float standScale;

	public PolargeistModel(ModelPart model)
	{
		this.base = model.m_171324_("base");
		this.torso = model.m_171324_("torso");
		this.head = this.torso.m_171324_("head");
		this.rightArm = this.torso.m_171324_("right_arm");
		this.leftArm = this.torso.m_171324_("left_arm");
	}

	public static LayerDefinition createBodyLayer()
	{
		MeshDefinition mesh = new MeshDefinition();
		PartDefinition root = mesh.m_171576_();

		root.m_171599_("base", CubeListBuilder.m_171558_().m_171514_(0, 36).m_171481_(-6.0F, -4.0F, -6.0F, 12.0F, 4.0F, 12.0F), PartPose.m_171419_(0.0F, 24.0F, 0.0F));

		PartDefinition torso = root.m_171599_("torso", CubeListBuilder.m_171558_().m_171514_(0, 14).m_171481_(-5.0F, -8.0F, -4.0F, 10.0F, 12.0F, 8.0F), PartPose.m_171419_(0.0F, TORSO_Y, 0.0F));
		// The head sits on the torso's top face at y -8, so it rises with the torso.
		torso.m_171599_("head", CubeListBuilder.m_171558_().m_171514_(0, 0).m_171481_(-4.0F, -7.0F, -4.0F, 8.0F, 7.0F, 7.0F), PartPose.m_171419_(0.0F, -8.0F, -1.0F));
		// Arms hang from the shoulders; standing swings them up past the head.
		torso.m_171599_("right_arm", CubeListBuilder.m_171558_().m_171514_(36, 14).m_171480_().m_171481_(-3.0F, -1.0F, -1.5F, 3.0F, 11.0F, 3.0F), PartPose.m_171419_(-5.0F, -6.0F, 0.0F));
		torso.m_171599_("left_arm", CubeListBuilder.m_171558_().m_171514_(36, 14).m_171481_(0.0F, -1.0F, -1.5F, 3.0F, 11.0F, 3.0F), PartPose.m_171419_(5.0F, -6.0F, 0.0F));

		return LayerDefinition.m_171565_(mesh, 64, 64);
	}

	@Override
	public Iterable<ModelPart> m_6195_()
	{
		// The head and arms are children of the torso and rise with it.
		return List.of(this.base, this.torso);
	}

	@Override
	public void m_6839_(T entityIn, float limbSwing, float limbSwingAmount, float partialTick)
	{
		// m_6973_ receives no partialTick, so the interpolated scale is cached here for it.
		this.standScale = entityIn.getStandingAnimationScale(partialTick);
	}

	@Override
	public void m_6973_(T entityIn, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch)
	{
		this.head.f_104203_ = headPitch * ((float) Math.PI / 180F);
		this.head.f_104204_ = netHeadYaw * ((float) Math.PI / 180F);

		// Fully standing lifts the torso 8 units and straightens its forward hunch.
		this.torso.f_104201_ = TORSO_Y - this.standScale * 8.0F;
		this.torso.f_104203_ = 0.3F * (1.0F - this.standScale);

		// The arms drift while crouched and are raised to about 150 degrees when standing.
		float drift = Mth.m_14089_(ageInTicks * 0.1F) * 0.1F;
		float swing = Mth.m_14089_(limbSwing * 0.6662F) * 0.5F * limbSwingAmount;
		// Swing takes opposite signs so the arms alternate while walking. Drift shares a sign so
		// both arms sway together.
		this.rightArm.f_104203_ = -this.standScale * 2.6F + swing + drift;
		this.leftArm.f_104203_ = -this.standScale * 2.6F - swing + drift;
		// The roll is mirrored so drift opens or closes both arms symmetrically.
		this.rightArm.f_104205_ = 0.1F + drift;
		this.leftArm.f_104205_ = -0.1F - drift;
	}
}
