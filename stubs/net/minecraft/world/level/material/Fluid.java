// Stand-in for Minecraft's net.minecraft.world.level.material.Fluid: a fluid type with its default fluid state and the block it places.
package net.minecraft.world.level.material;

import java.util.Optional;

import com.google.common.collect.ImmutableMap;

import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.LevelReader;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.registries.ForgeRegistryEntry;

public abstract class Fluid extends ForgeRegistryEntry<Fluid>
{
	private final FluidState defaultState = new FluidState(this, ImmutableMap.of());

	public final FluidState m_76145_()
	{
		return this.defaultState;
	}

	/**
	 * Minecraft leaves a fluid's bucket, tick delay and block abstract; this stub gives fixed
	 * defaults for each.
	 */
	public Item m_6859_()
	{
		return Items.f_41852_;
	}

	public Optional<SoundEvent> m_142520_()
	{
		return Optional.empty();
	}

	public int m_6718_(LevelReader level)
	{
		return 0;
	}

	protected BlockState m_5804_(FluidState state)
	{
		return Blocks.f_50016_.m_49966_();
	}

	protected boolean m_6759_()
	{
		return false;
	}
}
