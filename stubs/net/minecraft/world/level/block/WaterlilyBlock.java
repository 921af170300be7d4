// Stand-in for Minecraft's net.minecraft.world.level.block.WaterlilyBlock: a lily pad, which floats on open water.
package net.minecraft.world.level.block;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.material.Fluids;

public class WaterlilyBlock extends BushBlock
{
	public WaterlilyBlock(BlockBehaviour.Properties properties)
	{
		super(properties);
	}

	@Override
	protected boolean m_6266_(BlockState state, BlockGetter level, BlockPos pos)
	{
		// Unlike Minecraft, ice below does not hold a lily pad here.
		return level.m_6425_(pos).m_76152_() == Fluids.f_76193_ && level.m_6425_(pos.m_7494_()).m_76152_() == Fluids.f_76191_;
	}
}
