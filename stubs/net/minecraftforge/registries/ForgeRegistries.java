// Stand-in for Forge's net.minecraftforge.registries.ForgeRegistries: the game's registries, blocks first, then items, then the rest.
package net.minecraftforge.registries;

import java.util.List;

import net.minecraft.core.Registry;
import net.minecraft.core.particles.ParticleType;
import net.minecraft.data.BuiltinRegistries;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.ai.village.poi.PoiType;
import net.minecraft.world.entity.npc.VillagerProfession;
import net.minecraft.world.entity.schedule.Schedule;
import net.minecraft.world.inventory.MenuType;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.crafting.RecipeSerializer;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.level.biome.Biome;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.levelgen.carver.WorldCarver;
import net.minecraft.world.level.levelgen.feature.Feature;
import net.minecraft.world.level.levelgen.feature.StructureFeature;

public class ForgeRegistries
{
	/**
	 * BLOCKS and BIOMES write into a registry handed in, and every other registry gets a new empty
	 * MappedRegistry from RegistryManager, so unlike Forge's they do not start with the game's
	 * entries.
	 */
	public static final IForgeRegistry<Block> BLOCKS = RegistryManager.ACTIVE.create("block", Block.class, Registry.f_122824_);
	public static final IForgeRegistry<Item> ITEMS = RegistryManager.ACTIVE.create("item", Item.class);
	public static final IForgeRegistry<MenuType<?>> CONTAINERS = RegistryManager.ACTIVE.create("menu", MenuType.class);
	public static final IForgeRegistry<ParticleType<?>> PARTICLE_TYPES = RegistryManager.ACTIVE.create("particle_type", ParticleType.class);
	public static final IForgeRegistry<Enchantment> ENCHANTMENTS = RegistryManager.ACTIVE.create("enchantment", Enchantment.class);
	public static final IForgeRegistry<MobEffect> MOB_EFFECTS = RegistryManager.ACTIVE.create("mob_effect", MobEffect.class);
	public static final IForgeRegistry<SoundEvent> SOUND_EVENTS = RegistryManager.ACTIVE.create("sound_event", SoundEvent.class);
	public static final IForgeRegistry<RecipeSerializer<?>> RECIPE_SERIALIZERS = RegistryManager.ACTIVE.create("recipe_serializer", RecipeSerializer.class);
	public static final IForgeRegistry<BlockEntityType<?>> BLOCK_ENTITIES = RegistryManager.ACTIVE.create("block_entity_type", BlockEntityType.class);
	public static final IForgeRegistry<Schedule> SCHEDULES = RegistryManager.ACTIVE.create("schedule", Schedule.class);
	public static final IForgeRegistry<EntityType<?>> ENTITIES = RegistryManager.ACTIVE.create("entity_type", EntityType.class);
	public static final IForgeRegistry<VillagerProfession> PROFESSIONS = RegistryManager.ACTIVE.create("villager_profession", VillagerProfession.class);
	public static final IForgeRegistry<PoiType> POI_TYPES = RegistryManager.ACTIVE.create("point_of_interest_type", PoiType.class);
	public static final IForgeRegistry<Biome> BIOMES = RegistryManager.ACTIVE.create("worldgen/biome", Biome.class, BuiltinRegistries.f_123865_);
	public static final IForgeRegistry<Feature<?>> FEATURES = RegistryManager.ACTIVE.create("worldgen/feature", Feature.class);
	public static final IForgeRegistry<WorldCarver<?>> WORLD_CARVERS = RegistryManager.ACTIVE.create("worldgen/carver", WorldCarver.class);
	public static final IForgeRegistry<StructureFeature<?>> STRUCTURE_FEATURES = RegistryManager.ACTIVE.create("worldgen/structure_feature", StructureFeature.class);

	/**
	 * Only these seven serializers and thirteen professions are filled in, and every other new
	 * registry stays empty until something registers into it.
	 */
	static
	{
		// The game's own recipe serializers are there before any mod registers its own.
		for (RecipeSerializer<?> serializer : List.of(RecipeSerializer.f_44076_, RecipeSerializer.f_44077_, RecipeSerializer.f_44091_, RecipeSerializer.f_44092_, RecipeSerializer.f_44093_, RecipeSerializer.f_44094_, RecipeSerializer.f_44095_))
			RECIPE_SERIALIZERS.register(serializer);
		// And so are the game's villager professions.
		for (VillagerProfession profession : List.of(VillagerProfession.f_35585_, VillagerProfession.f_35586_, VillagerProfession.f_35587_, VillagerProfession.f_35588_, VillagerProfession.f_35590_, VillagerProfession.f_35591_, VillagerProfession.f_35592_, VillagerProfession.f_35594_, VillagerProfession.f_35595_, VillagerProfession.f_35596_, VillagerProfession.f_35597_, VillagerProfession.f_35598_, VillagerProfession.f_35599_))
			PROFESSIONS.register(profession);
	}
}
