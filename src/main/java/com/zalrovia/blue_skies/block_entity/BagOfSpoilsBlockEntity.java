/*
 * Five-slot container block entity that counts the players who have it open and plays an opening
 * sound. Its contents move through loadFromNbt and saveToNbt, which skip the Items list whenever
 * m_59631_ or m_59634_ returns true. Opening increments numPlayersUsing and schedules a block tick
 * five ticks ahead. bagTick then recounts openers through ChestBlockEntity.m_59086_ and keeps
 * rescheduling while that count stays positive. Once nobody is using it, bagTick calls m_7651_ if
 * the block at its position no longer passes the bag_of_spoils check.
 */
package com.zalrovia.blue_skies.block_entity;

import com.zalrovia.blue_skies.client.gui.menu.BagOfSpoilsMenu;
import com.zalrovia.blue_skies.registries.SkiesBlockEntityTypes;
import com.zalrovia.blue_skies.registries.SkiesBlocks;
import com.zalrovia.blue_skies.registries.SkiesSounds;

import net.minecraft.core.BlockPos;
import net.minecraft.core.NonNullList;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.TranslatableComponent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.ContainerHelper;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.entity.ChestBlockEntity;
import net.minecraft.world.level.block.entity.RandomizableContainerBlockEntity;
import net.minecraft.world.level.block.state.BlockState;

public class BagOfSpoilsBlockEntity extends RandomizableContainerBlockEntity
{

	private NonNullList<ItemStack> bagContents = NonNullList.m_122780_(5, ItemStack.f_41583_);
	/**
	 * Incremented on open and decremented on close, but bagTick overwrites it with the count taken
	 * from the world.
	 */
	private int numPlayersUsing;

	public BagOfSpoilsBlockEntity(BlockPos pos, BlockState state)
	{
		super(SkiesBlockEntityTypes.BAG_OF_SPOILS, pos, state);
	}

	@Override
	public void m_142466_(CompoundTag nbt)
	{
		super.m_142466_(nbt);
		this.loadFromNbt(nbt);
	}

	@Override
	public void m_183515_(CompoundTag compound)
	{
		this.saveToNbt(compound);
	}

	public void loadFromNbt(CompoundTag compound)
	{
		// The list is rebuilt at the current size before reading, so any slot absent from the tag
		// ends up holding the f_41583_ stack.
		this.bagContents = NonNullList.m_122780_(this.m_6643_(), ItemStack.f_41583_);
		if (!this.m_59631_(compound))
		{
			// Tag type 9 is an NBT list; if Items is missing or has another type, the slots stay
			// as rebuilt above.
			if (compound.m_128425_("Items", 9))
			{
				ContainerHelper.m_18980_(compound, this.bagContents);
			}
		}
	}

	public CompoundTag saveToNbt(CompoundTag compound)
	{
		// Mirrors loadFromNbt: items are written only when m_59634_ returns false.
		if (!this.m_59634_(compound))
		{
			ContainerHelper.m_18976_(compound, this.bagContents, false);
		}

		return compound;
	}

	@Override
	public int m_6643_()
	{
		return this.bagContents.size();
	}

	protected NonNullList<ItemStack> m_7086_()
	{
		return this.bagContents;
	}

	protected void m_6520_(NonNullList<ItemStack> itemsIn)
	{
		this.bagContents = itemsIn;
	}

	protected Component m_6820_()
	{
		return new TranslatableComponent(SkiesBlocks.bag_of_spoils.m_7705_());
	}

	protected AbstractContainerMenu m_6555_(int id, Inventory player)
	{
		return new BagOfSpoilsMenu(id, player, this);
	}

	@Override
	public void m_5856_(Player player)
	{
		if (!player.m_5833_())
		{
			// A count driven negative by extra close calls is reset to zero before this opener is
			// counted.
			if (this.numPlayersUsing < 0)
			{
				this.numPlayersUsing = 0;
			}

			++this.numPlayersUsing;
			this.scheduleTick();
			// The sound plays at the block centre (+0.5 on each axis) at volume 0.5, with a pitch
			// between 1.0 and 1.1.
			this.f_58857_.m_6263_(null, (double) this.f_58858_.m_123341_() + 0.5D, (double) this.f_58858_.m_123342_() + 0.5D, (double) this.f_58858_.m_123343_() + 0.5D, SkiesSounds.ITEM_BAG_OPEN, SoundSource.BLOCKS, 0.5F, this.f_58857_.f_46441_.nextFloat() * 0.1F + 1.0F);
		}
	}

	private void scheduleTick()
	{
		// The tick is requested for the block at this position with a delay of 5.
		this.f_58857_.m_186460_(this.m_58899_(), this.m_58900_().m_60734_(), 5);
	}

	public void bagTick()
	{
		// The count is taken from the world rather than from the open and close calls. While it
		// stays positive, another tick is scheduled, so the check repeats every 5 ticks.
		this.numPlayersUsing = ChestBlockEntity.m_59086_(this.f_58857_, this.f_58858_);

		if (this.numPlayersUsing > 0)
		{
			this.scheduleTick();
		}
		else
		{
			BlockState blockstate = this.m_58900_();
			// Only when no players remain and the state fails the m_60713_ check against
			// bag_of_spoils is m_7651_ called.
			if (!blockstate.m_60713_(SkiesBlocks.bag_of_spoils))
			{
				this.m_7651_();
				return;
			}
		}

	}

	@Override
	public void m_5785_(Player player)
	{
		if (!player.m_5833_())
		{
			--this.numPlayersUsing;
		}
	}
}
