/*
 * A chest block whose block entity type comes from a supplier that is read only when a block
 * entity is created, not when the block is constructed.
 */
package com.zalrovia.blue_skies.blocks.construction;

import java.util.function.Supplier;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.ChestBlock;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.entity.ChestBlockEntity;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;

public class SkyChestBlock extends ChestBlock
{
	/**
	 * Kept here as well as in the parent so that m_142194_ can call get() each time.
	 */
	private final Supplier<BlockEntityType<? extends ChestBlockEntity>> tileSupplier;

	public SkyChestBlock(BlockBehaviour.Properties properties, Supplier<BlockEntityType<? extends ChestBlockEntity>> tileSupplier)
	{
		super(properties, tileSupplier);
		this.tileSupplier = tileSupplier;
	}

	@Override
	public BlockEntity m_142194_(BlockPos pos, BlockState state)
	{
		// Builds a new block entity for this position and state from whatever type the supplier
		// returns at that moment.
		return this.tileSupplier.get().m_155264_(pos, state);
	}
}
