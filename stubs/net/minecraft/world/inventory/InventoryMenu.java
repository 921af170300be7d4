// Stand-in for Minecraft's net.minecraft.world.inventory.InventoryMenu: the player's own menu, open while no other is; holds the block atlas location.
package net.minecraft.world.inventory;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;

public class InventoryMenu extends AbstractContainerMenu
{
	public static final ResourceLocation f_39692_ = new ResourceLocation("textures/atlas/blocks.png");

	public InventoryMenu(Inventory inventory, boolean active, Player owner)
	{
		// Arguments are ignored and no slots are made, unlike Minecraft.
		super(null, 0);
	}

	@Override
	public boolean m_6875_(Player player)
	{
		return true;
	}
}
