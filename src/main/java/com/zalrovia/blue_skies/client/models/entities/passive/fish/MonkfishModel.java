package com.zalrovia.blue_skies.client.models.entities.passive.fish;

import java.util.List;

import net.minecraft.client.model.ListModel;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.model.geom.PartPose;
import net.minecraft.client.model.geom.builders.CubeListBuilder;
import net.minecraft.client.model.geom.builders.LayerDefinition;
import net.minecraft.client.model.geom.builders.MeshDefinition;
import net.minecraft.client.model.geom.builders.PartDefinition;
import net.minecraft.util.Mth;
import net.minecraft.world.entity.Entity;

/**
 * A wide-mouthed fish with a lure over its head. The renderer sways the whole body, so only the
 * tail, fins and lure move here.
 */
public class MonkfishModel<T extends Entity> extends ListModel<T>
{
	protected final ModelPart body;
	protected final ModelPart lure;
	protected final ModelPart tailFin;
	protected final ModelPart rightFin;
	protected final ModelPart leftFin;

	/**
	 * Names must match createBodyLayer's. The lure is looked up under the body.
	 */
	public MonkfishModel(ModelPart model)
	{
		this.body = model.m_171324_("body");
		this.lure = this.body.m_171324_("lure");
		this.tailFin = model.m_171324_("tail_fin");
		this.rightFin = model.m_171324_("right_fin");
		this.leftFin = model.m_171324_("left_fin");
	}

	public static LayerDefinition createBodyLayer()
	{
		MeshDefinition mesh = new MeshDefinition();
		PartDefinition root = mesh.m_171576_();

		// The body box spans y -2.5 to 1.5, so its top sits at 19. The lure pivot at -2.5 puts the
		// stalk's base on that top.
		PartDefinition body = root.m_171599_("body", CubeListBuilder.m_171558_().m_171514_(0, 0).m_171481_(-3.0F, -2.5F, -4.0F, 6.0F, 4.0F, 8.0F), PartPose.m_171419_(0.0F, 21.5F, 0.0F));
		// The stalk is flat and bends forward over the mouth.
		body.m_171599_("lure", CubeListBuilder.m_171558_().m_171514_(16, 12).m_171481_(0.0F, -4.0F, -3.0F, 0.0F, 4.0F, 3.0F), PartPose.m_171423_(0.0F, -2.5F, -2.0F, 0.2618F, 0.0F, 0.0F));

		// The body box ends at z 4, so the flat tail fin starts at its back.
		root.m_171599_("tail_fin", CubeListBuilder.m_171558_().m_171514_(0, 16).m_171481_(0.0F, -2.5F, 0.0F, 0.0F, 5.0F, 5.0F), PartPose.m_171419_(0.0F, 21.0F, 4.0F));
		// The fins rest at ±0.5236 radians, 30 degrees of roll. m_6973_ repeats this value, so
		// both must change together.
		root.m_171599_("right_fin", CubeListBuilder.m_171558_().m_171514_(12, 16).m_171480_().m_171481_(-3.0F, 0.0F, -1.0F, 3.0F, 0.0F, 3.0F), PartPose.m_171423_(-3.0F, 22.5F, -1.0F, 0.0F, 0.0F, -0.5236F));
		root.m_171599_("left_fin", CubeListBuilder.m_171558_().m_171514_(12, 16).m_171481_(0.0F, 0.0F, -1.0F, 3.0F, 0.0F, 3.0F), PartPose.m_171423_(3.0F, 22.5F, -1.0F, 0.0F, 0.0F, 0.5236F));

		return LayerDefinition.m_171565_(mesh, 32, 32);
	}

	@Override
	public Iterable<ModelPart> m_6195_()
	{
		// The lure is a child of the body and draws with it.
		return List.of(this.body, this.tailFin, this.rightFin, this.leftFin);
	}

	@Override
	public void m_6973_(T entityIn, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch)
	{
		// Out of water the tail flaps harder, as a stranded fish does.
		float strength = entityIn.m_20069_() ? 1.0F : 1.5F;
		// At 0.6 per tick a full flap takes about 10.5 ticks. It reaches 0.45 radians in water and
		// 0.675 out of it.
		this.tailFin.f_104204_ = -strength * 0.45F * Mth.m_14031_(0.6F * ageInTicks);

		// The fins paddle in turn, and the lure bobs slowly on its own beat.
		this.rightFin.f_104205_ = -0.5236F + Mth.m_14089_(ageInTicks * 0.3F) * 0.2F;
		// The π shift and the minus cancel, so both fins gain 0.2·cos of the same angle. Against
		// their mirrored rest angles, that lessens one fin's roll as it deepens the other's.
		this.leftFin.f_104205_ = 0.5236F - Mth.m_14089_(ageInTicks * 0.3F + (float) Math.PI) * 0.2F;
		// 0.2618 must match the lure's rest pitch in createBodyLayer. The bob adds up to 0.1
		// radians, one cycle about every 63 ticks.
		this.lure.f_104203_ = 0.2618F + Mth.m_14031_(ageInTicks * 0.1F) * 0.1F;
	}
}
