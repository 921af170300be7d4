// Stand-in for Minecraft's net.minecraft.world.entity.projectile.ThrownTrident: the thrown trident.
package net.minecraft.world.entity.projectile;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public class ThrownTrident extends AbstractArrow
{
	public ThrownTrident(EntityType<? extends ThrownTrident> type, Level level)
	{
		super(type, level);
	}

	@Override
	protected ItemStack m_7941_()
	{
		// Gives the empty stack here; the game gives back the trident's item.
		return ItemStack.f_41583_;
	}
}
