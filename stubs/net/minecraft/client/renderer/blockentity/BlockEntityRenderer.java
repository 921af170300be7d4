// Stand-in for Minecraft's net.minecraft.client.renderer.blockentity.BlockEntityRenderer: draws a block entity, which does nothing here.
package net.minecraft.client.renderer.blockentity;

import net.minecraft.world.level.block.entity.BlockEntity;

public interface BlockEntityRenderer<T extends BlockEntity>
{
}
