/*
 * Draws a DecayingSpikeEntity by tesselating the decaying_spike block model in its place, instead
 * of using an entity model. The block state depends on the entity's getDownwards() flag. The model
 * is drawn into each render layer that the state accepts, then the base render runs. Drawing is
 * skipped when the block at the entity's position is already that exact state. The texture
 * reported is the shared atlas location from InventoryMenu, because block-model sprites come from
 * there.
 */
package com.zalrovia.blue_skies.client.renders.entities.misc;

import com.zalrovia.blue_skies.blocks.dungeon.SkyDecayingSpikeBlock;
import com.zalrovia.blue_skies.entities.hostile.boss.summons.DecayingSpikeEntity;
import com.zalrovia.blue_skies.registries.SkiesBlocks;
import com.mojang.blaze3d.vertex.PoseStack;

import java.util.Random;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.ItemBlockRenderTypes;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.block.BlockRenderDispatcher;
import net.minecraft.client.renderer.entity.EntityRenderer;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.core.BlockPos;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.inventory.InventoryMenu;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.RenderShape;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;
import net.minecraftforge.client.ForgeHooksClient;
import net.minecraftforge.client.model.data.EmptyModelData;

@OnlyIn(Dist.CLIENT)
public class DecayingSpikeRenderer<T extends DecayingSpikeEntity> extends EntityRenderer<T>
{
	/**
	 * Passed as the boolean argument of tesselateBlock for every layer.
	 */
	protected boolean upwardModel;

	public DecayingSpikeRenderer(EntityRendererProvider.Context context)
	{
		super(context);
		this.f_114477_ = 0.5F;
	}

	@Override
	public void m_7392_(T entityIn, float entityYaw, float partialTicks, PoseStack matrixStackIn, MultiBufferSource bufferIn, int packedLightIn)
	{
		// If getDownwards() is false, the default state is used with DOWNWARD forced to false. If
		// it is true, the default state is used unchanged, so that look depends on the default
		// value of DOWNWARD in the block.
		BlockState blockstate = !entityIn.getDownwards() ? SkiesBlocks.decaying_spike.m_49966_().m_61124_(SkyDecayingSpikeBlock.DOWNWARD, Boolean.valueOf(false)) : SkiesBlocks.decaying_spike.m_49966_();

		// Only states with the MODEL render shape are tesselated. Any other shape draws nothing,
		// and the base render doesn't run either.
		if (blockstate.m_60799_() == RenderShape.MODEL)
		{
			Level world = entityIn.m_183503_();
			// Block states are shared instances, so != compares identity. If the world already
			// holds this same state at m_142538_, the spike is not drawn a second time on top of
			// it.
			if (blockstate != world.m_8055_(entityIn.m_142538_()) && blockstate.m_60799_() != RenderShape.INVISIBLE)
			{
				matrixStackIn.m_85836_();
				// Built from the entity's x and z and the f_82292_ value of its m_142469_ box.
				// tesselateBlock receives this position together with the world.
				BlockPos blockpos = new BlockPos(entityIn.m_20185_(), entityIn.m_142469_().f_82292_, entityIn.m_20189_());
				// Block geometry spans 0 to 1 on each axis, so shifting by -0.5 on x and z centres
				// the model on the entity.
				matrixStackIn.m_85837_(-0.5D, 0.0D, -0.5D);
				BlockRenderDispatcher blockrendererdispatcher = Minecraft.m_91087_().m_91289_();
				// Every type from RenderType.m_110506_ is tried. The block goes only into the
				// layers that canRenderInLayer accepts, so each part of the model ends up in the
				// matching buffer.
				for (RenderType type : RenderType.m_110506_())
				{
					if (ItemBlockRenderTypes.canRenderInLayer(blockstate, type))
					{
						net.minecraftforge.client.ForgeHooksClient.setRenderType(type);
						// A new Random and the seed from m_60726_ applied to m_31978_() are passed
						// through for the model's random selection. f_118083_ and
						// EmptyModelData.INSTANCE add no overlay or model data.
						blockrendererdispatcher.m_110937_().tesselateBlock(world, blockrendererdispatcher.m_110910_(blockstate), blockstate, blockpos, matrixStackIn, bufferIn.m_6299_(type), this.upwardModel, new Random(), blockstate.m_60726_(entityIn.m_31978_()), OverlayTexture.f_118083_, EmptyModelData.INSTANCE);
					}
				}
				// The Forge render type is cleared after the loop, so later rendering isn't left
				// tagged with the last layer from this loop.
				net.minecraftforge.client.ForgeHooksClient.setRenderType((RenderType) null);
				matrixStackIn.m_85849_();

				// Reached only when the block was actually tesselated.
				super.m_7392_(entityIn, entityYaw, partialTicks, matrixStackIn, bufferIn, packedLightIn);
			}
		}
	}

	@Override
	public ResourceLocation m_5478_(T entity)
	{
		// The block model's sprites are bound from this atlas and not from a per-entity texture.
		return InventoryMenu.f_39692_;
	}
}
