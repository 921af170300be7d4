/*
 * Declares the mod's sound events as static constants and registers each one with Forge's sound
 * event registry while the class is being initialized. Every constant comes from create, which
 * turns a dotted name into a ResourceLocation, sets it as the event's registry name and registers
 * the event, so loading the class is what performs all registration. init() exists so other code
 * can force that load at the moment it chooses. The SoundType constants at the end combine some of
 * these events with vanilla SoundEvents entries through suppliers, giving blocks a full set of
 * break, step, place, hit and fall sounds.
 */
package com.zalrovia.blue_skies.registries;

import com.zalrovia.blue_skies.BlueSkies;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.level.block.SoundType;
import net.minecraftforge.common.util.ForgeSoundType;
import net.minecraftforge.registries.ForgeRegistries;

/**
 * All members are static, and the JVM runs the field initializers in declaration order the first
 * time the class is initialized. Every create call below therefore runs once per class load, top
 * to bottom, and all of them finish before the SoundType constants near the end are built.
 */
public class SkiesSounds
{
	//Blocks
	public static final SoundEvent BLOCK_EVERBRIGHT_PORTAL = create("block.everbright.portal");
	/**
	 * The string passed to create, not the Java field name, becomes the event's id. That id is
	 * what the sound definitions in resources are keyed by, so editing a string here changes which
	 * asset plays and which registry entry exists, while the constant name stays the same.
	 */
	public static final SoundEvent BLOCK_EVERBRIGHT_PORTAL_TRIGGER = create("block.everbright.portal.trigger");
	public static final SoundEvent BLOCK_EVERBRIGHT_PORTAL_TRAVEL = create("block.everbright.portal.travel");
	public static final SoundEvent BLOCK_EVERDAWN_PORTAL = create("block.everdawn.portal");
	public static final SoundEvent BLOCK_EVERDAWN_PORTAL_TRIGGER = create("block.everdawn.portal.trigger");
	public static final SoundEvent BLOCK_EVERDAWN_PORTAL_TRAVEL = create("block.everdawn.portal.travel");
	
	/**
	 * The keystone events are plain registrations. Nothing in this class plays them or ties them
	 * to a SoundType, so the code that uses them reaches them only through these constants.
	 */
	public static final SoundEvent BLOCK_KEYSTONE_LOCKED = create("block.keystone.locked");
	public static final SoundEvent BLOCK_KEYSTONE_UNLOCK = create("block.keystone.unlock");
	public static final SoundEvent BLOCK_KEYSTONE_TELEPORT = create("block.keystone.teleport");

	/**
	 * BLOCK_MOONSTONE_BREAK is the only mod event inside the MOONSTONE SoundType below, where it
	 * fills the break slot. Step, place, hit and fall for that type are all vanilla events.
	 */
	public static final SoundEvent BLOCK_MOONSTONE_BREAK = create("block.moonstone.break");
	/**
	 * These three lantern events fill the break, place and hit slots of MOONSTONE_LANTERN. There
	 * is no lantern step or fall event, so those two slots of that type fall back to vanilla
	 * events.
	 */
	public static final SoundEvent BLOCK_MOONSTONE_LANTERN_BREAK = create("block.moonstone_lantern.break");
	public static final SoundEvent BLOCK_MOONSTONE_LANTERN_PLACE = create("block.moonstone_lantern.place");
	public static final SoundEvent BLOCK_MOONSTONE_LANTERN_HIT = create("block.moonstone_lantern.hit");

	/**
	 * The MUD SoundType uses all four of these events, covering break, step, place and hit. That
	 * leaves fall as its only vanilla slot, and mud is the only block group here with its own step
	 * sound.
	 */
	public static final SoundEvent BLOCK_MUD_BREAK = create("block.mud.break");
	public static final SoundEvent BLOCK_MUD_PLACE = create("block.mud.place");
	public static final SoundEvent BLOCK_MUD_HIT = create("block.mud.hit");
	public static final SoundEvent BLOCK_MUD_STEP = create("block.mud.step");

	/**
	 * Rimestone supplies break, place and hit to the RIMESTONE SoundType. Unlike the other types,
	 * that one is also played at a higher pitch, so these assets are heard pitched up.
	 */
	public static final SoundEvent BLOCK_RIMESTONE_BREAK = create("block.rimestone.break");
	public static final SoundEvent BLOCK_RIMESTONE_PLACE = create("block.rimestone.place");
	public static final SoundEvent BLOCK_RIMESTONE_HIT = create("block.rimestone.hit");

	/**
	 * This single event is the break slot of CRYSTALLIZED_PLANT. Every other slot of that type
	 * reuses the same vanilla suppliers as MOONSTONE.
	 */
	public static final SoundEvent BLOCK_CRYSTALLIZED_PLANT_BREAK = create("block.crystallized_plant.break");

	public static final SoundEvent BLOCK_SUMMONING_TABLE_TOME_CHANGE = create("block.summoning_table.tome_change");
	public static final SoundEvent BLOCK_ALCHEMY_TABLE_USE = create("block.alchemy_table.use");

	public static final SoundEvent BLOCK_TOOL_BOX_USE = create("block.tool_box.use");
	/**
	 * The field and string differ only by suffix here. "block.tool_box.use_falsite" is a separate
	 * id from "block.tool_box.use", not a variant of it, so each needs its own sound definition.
	 */
	public static final SoundEvent BLOCK_TOOL_BOX_USE_FALSITE = create("block.tool_box.use_falsite");

	public static final SoundEvent BLOCK_STAR_EMITTER_USE = create("block.star_emitter.use");

	public static final SoundEvent BLOCK_FOOD_PREP_TABLE_USE = create("block.food_prep_table.use");

	//Items
	public static final SoundEvent ITEM_SPEAR_THROW = create("item.spear.throw");
	/**
	 * Each dot-separated action is its own event. For example, "item.spear.throw_underwater" and
	 * "item.spear.throw" are two distinct ids, and playing one never falls back to the other.
	 */
	public static final SoundEvent ITEM_SPEAR_THROW_UNDERWATER = create("item.spear.throw_underwater");
	public static final SoundEvent ITEM_SPEAR_HIT = create("item.spear.hit");
	public static final SoundEvent ITEM_SPEAR_HIT_GROUND = create("item.spear.hit_ground");
	public static final SoundEvent ITEM_SPEAR_RETURN = create("item.spear.return");

	/**
	 * The string order differs from the field order. ITEM_ETHEREAL_ARC_EQUIP registers as
	 * "item.arc.ethereal_equip", with the variant after "arc", so searching resources by the
	 * field's word order will not find the asset.
	 */
	public static final SoundEvent ITEM_ETHEREAL_ARC_EQUIP = create("item.arc.ethereal_equip");
	public static final SoundEvent ITEM_DUSK_ARC_EQUIP = create("item.arc.dusk_equip");
	public static final SoundEvent ITEM_NATURE_ARC_EQUIP = create("item.arc.nature_equip");
	public static final SoundEvent ITEM_POISON_ARC_EQUIP = create("item.arc.poison_equip");
	public static final SoundEvent ITEM_AQUATIC_ARC_EQUIP = create("item.arc.aquatic_equip");
	public static final SoundEvent ITEM_LIFE_ARC_EQUIP = create("item.arc.life_equip");
	public static final SoundEvent ITEM_RUNIC_ARC_EQUIP = create("item.arc.runic_equip");

	/**
	 * Single-event items like the bag, astrolabe and falsite follow the same item.<name>.<action>
	 * pattern as the grouped ones above.
	 */
	public static final SoundEvent ITEM_BAG_OPEN = create("item.bag.open");

	public static final SoundEvent ITEM_ASTROLABE_READY = create("item.astrolabe.ready");

	public static final SoundEvent ITEM_FALSITE_BREAK = create("item.falsite.break");

	//Records
	public static final SoundEvent RECORDS_BLINDING_RAGE = create("records.blinding_rage");
	/**
	 * Record events go through the same create call as every other event. Nothing here marks them
	 * as music discs, and their ids all start with "records.".
	 */
	public static final SoundEvent RECORDS_DEFYING_STARLIGHT = create("records.defying_starlight");
	public static final SoundEvent RECORDS_VENOMOUS_ENCOUNTER = create("records.venomous_encounter");
	public static final SoundEvent RECORDS_POPULATION = create("records.population");

	//Music
	public static final SoundEvent MUSIC_MARS = create("music.mars");
	/**
	 * Each music track gets its own id under "music.". Any track selection or looping behaviour
	 * comes from the code that plays these constants, not from this registration.
	 */
	public static final SoundEvent MUSIC_MOONLIT_BLOOM = create("music.moonlit_bloom");
	public static final SoundEvent MUSIC_BRISEGEL = create("music.brisegel");
	public static final SoundEvent MUSIC_TURQUOISE = create("music.turquoise");
	public static final SoundEvent MUSIC_SNOWCAP = create("music.snowcap");
	public static final SoundEvent MUSIC_BANEFUL = create("music.baneful");
	public static final SoundEvent MUSIC_BRIGHTLANDS = create("music.brightlands");
	public static final SoundEvent MUSIC_CRYSTAL_DUNES = create("music.crystal_dunes");
	public static final SoundEvent MUSIC_GATEKEEPERS_TALE = create("music.gatekeepers_tale");
	public static final SoundEvent MUSIC_WHISTLESHELL = create("music.whistleshell");
	public static final SoundEvent MUSIC_BRITTLEBUSH = create("music.brittlebush");

	/**
	 * The field drops a word that the id keeps: MUSIC_BLINDING_AMBIENCE registers as
	 * "music.blinding_dungeon_ambience". The poison and nature ambience pairs below follow the
	 * same pattern.
	 */
	public static final SoundEvent MUSIC_BLINDING_AMBIENCE = create("music.blinding_dungeon_ambience");
	public static final SoundEvent MUSIC_BLINDING_BOSS = create("music.blinding_boss");
	public static final SoundEvent MUSIC_BLINDING_DEFEAT = create("music.blinding_defeat");

	public static final SoundEvent MUSIC_POISON_AMBIENCE = create("music.poison_dungeon_ambience");
	public static final SoundEvent MUSIC_POISON_BOSS = create("music.poison_boss");
	public static final SoundEvent MUSIC_POISON_DEFEAT = create("music.poison_defeat");

	public static final SoundEvent MUSIC_NATURE_AMBIENCE = create("music.nature_dungeon_ambience");
	public static final SoundEvent MUSIC_NATURE_BOSS = create("music.nature_boss");
	public static final SoundEvent MUSIC_NATURE_DEFEAT = create("music.nature_defeat");

	/**
	 * The generic boss and defeat tracks complete the per-dungeon trios above without an ambience
	 * entry.
	 */
	public static final SoundEvent MUSIC_GENERIC_BOSS = create("music.generic_boss");
	public static final SoundEvent MUSIC_GENERIC_DEFEAT = create("music.generic_defeat");

	// Mobs
	public static final SoundEvent ENTITY_VILLAGER_WORK_STARGAZER = create("entity.villager.work_stargazer");
	/**
	 * Villager work events are registered under the vanilla-style "entity.villager." prefix.
	 * Because create sets the ids, they still belong to whatever namespace BlueSkies.locate gives
	 * them.
	 */
	public static final SoundEvent ENTITY_VILLAGER_WORK_WRANGLER = create("entity.villager.work_wrangler");
	public static final SoundEvent ENTITY_VILLAGER_WORK_SHOVELER = create("entity.villager.work_shoveler");
	public static final SoundEvent ENTITY_VILLAGER_WORK_NIGHTWATCHER = create("entity.villager.work_nightwatcher");
	public static final SoundEvent ENTITY_VILLAGER_WORK_SUMMONER = create("entity.villager.work_summoner");
	public static final SoundEvent ENTITY_VILLAGER_WORK_ALCHEMIST = create("entity.villager.work_alchemist");

	/**
	 * Mob groups mostly share idle, hurt and death actions, but extras such as "poison",
	 * "idle_happy", "jump" or "lunge" are separate ids, each needing its own definition.
	 */
	public static final SoundEvent ENTITY_AZULFO_IDLE = create("entity.azulfo.idle");
	public static final SoundEvent ENTITY_AZULFO_HURT = create("entity.azulfo.hurt");
	public static final SoundEvent ENTITY_AZULFO_DEATH = create("entity.azulfo.death");

	public static final SoundEvent ENTITY_STARDUST_RAM_IDLE = create("entity.stardust_ram.idle");
	public static final SoundEvent ENTITY_STARDUST_RAM_HURT = create("entity.stardust_ram.hurt");
	public static final SoundEvent ENTITY_STARDUST_RAM_DEATH = create("entity.stardust_ram.death");

	public static final SoundEvent ENTITY_JELLY_DRIFTER_IDLE = create("entity.jelly_drifter.idle");
	public static final SoundEvent ENTITY_JELLY_DRIFTER_HURT = create("entity.jelly_drifter.hurt");
	public static final SoundEvent ENTITY_JELLY_DRIFTER_DEATH = create("entity.jelly_drifter.death");
	public static final SoundEvent ENTITY_JELLY_DRIFTER_POISON = create("entity.jelly_drifter.poison");

	public static final SoundEvent ENTITY_CROGRE_IDLE = create("entity.crogre.idle");
	public static final SoundEvent ENTITY_CROGRE_IDLE_HAPPY = create("entity.crogre.idle_happy");
	public static final SoundEvent ENTITY_CROGRE_HURT = create("entity.crogre.hurt");
	public static final SoundEvent ENTITY_CROGRE_DEATH = create("entity.crogre.death");
	public static final SoundEvent ENTITY_CROGRE_JUMP = create("entity.crogre.jump");

	public static final SoundEvent ENTITY_FIREFLY_DEATH = create("entity.firefly.death");

	public static final SoundEvent ENTITY_REINDEER_IDLE = create("entity.reindeer.idle");
	public static final SoundEvent ENTITY_REINDEER_HURT = create("entity.reindeer.hurt");
	public static final SoundEvent ENTITY_REINDEER_DEATH = create("entity.reindeer.death");

	public static final SoundEvent ENTITY_SNOW_OWL_IDLE = create("entity.snow_owl.idle");
	public static final SoundEvent ENTITY_SNOW_OWL_HURT = create("entity.snow_owl.hurt");
	public static final SoundEvent ENTITY_SNOW_OWL_DEATH = create("entity.snow_owl.death");
	public static final SoundEvent ENTITY_SNOW_OWL_SING = create("entity.snow_owl.sing");
	public static final SoundEvent ENTITY_SNOW_OWL_FLAP = create("entity.snow_owl.flap");

	public static final SoundEvent ENTITY_CRYSTAL_CAMEL_IDLE = create("entity.crystal_camel.idle");
	public static final SoundEvent ENTITY_CRYSTAL_CAMEL_HURT = create("entity.crystal_camel.hurt");
	public static final SoundEvent ENTITY_CRYSTAL_CAMEL_DEATH = create("entity.crystal_camel.death");
	public static final SoundEvent ENTITY_CRYSTAL_CAMEL_STEP = create("entity.crystal_camel.step");

	public static final SoundEvent ENTITY_ARMORED_FROST_SPIRIT_IDLE = create("entity.armored_frost_spirit.idle");
	public static final SoundEvent ENTITY_ARMORED_FROST_SPIRIT_HURT = create("entity.armored_frost_spirit.hurt");
	public static final SoundEvent ENTITY_ARMORED_FROST_SPIRIT_DEATH = create("entity.armored_frost_spirit.death");

	public static final SoundEvent ENTITY_CRYNOCEROUS_IDLE = create("entity.crynocerous.idle");
	public static final SoundEvent ENTITY_CRYNOCEROUS_HURT = create("entity.crynocerous.hurt");
	public static final SoundEvent ENTITY_CRYNOCEROUS_DEATH = create("entity.crynocerous.death");

	/**
	 * This group has no idle event. Its first entry is "entity.frost_spirit.free", so an idle
	 * sound for this mob could not reuse a shared naming pattern.
	 */
	public static final SoundEvent ENTITY_FROST_SPIRIT_FREE = create("entity.frost_spirit.free");
	public static final SoundEvent ENTITY_FROST_SPIRIT_HURT = create("entity.frost_spirit.hurt");
	public static final SoundEvent ENTITY_FROST_SPIRIT_DEATH = create("entity.frost_spirit.death");

	public static final SoundEvent ENTITY_NYCTOFLY_BITE = create("entity.nyctofly.bite");
	public static final SoundEvent ENTITY_NYCTOFLY_FLYING = create("entity.nyctofly.flying");
	public static final SoundEvent ENTITY_NYCTOFLY_HURT = create("entity.nyctofly.hurt");
	public static final SoundEvent ENTITY_NYCTOFLY_DEATH = create("entity.nyctofly.death");

	public static final SoundEvent ENTITY_EMBERBACK_SPRAY = create("entity.emberback.spray");
	public static final SoundEvent ENTITY_EMBERBACK_FLYING = create("entity.emberback.flying");
	public static final SoundEvent ENTITY_EMBERBACK_IDLE = create("entity.emberback.idle");
	public static final SoundEvent ENTITY_EMBERBACK_HURT = create("entity.emberback.hurt");
	public static final SoundEvent ENTITY_EMBERBACK_DEATH = create("entity.emberback.death");

	public static final SoundEvent ENTITY_INFESTED_SWARMER_BITE = create("entity.infested_swarmer.bite");
	public static final SoundEvent ENTITY_INFESTED_SWARMER_IDLE = create("entity.infested_swarmer.idle");
	public static final SoundEvent ENTITY_INFESTED_SWARMER_HURT = create("entity.infested_swarmer.hurt");
	public static final SoundEvent ENTITY_INFESTED_SWARMER_DEATH = create("entity.infested_swarmer.death");

	public static final SoundEvent ENTITY_DIOPHYDE_PROWLER_IDLE = create("entity.diophyde_prowler.idle");
	public static final SoundEvent ENTITY_DIOPHYDE_PROWLER_HURT = create("entity.diophyde_prowler.hurt");
	public static final SoundEvent ENTITY_DIOPHYDE_PROWLER_DEATH = create("entity.diophyde_prowler.death");
	public static final SoundEvent ENTITY_DIOPHYDE_PROWLER_LUNGE = create("entity.diophyde_prowler.lunge");

	public static final SoundEvent ENTITY_SHADE_MONITOR_IDLE = create("entity.shade_monitor.idle");
	public static final SoundEvent ENTITY_SHADE_MONITOR_HURT = create("entity.shade_monitor.hurt");
	public static final SoundEvent ENTITY_SHADE_MONITOR_DEATH = create("entity.shade_monitor.death");

	public static final SoundEvent ENTITY_VENOM_SPIDER_IDLE = create("entity.venom_spider.idle");
	public static final SoundEvent ENTITY_VENOM_SPIDER_HURT = create("entity.venom_spider.hurt");
	public static final SoundEvent ENTITY_VENOM_SPIDER_DEATH = create("entity.venom_spider.death");
	public static final SoundEvent ENTITY_VENOM_SPIDER_SPIT = create("entity.venom_spider.spit");

	public static final SoundEvent ENTITY_POLARGEIST_IDLE = create("entity.polargeist.idle");
	public static final SoundEvent ENTITY_POLARGEIST_HURT = create("entity.polargeist.hurt");
	public static final SoundEvent ENTITY_POLARGEIST_DEATH = create("entity.polargeist.death");
	public static final SoundEvent ENTITY_POLARGEIST_ATTACK = create("entity.polargeist.attack");

	public static final SoundEvent ENTITY_SHRUMPTY_IDLE = create("entity.shrumpty.idle");
	public static final SoundEvent ENTITY_SHRUMPTY_HURT = create("entity.shrumpty.hurt");
	public static final SoundEvent ENTITY_SHRUMPTY_DEATH = create("entity.shrumpty.death");
	public static final SoundEvent ENTITY_SHRUMPTY_ATTACK = create("entity.shrumpty.attack");

	public static final SoundEvent ENTITY_STONELET_IDLE = create("entity.stonelet.idle");
	public static final SoundEvent ENTITY_STONELET_HURT = create("entity.stonelet.hurt");
	public static final SoundEvent ENTITY_STONELET_DEATH = create("entity.stonelet.death");

	public static final SoundEvent ENTITY_SLIV_IDLE = create("entity.sliv.idle");
	public static final SoundEvent ENTITY_SLIV_HURT = create("entity.sliv.hurt");
	public static final SoundEvent ENTITY_SLIV_DEATH = create("entity.sliv.death");

	/**
	 * There is no idle event for the golem. Activate and deactivate are two separate ids rather
	 * than one toggled sound.
	 */
	public static final SoundEvent ENTITY_ARTIFICIAL_GOLEM_HURT = create("entity.artificial_golem.hurt");
	public static final SoundEvent ENTITY_ARTIFICIAL_GOLEM_DEATH = create("entity.artificial_golem.death");
	public static final SoundEvent ENTITY_ARTIFICIAL_GOLEM_ATTACK = create("entity.artificial_golem.attack");
	public static final SoundEvent ENTITY_ARTIFICIAL_GOLEM_ACTIVATE = create("entity.artificial_golem.activate");
	public static final SoundEvent ENTITY_ARTIFICIAL_GOLEM_DEACTIVATE = create("entity.artificial_golem.deactivate");

	public static final SoundEvent ENTITY_SPEWTER_SPIT = create("entity.spewter.spit");
	public static final SoundEvent ENTITY_SPEWTER_HURT = create("entity.spewter.hurt");
	public static final SoundEvent ENTITY_SPEWTER_DEATH = create("entity.spewter.death");
	public static final SoundEvent ENTITY_SPEWTER_GROW = create("entity.spewter.grow");

	public static final SoundEvent ENTITY_NESTED_SPIDER_IDLE = create("entity.nested_spider.idle");
	public static final SoundEvent ENTITY_NESTED_SPIDER_HURT = create("entity.nested_spider.hurt");
	public static final SoundEvent ENTITY_NESTED_SPIDER_DEATH = create("entity.nested_spider.death");

	// Gatekeeper
	public static final SoundEvent ENTITY_GATEKEEPER_IDLE = create("entity.gatekeeper.idle");
	/**
	 * Gatekeeper ids include "no", "yes" and "trade" alongside combat actions, all under the
	 * single "entity.gatekeeper." prefix.
	 */
	public static final SoundEvent ENTITY_GATEKEEPER_HURT = create("entity.gatekeeper.hurt");
	public static final SoundEvent ENTITY_GATEKEEPER_DEATH = create("entity.gatekeeper.death");
	public static final SoundEvent ENTITY_GATEKEEPER_CELEBRATE = create("entity.gatekeeper.celebrate");
	public static final SoundEvent ENTITY_GATEKEEPER_CAST_SPELL = create("entity.gatekeeper.cast_spell");
	public static final SoundEvent ENTITY_GATEKEEPER_PREPARE_REGEN = create("entity.gatekeeper.prepare_regen");
	public static final SoundEvent ENTITY_GATEKEEPER_NO = create("entity.gatekeeper.no");
	public static final SoundEvent ENTITY_GATEKEEPER_YES = create("entity.gatekeeper.yes");
	public static final SoundEvent ENTITY_GATEKEEPER_TRADE = create("entity.gatekeeper.trade");

	// Generic
	public static final SoundEvent ENTITY_BOSS_SPAWNED = create("entity.boss.spawn");
	/**
	 * The field and id differ here too: ENTITY_BOSS_SPAWNED registers as "entity.boss.spawn", and
	 * the fluctuant sphere event uses its own entity prefix even though it sits under the generic
	 * heading.
	 */
	public static final SoundEvent ENTITY_FLUCTUANT_SPHERE_DISAPPEAR = create("entity.fluctuant_sphere.disappear");

	// Summoner
	public static final SoundEvent ENTITY_SUMMONER_IDLE = create("entity.summoner.idle");
	public static final SoundEvent ENTITY_SUMMONER_HURT = create("entity.summoner.hurt");
	public static final SoundEvent ENTITY_SUMMONER_DEATH = create("entity.summoner.death");
	public static final SoundEvent ENTITY_SUMMONER_CELEBRATE = create("entity.summoner.celebrate");
	public static final SoundEvent ENTITY_SUMMONER_CAST_SPELL = create("entity.summoner.cast_spell");
	public static final SoundEvent ENTITY_SUMMONER_PREPARE_REGEN = create("entity.summoner.prepare_regen");
	public static final SoundEvent ENTITY_SUMMONER_PREPARE_ATTACK = create("entity.summoner.prepare_attack");
	/**
	 * ENTITY_SUMMONER_PREPARE_SUMMONING registers as "entity.summoner.prepare_summon". The player
	 * version below uses "prepare_summoning", so the two ids do not share a suffix.
	 */
	public static final SoundEvent ENTITY_SUMMONER_PREPARE_SUMMONING = create("entity.summoner.prepare_summon");

	// Alchemist
	public static final SoundEvent ENTITY_ALCHEMIST_IDLE = create("entity.alchemist.idle");
	public static final SoundEvent ENTITY_ALCHEMIST_HURT = create("entity.alchemist.hurt");
	public static final SoundEvent ENTITY_ALCHEMIST_DEATH = create("entity.alchemist.death");
	/**
	 * The alchemist repeats the summoner's celebrate, cast_spell and prepare_regen actions under
	 * its own prefix, so the ids stay distinct.
	 */
	public static final SoundEvent ENTITY_ALCHEMIST_CELEBRATE = create("entity.alchemist.celebrate");
	public static final SoundEvent ENTITY_ALCHEMIST_CAST_SPELL = create("entity.alchemist.cast_spell");
	public static final SoundEvent ENTITY_ALCHEMIST_PREPARE_ROCKS = create("entity.alchemist.prepare_rocks");
	public static final SoundEvent ENTITY_ALCHEMIST_PREPARE_REGEN = create("entity.alchemist.prepare_regen");
	public static final SoundEvent ENTITY_ALCHEMIST_PREPARE_BLINDNESS = create("entity.alchemist.prepare_blindness");
	public static final SoundEvent ENTITY_ALCHEMIST_PREPARE_CONVERSION = create("entity.alchemist.prepare_conversion");
	public static final SoundEvent ENTITY_ALCHEMIST_PREPARE_POTIONS = create("entity.alchemist.prepare_potions");
	public static final SoundEvent ENTITY_ALCHEMIST_PREPARE_ATTACK = create("entity.alchemist.prepare_attack");

	// Starlit Crusher
	public static final SoundEvent ENTITY_STARLIT_CRUSHER_IDLE = create("entity.starlit_crusher.idle");
	public static final SoundEvent ENTITY_STARLIT_CRUSHER_HURT = create("entity.starlit_crusher.hurt");
	public static final SoundEvent ENTITY_STARLIT_CRUSHER_DEATH = create("entity.starlit_crusher.death");
	public static final SoundEvent ENTITY_STARLIT_CRUSHER_STEP = create("entity.starlit_crusher.step");
	/**
	 * Starlit crusher actions come in prepare/act pairs such as "prepare_spin" and "spin". Each
	 * half is its own id and can be given different assets.
	 */
	public static final SoundEvent ENTITY_STARLIT_CRUSHER_STUNNED = create("entity.starlit_crusher.stunned");
	public static final SoundEvent ENTITY_STARLIT_CRUSHER_ROOT = create("entity.starlit_crusher.root");
	public static final SoundEvent ENTITY_STARLIT_CRUSHER_HEAL = create("entity.starlit_crusher.heal");
	public static final SoundEvent ENTITY_STARLIT_CRUSHER_PREPARE_SMALL_GROWTH = create("entity.starlit_crusher.prepare_small_growth");
	public static final SoundEvent ENTITY_STARLIT_CRUSHER_PREPARE_LARGE_GROWTH = create("entity.starlit_crusher.prepare_large_growth");
	public static final SoundEvent ENTITY_STARLIT_CRUSHER_PREPARE_SPIN = create("entity.starlit_crusher.prepare_spin");
	public static final SoundEvent ENTITY_STARLIT_CRUSHER_SPIN = create("entity.starlit_crusher.spin");
	public static final SoundEvent ENTITY_STARLIT_CRUSHER_PREPARE_OWLS = create("entity.starlit_crusher.prepare_owls");
	public static final SoundEvent ENTITY_STARLIT_CRUSHER_PREPARE_HAMMER = create("entity.starlit_crusher.prepare_hammer");
	public static final SoundEvent ENTITY_STARLIT_CRUSHER_HAMMER_SMASH = create("entity.starlit_crusher.hammer_smash");
	public static final SoundEvent ENTITY_STARLIT_CRUSHER_ATTACK = create("entity.starlit_crusher.attack");
	public static final SoundEvent ENTITY_STARLIT_CRUSHER_FLING_LEAF = create("entity.starlit_crusher.fling_leaf");
	/**
	 * This event sits with the crusher constants but registers under its own
	 * "entity.starlit_wall." prefix, not "entity.starlit_crusher.".
	 */
	public static final SoundEvent ENTITY_STARLIT_WALL_GROW = create("entity.starlit_wall.grow");

	// Arachnarch
	public static final SoundEvent ENTITY_ARACHNARCH_IDLE = create("entity.arachnarch.idle");
	public static final SoundEvent ENTITY_ARACHNARCH_HURT = create("entity.arachnarch.hurt");
	public static final SoundEvent ENTITY_ARACHNARCH_DEATH = create("entity.arachnarch.death");
	/**
	 * Arachnarch actions are each registered once, with no prepare/act split like the crusher's.
	 */
	public static final SoundEvent ENTITY_ARACHNARCH_SPIT = create("entity.arachnarch.spit");
	public static final SoundEvent ENTITY_ARACHNARCH_CHARGE = create("entity.arachnarch.charge");
	public static final SoundEvent ENTITY_ARACHNARCH_LUNGE = create("entity.arachnarch.lunge");
	public static final SoundEvent ENTITY_ARACHNARCH_FLIP = create("entity.arachnarch.flip");
	public static final SoundEvent ENTITY_ARACHNARCH_SLING = create("entity.arachnarch.sling");
	public static final SoundEvent ENTITY_ARACHNARCH_STUNNED = create("entity.arachnarch.stunned");
	public static final SoundEvent ENTITY_ARACHNARCH_VENOM_DROP = create("entity.arachnarch.venom_drop");
	public static final SoundEvent ENTITY_ARACHNARCH_SCREECH = create("entity.arachnarch.screech");
	public static final SoundEvent ENTITY_ARACHNARCH_ATTACK = create("entity.arachnarch.attack");
	public static final SoundEvent ENTITY_ARACHNARCH_THROW = create("entity.arachnarch.throw");

	// Player Abilities
	public static final SoundEvent ENTITY_PLAYER_SPIT = create("entity.player.spit");
	/**
	 * Player ability ids live under "entity.player.". Some mirror boss actions, such as cast_spell
	 * and prepare_rocks, but they are separate ids from the boss ones.
	 */
	public static final SoundEvent ENTITY_PLAYER_CAST_SPELL = create("entity.player.cast_spell");
	public static final SoundEvent ENTITY_PLAYER_PREPARE_ROCKS = create("entity.player.prepare_rocks");
	public static final SoundEvent ENTITY_PLAYER_PREPARE_FLUCTUANT_SPHERE = create("entity.player.prepare_fluctuant_sphere");
	public static final SoundEvent ENTITY_PLAYER_PREPARE_SUMMONING = create("entity.player.prepare_summoning");

	// Ambient Sounds
	public static final SoundEvent AMBIENT_SNOW_WIND = create("ambient.snow_wind");
	/**
	 * "ambient.snow_wind.additions" is a separate id from "ambient.snow_wind", so the two can be
	 * played side by side rather than one replacing the other.
	 */
	public static final SoundEvent AMBIENT_SNOW_WIND_ADDITIONS = create("ambient.snow_wind.additions");
	public static final SoundEvent AMBIENT_SANDSTORM_WIND = create("ambient.sandstorm_wind");
	public static final SoundEvent AMBIENT_NATURE_DUNGEON_ADDITIONS = create("ambient.nature_dungeon.additions");
	public static final SoundEvent AMBIENT_POISON_DUNGEON_ADDITIONS = create("ambient.poison_dungeon.additions");

	/**
	 * The drizzle event is registered under "ambient.rain.", apart from the wind and dungeon
	 * entries above.
	 */
	public static final SoundEvent AMBIENT_RAIN_DRIZZLE = create("ambient.rain.drizzle");

	/**
	 * Both biome loops carry the ".loop" suffix in their ids. Whether they repeat is up to the
	 * code or definitions that play them, not this registration.
	 */
	public static final SoundEvent AMBIENT_MOONLIT_RESERVOIR_LOOP = create("ambient.moonlit_reservoir.loop");
	public static final SoundEvent AMBIENT_SHADED_WOODLANDS_LOOP = create("ambient.shaded_woodlands.loop");

	//Easter Eggs
	public static final SoundEvent GANGSTER = create("gangster");

	//Sounds
	public static void init()
	{
		// Calling this loads the class, which registers the static sound events.
	}

	/**
	 * Builds, names and registers one event. It is private and called only by the field
	 * initializers above, once per name. One ResourceLocation instance serves as both the event's
	 * location and its registry name, so the id a sound plays under and the id it is registered
	 * under cannot drift apart.
	 */
	private static SoundEvent create(String name)
	{
		// The name is passed through unchanged, so the full dotted string, such as
		// "block.mud.step", ends up in the resulting ResourceLocation.
		ResourceLocation rl = BlueSkies.locate(name);
		SoundEvent val = new SoundEvent(rl);
		// Forge's register reads the registry name from the object being registered, so the name
		// has to be set before the next line.
		val.setRegistryName(rl);
		// Registration happens right here, during class initialization. The point at which this
		// class is first loaded, normally through init(), therefore decides when every event
		// enters the registry.
		ForgeRegistries.SOUND_EVENTS.register(val);
		// The same instance that was registered is stored in the calling field, so the constant
		// and the registry entry are one object.
		return val;
	}

	//SoundType
	public static final SoundType MOONSTONE = new ForgeSoundType(1.0F, 1.0F, () -> BLOCK_MOONSTONE_BREAK, () -> SoundEvents.f_12450_, () -> SoundEvents.f_11986_, () -> SoundEvents.f_12446_, () -> SoundEvents.f_12445_);
	/**
	 * ForgeSoundType takes volume, pitch, then suppliers for the break, step, place, hit and fall
	 * sounds, in that order. Here the lantern events fill break, place and hit, while step and
	 * fall are vanilla. The fall supplier is the same vanilla entry MOONSTONE uses. Because the
	 * suppliers are only invoked when a sound is requested, the lambdas resolve to the registered
	 * events whenever they are read.
	 */
	public static final SoundType MOONSTONE_LANTERN = new ForgeSoundType(1.0F, 1.0F, () -> BLOCK_MOONSTONE_LANTERN_BREAK, () -> SoundEvents.f_12029_, () -> BLOCK_MOONSTONE_LANTERN_PLACE, () -> BLOCK_MOONSTONE_LANTERN_HIT, () -> SoundEvents.f_12445_);
	/**
	 * Mod events cover four slots, and only fall is vanilla. Its fall supplier is f_11994_, not
	 * the f_12445_ shared by the other four types here, so changing it affects only mud blocks.
	 */
	public static final SoundType MUD = new ForgeSoundType(1.0F, 1.0F, () -> BLOCK_MUD_BREAK, () -> BLOCK_MUD_STEP, () -> BLOCK_MUD_PLACE, () -> BLOCK_MUD_HIT, () -> SoundEvents.f_11994_);
	/**
	 * This matches MOONSTONE except for the break supplier: same volume, same pitch and the same
	 * four vanilla suppliers. A change meant for both types must be made in both places.
	 */
	public static final SoundType CRYSTALLIZED_PLANT = new ForgeSoundType(1.0F, 1.0F, () -> BLOCK_CRYSTALLIZED_PLANT_BREAK, () -> SoundEvents.f_12450_, () -> SoundEvents.f_11986_, () -> SoundEvents.f_12446_, () -> SoundEvents.f_12445_);
	/**
	 * Pitch is 1.25F instead of the 1.0F the other four types use, and this single value applies
	 * to all five slots, including the vanilla step and fall. Volume stays at 1.0F, and the
	 * rimestone events fill break, place and hit.
	 */
	public static final SoundType RIMESTONE = new ForgeSoundType(1.0F, 1.25F, () -> BLOCK_RIMESTONE_BREAK, () -> SoundEvents.f_12450_, () -> BLOCK_RIMESTONE_PLACE, () -> BLOCK_RIMESTONE_HIT, () -> SoundEvents.f_12445_);
}
