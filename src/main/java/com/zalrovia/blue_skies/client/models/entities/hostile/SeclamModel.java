/*
 * Builds and poses a clam from two root parts: a bottom shell that carries the pearl as its child,
 * and a separate top shell, both fetched by the names createBodyLayer gives them. All posing
 * happens in m_6839_, from the entity's open scale and pearl flag, and m_6973_ sets nothing.
 */
package com.zalrovia.blue_skies.client.models.entities.hostile;

import com.zalrovia.blue_skies.entities.hostile.SeclamEntity;

import java.util.List;

import net.minecraft.client.model.ListModel;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.model.geom.PartPose;
import net.minecraft.client.model.geom.builders.CubeListBuilder;
import net.minecraft.client.model.geom.builders.LayerDefinition;
import net.minecraft.client.model.geom.builders.MeshDefinition;
import net.minecraft.client.model.geom.builders.PartDefinition;

/**
 * A clam whose upper shell hinges open at the back, showing a pearl while it still has one.
 */
public class SeclamModel<T extends SeclamEntity> extends ListModel<T>
{
	protected final ModelPart bottomShell;
	protected final ModelPart pearl;
	protected final ModelPart topShell;

	public SeclamModel(ModelPart model)
	{
		this.bottomShell = model.m_171324_("bottom_shell");
		this.pearl = this.bottomShell.m_171324_("pearl");
		this.topShell = model.m_171324_("top_shell");
	}

	public static LayerDefinition createBodyLayer()
	{
		MeshDefinition mesh = new MeshDefinition();
		PartDefinition root = mesh.m_171576_();

		PartDefinition bottomShell = root.m_171599_("bottom_shell", CubeListBuilder.m_171558_().m_171514_(0, 20).m_171481_(-8.0F, -4.0F, -14.0F, 16.0F, 4.0F, 14.0F), PartPose.m_171419_(0.0F, 24.0F, 7.0F));
		// Relative to the shell, y -4 is its top face and z -7 is the middle of its 14-deep cube,
		// so the pearl rests centred on top of it.
		bottomShell.m_171599_("pearl", CubeListBuilder.m_171558_().m_171514_(46, 0).m_171481_(-2.0F, -4.0F, -2.0F, 4.0F, 4.0F, 4.0F), PartPose.m_171419_(0.0F, -4.0F, -7.0F));

		// The pivot sits on the back edge, so a negative pitch lifts the front of the lid.
		root.m_171599_("top_shell", CubeListBuilder.m_171558_().m_171514_(0, 0).m_171481_(-8.0F, -5.0F, -14.0F, 16.0F, 5.0F, 14.0F), PartPose.m_171419_(0.0F, 20.0F, 7.0F));

		return LayerDefinition.m_171565_(mesh, 64, 64);
	}

	@Override
	public Iterable<ModelPart> m_6195_()
	{
		return List.of(this.bottomShell, this.topShell);
	}

	/**
	 * The lid is posed here because this method receives partialTick, so it opens smoothly between
	 * ticks; for example, a scale of 0.5 gives -0.5236 rad, about 30 degrees.
	 */
	@Override
	public void m_6839_(T entityIn, float limbSwing, float limbSwingAmount, float partialTick)
	{
		// Fully open tilts the lid up about 60 degrees.
		this.topShell.f_104203_ = -entityIn.getOpenAnimationScale(partialTick) * 1.0472F;
		// This is set on every call, so the pearl shows again whenever hasPearl returns true.
		this.pearl.f_104207_ = entityIn.hasPearl();
	}

	@Override
	public void m_6973_(T entityIn, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch)
	{
	}
}
