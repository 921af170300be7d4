// Stand-in for Minecraft's net.minecraft.world.item.BucketItem: a bucket holding one fluid, which it places.
package net.minecraft.world.item;

import java.util.function.Supplier;

import javax.annotation.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.LiquidBlockContainer;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.material.FlowingFluid;
import net.minecraft.world.level.material.Fluid;
import net.minecraft.world.level.material.Fluids;
import net.minecraft.world.phys.BlockHitResult;

public class BucketItem extends Item implements DispensibleContainerItem
{
	private final Supplier<? extends Fluid> fluidSupplier;

	public BucketItem(Supplier<? extends Fluid> supplier, Item.Properties properties)
	{
		super(properties);
		this.fluidSupplier = supplier;
	}

	/**
	 * As the game does: the fluid goes into a container block that takes it, or replaces air or a
	 * replaceable block; else it goes beside the block that was clicked.
	 */
	@Override
	public boolean m_142073_(@Nullable Player player, Level level, BlockPos pos, @Nullable BlockHitResult hitResult)
	{
		if (!(this.getFluid() instanceof FlowingFluid fluid))
			return false;
		BlockState state = level.m_8055_(pos);
		boolean container = state.m_60734_() instanceof LiquidBlockContainer holder && holder.m_6044_(level, pos, state, fluid);
		if (!state.m_60795_() && !state.m_60767_().m_76336_() && state.m_60767_().m_76333_() && !container)
			return hitResult != null && this.m_142073_(player, level, hitResult.m_82425_().m_142300_(hitResult.m_82434_()), null);
		// No sound plays and water is placed even where the game boils it away, in a hot
		// dimension.
		if (container && fluid == Fluids.f_76193_)
			((LiquidBlockContainer) state.m_60734_()).m_7361_(level, pos, state, fluid.m_76068_(false));
		else
			level.m_7731_(pos, fluid.m_76145_().m_76188_(), 11);
		return true;
	}

	protected void m_7718_(@Nullable Player player, LevelAccessor level, BlockPos pos)
	{
	}

	public Fluid getFluid()
	{
		return this.fluidSupplier.get();
	}
}
