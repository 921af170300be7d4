/*
 * A flower pot holding a given plant that registers itself on Blocks.f_50276_ under the plant's
 * registry name as soon as it is constructed. That pot can then map the plant to this filled
 * variant. The shorter constructors make Blocks.f_50276_ the empty pot and use Material.f_76310_
 * properties with strength 0.
 */
package com.zalrovia.blue_skies.blocks.construction;

import java.util.function.Supplier;

import javax.annotation.Nullable;

import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.FlowerPotBlock;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.material.Material;

public class SkyFlowerPotBlock extends FlowerPotBlock
{
	public SkyFlowerPotBlock(@Nullable Supplier<FlowerPotBlock> emptyPot, Supplier<? extends Block> flower, BlockBehaviour.Properties properties)
	{
		super(emptyPot, flower, properties);
		((FlowerPotBlock) Blocks.f_50276_).addPlant(flower.get().getRegistryName(), () -> this);
	}

	public SkyFlowerPotBlock(Supplier<? extends Block> flower, BlockBehaviour.Properties properties)
	{
		// The lambda reads the empty pot through delegate only when it is called, not when the
		// constructor runs.
		this(() -> (FlowerPotBlock) Blocks.f_50276_.delegate.get(), flower, properties);
	}

	public SkyFlowerPotBlock(Supplier<? extends Block> flower)
	{
		this(flower, BlockBehaviour.Properties.m_60939_(Material.f_76310_).m_60978_(0.0F));
	}
}
