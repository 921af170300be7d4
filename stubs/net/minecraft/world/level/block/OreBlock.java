// Stand-in for Minecraft's net.minecraft.world.level.block.OreBlock: an ore, with the experience it drops unless taken with silk touch.
package net.minecraft.world.level.block;

import net.minecraft.core.BlockPos;
import net.minecraft.util.valueproviders.UniformInt;
import net.minecraft.world.level.LevelReader;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;

public class OreBlock extends Block
{
	private final UniformInt xpRange;

	public OreBlock(BlockBehaviour.Properties properties)
	{
		this(properties, UniformInt.m_146622_(0, 0));
	}

	public OreBlock(BlockBehaviour.Properties properties, UniformInt xpRange)
	{
		super(properties);
		this.xpRange = xpRange;
	}

	@Override
	public int getExpDrop(BlockState state, LevelReader level, BlockPos pos, int fortune, int silkTouch)
	{
		return silkTouch == 0 ? this.xpRange.sample(RANDOM) : 0;
	}
}
