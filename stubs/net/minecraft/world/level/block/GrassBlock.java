// Stand-in for Minecraft's net.minecraft.world.level.block.GrassBlock: the grass block, snowy or not, which bone meal can grow on.
package net.minecraft.world.level.block;

import java.util.Random;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;

public class GrassBlock extends SnowyDirtBlock implements BonemealableBlock
{
	public GrassBlock(BlockBehaviour.Properties properties)
	{
		super(properties);
	}

	@Override
	public boolean m_7370_(BlockGetter level, BlockPos pos, BlockState state, boolean isClient)
	{
		return level.m_8055_(pos.m_7494_()).m_60795_();
	}

	@Override
	public boolean m_5491_(Level level, Random random, BlockPos pos, BlockState state)
	{
		return true;
	}

	/**
	 * Bone meal does nothing in this stub, unlike Minecraft, which scatters grass and flowers
	 * around the block.
	 */
	@Override
	public void m_7719_(ServerLevel level, Random random, BlockPos pos, BlockState state)
	{
	}
}
