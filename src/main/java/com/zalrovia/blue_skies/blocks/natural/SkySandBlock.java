/*
 * Falling sand that is bonemealable when the block above has a particular material. Bone meal
 * scatters blocks picked by flowerProvider across a 7x7 area around it.
 */
package com.zalrovia.blue_skies.blocks.natural;

import java.util.Random;
import java.util.function.Function;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.BonemealableBlock;
import net.minecraft.world.level.block.SandBlock;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.material.Material;

public class SkySandBlock extends SandBlock implements BonemealableBlock
{
	private final Function<Random, Block> flowerProvider;

	public SkySandBlock(int dustColorIn, BlockBehaviour.Properties properties, Function<Random, Block> flowerProvider)
	{
		super(dustColorIn, properties);
		this.flowerProvider = flowerProvider;
	}
	
	/**
	 * Bone meal is accepted only when the block directly above has the checked material.
	 */
	@Override
	public boolean m_7370_(BlockGetter worldIn, BlockPos pos, BlockState state, boolean isClient)
	{
		return worldIn.m_8055_(pos.m_7494_()).m_60767_() == Material.f_76296_;
	}

	@Override
	public boolean m_5491_(Level worldIn, Random rand, BlockPos pos, BlockState state)
	{
		return true;
	}

	/**
	 * Makes 7 to 9 attempts (nextInt(3) + 7). Each attempt picks x and z offsets from -3 to +3,
	 * then tries heights -1, 0 and +1 in order. A fresh block is drawn from flowerProvider for
	 * every height, and the attempt stops at the first empty spot where that block can survive.
	 */
	@Override
	public void m_7719_(ServerLevel world, Random rand, BlockPos pos, BlockState state)
	{
		for (int attempts = rand.nextInt(3) + 7; attempts > 0; --attempts)
		{
			BlockPos offset = pos.m_142082_(rand.nextInt(7) - 3, 0, rand.nextInt(7) - 3);
			for (int y = -1; y <= 1; ++y)
			{
				BlockPos upOffset = offset.m_6630_(y);
				BlockState placementState = flowerProvider.apply(rand).m_49966_();
				if (world.m_46859_(upOffset) && placementState.m_60710_(world, upOffset))
				{
					world.m_46597_(upOffset, placementState);
					break;
				}
			}
		}
	}
}
