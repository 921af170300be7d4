/*
 * Small client rendering helpers: binding a texture for drawing, clamping a value to a symmetric
 * range, posing a humanoid model from walk and head inputs, and drawing a bobbing icon driven by
 * SkiesClientEvents.clientTicks.
 */
package com.zalrovia.blue_skies.client;

import com.zalrovia.blue_skies.client.events.SkiesClientEvents;
import com.mojang.blaze3d.systems.RenderSystem;
import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.gui.GuiComponent;
import net.minecraft.client.model.AnimationUtils;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.renderer.GameRenderer;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.Mth;

public class SkiesClientUtil
{
	private static final ResourceLocation REALMS_INVITATION_ICONS = new ResourceLocation("realms", "textures/gui/realms/invitation_icons.png");

	public static void bind(ResourceLocation texture)
	{
		bind(texture, true);
	}

	/**
	 * With setShader false the caller's current shader stays in place; either way the texture goes
	 * to slot 0 and the colour is set to 1, 1, 1, 1.
	 */
	public static void bind(ResourceLocation texture, boolean setShader)
	{
		if (setShader)
			RenderSystem.m_157427_(GameRenderer::m_172817_);
		RenderSystem.m_157456_(0, texture);
		RenderSystem.m_157429_(1, 1, 1, 1);
	}

	/**
	 * Exactly (float) 2π returns 0 before any clamping; otherwise base is clamped to [-max, max],
	 * so lockNum(3, 2) gives 2 and lockNum(-5, 2) gives -2.
	 */
	public static float lockNum(float base, float max)
	{
		if (base == (float) Math.PI * 2)
		{
			return 0;
		}
		else
		{
			if (base > max)
			{
				base = max;
			}

			if (base < -max)
			{
				base = -max;
			}
		}

		return base;
	}

	public static void addHumanoidAnimation(ModelPart rightArm, ModelPart leftArm, ModelPart rightLeg, ModelPart leftLeg, ModelPart head, float ageInTicks, float netHeadYaw, float headPitch, float limbSwing, float limbSwingAmount)
	{
		rightArm.m_171327_(0, 0, 0);
		rightLeg.m_171327_(0, 0, 0);
		leftArm.m_171327_(0, 0, 0);
		leftLeg.m_171327_(0, 0, 0);
		// 0.017453292 is π/180, turning degree inputs into radians.
		head.f_104204_ = netHeadYaw * 0.017453292F;
		head.f_104203_ = headPitch * 0.017453292F;
		// Right arm and left leg share the argument shifted by π, and left arm and right leg share
		// the unshifted one; arms scale by 2.0 × 0.5 = 1.0 times limbSwingAmount, legs by 1.4.
		rightArm.f_104203_ = Mth.m_14089_((limbSwing * 0.6662F) + (float) Math.PI) * 2.0F * limbSwingAmount * 0.5F;
		leftArm.f_104203_ = Mth.m_14089_(limbSwing * 0.6662F) * 2.0F * limbSwingAmount * 0.5F;
		rightLeg.f_104203_ = Mth.m_14089_(limbSwing * 0.6662F) * 1.4F * limbSwingAmount;
		leftLeg.f_104203_ = Mth.m_14089_((limbSwing * 0.6662F) + (float) Math.PI) * 1.4F * limbSwingAmount;

		AnimationUtils.m_102082_(rightArm, leftArm, ageInTicks);
	}

	public static void renderExclamation(PoseStack stack, int x, int y)
	{
		int ticks = SkiesClientEvents.clientTicks;

		stack.m_85837_(0.0D, 0.0D, 300.0D);
		// The inner max with 0 keeps the factor non-negative, so after × -6 the offset i is zero
		// or negative and the icon is only ever drawn at or above y.
		int i = (int) (Math.max(0.0F, Math.max(Mth.m_14031_((10 + ticks) * 0.57F), Mth.m_14089_(((float) ticks * 0.35F)))) * -6.0F);
		SkiesClientUtil.bind(REALMS_INVITATION_ICONS, false);
		GuiComponent.m_93133_(stack, x, y + i, 40.0F, 0.0F, 8, 8, 48, 16);
	}

}
