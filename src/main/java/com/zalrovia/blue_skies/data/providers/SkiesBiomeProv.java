/*
 * Builds the Biome objects for a set of custom regions, with Makers holding one static factory per
 * biome. Each factory fills a new MobSpawnSettings.Builder and a new
 * BiomeGenerationSettings.Builder, adds shared feature sets from SkiesFeaturePlacements (and
 * SkiesConfiguredCarvers for the ocean), and gets its colour effects from createAmbienceBuilder.
 * It then hands all three into a Biome.BiomeBuilder through the same call chain. Within this class
 * no state is shared between calls other than the two foliage constants, so the factories can be
 * called in any order and more than once. Nine factories use the bright foliage colour with the
 * Bright helper family, and nine use the dawn colour with the Dawn helpers. A few take boolean
 * flags that swap specific spawns or features.
 */
package com.zalrovia.blue_skies.data.providers;

import com.zalrovia.blue_skies.registries.SkiesConfiguredCarvers;
import com.zalrovia.blue_skies.registries.SkiesEntityTypes;
import com.zalrovia.blue_skies.registries.SkiesFeaturePlacements;
import com.zalrovia.blue_skies.registries.SkiesParticles;
import com.zalrovia.blue_skies.registries.SkiesSounds;

import net.minecraft.util.Mth;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MobCategory;
import net.minecraft.world.level.biome.AmbientMoodSettings;
import net.minecraft.world.level.biome.AmbientParticleSettings;
import net.minecraft.world.level.biome.Biome;
import net.minecraft.world.level.biome.BiomeGenerationSettings;
import net.minecraft.world.level.biome.BiomeSpecialEffects;
import net.minecraft.world.level.biome.MobSpawnSettings;
import net.minecraft.world.level.levelgen.GenerationStep;

/**
 * Holds no fields or methods of its own; all biome construction lives in the nested Makers class.
 */
public class SkiesBiomeProv {

	/**
	 * Each public factory returns a complete Biome and depends only on its own arguments, the two
	 * foliage constants and the static registries it reads.
	 */
	public static class Makers {
		/**
		 * Foliage colour shared by the nine factories from calmingSkies through polarHighland, so
		 * changing it recolours all of them at once.
		 */
		protected static final int BRIGHT_FOLIAGE_COLOR = 7059637;
		/**
		 * Foliage colour shared by the nine factories from unorthodoxValley through
		 * crescentOrchard.
		 */
		protected static final int DAWN_FOLIAGE_COLOR = 12485859;

		/**
		 * The body is empty, so a call does nothing beyond making sure the Makers class has been
		 * initialised.
		 */
		public static void init() {
		}

		/**
		 * Bright biome with no precipitation, temperature 0.3 and downfall 0.0. It uses the same
		 * water, water fog and sky colours as brightlands, snowCoveredPines and briskMeadow, and
		 * passes true, true to addGeneralBrightFeatures.
		 */
		public static Biome calmingSkies() {
			int grassColor = 0xFFFFFF;
			int foliageColor = BRIGHT_FOLIAGE_COLOR;
			int waterColor = 2903689;
			int waterFogColor = 2903689;
			int skyColor = 9684223;
			// temp and downfall go unchanged into the BiomeBuilder chain at the end; they are kept
			// in locals so every factory shares the same layout.
			float temp = 0.3F;
			float downfall = 0.0F;

			MobSpawnSettings.Builder spawns = new MobSpawnSettings.Builder();
			// Each SpawnerData carries an entity type, a weight and a minimum and maximum group
			// size. Creature weights here sum to 8 + 6 = 14, so STARDUST_RAM is picked for about
			// 8/14 (57%) of creature spawns, in groups of 2 to 4. AZULFO, with min and max both 4,
			// always comes in groups of exactly four.
			spawns.m_48376_(MobCategory.CREATURE, new MobSpawnSettings.SpawnerData(SkiesEntityTypes.STARDUST_RAM, 8, 2, 4));
			spawns.m_48376_(MobCategory.CREATURE, new MobSpawnSettings.SpawnerData(SkiesEntityTypes.AZULFO, 6, 4, 4));
			// Monster weights sum to 3 + 2 + 1 = 6. ARMORED_FROST_SPIRIT takes half of monster
			// picks, POLARGEIST a third and DIOPHYDE_PROWLER a sixth, and DIOPHYDE_PROWLER is the
			// only one whose group can reach 2.
			spawns.m_48376_(MobCategory.MONSTER, new MobSpawnSettings.SpawnerData(SkiesEntityTypes.ARMORED_FROST_SPIRIT, 3, 1, 1));
			spawns.m_48376_(MobCategory.MONSTER, new MobSpawnSettings.SpawnerData(SkiesEntityTypes.POLARGEIST, 2, 1, 1));
			spawns.m_48376_(MobCategory.MONSTER, new MobSpawnSettings.SpawnerData(SkiesEntityTypes.DIOPHYDE_PROWLER, 1, 1, 2));
			BiomeGenerationSettings.Builder generationBuilder = new BiomeGenerationSettings.Builder();

			// Both tree placements go under VEGETAL_DECORATION, as do the ground plants that
			// follow.
			generationBuilder.m_186664_(GenerationStep.Decoration.VEGETAL_DECORATION, SkiesFeaturePlacements.CALMING_SKIES_BLUEBRIGHT_TREE);
			generationBuilder.m_186664_(GenerationStep.Decoration.VEGETAL_DECORATION, SkiesFeaturePlacements.CALMING_SKIES_STARLIT_TREE);

			generationBuilder.m_186664_(GenerationStep.Decoration.VEGETAL_DECORATION, SkiesFeaturePlacements.TURQUOISE_GRASS_NOISE);
			generationBuilder.m_186664_(GenerationStep.Decoration.VEGETAL_DECORATION, SkiesFeaturePlacements.BRITTLEBUSH_3);
			generationBuilder.m_186664_(GenerationStep.Decoration.VEGETAL_DECORATION, SkiesFeaturePlacements.POLAR_POSY_3);

			// The cave dripstone placement is passed with VEGETAL_DECORATION rather than
			// UNDERGROUND_DECORATION; keep the step argument when moving this line.
			generationBuilder.m_186664_(GenerationStep.Decoration.VEGETAL_DECORATION, SkiesFeaturePlacements.CALMING_SKIES_CAVE_DRIPSTONE);

			// Lakes are added before the general bright features. slushlands, frostbittenForest,
			// peekingOcean and middayShore skip addBrightLakes altogether.
			SkiesFeaturePlacements.addBrightLakes(generationBuilder);
			SkiesFeaturePlacements.addGeneralBrightFeatures(generationBuilder, true, true);

			// This chain passes, in order: the precipitation, BiomeCategory.NONE, temp, downfall,
			// the effects finished by m_48018_, the spawns finished by m_48381_ and the generation
			// settings finished by m_47831_, and m_47592_ ends it. Every factory repeats this same
			// chain with only its arguments differing.
			return new Biome.BiomeBuilder().m_47597_(Biome.Precipitation.NONE).m_47595_(Biome.BiomeCategory.NONE)
					.m_47609_(temp).m_47611_(downfall)
					.m_47603_(createAmbienceBuilder(grassColor, foliageColor, waterColor, waterFogColor, skyColor).m_48018_())
					.m_47605_(spawns.m_48381_())
					.m_47601_(generationBuilder.m_47831_()).m_47592_();
		}

		/**
		 * Snowy bright biome at temperature 0.0 with downfall 0.8 and SNOW precipitation. Its
		 * colours, climate and whole spawn list match snowCoveredPines. Only the feature lists
		 * differ, along with the emerald ore call, which is made here and nowhere else in the
		 * bright family.
		 */
		public static Biome brightlands() {
			int grassColor = 14016767;
			int foliageColor = BRIGHT_FOLIAGE_COLOR;
			int waterColor = 2903689;
			int waterFogColor = 2903689;
			int skyColor = 9684223;
			float temp = 0.0F;
			float downfall = 0.8F;

			MobSpawnSettings.Builder spawns = new MobSpawnSettings.Builder();
			// Adding REINDEER raises the creature weight total to 8 + 4 + 6 = 18, so REINDEER gets
			// about 4/18 (22%) of creature picks, in groups of 2 to 3.
			spawns.m_48376_(MobCategory.CREATURE, new MobSpawnSettings.SpawnerData(SkiesEntityTypes.STARDUST_RAM, 8, 2, 4));
			spawns.m_48376_(MobCategory.CREATURE, new MobSpawnSettings.SpawnerData(SkiesEntityTypes.REINDEER, 4, 2, 3));
			spawns.m_48376_(MobCategory.CREATURE, new MobSpawnSettings.SpawnerData(SkiesEntityTypes.AZULFO, 6, 4, 4));
			spawns.m_48376_(MobCategory.MONSTER, new MobSpawnSettings.SpawnerData(SkiesEntityTypes.ARMORED_FROST_SPIRIT, 3, 1, 1));
			// CRYNOCEROUS joins the monster list with weight 1, raising the total to 3 + 1 + 2 + 1
			// = 7. It then appears in roughly one monster pick in seven, always alone.
			spawns.m_48376_(MobCategory.MONSTER, new MobSpawnSettings.SpawnerData(SkiesEntityTypes.CRYNOCEROUS, 1, 1, 1));
			spawns.m_48376_(MobCategory.MONSTER, new MobSpawnSettings.SpawnerData(SkiesEntityTypes.POLARGEIST, 2, 1, 1));
			spawns.m_48376_(MobCategory.MONSTER, new MobSpawnSettings.SpawnerData(SkiesEntityTypes.DIOPHYDE_PROWLER, 1, 1, 2));
			BiomeGenerationSettings.Builder generationBuilder = new BiomeGenerationSettings.Builder();

			generationBuilder.m_186664_(GenerationStep.Decoration.VEGETAL_DECORATION, SkiesFeaturePlacements.BRIGHTLANDS_FALLEN_LOG);
			generationBuilder.m_186664_(GenerationStep.Decoration.VEGETAL_DECORATION, SkiesFeaturePlacements.BRIGHTLANDS_STARLIT_TREE);

			generationBuilder.m_186664_(GenerationStep.Decoration.VEGETAL_DECORATION, SkiesFeaturePlacements.TURQUOISE_GRASS_3);
			generationBuilder.m_186664_(GenerationStep.Decoration.VEGETAL_DECORATION, SkiesFeaturePlacements.CHILLWEED_3);
			generationBuilder.m_186664_(GenerationStep.Decoration.VEGETAL_DECORATION, SkiesFeaturePlacements.SNOWBLOOM_2);

			// These three cave placements use UNDERGROUND_DECORATION, unlike the vegetal cave
			// features that other biomes add.
			generationBuilder.m_186664_(GenerationStep.Decoration.UNDERGROUND_DECORATION, SkiesFeaturePlacements.BRIGHTLANDS_CAVE_GRASS);
			generationBuilder.m_186664_(GenerationStep.Decoration.UNDERGROUND_DECORATION, SkiesFeaturePlacements.BRIGHTLANDS_GIANT_CAVE_ICICLE);
			generationBuilder.m_186664_(GenerationStep.Decoration.UNDERGROUND_DECORATION, SkiesFeaturePlacements.BRIGHTLANDS_CAVE_WALL);

			SkiesFeaturePlacements.addBrightLakes(generationBuilder);
			SkiesFeaturePlacements.addGeneralBrightFeatures(generationBuilder, true, true);

			// true is passed here; unorthodoxValley passes false to the same helper, and no other
			// factory calls it.
			SkiesFeaturePlacements.addEmeraldOre(generationBuilder, true);

			return new Biome.BiomeBuilder().m_47597_(Biome.Precipitation.SNOW).m_47595_(Biome.BiomeCategory.NONE)
					.m_47609_(temp).m_47611_(downfall)
					.m_47603_(createAmbienceBuilder(grassColor, foliageColor, waterColor, waterFogColor, skyColor).m_48018_())
					.m_47605_(spawns.m_48381_())
					.m_47601_(generationBuilder.m_47831_()).m_47592_();
		}

		/**
		 * Bright biome with no precipitation, temperature 0.5 and downfall 0.0. Its sky colour is
		 * shared only with polarHighland. It adds no bright lakes and passes false, false to
		 * addGeneralBrightFeatures, followed by addBrightDoubleGrass.
		 */
		public static Biome slushlands() {
			int grassColor = 12119807;
			int foliageColor = BRIGHT_FOLIAGE_COLOR;
			int waterColor = 2903689;
			int waterFogColor = 2903689;
			int skyColor = 7252691;
			float temp = 0.5F;
			float downfall = 0.0F;

			MobSpawnSettings.Builder spawns = new MobSpawnSettings.Builder();
			spawns.m_48376_(MobCategory.CREATURE, new MobSpawnSettings.SpawnerData(SkiesEntityTypes.STARDUST_RAM, 8, 2, 4));
			spawns.m_48376_(MobCategory.CREATURE, new MobSpawnSettings.SpawnerData(SkiesEntityTypes.AZULFO, 6, 4, 4));
			spawns.m_48376_(MobCategory.MONSTER, new MobSpawnSettings.SpawnerData(SkiesEntityTypes.ARMORED_FROST_SPIRIT, 3, 1, 1));
			spawns.m_48376_(MobCategory.MONSTER, new MobSpawnSettings.SpawnerData(SkiesEntityTypes.POLARGEIST, 2, 1, 1));
			// SHRUMPTY takes the place that DIOPHYDE_PROWLER holds in the other bright lists.
			// Monster weights are 3 + 2 + 2 = 7, giving SHRUMPTY and POLARGEIST 2/7 each.
			spawns.m_48376_(MobCategory.MONSTER, new MobSpawnSettings.SpawnerData(SkiesEntityTypes.SHRUMPTY, 2, 1, 1));
			BiomeGenerationSettings.Builder generationBuilder = new BiomeGenerationSettings.Builder();

			// Two mushroom placements, a lily placement and PATCHY_SNOW make up the surface layer
			// before the ground plants.
			generationBuilder.m_186664_(GenerationStep.Decoration.VEGETAL_DECORATION, SkiesFeaturePlacements.SLUSHLANDS_LARGE_SNOWCAP_MUSHROOM);
			generationBuilder.m_186664_(GenerationStep.Decoration.VEGETAL_DECORATION, SkiesFeaturePlacements.SLUSHLANDS_SNOWCAP_MUSHROOM);
			generationBuilder.m_186664_(GenerationStep.Decoration.VEGETAL_DECORATION, SkiesFeaturePlacements.SLUSHLANDS_CHILLED_LILY);
			generationBuilder.m_186664_(GenerationStep.Decoration.VEGETAL_DECORATION, SkiesFeaturePlacements.PATCHY_SNOW);

			generationBuilder.m_186664_(GenerationStep.Decoration.VEGETAL_DECORATION, SkiesFeaturePlacements.TURQUOISE_GRASS_5);
			generationBuilder.m_186664_(GenerationStep.Decoration.VEGETAL_DECORATION, SkiesFeaturePlacements.BRITTLEBUSH_5);
			generationBuilder.m_186664_(GenerationStep.Decoration.VEGETAL_DECORATION, SkiesFeaturePlacements.SNOWCAP_PINHEAD_8);

			// The cave wall goes under UNDERGROUND_DECORATION, while the two cave plants after it
			// are passed with VEGETAL_DECORATION.
			generationBuilder.m_186664_(GenerationStep.Decoration.UNDERGROUND_DECORATION, SkiesFeaturePlacements.SLUSHLANDS_CAVE_WALL);
			generationBuilder.m_186664_(GenerationStep.Decoration.VEGETAL_DECORATION, SkiesFeaturePlacements.SLUSHLANDS_CAVE_BLUEBRIGHT_VINE);
			generationBuilder.m_186664_(GenerationStep.Decoration.VEGETAL_DECORATION, SkiesFeaturePlacements.SLUSHLANDS_CAVE_PINHEAD);

			// The general features call comes before addBrightDoubleGrass, the same order
			// frostbittenForest uses.
			SkiesFeaturePlacements.addGeneralBrightFeatures(generationBuilder, false, false);
			SkiesFeaturePlacements.addBrightDoubleGrass(generationBuilder);

			return new Biome.BiomeBuilder().m_47597_(Biome.Precipitation.NONE).m_47595_(Biome.BiomeCategory.NONE)
					.m_47609_(temp).m_47611_(downfall)
					.m_47603_(createAmbienceBuilder(grassColor, foliageColor, waterColor, waterFogColor, skyColor).m_48018_())
					.m_47605_(spawns.m_48381_())
					.m_47601_(generationBuilder.m_47831_()).m_47592_();
		}

		/**
		 * Snowy bright biome at temperature 0.0 and downfall 0.0 with SNOW precipitation. Its
		 * water, water fog and sky colours differ from most bright biomes; its water colour
		 * 6583020 is shared with middayShore and shallow peekingOcean. isClearing changes only
		 * which tree placements are added.
		 */
		public static Biome frostbittenForest(boolean isClearing) {
			int grassColor = 13288447;
			int foliageColor = BRIGHT_FOLIAGE_COLOR;
			int waterColor = 6583020;
			int waterFogColor = 6583020;
			int skyColor = 6654717;
			float temp = 0.0F;
			float downfall = 0.0F;

			MobSpawnSettings.Builder spawns = new MobSpawnSettings.Builder();
			// SNOW_OWL is the only creature entry, so every creature pick is a pair of owls (min
			// and max both 2).
			spawns.m_48376_(MobCategory.CREATURE, new MobSpawnSettings.SpawnerData(SkiesEntityTypes.SNOW_OWL, 6, 2, 2));
			spawns.m_48376_(MobCategory.MONSTER, new MobSpawnSettings.SpawnerData(SkiesEntityTypes.ARMORED_FROST_SPIRIT, 3, 1, 1));
			spawns.m_48376_(MobCategory.MONSTER, new MobSpawnSettings.SpawnerData(SkiesEntityTypes.POLARGEIST, 2, 1, 1));
			// DIOPHYDE_PROWLER here has max group 1, where the other bright biomes allow 2.
			spawns.m_48376_(MobCategory.MONSTER, new MobSpawnSettings.SpawnerData(SkiesEntityTypes.DIOPHYDE_PROWLER, 1, 1, 1));
			BiomeGenerationSettings.Builder generationBuilder = new BiomeGenerationSettings.Builder();

			generationBuilder.m_186664_(GenerationStep.Decoration.VEGETAL_DECORATION, SkiesFeaturePlacements.FROSTBITTEN_FOREST_BUSH);

			// With isClearing true, only the small frostbright tree is added. With false, the
			// full-size frostbright and bluebright trees are both added and the small one is not.
			// The bush above is added in both cases.
			if (isClearing)
			{
				generationBuilder.m_186664_(GenerationStep.Decoration.VEGETAL_DECORATION, SkiesFeaturePlacements.FROSTBITTEN_FOREST_SMALL_FROSTBRIGHT_TREE);
			}
			else
			{
				generationBuilder.m_186664_(GenerationStep.Decoration.VEGETAL_DECORATION, SkiesFeaturePlacements.FROSTBITTEN_FOREST_FROSTBRIGHT_TREE);
				generationBuilder.m_186664_(GenerationStep.Decoration.VEGETAL_DECORATION, SkiesFeaturePlacements.FROSTBITTEN_FOREST_BLUEBRIGHT_TREE);
			}

			generationBuilder.m_186664_(GenerationStep.Decoration.VEGETAL_DECORATION, SkiesFeaturePlacements.TURQUOISE_GRASS_5);
			generationBuilder.m_186664_(GenerationStep.Decoration.VEGETAL_DECORATION, SkiesFeaturePlacements.BRITTLEBUSH_5);
			generationBuilder.m_186664_(GenerationStep.Decoration.VEGETAL_DECORATION, SkiesFeaturePlacements.CHILLWEED_5);
			generationBuilder.m_186664_(GenerationStep.Decoration.VEGETAL_DECORATION, SkiesFeaturePlacements.SNOWBLOOM_2);

			// The cave vine is passed with VEGETAL_DECORATION, while the cave grass and wall after
			// it use UNDERGROUND_DECORATION.
			generationBuilder.m_186664_(GenerationStep.Decoration.VEGETAL_DECORATION, SkiesFeaturePlacements.FROSTBITTEN_FOREST_CAVE_FROSTBRIGHT_VINE);
			generationBuilder.m_186664_(GenerationStep.Decoration.UNDERGROUND_DECORATION, SkiesFeaturePlacements.FROSTBITTEN_FOREST_CAVE_GRASS);
			generationBuilder.m_186664_(GenerationStep.Decoration.UNDERGROUND_DECORATION, SkiesFeaturePlacements.FROSTBITTEN_FOREST_CAVE_WALL);

			// Passes true, false, a combination shared with peekingOcean, and adds double grass,
			// but calls no lake helper.
			SkiesFeaturePlacements.addGeneralBrightFeatures(generationBuilder, true, false);
			SkiesFeaturePlacements.addBrightDoubleGrass(generationBuilder);

			return new Biome.BiomeBuilder().m_47597_(Biome.Precipitation.SNOW).m_47595_(Biome.BiomeCategory.NONE)
					.m_47609_(temp).m_47611_(downfall)
					.m_47603_(createAmbienceBuilder(grassColor, foliageColor, waterColor, waterFogColor, skyColor).m_48018_())
					.m_47605_(spawns.m_48381_())
					.m_47601_(generationBuilder.m_47831_()).m_47592_();

		}

		/**
		 * Water biome with no precipitation, temperature 0.2 and downfall 0.4. isDeep changes only
		 * the water and water fog colours; isBrumbleForest swaps the seabed vegetation. It is the
		 * only factory that adds ocean carvers or WATER_AMBIENT spawns in the bright family.
		 */
		public static Biome peekingOcean(boolean isDeep, boolean isBrumbleForest) {
			int grassColor = 0xFFFFFF;
			int foliageColor = BRIGHT_FOLIAGE_COLOR;
			// isDeep true gives 4672964 and false gives 6583020, the same water colour as
			// frostbittenForest and middayShore. The fog colour on the next line follows the same
			// choice, so both always match.
			int waterColor = isDeep ? 4672964 : 6583020;
			int waterFogColor = isDeep ? 4672964 : 6583020;
			int skyColor = 9684223;
			float temp = 0.2F;
			float downfall = 0.4F;

			MobSpawnSettings.Builder spawns = new MobSpawnSettings.Builder();
			// These two locals are passed unchanged to m_48370_ after each WATER_AMBIENT entry
			// below, so all four water entities receive the same 0.05 and 1.0.
			double probOfSpawnCost = 0.05D;
			double probOfMaxCount = 1.0D;
			// Water weights sum to 15 + 5 + 5 + 15 = 40. EntityType.f_20556_ and
			// MUNICIPAL_MONKFISH each take 15/40 (37.5%) of water picks in groups of 3 to 6, and
			// the other two take 12.5% each.
			spawns.m_48376_(MobCategory.WATER_AMBIENT, new MobSpawnSettings.SpawnerData(EntityType.f_20556_, 15, 3, 6));
			spawns.m_48370_(EntityType.f_20556_, probOfSpawnCost, probOfMaxCount);
			spawns.m_48376_(MobCategory.WATER_AMBIENT, new MobSpawnSettings.SpawnerData(SkiesEntityTypes.JELLY_DRIFTER, 5, 1, 3));
			spawns.m_48370_(SkiesEntityTypes.JELLY_DRIFTER, probOfSpawnCost, probOfMaxCount);
			spawns.m_48376_(MobCategory.WATER_AMBIENT, new MobSpawnSettings.SpawnerData(SkiesEntityTypes.GRITTLE_FLATFISH, 5, 2, 3));
			spawns.m_48370_(SkiesEntityTypes.GRITTLE_FLATFISH, probOfSpawnCost, probOfMaxCount);
			spawns.m_48376_(MobCategory.WATER_AMBIENT, new MobSpawnSettings.SpawnerData(SkiesEntityTypes.MUNICIPAL_MONKFISH, 15, 3, 6));
			spawns.m_48370_(SkiesEntityTypes.MUNICIPAL_MONKFISH, probOfSpawnCost, probOfMaxCount);
			// Monster weights here are much higher than on land, 25 + 20 + 10 = 55. That gives
			// ARMORED_FROST_SPIRIT about 45% of monster picks, in groups of 2 to 4 instead of
			// alone.
			spawns.m_48376_(MobCategory.MONSTER, new MobSpawnSettings.SpawnerData(SkiesEntityTypes.ARMORED_FROST_SPIRIT, 25, 2, 4));
			spawns.m_48376_(MobCategory.MONSTER, new MobSpawnSettings.SpawnerData(SkiesEntityTypes.WHISTLESHELL_CRAB, 20, 1, 1));
			spawns.m_48376_(MobCategory.MONSTER, new MobSpawnSettings.SpawnerData(SkiesEntityTypes.SECLAM, 10, 1, 1));
			BiomeGenerationSettings.Builder generationBuilder = new BiomeGenerationSettings.Builder();

			// The brumble placement is added for both variants; only the vines, moss and spike
			// below depend on isBrumbleForest.
			generationBuilder.m_186664_(GenerationStep.Decoration.VEGETAL_DECORATION, SkiesFeaturePlacements.PEEKING_OCEAN_BRUMBLE);

			// With isBrumbleForest true, only BRUMBLE_FOREST_BRUMBLE_VINE is added. With false,
			// sea moss, the ocean brumble vine and the spike are added, the spike under
			// SURFACE_STRUCTURES.
			if (isBrumbleForest)
			{
				generationBuilder.m_186664_(GenerationStep.Decoration.VEGETAL_DECORATION, SkiesFeaturePlacements.BRUMBLE_FOREST_BRUMBLE_VINE);
			}
			else
			{
				generationBuilder.m_186664_(GenerationStep.Decoration.VEGETAL_DECORATION, SkiesFeaturePlacements.PEEKING_OCEAN_SEA_MOSS);
				generationBuilder.m_186664_(GenerationStep.Decoration.VEGETAL_DECORATION, SkiesFeaturePlacements.PEEKING_OCEAN_BRUMBLE_VINE);
				generationBuilder.m_186664_(GenerationStep.Decoration.SURFACE_STRUCTURES, SkiesFeaturePlacements.PEEKING_OCEAN_SPIKE);
			}

			// The three moss placements are underground regardless of either flag, while
			// TURQUOISE_GRASS_5 after them is vegetal.
			generationBuilder.m_186664_(GenerationStep.Decoration.UNDERGROUND_DECORATION, SkiesFeaturePlacements.PEEKING_OCEAN_CAVE_MOSS_CARPET);
			generationBuilder.m_186664_(GenerationStep.Decoration.UNDERGROUND_DECORATION, SkiesFeaturePlacements.PEEKING_OCEAN_CAVE_DENSE_MOSS_WALL);
			generationBuilder.m_186664_(GenerationStep.Decoration.UNDERGROUND_DECORATION, SkiesFeaturePlacements.PEEKING_OCEAN_CAVE_MOSS_WALL);
			generationBuilder.m_186664_(GenerationStep.Decoration.VEGETAL_DECORATION, SkiesFeaturePlacements.TURQUOISE_GRASS_5);

			// Carvers are added to the same generation builder before the general bright features;
			// no other factory calls addOceanCarvers.
			SkiesConfiguredCarvers.addOceanCarvers(generationBuilder);
			SkiesFeaturePlacements.addGeneralBrightFeatures(generationBuilder, true, false);

			return new Biome.BiomeBuilder().m_47597_(Biome.Precipitation.NONE).m_47595_(Biome.BiomeCategory.NONE)
					.m_47609_(temp).m_47611_(downfall)
					.m_47603_(createAmbienceBuilder(grassColor, foliageColor, waterColor, waterFogColor, skyColor).m_48018_())
					.m_47605_(spawns.m_48381_())
					.m_47601_(generationBuilder.m_47831_()).m_47592_();
		}

		/**
		 * Bright biome with no precipitation, temperature 0.3 and downfall 0.4. It has a sky
		 * colour used by no other factory, a single spawn entry and two feature placements, plus
		 * the general bright features with false, false. It adds no lakes.
		 */
		public static Biome middayShore() {
			int grassColor = 0xFFFFFF;
			int foliageColor = BRIGHT_FOLIAGE_COLOR;
			int waterColor = 6583020;
			int waterFogColor = 6583020;
			int skyColor = 10994416;
			float temp = 0.3F;
			float downfall = 0.4F;

			MobSpawnSettings.Builder spawns = new MobSpawnSettings.Builder();
			// This is the only spawn entry, so with no CREATURE entries every monster pick is a
			// lone WHISTLESHELL_CRAB whatever the weight of 20.
			spawns.m_48376_(MobCategory.MONSTER, new MobSpawnSettings.SpawnerData(SkiesEntityTypes.WHISTLESHELL_CRAB, 20, 1, 1));
			BiomeGenerationSettings.Builder generationBuilder = new BiomeGenerationSettings.Builder();

			generationBuilder.m_186664_(GenerationStep.Decoration.VEGETAL_DECORATION, SkiesFeaturePlacements.TURQUOISE_GRASS_5);
			// MIDDAY_BAYHOP_6 appears only in this biome.
			generationBuilder.m_186664_(GenerationStep.Decoration.VEGETAL_DECORATION, SkiesFeaturePlacements.MIDDAY_BAYHOP_6);

			SkiesFeaturePlacements.addGeneralBrightFeatures(generationBuilder, false, false);

			return new Biome.BiomeBuilder().m_47597_(Biome.Precipitation.NONE).m_47595_(Biome.BiomeCategory.NONE)
					.m_47609_(temp).m_47611_(downfall)
					.m_47603_(createAmbienceBuilder(grassColor, foliageColor, waterColor, waterFogColor, skyColor).m_48018_())
					.m_47605_(spawns.m_48381_())
					.m_47601_(generationBuilder.m_47831_()).m_47592_();
		}

		/**
		 * Colours, climate, precipitation and spawns are the same as brightlands, so changing one
		 * without the other makes the two diverge. The differences are the starlit pine tree, the
		 * plant mix, the cave placements and the absence of emerald ore.
		 */
		public static Biome snowCoveredPines() {
			int grassColor = 14016767;
			int foliageColor = BRIGHT_FOLIAGE_COLOR;
			int waterColor = 2903689;
			int waterFogColor = 2903689;
			int skyColor = 9684223;
			float temp = 0.0F;
			float downfall = 0.8F;

			MobSpawnSettings.Builder spawns = new MobSpawnSettings.Builder();
			spawns.m_48376_(MobCategory.CREATURE, new MobSpawnSettings.SpawnerData(SkiesEntityTypes.STARDUST_RAM, 8, 2, 4));
			spawns.m_48376_(MobCategory.CREATURE, new MobSpawnSettings.SpawnerData(SkiesEntityTypes.REINDEER, 4, 2, 3));
			spawns.m_48376_(MobCategory.CREATURE, new MobSpawnSettings.SpawnerData(SkiesEntityTypes.AZULFO, 6, 4, 4));
			spawns.m_48376_(MobCategory.MONSTER, new MobSpawnSettings.SpawnerData(SkiesEntityTypes.ARMORED_FROST_SPIRIT, 3, 1, 1));
			spawns.m_48376_(MobCategory.MONSTER, new MobSpawnSettings.SpawnerData(SkiesEntityTypes.CRYNOCEROUS, 1, 1, 1));
			spawns.m_48376_(MobCategory.MONSTER, new MobSpawnSettings.SpawnerData(SkiesEntityTypes.POLARGEIST, 2, 1, 1));
			spawns.m_48376_(MobCategory.MONSTER, new MobSpawnSettings.SpawnerData(SkiesEntityTypes.DIOPHYDE_PROWLER, 1, 1, 2));
			BiomeGenerationSettings.Builder generationBuilder = new BiomeGenerationSettings.Builder();

			generationBuilder.m_186664_(GenerationStep.Decoration.VEGETAL_DECORATION, SkiesFeaturePlacements.SNOW_COVERED_PINES_STARLIT_TREE);

			// Uses TURQUOISE_GRASS_2, the lowest suffix among the bright biomes, alongside three
			// other ground plants.
			generationBuilder.m_186664_(GenerationStep.Decoration.VEGETAL_DECORATION, SkiesFeaturePlacements.TURQUOISE_GRASS_2);
			generationBuilder.m_186664_(GenerationStep.Decoration.VEGETAL_DECORATION, SkiesFeaturePlacements.BRITTLEBUSH_3);
			generationBuilder.m_186664_(GenerationStep.Decoration.VEGETAL_DECORATION, SkiesFeaturePlacements.CHILLWEED_3);
			generationBuilder.m_186664_(GenerationStep.Decoration.VEGETAL_DECORATION, SkiesFeaturePlacements.SNOWBLOOM_2);

			generationBuilder.m_186664_(GenerationStep.Decoration.VEGETAL_DECORATION, SkiesFeaturePlacements.SNOW_COVERED_PINES_CAVE_STARLIT_VINE);
			// The moonstone wall placement is passed with VEGETAL_DECORATION, while the cave wall
			// after it uses UNDERGROUND_DECORATION.
			generationBuilder.m_186664_(GenerationStep.Decoration.VEGETAL_DECORATION, SkiesFeaturePlacements.SNOW_COVERED_PINES_WALL_MOONSTONE);
			generationBuilder.m_186664_(GenerationStep.Decoration.UNDERGROUND_DECORATION, SkiesFeaturePlacements.SNOW_COVERED_PINES_CAVE_WALL);

			SkiesFeaturePlacements.addBrightLakes(generationBuilder);
			SkiesFeaturePlacements.addGeneralBrightFeatures(generationBuilder, true, true);

			return new Biome.BiomeBuilder().m_47597_(Biome.Precipitation.SNOW).m_47595_(Biome.BiomeCategory.NONE)
					.m_47609_(temp).m_47611_(downfall)
					.m_47603_(createAmbienceBuilder(grassColor, foliageColor, waterColor, waterFogColor, skyColor).m_48018_())
					.m_47605_(spawns.m_48381_())
					.m_47601_(generationBuilder.m_47831_()).m_47592_();
		}

		/**
		 * Shares calmingSkies' colours, climate and precipitation, but swaps the creature weights.
		 * It also adds falling petal particles to its effects.
		 */
		public static Biome briskMeadow() {
			int grassColor = 0xFFFFFF;
			int foliageColor = BRIGHT_FOLIAGE_COLOR;
			int waterColor = 2903689;
			int waterFogColor = 2903689;
			int skyColor = 9684223;
			float temp = 0.3F;
			float downfall = 0.0F;

			MobSpawnSettings.Builder spawns = new MobSpawnSettings.Builder();
			// Creature weights are 5 + 8 = 13, so AZULFO now gets about 8/13 (62%) of picks and
			// STARDUST_RAM about 38%, the reverse of calmingSkies.
			spawns.m_48376_(MobCategory.CREATURE, new MobSpawnSettings.SpawnerData(SkiesEntityTypes.STARDUST_RAM, 5, 2, 4));
			spawns.m_48376_(MobCategory.CREATURE, new MobSpawnSettings.SpawnerData(SkiesEntityTypes.AZULFO, 8, 4, 4));
			spawns.m_48376_(MobCategory.MONSTER, new MobSpawnSettings.SpawnerData(SkiesEntityTypes.ARMORED_FROST_SPIRIT, 3, 1, 1));
			spawns.m_48376_(MobCategory.MONSTER, new MobSpawnSettings.SpawnerData(SkiesEntityTypes.POLARGEIST, 2, 1, 1));
			spawns.m_48376_(MobCategory.MONSTER, new MobSpawnSettings.SpawnerData(SkiesEntityTypes.DIOPHYDE_PROWLER, 1, 1, 2));
			BiomeGenerationSettings.Builder generationBuilder = new BiomeGenerationSettings.Builder();

			generationBuilder.m_186664_(GenerationStep.Decoration.VEGETAL_DECORATION, SkiesFeaturePlacements.BRISK_MEADOW_BLUEBRIGHT_TREE);

			generationBuilder.m_186664_(GenerationStep.Decoration.VEGETAL_DECORATION, SkiesFeaturePlacements.BRISK_MEADOW_BUSH);
			generationBuilder.m_186664_(GenerationStep.Decoration.VEGETAL_DECORATION, SkiesFeaturePlacements.BRISK_MEADOW_FLOWER);
			generationBuilder.m_186664_(GenerationStep.Decoration.VEGETAL_DECORATION, SkiesFeaturePlacements.TURQUOISE_GRASS_8);
			generationBuilder.m_186664_(GenerationStep.Decoration.VEGETAL_DECORATION, SkiesFeaturePlacements.BREWBERRY_3);

			// Two cave wall placements with their material names in opposite order, both under
			// UNDERGROUND_DECORATION. BRISK_MEADOW_CAVE_FROSE after them is vegetal.
			generationBuilder.m_186664_(GenerationStep.Decoration.UNDERGROUND_DECORATION, SkiesFeaturePlacements.BRISK_MEADOW_CAVE_WALL_STONE_RIMESTONE);
			generationBuilder.m_186664_(GenerationStep.Decoration.UNDERGROUND_DECORATION, SkiesFeaturePlacements.BRISK_MEADOW_CAVE_WALL_RIMESTONE_STONE);
			generationBuilder.m_186664_(GenerationStep.Decoration.VEGETAL_DECORATION, SkiesFeaturePlacements.BRISK_MEADOW_CAVE_FROSE);

			SkiesFeaturePlacements.addBrightLakes(generationBuilder);
			// Lakes are added, but the general features use false, false, unlike the other bright
			// biomes that have lakes.
			SkiesFeaturePlacements.addGeneralBrightFeatures(generationBuilder, false, false);

			// The particle settings are chained onto the builder returned by createAmbienceBuilder
			// and must come before m_48018_ so they end up in the finished effects. 0.012 is the
			// probability handed to AmbientParticleSettings, slightly above searingGrassland's
			// 0.01.
			return new Biome.BiomeBuilder().m_47597_(Biome.Precipitation.NONE).m_47595_(Biome.BiomeCategory.NONE)
					.m_47609_(temp).m_47611_(downfall)
					.m_47603_(createAmbienceBuilder(grassColor, foliageColor, waterColor, waterFogColor, skyColor).m_48029_(new AmbientParticleSettings(SkiesParticles.BRISK_PETAL, 0.012F)).m_48018_())
					.m_47605_(spawns.m_48381_())
					.m_47601_(generationBuilder.m_47831_()).m_47592_();
		}

		/**
		 * Bright biome with no precipitation, temperature 0.3 and downfall 0.0, sharing
		 * slushlands' sky colour. Its creature weights match briskMeadow. In its monster list
		 * DIOPHYDE_PROWLER has weight 2 and POLARGEIST 1, the reverse of the other bright biomes.
		 */
		public static Biome polarHighland() {
			int grassColor = 11657944;
			int foliageColor = BRIGHT_FOLIAGE_COLOR;
			int waterColor = 2903689;
			int waterFogColor = 2903689;
			int skyColor = 7252691;
			float temp = 0.3F;
			float downfall = 0.0F;

			MobSpawnSettings.Builder spawns = new MobSpawnSettings.Builder();
			spawns.m_48376_(MobCategory.CREATURE, new MobSpawnSettings.SpawnerData(SkiesEntityTypes.STARDUST_RAM, 5, 2, 4));
			spawns.m_48376_(MobCategory.CREATURE, new MobSpawnSettings.SpawnerData(SkiesEntityTypes.AZULFO, 8, 4, 4));
			spawns.m_48376_(MobCategory.MONSTER, new MobSpawnSettings.SpawnerData(SkiesEntityTypes.ARMORED_FROST_SPIRIT, 3, 1, 1));
			// Monster weights 3 + 2 + 1 = 6, with DIOPHYDE_PROWLER at 2/6 and groups of up to 2.
			spawns.m_48376_(MobCategory.MONSTER, new MobSpawnSettings.SpawnerData(SkiesEntityTypes.DIOPHYDE_PROWLER, 2, 1, 2));
			spawns.m_48376_(MobCategory.MONSTER, new MobSpawnSettings.SpawnerData(SkiesEntityTypes.POLARGEIST, 1, 1, 1));
			BiomeGenerationSettings.Builder generationBuilder = new BiomeGenerationSettings.Builder();

			// The rock placement uses LOCAL_MODIFICATIONS, a step no other bright factory uses
			// here.
			generationBuilder.m_186664_(GenerationStep.Decoration.LOCAL_MODIFICATIONS, SkiesFeaturePlacements.POLAR_HIGHLAND_ROCK);
			generationBuilder.m_186664_(GenerationStep.Decoration.VEGETAL_DECORATION, SkiesFeaturePlacements.POLAR_HIGHLAND_VEGETATION);

			generationBuilder.m_186664_(GenerationStep.Decoration.VEGETAL_DECORATION, SkiesFeaturePlacements.TURQUOISE_GRASS_5);
			// Both the fixed-count TURQUOISE_GRASS_5 and the noise-based grass placement are
			// added, so the two stack in this biome.
			generationBuilder.m_186664_(GenerationStep.Decoration.VEGETAL_DECORATION, SkiesFeaturePlacements.TURQUOISE_GRASS_NOISE);
			generationBuilder.m_186664_(GenerationStep.Decoration.VEGETAL_DECORATION, SkiesFeaturePlacements.POLAR_POSY_6);

			// All three cave placements, including the posy, go under UNDERGROUND_DECORATION.
			generationBuilder.m_186664_(GenerationStep.Decoration.UNDERGROUND_DECORATION, SkiesFeaturePlacements.POLAR_HIGHLAND_CAVE_WALL_TARATITE);
			generationBuilder.m_186664_(GenerationStep.Decoration.UNDERGROUND_DECORATION, SkiesFeaturePlacements.POLAR_HIGHLAND_CAVE_GRASS);
			generationBuilder.m_186664_(GenerationStep.Decoration.UNDERGROUND_DECORATION, SkiesFeaturePlacements.POLAR_HIGHLAND_CAVE_POSY);

			SkiesFeaturePlacements.addBrightLakes(generationBuilder);
			SkiesFeaturePlacements.addGeneralBrightFeatures(generationBuilder, true, true);

			return new Biome.BiomeBuilder().m_47597_(Biome.Precipitation.NONE).m_47595_(Biome.BiomeCategory.NONE)
					.m_47609_(temp).m_47611_(downfall)
					.m_47603_(createAmbienceBuilder(grassColor, foliageColor, waterColor, waterFogColor, skyColor).m_48018_())
					.m_47605_(spawns.m_48381_())
					.m_47601_(generationBuilder.m_47831_()).m_47592_();
		}

		/**
		 * First of the dawn biomes: RAIN precipitation, temperature 1.3, downfall 0.3, and the
		 * shared dawn water colour 4351611. It calls the Dawn helpers instead of the Bright ones
		 * and is the only dawn biome that calls addEmeraldOre.
		 */
		public static Biome unorthodoxValley() {
			int grassColor = 14843647;
			int foliageColor = DAWN_FOLIAGE_COLOR;
			int waterColor = 4351611;
			int waterFogColor = 4351611;
			int skyColor = 9471171;
			float temp = 1.3F;
			float downfall = 0.3F;

			MobSpawnSettings.Builder spawns = new MobSpawnSettings.Builder();
			// Creature weights 6 + 8 = 14, so SHADE_MONITOR takes about 57% of creature picks, in
			// groups of 2 to 3.
			spawns.m_48376_(MobCategory.CREATURE, new MobSpawnSettings.SpawnerData(SkiesEntityTypes.COSMIC_FOX, 6, 1, 2));
			spawns.m_48376_(MobCategory.CREATURE, new MobSpawnSettings.SpawnerData(SkiesEntityTypes.SHADE_MONITOR, 8, 2, 3));
			// All three monsters have weight 7 and group size 1, so each gets a third of monster
			// picks.
			spawns.m_48376_(MobCategory.MONSTER, new MobSpawnSettings.SpawnerData(SkiesEntityTypes.VENOM_SPIDER, 7, 1, 1));
			spawns.m_48376_(MobCategory.MONSTER, new MobSpawnSettings.SpawnerData(SkiesEntityTypes.EMBERBACK, 7, 1, 1));
			spawns.m_48376_(MobCategory.MONSTER, new MobSpawnSettings.SpawnerData(SkiesEntityTypes.INFESTED_SWARMER, 7, 1, 1));
			BiomeGenerationSettings.Builder generationBuilder = new BiomeGenerationSettings.Builder();

			generationBuilder.m_186664_(GenerationStep.Decoration.VEGETAL_DECORATION, SkiesFeaturePlacements.UNORTHODOX_VALLEY_DUSK_LUNAR_TREE);
			generationBuilder.m_186664_(GenerationStep.Decoration.VEGETAL_DECORATION, SkiesFeaturePlacements.UNORTHODOX_VALLEY_CRESCENT_FRUIT_TREE);
			generationBuilder.m_186664_(GenerationStep.Decoration.VEGETAL_DECORATION, SkiesFeaturePlacements.UNORTHODOX_VALLEY_BUSH);

			// This lily placement is the same one risingCreek uses, so editing it in
			// SkiesFeaturePlacements affects both biomes.
			generationBuilder.m_186664_(GenerationStep.Decoration.VEGETAL_DECORATION, SkiesFeaturePlacements.RISING_CREEK_MOONLIT_WATER_LILY);
			generationBuilder.m_186664_(GenerationStep.Decoration.VEGETAL_DECORATION, SkiesFeaturePlacements.LUNAR_GRASS_5);
			generationBuilder.m_186664_(GenerationStep.Decoration.VEGETAL_DECORATION, SkiesFeaturePlacements.NIGHTCRESS_2);
			// The cave dripstone is passed with VEGETAL_DECORATION, as calmingSkies does with its
			// own dripstone.
			generationBuilder.m_186664_(GenerationStep.Decoration.VEGETAL_DECORATION, SkiesFeaturePlacements.UNORTHODOX_VALLEY_CAVE_DRIPSTONE);

			SkiesFeaturePlacements.addDawnLakes(generationBuilder);
			SkiesFeaturePlacements.addGeneralDawnFeatures(generationBuilder, true, false);

			// false is passed here, against brightlands' true; no other dawn factory calls this
			// helper.
			SkiesFeaturePlacements.addEmeraldOre(generationBuilder, false);

			return new Biome.BiomeBuilder().m_47597_(Biome.Precipitation.RAIN).m_47595_(Biome.BiomeCategory.NONE)
					.m_47609_(temp).m_47611_(downfall)
					.m_47603_(createAmbienceBuilder(grassColor, foliageColor, waterColor, waterFogColor, skyColor).m_48018_())
					.m_47605_(spawns.m_48381_())
					.m_47601_(generationBuilder.m_47831_()).m_47592_();
		}

		/**
		 * Dawn biome with RAIN, temperature 1.1 and downfall 0.3. It passes 0 as its sky colour,
		 * adds an AMBIENT-category spawn and attaches a looping ambient sound.
		 */
		public static Biome shadedWoodlands() {
			int grassColor = 13151691;
			int foliageColor = DAWN_FOLIAGE_COLOR;
			int waterColor = 4351611;
			int waterFogColor = 4351611;
			// 0 is handed to createAmbienceBuilder like any other sky value and ends up as the
			// final sky argument there.
			int skyColor = 0;
			float temp = 1.1F;
			float downfall = 0.3F;

			MobSpawnSettings.Builder spawns = new MobSpawnSettings.Builder();
			// The FIREFLY entry is the only use of MobCategory.AMBIENT in this file: weight 10,
			// groups of 3 to 5.
			spawns.m_48376_(MobCategory.AMBIENT, new MobSpawnSettings.SpawnerData(SkiesEntityTypes.FIREFLY, 10, 3, 5));
			spawns.m_48376_(MobCategory.CREATURE, new MobSpawnSettings.SpawnerData(SkiesEntityTypes.COSMIC_FOX, 5, 4, 4));
			spawns.m_48376_(MobCategory.CREATURE, new MobSpawnSettings.SpawnerData(SkiesEntityTypes.SHADE_MONITOR, 8, 2, 3));
			spawns.m_48376_(MobCategory.MONSTER, new MobSpawnSettings.SpawnerData(SkiesEntityTypes.VENOM_SPIDER, 7, 1, 1));
			// NYCTOFLY takes the place EMBERBACK holds in most dawn lists. Monster weights 7 + 5 +
			// 7 = 19 give it about 26% of picks.
			spawns.m_48376_(MobCategory.MONSTER, new MobSpawnSettings.SpawnerData(SkiesEntityTypes.NYCTOFLY, 5, 1, 1));
			spawns.m_48376_(MobCategory.MONSTER, new MobSpawnSettings.SpawnerData(SkiesEntityTypes.INFESTED_SWARMER, 7, 1, 1));
			BiomeGenerationSettings.Builder generationBuilder = new BiomeGenerationSettings.Builder();

			generationBuilder.m_186664_(GenerationStep.Decoration.VEGETAL_DECORATION, SkiesFeaturePlacements.SHADED_WOODLANDS_LARGE_DUSK_TREE);

			// The fixed-count and noise-based muckweed placements are both added, so they stack,
			// as they also do in moonlitReservoir.
			generationBuilder.m_186664_(GenerationStep.Decoration.VEGETAL_DECORATION, SkiesFeaturePlacements.LUNAR_GRASS_MUCKWEED_20);
			generationBuilder.m_186664_(GenerationStep.Decoration.VEGETAL_DECORATION, SkiesFeaturePlacements.LUNAR_GRASS_MUCKWEED_NOISE);
			generationBuilder.m_186664_(GenerationStep.Decoration.VEGETAL_DECORATION, SkiesFeaturePlacements.SHADED_WOODLANDS_FLOWER);
			generationBuilder.m_186664_(GenerationStep.Decoration.VEGETAL_DECORATION, SkiesFeaturePlacements.BANEFUL_MUSHROOM_5);
			generationBuilder.m_186664_(GenerationStep.Decoration.VEGETAL_DECORATION, SkiesFeaturePlacements.SHADED_WOODLANDS_CAVE_DUSK_VINE);
			generationBuilder.m_186664_(GenerationStep.Decoration.UNDERGROUND_DECORATION, SkiesFeaturePlacements.SHADED_WOODLANDS_CAVE_WALL);

			SkiesFeaturePlacements.addDawnLakes(generationBuilder);
			SkiesFeaturePlacements.addGeneralDawnFeatures(generationBuilder, false, false);
			// Double grass is added after the general features called with false, false.
			SkiesFeaturePlacements.addDawnDoubleGrass(generationBuilder);

			// The sound loop is chained onto the effects builder before m_48018_, the same
			// position moonlitReservoir uses for its own loop.
			return new Biome.BiomeBuilder().m_47597_(Biome.Precipitation.RAIN).m_47595_(Biome.BiomeCategory.NONE)
					.m_47609_(temp).m_47611_(downfall)
					.m_47603_(createAmbienceBuilder(grassColor, foliageColor, waterColor, waterFogColor, skyColor).m_48023_(SkiesSounds.AMBIENT_SHADED_WOODLANDS_LOOP).m_48018_())
					.m_47605_(spawns.m_48381_())
					.m_47601_(generationBuilder.m_47831_()).m_47592_();
		}

		/**
		 * Dawn biome with no precipitation, temperature 1.7 and downfall 0.3. hasSpikes controls
		 * only whether the large moonstone spike is added.
		 */
		public static Biome crystalDunes(boolean hasSpikes) {
			int grassColor = 16753663;
			int foliageColor = DAWN_FOLIAGE_COLOR;
			int waterColor = 4351611;
			int waterFogColor = 4351611;
			int skyColor = 15784896;
			float temp = 1.7F;
			float downfall = 0.3F;

			MobSpawnSettings.Builder spawns = new MobSpawnSettings.Builder();
			// CRYSTAL_CAMEL weight 5 against SHADE_MONITOR 2 gives the camel about 71% of creature
			// picks; crystalRoughs flips this to 2 against 8.
			spawns.m_48376_(MobCategory.CREATURE, new MobSpawnSettings.SpawnerData(SkiesEntityTypes.CRYSTAL_CAMEL, 5, 2, 3));
			spawns.m_48376_(MobCategory.CREATURE, new MobSpawnSettings.SpawnerData(SkiesEntityTypes.SHADE_MONITOR, 2, 2, 3));
			spawns.m_48376_(MobCategory.MONSTER, new MobSpawnSettings.SpawnerData(SkiesEntityTypes.VENOM_SPIDER, 7, 1, 1));
			spawns.m_48376_(MobCategory.MONSTER, new MobSpawnSettings.SpawnerData(SkiesEntityTypes.EMBERBACK, 7, 1, 1));
			spawns.m_48376_(MobCategory.MONSTER, new MobSpawnSettings.SpawnerData(SkiesEntityTypes.INFESTED_SWARMER, 7, 1, 1));
			BiomeGenerationSettings.Builder generationBuilder = new BiomeGenerationSettings.Builder();

			// The regular moonstone spike is added for both values of hasSpikes.
			generationBuilder.m_186664_(GenerationStep.Decoration.SURFACE_STRUCTURES, SkiesFeaturePlacements.CRYSTAL_DUNES_MOONSTONE_SPIKE);

			// Only with hasSpikes true is the large spike added, under the same SURFACE_STRUCTURES
			// step as the small one.
			if (hasSpikes)
				generationBuilder.m_186664_(GenerationStep.Decoration.SURFACE_STRUCTURES, SkiesFeaturePlacements.CRYSTAL_DUNES_LARGE_MOONSTONE_SPIKE);

			generationBuilder.m_186664_(GenerationStep.Decoration.VEGETAL_DECORATION, SkiesFeaturePlacements.LUNAR_GRASS_5);
			generationBuilder.m_186664_(GenerationStep.Decoration.VEGETAL_DECORATION, SkiesFeaturePlacements.LIGHT_CRYSTALLIZED_GRASS_2);
			generationBuilder.m_186664_(GenerationStep.Decoration.VEGETAL_DECORATION, SkiesFeaturePlacements.CRYSTAL_FLOWER_2);

			generationBuilder.m_186664_(GenerationStep.Decoration.UNDERGROUND_DECORATION, SkiesFeaturePlacements.CRYSTAL_DUNES_CAVE_MOONSTONE_CRYSTAL);
			generationBuilder.m_186664_(GenerationStep.Decoration.UNDERGROUND_DECORATION, SkiesFeaturePlacements.CRYSTAL_DUNES_CAVE_GRASS);
			// The moonstone cave wall is passed with VEGETAL_DECORATION, while the two cave
			// placements above it use UNDERGROUND_DECORATION.
			generationBuilder.m_186664_(GenerationStep.Decoration.VEGETAL_DECORATION, SkiesFeaturePlacements.CRYSTAL_DUNES_CAVE_WALL_MOONSTONE);

			SkiesFeaturePlacements.addDawnLakes(generationBuilder);
			// false, true is the combination crystalDunes shares with crystalRoughs,
			// sunsetMapleForest and searingGrassland.
			SkiesFeaturePlacements.addGeneralDawnFeatures(generationBuilder, false, true);

			return new Biome.BiomeBuilder().m_47597_(Biome.Precipitation.NONE).m_47595_(Biome.BiomeCategory.NONE)
					.m_47609_(temp).m_47611_(downfall)
					.m_47603_(createAmbienceBuilder(grassColor, foliageColor, waterColor, waterFogColor, skyColor).m_48018_())
					.m_47605_(spawns.m_48381_())
					.m_47601_(generationBuilder.m_47831_()).m_47592_();
		}

		/**
		 * Dawn biome with RAIN, temperature 1.3 and downfall 0.3. It has no CREATURE entries, two
		 * WATER_AMBIENT entries and one monster. It adds neither dawn lakes nor any cave
		 * placement.
		 */
		public static Biome risingCreek() {
			int grassColor = 15844607;
			int foliageColor = DAWN_FOLIAGE_COLOR;
			int waterColor = 4351611;
			int waterFogColor = 4351611;
			int skyColor = 9471171;
			float temp = 1.3F;
			float downfall = 0.3F;

			MobSpawnSettings.Builder spawns = new MobSpawnSettings.Builder();

			// As in peekingOcean, the pair 0.05 and 1.0 goes to m_48370_ for each water entry;
			// moonlitReservoir repeats this exact block.
			double probOfSpawnCost = 0.05D;
			double probOfMaxCount = 1.0D;
			// Both water entries weigh 5, so EntityType.f_20519_ (groups of 1 to 5) and
			// CHARSCALE_MOKI (groups of 3 to 5) split water picks evenly.
			spawns.m_48376_(MobCategory.WATER_AMBIENT, new MobSpawnSettings.SpawnerData(EntityType.f_20519_, 5, 1, 5));
			spawns.m_48370_(EntityType.f_20519_, probOfSpawnCost, probOfMaxCount);
			spawns.m_48376_(MobCategory.WATER_AMBIENT, new MobSpawnSettings.SpawnerData(SkiesEntityTypes.CHARSCALE_MOKI, 5, 3, 5));
			spawns.m_48370_(SkiesEntityTypes.CHARSCALE_MOKI, probOfSpawnCost, probOfMaxCount);

			// INFESTED_SWARMER is the only monster entry, so it takes every monster pick even
			// though its weight here is 5 rather than the usual 7.
			spawns.m_48376_(MobCategory.MONSTER, new MobSpawnSettings.SpawnerData(SkiesEntityTypes.INFESTED_SWARMER, 5, 1, 1));
			BiomeGenerationSettings.Builder generationBuilder = new BiomeGenerationSettings.Builder();

			generationBuilder.m_186664_(GenerationStep.Decoration.VEGETAL_DECORATION, SkiesFeaturePlacements.RISING_CREEK_MOONLIT_WATER_LILY);
			// Only two feature placements are added directly, both vegetal; the rest comes from
			// the general features and double grass.
			generationBuilder.m_186664_(GenerationStep.Decoration.VEGETAL_DECORATION, SkiesFeaturePlacements.LUNAR_GRASS_MUCKWEED_20);

			SkiesFeaturePlacements.addGeneralDawnFeatures(generationBuilder, true, false);
			SkiesFeaturePlacements.addDawnDoubleGrass(generationBuilder);

			return new Biome.BiomeBuilder().m_47597_(Biome.Precipitation.RAIN).m_47595_(Biome.BiomeCategory.NONE)
					.m_47609_(temp).m_47611_(downfall)
					.m_47603_(createAmbienceBuilder(grassColor, foliageColor, waterColor, waterFogColor, skyColor).m_48018_())
					.m_47605_(spawns.m_48381_())
					.m_47601_(generationBuilder.m_47831_()).m_47592_();
		}

		/**
		 * Dawn biome with RAIN, temperature 1.3 and downfall 0.3. Its water and fog colour 4354427
		 * differs from the 4351611 used by the other dawn biomes. It combines land spawns with the
		 * same water block as risingCreek and attaches a looping ambient sound.
		 */
		public static Biome moonlitReservoir() {
			int grassColor = 9269656;
			int foliageColor = DAWN_FOLIAGE_COLOR;
			int waterColor = 4354427;
			int waterFogColor = 4354427;
			int skyColor = 8687555;
			float temp = 1.3F;
			float downfall = 0.3F;

			MobSpawnSettings.Builder spawns = new MobSpawnSettings.Builder();
			// CROGRE appears only here. Its weight 8 against SHADE_MONITOR's 4 gives it two thirds
			// of creature picks, in groups of 1 to 2.
			spawns.m_48376_(MobCategory.CREATURE, new MobSpawnSettings.SpawnerData(SkiesEntityTypes.CROGRE, 8, 1, 2));
			spawns.m_48376_(MobCategory.CREATURE, new MobSpawnSettings.SpawnerData(SkiesEntityTypes.SHADE_MONITOR, 4, 1, 2));
			spawns.m_48376_(MobCategory.MONSTER, new MobSpawnSettings.SpawnerData(SkiesEntityTypes.VENOM_SPIDER, 7, 1, 1));
			spawns.m_48376_(MobCategory.MONSTER, new MobSpawnSettings.SpawnerData(SkiesEntityTypes.NYCTOFLY, 5, 1, 1));
			spawns.m_48376_(MobCategory.MONSTER, new MobSpawnSettings.SpawnerData(SkiesEntityTypes.INFESTED_SWARMER, 7, 1, 1));

			// Identical to risingCreek's water block; the land entries above are independent of
			// it.
			double probOfSpawnCost = 0.05D;
			double probOfMaxCount = 1.0D;
			spawns.m_48376_(MobCategory.WATER_AMBIENT, new MobSpawnSettings.SpawnerData(EntityType.f_20519_, 5, 1, 5));
			spawns.m_48370_(EntityType.f_20519_, probOfSpawnCost, probOfMaxCount);
			spawns.m_48376_(MobCategory.WATER_AMBIENT, new MobSpawnSettings.SpawnerData(SkiesEntityTypes.CHARSCALE_MOKI, 5, 3, 5));
			spawns.m_48370_(SkiesEntityTypes.CHARSCALE_MOKI, probOfSpawnCost, probOfMaxCount);
			BiomeGenerationSettings.Builder generationBuilder = new BiomeGenerationSettings.Builder();

			generationBuilder.m_186664_(GenerationStep.Decoration.VEGETAL_DECORATION, SkiesFeaturePlacements.MOONLIT_RESERVOIR_DUSK_TREE);

			// Reeds and a lily placement specific to this biome come before the shared ground
			// plants.
			generationBuilder.m_186664_(GenerationStep.Decoration.VEGETAL_DECORATION, SkiesFeaturePlacements.MOONLIT_RESERVOIR_GLIMMER_REEDS);
			generationBuilder.m_186664_(GenerationStep.Decoration.VEGETAL_DECORATION, SkiesFeaturePlacements.MOONLIT_RESERVOIR_MOONLIT_WATER_LILY);

			generationBuilder.m_186664_(GenerationStep.Decoration.VEGETAL_DECORATION, SkiesFeaturePlacements.LUNAR_GRASS_MUCKWEED_NOISE);
			generationBuilder.m_186664_(GenerationStep.Decoration.VEGETAL_DECORATION, SkiesFeaturePlacements.LUCENTROOT_2);

			generationBuilder.m_186664_(GenerationStep.Decoration.UNDERGROUND_DECORATION, SkiesFeaturePlacements.MOONLIT_RESERVOIR_CAVE_GRASS);
			generationBuilder.m_186664_(GenerationStep.Decoration.UNDERGROUND_DECORATION, SkiesFeaturePlacements.MOONLIT_RESERVOIR_CAVE_WALL);

			// Like risingCreek, this biome calls no lake helper and uses true, false followed by
			// double grass.
			SkiesFeaturePlacements.addGeneralDawnFeatures(generationBuilder, true, false);
			SkiesFeaturePlacements.addDawnDoubleGrass(generationBuilder);

			// The reservoir loop is chained onto the effects before m_48018_, just as
			// shadedWoodlands does with its own loop.
			return new Biome.BiomeBuilder().m_47597_(Biome.Precipitation.RAIN).m_47595_(Biome.BiomeCategory.NONE)
					.m_47609_(temp).m_47611_(downfall)
					.m_47603_(createAmbienceBuilder(grassColor, foliageColor, waterColor, waterFogColor, skyColor).m_48023_(SkiesSounds.AMBIENT_MOONLIT_RESERVOIR_LOOP).m_48018_())
					.m_47605_(spawns.m_48381_())
					.m_47601_(generationBuilder.m_47831_()).m_47592_();
		}

		/**
		 * Dawn biome with no precipitation, temperature 1.7 and downfall 0.0, the driest of the
		 * dawn family.
		 */
		public static Biome crystalRoughs() {
			int grassColor = 13155070;
			int foliageColor = DAWN_FOLIAGE_COLOR;
			int waterColor = 4351611;
			int waterFogColor = 4351611;
			int skyColor = 14350335;
			float temp = 1.7F;
			float downfall = 0.0F;

			MobSpawnSettings.Builder spawns = new MobSpawnSettings.Builder();
			// Weights 2 + 8 = 10 give CRYSTAL_CAMEL 20% and SHADE_MONITOR 80% of creature picks,
			// the reverse emphasis of crystalDunes.
			spawns.m_48376_(MobCategory.CREATURE, new MobSpawnSettings.SpawnerData(SkiesEntityTypes.CRYSTAL_CAMEL, 2, 2, 3));
			spawns.m_48376_(MobCategory.CREATURE, new MobSpawnSettings.SpawnerData(SkiesEntityTypes.SHADE_MONITOR, 8, 1, 2));
			spawns.m_48376_(MobCategory.MONSTER, new MobSpawnSettings.SpawnerData(SkiesEntityTypes.VENOM_SPIDER, 7, 1, 1));
			spawns.m_48376_(MobCategory.MONSTER, new MobSpawnSettings.SpawnerData(SkiesEntityTypes.EMBERBACK, 7, 1, 1));
			spawns.m_48376_(MobCategory.MONSTER, new MobSpawnSettings.SpawnerData(SkiesEntityTypes.INFESTED_SWARMER, 7, 1, 1));
			BiomeGenerationSettings.Builder generationBuilder = new BiomeGenerationSettings.Builder();

			// Both tree placements are passed with SURFACE_STRUCTURES, not VEGETAL_DECORATION as
			// trees are in the other factories, and the short spike after them uses the same step.
			generationBuilder.m_186664_(GenerationStep.Decoration.SURFACE_STRUCTURES, SkiesFeaturePlacements.CRYSTAL_ROUGHS_LUNAR_TREE);
			generationBuilder.m_186664_(GenerationStep.Decoration.SURFACE_STRUCTURES, SkiesFeaturePlacements.CRYSTAL_ROUGHS_CRYSTALIZED_TREE);

			generationBuilder.m_186664_(GenerationStep.Decoration.SURFACE_STRUCTURES, SkiesFeaturePlacements.CRYSTAL_ROUGHS_SHORT_MOONSTONE_SPIKE);

			generationBuilder.m_186664_(GenerationStep.Decoration.VEGETAL_DECORATION, SkiesFeaturePlacements.LUNAR_GRASS_5);
			generationBuilder.m_186664_(GenerationStep.Decoration.VEGETAL_DECORATION, SkiesFeaturePlacements.CRYSTALLIZED_GRASS_5);
			generationBuilder.m_186664_(GenerationStep.Decoration.VEGETAL_DECORATION, SkiesFeaturePlacements.CRYSTAL_FLOWER_2);

			// A single underground placement; this biome adds no cave walls or cave plants.
			generationBuilder.m_186664_(GenerationStep.Decoration.UNDERGROUND_DECORATION, SkiesFeaturePlacements.CRYSTAL_ROUGHS_CAVE_GRASS);

			SkiesFeaturePlacements.addDawnLakes(generationBuilder);
			SkiesFeaturePlacements.addGeneralDawnFeatures(generationBuilder, false, true);

			return new Biome.BiomeBuilder().m_47597_(Biome.Precipitation.NONE).m_47595_(Biome.BiomeCategory.NONE)
					.m_47609_(temp).m_47611_(downfall)
					.m_47603_(createAmbienceBuilder(grassColor, foliageColor, waterColor, waterFogColor, skyColor).m_48018_())
					.m_47605_(spawns.m_48381_())
					.m_47601_(generationBuilder.m_47831_()).m_47592_();
		}

		/**
		 * Dawn biome with RAIN, temperature 1.5 and downfall 0.3. Its spawn list is identical to
		 * searingGrassland's, including SLIV, so the two must be edited together to stay matched.
		 */
		public static Biome sunsetMapleForest() {
			int grassColor = 15829434;
			int foliageColor = DAWN_FOLIAGE_COLOR;
			int waterColor = 4351611;
			int waterFogColor = 4351611;
			int skyColor = 15770516;
			float temp = 1.5F;
			float downfall = 0.3F;

			MobSpawnSettings.Builder spawns = new MobSpawnSettings.Builder();
			// Creature weights 5 + 8 + 2 = 15, so SLIV gets about 13% of creature picks in groups
			// of 2 to 3.
			spawns.m_48376_(MobCategory.CREATURE, new MobSpawnSettings.SpawnerData(SkiesEntityTypes.COSMIC_FOX, 5, 1, 2));
			spawns.m_48376_(MobCategory.CREATURE, new MobSpawnSettings.SpawnerData(SkiesEntityTypes.SHADE_MONITOR, 8, 2, 3));
			spawns.m_48376_(MobCategory.CREATURE, new MobSpawnSettings.SpawnerData(SkiesEntityTypes.SLIV, 2, 2, 3));
			spawns.m_48376_(MobCategory.MONSTER, new MobSpawnSettings.SpawnerData(SkiesEntityTypes.VENOM_SPIDER, 7, 1, 1));
			spawns.m_48376_(MobCategory.MONSTER, new MobSpawnSettings.SpawnerData(SkiesEntityTypes.EMBERBACK, 7, 1, 1));
			spawns.m_48376_(MobCategory.MONSTER, new MobSpawnSettings.SpawnerData(SkiesEntityTypes.INFESTED_SWARMER, 7, 1, 1));
			BiomeGenerationSettings.Builder generationBuilder = new BiomeGenerationSettings.Builder();

			generationBuilder.m_186664_(GenerationStep.Decoration.VEGETAL_DECORATION, SkiesFeaturePlacements.SUNSET_MAPLE_FOREST_MAPLE_TREE);

			generationBuilder.m_186664_(GenerationStep.Decoration.VEGETAL_DECORATION, SkiesFeaturePlacements.LUNAR_GRASS_7);
			// The _4 flower placement here pairs with the _5 variant in searingGrassland.
			generationBuilder.m_186664_(GenerationStep.Decoration.VEGETAL_DECORATION, SkiesFeaturePlacements.FLARE_FLORET_BLAZE_BUD_LUCENTROOT_4);
			// The sunstone cave wall and maple vine use VEGETAL_DECORATION, while the magma
			// placement between them uses UNDERGROUND_DECORATION.
			generationBuilder.m_186664_(GenerationStep.Decoration.VEGETAL_DECORATION, SkiesFeaturePlacements.SUNSET_MAPLE_FOREST_CAVE_WALL_SUNSTONE);
			generationBuilder.m_186664_(GenerationStep.Decoration.UNDERGROUND_DECORATION, SkiesFeaturePlacements.SUNSET_MAPLE_FOREST_CAVE_MAGMA);
			generationBuilder.m_186664_(GenerationStep.Decoration.VEGETAL_DECORATION, SkiesFeaturePlacements.SUNSET_MAPLE_FOREST_CAVE_MAPLE_VINE);

			SkiesFeaturePlacements.addDawnLakes(generationBuilder);
			SkiesFeaturePlacements.addGeneralDawnFeatures(generationBuilder, false, true);

			return new Biome.BiomeBuilder().m_47597_(Biome.Precipitation.RAIN).m_47595_(Biome.BiomeCategory.NONE)
					.m_47609_(temp).m_47611_(downfall)
					.m_47603_(createAmbienceBuilder(grassColor, foliageColor, waterColor, waterFogColor, skyColor).m_48018_())
					.m_47605_(spawns.m_48381_())
					.m_47601_(generationBuilder.m_47831_()).m_47592_();
		}

		/**
		 * Dawn biome with RAIN, temperature 1.6 and downfall 0.1. It shares sunsetMapleForest's
		 * spawns, adds a rock under LOCAL_MODIFICATIONS and adds smoke particles to its effects.
		 */
		public static Biome searingGrassland() {
			int grassColor = 15829396;
			int foliageColor = DAWN_FOLIAGE_COLOR;
			int waterColor = 4351611;
			int waterFogColor = 4351611;
			int skyColor = 15766676;
			float temp = 1.6F;
			float downfall = 0.1F;

			MobSpawnSettings.Builder spawns = new MobSpawnSettings.Builder();
			spawns.m_48376_(MobCategory.CREATURE, new MobSpawnSettings.SpawnerData(SkiesEntityTypes.COSMIC_FOX, 5, 1, 2));
			spawns.m_48376_(MobCategory.CREATURE, new MobSpawnSettings.SpawnerData(SkiesEntityTypes.SHADE_MONITOR, 8, 2, 3));
			spawns.m_48376_(MobCategory.CREATURE, new MobSpawnSettings.SpawnerData(SkiesEntityTypes.SLIV, 2, 2, 3));
			spawns.m_48376_(MobCategory.MONSTER, new MobSpawnSettings.SpawnerData(SkiesEntityTypes.VENOM_SPIDER, 7, 1, 1));
			spawns.m_48376_(MobCategory.MONSTER, new MobSpawnSettings.SpawnerData(SkiesEntityTypes.EMBERBACK, 7, 1, 1));
			spawns.m_48376_(MobCategory.MONSTER, new MobSpawnSettings.SpawnerData(SkiesEntityTypes.INFESTED_SWARMER, 7, 1, 1));
			BiomeGenerationSettings.Builder generationBuilder = new BiomeGenerationSettings.Builder();

			generationBuilder.m_186664_(GenerationStep.Decoration.VEGETAL_DECORATION, SkiesFeaturePlacements.SEARING_GRASSLAND_BUSH);
			// Like polarHighland's rock, this placement uses LOCAL_MODIFICATIONS.
			generationBuilder.m_186664_(GenerationStep.Decoration.LOCAL_MODIFICATIONS, SkiesFeaturePlacements.SEARING_GRASSLAND_ROCK);

			generationBuilder.m_186664_(GenerationStep.Decoration.VEGETAL_DECORATION, SkiesFeaturePlacements.LUNAR_GRASS_7);
			generationBuilder.m_186664_(GenerationStep.Decoration.VEGETAL_DECORATION, SkiesFeaturePlacements.FLARE_FLORET_BLAZE_BUD_LUCENTROOT_5);
			// The sunstone cave wall is vegetal, while the magma and the plain cave wall after it
			// are underground.
			generationBuilder.m_186664_(GenerationStep.Decoration.VEGETAL_DECORATION, SkiesFeaturePlacements.SEARING_GRASSLAND_CAVE_WALL_SUNSTONE);
			generationBuilder.m_186664_(GenerationStep.Decoration.UNDERGROUND_DECORATION, SkiesFeaturePlacements.SEARING_GRASSLAND_CAVE_MAGMA);
			generationBuilder.m_186664_(GenerationStep.Decoration.UNDERGROUND_DECORATION, SkiesFeaturePlacements.SEARING_GRASSLAND_CAVE_WALL);

			SkiesFeaturePlacements.addDawnLakes(generationBuilder);
			SkiesFeaturePlacements.addGeneralDawnFeatures(generationBuilder, false, true);

			// The smoke settings are chained before m_48018_; 0.01 is the probability handed to
			// AmbientParticleSettings.
			return new Biome.BiomeBuilder().m_47597_(Biome.Precipitation.RAIN).m_47595_(Biome.BiomeCategory.NONE)
					.m_47609_(temp).m_47611_(downfall)
					.m_47603_(createAmbienceBuilder(grassColor, foliageColor, waterColor, waterFogColor, skyColor).m_48029_(new AmbientParticleSettings(SkiesParticles.SEARING_SMOKE, 0.01F)).m_48018_())
					.m_47605_(spawns.m_48381_())
					.m_47601_(generationBuilder.m_47831_()).m_47592_();
		}

		/**
		 * Dawn biome with RAIN, temperature 1.3 and downfall 0.3. isLake decides between water
		 * spawns and land creatures and whether the fruit tree is placed; colours and climate do
		 * not depend on it.
		 */
		public static Biome crescentOrchard(boolean isLake) {
			int grassColor = 12025574;
			int foliageColor = DAWN_FOLIAGE_COLOR;
			int waterColor = 4351611;
			int waterFogColor = 4351611;
			int skyColor = 15774612;
			float temp = 1.3F;
			float downfall = 0.3F;

			MobSpawnSettings.Builder spawns = new MobSpawnSettings.Builder();

			// With isLake true, the only non-monster entry is CHARSCALE_MOKI in WATER_AMBIENT,
			// with the usual 0.05 and 1.0 passed to m_48370_. With false, COSMIC_FOX and
			// SHADE_MONITOR are added as creatures instead (weights 5 and 8), and nothing is added
			// to WATER_AMBIENT.
			if (isLake)
			{
				double probOfSpawnCost = 0.05D;
				double probOfMaxCount = 1.0D;
				spawns.m_48376_(MobCategory.WATER_AMBIENT, new MobSpawnSettings.SpawnerData(SkiesEntityTypes.CHARSCALE_MOKI, 5, 3, 5));
				spawns.m_48370_(SkiesEntityTypes.CHARSCALE_MOKI, probOfSpawnCost, probOfMaxCount);
			}
			else
			{
				spawns.m_48376_(MobCategory.CREATURE, new MobSpawnSettings.SpawnerData(SkiesEntityTypes.COSMIC_FOX, 5, 1, 2));
				spawns.m_48376_(MobCategory.CREATURE, new MobSpawnSettings.SpawnerData(SkiesEntityTypes.SHADE_MONITOR, 8, 2, 3));
			}

			// The two monster entries are added on both paths, each with weight 7.
			spawns.m_48376_(MobCategory.MONSTER, new MobSpawnSettings.SpawnerData(SkiesEntityTypes.VENOM_SPIDER, 7, 1, 1));
			spawns.m_48376_(MobCategory.MONSTER, new MobSpawnSettings.SpawnerData(SkiesEntityTypes.INFESTED_SWARMER, 7, 1, 1));
			BiomeGenerationSettings.Builder generationBuilder = new BiomeGenerationSettings.Builder();

			// The fruit tree is skipped for the lake variant; both variants get the grass,
			// nightcress and the five cave placements.
			if (!isLake)
			{
				generationBuilder.m_186664_(GenerationStep.Decoration.VEGETAL_DECORATION, SkiesFeaturePlacements.CRESCENT_ORCHARD_CRESCENT_FRUIT_TREE);
			}

			generationBuilder.m_186664_(GenerationStep.Decoration.VEGETAL_DECORATION, SkiesFeaturePlacements.LUNAR_GRASS_4);
			generationBuilder.m_186664_(GenerationStep.Decoration.VEGETAL_DECORATION, SkiesFeaturePlacements.NIGHTCRESS_2);

			generationBuilder.m_186664_(GenerationStep.Decoration.UNDERGROUND_DECORATION, SkiesFeaturePlacements.CRESCENT_ORCHARD_CAVE_GRASS);
			generationBuilder.m_186664_(GenerationStep.Decoration.UNDERGROUND_DECORATION, SkiesFeaturePlacements.CRESCENT_ORCHARD_CAVE_DIRT);
			generationBuilder.m_186664_(GenerationStep.Decoration.UNDERGROUND_DECORATION, SkiesFeaturePlacements.CRESCENT_ORCHARD_CAVE_BLOOM);
			generationBuilder.m_186664_(GenerationStep.Decoration.UNDERGROUND_DECORATION, SkiesFeaturePlacements.CRESCENT_ORCHARD_CAVE_NIGHTCRESS);
			generationBuilder.m_186664_(GenerationStep.Decoration.UNDERGROUND_DECORATION, SkiesFeaturePlacements.CRESCENT_ORCHARD_CAVE_LUCENTROOT);

			// Dawn lakes and the general features with true, false are added for both values of
			// isLake.
			SkiesFeaturePlacements.addDawnLakes(generationBuilder);
			SkiesFeaturePlacements.addGeneralDawnFeatures(generationBuilder, true, false);

			return new Biome.BiomeBuilder().m_47597_(Biome.Precipitation.RAIN).m_47595_(Biome.BiomeCategory.NONE)
					.m_47609_(temp).m_47611_(downfall)
					.m_47603_(createAmbienceBuilder(grassColor, foliageColor, waterColor, waterFogColor, skyColor).m_48018_())
					.m_47605_(spawns.m_48381_())
					.m_47601_(generationBuilder.m_47831_()).m_47592_();
		}

		/**
		 * Returns the effects builder unfinished so callers can chain particles or a sound loop
		 * before calling m_48018_ themselves. The five ints are passed in the order grass,
		 * foliage, water, water fog, sky.
		 */
		protected static BiomeSpecialEffects.Builder createAmbienceBuilder(int grassColor, int foliageColor, int waterColor, int waterFogColor, int skyColor) {
			// 12638463 is passed to m_48019_ for every biome. m_48040_ is called twice, first with
			// calcDefaultSkyColor(0.3F) and then, last in the chain, with the skyColor argument.
			// AmbientMoodSettings.f_47387_ is shared by all biomes.
			return new BiomeSpecialEffects.Builder().m_48019_(12638463).m_48040_(calcDefaultSkyColor(0.3F)).m_48027_(AmbientMoodSettings.f_47387_).m_48045_(grassColor).m_48043_(foliageColor).m_48034_(waterColor).m_48037_(waterFogColor).m_48040_(skyColor);
		}

		/**
		 * Private and called only from createAmbienceBuilder with 0.3F, so in practice its inputs
		 * never vary.
		 */
		private static int calcDefaultSkyColor(float chance) {
			// With chance 0.3, thirdChance is 0.1, which already lies inside the -1.0 to 1.0
			// bounds given to Mth.m_14036_ on the next line.
			float thirdChance = chance / 3.0F;
			thirdChance = Mth.m_14036_(thirdChance, -1.0F, 1.0F);
			// For thirdChance 0.1, the three arguments to Mth.m_14169_ are 0.62222224 - 0.005 =
			// 0.61722224, 0.5 + 0.01 = 0.51, and 1.0.
			return Mth.m_14169_(0.62222224F - thirdChance * 0.05F, 0.5F + thirdChance * 0.1F, 1.0F);
		}

	}

}
