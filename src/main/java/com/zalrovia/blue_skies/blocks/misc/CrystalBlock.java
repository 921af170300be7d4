package com.zalrovia.blue_skies.blocks.misc;

import com.zalrovia.blue_skies.blocks.natural.WallCrystalBlock;

import java.util.Random;
import java.util.function.Supplier;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.material.Fluids;

/**
 * A block of gem that slowly grows its crystal on its open faces, as budding amethyst does.
 */
public class CrystalBlock extends Block
{
	/**
	 * One random tick in this many grows a crystal.
	 */
	private static final int GROWTH_CHANCE = 5;

	/**
	 * The crystal is registered after this block, so it is looked up when a crystal grows.
	 */
	private final Supplier<WallCrystalBlock> crystal;

	public CrystalBlock(BlockBehaviour.Properties properties, Supplier<WallCrystalBlock> crystal)
	{
		super(properties);
		this.crystal = crystal;
	}

	/**
	 * Called only if the block's properties turn on random ticks.
	 */
	@Override
	public void m_7455_(BlockState state, ServerLevel level, BlockPos pos, Random rand)
	{
		if (rand.nextInt(GROWTH_CHANCE) == 0)
		{
			// Each of the six faces is equally likely, up and down included. A blocked face wastes
			// the tick; no other face is tried.
			Direction face = Direction.values()[rand.nextInt(Direction.values().length)];
			BlockPos growPos = pos.m_142300_(face);
			BlockState target = level.m_8055_(growPos);
			boolean water = target.m_60713_(Blocks.f_49990_) && target.m_60819_().m_76152_() == Fluids.f_76193_;

			// Grows into air or a water source, pointing away from this block.
			if (target.m_60795_() || water)
				level.m_46597_(growPos, this.crystal.get().m_49966_().m_61124_(WallCrystalBlock.FACING, face).m_61124_(WallCrystalBlock.WATERLOGGED, water));
		}
	}
}
