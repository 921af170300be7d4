/*
 * Declares the hooks an arc item implements, and stores its level as the int ArcLevel in the tag
 * that m_41784_ returns for the stack.
 */
package com.zalrovia.blue_skies.items.arcs;

import net.minecraft.client.player.LocalPlayer;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.util.Mth;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;
import net.minecraftforge.event.entity.living.LivingDamageEvent;

public interface IArcItem
{
	void serverTick(ItemStack stack, ServerPlayer player);

	@OnlyIn(Dist.CLIENT)
	void clientTick(ItemStack stack, LocalPlayer player);

	void onEquip(ItemStack stack, Player player);

	void onUnequip(ItemStack stack, Player player);

	void refresh(ItemStack stack, Player player);

	void onHit(ItemStack stack, Player player, LivingDamageEvent event);

	public int getMaxLevel();

	default int getLevel(ItemStack stack)
	{
		CompoundTag nbt = stack.m_41784_();
		return nbt.m_128451_("ArcLevel");
	}

	public int getFunctionalLevel(ItemStack stack, Player player);

	default void setLevel(ItemStack stack, int level)
	{
		CompoundTag nbt = stack.m_41784_();
		// The bounds passed to Mth.m_14045_ are 0 and getMaxLevel() - 1, or 0 and 0 when
		// getMaxLevel() is 0 or less; with a max of 4 the upper bound is 3.
		nbt.m_128405_("ArcLevel", Mth.m_14045_(level, 0, this.getMaxLevel() > 0 ? this.getMaxLevel() - 1 : 0));
	}
}
