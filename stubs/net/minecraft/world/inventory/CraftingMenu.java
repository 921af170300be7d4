// Stand-in for Minecraft's net.minecraft.world.inventory.CraftingMenu: the crafting table's menu, kept open only by a crafting table.
package net.minecraft.world.inventory;

import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.block.Blocks;

public class CraftingMenu extends AbstractContainerMenu
{
	private final ContainerLevelAccess access;

	public CraftingMenu(int containerId, Inventory inventory, ContainerLevelAccess access)
	{
		super(null, containerId);
		this.access = access;
	}

	@Override
	public boolean m_6875_(Player player)
	{
		return m_38889_(this.access, player, Blocks.f_50091_);
	}
}
