/*
 * A small mushroom that also accepts blocks tagged as stone as ground, on top of what
 * SkyMushroomBlock allows. With bonemeal it may turn into a two-block snowcap mushroom, with the
 * lower half in its own cell and the upper half in the cell given by pos.m_7494_().
 */
package com.zalrovia.blue_skies.blocks.natural;

import com.zalrovia.blue_skies.registries.SkiesBlocks;

import java.util.Random;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.BonemealableBlock;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.DoubleBlockHalf;
import net.minecraftforge.common.Tags;

public class SnowcapPinheadBlock extends SkyMushroomBlock implements BonemealableBlock
{
	public SnowcapPinheadBlock(Properties properties)
	{
		super(properties);
	}

	@Override
	protected boolean m_6266_(BlockState state, BlockGetter worldIn, BlockPos pos)
	{
		// The parent's ground rule is kept, and Tags.Blocks.STONE only widens it.
		return super.m_6266_(state, worldIn, pos) || state.m_60620_(Tags.Blocks.STONE);
	}

	@Override
	public boolean m_7370_(BlockGetter worldIn, BlockPos pos, BlockState state, boolean isClient)
	{
		return true;
	}

	@Override
	public boolean m_5491_(Level worldIn, Random rand, BlockPos pos, BlockState state)
	{
		return true;
	}

	@Override
	public void m_7719_(ServerLevel worldIn, Random rand, BlockPos pos, BlockState state)
	{
		// There is a 75% chance, and growth happens only when the cell that will take the upper
		// half passes m_46859_; otherwise the pinhead is left as it is.
		if (rand.nextFloat() < 0.75F && worldIn.m_46859_(pos.m_7494_()))
		{
			// 19: notify neighbours and clients but skip shape updates, so neither half breaks before the other is placed
			worldIn.m_7731_(pos, SkiesBlocks.snowcap_mushroom.m_49966_().m_61124_(SnowcapMushroomBlock.f_52858_, DoubleBlockHalf.LOWER), 19);
			worldIn.m_7731_(pos.m_7494_(), SkiesBlocks.snowcap_mushroom.m_49966_().m_61124_(SnowcapMushroomBlock.f_52858_, DoubleBlockHalf.UPPER), 19);
		}
	}
}
