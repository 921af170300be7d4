// Stand-in for Minecraft's net.minecraft.world.level.block.entity.DispenserBlockEntity: a dispenser's block entity with its nine slots.
package net.minecraft.world.level.block.entity;

import net.minecraft.core.BlockPos;
import net.minecraft.core.NonNullList;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.TranslatableComponent;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.state.BlockState;

public class DispenserBlockEntity extends RandomizableContainerBlockEntity
{
	private NonNullList<ItemStack> items = NonNullList.m_122780_(9, ItemStack.f_41583_);

	public DispenserBlockEntity(BlockPos pos, BlockState state)
	{
		// The type is null in this stub, unlike Minecraft, which passes the dispenser's block
		// entity type.
		super(null, pos, state);
	}

	public int m_59237_(ItemStack stack)
	{
		for (int i = 0; i < this.items.size(); i++)
			if (this.items.get(i).m_41619_())
			{
				this.m_6836_(i, stack);
				return i;
			}
		return -1;
	}

	@Override
	public int m_6643_()
	{
		return 9;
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
		return new TranslatableComponent("container.dispenser");
	}

	@Override
	protected AbstractContainerMenu m_6555_(int id, Inventory inventory)
	{
		// No menu in this stub, unlike Minecraft, which opens the dispenser menu.
		return null;
	}
}
