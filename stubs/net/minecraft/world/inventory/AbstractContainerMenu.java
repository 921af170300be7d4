// Stand-in for Minecraft's net.minecraft.world.inventory.AbstractContainerMenu: a menu keeps its type, its slots, its data slots and the stack the mouse carries, takes a player's clicks, and on the server keeps its player's client menu in step.
package net.minecraft.world.inventory;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.function.Predicate;

import javax.annotation.Nullable;

import net.minecraft.client.multiplayer.ClientPacketListener;
import net.minecraft.core.NonNullList;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.Container;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.Block;

public abstract class AbstractContainerMenu
{
	public final NonNullList<Slot> f_38839_ = NonNullList.m_122779_();
	@Nullable
	private final MenuType<?> menuType;
	public final int f_38840_;
	private ItemStack carried = ItemStack.f_41583_;
	private final List<DataSlot> dataSlots = new ArrayList<>();
	// What the player's client was last sent of each slot and data slot, as the game keeps it.
	private final List<ItemStack> remoteSlots = new ArrayList<>();
	private final List<Integer> remoteDataSlots = new ArrayList<>();
	// The server player whose client's menu this one keeps in step.
	@Nullable
	private ServerPlayer synchronizer;

	protected AbstractContainerMenu(@Nullable MenuType<?> menuType, int containerId)
	{
		this.menuType = menuType;
		this.f_38840_ = containerId;
	}

	@Nullable
	public MenuType<?> getType()
	{
		return this.menuType;
	}

	// As the game does: the block is still there, within eight blocks of the player.
	protected static boolean m_38889_(ContainerLevelAccess access, Player player, Block block)
	{
		return access.m_39299_((level, pos) -> level.m_8055_(pos).m_60713_(block) && player.m_20275_(pos.m_123341_() + 0.5D, pos.m_123342_() + 0.5D, pos.m_123343_() + 0.5D) <= 64.0D, true);
	}

	protected Slot m_38897_(Slot slot)
	{
		slot.f_40219_ = this.f_38839_.size();
		this.f_38839_.add(slot);
		this.remoteSlots.add(ItemStack.f_41583_);
		return slot;
	}

	protected DataSlot addDataSlot(DataSlot dataSlot)
	{
		this.dataSlots.add(dataSlot);
		this.remoteDataSlots.add(0);
		return dataSlot;
	}

	protected void addDataSlots(ContainerData data)
	{
		for (int i = 0; i < data.m_6499_(); i++)
			this.addDataSlot(DataSlot.forContainer(data, i));
	}

	/**
	 * As the client does with a data slot's value the server sent.
	 */
	public void setData(int id, int value)
	{
		this.dataSlots.get(id).m_6422_(value);
	}

	/**
	 * As the server does when it opens a menu for a player: from now on the menu keeps that
	 * player's client menu of its id in step, and sends it all it holds.
	 */
	public void setSynchronizer(ServerPlayer player)
	{
		this.synchronizer = player;
		this.m_38946_();
	}

	// The player's main inventory and hotbar below a menu's own slots, as the game lays them out.
	protected void addInventorySlots(Inventory inventory)
	{
		for (int row = 0; row < 3; row++)
			for (int col = 0; col < 9; col++)
				this.m_38897_(new Slot(inventory, col + row * 9 + 9, 8 + col * 18, 84 + row * 18));
		for (int col = 0; col < 9; col++)
			this.m_38897_(new Slot(inventory, col, 8 + col * 18, 142));
	}

	/**
	 * As the game does on the server: each slot and data slot changed since the player's client was
	 * last sent it is sent to the client's menu of this id.
	 */
	public void m_38946_()
	{
		// Unlike the game, this never sends the carried stack.
		if (this.synchronizer == null)
			return;
		ClientPacketListener client = this.synchronizer.client();
		for (int i = 0; i < this.f_38839_.size(); i++)
		{
			ItemStack stack = this.f_38839_.get(i).m_7993_();
			if (!matches(stack, this.remoteSlots.get(i)))
			{
				this.remoteSlots.set(i, stack.m_41777_());
				if (client != null)
					client.handleContainerSetSlot(this.f_38840_, i, stack.m_41777_());
			}
		}
		for (int i = 0; i < this.dataSlots.size(); i++)
		{
			int value = this.dataSlots.get(i).m_6501_();
			if (value != this.remoteDataSlots.get(i))
			{
				this.remoteDataSlots.set(i, value);
				if (client != null)
					client.handleContainerSetData(this.f_38840_, i, value);
			}
		}
	}

	// The game's ItemStack.matches: both empty, or the same item, count and tag.
	private static boolean matches(ItemStack a, ItemStack b)
	{
		return a.m_41619_() ? b.m_41619_() : !b.m_41619_() && a.m_41720_() == b.m_41720_() && a.m_41613_() == b.m_41613_() && Objects.equals(a.m_41783_(), b.m_41783_());
	}

	public boolean m_6366_(Player player, int id)
	{
		return false;
	}

	public Slot m_38853_(int index)
	{
		return this.f_38839_.get(index);
	}

	public ItemStack m_7648_(Player player, int index)
	{
		return this.f_38839_.get(index).m_7993_();
	}

	/**
	 * The game's shift-click, where the menu only says where the stack goes: `move` moves it and
	 * answers whether it could; the slot keeps what is left, and what went is handed back.
	 */
	protected ItemStack quickMove(Player player, int index, Predicate<ItemStack> move)
	{
		Slot slot = this.f_38839_.get(index);
		ItemStack stack = slot.m_7993_(), moved = stack.m_41777_();
		if (stack.m_41619_() || !move.test(stack))
			return ItemStack.f_41583_;
		if (stack.m_41619_())
			slot.m_5852_(ItemStack.f_41583_);
		else
			slot.m_6654_();
		if (stack.m_41613_() == moved.m_41613_())
			return ItemStack.f_41583_;
		slot.m_142406_(player, stack);
		return moved;
	}

	public boolean m_5882_(ItemStack stack, Slot slot)
	{
		return true;
	}

	// As the game does on the server: the carried stack goes back to the inventory, or is dropped where it does not fit or the player is dead.
	public void m_6877_(Player player)
	{
		if (player instanceof ServerPlayer && !this.carried.m_41619_())
		{
			if (!player.m_6084_() || !player.m_150109_().m_36054_(this.carried))
				player.m_36176_(this.carried, false);
			this.carried = ItemStack.f_41583_;
		}
	}

	protected void m_150411_(Player player, Container container)
	{
		for (int i = 0; i < container.m_6643_(); i++)
		{
			ItemStack stack = container.m_8016_(i);
			if (!stack.m_41619_() && !player.m_150109_().m_36054_(stack))
				player.m_36176_(stack, false);
		}
	}

	public void m_6199_(Container container)
	{
		this.m_38946_();
	}

	public abstract boolean m_6875_(Player player);

	protected boolean m_38903_(ItemStack stack, int start, int end, boolean reverse)
	{
		boolean moved = false;
		for (int pass = 0; pass < 2 && !stack.m_41619_(); pass++)
		{
			for (int n = 0; n < end - start && !stack.m_41619_(); n++)
			{
				Slot slot = this.f_38839_.get(reverse ? end - 1 - n : start + n);
				ItemStack held = slot.m_7993_();
				if (pass == 0 && !held.m_41619_() && held.m_41720_() == stack.m_41720_() && Objects.equals(held.m_41783_(), stack.m_41783_()))
				{
					// Only the stack's own limit counts here; the game also keeps to the slot's
					// limit.
					int take = Math.min(stack.m_41613_(), stack.m_41741_() - held.m_41613_());
					if (take > 0)
					{
						held.m_41769_(take);
						stack.m_41774_(take);
						slot.m_6654_();
						moved = true;
					}
				}
				else if (pass == 1 && held.m_41619_() && slot.m_5857_(stack))
				{
					// The whole stack goes in here; the game moves no more than the slot's limit.
					slot.m_5852_(stack.m_41777_());
					stack.m_41764_(0);
					moved = true;
				}
			}
		}
		return moved;
	}

	public void m_142503_(ItemStack stack)
	{
		this.carried = stack;
	}

	public ItemStack m_142621_()
	{
		return this.carried;
	}

	/**
	 * As the server does for a player's left click on a slot: an empty mouse takes the slot's stack
	 * if the slot lets it be taken; a full one puts its stack in the slot if it is empty and takes it.
	 */
	public void clicked(int slotId, Player player)
	{
		Slot slot = this.f_38839_.get(slotId);
		// A carried stack over a filled slot does nothing here; the game merges or swaps them.
		if (this.carried.m_41619_() && slot.m_6657_() && slot.mayPickup(player))
		{
			this.carried = slot.m_6201_(slot.m_7993_().m_41613_());
			slot.m_142406_(player, this.carried);
		}
		else if (!this.carried.m_41619_() && !slot.m_6657_() && slot.m_5857_(this.carried))
		{
			slot.m_5852_(this.carried);
			this.carried = ItemStack.f_41583_;
		}
	}
}
