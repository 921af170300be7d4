// Stand-in for Minecraft's net.minecraft.world.item.BucketItem: a bucket holding one fluid.
package net.minecraft.world.item;

import java.util.function.Supplier;

import javax.annotation.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.material.Fluid;
import net.minecraft.world.phys.BlockHitResult;

public class BucketItem extends Item implements DispensibleContainerItem
{
	private final Supplier<? extends Fluid> fluidSupplier;

	public BucketItem(Supplier<? extends Fluid> supplier, Item.Properties properties)
	{
		super(properties);
		this.fluidSupplier = supplier;
	}

	@Override
	public boolean m_142073_(@Nullable Player player, Level level, BlockPos pos, @Nullable BlockHitResult hitResult)
	{
		return false;
	}

	protected void m_7718_(@Nullable Player player, LevelAccessor level, BlockPos pos)
	{
	}

	public Fluid getFluid()
	{
		return this.fluidSupplier.get();
	}
}
