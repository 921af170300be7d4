// Stand-in for Minecraft's net.minecraft.client.renderer.blockentity.SignRenderer: draws signs with their wood type's model, which does nothing here.
package net.minecraft.client.renderer.blockentity;

import net.minecraft.world.level.block.entity.SignBlockEntity;

public class SignRenderer implements BlockEntityRenderer<SignBlockEntity>
{
	public SignRenderer(BlockEntityRendererProvider.Context context)
	{
	}
}
