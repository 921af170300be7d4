/*
 * Builds each entity type of the mod as a static constant, registers the constants under string
 * keys, attaches attribute sets to the types listed in onAttributesRegistered and installs spawn
 * placement rules. The constants are created during static initialization, each through
 * buildEntity, which finishes its builder with the value BlueSkies.find returns for the key. init
 * then passes each constant to SkiesRegistry.register under the same key string. After all those
 * calls, init runs SpawnConditions.registerSpawnConditions, which binds types to a placement type,
 * a heightmap and a predicate. onAttributesRegistered runs from a separate event and pairs types
 * with the attribute builders their entity classes return, while SpawnPlacementTypes supplies the
 * custom placement type used by WHISTLESHELL_CRAB and SECLAM.
 */
package com.zalrovia.blue_skies.registries;

import com.zalrovia.blue_skies.BlueSkies;
import com.zalrovia.blue_skies.entities.BossItemEntity;
import com.zalrovia.blue_skies.entities.SupporterPetEntity;
import com.zalrovia.blue_skies.entities.hostile.ArmoredFrostSpiritEntity;
import com.zalrovia.blue_skies.entities.hostile.CrynocerousEntity;
import com.zalrovia.blue_skies.entities.hostile.DiophydeProwlerEntity;
import com.zalrovia.blue_skies.entities.hostile.EmberbackEntity;
import com.zalrovia.blue_skies.entities.hostile.FrostSpiritEntity;
import com.zalrovia.blue_skies.entities.hostile.InfestedSwarmerEntity;
import com.zalrovia.blue_skies.entities.hostile.NyctoflyEntity;
import com.zalrovia.blue_skies.entities.hostile.PolargeistEntity;
import com.zalrovia.blue_skies.entities.hostile.SeclamEntity;
import com.zalrovia.blue_skies.entities.hostile.ShrumptyEntity;
import com.zalrovia.blue_skies.entities.hostile.SpewterEntity;
import com.zalrovia.blue_skies.entities.hostile.StoneletEntity;
import com.zalrovia.blue_skies.entities.hostile.VenomSpiderEntity;
import com.zalrovia.blue_skies.entities.hostile.WhistleshellCrabEntity;
import com.zalrovia.blue_skies.entities.hostile.boss.AlchemistEntity;
import com.zalrovia.blue_skies.entities.hostile.boss.ArachnarchEntity;
import com.zalrovia.blue_skies.entities.hostile.boss.StarlitCrusherEntity;
import com.zalrovia.blue_skies.entities.hostile.boss.SummonerEntity;
import com.zalrovia.blue_skies.entities.hostile.boss.summons.ArtificialGolemEntity;
import com.zalrovia.blue_skies.entities.hostile.boss.summons.DecayingSpikeEntity;
import com.zalrovia.blue_skies.entities.hostile.boss.summons.NestedSpiderEntity;
import com.zalrovia.blue_skies.entities.hostile.boss.summons.StrangeLightningEntity;
import com.zalrovia.blue_skies.entities.hostile.boss.summons.ent.EntRootEntity;
import com.zalrovia.blue_skies.entities.hostile.boss.summons.ent.EntWallEntity;
import com.zalrovia.blue_skies.entities.passive.AzulfoEntity;
import com.zalrovia.blue_skies.entities.passive.CosmicFoxEntity;
import com.zalrovia.blue_skies.entities.passive.CrogreEntity;
import com.zalrovia.blue_skies.entities.passive.CrystalCamelEntity;
import com.zalrovia.blue_skies.entities.passive.FireflyEntity;
import com.zalrovia.blue_skies.entities.passive.ReindeerEntity;
import com.zalrovia.blue_skies.entities.passive.ShadeMonitorEntity;
import com.zalrovia.blue_skies.entities.passive.SlivEntity;
import com.zalrovia.blue_skies.entities.passive.SnowOwlEntity;
import com.zalrovia.blue_skies.entities.passive.StardustRamEntity;
import com.zalrovia.blue_skies.entities.passive.fish.CharscaleMokiEntity;
import com.zalrovia.blue_skies.entities.passive.fish.GrittleFlatfishEntity;
import com.zalrovia.blue_skies.entities.passive.fish.HorizofinTunidEntity;
import com.zalrovia.blue_skies.entities.passive.fish.JellyDrifterEntity;
import com.zalrovia.blue_skies.entities.passive.fish.MunicipalMonkfishEntity;
import com.zalrovia.blue_skies.entities.projectile.EntLeafEntity;
import com.zalrovia.blue_skies.entities.projectile.FluctuantSphereEntity;
import com.zalrovia.blue_skies.entities.projectile.SeedBombEntity;
import com.zalrovia.blue_skies.entities.projectile.SpearEntity;
import com.zalrovia.blue_skies.entities.projectile.VenomBombEntity;
import com.zalrovia.blue_skies.entities.projectile.VenomSpitEntity;
import com.zalrovia.blue_skies.entities.villager.GatekeeperEntity;

import java.util.Random;

import net.minecraft.core.BlockPos;
import net.minecraft.tags.FluidTags;
import net.minecraft.world.Difficulty;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.MobCategory;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.entity.SpawnPlacements;
import net.minecraft.world.entity.animal.AbstractFish;
import net.minecraft.world.entity.animal.Animal;
import net.minecraft.world.entity.animal.WaterAnimal;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.LevelReader;
import net.minecraft.world.level.LightLayer;
import net.minecraft.world.level.NaturalSpawner;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.levelgen.Heightmap;
import net.minecraft.world.level.material.FluidState;
import net.minecraftforge.common.util.TriPredicate;
import net.minecraftforge.event.RegistryEvent;
import net.minecraftforge.event.entity.EntityAttributeCreationEvent;

/**
 * Every member, including both nested classes, is static, so no instance is ever needed. All
 * EntityType constants below are built during class initialization, before init or
 * onAttributesRegistered can touch them.
 */
public class SkiesEntityTypes
{
	/** Passive **/
	public static final EntityType<AzulfoEntity> AZULFO = buildEntity("azulfo", EntityType.Builder.m_20704_(AzulfoEntity::new, MobCategory.CREATURE).m_20699_(2.0F, 2.3F));
	/**
	 * Every constant follows one pattern: a builder made from a constructor reference and a
	 * MobCategory, the two floats passed to m_20699_, then buildEntity with a key that must match
	 * the key given to SkiesRegistry.register in init.
	 */
	public static final EntityType<StardustRamEntity> STARDUST_RAM = buildEntity("stardust_ram", EntityType.Builder.m_20704_(StardustRamEntity::new, MobCategory.CREATURE).m_20699_(1.4F, 1.7F));
	public static final EntityType<ReindeerEntity> REINDEER = buildEntity("reindeer", EntityType.Builder.m_20704_(ReindeerEntity::new, MobCategory.CREATURE).m_20699_(1.3F, 1.5F));
	/**
	 * WATER_AMBIENT puts this type in the same category as the four fish constants;
	 * registerSpawnConditions gives it the IN_WATER placement type with its own predicate.
	 */
	public static final EntityType<JellyDrifterEntity> JELLY_DRIFTER = buildEntity("jelly_drifter", EntityType.Builder.m_20704_(JellyDrifterEntity::new, MobCategory.WATER_AMBIENT).m_20699_(0.6F, 1.2F));
	public static final EntityType<SnowOwlEntity> SNOW_OWL = buildEntity("snow_owl", EntityType.Builder.m_20704_(SnowOwlEntity::new, MobCategory.CREATURE).m_20699_(0.5F, 0.9F));
	/**
	 * Sits under the Passive heading with MobCategory.AMBIENT, while ARMORED_FROST_SPIRIT is
	 * MONSTER. It receives attributes in onAttributesRegistered, but registerSpawnConditions gives
	 * it no placement rule.
	 */
	public static final EntityType<FrostSpiritEntity> FROST_SPIRIT = buildEntity("frost_spirit", EntityType.Builder.m_20704_(FrostSpiritEntity::new, MobCategory.AMBIENT).m_20699_(0.6F, 0.6F));
	public static final EntityType<GrittleFlatfishEntity> GRITTLE_FLATFISH = buildEntity("grittle_flatfish", EntityType.Builder.m_20704_(GrittleFlatfishEntity::new, MobCategory.WATER_AMBIENT).m_20699_(1.0F, 0.7F));
	/**
	 * Its attribute set comes from AbstractFish.m_27495_ rather than a method on its own class.
	 */
	public static final EntityType<MunicipalMonkfishEntity> MUNICIPAL_MONKFISH = buildEntity("municipal_monkfish", EntityType.Builder.m_20704_(MunicipalMonkfishEntity::new, MobCategory.WATER_AMBIENT).m_20699_(0.5F, 0.3F));
	/**
	 * MONSTER-category types also sit in this Passive block; the MobCategory argument, not the
	 * heading, decides each type's spawn category.
	 */
	public static final EntityType<ArmoredFrostSpiritEntity> ARMORED_FROST_SPIRIT = buildEntity("armored_frost_spirit", EntityType.Builder.m_20704_(ArmoredFrostSpiritEntity::new, MobCategory.MONSTER).m_20699_(0.6F, 1.95F));
	public static final EntityType<CrynocerousEntity> CRYNOCEROUS = buildEntity("crynocerous", EntityType.Builder.m_20704_(CrynocerousEntity::new, MobCategory.MONSTER).m_20699_(2.0F, 2.3F));
	public static final EntityType<PolargeistEntity> POLARGEIST = buildEntity("polargeist", EntityType.Builder.m_20704_(PolargeistEntity::new, MobCategory.MONSTER).m_20699_(1.6F, 1.6F));
	public static final EntityType<StoneletEntity> STONELET = buildEntity("stonelet", EntityType.Builder.m_20704_(StoneletEntity::new, MobCategory.MONSTER).m_20699_(1.3F, 2.0F));
	/**
	 * Bound later to the custom ON_GROUND_OR_WATER placement type and to
	 * waterBeachMonsterSpawnConditions.
	 */
	public static final EntityType<WhistleshellCrabEntity> WHISTLESHELL_CRAB = buildEntity("whistleshell_crab", EntityType.Builder.m_20704_(WhistleshellCrabEntity::new, MobCategory.MONSTER).m_20699_(1.8F, 0.8F));
	public static final EntityType<ShrumptyEntity> SHRUMPTY = buildEntity("shrumpty", EntityType.Builder.m_20704_(ShrumptyEntity::new, MobCategory.MONSTER).m_20699_(0.6F, 1.3F));
	public static final EntityType<DiophydeProwlerEntity> DIOPHYDE_PROWLER = buildEntity("diophyde_prowler", EntityType.Builder.m_20704_(DiophydeProwlerEntity::new, MobCategory.MONSTER).m_20699_(1.6F, 1.6F));
	/**
	 * Bound later to the OCEAN_FLOOR heightmap, the custom placement type and
	 * oceanFloorMonsterSpawnConditions.
	 */
	public static final EntityType<SeclamEntity> SECLAM = buildEntity("seclam", EntityType.Builder.m_20704_(SeclamEntity::new, MobCategory.MONSTER).m_20699_(1.6F, 0.8F));

	/**
	 * AMBIENT category, yet registerSpawnConditions binds it to mobSpawnConditions, so it also
	 * gets that method's height floor of 60.
	 */
	public static final EntityType<FireflyEntity> FIREFLY = buildEntity("firefly", EntityType.Builder.m_20704_(FireflyEntity::new, MobCategory.AMBIENT).m_20699_(0.7F, 0.6F));
	public static final EntityType<CosmicFoxEntity> COSMIC_FOX = buildEntity("cosmic_fox", EntityType.Builder.m_20704_(CosmicFoxEntity::new, MobCategory.CREATURE).m_20699_(0.7F, 0.75F));
	public static final EntityType<CrystalCamelEntity> CRYSTAL_CAMEL = buildEntity("crystal_camel", EntityType.Builder.m_20704_(CrystalCamelEntity::new, MobCategory.CREATURE).m_20699_(1.5F, 2.2F));
	public static final EntityType<ShadeMonitorEntity> SHADE_MONITOR = buildEntity("shade_monitor", EntityType.Builder.m_20704_(ShadeMonitorEntity::new, MobCategory.CREATURE).m_20699_(1.8F, 1.0F));
	public static final EntityType<SlivEntity> SLIV = buildEntity("sliv", EntityType.Builder.m_20704_(SlivEntity::new, MobCategory.CREATURE).m_20699_(1.0F, 0.2F));
	public static final EntityType<CrogreEntity> CROGRE = buildEntity("crogre", EntityType.Builder.m_20704_(CrogreEntity::new, MobCategory.CREATURE).m_20699_(1.3F, 0.8F));
	/**
	 * This fish and HORIZOFIN_TUNID take their attributes from AbstractFish.m_27495_ and their
	 * spawn check from WaterAnimal::m_186237_.
	 */
	public static final EntityType<CharscaleMokiEntity> CHARSCALE_MOKI = buildEntity("charscale_moki", EntityType.Builder.m_20704_(CharscaleMokiEntity::new, MobCategory.WATER_AMBIENT).m_20699_(0.5F, 0.3F));
	public static final EntityType<HorizofinTunidEntity> HORIZOFIN_TUNID = buildEntity("horizofin_tunid", EntityType.Builder.m_20704_(HorizofinTunidEntity::new, MobCategory.WATER_AMBIENT).m_20699_(0.5F, 0.3F));

	/** Monster **/
	public static final EntityType<NyctoflyEntity> NYCTOFLY = buildEntity("nyctofly", EntityType.Builder.m_20704_(NyctoflyEntity::new, MobCategory.MONSTER).m_20699_(1.2F, 0.8F));
	/**
	 * VENOM_SPIDER shares EMBERBACK's float pair (1.4F, 0.9F); only EMBERBACK adds m_20719_ to its
	 * chain.
	 */
	public static final EntityType<VenomSpiderEntity> VENOM_SPIDER = buildEntity("venom_spider", EntityType.Builder.m_20704_(VenomSpiderEntity::new, MobCategory.MONSTER).m_20699_(1.4F, 0.9F));
	/**
	 * MISC projectiles pass the constructor reference a second time to setCustomClientFactory, the
	 * Forge hook for the factory used when the entity is spawned on the client.
	 * setShouldReceiveVelocityUpdates(true) keeps motion updates flowing to clients. SEED_BOMB,
	 * VENOM_BOMB, SPEAR and BOSS_ITEM use the same chain.
	 */
	public static final EntityType<VenomSpitEntity> VENOM_SPIT = buildEntity("venom_spit", EntityType.Builder.m_20704_(VenomSpitEntity::new, MobCategory.MISC).setCustomClientFactory(VenomSpitEntity::new).setShouldReceiveVelocityUpdates(true).m_20699_(0.25F, 0.25F));
	/**
	 * Appends m_20719_ to the chain, as do SUMMONER, ARTIFICIAL_GOLEM, FLUCTUANT_SPHERE,
	 * ALCHEMIST, DECAYING_SPIKE, ARACHNARCH and SUPPORTER_PET.
	 */
	public static final EntityType<EmberbackEntity> EMBERBACK = buildEntity("emberback", EntityType.Builder.m_20704_(EmberbackEntity::new, MobCategory.MONSTER).m_20699_(1.4F, 0.9F).m_20719_());
	public static final EntityType<InfestedSwarmerEntity> INFESTED_SWARMER = buildEntity("infested_swarmer", EntityType.Builder.m_20704_(InfestedSwarmerEntity::new, MobCategory.MONSTER).m_20699_(1.7F, 0.9F));
	public static final EntityType<SummonerEntity> SUMMONER = buildEntity("summoner", EntityType.Builder.m_20704_(SummonerEntity::new, MobCategory.MONSTER).m_20699_(0.6F, 2.0F).m_20719_());
	public static final EntityType<ArtificialGolemEntity> ARTIFICIAL_GOLEM = buildEntity("artificial_golem", EntityType.Builder.m_20704_(ArtificialGolemEntity::new, MobCategory.MONSTER).m_20699_(1.0F, 2.1F).m_20719_());
	/**
	 * m_20710_ takes only the category, so Java cannot infer T from an argument. The explicit
	 * <StrangeLightningEntity> witness is needed because a generic call used as the receiver of a
	 * chain gets no inference from later calls. In this chain the constructor reaches the type
	 * only through setCustomClientFactory.
	 */
	public static final EntityType<StrangeLightningEntity> STRANGE_LIGHTNING = buildEntity("strange_lightning", EntityType.Builder.<StrangeLightningEntity>m_20710_(MobCategory.MISC).setCustomClientFactory(StrangeLightningEntity::new).m_20699_(0F, 0F));
	/**
	 * Same receiver-witness pattern as STRANGE_LIGHTNING, plus m_20719_ and velocity updates.
	 */
	public static final EntityType<FluctuantSphereEntity> FLUCTUANT_SPHERE = buildEntity("fluctuant_sphere", EntityType.Builder.<FluctuantSphereEntity>m_20710_(MobCategory.MISC).setCustomClientFactory(FluctuantSphereEntity::new).m_20719_().setShouldReceiveVelocityUpdates(true).m_20699_(0.7F, 0.7F));
	public static final EntityType<AlchemistEntity> ALCHEMIST = buildEntity("alchemist", EntityType.Builder.m_20704_(AlchemistEntity::new, MobCategory.MONSTER).m_20699_(0.6F, 2.0F).m_20719_());
	/**
	 * MISC category with a client factory and velocity updates, although its class comes from the
	 * boss summons package. onAttributesRegistered gives it no attributes.
	 */
	public static final EntityType<DecayingSpikeEntity> DECAYING_SPIKE = buildEntity("decaying_spike", EntityType.Builder.m_20704_(DecayingSpikeEntity::new, MobCategory.MISC).setCustomClientFactory(DecayingSpikeEntity::new).setShouldReceiveVelocityUpdates(true).m_20719_().m_20699_(1.0F, 1.0F));
	public static final EntityType<StarlitCrusherEntity> STARLIT_CRUSHER = buildEntity("starlit_crusher", EntityType.Builder.m_20704_(StarlitCrusherEntity::new, MobCategory.MONSTER).m_20699_(1.6F, 3.2F));
	/**
	 * ENT_ROOT and ENT_WALL share the same float pair, but only ENT_WALL is given attributes in
	 * onAttributesRegistered.
	 */
	public static final EntityType<EntRootEntity> ENT_ROOT = buildEntity("ent_root", EntityType.Builder.m_20704_(EntRootEntity::new, MobCategory.MISC).m_20699_(0.5F, 0.8F));
	public static final EntityType<EntWallEntity> ENT_WALL = buildEntity("ent_wall", EntityType.Builder.m_20704_(EntWallEntity::new, MobCategory.MISC).m_20699_(0.5F, 0.8F));
	public static final EntityType<EntLeafEntity> ENT_LEAF = buildEntity("ent_leaf", EntityType.Builder.m_20704_(EntLeafEntity::new, MobCategory.MISC).m_20699_(0.3F, 0.1F));
	public static final EntityType<SpewterEntity> SPEWTER = buildEntity("spewter", EntityType.Builder.m_20704_(SpewterEntity::new, MobCategory.MONSTER).m_20699_(1.0F, 1.2F));
	public static final EntityType<SeedBombEntity> SEED_BOMB = buildEntity("seed_bomb", EntityType.Builder.m_20704_(SeedBombEntity::new, MobCategory.MISC).setCustomClientFactory(SeedBombEntity::new).setShouldReceiveVelocityUpdates(true).m_20699_(0.25F, 0.25F));
	/**
	 * The widest float pair in the class (3.0F, 1.7F); registerSpawnConditions binds it to
	 * dawnMonsterSpawnConditions like the other bosses ALCHEMIST and NESTED_SPIDER.
	 */
	public static final EntityType<ArachnarchEntity> ARACHNARCH = buildEntity("arachnarch", EntityType.Builder.m_20704_(ArachnarchEntity::new, MobCategory.MONSTER).m_20699_(3.0F, 1.7F).m_20719_());
	public static final EntityType<VenomBombEntity> VENOM_BOMB = buildEntity("venom_bomb", EntityType.Builder.m_20704_(VenomBombEntity::new, MobCategory.MISC).setCustomClientFactory(VenomBombEntity::new).setShouldReceiveVelocityUpdates(true).m_20699_(0.25F, 0.25F));
	public static final EntityType<NestedSpiderEntity> NESTED_SPIDER = buildEntity("nested_spider", EntityType.Builder.m_20704_(NestedSpiderEntity::new, MobCategory.MONSTER).m_20699_(0.7F, 0.5F));

	/** Villager **/
	public static final EntityType<GatekeeperEntity> GATEKEEPER = buildEntity("gatekeeper", EntityType.Builder.m_20704_(GatekeeperEntity::new, MobCategory.CREATURE).m_20699_(0.6F, 1.95F));

	/** Projectile **/
	public static final EntityType<SpearEntity> SPEAR = buildEntity("spear", EntityType.Builder.m_20704_(SpearEntity::new, MobCategory.MISC).setCustomClientFactory(SpearEntity::new).setShouldReceiveVelocityUpdates(true).m_20699_(0.5F, 0.5F));
	/**
	 * MONSTER category despite sitting under the Projectile heading. It has attributes, but
	 * registerSpawnConditions gives it no placement rule.
	 */
	public static final EntityType<SupporterPetEntity> SUPPORTER_PET = buildEntity("supporter_pet", EntityType.Builder.m_20704_(SupporterPetEntity::new, MobCategory.MONSTER).m_20719_().m_20699_(0.8F, 0.8F));

	/**
	 * The only constant whose chain calls m_20702_(6) and m_20717_(20); otherwise it follows the
	 * MISC projectile pattern.
	 */
	public static final EntityType<BossItemEntity> BOSS_ITEM = buildEntity("boss_item", EntityType.Builder.m_20704_(BossItemEntity::new, MobCategory.MISC).setCustomClientFactory(BossItemEntity::new).m_20702_(6).m_20717_(20).setShouldReceiveVelocityUpdates(true).m_20699_(0.25F, 0.25F));

	/**
	 * Runs with Forge's registry event for entity types. Each register call pairs a key string
	 * with the constant built under that same string, so both strings must stay identical when
	 * either is renamed. The call order differs from the field order, which is fine because every
	 * constant already exists once this class is initialized. event.getRegistry() is fetched again
	 * on each line rather than stored.
	 */
	public static void init(RegistryEvent.Register<EntityType<?>> event)
	{
		SkiesRegistry.register(event.getRegistry(), "azulfo", AZULFO);
		SkiesRegistry.register(event.getRegistry(), "stardust_ram", STARDUST_RAM);
		SkiesRegistry.register(event.getRegistry(), "reindeer", REINDEER);
		SkiesRegistry.register(event.getRegistry(), "frost_spirit", FROST_SPIRIT);
		SkiesRegistry.register(event.getRegistry(), "grittle_flatfish", GRITTLE_FLATFISH);
		SkiesRegistry.register(event.getRegistry(), "municipal_monkfish", MUNICIPAL_MONKFISH);
		SkiesRegistry.register(event.getRegistry(), "armored_frost_spirit", ARMORED_FROST_SPIRIT);
		SkiesRegistry.register(event.getRegistry(), "crynocerous", CRYNOCEROUS);
		SkiesRegistry.register(event.getRegistry(), "jelly_drifter", JELLY_DRIFTER);
		SkiesRegistry.register(event.getRegistry(), "snow_owl", SNOW_OWL);
		SkiesRegistry.register(event.getRegistry(), "polargeist", POLARGEIST);
		SkiesRegistry.register(event.getRegistry(), "stonelet", STONELET);
		SkiesRegistry.register(event.getRegistry(), "whistleshell_crab", WHISTLESHELL_CRAB);
		SkiesRegistry.register(event.getRegistry(), "shrumpty", SHRUMPTY);
		SkiesRegistry.register(event.getRegistry(), "diophyde_prowler", DIOPHYDE_PROWLER);
		SkiesRegistry.register(event.getRegistry(), "seclam", SECLAM);
		SkiesRegistry.register(event.getRegistry(), "firefly", FIREFLY);
		SkiesRegistry.register(event.getRegistry(), "cosmic_fox", COSMIC_FOX);
		SkiesRegistry.register(event.getRegistry(), "crystal_camel", CRYSTAL_CAMEL);
		SkiesRegistry.register(event.getRegistry(), "shade_monitor", SHADE_MONITOR);
		SkiesRegistry.register(event.getRegistry(), "sliv", SLIV);
		SkiesRegistry.register(event.getRegistry(), "crogre", CROGRE);
		SkiesRegistry.register(event.getRegistry(), "charscale_moki", CHARSCALE_MOKI);
		SkiesRegistry.register(event.getRegistry(), "horizofin_tunid", HORIZOFIN_TUNID);
		SkiesRegistry.register(event.getRegistry(), "nyctofly", NYCTOFLY);
		SkiesRegistry.register(event.getRegistry(), "venom_spider", VENOM_SPIDER);
		// VENOM_SPIT is registered between the spiders and EMBERBACK; here only the
		// key-to-constant pairing matters, not the position in the list.
		SkiesRegistry.register(event.getRegistry(), "venom_spit", VENOM_SPIT);
		SkiesRegistry.register(event.getRegistry(), "emberback", EMBERBACK);
		SkiesRegistry.register(event.getRegistry(), "infested_swarmer", INFESTED_SWARMER);
		SkiesRegistry.register(event.getRegistry(), "gatekeeper", GATEKEEPER);
		SkiesRegistry.register(event.getRegistry(), "summoner", SUMMONER);
		SkiesRegistry.register(event.getRegistry(), "artificial_golem", ARTIFICIAL_GOLEM);
		SkiesRegistry.register(event.getRegistry(), "strange_lightning", STRANGE_LIGHTNING);
		SkiesRegistry.register(event.getRegistry(), "fluctuant_sphere", FLUCTUANT_SPHERE);
		SkiesRegistry.register(event.getRegistry(), "alchemist", ALCHEMIST);
		SkiesRegistry.register(event.getRegistry(), "decaying_spike", DECAYING_SPIKE);
		SkiesRegistry.register(event.getRegistry(), "starlit_crusher", STARLIT_CRUSHER);
		SkiesRegistry.register(event.getRegistry(), "ent_root", ENT_ROOT);
		SkiesRegistry.register(event.getRegistry(), "ent_wall", ENT_WALL);
		SkiesRegistry.register(event.getRegistry(), "ent_leaf", ENT_LEAF);
		SkiesRegistry.register(event.getRegistry(), "spewter", SPEWTER);
		SkiesRegistry.register(event.getRegistry(), "seed_bomb", SEED_BOMB);
		SkiesRegistry.register(event.getRegistry(), "arachnarch", ARACHNARCH);
		SkiesRegistry.register(event.getRegistry(), "venom_bomb", VENOM_BOMB);
		SkiesRegistry.register(event.getRegistry(), "nested_spider", NESTED_SPIDER);
		SkiesRegistry.register(event.getRegistry(), "spear", SPEAR);
		SkiesRegistry.register(event.getRegistry(), "supporter_pet", SUPPORTER_PET);
		SkiesRegistry.register(event.getRegistry(), "boss_item", BOSS_ITEM);

		// Stays after all register calls so placement rules are bound only to types that have been
		// registered. The method is private inside SpawnConditions, but Java lets the enclosing
		// class call private members of its nested classes.
		SpawnConditions.registerSpawnConditions();
	}

	/**
	 * Runs on Forge's attribute-creation event. Each put pairs a type with m_22265_ called on the
	 * attribute builder its entity class returns. The projectile-package types, STRANGE_LIGHTNING,
	 * ENT_ROOT, DECAYING_SPIKE and BOSS_ITEM get no attribute set from this method.
	 */
	public static void onAttributesRegistered(EntityAttributeCreationEvent event)
	{
		event.put(AZULFO, AzulfoEntity.registerAttributes().m_22265_());
		event.put(STARDUST_RAM, StardustRamEntity.registerAttributes().m_22265_());
		event.put(REINDEER, ReindeerEntity.registerAttributes().m_22265_());
		event.put(JELLY_DRIFTER, JellyDrifterEntity.registerAttributes().m_22265_());
		event.put(SNOW_OWL, SnowOwlEntity.registerAttributes().m_22265_());
		event.put(GRITTLE_FLATFISH, GrittleFlatfishEntity.registerAttributes().m_22265_());
		// Uses the shared AbstractFish builder from m_27495_; CHARSCALE_MOKI and HORIZOFIN_TUNID
		// do the same, while GRITTLE_FLATFISH and JELLY_DRIFTER supply their own
		// registerAttributes.
		event.put(MUNICIPAL_MONKFISH, AbstractFish.m_27495_().m_22265_());
		event.put(CRYSTAL_CAMEL, CrystalCamelEntity.registerAttributes().m_22265_());
		event.put(COSMIC_FOX, CosmicFoxEntity.registerAttributes().m_22265_());
		event.put(FIREFLY, FireflyEntity.registerAttributes().m_22265_());
		event.put(SHADE_MONITOR, ShadeMonitorEntity.registerAttributes().m_22265_());
		event.put(SLIV, SlivEntity.registerAttributes().m_22265_());
		event.put(CROGRE, CrogreEntity.registerAttributes().m_22265_());
		event.put(CHARSCALE_MOKI, AbstractFish.m_27495_().m_22265_());
		event.put(HORIZOFIN_TUNID, AbstractFish.m_27495_().m_22265_());
		event.put(ARMORED_FROST_SPIRIT, ArmoredFrostSpiritEntity.registerAttributes().m_22265_());
		event.put(CRYNOCEROUS, CrynocerousEntity.registerAttributes().m_22265_());
		event.put(POLARGEIST, PolargeistEntity.registerAttributes().m_22265_());
		event.put(FROST_SPIRIT, FrostSpiritEntity.registerAttributes().m_22265_());
		event.put(WHISTLESHELL_CRAB, WhistleshellCrabEntity.registerAttributes().m_22265_());
		event.put(SHRUMPTY, ShrumptyEntity.registerAttributes().m_22265_());
		event.put(DIOPHYDE_PROWLER, DiophydeProwlerEntity.registerAttributes().m_22265_());
		event.put(SECLAM, SeclamEntity.registerAttributes().m_22265_());
		event.put(NYCTOFLY, NyctoflyEntity.registerAttributes().m_22265_());
		event.put(VENOM_SPIDER, VenomSpiderEntity.registerAttributes().m_22265_());
		event.put(EMBERBACK, EmberbackEntity.registerAttributes().m_22265_());
		event.put(INFESTED_SWARMER, InfestedSwarmerEntity.registerAttributes().m_22265_());
		// GATEKEEPER is the only CREATURE-category entry from the villager package, and it takes
		// its attributes from its own class.
		event.put(GATEKEEPER, GatekeeperEntity.registerAttributes().m_22265_());
		event.put(SUMMONER, SummonerEntity.registerAttributes().m_22265_());
		event.put(ARTIFICIAL_GOLEM, ArtificialGolemEntity.registerAttributes().m_22265_());
		event.put(STARLIT_CRUSHER, StarlitCrusherEntity.registerAttributes().m_22265_());
		event.put(STONELET, StoneletEntity.registerAttributes().m_22265_());
		// ENT_WALL is the only MISC-category type given attributes here.
		event.put(ENT_WALL, EntWallEntity.registerAttributes().m_22265_());
		event.put(SPEWTER, SpewterEntity.registerAttributes().m_22265_());
		event.put(ALCHEMIST, AlchemistEntity.registerAttributes().m_22265_());
		event.put(ARACHNARCH, ArachnarchEntity.registerAttributes().m_22265_());
		event.put(NESTED_SPIDER, NestedSpiderEntity.registerAttributes().m_22265_());
		// SUPPORTER_PET is given attributes even though registerSpawnConditions binds no placement
		// rule to it.
		event.put(SUPPORTER_PET, SupporterPetEntity.registerAttributes().m_22265_());
	}

	/**
	 * Finishes a builder by calling m_20712_ with the value BlueSkies.find returns for key, so the
	 * id inside each type comes from the same string init registers under. It is generic in T so
	 * each constant keeps its exact entity class as the type argument.
	 */
	private static <T extends Entity> EntityType<T> buildEntity(String key, EntityType.Builder<T> builder)
	{
		// Called once per constant during static initialization, so BlueSkies.find must already be
		// usable by the time this class loads.
		return builder.m_20712_(BlueSkies.find(key));
	}

	/**
	 * Holds one custom spawn placement type built from a predicate. registerSpawnConditions reads
	 * it for WHISTLESHELL_CRAB and SECLAM. Both members are private, but the sibling nested class
	 * can still reach them because both sit inside the same top-level class.
	 */
	public static class SpawnPlacementTypes
	{
		// Accepts a spot that is water over water with a free block above, or a valid land spawn at both the spot and the block above
		private static TriPredicate<LevelReader, BlockPos, EntityType<? extends Mob>> onGroundInWaterPredicate = (worldIn, pos, entityTypeIn) ->
		{
			// blockstate and fluidstate at pos feed the first land check; the position from
			// pos.m_7494_() has its states read separately below.
			BlockState blockstate = worldIn.m_8055_(pos);
			FluidState fluidstate = worldIn.m_6425_(pos);
			// blockpos comes from pos.m_7494_() and blockpos1 from pos.m_7495_(). The water branch
			// reads the fluid at pos and blockpos1 and the block at blockpos, while the land
			// branch reads pos and blockpos.
			BlockPos blockpos = pos.m_7494_();
			BlockPos blockpos1 = pos.m_7495_();
			// All three clauses must hold: both fluid states carry FluidTags.f_13131_, and the
			// block state at blockpos returns false from m_60796_.
			boolean inWater = fluidstate.m_76153_(FluidTags.f_13131_) && worldIn.m_6425_(blockpos1).m_76153_(FluidTags.f_13131_) && !worldIn.m_8055_(blockpos).m_60796_(worldIn, blockpos);
			// NaturalSpawner.m_47056_ must accept both pos and blockpos, each with its own block
			// and fluid state read from worldIn, so passing at pos alone is not enough.
			boolean onLand = NaturalSpawner.m_47056_(worldIn, pos, blockstate, fluidstate, entityTypeIn) && NaturalSpawner.m_47056_(worldIn, blockpos, worldIn.m_8055_(blockpos), worldIn.m_6425_(blockpos), entityTypeIn);

			// Either branch suffices. A spot whose fluid at blockpos1 lacks the tag fails the
			// water branch, yet still passes if both land checks accept it.
			return inWater || onLand;
		};

		/**
		 * Must stay below onGroundInWaterPredicate, because static fields initialize in textual
		 * order and moving this line above it would pass null to create. Initialization happens
		 * the first time registerSpawnConditions reads this field.
		 */
		private static final SpawnPlacements.Type ON_GROUND_OR_WATER = SpawnPlacements.Type.create(BlueSkies.find("on_ground_or_water"), onGroundInWaterPredicate);
	}

	/**
	 * Holds static predicates with the signature SpawnPlacements expects (type, level, spawn
	 * reason, position, random), plus the private method that binds them to types. Each returns
	 * true only when all its clauses hold. Most of them draw a random roll, so the same spot can
	 * pass on one attempt and fail on the next.
	 */
	public static class SpawnConditions
	{
		/**
		 * Binds the listed types through SpawnPlacements.m_21754_, giving each a placement type, a
		 * heightmap and a predicate. It is called only from init. Types not listed, such as
		 * FROST_SPIRIT, SUPPORTER_PET and the MISC types, get no rule from this class.
		 */
		private static void registerSpawnConditions()
		{
			//Passive
			SpawnPlacements.m_21754_(AZULFO, SpawnPlacements.Type.ON_GROUND, Heightmap.Types.MOTION_BLOCKING_NO_LEAVES, SpawnConditions::animalSpawnConditions);
			// STARDUST_RAM, REINDEER, CRYSTAL_CAMEL, COSMIC_FOX, SHADE_MONITOR, SLIV and CROGRE
			// share AZULFO's rule: ON_GROUND, MOTION_BLOCKING_NO_LEAVES and animalSpawnConditions.
			SpawnPlacements.m_21754_(STARDUST_RAM, SpawnPlacements.Type.ON_GROUND, Heightmap.Types.MOTION_BLOCKING_NO_LEAVES, SpawnConditions::animalSpawnConditions);
			SpawnPlacements.m_21754_(REINDEER, SpawnPlacements.Type.ON_GROUND, Heightmap.Types.MOTION_BLOCKING_NO_LEAVES, SpawnConditions::animalSpawnConditions);
			// JELLY_DRIFTER and SNOW_OWL use predicates defined on their own entity classes
			// instead of ones in SpawnConditions.
			SpawnPlacements.m_21754_(JELLY_DRIFTER, SpawnPlacements.Type.IN_WATER, Heightmap.Types.MOTION_BLOCKING_NO_LEAVES, JellyDrifterEntity::spawnConditions);
			// SNOW_OWL is the only type here given Heightmap.Types.MOTION_BLOCKING rather than
			// MOTION_BLOCKING_NO_LEAVES or OCEAN_FLOOR.
			SpawnPlacements.m_21754_(SNOW_OWL, SpawnPlacements.Type.ON_GROUND, Heightmap.Types.MOTION_BLOCKING, SnowOwlEntity::spawnConditions);
			// The four fish types use the library predicate WaterAnimal::m_186237_, so none of the
			// block, light or height rules below apply to them.
			SpawnPlacements.m_21754_(GRITTLE_FLATFISH, SpawnPlacements.Type.IN_WATER, Heightmap.Types.MOTION_BLOCKING_NO_LEAVES, WaterAnimal::m_186237_);
			SpawnPlacements.m_21754_(MUNICIPAL_MONKFISH, SpawnPlacements.Type.IN_WATER, Heightmap.Types.MOTION_BLOCKING_NO_LEAVES, WaterAnimal::m_186237_);
			SpawnPlacements.m_21754_(CRYSTAL_CAMEL, SpawnPlacements.Type.ON_GROUND, Heightmap.Types.MOTION_BLOCKING_NO_LEAVES, SpawnConditions::animalSpawnConditions);
			SpawnPlacements.m_21754_(COSMIC_FOX, SpawnPlacements.Type.ON_GROUND, Heightmap.Types.MOTION_BLOCKING_NO_LEAVES, SpawnConditions::animalSpawnConditions);
			// FIREFLY shares mobSpawnConditions with GATEKEEPER, which adds the y >= 60 floor to
			// the animal rules.
			SpawnPlacements.m_21754_(FIREFLY, SpawnPlacements.Type.ON_GROUND, Heightmap.Types.MOTION_BLOCKING_NO_LEAVES, SpawnConditions::mobSpawnConditions);
			SpawnPlacements.m_21754_(SHADE_MONITOR, SpawnPlacements.Type.ON_GROUND, Heightmap.Types.MOTION_BLOCKING_NO_LEAVES, SpawnConditions::animalSpawnConditions);
			SpawnPlacements.m_21754_(SLIV, SpawnPlacements.Type.ON_GROUND, Heightmap.Types.MOTION_BLOCKING_NO_LEAVES, SpawnConditions::animalSpawnConditions);
			SpawnPlacements.m_21754_(CROGRE, SpawnPlacements.Type.ON_GROUND, Heightmap.Types.MOTION_BLOCKING_NO_LEAVES, SpawnConditions::animalSpawnConditions);
			SpawnPlacements.m_21754_(CHARSCALE_MOKI, SpawnPlacements.Type.IN_WATER, Heightmap.Types.MOTION_BLOCKING_NO_LEAVES, WaterAnimal::m_186237_);
			SpawnPlacements.m_21754_(HORIZOFIN_TUNID, SpawnPlacements.Type.IN_WATER, Heightmap.Types.MOTION_BLOCKING_NO_LEAVES, WaterAnimal::m_186237_);

			//Monster
			SpawnPlacements.m_21754_(ARMORED_FROST_SPIRIT, SpawnPlacements.Type.ON_GROUND, Heightmap.Types.MOTION_BLOCKING_NO_LEAVES, SpawnConditions::brightMonsterSpawnConditions);
			SpawnPlacements.m_21754_(CRYNOCEROUS, SpawnPlacements.Type.ON_GROUND, Heightmap.Types.MOTION_BLOCKING_NO_LEAVES, SpawnConditions::brightMonsterSpawnConditions);
			SpawnPlacements.m_21754_(POLARGEIST, SpawnPlacements.Type.ON_GROUND, Heightmap.Types.MOTION_BLOCKING_NO_LEAVES, SpawnConditions::brightMonsterSpawnConditions);
			// The custom placement type lets this type use either the water or the land test of
			// onGroundInWaterPredicate before its predicate runs.
			SpawnPlacements.m_21754_(WHISTLESHELL_CRAB, SpawnPlacementTypes.ON_GROUND_OR_WATER, Heightmap.Types.MOTION_BLOCKING_NO_LEAVES, SpawnConditions::waterBeachMonsterSpawnConditions);
			SpawnPlacements.m_21754_(SHRUMPTY, SpawnPlacements.Type.ON_GROUND, Heightmap.Types.MOTION_BLOCKING_NO_LEAVES, SpawnConditions::brightMonsterSpawnConditions);
			// The only type bound to surfaceBrightMonsterSpawnConditions, which adds a position
			// clause on top of the bright roll.
			SpawnPlacements.m_21754_(DIOPHYDE_PROWLER, SpawnPlacements.Type.ON_GROUND, Heightmap.Types.MOTION_BLOCKING_NO_LEAVES, SpawnConditions::surfaceBrightMonsterSpawnConditions);
			// Combines the OCEAN_FLOOR heightmap with the custom placement type and the
			// ocean-floor predicate, which has no difficulty check.
			SpawnPlacements.m_21754_(SECLAM, SpawnPlacementTypes.ON_GROUND_OR_WATER, Heightmap.Types.OCEAN_FLOOR, SpawnConditions::oceanFloorMonsterSpawnConditions);
			SpawnPlacements.m_21754_(NYCTOFLY, SpawnPlacements.Type.ON_GROUND, Heightmap.Types.MOTION_BLOCKING_NO_LEAVES, SpawnConditions::dawnMonsterSpawnConditions);
			SpawnPlacements.m_21754_(VENOM_SPIDER, SpawnPlacements.Type.ON_GROUND, Heightmap.Types.MOTION_BLOCKING_NO_LEAVES, SpawnConditions::dawnMonsterSpawnConditions);
			SpawnPlacements.m_21754_(EMBERBACK, SpawnPlacements.Type.ON_GROUND, Heightmap.Types.MOTION_BLOCKING_NO_LEAVES, SpawnConditions::dawnMonsterSpawnConditions);
			// The predicate comes from InfestedSwarmerEntity itself, so none of the
			// SpawnConditions rules govern this type.
			SpawnPlacements.m_21754_(INFESTED_SWARMER, SpawnPlacements.Type.ON_GROUND, Heightmap.Types.MOTION_BLOCKING_NO_LEAVES, InfestedSwarmerEntity::swarmerSpawnConditions);
			SpawnPlacements.m_21754_(GATEKEEPER, SpawnPlacements.Type.ON_GROUND, Heightmap.Types.MOTION_BLOCKING_NO_LEAVES, SpawnConditions::mobSpawnConditions);
			SpawnPlacements.m_21754_(SUMMONER, SpawnPlacements.Type.ON_GROUND, Heightmap.Types.MOTION_BLOCKING_NO_LEAVES, SpawnConditions::brightMonsterSpawnConditions);
			SpawnPlacements.m_21754_(ARTIFICIAL_GOLEM, SpawnPlacements.Type.ON_GROUND, Heightmap.Types.MOTION_BLOCKING_NO_LEAVES, SpawnConditions::brightMonsterSpawnConditions);
			SpawnPlacements.m_21754_(STARLIT_CRUSHER, SpawnPlacements.Type.ON_GROUND, Heightmap.Types.MOTION_BLOCKING_NO_LEAVES, SpawnConditions::brightMonsterSpawnConditions);
			SpawnPlacements.m_21754_(STONELET, SpawnPlacements.Type.ON_GROUND, Heightmap.Types.MOTION_BLOCKING_NO_LEAVES, SpawnConditions::brightMonsterSpawnConditions);
			SpawnPlacements.m_21754_(SPEWTER, SpawnPlacements.Type.ON_GROUND, Heightmap.Types.MOTION_BLOCKING_NO_LEAVES, SpawnConditions::brightMonsterSpawnConditions);
			// ALCHEMIST, ARACHNARCH and NESTED_SPIDER use the dawn predicate, while SUMMONER,
			// ARTIFICIAL_GOLEM and STARLIT_CRUSHER above use the bright one.
			SpawnPlacements.m_21754_(ALCHEMIST, SpawnPlacements.Type.ON_GROUND, Heightmap.Types.MOTION_BLOCKING_NO_LEAVES, SpawnConditions::dawnMonsterSpawnConditions);
			SpawnPlacements.m_21754_(ARACHNARCH, SpawnPlacements.Type.ON_GROUND, Heightmap.Types.MOTION_BLOCKING_NO_LEAVES, SpawnConditions::dawnMonsterSpawnConditions);
			SpawnPlacements.m_21754_(NESTED_SPIDER, SpawnPlacements.Type.ON_GROUND, Heightmap.Types.MOTION_BLOCKING_NO_LEAVES, SpawnConditions::dawnMonsterSpawnConditions);
		}

		/**
		 * Passes only when the block under the spot is one of three SkiesBlocks ground blocks and
		 * m_45524_(pos, 0) is above 8. There is no random roll and no difficulty check, so the
		 * result depends only on block and light. For example, a value of 9 passes, while 8 fails
		 * because the test is strict.
		 */
		public static boolean animalSpawnConditions(EntityType<? extends Animal> type, LevelAccessor world, MobSpawnType reason, BlockPos pos, Random rand)
		{
			// Reads m_60734_ from the state at pos.m_7495_(), the same position the land tests in
			// SpawnPlacementTypes call blockpos1.
			Block block = world.m_8055_(pos.m_7495_()).m_60734_();

			return (block == SkiesBlocks.turquoise_grass_block || block == SkiesBlocks.lunar_grass_block || block == SkiesBlocks.crystal_sand) && world.m_45524_(pos, 0) > 8;
		}

		/**
		 * Same rules as animalSpawnConditions plus a height floor taken from pos.m_123342_().
		 */
		public static boolean mobSpawnConditions(EntityType<? extends Mob> type, LevelAccessor world, MobSpawnType reason, BlockPos pos, Random rand)
		{
			Block block = world.m_8055_(pos.m_7495_()).m_60734_();

			// For example, an allowed ground block with a light value of 12 passes at height 60
			// but fails at 59.
			return (block == SkiesBlocks.turquoise_grass_block || block == SkiesBlocks.lunar_grass_block || block == SkiesBlocks.crystal_sand) && world.m_45524_(pos, 0) > 8 && pos.m_123342_() >= 60;
		}

		/**
		 * Adds a one-in-addedChance roll on top of Mob.m_21400_ and a non-peaceful difficulty.
		 */
		public static boolean brightMonsterSpawnConditions(EntityType<? extends Mob> type, LevelAccessor world, MobSpawnType reason, BlockPos pos, Random rand)
		{
			// Nested ternary trace: a SPAWNER reason gives 50. Otherwise, a SKY reading of 0 or
			// less gives 50 when the y value is below world.m_5736_() and 150 when it is not. Any
			// positive SKY reading gives 150. A natural spawn with SKY 0 one block below the
			// m_5736_ height therefore rolls 1 in 50, and the same spot in sky light rolls 1 in
			// 150.
			int addedChance = reason == MobSpawnType.SPAWNER ? 50 : world.m_45517_(LightLayer.SKY, pos) <= 0 ? pos.m_123342_() < world.m_5736_() ? 50 : 150 : 150;

			// && short-circuits left to right, so rand is advanced only when m_21400_ and the
			// difficulty check have already passed. On Difficulty.PEACEFUL this always returns
			// false.
			return Mob.m_21400_(type, world, reason, pos, rand) && world.m_46791_() != Difficulty.PEACEFUL && rand.nextInt(addedChance) == 0;
		}

		/**
		 * Has the same body as brightMonsterSpawnConditions, so the bright and dawn groups
		 * currently spawn under identical rules. Editing one method leaves the other unchanged.
		 */
		public static boolean dawnMonsterSpawnConditions(EntityType<? extends Mob> type, LevelAccessor world, MobSpawnType reason, BlockPos pos, Random rand)
		{
			int addedChance = reason == MobSpawnType.SPAWNER ? 50 : world.m_45517_(LightLayer.SKY, pos) <= 0 ? pos.m_123342_() < world.m_5736_() ? 50 : 150 : 150;

			return Mob.m_21400_(type, world, reason, pos, rand) && world.m_46791_() != Difficulty.PEACEFUL && rand.nextInt(addedChance) == 0;
		}

		/**
		 * The bright roll is drawn first; the position clause then requires a y at or above
		 * world.m_5736_(), or m_45527_(pos) returning true.
		 */
		public static boolean surfaceBrightMonsterSpawnConditions(EntityType<? extends Mob> type, LevelAccessor world, MobSpawnType reason, BlockPos pos, Random rand)
		{
			// For example, a spot below the m_5736_ height where m_45527_ is false fails even
			// after winning the roll, while the same spot with m_45527_ true passes.
			return brightMonsterSpawnConditions(type, world, reason, pos, rand) && (pos.m_123342_() >= world.m_5736_() || world.m_45527_(pos));
		}

		/**
		 * Uses the inverse position clause of surfaceBrightMonsterSpawnConditions on top of the
		 * dawn roll, so for a given spot at most one of the two position clauses can hold.
		 */
		public static boolean undergroundDawnMonsterSpawnConditions(EntityType<? extends Mob> type, LevelAccessor world, MobSpawnType reason, BlockPos pos, Random rand)
		{
			// Both position clauses must hold: y below world.m_5736_() and m_45527_(pos) false.
			return dawnMonsterSpawnConditions(type, world, reason, pos, rand) && pos.m_123342_() < world.m_5736_() && !world.m_45527_(pos);
		}

		/**
		 * Because && binds tighter than ||, this reads as (bright && m_46861_(pos)) || oceanFloor.
		 * The ocean-floor branch is tried only when the first fails, and it draws its own
		 * independent roll.
		 */
		public static boolean waterBeachMonsterSpawnConditions(EntityType<? extends Mob> type, LevelAccessor world, MobSpawnType reason, BlockPos pos, Random rand)
		{
			// For example, when m_46861_ is false the bright roll has already been drawn and lost.
			// The spot can still pass through oceanFloor's own 1-in-120 natural roll, which has no
			// difficulty or m_21400_ check.
			return brightMonsterSpawnConditions(type, world, reason, pos, rand) && world.m_46861_(pos) || oceanFloorMonsterSpawnConditions(type, world, reason, pos, rand);
		}

		/**
		 * Uses only a roll and a fluid test. It skips Mob.m_21400_ and the difficulty check that
		 * the bright and dawn predicates apply.
		 */
		public static boolean oceanFloorMonsterSpawnConditions(EntityType<? extends Mob> type, LevelAccessor world, MobSpawnType reason, BlockPos pos, Random rand)
		{
			// A SPAWNER reason rolls 1 in 50, and every other reason rolls 1 in 120 regardless of
			// light or height.
			int addedChance = reason == MobSpawnType.SPAWNER ? 50 : 120;

			// The roll is drawn before the position test, so rand advances even when neither pos
			// nor pos.m_7495_() passes m_46801_.
			return rand.nextInt(addedChance) == 0 && (world.m_46801_(pos) || world.m_46801_(pos.m_7495_()));
		}
	}
}
