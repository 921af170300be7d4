/*
 * Declares one BiomeRegistrar per mod biome, each pairing a mod-namespaced name with a supplier
 * from SkiesBiomeProv.Makers. When the Forge biome registry event calls init, the registrars go to
 * register in four batches, and each batch's boolean sorts its biomes into Everbright or Everdawn.
 * For each registrar, register adds it to the Forge registry, then records its built Biome, key
 * and name in the three sets for that dimension. init also registers the two dimensions' biome
 * source codecs and fills SANDSTORM_APPLICABLE. Every set here starts empty and is filled only by
 * init.
 */
package com.zalrovia.blue_skies.registries;

import com.google.common.collect.Sets;
import com.zalrovia.blue_skies.BlueSkies;
import com.zalrovia.blue_skies.data.providers.SkiesBiomeProv;
import com.zalrovia.blue_skies.world.everbright.biome.provider.EverbrightBiomeSource;
import com.zalrovia.blue_skies.world.everdawn.biome.provider.EverdawnBiomeSource;
import com.zalrovia.structure_gel.api.registry.registrar.BiomeRegistrar;

import java.util.Arrays;
import java.util.List;
import java.util.Set;

import net.minecraft.core.Registry;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.biome.Biome;
import net.minecraftforge.event.RegistryEvent;
import net.minecraftforge.registries.IForgeRegistry;

public class SkiesBiomes
{
	/**
	 * Variant biomes share one maker and differ only by the flags passed. frostbittenForest gets
	 * false for the forest and true for its clearing. peekingOcean gets (false, false), (true,
	 * false) and (true, true) for PEEKING_OCEAN, DEEP_PEEKING_OCEAN and BRUMBLE_FOREST.
	 */
	public static final BiomeRegistrar
	// @formatter:off
					CALMING_SKIES = new BiomeRegistrar(BlueSkies.locate("calming_skies"), SkiesBiomeProv.Makers::calmingSkies),
					BRIGHTLANDS = new BiomeRegistrar(BlueSkies.locate("brightlands"), SkiesBiomeProv.Makers::brightlands),
					SLUSHLANDS = new BiomeRegistrar(BlueSkies.locate("slushlands"), SkiesBiomeProv.Makers::slushlands),
					FROSTBITTEN_FOREST = new BiomeRegistrar(BlueSkies.locate("frostbitten_forest"), () -> SkiesBiomeProv.Makers.frostbittenForest(false)),
					FROSTBITTEN_FOREST_CLEARING = new BiomeRegistrar(BlueSkies.locate("frostbitten_forest_clearing"), () -> SkiesBiomeProv.Makers.frostbittenForest(true)),

					PEEKING_OCEAN = new BiomeRegistrar(BlueSkies.locate("peeking_ocean"), () -> SkiesBiomeProv.Makers.peekingOcean(false, false)),
					DEEP_PEEKING_OCEAN = new BiomeRegistrar(BlueSkies.locate("deep_peeking_ocean"), () -> SkiesBiomeProv.Makers.peekingOcean(true, false)),
					BRUMBLE_FOREST = new BiomeRegistrar(BlueSkies.locate("brumble_forest"), () -> SkiesBiomeProv.Makers.peekingOcean(true, true)),

					MIDDAY_SHORE = new BiomeRegistrar(BlueSkies.locate("midday_shore"), SkiesBiomeProv.Makers::middayShore),
					SNOW_COVERED_PINES = new BiomeRegistrar(BlueSkies.locate("snow_covered_pines"), SkiesBiomeProv.Makers::snowCoveredPines),
					BRISK_MEADOW = new BiomeRegistrar(BlueSkies.locate("brisk_meadow"), SkiesBiomeProv.Makers::briskMeadow),
					POLAR_HIGHLAND = new BiomeRegistrar(BlueSkies.locate("polar_highland"), SkiesBiomeProv.Makers::polarHighland),

					UNORTHODOX_VALLEY = new BiomeRegistrar(BlueSkies.locate("unorthodox_valley"), SkiesBiomeProv.Makers::unorthodoxValley),
					SHADED_WOODLANDS = new BiomeRegistrar(BlueSkies.locate("shaded_woodlands"), SkiesBiomeProv.Makers::shadedWoodlands),
					CRYSTAL_DUNES = new BiomeRegistrar(BlueSkies.locate("crystal_dunes"), () -> SkiesBiomeProv.Makers.crystalDunes(false)),
					CRYSTAL_DUNES_SPIKES = new BiomeRegistrar(BlueSkies.locate("crystal_dunes_spikes"), () -> SkiesBiomeProv.Makers.crystalDunes(true)),
					SUNSET_MAPLE_FOREST = new BiomeRegistrar(BlueSkies.locate("sunset_maple_forest"), SkiesBiomeProv.Makers::sunsetMapleForest),
					RISING_CREEK = new BiomeRegistrar(BlueSkies.locate("rising_creek"), SkiesBiomeProv.Makers::risingCreek),

					MOONLIT_RESERVOIR = new BiomeRegistrar(BlueSkies.locate("moonlit_reservoir"), SkiesBiomeProv.Makers::moonlitReservoir),
					CRYSTAL_ROUGHS = new BiomeRegistrar(BlueSkies.locate("crystal_roughs"), SkiesBiomeProv.Makers::crystalRoughs),
					SEARING_GRASSLAND = new BiomeRegistrar(BlueSkies.locate("searing_grassland"), SkiesBiomeProv.Makers::searingGrassland),
					CRESCENT_ORCHARD = new BiomeRegistrar(BlueSkies.locate("crescent_orchard"), () -> SkiesBiomeProv.Makers.crescentOrchard(false)),
					CRESCENT_ORCHARD_LAKE = new BiomeRegistrar(BlueSkies.locate("crescent_orchard_lake"), () -> SkiesBiomeProv.Makers.crescentOrchard(true));
			// @formatter:on
	public static final Set<Biome> EVERBRIGHT_BIOMES = Sets.newHashSet();
	/**
	 * register fills this set with each built Biome. The KEYS and LOCATIONS sets below hold the
	 * same biomes as ResourceKeys and as names.
	 */
	public static final Set<Biome> EVERDAWN_BIOMES = Sets.newHashSet();

	public static final Set<ResourceKey<Biome>> EVERBRIGHT_KEYS = Sets.newHashSet();
	public static final Set<ResourceKey<Biome>> EVERDAWN_KEYS = Sets.newHashSet();

	/**
	 * SkiesBiomeDict passes these two sets to its EVERBRIGHT and EVERDAWN dictionary types.
	 */
	public static final Set<ResourceLocation> EVERBRIGHT_LOCATIONS = Sets.newHashSet();
	public static final Set<ResourceLocation> EVERDAWN_LOCATIONS = Sets.newHashSet();

	public static class SurfaceBuilders
	{

	}

	/**
	 * Each of the 23 registrars appears in exactly one batch: 12 go to Everbright (true) and 11 go
	 * to Everdawn (false). A registrar left out of every batch is not registered by this method
	 * and lands in no dimension set.
	 */
	public static void init(RegistryEvent.Register<Biome> event)
	{
		IForgeRegistry<Biome> reg = event.getRegistry();

		register(reg, Arrays.asList(CALMING_SKIES, BRIGHTLANDS, SLUSHLANDS, FROSTBITTEN_FOREST, PEEKING_OCEAN, MIDDAY_SHORE), true);
		register(reg, Arrays.asList(UNORTHODOX_VALLEY, SHADED_WOODLANDS, CRYSTAL_DUNES, SUNSET_MAPLE_FOREST, RISING_CREEK), false);

		register(reg, Arrays.asList(SNOW_COVERED_PINES, DEEP_PEEKING_OCEAN, BRISK_MEADOW, POLAR_HIGHLAND, FROSTBITTEN_FOREST_CLEARING, BRUMBLE_FOREST), true);
		register(reg, Arrays.asList(MOONLIT_RESERVOIR, CRYSTAL_ROUGHS, SEARING_GRASSLAND, CRESCENT_ORCHARD, CRESCENT_ORCHARD_LAKE, CRYSTAL_DUNES_SPIKES), false);

		// Adds each dimension's biome source codec under the plain names "everbright" and
		// "everdawn" to the registry named by Registry.f_122889_.
		Registry.m_122961_(Registry.f_122889_, "everbright", EverbrightBiomeSource.CODEC);
		Registry.m_122961_(Registry.f_122889_, "everdawn", EverdawnBiomeSource.CODEC);

		// The keys are read only after both dunes registrars have passed through register above.
		// SANDSTORM_APPLICABLE is declared below this method, but as a static field it already
		// exists before init can run.
		SANDSTORM_APPLICABLE.add(CRYSTAL_DUNES.getKey());
		SANDSTORM_APPLICABLE.add(CRYSTAL_DUNES_SPIKES.getKey());
	}

	public static final Set<ResourceKey<Biome>> SANDSTORM_APPLICABLE = Sets.newHashSet();

	/**
	 * For each registrar, handleForge(reg) runs first, and only then are the Biome, key and name
	 * read. An empty list changes nothing. Adding equal entries again leaves the hash sets
	 * unchanged.
	 */
	public static void register(IForgeRegistry<Biome> reg, List<BiomeRegistrar> biome, boolean inEverbright)
	{
		biome.forEach(b ->
		{
			b.handleForge(reg);
			b.getKey();

			if (inEverbright)
			{
				EVERBRIGHT_BIOMES.add(b.getBiome());
				EVERBRIGHT_KEYS.add(b.getKey());
				EVERBRIGHT_LOCATIONS.add(b.getName());
			}
			else
			{

				EVERDAWN_BIOMES.add(b.getBiome());
				EVERDAWN_KEYS.add(b.getKey());
				EVERDAWN_LOCATIONS.add(b.getName());
			}
		});
	}
}
