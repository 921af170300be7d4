// Stand-in for Minecraft's net.minecraft.world.level.block.entity.FurnaceBlockEntity: the game's furnace's block entity, smelting by smelting recipes.
package net.minecraft.world.level.block.entity;

import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.TranslatableComponent;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.FurnaceMenu;
import net.minecraft.world.item.crafting.RecipeType;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;

public class FurnaceBlockEntity extends AbstractFurnaceBlockEntity
{
	public static final BlockEntityType<FurnaceBlockEntity> TYPE = BlockEntityType.Builder.m_155273_(FurnaceBlockEntity::new, Blocks.f_50094_).m_58966_(null);

	public FurnaceBlockEntity(BlockPos pos, BlockState state)
	{
		super(TYPE, pos, state, RecipeType.f_44108_);
	}

	@Override
	protected Component m_6820_()
	{
		return new TranslatableComponent("container.furnace");
	}

	@Override
	protected AbstractContainerMenu m_6555_(int id, Inventory inventory)
	{
		return new FurnaceMenu(id, inventory, this, this.f_58311_);
	}
}
