// Stand-in for Minecraft's net.minecraft.world.level.material.FlowingFluid: a fluid that flows, with its source state and block.
package net.minecraft.world.level.material;

import java.util.function.Supplier;

import net.minecraft.world.item.Item;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;

public class FlowingFluid extends Fluid
{
	private final Supplier<Block> block;
	private final Supplier<Item> bucket;
	private final int tickDelay;

	public FlowingFluid(Supplier<Block> block, Supplier<Item> bucket, int tickDelay)
	{
		this.block = block;
		this.bucket = bucket;
		this.tickDelay = tickDelay;
	}

	@Override
	public Item m_6859_()
	{
		return this.bucket.get();
	}

	public FluidState m_76068_(boolean falling)
	{
		// Ignores falling; Minecraft sets the source state's falling property from it.
		return this.m_76145_();
	}

	@Override
	public int m_6718_(net.minecraft.world.level.LevelReader level)
	{
		return this.tickDelay;
	}

	@Override
	protected BlockState m_5804_(FluidState state)
	{
		return this.block.get().m_49966_();
	}
}
