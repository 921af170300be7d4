/*
 * Supplies rendering helpers. isEmissive looks blocks up in SkiesEmissives.EMISSIVES, and getLight
 * packs the brightest sky and block light found at and around a position. shouldRenderSky hands
 * sky drawing to the dimension's StarrySkyRenderer when one exists. getLight reads Forge's current
 * render type, so its result depends on the layer being drawn when it runs.
 */
package com.zalrovia.blue_skies.asm_hooks;

import com.zalrovia.blue_skies.client.renders.world.StarrySkyRenderer;
import com.zalrovia.blue_skies.registries.SkiesEmissives;
import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.math.Matrix4f;

import net.minecraft.client.Minecraft;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.level.BlockAndTintGetter;
import net.minecraft.world.level.LightLayer;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.client.MinecraftForgeClient;

public class LevelRendererHooks
{
	/**
	 * getLight scans these six neighbours, and because it keeps only maxima, the order doesn't
	 * change the result.
	 */
	private static final Direction[] SEARCH_ORDER = new Direction[] { Direction.UP, Direction.NORTH, Direction.SOUTH, Direction.EAST, Direction.WEST, Direction.DOWN };

	public static boolean isEmissive(BlockState state)
	{
		return SkiesEmissives.EMISSIVES.containsKey(state.m_60734_());
	}

	public static int getLight(BlockAndTintGetter level, BlockState stateIn, BlockPos posIn)
	{
		RenderType renderType = MinecraftForgeClient.getRenderType();
		if (renderType != null && renderType != RenderType.m_110463_())
		{
			int skyLight = (level.m_45517_(LightLayer.SKY, posIn));
			int blockLight = (level.m_45517_(LightLayer.BLOCK, posIn));

			// take the brightest light from the neighbouring blocks
			for (Direction direction : SEARCH_ORDER)
			{
				int j = level.m_45517_(LightLayer.SKY, posIn.m_142300_(direction));
				skyLight = Math.max(skyLight, j);
				// Neighbour block light loses 1 before comparison while sky light does not, so a
				// neighbour at block light 10 counts as 9.
				blockLight = Math.max(blockLight, level.m_45517_(LightLayer.BLOCK, posIn.m_142300_(direction)) - 1);
			}

			// The state's own emission acts as a floor for block light.
			int k = stateIn.getLightEmission(level, posIn);
			if (blockLight < k)
			{
				blockLight = k;
			}

			// Sky light goes from bit 20 up and block light from bit 4 up, so sky 15 and block 7
			// give 15728640 | 112 = 15728752.
			return skyLight << 20 | blockLight << 4;
		}
		else
		{
			// A null render type or the m_110463_() type gets this fixed value instead of a
			// computed one.
			return 15728880;
		}
	}

	public static boolean shouldRenderSky(int lateralDistance, float partialTicks, PoseStack matrixStack, ClientLevel level, Minecraft minecraft, Matrix4f projectionMatrix, Runnable setupFog)
	{
		StarrySkyRenderer sky = StarrySkyRenderer.getSkyForDim(level.m_46472_());
		if (sky != null)
		{
			sky.render(lateralDistance, partialTicks, matrixStack, level, minecraft, projectionMatrix, setupFog);
			// Returns true only after the custom renderer has drawn, and false when the dimension
			// has no renderer.
			return true;
		}

		return false;
	}

}
