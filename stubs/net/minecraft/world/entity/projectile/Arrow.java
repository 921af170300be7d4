// Stand-in for Minecraft's net.minecraft.world.entity.projectile.Arrow: the plain arrow.
package net.minecraft.world.entity.projectile;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public class Arrow extends AbstractArrow
{
	public Arrow(EntityType<? extends Arrow> type, Level level)
	{
		super(type, level);
	}

	public Arrow(Level level, LivingEntity shooter)
	{
		super(EntityType.f_20548_, shooter, level);
	}

	@Override
	protected ItemStack m_7941_()
	{
		// Gives the empty stack here; the game's arrow gives an arrow item.
		return ItemStack.f_41583_;
	}
}
