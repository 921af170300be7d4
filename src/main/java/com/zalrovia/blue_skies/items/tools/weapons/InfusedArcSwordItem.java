package com.zalrovia.blue_skies.items.tools.weapons;

import com.zalrovia.blue_skies.entities.hostile.boss.summons.StrangeLightningEntity;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Tier;
import net.minecraft.world.level.Level;

/**
 * Sword infused with an arc's charge: a hit calls strange lightning down on the target, then the
 * sword stays drained until its cooldown, kept on the stack, runs out.
 */
public class InfusedArcSwordItem extends SkySwordItem
{
	public static final String COOLDOWN_KEY = "InfusedCooldown";
	/**
	 * Counted down one per inventory tick, so 100 means five seconds while the sword is carried.
	 */
	public static final int MAX_COOLDOWN = 100;

	public InfusedArcSwordItem(Tier tier, int attackDamageIn, float attackSpeedIn, Item.Properties builder)
	{
		super(tier, attackDamageIn, attackSpeedIn, builder);
	}

	@Override
	public boolean m_7579_(ItemStack stack, LivingEntity target, LivingEntity attacker)
	{
		// Lightning strikes only on the server and only when charged. The parent's hit handling
		// runs either way.
		if (!attacker.f_19853_.f_46443_ && getInfusedCooldown(stack) <= 0)
		{
			attacker.f_19853_.m_7967_(new StrangeLightningEntity(attacker.f_19853_, target.m_20185_(), target.m_20186_(), target.m_20189_(), attacker));
			setInfusedCooldown(stack, MAX_COOLDOWN);
		}

		return super.m_7579_(stack, target, attacker);
	}

	@Override
	public void m_6883_(ItemStack stack, Level world, Entity entity, int slot, boolean selected)
	{
		// Counted down on the server only; the stack's tag carries the value to the client, where
		// the "drained" model predicate reads it.
		if (!world.f_46443_ && getInfusedCooldown(stack) > 0)
			setInfusedCooldown(stack, getInfusedCooldown(stack) - 1);
	}

	/**
	 * A stack without a tag counts as charged.
	 */
	public static int getInfusedCooldown(ItemStack stack)
	{
		CompoundTag tag = stack.m_41783_();
		// A tag lacking the key also reads 0.
		return tag != null ? tag.m_128451_(COOLDOWN_KEY) : 0;
	}

	public static void setInfusedCooldown(ItemStack stack, int cooldown)
	{
		// Clamped at 0, so a negative value never reaches the tag. The tag is created if it is
		// missing.
		stack.m_41784_().m_128405_(COOLDOWN_KEY, Math.max(0, cooldown));
	}
}
