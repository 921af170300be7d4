/*
 * Models a scroll that is drawn either open or folded. createScrollLayer registers six parts side
 * by side under the mesh root, three for each form, and the constructor fetches all six by name.
 * The folded flag is fixed per instance at construction. m_7695_ reads it on every draw and sends
 * one trio or the other to the vertex consumer, so the same layer can back both an open and a
 * folded instance.
 */
package com.zalrovia.blue_skies.client.models.entities.misc;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import net.minecraft.client.model.Model;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.model.geom.PartPose;
import net.minecraft.client.model.geom.builders.CubeDeformation;
import net.minecraft.client.model.geom.builders.CubeListBuilder;
import net.minecraft.client.model.geom.builders.LayerDefinition;
import net.minecraft.client.model.geom.builders.MeshDefinition;
import net.minecraft.client.model.geom.builders.PartDefinition;
import net.minecraft.client.renderer.RenderType;

public class ScrollModel extends Model
{

    protected final ModelPart topHandle;
    protected final ModelPart bottomHandle;
    protected final ModelPart page;
    protected final ModelPart foldedTopHandle;
    protected final ModelPart foldedBottomHandle;
    protected final ModelPart foldedPage;
    
    /**
     * Set once in the constructor and never changed afterwards, so showing the other form needs a
     * second ScrollModel.
     */
    private final boolean folded;

    public ScrollModel(ModelPart model, boolean folded)
	{
		super(RenderType::m_110452_);
		
		this.folded = folded;

		this.topHandle = model.m_171324_("top_handle");
		this.bottomHandle = model.m_171324_("bottom_handle");
		// The field is named page but reads the part registered as "page_handle". The string must
		// stay equal to the one used in createScrollLayer.
		this.page = model.m_171324_("page_handle");
		
		this.foldedTopHandle = model.m_171324_("folded_top_handle");
		this.foldedBottomHandle = model.m_171324_("folded_bottom_handle");
		this.foldedPage = model.m_171324_("folded_page");
	}

    public static LayerDefinition createScrollLayer()
	{
		MeshDefinition mesh = new MeshDefinition();
		PartDefinition root = mesh.m_171576_();
		
	    root.m_171599_("top_handle", CubeListBuilder.m_171558_().m_171514_(0, 10).m_171481_(-4.5F, -0.5F, -0.51F, 9.0F, 1.0F, 1.0F), PartPose.m_171419_(-0.5F, -5.5F, 0.01F));
	    root.m_171599_("bottom_handle", CubeListBuilder.m_171558_().m_171514_(0, 12).m_171481_(-4.5F, -1.0F, -0.5F, 9.0F, 1.0F, 1.0F), PartPose.m_171419_(-0.5F, 5.5F, 0.0F));
	    // The page cube has 0.0F as its third size value and a CubeDeformation of 0.0001F. Its
	    // pose uses -0.005 as the third argument, while the top handle uses 0.01 and the bottom
	    // handle 0.0, so the page and handles never share the same third-axis offset.
	    root.m_171599_("page_handle", CubeListBuilder.m_171558_().m_171514_(0, 0).m_171488_(-3.5F, -5.0F, 0.0F, 7.0F, 10.0F, 0.0F, new CubeDeformation(0.0001F)), PartPose.m_171419_(-0.5F, 0.0F, -0.005F));

	    root.m_171599_("folded_top_handle", CubeListBuilder.m_171558_().m_171514_(3, 15).m_171481_(-1.5F, -0.5F, -0.51F, 1.0F, 9.0F, 1.0F), PartPose.m_171419_(-0.5F, -5.5F, 0.01F));
	    root.m_171599_("folded_bottom_handle", CubeListBuilder.m_171558_().m_171514_(7, 15).m_171481_(0.5F, -11.5F, -0.49F, 1.0F, 9.0F, 1.0F), PartPose.m_171419_(-0.5F, 5.5F, -0.01F));
	    root.m_171599_("folded_page", CubeListBuilder.m_171558_().m_171514_(0, 15).m_171481_(-0.5F, -5.0F, 0.0F, 1.0F, 7.0F, 0.0F), PartPose.m_171419_(-0.5F, 0.0F, -0.005F));

		return LayerDefinition.m_171565_(mesh, 32, 32);
	}

    @Override
    public void m_7695_(PoseStack matrixStack, VertexConsumer buffer, int packedLight, int packedOverlay, float red, float green, float blue, float alpha)
	{
    	// Only the three parts of the chosen form are passed the buffer; the other three are never
    	// drawn by this instance.
    	if (this.folded)
    	{
			this.foldedTopHandle.m_104301_(matrixStack, buffer, packedLight, packedOverlay);
			this.foldedBottomHandle.m_104301_(matrixStack, buffer, packedLight, packedOverlay);
			this.foldedPage.m_104301_(matrixStack, buffer, packedLight, packedOverlay);
    	}
    	else
    	{
    		this.topHandle.m_104301_(matrixStack, buffer, packedLight, packedOverlay);
			this.bottomHandle.m_104301_(matrixStack, buffer, packedLight, packedOverlay);
			this.page.m_104301_(matrixStack, buffer, packedLight, packedOverlay);
    	}
	}
    
}
