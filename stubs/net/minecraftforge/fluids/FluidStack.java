// Stand-in for Forge's net.minecraftforge.fluids.FluidStack: an amount of one fluid, in millibuckets.
package net.minecraftforge.fluids;

import net.minecraft.world.level.material.Fluid;

public class FluidStack
{
	private final Fluid fluid;
	private final int amount;

	public FluidStack(Fluid fluid, int amount)
	{
		this.fluid = fluid;
		this.amount = amount;
	}

	public Fluid getFluid()
	{
		return this.fluid;
	}

	public int getAmount()
	{
		// Forge gives 0 for an empty stack, where this stub returns the amount as given.
		return this.amount;
	}
}
