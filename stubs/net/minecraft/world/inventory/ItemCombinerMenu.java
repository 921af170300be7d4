// Stand-in for Minecraft's net.minecraft.world.inventory.ItemCombinerMenu: two input slots and a result slot over the player's inventory, shift-clicked between them.
package net.minecraft.world.inventory;

import javax.annotation.Nullable;

import net.minecraft.world.Container;
import net.minecraft.world.SimpleContainer;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.state.BlockState;

public abstract class ItemCombinerMenu extends AbstractContainerMenu
{
	protected final ResultContainer f_39768_ = new ResultContainer();
	protected final Container f_39769_ = new SimpleContainer(2)
	{
		@Override
		public void m_6596_()
		{
			super.m_6596_();
			ItemCombinerMenu.this.m_6199_(this);
		}
	};
	protected final ContainerLevelAccess f_39770_;

	public ItemCombinerMenu(@Nullable MenuType<?> menuType, int containerId, Inventory inventory, ContainerLevelAccess access)
	{
		super(menuType, containerId);
		this.f_39770_ = access;
		this.m_38897_(new Slot(this.f_39769_, 0, 27, 47));
		this.m_38897_(new Slot(this.f_39769_, 1, 76, 47));
		this.m_38897_(new Slot(this.f_39768_, 2, 134, 47)
		{
			@Override
			public boolean m_5857_(ItemStack stack)
			{
				return false;
			}

			@Override
			public boolean mayPickup(Player player)
			{
				return ItemCombinerMenu.this.m_6560_(player, this.m_6657_());
			}

			@Override
			public void m_142406_(Player player, ItemStack stack)
			{
				ItemCombinerMenu.this.m_142365_(player, stack);
			}
		});
		this.addInventorySlots(inventory);
	}

	public abstract void m_6640_();

	protected abstract boolean m_6560_(Player player, boolean hasItem);

	protected abstract void m_142365_(Player player, ItemStack stack);

	protected abstract boolean m_8039_(BlockState state);

	@Override
	public void m_6199_(Container container)
	{
		super.m_6199_(container);
		if (container == this.f_39769_)
			this.m_6640_();
	}

	@Override
	public void m_6877_(Player player)
	{
		super.m_6877_(player);
		this.f_39770_.m_39292_((level, pos) -> this.m_150411_(player, this.f_39769_));
	}

	// As the game does: the result goes to the inventory, the inputs back to it, and a stack of the inventory to the first input.
	@Override
	public ItemStack m_7648_(Player player, int index)
	{
		return this.quickMove(player, index, stack -> index == 2 ? this.m_38903_(stack, 3, 39, true) : index < 2 ? this.m_38903_(stack, 3, 39, false) : this.m_38903_(stack, 0, 2, false));
	}

	// As the game does: the block is still there, within eight blocks of the player.
	@Override
	public boolean m_6875_(Player player)
	{
		return this.f_39770_.m_39299_((level, pos) -> this.m_8039_(level.m_8055_(pos)) && player.m_20275_(pos.m_123341_() + 0.5D, pos.m_123342_() + 0.5D, pos.m_123343_() + 0.5D) <= 64.0D, true);
	}
}
