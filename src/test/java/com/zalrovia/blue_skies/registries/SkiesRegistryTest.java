/*
 * Checks that the mod's registry holders put their objects into the Forge registries under the
 * mod's namespace, with one sample per registry type. TestGame.load runs once before the test, so
 * the registry events have fired by the time the holders' fields are read. Each check looks the
 * name up in the given registry and compares the result by identity with the object the holder
 * keeps.
 */
package com.zalrovia.blue_skies.registries;

import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertSame;

import com.zalrovia.blue_skies.BlueSkies;
import com.zalrovia.blue_skies.TestGame;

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
		// Sound names keep their dots: the location looked up is block.rimestone.break in the
		// mod's namespace.
		assertRegistered(ForgeRegistries.SOUND_EVENTS, "block.rimestone.break", SkiesSounds.BLOCK_RIMESTONE_BREAK);
		// The recipe serializer has no field of its own, so it is taken from the SERIALIZERS map
		// by the same location the registry is asked for.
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
	 * The not-null check comes first, so a holder field that was never filled fails with its own
	 * message instead of being confused with an entry registered under another name.
	 */
	private static void assertRegistered(IForgeRegistry<?> registry, String name, Object entry)
	{
		assertNotNull(entry, name);
		// assertSame demands the very object the holder keeps, not an equal one; the name doubles
		// as the failure message.
		assertSame(entry, registry.getValue(BlueSkies.locate(name)), name);
	}
}
