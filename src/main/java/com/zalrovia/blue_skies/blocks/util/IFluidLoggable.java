/*
 * Lets a block hold water or lava in its own state through the FLUIDLOGGED property, via default
 * BucketPickup and LiquidBlockContainer methods. Placing checks that the property is EMPTY and the
 * fluid matches a FluidLogging constant, then stores that constant and schedules a fluid tick.
 * Pickup resets the property to EMPTY and returns a stack built from the held fluid. Every method
 * reads FLUIDLOGGED from the state, so implementing blocks need it among their properties.
 */
package com.zalrovia.blue_skies.blocks.util;

import java.util.Optional;

import net.minecraft.core.BlockPos;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.util.StringRepresentable;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.BucketPickup;
import net.minecraft.world.level.block.LiquidBlockContainer;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.EnumProperty;
import net.minecraft.world.level.material.Fluid;
import net.minecraft.world.level.material.FluidState;
import net.minecraft.world.level.material.Fluids;

public interface IFluidLoggable extends BucketPickup, LiquidBlockContainer
{
	EnumProperty<FluidLogging> FLUIDLOGGED = EnumProperty.m_61587_("fluidlogged", FluidLogging.class);

	@Override
	default boolean m_6044_(BlockGetter level, BlockPos pos, BlockState state, Fluid fluid)
	{
		// EMPTY's own fluid also passes isValid, so the EMPTY-state check is what stops a block
		// that already holds a fluid from taking a second one.
		return state.m_61143_(FLUIDLOGGED) == FluidLogging.EMPTY && FluidLogging.isValid(fluid);
	}

	@Override
	default boolean m_7361_(LevelAccessor level, BlockPos pos, BlockState state, FluidState fluidState)
	{
		final Fluid fluid = fluidState.m_76152_();

		if (state.m_61143_(FLUIDLOGGED) == FluidLogging.EMPTY && FluidLogging.isValid(fluid))
		{
			// When m_5776_ is true nothing is written, but true is still returned, so the result
			// depends only on the checks above.
			if (!level.m_5776_())
			{
				level.m_7731_(pos, state.m_61124_(FLUIDLOGGED, FluidLogging.from(fluid)), 0b11);
				level.m_186469_(pos, fluid, fluid.m_6718_(level));
			}

			return true;
		}
		else
		{
			return false;
		}
	}

	@Override
	default ItemStack m_142598_(LevelAccessor level, BlockPos pos, BlockState state)
	{
		// The constant is read before the state is cleared, so the returned stack reflects the
		// fluid that was held.
		final FluidLogging fluid = state.m_61143_(FLUIDLOGGED);

		if (fluid != FluidLogging.EMPTY)
		{
			level.m_7731_(pos, state.m_61124_(FLUIDLOGGED, FluidLogging.EMPTY), 0b11);

			// After the fluid is removed, the original state is checked with m_60710_; if that
			// fails, m_46961_ is called on the position with true.
			if (!state.m_60710_(level, pos))
			{
				level.m_46961_(pos, true);
			}

			return new ItemStack(fluid.fluid.m_6859_());
		}
		else
		{
			// Nothing was held, so ItemStack.f_41583_ is returned; the ventium bucket dispenser
			// sees this as an empty result and skips the pickup.
			return ItemStack.f_41583_;
		}
	}

	@Override
	default Optional<SoundEvent> m_142298_()
	{
		// The sound always comes from the fluid that WATER uses, even when lava is removed.
		return Fluids.f_76193_.m_142520_();
	}

	enum FluidLogging implements StringRepresentable
	{
		EMPTY(Fluids.f_76191_.m_76145_(), "empty"),
		WATER(Fluids.f_76193_.m_76068_(false), "water"),
		LAVA(Fluids.f_76195_.m_76068_(false), "lava");

		public final Fluid fluid;
		public final FluidState fluidState;

		private final String name;

		FluidLogging(FluidState fluidState, String name)
		{
			this.fluid = fluidState.m_76152_();
			this.fluidState = fluidState;
			this.name = name;
		}

		/**
		 * Linear search over the constants; an unmatched fluid maps to EMPTY, which m_7361_ never
		 * reaches because it calls isValid first.
		 */
		public static FluidLogging from(Fluid fluid)
		{
			for (FluidLogging f : FluidLogging.values())
			{
				if (f.fluid.equals(fluid))
				{
					return f;
				}
			}

			return EMPTY;
		}

		public static boolean isValid(Fluid fluid)
		{
			for (FluidLogging f : FluidLogging.values())
			{
				if (f.fluid.equals(fluid))
				{
					return true;
				}
			}

			return false;
		}

		@Override
		public String m_7912_()
		{
			// This string is the value written for the FLUIDLOGGED property.
			return this.name;
		}
	}
}
