/*
 * Builds and poses a humanoid model with an extra "spirit" cube. createBodyLayer adds that cube on
 * top of the stock HumanoidModel mesh. The constructor looks the cube up by the same name. m_6973_
 * lets the superclass pose the body first, then ties the spirit to the head part and applies the
 * AnimationUtils arm call on top. m_5607_ and m_5608_ split the parts into two groups: the spirit
 * plus f_102808_, and the five other inherited parts.
 */
package com.zalrovia.blue_skies.client.models.entities.hostile;

import com.google.common.collect.ImmutableList;
import com.zalrovia.blue_skies.entities.hostile.ArmoredFrostSpiritEntity;

import net.minecraft.client.model.AnimationUtils;
import net.minecraft.client.model.HumanoidModel;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.model.geom.PartPose;
import net.minecraft.client.model.geom.builders.CubeDeformation;
import net.minecraft.client.model.geom.builders.CubeListBuilder;
import net.minecraft.client.model.geom.builders.LayerDefinition;
import net.minecraft.client.model.geom.builders.MeshDefinition;
import net.minecraft.client.model.geom.builders.PartDefinition;
import net.minecraft.client.renderer.RenderType;

public class ArmoredFrostSpiritModel<T extends ArmoredFrostSpiritEntity> extends HumanoidModel<T>
{
	protected final ModelPart spirit;

	public ArmoredFrostSpiritModel(ModelPart model)
	{
		super(model, RenderType::m_110470_);
		this.spirit = model.m_171324_("spirit");
	}

	public static LayerDefinition createBodyLayer(CubeDeformation size)
	{
		// The base mesh always uses CubeDeformation.f_171458_, so the size argument only affects
		// the spirit cube added below.
		MeshDefinition mesh = HumanoidModel.m_170681_(CubeDeformation.f_171458_, 0.0F);
		PartDefinition root = mesh.m_171576_();
		root.m_171599_("spirit", CubeListBuilder.m_171558_().m_171514_(33, 0).m_171488_(-2.0F, -6.0F, -2.0F, 4.0F, 4.0F, 4.0F, size), PartPose.m_171419_(0.0F, 0.0F, 0.0F));
		return LayerDefinition.m_171565_(mesh, 64, 64);
	}

    public Iterable<ModelPart> m_5607_()
    {
        // The spirit is grouped with f_102808_, which is the part it is synced to in m_6973_.
        return ImmutableList.of(this.spirit, this.f_102808_);
    }

    public Iterable<ModelPart> m_5608_()
    {
        return ImmutableList.of(this.f_102810_, this.f_102811_, this.f_102812_, this.f_102813_, this.f_102814_);
    }

	@Override
	public void m_6973_(T entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch)
	{
		// The superclass must run first, because both following steps read or adjust part values
		// it has just set.
		super.m_6973_(entity, limbSwing, limbSwingAmount, ageInTicks, netHeadYaw, headPitch);

		if (entity instanceof ArmoredFrostSpiritEntity)
			this.spirit.m_104315_(this.f_102808_);

        AnimationUtils.m_102102_(this.f_102812_, this.f_102811_, entity.m_5912_(), this.f_102608_, ageInTicks);
	}

}
