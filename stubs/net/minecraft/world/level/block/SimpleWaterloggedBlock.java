// Stand-in for Minecraft's net.minecraft.world.level.block.SimpleWaterloggedBlock: a block that can be waterlogged, through its waterlogged property.
package net.minecraft.world.level.block;

import java.util.Optional;

import net.minecraft.core.BlockPos;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.level.material.Fluid;
import net.minecraft.world.level.material.FluidState;
import net.minecraft.world.level.material.Fluids;

public interface SimpleWaterloggedBlock extends BucketPickup, LiquidBlockContainer
{
	@Override
	default boolean m_6044_(BlockGetter level, BlockPos pos, BlockState state, Fluid fluid)
	{
		return !state.m_61143_(BlockStateProperties.f_61362_) && fluid == Fluids.f_76193_;
	}

	@Override
	default boolean m_7361_(LevelAccessor level, BlockPos pos, BlockState state, FluidState fluidState)
	{
		if (!state.m_61143_(BlockStateProperties.f_61362_) && fluidState.m_76152_() == Fluids.f_76193_)
		{
			// No fluid tick is scheduled after waterlogging here, unlike Minecraft, which
			// schedules one for the water on the server.
			level.m_7731_(pos, state.m_61124_(BlockStateProperties.f_61362_, true), 3);
			return true;
		}
		return false;
	}

	@Override
	default ItemStack m_142598_(LevelAccessor level, BlockPos pos, BlockState state)
	{
		if (state.m_61143_(BlockStateProperties.f_61362_))
		{
			level.m_7731_(pos, state.m_61124_(BlockStateProperties.f_61362_, false), 3);
			return new ItemStack(Items.f_42447_);
		}
		return ItemStack.f_41583_;
	}

	@Override
	default Optional<SoundEvent> m_142298_()
	{
		// No sound here, unlike Minecraft, which gives water's bucket-fill sound.
		return Optional.empty();
	}
}
