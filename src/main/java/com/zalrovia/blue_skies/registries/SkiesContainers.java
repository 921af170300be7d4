/*
 * Creates one MenuType per menu when the class loads and registers them with Forge under fixed
 * names once init receives the menu registry event. Most types come from make, which wraps a
 * MenuType.MenuSupplier taking a window id and player inventory. MOUNT_INVENTORY alone goes
 * through makePacket, which wraps Forge's IContainerFactory so its constructor also gets the extra
 * data buffer Forge supplies when opening the menu.
 */
package com.zalrovia.blue_skies.registries;

import com.zalrovia.blue_skies.client.gui.menu.AlchemyTableMenu;
import com.zalrovia.blue_skies.client.gui.menu.ArcsMenu;
import com.zalrovia.blue_skies.client.gui.menu.BagOfSpoilsMenu;
import com.zalrovia.blue_skies.client.gui.menu.FoodPrepMenu;
import com.zalrovia.blue_skies.client.gui.menu.HorizoniteForgeMenu;
import com.zalrovia.blue_skies.client.gui.menu.MountInventoryMenu;
import com.zalrovia.blue_skies.client.gui.menu.SnowcapOvenMenu;
import com.zalrovia.blue_skies.client.gui.menu.SummoningTableMenu;
import com.zalrovia.blue_skies.client.gui.menu.ToolboxMenu;

import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.MenuType;
import net.minecraftforge.event.RegistryEvent;
import net.minecraftforge.network.IContainerFactory;
import net.minecraftforge.registries.IForgeRegistry;

public class SkiesContainers
{
	/**
	 * The lambda adapts the two-argument supplier shape to the ArcsMenu constructor, which takes a
	 * third argument that is read from the inventory's f_35978_ field.
	 */
	public static final MenuType<ArcsMenu> ARC_INVENTORY = make((id, inv) -> new ArcsMenu(id, inv, inv.f_35978_));
	public static final MenuType<MountInventoryMenu> MOUNT_INVENTORY = makePacket(MountInventoryMenu::new);
	public static final MenuType<HorizoniteForgeMenu> HORIZONITE_FORGE = make(HorizoniteForgeMenu::new);
	public static final MenuType<SnowcapOvenMenu> SNOWCAP_OVEN = make(SnowcapOvenMenu::new);
	public static final MenuType<SummoningTableMenu> SUMMONING_TABLE = make(SummoningTableMenu::new);
	public static final MenuType<AlchemyTableMenu> ALCHEMY_TABLE = make(AlchemyTableMenu::new);
	public static final MenuType<ToolboxMenu> TOOLBOX = make(ToolboxMenu::new);
	public static final MenuType<FoodPrepMenu> FOOD_PREP_TABLE = make(FoodPrepMenu::new);
	public static final MenuType<BagOfSpoilsMenu> BAG_OF_SPOILS = make(BagOfSpoilsMenu::new);

	/**
	 * Both factory methods call the same MenuType constructor; the IContainerFactory parameter
	 * lets a constructor reference that takes a data buffer compile here, which a plain
	 * MenuSupplier cannot target.
	 */
	private static <T extends AbstractContainerMenu> MenuType<T> makePacket(IContainerFactory<T> factory)
	{
		return new MenuType<>(factory);
	}

	private static <T extends AbstractContainerMenu> MenuType<T> make(MenuType.MenuSupplier<T> factory)
	{
		return new MenuType<>(factory);
	}

	/**
	 * Each string becomes the registry name of its menu type, so renaming one changes the id under
	 * which that menu is known. The fields already exist before this runs, since they are built at
	 * class load.
	 */
	public static void init(RegistryEvent.Register<MenuType<?>> event)
	{
		IForgeRegistry<MenuType<?>> registry = event.getRegistry();

		SkiesRegistry.register(registry, "arc_inventory", ARC_INVENTORY);
		SkiesRegistry.register(registry, "mount_inventory", MOUNT_INVENTORY);
		SkiesRegistry.register(registry, "horizonite_forge", HORIZONITE_FORGE);
		SkiesRegistry.register(registry, "snowcap_oven", SNOWCAP_OVEN);
		SkiesRegistry.register(registry, "summoning_table", SUMMONING_TABLE);
		SkiesRegistry.register(registry, "alchemy_table", ALCHEMY_TABLE);
		SkiesRegistry.register(registry, "toolbox", TOOLBOX);
		SkiesRegistry.register(registry, "food_prep_table", FOOD_PREP_TABLE);
		SkiesRegistry.register(registry, "bag_of_spoils", BAG_OF_SPOILS);
	}
}
