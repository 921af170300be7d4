package com.zalrovia.blue_skies.client.gui.menu;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotSame;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.zalrovia.blue_skies.BlueSkies;
import com.zalrovia.blue_skies.TestGame;
import com.zalrovia.blue_skies.capability.SkiesPlayer;
import com.zalrovia.blue_skies.client.gui.screen.AlchemyTableScreen;
import com.zalrovia.blue_skies.entities.passive.ReindeerEntity;
import com.zalrovia.blue_skies.items.tools.weapons.SummoningTomeItem;
import com.zalrovia.blue_skies.items.util.IFalsiteItem;
import com.zalrovia.blue_skies.network.PacketHandler;
import com.zalrovia.blue_skies.network.c_to_s.OpenInventoryPacket;
import com.zalrovia.blue_skies.registries.SkiesBlocks;
import com.zalrovia.blue_skies.registries.SkiesEntityTypes;
import com.zalrovia.blue_skies.registries.SkiesItems;
import com.zalrovia.blue_skies.util.EntityUtil;

import net.minecraft.client.Minecraft;
import net.minecraft.core.BlockPos;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.Container;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraftforge.fml.loading.FMLLauncher;
import net.minecraftforge.registries.ForgeRegistries;

import org.junit.jupiter.api.Test;

/**
 * The mod's menus, opened as the game opens them (a player using the station's block in the
 * overworld of the test world at x 1500, z 7600, or the packets the inventory keys send), and
 * worked as a player's clicks work them.
 */
class MenusTest
{
	private static ServerLevel level()
	{
		return TestGame.server().m_129880_(Level.f_46428_);
	}

	private static int count(ServerPlayer player, Item item)
	{
		int count = 0;
		// This sums every slot of the inventory, so split stacks count together.
		for (int i = 0; i < player.m_150109_().m_6643_(); i++)
			if (player.m_150109_().m_8020_(i).m_41720_() == item)
				count += player.m_150109_().m_8020_(i).m_41613_();
		return count;
	}

	/**
	 * Whether the player has earned the advancement of that station's trigger.
	 */
	private static boolean used(ServerPlayer player, String trigger)
	{
		// The trigger names an advancement under progression/ in the mod's namespace.
		return EntityUtil.hasAdvancement(player, BlueSkies.locate("progression/" + trigger));
	}

	/**
	 * Places the block and has the player use it from beside it; the menu the player then has open.
	 */
	private static AbstractContainerMenu open(BlockPos pos, Block block, ServerPlayer player)
	{
		// The overworld is shared, so each test uses its own x. The player stands one block up and
		// three south of the block, as at 1500.5, 71, 7603.5 for a block at 1500, 70, 7600.
		level().m_46597_(pos, block.m_49966_());
		player.m_6021_(pos.m_123341_() + 0.5D, pos.m_123342_() + 1.0D, pos.m_123343_() + 3.5D);
		// Each station must answer CONSUME to the use; anything else fails before the menu is
		// read.
		assertEquals(InteractionResult.CONSUME, TestGame.use(level(), pos, player));
		return player.f_36096_;
	}

	@Test
	void alchemyTableOffersTheOutputsOfItsRecipes()
	{
		ServerPlayer player = FMLLauncher.logIn(TestGame.server(), "alchemist");
		AlchemyTableMenu menu = (AlchemyTableMenu) open(new BlockPos(1500, 70, 7600), SkiesBlocks.alchemy_table, player);

		// Lunar stone with a dusk arc as catalyst gives blinding stone; the arc is kept.
		menu.m_38853_(0).m_5852_(new ItemStack(SkiesBlocks.lunar_stone.m_5456_(), 2));
		menu.m_38853_(1).m_5852_(new ItemStack(SkiesItems.dusk_arc));
		assertEquals(1, menu.getOutputCount());
		assertTrue(menu.m_38853_(2).m_7993_().m_41619_());
		// With one output only, button 5 is accepted but picks nothing. Button 0, the first
		// output, fills the result.
		assertTrue(menu.m_6366_(player, 5));
		assertTrue(menu.m_38853_(2).m_7993_().m_41619_());
		menu.m_6366_(player, 0);
		assertSame(SkiesBlocks.blinding_stone.m_5456_(), menu.m_38853_(2).m_7993_().m_41720_());
		assertFalse(used(player, "used_alchemy_table"));
		// Shift-clicking the result takes one. The lunar stone goes from 2 to 1, the arc stays,
		// and with one stone left the result is offered again.
		menu.m_7648_(player, 2);
		assertEquals(1, count(player, SkiesBlocks.blinding_stone.m_5456_()));
		assertTrue(used(player, "used_alchemy_table"));
		assertEquals(1, menu.m_38853_(0).m_7993_().m_41613_());
		assertSame(SkiesItems.dusk_arc, menu.m_38853_(1).m_7993_().m_41720_());
		assertSame(SkiesBlocks.blinding_stone.m_5456_(), menu.m_38853_(2).m_7993_().m_41720_());

		// Alone, a cobblestone transmutes into the others of its kind, sorted by name.
		menu.m_38853_(1).m_5852_(ItemStack.f_41583_);
		menu.m_38853_(0).m_5852_(new ItemStack(SkiesBlocks.lunar_cobblestone.m_5456_()));
		assertEquals(-1, menu.getSelectedItem());
		assertFalse(menu.getOutputItems().contains(SkiesBlocks.lunar_cobblestone.m_5456_()));
		assertTrue(menu.getOutputItems().contains(SkiesBlocks.turquoise_cobblestone.m_5456_()));

		// So does a dye, into the other dyes of the game's own dye tag.
		menu.m_38853_(0).m_5852_(new ItemStack(Items.f_42494_));
		assertFalse(menu.getOutputItems().contains(Items.f_42494_));
		assertTrue(menu.getOutputItems().contains(Items.f_42497_));
		// After this call the dye left in the table is back in the player's inventory, hence the
		// count of one.
		menu.m_6877_(player);
		assertEquals(1, count(player, Items.f_42494_));
	}

	/**
	 * The client's screen reads its own menu, which the server's ticks fill: its first recipe
	 * button, clicked, has the server's table make that output.
	 */
	@Test
	void alchemyRecipeButtonOnTheClientPicksTheServersOutput()
	{
		ServerPlayer player = FMLLauncher.logIn(TestGame.server(), "alchemy_clicker");
		player.m_8999_(level(), 1516.5D, 71.0D, 7601.5D, 0.0F, 0.0F);
		AlchemyTableMenu menu = (AlchemyTableMenu) open(new BlockPos(1516, 70, 7600), SkiesBlocks.alchemy_table, player);
		AlchemyTableScreen screen = (AlchemyTableScreen) Minecraft.m_91087_().f_91080_;
		// Inventory slots 9 and 10 show as menu slots 3 and 4, after the table's three own slots.
		// The shift-clicks move them into the table on the server.
		player.m_150109_().m_6836_(9, new ItemStack(SkiesBlocks.lunar_stone.m_5456_(), 2));
		player.m_150109_().m_6836_(10, new ItemStack(SkiesItems.dusk_arc));
		menu.m_7648_(player, 3);
		menu.m_7648_(player, 4);
		// One server tick fills the client's menu before the screen is clicked.
		TestGame.server().tick();

		// This point is the first recipe button.
		assertTrue(screen.m_6375_(screen.getGuiLeft() + 53, screen.getGuiTop() + 15, 0));
		assertSame(SkiesBlocks.blinding_stone.m_5456_(), menu.m_38853_(2).m_7993_().m_41720_());
		assertSame(SkiesBlocks.blinding_stone.m_5456_(), screen.m_6262_().m_38853_(2).m_7993_().m_41720_());
	}

	/**
	 * The forge's energy gauge on the client reads the server's forge after its tick.
	 */
	@Test
	void forgeGaugeOnTheClientFollowsTheServer()
	{
		ServerPlayer player = FMLLauncher.logIn(TestGame.server(), "forge_watcher");
		player.m_8999_(level(), 1518.5D, 71.0D, 7601.5D, 0.0F, 0.0F);
		HorizoniteForgeMenu forge = (HorizoniteForgeMenu) open(new BlockPos(1518, 70, 7600), SkiesBlocks.horizonite_forge, player);
		HorizoniteForgeMenu client = (HorizoniteForgeMenu) Minecraft.m_91087_().f_91074_.f_36096_;
		// Hotbar slots 0 and 1 are menu slots 30 and 31: three forge slots come first, then the 27
		// of the main inventory.
		player.m_150109_().m_6836_(0, new ItemStack(SkiesBlocks.crystal_sand));
		player.m_150109_().m_6836_(1, new ItemStack(SkiesItems.horizonite_ingot));
		forge.m_7648_(player, 30);
		forge.m_7648_(player, 31);
		// The forge burns its fuel in one tick, after the player has sent that tick's changes.
		TestGame.server().tick();
		TestGame.server().tick();

		assertTrue(forge.getEnergyLeftScaled() > 0);
		assertEquals(forge.getEnergyLeftScaled(), client.getEnergyLeftScaled());
		assertEquals(forge.getCookProgressionScaled(), client.getCookProgressionScaled());
		assertSame(SkiesBlocks.crystal_sand.m_5456_(), client.m_38853_(0).m_7993_().m_41720_());
	}

	@Test
	void foodPrepTableMakesADishOfThreeIngredientsOrMore()
	{
		ServerPlayer player = FMLLauncher.logIn(TestGame.server(), "cook");
		FoodPrepMenu menu = (FoodPrepMenu) open(new BlockPos(1502, 70, 7600), SkiesBlocks.food_prep_table, player);
		// Slot 5 is the dish. Two ingredients give nothing, the third makes it, and the slot takes
		// nothing placed in it.
		menu.m_38853_(0).m_5852_(new ItemStack(SkiesItems.cherry, 2));
		menu.m_38853_(1).m_5852_(new ItemStack(SkiesItems.crescent_fruit));
		assertTrue(menu.m_38853_(5).m_7993_().m_41619_());
		menu.m_38853_(3).m_5852_(new ItemStack(SkiesItems.pine_fruit));
		assertSame(SkiesItems.prepared_food, menu.m_38853_(5).m_7993_().m_41720_());
		assertFalse(menu.m_38853_(5).m_5857_(new ItemStack(SkiesItems.cherry)));

		// Taking the dish uses one of each; with two left there is no dish.
		assertFalse(used(player, "used_food_prep"));
		menu.m_7648_(player, 5);
		assertEquals(1, count(player, SkiesItems.prepared_food));
		assertTrue(used(player, "used_food_prep"));
		// One cherry is left in slot 0 and slot 1 is empty, so only two ingredients remain.
		assertEquals(1, menu.m_38853_(0).m_7993_().m_41613_());
		assertTrue(menu.m_38853_(1).m_7993_().m_41619_());
		assertTrue(menu.m_38853_(5).m_7993_().m_41619_());

		// Shift-clicked, food goes to the table and anything else to the hotbar.
		player.m_150109_().m_6836_(9, new ItemStack(SkiesItems.winter_leaves));
		player.m_150109_().m_6836_(10, new ItemStack(Items.f_41905_));
		// Inventory slots 9 and 10 are menu slots 6 and 7, after the table's six own slots.
		menu.m_7648_(player, 6);
		menu.m_7648_(player, 7);
		assertSame(SkiesItems.winter_leaves, menu.m_38853_(1).m_7993_().m_41720_());
		assertEquals(1, count(player, Items.f_41905_));
		// The other item left slot 10 but is still in the inventory, in the hotbar.
		assertTrue(player.m_150109_().m_8020_(10).m_41619_());
	}

	@Test
	void toolboxReworksToolsForOneOfEachInput()
	{
		ServerPlayer player = FMLLauncher.logIn(TestGame.server(), "tinkerer");
		ToolboxMenu menu = (ToolboxMenu) open(new BlockPos(1504, 70, 7600), SkiesBlocks.tool_box, player);
		ItemStack spear = new ItemStack(SkiesItems.bluebright_spear);
		// The damage is set past the maximum; the reworked spear comes out one short of its
		// maximum, with one use left.
		spear.m_41721_(spear.m_41776_() + 10);
		menu.m_38853_(0).m_5852_(spear);
		menu.m_38853_(1).m_5852_(new ItemStack(SkiesItems.starlit_stick, 3));
		ItemStack result = menu.m_38853_(2).m_7993_();
		assertSame(SkiesItems.starlit_spear, result.m_41720_());
		assertEquals(result.m_41776_() - 1, result.m_41773_());

		// Clicked, the result goes to the mouse, and then to the inventory.
		assertFalse(used(player, "used_tool_box"));
		menu.clicked(2, player);
		assertSame(SkiesItems.starlit_spear, menu.m_142621_().m_41720_());
		assertTrue(used(player, "used_tool_box"));
		assertTrue(menu.m_38853_(0).m_7993_().m_41619_());
		// Only one of the three sticks is used.
		assertEquals(2, menu.m_38853_(1).m_7993_().m_41613_());
		menu.clicked(3, player);
		assertEquals(1, count(player, SkiesItems.starlit_spear));

		// Falsite fills a tool that takes it with its uses; a full one takes no more, and a result
		// still shown for it can no longer be taken.
		ItemStack sword = new ItemStack(SkiesItems.pyrope_sword);
		menu.m_38853_(0).m_5852_(sword);
		menu.m_38853_(1).m_5852_(new ItemStack(SkiesItems.falsite_ingot));
		// The result holds the most falsite uses the sword can take, while the sword in the input
		// still has none.
		assertEquals(IFalsiteItem.getMaxFalsiteUses(sword), IFalsiteItem.getFalsiteUses(menu.m_38853_(2).m_7993_()));
		assertEquals(0, IFalsiteItem.getFalsiteUses(sword));
		IFalsiteItem.setFalsiteUses(sword, IFalsiteItem.getMaxFalsiteUses(sword));
		// Once the sword is filled, its result can no longer be taken: nothing reaches the mouse
		// and the falsite ingot stays.
		menu.clicked(2, player);
		assertTrue(menu.m_142621_().m_41619_());
		assertFalse(menu.m_38853_(1).m_7993_().m_41619_());
		menu.m_38853_(0).m_5852_(sword);
		assertTrue(menu.m_38853_(2).m_7993_().m_41619_());
		menu.m_38853_(0).m_5852_(new ItemStack(SkiesItems.bluebright_sword));
		assertTrue(menu.m_38853_(2).m_7993_().m_41619_());

		// Shift-clicked, a tool goes from the inventory to the first input, and back.
		menu.m_38853_(0).m_5852_(ItemStack.f_41583_);
		player.m_150109_().m_6836_(9, new ItemStack(SkiesItems.pyrope_axe));
		// Inventory slot 9 is menu slot 3, after the toolbox's three own slots.
		menu.m_7648_(player, 3);
		assertSame(SkiesItems.pyrope_axe, menu.m_38853_(0).m_7993_().m_41720_());
		menu.m_7648_(player, 0);
		assertEquals(1, count(player, SkiesItems.pyrope_axe));
	}

	@Test
	void summoningTableTradesASoulForTheOtherSpell()
	{
		ServerPlayer player = FMLLauncher.logIn(TestGame.server(), "summoner");
		SummoningTableMenu menu = (SummoningTableMenu) open(new BlockPos(1506, 70, 7600), SkiesBlocks.summoning_table, player);
		player.m_150109_().m_6836_(0, new ItemStack(SkiesItems.summoning_tome));
		player.m_150109_().m_6836_(1, new ItemStack(SkiesItems.soul_fragment, 2));
		// Hotbar slots 0 and 1 are menu slots 29 and 30: two table slots come first, then the main
		// inventory's 27.
		menu.m_7648_(player, 29);
		menu.m_7648_(player, 30);
		ItemStack tome = menu.m_38853_(0).m_7993_();
		boolean golems = SummoningTomeItem.canSummonGolems(tome);
		// Pressing the spell the tome already has costs nothing; switching costs one soul
		// fragment.
		menu.onTomeButtonPressed(golems);
		assertEquals(2, menu.m_38853_(1).m_7993_().m_41613_());
		menu.onTomeButtonPressed(!golems);
		assertEquals(!golems, SummoningTomeItem.canSummonGolems(tome));
		assertEquals(1, menu.m_38853_(1).m_7993_().m_41613_());
		assertFalse(menu.m_38853_(1).m_5857_(new ItemStack(SkiesItems.cherry)));
	}

	@Test
	void skyWorkbenchCraftsTheShippedRecipesAndIsKeptOpenByItself()
	{
		ServerPlayer player = FMLLauncher.logIn(TestGame.server(), "crafter");
		BlockPos pos = new BlockPos(1508, 70, 7600);
		SkyWorkbenchMenu menu = (SkyWorkbenchMenu) open(pos, SkiesBlocks.lunar_crafting_table, player);
		// Four lunar planks in a square anywhere in the grid make a lunar crafting table, and are
		// used up when it is taken.
		for (int slot : new int[] { 5, 6, 8, 9 })
			menu.m_38853_(slot).m_5852_(new ItemStack(SkiesBlocks.lunar_planks));
		// Taking the result uses one of each plank, so slot 5 and the result are empty afterwards.
		menu.clicked(0, player);
		assertSame(SkiesBlocks.lunar_crafting_table.m_5456_(), menu.m_142621_().m_41720_());
		assertTrue(menu.m_38853_(5).m_7993_().m_41619_());
		assertTrue(menu.m_38853_(0).m_7993_().m_41619_());
		// A bluebright log, of its logs tag, in any slot alone makes four planks.
		menu.m_38853_(3).m_5852_(new ItemStack(SkiesBlocks.bluebright_log));
		// ItemStack does not override equals, so item and count are compared through toString.
		assertEquals(new ItemStack(SkiesBlocks.bluebright_planks, 4).toString(), menu.m_38853_(0).m_7993_().toString());

		player.m_6021_(1508.5D, 71.0D, 7602.5D);
		// Two blocks away it stays open. Swapping the block for another crafting table closes it,
		// so the menu holds to the block it was opened at.
		assertTrue(menu.m_6875_(player));
		level().m_46597_(pos, SkiesBlocks.starlit_crafting_table.m_49966_());
		assertFalse(menu.m_6875_(player));
	}

	@Test
	void stationsCloseOutOfReach()
	{
		ServerPlayer player = FMLLauncher.logIn(TestGame.server(), "wanderer");
		Block[] stations = { SkiesBlocks.alchemy_table, SkiesBlocks.tool_box, SkiesBlocks.food_prep_table, SkiesBlocks.summoning_table, SkiesBlocks.lunar_crafting_table, SkiesBlocks.snowcap_oven, SkiesBlocks.horizonite_forge, SkiesBlocks.bag_of_spoils };
		for (int i = 0; i < stations.length; i++)
		{
			// Open within eight blocks it stays open; forty blocks away it closes.
			BlockPos pos = new BlockPos(1520 + 2 * i, 70, 7600);
			AbstractContainerMenu menu = open(pos, stations[i], player);
			level().tick();
			assertSame(menu, player.f_36096_, stations[i]::toString);
			// z 7640.5 is forty blocks from z 7600.
			player.m_6021_(pos.m_123341_() + 0.5D, 71.0D, 7640.5D);
			level().tick();
			assertNotSame(menu, player.f_36096_, stations[i]::toString);
		}
	}

	@Test
	void troughCraftsFromTheGamesWoodenSlabsAtTheSkyWorkbench()
	{
		ServerPlayer player = FMLLauncher.logIn(TestGame.server(), "trough_crafter");
		SkyWorkbenchMenu menu = (SkyWorkbenchMenu) open(new BlockPos(1516, 70, 7600), SkiesBlocks.bluebright_crafting_table, player);
		// Any of the game's wooden slabs, mixed, in a U of five.
		Item[] slabs = { ForgeRegistries.ITEMS.getValue(new ResourceLocation("oak_slab")), ForgeRegistries.ITEMS.getValue(new ResourceLocation("crimson_slab")) };
		int[] grid = { 4, 6, 7, 8, 9 };
		for (int i = 0; i < grid.length; i++)
			menu.m_38853_(grid[i]).m_5852_(new ItemStack(slabs[i % 2]));
		assertSame(SkiesBlocks.trough.m_5456_(), menu.m_38853_(0).m_7993_().m_41720_());
	}

	@Test
	void arcsMenuEquipsEachArcOnce()
	{
		ServerPlayer player = FMLLauncher.logIn(TestGame.server(), "arc_wearer");
		PacketHandler.sendToServer(new OpenInventoryPacket.Arcs());
		ArcsMenu menu = (ArcsMenu) player.f_36096_;
		// 40 slots: the 36 of the player's inventory, then the arc slots from 36.
		assertEquals(40, menu.f_38839_.size());
		player.m_150109_().m_6836_(0, new ItemStack(SkiesItems.nature_arc));
		player.m_150109_().m_6836_(1, new ItemStack(SkiesItems.nature_arc));
		// Menu slots 0 and 1 here are the player's hotbar slots 0 and 1.
		menu.m_7648_(player, 0);
		menu.m_7648_(player, 1);
		assertSame(SkiesItems.nature_arc, SkiesPlayer.get(player).getArcInventory().m_8020_(0).m_41720_());
		assertEquals(1.0F, SkiesPlayer.get(player).getNatureHealth());
		// The second of a kind is refused by the arc slots and goes to the main inventory.
		assertTrue(player.m_150109_().m_8020_(1).m_41619_());
		assertSame(SkiesItems.nature_arc, player.m_150109_().m_8020_(9).m_41720_());
		assertTrue(SkiesPlayer.get(player).getArcInventory().m_8020_(1).m_41619_());
		// Slot 36 is the first arc slot; once the arc is shift-clicked out, it no longer gives
		// nature health.
		menu.m_7648_(player, 36);
		assertEquals(0.0F, SkiesPlayer.get(player).getNatureHealth());
	}

	@Test
	void riddenMountOpensItsInventory()
	{
		ServerPlayer player = FMLLauncher.logIn(TestGame.server(), "rider");
		ReindeerEntity reindeer = SkiesEntityTypes.REINDEER.m_20615_(level());
		level().m_7967_(reindeer);
		player.m_7998_(reindeer, true);
		// The vanilla inventory tab opens it while riding, as the mount's own key does.
		PacketHandler.sendToServer(new OpenInventoryPacket.Vanilla());
		assertTrue(player.f_36096_ instanceof MountInventoryMenu);
		PacketHandler.sendToServer(new OpenInventoryPacket.Mount());
		MountInventoryMenu menu = (MountInventoryMenu) player.f_36096_;
		assertSame(reindeer, menu.mount);
		// Slot 0 refuses the item on the mouse; the reindeer's saddle item goes in.
		menu.m_142503_(new ItemStack(Items.f_42398_));
		menu.clicked(0, player);
		assertTrue(reindeer.getMountInventory().m_8020_(0).m_41619_());
		menu.m_142503_(new ItemStack(reindeer.getSaddleItem()));
		menu.clicked(0, player);
		assertSame(reindeer.getSaddleItem(), reindeer.getMountInventory().m_8020_(0).m_41720_());
	}

	@Test
	void containerMenusRouteClicks()
	{
		ServerPlayer player = FMLLauncher.logIn(TestGame.server(), "hoarder");
		BlockPos bagPos = new BlockPos(1510, 70, 7600);
		BagOfSpoilsMenu bagMenu = (BagOfSpoilsMenu) open(bagPos, SkiesBlocks.bag_of_spoils, player);
		Container bag = (Container) level().m_7702_(bagPos);
		player.m_150109_().m_6836_(0, new ItemStack(SkiesItems.cherry, 5));
		// Hotbar slot 0 is menu slot 32, after the bag's five own slots.
		bagMenu.m_7648_(player, 32);
		assertEquals(5, bag.m_8020_(0).m_41613_());
		bagMenu.m_7648_(player, 0);
		// Shift-clicked back, the stack lands in hotbar slot 8, the last one.
		assertEquals(5, player.m_150109_().m_8020_(8).m_41613_());

		// The oven takes only its freezing fuels in the fuel slot, and keeps its frozen output to
		// itself.
		BlockPos ovenPos = new BlockPos(1512, 70, 7600);
		SnowcapOvenMenu ovenMenu = (SnowcapOvenMenu) open(ovenPos, SkiesBlocks.snowcap_oven, player);
		Container oven = (Container) level().m_7702_(ovenPos);
		ovenMenu.m_142503_(new ItemStack(Items.f_42398_));
		ovenMenu.clicked(1, player);
		assertTrue(oven.m_8020_(1).m_41619_());
		ovenMenu.m_142503_(ItemStack.f_41583_);
		player.m_150109_().m_6836_(1, new ItemStack(Items.f_42585_));
		// Inventory slot 1 is menu slot 31; the shift-click puts the item in the oven's container
		// slot 1, its fuel slot.
		ovenMenu.m_7648_(player, 31);
		assertSame(Items.f_42585_, oven.m_8020_(1).m_41720_());
		// Menu slot 39, after the 36 inventory slots, is the oven's container slot 3.
		assertFalse(ovenMenu.m_38853_(39).m_5857_(new ItemStack(Items.f_42585_)));
		oven.m_6836_(3, new ItemStack(Items.f_42386_));
		ovenMenu.m_7648_(player, 39);
		assertEquals(1, count(player, Items.f_42386_));

		// The forge's fuel slot takes only its fuels, which a shift-click puts there.
		HorizoniteForgeMenu forge = (HorizoniteForgeMenu) open(new BlockPos(1514, 70, 7600), SkiesBlocks.horizonite_forge, player);
		assertFalse(forge.m_38853_(1).m_5857_(new ItemStack(Items.f_42585_)));
		player.m_150109_().m_6836_(2, new ItemStack(SkiesItems.horizonite_ingot));
		// Inventory slot 2 is menu slot 32, after the forge's three own slots.
		forge.m_7648_(player, 32);
		assertSame(SkiesItems.horizonite_ingot, forge.m_38853_(1).m_7993_().m_41720_());

		// The bag stays open only while the player is within eight blocks of it.
		bagMenu = (BagOfSpoilsMenu) open(bagPos, SkiesBlocks.bag_of_spoils, player);
		// Seven blocks away the bag stays open; a hundred away it closes at the next level tick.
		player.m_8999_(level(), 1510.5D, 70.0D, 7607.5D, 0.0F, 0.0F);
		level().tick();
		assertSame(bagMenu, player.f_36096_);
		player.m_8999_(level(), 1510.5D, 70.0D, 7700.5D, 0.0F, 0.0F);
		level().tick();
		assertNotSame(bagMenu, player.f_36096_);
	}
}
