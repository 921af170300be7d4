// Stand-in for Minecraft's net.minecraft.client.renderer.block.ModelBlockRenderer: tessellates block models, which does nothing here.
package net.minecraft.client.renderer.block;

import java.util.Random;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import net.minecraft.client.resources.model.BakedModel;
import net.minecraft.core.BlockPos;
import net.minecraft.world.level.BlockAndTintGetter;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.client.model.data.IModelData;

public class ModelBlockRenderer
{
	/**
	 * Draws nothing and gives false; Minecraft tessellates the quads and returns whether any
	 * rendered.
	 */
	public boolean tesselateBlock(BlockAndTintGetter level, BakedModel model, BlockState state, BlockPos pos, PoseStack poseStack, VertexConsumer consumer, boolean checkSides, Random random, long seed, int packedOverlay, IModelData modelData)
	{
		return false;
	}
}
