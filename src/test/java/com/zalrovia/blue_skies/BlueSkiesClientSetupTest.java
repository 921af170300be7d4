package com.zalrovia.blue_skies;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertNotSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.zalrovia.blue_skies.blocks.misc.TrophyBlock;
import com.zalrovia.blue_skies.items.util.FoodPrepUtils;
import com.zalrovia.blue_skies.registries.SkiesBlocks;
import com.zalrovia.blue_skies.registries.SkiesDimensions;
import com.zalrovia.blue_skies.registries.SkiesItems;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import net.minecraft.client.Minecraft;
import net.minecraft.client.color.block.BlockColor;
import net.minecraft.client.color.item.ItemColor;
import net.minecraft.client.gui.GuiComponent;
import net.minecraft.client.gui.screens.TitleScreen;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.renderer.DimensionSpecialEffects;
import net.minecraft.client.renderer.ItemBlockRenderTypes;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.Sheets;
import net.minecraft.client.renderer.item.ClampedItemPropertyFunction;
import net.minecraft.client.renderer.item.ItemProperties;
import net.minecraft.client.resources.model.ModelManager;
import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.ListTag;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.packs.repository.RepositorySource;
import net.minecraft.world.inventory.InventoryMenu;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.Block;
import net.minecraftforge.fml.loading.FMLLauncher;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class BlueSkiesClientSetupTest
{
	@BeforeAll
	static void load()
	{
		TestGame.load();
	}

	/**
	 * Portals are drawn translucent, grass blocks mipped, plants cut out, emissive blocks in their
	 * own layers, the rest solid.
	 */
	@Test
	void blocksAreDrawnInTheirLayers()
	{
		RenderType solid = RenderType.m_110451_(), cutout = RenderType.m_110463_(), mipped = RenderType.m_110457_(), translucent = RenderType.m_110466_();
		Map<Block, List<RenderType>> layers = Map.of(SkiesBlocks.everbright_portal, List.of(translucent), SkiesBlocks.lunar_grass_block, List.of(mipped), SkiesBlocks.camellia, List.of(cutout),
				SkiesBlocks.nightcress, List.of(cutout, mipped), SkiesBlocks.cinderstone, List.of(solid, cutout), SkiesBlocks.polished_cinderstone, List.of(solid), SkiesBlocks.turquoise_stone, List.of(solid));
		layers.forEach((block, drawnIn) ->
		{
			for (RenderType layer : List.of(solid, cutout, mipped, translucent))
				assertEquals(drawnIn.contains(layer), ItemBlockRenderTypes.canRenderInLayer(block.m_49966_(), layer), block + " in " + layer);
		});
	}

	/**
	 * With no biome to read, Everbright plants are white and Everdawn plants pink, as their items;
	 * tools take their handle's tint and prepared food its ingredients'.
	 */
	@Test
	void blocksAndItemsAreTinted()
	{
		Minecraft mc = Minecraft.m_91087_();
		ClientLevel level = mc.f_91073_;
		mc.f_91073_ = null;
		try
		{
			Map<Block, BlockColor> blockColors = HostTables.read(mc.m_91298_(), "blockColors");
			Map<Block, Integer> tints = Map.of(SkiesBlocks.potted_chillweed, 0xFFFFFF, SkiesBlocks.lucentroot, 14843647, SkiesBlocks.moonlit_water_lily, 9269656);
			tints.forEach((block, tint) -> assertEquals(tint, blockColors.get(block).m_92566_(block.m_49966_(), null, BlockPos.f_121853_, 0), String.valueOf(block)));
		}
		finally
		{
			mc.f_91073_ = level;
		}

		TestGame.server();
		Map<Item, ItemColor> itemColors = HostTables.read(mc.getItemColors(), "itemColors");
		assertEquals(14843647, itemColors.get(SkiesBlocks.tall_lunar_grass.m_5456_()).m_92671_(new ItemStack(SkiesBlocks.tall_lunar_grass), 0));
		ItemStack axe = new ItemStack(SkiesItems.aquite_axe);
		axe.m_41784_().m_128359_("Stick", SkiesItems.bluebright_stick.getRegistryName().toString());
		assertEquals(6386082, itemColors.get(SkiesItems.aquite_axe).m_92671_(axe, 0));
		assertEquals(-1, itemColors.get(SkiesItems.aquite_axe).m_92671_(axe, 1));

		ItemColor food = itemColors.get(SkiesItems.prepared_food);
		ItemStack plain = new ItemStack(SkiesItems.prepared_food), beefy = new ItemStack(SkiesItems.prepared_food);
		ListTag ingredients = new ListTag();
		ingredients.add(new ItemStack(SkiesItems.carabeef).m_41739_(new CompoundTag()));
		beefy.m_41784_().m_128365_(FoodPrepUtils.INGREDIENTS_KEY, ingredients);
		assertEquals(List.of(FoodPrepUtils.FoodColor.CARABEEF.color, FoodPrepUtils.FoodColor.LETTUCE.color), List.of(food.m_92671_(beefy, 1), food.m_92671_(beefy, 2)));
		assertEquals(FoodPrepUtils.FoodColor.CHEESE.color, food.m_92671_(plain, 3));
	}

	/**
	 * Item models choose by the properties, a trophy by its tier.
	 */
	@Test
	void itemModelsHaveTheirProperties()
	{
		Map<Item, Map<ResourceLocation, ClampedItemPropertyFunction>> properties = HostTables.read(ItemProperties.class, "PROPERTIES");
		ClampedItemPropertyFunction tier = properties.get(SkiesBlocks.alchemist_trophy.m_5456_()).get(new ResourceLocation("tier"));
		ItemStack trophy = new ItemStack(SkiesBlocks.alchemist_trophy);
		assertEquals(0.0F, tier.m_142187_(trophy, null, null, 0));
		CompoundTag state = new CompoundTag();
		state.m_128359_("tier", TrophyBlock.Tier.GOLD.name);
		trophy.m_41784_().m_128365_("BlockStateTag", state);
		assertEquals(TrophyBlock.Tier.GOLD.ordinal(), tier.m_142187_(trophy, null, null, 0));
	}

	/**
	 * At start-up the chests' textures are stitched into the chest atlas alone, and the legacy pack
	 * is offered among the client's packs, on top and not required.
	 */
	@Test
	void chestTexturesAndTheLegacyPackAreAdded()
	{
		ModelManager models = Minecraft.m_91087_().getModelManager();
		List<ResourceLocation> sprites = List.of(BlueSkies.locate("block_entity/chest/maple_left"), BlueSkies.locate("block_entity/chest/pumpkin"));
		assertTrue(models.getAtlas(Sheets.f_110740_).sprites().containsAll(sprites));
		assertFalse(models.getAtlas(InventoryMenu.f_39692_).sprites().contains(sprites.get(0)));

		List<String> offered = new ArrayList<>();
		for (RepositorySource finder : FMLLauncher.PACK_FINDERS)
			finder.m_7686_(pack -> offered.add("offered"), (id, title, required, resources, metadata, position, source, hidden) ->
			{
				offered.add(id + " " + position + " " + required);
				return null;
			});
		assertEquals(List.of("blue_skies:legacy_pack TOP false", "offered"), offered);
	}

	/**
	 * Each dimension's sky settings are found by its name; the title screen is swapped for one
	 * showing one of the mod's panoramas.
	 */
	@Test
	void skiesAndPanoramasAreSet()
	{
		assertEquals("EverbrightRenderInfo", DimensionSpecialEffects.f_108857_.get(SkiesDimensions.EVERBRIGHT_ID).getClass().getSimpleName());

		TitleScreen title = new TitleScreen();
		Minecraft.m_91087_().m_91152_(title);
		assertInstanceOf(TitleScreen.class, Minecraft.m_91087_().f_91080_);
		assertNotSame(title, Minecraft.m_91087_().f_91080_);
		assertEquals(BlueSkies.MODID, GuiComponent.f_93096_.m_135827_());
		assertTrue(List.of(BlueSkies.locate("textures/gui/panorama/panorama_overlay.png"), new ResourceLocation("textures/gui/title/background/panorama_overlay.png")).contains(TitleScreen.f_96718_));
	}
}
