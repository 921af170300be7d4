/*
 * Tall grass that grows into a double plant supplied lazily. When the supplier returns null, bone
 * meal is refused entirely.
 */
package com.zalrovia.blue_skies.blocks.natural;

import java.util.Random;
import java.util.function.Supplier;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.DoublePlantBlock;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.block.TallGrassBlock;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.material.Material;

public class SkyTallGrassBlock extends TallGrassBlock
{
	private final Supplier<DoublePlantBlock> doublePlant;

	public SkyTallGrassBlock(Supplier<DoublePlantBlock> doublePlant)
	{
		super(BlockBehaviour.Properties.m_60939_(Material.f_76302_).m_60910_().m_60978_(0.0F).m_60918_(SoundType.f_56740_));
		this.doublePlant = doublePlant;
	}

	/**
	 * Both checks resolve the supplier each call. A null result makes the block non-bonemealable
	 * instead of failing later.
	 */
	@Override
	public boolean m_7370_(BlockGetter worldIn, BlockPos pos, BlockState state, boolean isClient)
	{
		return doublePlant.get() != null;
	}

	@Override
	public boolean m_5491_(Level worldIn, Random rand, BlockPos pos, BlockState state)
	{
		return doublePlant.get() != null;
	}

	@Override
	public void m_7719_(ServerLevel worldIn, Random rand, BlockPos pos, BlockState state)
	{
		DoublePlantBlock doublePlant = this.doublePlant.get();
		// Places the double plant only if it can survive at this spot and the space above is
		// empty, so both halves fit. Update flag 2 is passed through to the placement helper.
		if (doublePlant != null && doublePlant.m_49966_().m_60710_(worldIn, pos) && worldIn.m_46859_(pos.m_7494_()))
		{
			DoublePlantBlock.m_153173_(worldIn, doublePlant.m_49966_(), pos, 2);
		}
	}
}
