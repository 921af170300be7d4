package com.zalrovia.blue_skies.blocks.natural;

import java.util.Random;
import java.util.function.Supplier;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.tags.FluidTags;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelReader;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.FarmBlock;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.common.ForgeHooks;
import net.minecraftforge.common.IPlantable;
import net.minecraftforge.common.PlantType;

/**
 * Farmland tilled from sky dirt. It works as vanilla farmland, wetting near water and drying out
 * without it, but it turns back into its own dirt rather than vanilla dirt.
 */
public class SkyFarmlandBlock extends FarmBlock
{
	/**
	 * Read only when the farmland turns to dirt, since the dirt is registered after this block is
	 * built.
	 */
	private final Supplier<Block> dirt;

	public SkyFarmlandBlock(BlockBehaviour.Properties properties, Supplier<Block> dirt)
	{
		super(properties);
		this.dirt = dirt;
	}

	@Override
	public BlockState m_5573_(BlockPlaceContext context)
	{
		// Placed under a block that covers it, it is dirt straight away.
		return !this.m_49966_().m_60710_(context.m_43725_(), context.m_8083_()) ? this.dirt.get().m_49966_() : super.m_5573_(context);
	}

	@Override
	public void m_7458_(BlockState state, ServerLevel level, BlockPos pos, Random rand)
	{
		// A random tick reverts only farmland that can no longer survive where it is.
		if (!state.m_60710_(level, pos))
			this.turnToDirt(level, pos);
	}

	@Override
	public void m_7455_(BlockState state, ServerLevel level, BlockPos pos, Random rand)
	{
		int moisture = state.m_61143_(f_53243_);

		// Rain on the block above counts as water too.
		if (!isNearWater(level, pos) && !level.m_46758_(pos.m_7494_()))
		{
			// Dries one step per tick; dry farmland with nothing planted turns back to dirt.
			if (moisture > 0)
				level.m_7731_(pos, state.m_61124_(f_53243_, moisture - 1), 2);
			else if (!this.isPlanted(level, pos))
				this.turnToDirt(level, pos);
		}
		else if (moisture < 7)
		{
			// Near water or in rain it jumps straight to full moisture, 7, instead of rising a
			// step at a time.
			level.m_7731_(pos, state.m_61124_(f_53243_, 7), 2);
		}
	}

	@Override
	public void m_142072_(Level level, BlockState state, BlockPos pos, Entity entity, float fallDistance)
	{
		// Trampling is decided on the server only, and the Forge hook may cancel it; it is handed
		// the dirt state the farmland would become.
		if (!level.f_46443_ && ForgeHooks.onFarmlandTrample(level, pos, this.dirt.get().m_49966_(), fallDistance, entity))
			this.turnToDirt(level, pos);

		// Fall damage is dealt whether or not the farmland breaks.
		entity.m_142535_(fallDistance, 1.0F, DamageSource.f_19315_);
	}

	@Override
	public boolean canSustainPlant(BlockState state, BlockGetter world, BlockPos pos, Direction facing, IPlantable plantable)
	{
		// Crops are accepted before any parent rule is asked.
		return plantable.getPlantType(world, pos.m_142300_(facing)) == PlantType.CROP || super.canSustainPlant(state, world, pos, facing, plantable);
	}

	@Override
	public boolean isFertile(BlockState state, BlockGetter world, BlockPos pos)
	{
		// Wet farmland speeds the crops on it.
		return state.m_61143_(f_53243_) > 0;
	}

	private void turnToDirt(Level level, BlockPos pos)
	{
		level.m_46597_(pos, this.dirt.get().m_49966_());
	}

	private boolean isPlanted(BlockGetter level, BlockPos pos)
	{
		// Dry farmland stays farmland while a plant it can hold stands on it.
		Block plant = level.m_8055_(pos.m_7494_()).m_60734_();
		return plant instanceof IPlantable && this.canSustainPlant(level.m_8055_(pos), level, pos, Direction.UP, (IPlantable) plant);
	}

	/**
	 * Water within four blocks sideways, at this level or one above.
	 */
	private static boolean isNearWater(LevelReader level, BlockPos pos)
	{
		// A 9 by 9 square centred here, over two layers, so 162 spots are checked.
		for (int x = -4; x <= 4; x++)
		{
			for (int z = -4; z <= 4; z++)
			{
				for (int y = 0; y <= 1; y++)
				{
					// Any fluid in the water tag counts, including flowing water.
					if (level.m_6425_(pos.m_142082_(x, y, z)).m_76153_(FluidTags.f_13131_))
						return true;
				}
			}
		}

		return false;
	}
}
