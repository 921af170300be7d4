// Stand-in for Mojang's com.mojang.blaze3d.systems.RenderSystem: GL state calls that do nothing here.
package com.mojang.blaze3d.systems;

import java.util.function.Supplier;

import com.mojang.blaze3d.platform.GlStateManager;
import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.renderer.ShaderInstance;
import net.minecraft.resources.ResourceLocation;

/**
 * All but the model-view getter do nothing here, while the game's calls set GL blending, depth,
 * shader, texture and fog state.
 */
public class RenderSystem
{
	private static final PoseStack MODEL_VIEW_STACK = new PoseStack();

	public static void m_69478_()
	{
	}

	public static void m_69461_()
	{
	}

	public static void m_69453_()
	{
	}

	public static void m_69416_(GlStateManager.SourceFactor sourceFactor, GlStateManager.DestFactor destFactor, GlStateManager.SourceFactor sourceFactorAlpha, GlStateManager.DestFactor destFactorAlpha)
	{
	}

	public static void m_69458_(boolean write)
	{
	}

	public static void m_69464_()
	{
	}

	public static void m_69481_()
	{
	}

	public static void m_69472_()
	{
	}

	public static void m_69493_()
	{
	}

	public static void m_157427_(Supplier<ShaderInstance> shader)
	{
	}

	public static void m_157456_(int unit, ResourceLocation texture)
	{
	}

	public static void m_157429_(float red, float green, float blue, float alpha)
	{
	}

	public static void m_157445_(float start)
	{
	}

	public static void m_157443_(float end)
	{
	}

	public static PoseStack m_157191_()
	{
		return MODEL_VIEW_STACK;
	}

	public static void m_157182_()
	{
	}
}
