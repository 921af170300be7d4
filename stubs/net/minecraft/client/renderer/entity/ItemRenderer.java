// Stand-in for Minecraft's net.minecraft.client.renderer.entity.ItemRenderer: draws items, which does nothing here.
package net.minecraft.client.renderer.entity;

import com.mojang.blaze3d.vertex.VertexConsumer;

import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.world.item.ItemStack;

public class ItemRenderer
{
	/**
	 * Ignores both flags; Minecraft adds a glint buffer when asked.
	 */
	public static VertexConsumer m_115222_(MultiBufferSource buffer, RenderType type, boolean noEntity, boolean withGlint)
	{
		return buffer.m_6299_(type);
	}

	public void m_115218_(ItemStack stack, int x, int y)
	{
	}

	public void m_115203_(ItemStack stack, int x, int y)
	{
	}
}
