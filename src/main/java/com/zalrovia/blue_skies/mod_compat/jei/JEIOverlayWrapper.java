/*
 * Reports to JEI the screen rectangle covered by the mod's inventory tabs, so JEI's overlay keeps
 * clear of it. The list is empty unless the tabs are visible for this screen and the simple tab
 * style is configured. On a creative screen it is also empty unless the m_98628_ check matches.
 * Otherwise the list holds one tab cell stretched by the shared inventoryTabCount along the
 * configured direction.
 */
package com.zalrovia.blue_skies.mod_compat.jei;

import com.zalrovia.blue_skies.BlueSkiesConfig;
import com.zalrovia.blue_skies.client.events.SkiesClientEvents;

import java.util.ArrayList;
import java.util.List;

import mezz.jei.api.gui.handlers.IGuiContainerHandler;

import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.client.gui.screens.inventory.CreativeModeInventoryScreen;
import net.minecraft.client.renderer.Rect2i;
import net.minecraft.world.item.CreativeModeTab;

public class JEIOverlayWrapper<C extends AbstractContainerScreen<?>> implements IGuiContainerHandler<C>
{
	@Override
	public List<Rect2i> getGuiExtraAreas(C containerScreen)
	{
		// A new list is built on each call, and returning it empty means JEI has no area to avoid.
		List<Rect2i> areas = new ArrayList<>();

		if (SkiesClientEvents.areInventoryTabsVisible(containerScreen))
			if (BlueSkiesConfig.CLIENT.useSimpleInventoryTabs())
			{
				// The tabs are only shown on the creative inventory tab
				if (containerScreen instanceof CreativeModeInventoryScreen && ((CreativeModeInventoryScreen) containerScreen).m_98628_() != CreativeModeTab.f_40761_.m_40775_())
					return areas;

				// The anchor is half of f_96543_ and f_96544_ plus the configured offsets. The Y
				// offset is subtracted, so a larger configured Y moves the area up.
				int x = ((containerScreen).f_96543_ / 2) + BlueSkiesConfig.CLIENT.getInventoryTabX();
				int y = ((containerScreen).f_96544_ / 2) - BlueSkiesConfig.CLIENT.getInventoryTabY();
				// One tab cell is 25 by 22. For example, 4 tabs laid out horizontally give 100 by
				// 22, and laid out vertically give 25 by 88.
				int width = 25;
				int height = 22;

				if (BlueSkiesConfig.CLIENT.areInventoryTabsVertical())
					height *= SkiesClientEvents.inventoryTabCount;
				else
					width *= SkiesClientEvents.inventoryTabCount;

				areas.add(new Rect2i(x, y, width, height));
			}

		return areas;
	}
}
