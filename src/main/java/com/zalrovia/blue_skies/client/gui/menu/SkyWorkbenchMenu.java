package com.zalrovia.blue_skies.client.gui.menu;

import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.ContainerLevelAccess;
import net.minecraft.world.inventory.CraftingMenu;
import net.minecraft.world.level.block.Block;

/**
 * The vanilla crafting menu, kept open by the workbench that opened it rather than only by the
 * vanilla crafting table.
 */
public class SkyWorkbenchMenu extends CraftingMenu
{
	/**
	 * A separate copy is kept so the validity check can use it.
	 */
	private final ContainerLevelAccess worldPos;
	private final Block workbench;

	public SkyWorkbenchMenu(int id, Inventory playerInv, ContainerLevelAccess worldPos, Block workbench)
	{
		super(id, playerInv, worldPos);
		this.worldPos = worldPos;
		this.workbench = workbench;
	}

	@Override
	public boolean m_6875_(Player player)
	{
		// The menu closes once the block at the position is no longer the workbench that opened
		// it.
		return m_38889_(this.worldPos, player, this.workbench);
	}
}
