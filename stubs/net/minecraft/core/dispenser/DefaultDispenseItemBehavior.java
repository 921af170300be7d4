// Stand-in for Minecraft's net.minecraft.core.dispenser.DefaultDispenseItemBehavior: dispensing runs the behaviour's execute step, which by default throws one item out in front.
package net.minecraft.core.dispenser;

import net.minecraft.core.BlockSource;
import net.minecraft.core.Direction;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.DispenserBlock;

public class DefaultDispenseItemBehavior implements DispenseItemBehavior
{
	@Override
	public final ItemStack m_6115_(BlockSource source, ItemStack stack)
	{
		// Dispensing makes no sound or smoke here, while the game plays both after the execute
		// step.
		return this.m_7498_(source, stack);
	}

	/**
	 * As the game does: one item is split off the stack and thrown from the dispenser's face,
	 * out and a little up, and the rest stays.
	 */
	protected ItemStack m_7498_(BlockSource source, ItemStack stack)
	{
		Direction facing = source.m_6414_().m_61143_(DispenserBlock.f_52659_);
		ServerLevel level = source.m_7727_();
		double x = source.m_7961_().m_123341_() + 0.5D + 0.7D * facing.m_122429_();
		double y = source.m_7961_().m_123342_() + 0.5D + 0.7D * facing.m_122430_() - (facing.m_122434_() == Direction.Axis.Y ? 0.125D : 0.15625D);
		double z = source.m_7961_().m_123343_() + 0.5D + 0.7D * facing.m_122431_();
		ItemEntity item = new ItemEntity(level, x, y, z, stack.m_41620_(1));
		double push = level.f_46441_.nextDouble() * 0.1D + 0.2D;
		item.m_20334_(level.f_46441_.nextGaussian() * 0.0075F * 6 + facing.m_122429_() * push, level.f_46441_.nextGaussian() * 0.0075F * 6 + 0.2F, level.f_46441_.nextGaussian() * 0.0075F * 6 + facing.m_122431_() * push);
		level.m_7967_(item);
		return stack;
	}
}
