// Stand-in for Minecraft's net.minecraft.client.gui.screens.inventory.EffectRenderingInventoryScreen: a menu screen that also shows the player's effects, moving over for them unless Forge's shift event is cancelled.
package net.minecraft.client.gui.screens.inventory;

import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraftforge.client.event.ScreenEvent;
import net.minecraftforge.common.MinecraftForge;

public abstract class EffectRenderingInventoryScreen<T extends AbstractContainerMenu> extends AbstractContainerScreen<T>
{
	public EffectRenderingInventoryScreen(T menu, Inventory playerInventory, Component title)
	{
		super(menu, playerInventory, title);
	}

	/**
	 * As Forge's game does when the screen is set up: while the player has effects, the screen
	 * moves right to make room for them unless a listener of Forge's potion shift event cancels it.
	 */
	@Override
	protected void m_7856_()
	{
		super.m_7856_();
		if (!this.f_96541_.f_91074_.m_21220_().isEmpty() && !MinecraftForge.EVENT_BUS.post(new ScreenEvent.PotionShiftEvent(this)))
			this.f_97735_ = 160 + (this.f_96543_ - this.f_97726_ - 200) / 2;
	}
}
