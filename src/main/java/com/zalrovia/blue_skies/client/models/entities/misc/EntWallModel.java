/*
 * Provides a fixed two-part model. createWallLayer registers "wall" under the mesh root and
 * "wall_decor" under the wall, and the constructor fetches both by those names. m_6195_ lists only
 * the wall, so the decor is reached as its descendant. m_6973_ makes no per-entity changes.
 */
package com.zalrovia.blue_skies.client.models.entities.misc;

import java.util.List;

import net.minecraft.client.model.ListModel;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.model.geom.PartPose;
import net.minecraft.client.model.geom.builders.CubeDeformation;
import net.minecraft.client.model.geom.builders.CubeListBuilder;
import net.minecraft.client.model.geom.builders.LayerDefinition;
import net.minecraft.client.model.geom.builders.MeshDefinition;
import net.minecraft.client.model.geom.builders.PartDefinition;
import net.minecraft.world.entity.Entity;

public class EntWallModel<T extends Entity> extends ListModel<T>
{
	protected final ModelPart wall;
	protected final ModelPart wallDecor;

	public EntWallModel(ModelPart model)
	{
		this.wall = model.m_171324_("wall");
		this.wallDecor = this.wall.m_171324_("wall_decor");
	}

	public static LayerDefinition createWallLayer()
	{
		MeshDefinition mesh = new MeshDefinition();
		PartDefinition root = mesh.m_171576_();
		PartDefinition wall = root.m_171599_("wall", CubeListBuilder.m_171558_().m_171514_(0, 0).m_171481_(-24.0F, -48.0F, -4.0F, 48.0F, 48.0F, 8.0F), PartPose.m_171419_(0.0F, 24.0F, 0.0F));
		// The decor cube has the wall cube's three sizes but is inflated by CubeDeformation(0.5F).
		// Its first coordinate of -19 plus its pose offset of -5 gives -24, which is the wall
		// cube's own first coordinate.
		wall.m_171599_("wall_decor", CubeListBuilder.m_171558_().m_171514_(0, 56).m_171488_(-19.0F, -48.0F, -4.0F, 48.0F, 48.0F, 8.0F, new CubeDeformation(0.5F)), PartPose.m_171419_(-5.0F, 0.0F, 0.0F));
		return LayerDefinition.m_171565_(mesh, 128, 128);
	}

	public Iterable<ModelPart> m_6195_()
	{
		return List.of(this.wall);
	}

	@Override
	public void m_6973_(T entityIn, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch)
	{
	}

}
