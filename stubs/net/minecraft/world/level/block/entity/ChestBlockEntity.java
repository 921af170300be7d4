// Stand-in for Minecraft's net.minecraft.world.level.block.entity.ChestBlockEntity: a chest's block entity with its 27 slots.
package net.minecraft.world.level.block.entity;

import net.minecraft.core.BlockPos;
import net.minecraft.core.NonNullList;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.TranslatableComponent;
import net.minecraft.world.ContainerHelper;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.block.state.BlockState;

public class ChestBlockEntity extends RandomizableContainerBlockEntity
{
	private NonNullList<ItemStack> items = NonNullList.m_122780_(27, ItemStack.f_41583_);

	protected ChestBlockEntity(BlockEntityType<?> type, BlockPos pos, BlockState state)
	{
		super(type, pos, state);
	}

	public ChestBlockEntity(BlockPos pos, BlockState state)
	{
		// The type is null in this stub, unlike Minecraft, which passes the chest's block entity
		// type.
		this(null, pos, state);
	}

	public static int m_59086_(BlockGetter level, BlockPos pos)
	{
		// Always 0 in this stub, unlike Minecraft, which counts the players who have the chest at
		// that position open.
		return 0;
	}

	@Override
	public int m_6643_()
	{
		return 27;
	}

	@Override
	public void m_142466_(CompoundTag tag)
	{
		super.m_142466_(tag);
		this.items = NonNullList.m_122780_(this.m_6643_(), ItemStack.f_41583_);
		if (!this.m_59631_(tag))
			ContainerHelper.m_18980_(tag, this.items);
	}

	@Override
	protected void m_183515_(CompoundTag tag)
	{
		super.m_183515_(tag);
		if (!this.m_59634_(tag))
			ContainerHelper.m_18973_(tag, this.items);
	}

	@Override
	protected NonNullList<ItemStack> m_7086_()
	{
		return this.items;
	}

	@Override
	protected void m_6520_(NonNullList<ItemStack> items)
	{
		this.items = items;
	}

	@Override
	protected Component m_6820_()
	{
		return new TranslatableComponent("container.chest");
	}

	@Override
	protected AbstractContainerMenu m_6555_(int id, Inventory inventory)
	{
		return null;
	}
}
