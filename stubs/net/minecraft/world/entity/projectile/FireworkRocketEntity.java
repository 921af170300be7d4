// Stand-in for Minecraft's net.minecraft.world.entity.projectile.FireworkRocketEntity: a firework rocket, keeping its item.
package net.minecraft.world.entity.projectile;

import net.minecraft.network.protocol.Packet;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public class FireworkRocketEntity extends Projectile
{
	private ItemStack item = ItemStack.f_41583_;

	public FireworkRocketEntity(EntityType<? extends FireworkRocketEntity> type, Level level)
	{
		super(type, level);
	}

	/**
	 * Unlike the game, this stub gives no flight time or starting motion.
	 */
	public FireworkRocketEntity(Level level, double x, double y, double z, ItemStack stack)
	{
		this(EntityType.f_20451_, level);
		this.m_6034_(x, y, z);
		this.item = stack.m_41777_();
	}

	@Override
	public Packet<?> m_5654_()
	{
		return null;
	}
}
