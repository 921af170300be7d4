package com.zalrovia.blue_skies.registries;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.zalrovia.blue_skies.BlueSkies;
import com.zalrovia.blue_skies.TestGame;
import com.zalrovia.blue_skies.items.SkiesItemGroups;
import com.zalrovia.blue_skies.items.block.DungeonBlockItem;

import java.util.List;
import java.util.Optional;
import java.util.Set;

import net.minecraft.world.entity.npc.Villager;
import net.minecraft.world.entity.npc.VillagerTrades;
import net.minecraft.world.entity.npc.VillagerType;
import net.minecraft.world.entity.ai.behavior.GiveGiftToHero;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.Items;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.IForgeRegistry;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class SkiesRegistryTest
{
	@BeforeAll
	static void load()
	{
		TestGame.load();
	}

	/**
	 * Each registry event reaches its holder, which registers its objects under the mod's names.
	 */
	@Test
	void holdersFillTheHostsRegistries()
	{
		assertRegistered(ForgeRegistries.BLOCKS, "turquoise_stone", SkiesBlocks.turquoise_stone);
		assertRegistered(ForgeRegistries.ITEMS, "aquite_sword", SkiesItems.aquite_sword);
		assertRegistered(ForgeRegistries.ENTITIES, "azulfo", SkiesEntityTypes.AZULFO);
		assertRegistered(ForgeRegistries.CONTAINERS, "horizonite_forge", SkiesContainers.HORIZONITE_FORGE);
		assertRegistered(ForgeRegistries.PARTICLE_TYPES, "star_flare", SkiesParticles.STAR_FLARE);
		assertRegistered(ForgeRegistries.SOUND_EVENTS, "block.rimestone.break", SkiesSounds.BLOCK_RIMESTONE_BREAK);
		assertRegistered(ForgeRegistries.RECIPE_SERIALIZERS, "aquite_pickaxe", SkiesRecipes.SERIALIZERS.get(BlueSkies.locate("aquite_pickaxe")));
		assertRegistered(ForgeRegistries.BLOCK_ENTITIES, "trophy", SkiesBlockEntityTypes.TROPHY);
		assertRegistered(ForgeRegistries.POI_TYPES, "keystone", SkiesPoiTypes.KEYSTONE);
		assertRegistered(ForgeRegistries.PROFESSIONS, "shoveler", SkiesVillagers.SHOVELER);
		assertRegistered(ForgeRegistries.BIOMES, "calming_skies", SkiesBiomes.CALMING_SKIES.getBiome());
		assertRegistered(ForgeRegistries.FEATURES, "bluebright_tree", SkiesFeatures.BLUEBRIGHT_TREE);
		assertRegistered(ForgeRegistries.WORLD_CARVERS, "everbright_noise_carver", SkiesFeatures.Carvers.EVERBRIGHT_NOISE_CARVER);
		assertRegistered(ForgeRegistries.STRUCTURE_FEATURES, "nature_dungeon", SkiesStructures.NATURE_DUNGEON.getStructure());
		assertRegistered(ForgeRegistries.MOB_EFFECTS, "deadly_venom", SkiesEffects.DEADLY_VENOM);
		assertRegistered(ForgeRegistries.SCHEDULES, "night_owl", SkiesSchedules.NIGHT_OWL);
	}

	/**
	 * Blocks queued with a tab or a dungeon type get a block item of their name; bare ones none.
	 */
	@Test
	void blocksGetTheirItems()
	{
		Item stone = SkiesBlocks.turquoise_stone.m_5456_();
		assertSame(SkiesBlocks.turquoise_stone, ((BlockItem) stone).m_40614_());
		assertEquals(BlueSkies.locate("turquoise_stone"), stone.getRegistryName());
		assertSame(SkiesItemGroups.BRIGHT_BLOCKS, stone.m_41471_());
		Item dungeonStone = SkiesBlocks.nature_stone.m_5456_();
		assertInstanceOf(DungeonBlockItem.class, dungeonStone);
		assertSame(SkiesItemGroups.DUNGEON, dungeonStone.m_41471_());
		assertSame(Items.f_41852_, SkiesBlocks.brumble_vine.m_5456_());
	}

	/**
	 * Professions get trades and hero gifts (tables the data ships), types their biomes, and the
	 * crops become villager food.
	 */
	@Test
	void villagersJoinTheVillagerTables()
	{
		for (var profession : List.of(SkiesVillagers.STARGAZER, SkiesVillagers.WRANGLER, SkiesVillagers.SHOVELER, SkiesVillagers.SUMMONER, SkiesVillagers.ALCHEMIST))
		{
			assertFalse(VillagerTrades.f_35627_.get(profession).isEmpty(), profession.toString());
			assertNotNull(getClass().getResource("/data/blue_skies/loot_tables/" + GiveGiftToHero.f_147550_.get(profession).m_135815_() + ".json"), profession.toString());
		}
		assertSame(SkiesVillagers.BRIGHTLANDS, VillagerType.m_35835_(Optional.of(SkiesBiomes.FROSTBITTEN_FOREST.getKey())));
		assertEquals(2, Villager.f_35369_.get(SkiesItems.pine_fruit));
		assertTrue(Villager.f_35372_.containsAll(List.of(SkiesItems.solnut, SkiesItems.pine_fruit_seeds, SkiesItems.scalefruit)));
		assertFalse(Villager.f_35369_.containsKey(SkiesItems.pine_fruit_seeds));
	}

	/**
	 * The biomes are split between the two dimensions' sets, and only the crystal dunes get
	 * sandstorms.
	 */
	@Test
	void biomesGoToTheirDimension()
	{
		assertTrue(SkiesBiomes.EVERBRIGHT_KEYS.contains(SkiesBiomes.BRUMBLE_FOREST.getKey()) && SkiesBiomes.EVERDAWN_KEYS.contains(SkiesBiomes.RISING_CREEK.getKey()));
		assertEquals(Set.of(SkiesBiomes.CRYSTAL_DUNES.getKey(), SkiesBiomes.CRYSTAL_DUNES_SPIKES.getKey()), SkiesBiomes.SANDSTORM_APPLICABLE);
	}

	private static void assertRegistered(IForgeRegistry<?> registry, String name, Object entry)
	{
		assertNotNull(entry, name);
		assertSame(entry, registry.getValue(BlueSkies.locate(name)), name);
	}
}
