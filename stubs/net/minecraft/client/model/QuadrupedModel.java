// Stand-in for Minecraft's net.minecraft.client.model.QuadrupedModel: head, body and four legs looked up by name; the head follows the look angles and the legs swing.
package net.minecraft.client.model;

import java.util.List;

import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.model.geom.PartPose;
import net.minecraft.client.model.geom.builders.CubeDeformation;
import net.minecraft.client.model.geom.builders.CubeListBuilder;
import net.minecraft.client.model.geom.builders.MeshDefinition;
import net.minecraft.client.model.geom.builders.PartDefinition;
import net.minecraft.world.entity.Entity;

public class QuadrupedModel<T extends Entity> extends AgeableListModel<T>
{
	protected final ModelPart f_103492_;
	protected final ModelPart f_103493_;
	protected final ModelPart f_170852_;
	protected final ModelPart f_170853_;
	protected final ModelPart f_170854_;
	protected final ModelPart f_170855_;

	protected QuadrupedModel(ModelPart root, boolean scaleHead, float babyYHeadOffset, float babyZHeadOffset, float babyHeadScale, float babyBodyScale, int bodyYOffset)
	{
		super(scaleHead, babyYHeadOffset, babyZHeadOffset, babyHeadScale, babyBodyScale, (float) bodyYOffset);
		this.f_103492_ = root.m_171324_("head");
		this.f_103493_ = root.m_171324_("body");
		this.f_170852_ = root.m_171324_("right_hind_leg");
		this.f_170853_ = root.m_171324_("left_hind_leg");
		this.f_170854_ = root.m_171324_("right_front_leg");
		this.f_170855_ = root.m_171324_("left_front_leg");
	}

	public static MeshDefinition m_170864_(int legHeight, CubeDeformation grow)
	{
		MeshDefinition mesh = new MeshDefinition();
		PartDefinition root = mesh.m_171576_();
		root.m_171599_("head", CubeListBuilder.m_171558_().m_171514_(0, 0).m_171488_(-4.0F, -4.0F, -8.0F, 8.0F, 8.0F, 8.0F, grow), PartPose.m_171419_(0.0F, (float) (18 - legHeight), -6.0F));
		root.m_171599_("body", CubeListBuilder.m_171558_().m_171514_(28, 8).m_171488_(-5.0F, -10.0F, -7.0F, 10.0F, 16.0F, 8.0F, grow), PartPose.m_171423_(0.0F, (float) (17 - legHeight), 2.0F, ((float) Math.PI / 2F), 0.0F, 0.0F));
		CubeListBuilder leg = CubeListBuilder.m_171558_().m_171514_(0, 16).m_171488_(-2.0F, 0.0F, -2.0F, 4.0F, (float) legHeight, 4.0F, grow);
		root.m_171599_("right_hind_leg", leg, PartPose.m_171419_(-3.0F, (float) (24 - legHeight), 7.0F));
		root.m_171599_("left_hind_leg", leg, PartPose.m_171419_(3.0F, (float) (24 - legHeight), 7.0F));
		root.m_171599_("right_front_leg", leg, PartPose.m_171419_(-3.0F, (float) (24 - legHeight), -5.0F));
		root.m_171599_("left_front_leg", leg, PartPose.m_171419_(3.0F, (float) (24 - legHeight), -5.0F));
		return mesh;
	}

	@Override
	protected Iterable<ModelPart> m_5607_()
	{
		return List.of(this.f_103492_);
	}

	@Override
	protected Iterable<ModelPart> m_5608_()
	{
		return List.of(this.f_103493_, this.f_170852_, this.f_170853_, this.f_170854_, this.f_170855_);
	}

	@Override
	public void m_6973_(T entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch)
	{
		this.f_103492_.f_104203_ = headPitch * ((float) Math.PI / 180F);
		this.f_103492_.f_104204_ = netHeadYaw * ((float) Math.PI / 180F);
		this.f_170852_.f_104203_ = (float) Math.cos(limbSwing * 0.6662F) * 1.4F * limbSwingAmount;
		this.f_170853_.f_104203_ = (float) Math.cos(limbSwing * 0.6662F + (float) Math.PI) * 1.4F * limbSwingAmount;
		this.f_170854_.f_104203_ = (float) Math.cos(limbSwing * 0.6662F + (float) Math.PI) * 1.4F * limbSwingAmount;
		this.f_170855_.f_104203_ = (float) Math.cos(limbSwing * 0.6662F) * 1.4F * limbSwingAmount;
	}
}
