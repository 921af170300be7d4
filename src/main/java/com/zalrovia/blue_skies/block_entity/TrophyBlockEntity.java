/*
 * Holds a text label for a trophy block, read from and written to the saved tag under "Label" as a
 * serialized component string.
 */
package com.zalrovia.blue_skies.block_entity;

import com.zalrovia.blue_skies.registries.SkiesBlockEntityTypes;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.TextComponent;
import net.minecraft.world.level.block.state.BlockState;

public class TrophyBlockEntity extends SkiesBlockEntity
{
	/**
	 * Starts as TextComponent.f_131282_, so getLabel has a value before any load or setLabel call.
	 */
	private Component label = TextComponent.f_131282_;

	public TrophyBlockEntity(BlockPos pos, BlockState state)
	{
		super(SkiesBlockEntityTypes.TROPHY, pos, state);
	}

	@Override
	public void m_142466_(CompoundTag compound)
	{
		super.m_142466_(compound);

		// Tag type 8 is a string, so a missing or differently typed Label entry keeps the current
		// label.
		if (compound.m_128425_("Label", 8))
		{
			this.label = Component.Serializer.m_130701_(compound.m_128461_("Label"));
		}
	}

	@Override
	public void m_183515_(CompoundTag compound)
	{
		super.m_183515_(compound);

		if (this.label != null)
		{
			compound.m_128359_("Label", Component.Serializer.m_130703_(this.label));
		}
	}

	public Component getLabel()
	{
		return label;
	}

	public void setLabel(Component label)
	{
		this.label = label;
		// Marks the block entity changed so the new label is saved.
		this.m_6596_();
	}
}
