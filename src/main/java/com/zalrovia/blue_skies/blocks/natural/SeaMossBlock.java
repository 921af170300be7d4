package com.zalrovia.blue_skies.blocks.natural;

import com.zalrovia.blue_skies.registries.SkiesBlocks;

import java.util.Random;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.BonemealableBlock;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;

/**
 * A block of sea moss. Bone meal on it sprouts sea moss tufts around it, in the air or under
 * water.
 */
public class SeaMossBlock extends Block implements BonemealableBlock
{
	public SeaMossBlock(BlockBehaviour.Properties properties)
	{
		super(properties);
	}

	@Override
	public boolean m_7370_(BlockGetter level, BlockPos pos, BlockState state, boolean isClient)
	{
		// Bone meal applies only while the spot straight above is air or plain water.
		return isOpen(level, pos.m_7494_());
	}

	@Override
	public boolean m_5491_(Level level, Random rand, BlockPos pos, BlockState state)
	{
		// Every application is accepted, yet the spread may still place nothing if no attempt
		// finds room.
		return true;
	}

	@Override
	public void m_7719_(ServerLevel level, Random rand, BlockPos pos, BlockState state)
	{
		// 7 to 9 attempts within 3 blocks sideways and 1 up or down; each column gets at most one
		// tuft, on the lowest spot that holds it.
		for (int attempts = rand.nextInt(3) + 7; attempts > 0; --attempts)
		{
			BlockPos offset = pos.m_142082_(rand.nextInt(7) - 3, 0, rand.nextInt(7) - 3);
			for (int y = -1; y <= 1; ++y)
			{
				BlockPos upOffset = offset.m_6630_(y);
				// The tuft is built before the room check, so it is waterlogged exactly where the
				// spot holds a water source; its own survival check then judges the floor.
				BlockState tuft = SkiesBlocks.sea_moss.getStateForPlacement(SkiesBlocks.sea_moss.m_49966_(), level, upOffset);
				if (isOpen(level, upOffset) && tuft.m_60710_(level, upOffset))
				{
					level.m_46597_(upOffset, tuft);
					break;
				}
			}
		}
	}

	/**
	 * Air or plain water, the two places a tuft can grow into.
	 */
	private static boolean isOpen(BlockGetter level, BlockPos pos)
	{
		BlockState state = level.m_8055_(pos);
		return state.m_60795_() || state.m_60713_(Blocks.f_49990_);
	}
}
