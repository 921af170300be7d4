// Stand-in for Minecraft's net.minecraft.client.renderer.block.BlockRenderDispatcher: draws blocks, which does nothing here; no models are loaded.
package net.minecraft.client.renderer.block;

import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.resources.model.BakedModel;
import net.minecraft.world.level.block.state.BlockState;

public class BlockRenderDispatcher
{
	private final ModelBlockRenderer modelRenderer = new ModelBlockRenderer();

	public ModelBlockRenderer m_110937_()
	{
		return this.modelRenderer;
	}

	public void m_110912_(BlockState state, PoseStack poseStack, MultiBufferSource buffer, int packedLight, int packedOverlay)
	{
	}

	/**
	 * Null in this stub; Minecraft gives the state's baked model, never null.
	 */
	public BakedModel m_110910_(BlockState state)
	{
		return null;
	}
}
