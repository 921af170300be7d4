/*
 * Builds and animates a model of roots with a small form and a large form. createRootLayer
 * registers two chains under the mesh root, and the constructor fetches every part by those same
 * names. Each frame, m_6973_ reads entityIn.isLarge() to pick one chain and sways it. The small
 * chain is root_bottom with root_top under it; the large chain adds a middle segment between
 * bottom and top. Every segment carries a "_2" twin. The constructor's names must match
 * createRootLayer exactly, and each child must be fetched from the part it was added under.
 */
package com.zalrovia.blue_skies.client.models.entities.misc;

import com.zalrovia.blue_skies.entities.hostile.boss.summons.ent.EntRootEntity;

import java.util.List;

import net.minecraft.client.model.ListModel;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.model.geom.PartPose;
import net.minecraft.client.model.geom.builders.CubeListBuilder;
import net.minecraft.client.model.geom.builders.LayerDefinition;
import net.minecraft.client.model.geom.builders.MeshDefinition;
import net.minecraft.client.model.geom.builders.PartDefinition;
import net.minecraft.util.Mth;

public class EntRootModel<T extends EntRootEntity> extends ListModel<T>
{

	protected final ModelPart rootBottom;
	protected final ModelPart rootBottom2;
	protected final ModelPart rootTop;
	protected final ModelPart rootTop2;

	protected final ModelPart largeRootBottom;
	protected final ModelPart largeRootBottom2;
	protected final ModelPart largeRootMiddle;
	protected final ModelPart largeRootMiddle2;
	protected final ModelPart largeRootTop;
	protected final ModelPart largeRootTop2;

	public EntRootModel(ModelPart model)
	{
		// Each lookup goes through the part the name was registered under in createRootLayer, so
		// rootTop2 is reached via rootBottom and then rootTop.
		this.rootBottom = model.m_171324_("root_bottom");
		this.rootBottom2 = this.rootBottom.m_171324_("root_bottom_2");
		this.rootTop = this.rootBottom.m_171324_("root_top");
		this.rootTop2 = this.rootTop.m_171324_("root_top_2");

		this.largeRootBottom = model.m_171324_("large_root_bottom");
		this.largeRootBottom2 = this.largeRootBottom.m_171324_("large_root_bottom_2");
		this.largeRootMiddle = this.largeRootBottom.m_171324_("large_root_middle");
		this.largeRootMiddle2 = this.largeRootMiddle.m_171324_("large_root_middle_2");
		this.largeRootTop = this.largeRootMiddle.m_171324_("large_root_top");
		this.largeRootTop2 = this.largeRootTop.m_171324_("large_root_top_2");
	}

	public static LayerDefinition createRootLayer()
	{
		MeshDefinition mesh = new MeshDefinition();
		PartDefinition root = mesh.m_171576_();

		// One cube list serves both a segment and its "_2" twin. The twin is added under the
		// segment with -1.5708 (about -π/2) as its fifth pose argument, so the two differ only by
		// that value.
		CubeListBuilder bottom = CubeListBuilder.m_171558_().m_171514_(0, 18).m_171481_(0F, -7.0F, -3.5F, 0.0F, 7, 7.0F);
		PartDefinition rootBottom = root.m_171599_("root_bottom", bottom, PartPose.m_171423_(0.0F, 24.0F, 0.0F, 0.0F, 0.7854F, 0.0F));
		rootBottom.m_171599_("root_bottom_2", bottom, PartPose.m_171423_(0.0F, 0.0F, 0.0F, 0.0F, -1.5708F, 0.0F));

		CubeListBuilder top = CubeListBuilder.m_171558_().m_171514_(0, 11).m_171481_(0F, -7.0F, -3.5F, 0.0F, 7, 7.0F);
		// Upper segments are offset by -7 in the second pose argument, the same magnitude as the
		// -7.0F and 7 used in every cube, so each level is placed one step along that axis from
		// its parent.
		PartDefinition rootTop = rootBottom.m_171599_("root_top", top, PartPose.m_171419_(0.0F, -7.0F, 0.0F));
		rootTop.m_171599_("root_top_2", top, PartPose.m_171423_(0.0F, 0.0F, 0.0F, 0.0F, -1.5708F, 0.0F));

		CubeListBuilder largeBottom = CubeListBuilder.m_171558_().m_171514_(0, 16).m_171481_(0F, -7.0F, -4.5F, 0.0F, 7, 9.0F);
		PartDefinition largeRootBottom = root.m_171599_("large_root_bottom", largeBottom, PartPose.m_171423_(0.0F, 24.0F, 0.0F, 0.0F, -1.5708F, 0.0F));
		largeRootBottom.m_171599_("large_root_bottom_2", largeBottom, PartPose.m_171423_(0.0F, 0.0F, 0.0F, 0.0F, -1.5708F, 0.0F));

		CubeListBuilder largeMiddle = CubeListBuilder.m_171558_().m_171514_(0, 9).m_171481_(0F, -7.0F, -4.5F, 0.0F, 7, 9.0F);
		PartDefinition largeRootMiddle = largeRootBottom.m_171599_("large_root_middle", largeMiddle, PartPose.m_171419_(0.0F, -7.0F, 0.0F));
		largeRootMiddle.m_171599_("large_root_middle_2", largeMiddle, PartPose.m_171423_(0.0F, 0.0F, 0.0F, 0.0F, -1.5708F, 0.0F));

		CubeListBuilder largeTop = CubeListBuilder.m_171558_().m_171514_(0, 2).m_171481_(0F, -7.0F, -4.5F, 0.0F, 7, 9.0F);
		PartDefinition largeRootTop = largeRootMiddle.m_171599_("large_root_top", largeTop, PartPose.m_171419_(0.0F, -7.0F, 0.0F));
		largeRootTop.m_171599_("large_root_top_2", largeTop, PartPose.m_171423_(0.0F, 0.0F, 0.0F, 0.0F, -1.5708F, 0.0F));

		return LayerDefinition.m_171565_(mesh, 32, 32);
	}

	public Iterable<ModelPart> m_6195_()
	{
		// Only the two top-level parts are listed. The other eight fields are their descendants,
		// as the constructor's lookups show.
		return List.of(this.rootBottom, this.largeRootBottom);
	}

	@Override
	public void m_6973_(T entityIn, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch)
	{
		// The flag is set to opposite values on the two chains, so exactly one chain has it true
		// for any entity.
		this.rootBottom.f_104207_ = !entityIn.isLarge();
		this.largeRootBottom.f_104207_ = entityIn.isLarge();

		if (entityIn.isLarge())
		{
			// Both forms feed ageInTicks plus f_19797_ into Mth.m_14089_. The large form
			// multiplies that sum by 0.2 and scales the result by 0.15. The small form uses 0.5
			// and 0.2, so its input advances 2.5 times as fast. The same value goes to every
			// segment of the chain, and each segment is a descendant of the one before.
			float anim = Mth.m_14089_((ageInTicks + entityIn.f_19797_) * 0.2F) * 0.15F;
			this.largeRootBottom.f_104203_ = anim;
			this.largeRootMiddle.f_104203_ = anim;
			this.largeRootTop.f_104203_ = anim;

			EntRootEntity root = (EntRootEntity) entityIn;
			// While lifeTicks is at most 3, the sway is cut to 20%. For example, an m_14089_
			// result of 1 becomes 0.15 and then 0.03.
			if (root.lifeTicks <= 3)
			{
				this.largeRootBottom.f_104203_ *= 0.2F;
				this.largeRootMiddle.f_104203_ *= 0.2F;
				this.largeRootTop.f_104203_ *= 0.2F;
			}

			// Only the first rotation field is animated, so the bottom part's other two fields are
			// forced to zero on every call.
			this.largeRootBottom.f_104204_ = 0.0F;
			this.largeRootBottom.f_104205_ = 0.0F;
		}
		else
		{
			float anim = Mth.m_14089_((ageInTicks + entityIn.f_19797_) * 0.5F) * 0.2F;
			this.rootBottom.f_104203_ = anim;
			this.rootTop.f_104203_ = anim;

			EntRootEntity root = (EntRootEntity) entityIn;
			if (root.lifeTicks <= 3)
			{
				this.rootBottom.f_104203_ *= 0.2F;
				this.rootTop.f_104203_ *= 0.2F;
			}

			this.rootBottom.f_104204_ = 0.0F;
			this.rootBottom.f_104205_ = 0.0F;
		}
	}

	/**
	 * Sets the same three fields that m_6973_ writes, taking x, y and z in that order.
	 */
	public void setRotationAngle(ModelPart modelRenderer, float x, float y, float z)
	{
		modelRenderer.f_104203_ = x;
		modelRenderer.f_104204_ = y;
		modelRenderer.f_104205_ = z;
	}
}
