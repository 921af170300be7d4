package com.zalrovia.blue_skies.client.gui.menu;

import com.zalrovia.blue_skies.entities.passive.CrystalCamelEntity;
import com.zalrovia.blue_skies.entities.util.base.SkiesMountEntity;
import com.zalrovia.blue_skies.registries.SkiesContainers;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.world.Container;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.Slot;
import net.minecraft.world.item.ItemStack;

/**
 * Laid out on the horse texture. Slot 0 is the saddle; a camel with a chest adds its 15 chest
 * slots, mount inventory 2-16 in a 5x3 grid. The player inventory follows.
 */
public class MountInventoryMenu extends AbstractContainerMenu
{
	public final SkiesMountEntity mount;
	private final Container mountInventory;
	/**
	 * Menu slots that belong to the mount, so the player inventory starts here.
	 */
	private final int mountSlots;

	/**
	 * The client side, which finds the mount by the entity id the server wrote.
	 */
	public MountInventoryMenu(int id, Inventory playerInv, FriendlyByteBuf buffer)
	{
		// The id is read as the first int in the buffer, so the side that opens the menu must
		// write it first.
		this(id, playerInv, (SkiesMountEntity) playerInv.f_35978_.f_19853_.m_6815_(buffer.readInt()));
	}

	public MountInventoryMenu(int id, Inventory playerInv, SkiesMountEntity mount)
	{
		super(SkiesContainers.MOUNT_INVENTORY, id);
		this.mount = mount;
		this.mountInventory = mount.getMountInventory();

		this.m_38897_(new Slot(this.mountInventory, 0, 8, 18)
		{
			@Override
			public boolean m_5857_(ItemStack stack)
			{
				// The saddle slot takes only this mount's saddle item, and only while it is empty.
				// A second saddle is therefore routed like any other item.
				return stack.m_41720_() == mount.getSaddleItem() && !this.m_6657_();
			}
		});

		// The chest slots use mount inventory indices 2 to 16; index 1 has no slot in this menu.
		if (mount instanceof CrystalCamelEntity && ((CrystalCamelEntity) mount).hasChest())
		{
			for (int y = 0; y < 3; ++y)
			{
				for (int x = 0; x < 5; ++x)
					this.m_38897_(new Slot(this.mountInventory, 2 + x + y * 5, 80 + x * 18, 18 + y * 18));
			}
		}

		// This is 1 without a chest and 16 with one. Every index from here is a player slot.
		this.mountSlots = this.f_38839_.size();

		for (int y = 0; y < 3; ++y)
		{
			for (int x = 0; x < 9; ++x)
				this.m_38897_(new Slot(playerInv, x + y * 9 + 9, 8 + x * 18, 84 + y * 18));
		}

		for (int x = 0; x < 9; ++x)
			this.m_38897_(new Slot(playerInv, x, 8 + x * 18, 142));
	}

	@Override
	public boolean m_6875_(Player player)
	{
		// The menu closes once the mount dies or the player is 8 blocks or more from it.
		return this.mount.m_6084_() && this.mount.m_20270_(player) < 8.0F;
	}

	@Override
	public ItemStack m_7648_(Player player, int index)
	{
		ItemStack slotStack = ItemStack.f_41583_;
		Slot slot = this.f_38839_.get(index);

		if (slot != null && slot.m_6657_())
		{
			ItemStack stackInSlot = slot.m_7993_();
			slotStack = stackInSlot.m_41777_();
			// Example: with a chest, end is 16 + 36 = 52, and the hotbar is 43 to 51.
			int end = this.f_38839_.size();

			// The mount's slots empty into the player inventory from the end. From the player
			// inventory a saddle goes on the mount, other items into the chest if there is one,
			// and otherwise between the main inventory and the hotbar.
			if (index < this.mountSlots)
			{
				if (!this.m_38903_(stackInSlot, this.mountSlots, end, true))
					return ItemStack.f_41583_;
			}
			else if (this.m_38853_(0).m_5857_(stackInSlot))
			{
				if (!this.m_38903_(stackInSlot, 0, 1, false))
					return ItemStack.f_41583_;
			}
			else if (this.mountSlots > 1)
			{
				if (!this.m_38903_(stackInSlot, 1, this.mountSlots, false))
					return ItemStack.f_41583_;
			}
			else if (index < end - 9)
			{
				if (!this.m_38903_(stackInSlot, end - 9, end, false))
					return ItemStack.f_41583_;
			}
			else if (!this.m_38903_(stackInSlot, this.mountSlots, end - 9, false))
				return ItemStack.f_41583_;

			if (stackInSlot.m_41619_())
				slot.m_5852_(ItemStack.f_41583_);
			else
				slot.m_6654_();
		}

		return slotStack;
	}
}
