/*
 * Receives each registry event as a @SubscribeEvent handler and forwards it to the class that owns
 * that kind of object. Some handlers run follow-up setup right after the main init: map colours
 * after blocks, loot functions after recipe serializers, villager types after entity types, the
 * biome dictionary after biomes, and configured features, placements and carvers after features.
 * These are placed after the main init so they run once those objects exist. The two register
 * overloads are the shared path the other classes use to name an object and add it to a registry.
 */
package com.zalrovia.blue_skies.registries;

import com.zalrovia.blue_skies.BlueSkies;
import com.zalrovia.blue_skies.blocks.util.MapColors;

import net.minecraft.core.particles.ParticleType;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.ai.village.poi.PoiType;
import net.minecraft.world.entity.npc.VillagerProfession;
import net.minecraft.world.entity.schedule.Schedule;
import net.minecraft.world.inventory.MenuType;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.crafting.RecipeSerializer;
import net.minecraft.world.level.biome.Biome;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.levelgen.carver.WorldCarver;
import net.minecraft.world.level.levelgen.feature.Feature;
import net.minecraft.world.level.levelgen.feature.StructureFeature;
import net.minecraftforge.client.event.ParticleFactoryRegisterEvent;
import net.minecraftforge.event.RegistryEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.registries.IForgeRegistry;
import net.minecraftforge.registries.IForgeRegistryEntry;

public class SkiesRegistry
{
	@SubscribeEvent
	public static void registerContainers(RegistryEvent.Register<MenuType<?>> event)
	{
		SkiesContainers.init(event);
	}

	@SubscribeEvent
	public static void registerParticles(RegistryEvent.Register<ParticleType<?>> event)
	{
		SkiesParticles.init(event);
	}

	@SubscribeEvent
	public static void registerParticleFactories(ParticleFactoryRegisterEvent event)
	{
		SkiesParticles.registerFactories(event);
	}

	@SubscribeEvent
	public static void registerEffects(RegistryEvent.Register<MobEffect> event)
	{
		SkiesEffects.init(event);
	}

	/**
	 * The event is not passed on; SkiesSounds.init takes no arguments.
	 */
	@SubscribeEvent
	public static void registerSounds(RegistryEvent.Register<SoundEvent> event)
	{
		SkiesSounds.init();
	}

	@SubscribeEvent
	public static void registerBlocks(RegistryEvent.Register<Block> event)
	{
		SkiesBlocks.init(event);
		MapColors.init();
	}

	@SubscribeEvent
	public static void registerItems(RegistryEvent.Register<Item> event)
	{
		SkiesItems.init(event);
	}

	@SubscribeEvent
	public static void registerRecipes(RegistryEvent.Register<RecipeSerializer<?>> event)
	{
		SkiesRecipes.init(event);
		SkiesLootFunctions.init();
	}

	@SubscribeEvent
	public static void registerTileEntityTypes(RegistryEvent.Register<BlockEntityType<?>> event)
	{
		SkiesBlockEntityTypes.init(event);
	}

	@SubscribeEvent
	public static void onRegisterSchedules(RegistryEvent.Register<Schedule> event)
	{
		SkiesSchedules.init(event);
	}

	@SubscribeEvent
	public static void registerEntityTypes(RegistryEvent.Register<EntityType<?>> event)
	{
		SkiesEntityTypes.init(event);
		SkiesVillagers.initVillagerTypes();
	}

	@SubscribeEvent
	public static void registerVillagerProfessions(RegistryEvent.Register<VillagerProfession> event)
	{
		SkiesVillagers.init(event);
	}

	@SubscribeEvent
	public static void registerPointsOfInterest(RegistryEvent.Register<PoiType> event)
	{
		SkiesPoiTypes.init(event);
	}

	@SubscribeEvent
	public static void registerBiomes(RegistryEvent.Register<Biome> event)
	{
		SkiesBiomes.init(event);
		SkiesBiomeDict.init();
	}

	@SubscribeEvent
	public static void registerFeatures(RegistryEvent.Register<Feature<?>> event)
	{
		SkiesFeatures.init(event);
		SkiesConfiguredFeatures.init();
		SkiesFeaturePlacements.init();
		SkiesConfiguredCarvers.init();
	}

	@SuppressWarnings("unchecked")
	@SubscribeEvent
	public static void registerWorldCarvers(RegistryEvent.Register<WorldCarver<?>> event)
	{
		SkiesFeatures.Carvers.init(event);
	}

	@SubscribeEvent
	public static void registerStructures(RegistryEvent.Register<StructureFeature<?>> event)
	{
		SkiesStructures.init(event);
	}

	/**
	 * Turns a plain key into a location via BlueSkies.locate, then defers to the overload that
	 * takes a location.
	 */
	public static <T extends IForgeRegistryEntry<T>> void register(IForgeRegistry<T> registry, String key, T object)
	{
		register(registry, BlueSkies.locate(key), object);
	}

	public static <T extends IForgeRegistryEntry<T>> void register(IForgeRegistry<T> registry, ResourceLocation key, T object)
	{
		// The name is set before the entry is added, because a Forge registry keys its entries by
		// the registry name.
		object.setRegistryName(key);
		registry.register(object);
	}
}
