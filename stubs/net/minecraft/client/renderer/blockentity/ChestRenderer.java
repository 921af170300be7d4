// Stand-in for Minecraft's net.minecraft.client.renderer.blockentity.ChestRenderer (with Forge's getMaterial): draws a chest with the texture its material names, which does nothing here.
package net.minecraft.client.renderer.blockentity;

import net.minecraft.client.renderer.Sheets;
import net.minecraft.client.resources.model.Material;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.properties.ChestType;

public class ChestRenderer<T extends BlockEntity> implements BlockEntityRenderer<T>
{
	private static final Material CHEST = new Material(Sheets.f_110740_, new ResourceLocation("entity/chest/normal"));

	public ChestRenderer(BlockEntityRendererProvider.Context context)
	{
	}

	/**
	 * Always the normal chest here; the game picks by chest type and season.
	 */
	protected Material getMaterial(T blockEntity, ChestType chestType)
	{
		return CHEST;
	}
}
