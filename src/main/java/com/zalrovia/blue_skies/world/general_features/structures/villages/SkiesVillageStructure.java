/*
 * Defines the village structure type and the piece class that handles data markers by name.
 * farFromDungeon rejects a candidate chunk when any dungeon structure in SkiesStructures.dungeons
 * reports a start nearby. handleDataMarker either spawns an entity through spawnEntity or turns
 * the marker into a loot chest. BIOMES pairs each village variant with a biome registrar.
 */
package com.zalrovia.blue_skies.world.general_features.structures.villages;

import com.zalrovia.blue_skies.BlueSkies;
import com.zalrovia.blue_skies.data.providers.SkiesLootProv;
import com.zalrovia.blue_skies.registries.SkiesBiomes;
import com.zalrovia.blue_skies.registries.SkiesEntityTypes;
import com.zalrovia.blue_skies.registries.SkiesStructures;
import com.zalrovia.blue_skies.registries.SkiesVillagers;
import com.zalrovia.structure_gel.api.registry.registrar.BiomeRegistrar;
import com.zalrovia.structure_gel.api.structure.GelJigsawStructure;
import com.zalrovia.structure_gel.api.structure.jigsaw.AbstractGelStructurePiece;
import com.mojang.serialization.Codec;

import java.util.HashMap;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.function.Consumer;

import javax.annotation.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Registry;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.entity.npc.VillagerProfession;
import net.minecraft.world.level.ChunkPos;
import net.minecraft.world.level.ServerLevelAccessor;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.Rotation;
import net.minecraft.world.level.block.entity.RandomizableContainerBlockEntity;
import net.minecraft.world.level.levelgen.feature.StructureFeature;
import net.minecraft.world.level.levelgen.feature.StructurePieceType;
import net.minecraft.world.level.levelgen.feature.configurations.JigsawConfiguration;
import net.minecraft.world.level.levelgen.feature.structures.StructurePoolElement;
import net.minecraft.world.level.levelgen.structure.BoundingBox;
import net.minecraft.world.level.levelgen.structure.pieces.PieceGeneratorSupplier;
import net.minecraft.world.level.levelgen.structure.pieces.StructurePieceSerializationContext;
import net.minecraft.world.level.levelgen.structure.templatesystem.StructureManager;
import net.minecraft.world.level.storage.loot.BuiltInLootTables;
import net.minecraftforge.common.util.Lazy;

public class SkiesVillageStructure extends GelJigsawStructure
{
	/**
	 * Built on the first get(). BRIGHTLANDS is paired with SNOW_COVERED_PINES rather than a
	 * same-named biome, and Map.of yields an immutable map.
	 */
	public static final Lazy<Map<SkiesVillageBiomes, BiomeRegistrar>> BIOMES = Lazy.of(() -> Map.of(SkiesVillageBiomes.CALMING_SKIES, SkiesBiomes.CALMING_SKIES, SkiesVillageBiomes.BRIGHTLANDS, SkiesBiomes.SNOW_COVERED_PINES, SkiesVillageBiomes.SLUSHLANDS, SkiesBiomes.SLUSHLANDS, SkiesVillageBiomes.SHADED_WOODLANDS, SkiesBiomes.SHADED_WOODLANDS, SkiesVillageBiomes.SUNSET_MAPLE_FOREST, SkiesBiomes.SUNSET_MAPLE_FOREST, SkiesVillageBiomes.CRYSTAL_DUNES, SkiesBiomes.CRYSTAL_DUNES));

	public SkiesVillageStructure(Codec<JigsawConfiguration> config)
	{
		super(config, 0, true, true, SkiesVillageStructure::farFromDungeon, Piece::new);
	}

	@Override
	public int getSpacing()
	{
		return 28;
	}

	@Override
	public float getProbability()
	{
		return 0.75F;
	}

	@Override
	public Set<ResourceLocation> getValidDimensions()
	{
		return null;
	}

	// A village may not generate within 7 chunks of any chunk where a dungeon would start
	private static boolean farFromDungeon(PieceGeneratorSupplier.Context<JigsawConfiguration> context)
	{
		// Scans a 15 by 15 square; for a village at chunk (10, 10), x and z each run from 3 to 17,
		// which is 225 queries per dungeon feature. A chunk counts as a dungeon start when the
		// feature returns that same chunk.
		ChunkPos chunkPos = context.f_197355_();

		for (StructureFeature<?> feature : SkiesStructures.dungeons)
		{
			int i = 7;
			for (int x = chunkPos.f_45578_ - i; x <= chunkPos.f_45578_ + i; x++)
			{
				for (int z = chunkPos.f_45579_ - i; z <= chunkPos.f_45579_ + i; z++)
				{
					ChunkPos potentialChunk = feature.m_191122_(null, context.f_197354_(), x, z);
					if (x == potentialChunk.f_45578_ && z == potentialChunk.f_45579_)
						return false;
				}
			}
		}

		return true;
	}

	public static class Piece extends AbstractGelStructurePiece
	{
		/**
		 * Names matched exactly, each mapped to the entity type it spawns with no further changes.
		 */
		private static final Map<String, EntityType<?>> BASIC_SPAWNS = new HashMap<>();

		static
		{
			BASIC_SPAWNS.put("golem", EntityType.f_20460_);
			BASIC_SPAWNS.put("azulfo", SkiesEntityTypes.AZULFO);
			BASIC_SPAWNS.put("ram", SkiesEntityTypes.STARDUST_RAM);
			BASIC_SPAWNS.put("monitor", SkiesEntityTypes.SHADE_MONITOR);
			BASIC_SPAWNS.put("camel", SkiesEntityTypes.CRYSTAL_CAMEL);
		}

		public Piece(StructureManager templateManager, StructurePoolElement jigsawPiece, BlockPos pos, int groundLevelDelta, Rotation rotation, BoundingBox bounds)
		{
			super(templateManager, jigsawPiece, pos, groundLevelDelta, rotation, bounds);
		}

		public Piece(StructurePieceSerializationContext context, CompoundTag nbt)
		{
			super(context, nbt);
		}

		@Override
		public void handleDataMarker(String name, BlockPos pos, ServerLevelAccessor level, Random rand, BoundingBox bounds)
		{
			// Order matters: exact BASIC_SPAWNS names and "cod" are tested before the looser
			// contains("villager") and startsWith("chest") checks, so a name that matches an
			// earlier case never reaches a later one.
			if (BASIC_SPAWNS.containsKey(name))
			{
				this.spawnEntity(BASIC_SPAWNS.get(name), pos, level, rand, null);
			}
			else if (name.equals("cod"))
			{
				this.spawnEntity(EntityType.f_20556_, pos, level, rand, cod ->
				{
					// The consumer runs inside spawnEntity before the cod is added to the level,
					// so this block placement (flag 3) happens first.
					level.m_7731_(pos, Blocks.f_49990_.m_49966_(), 3);
					cod.m_21530_();
				});
			}
			else if (name.contains("villager"))
			{
				this.spawnEntity(EntityType.f_20492_, pos, level, rand, villager ->
				{
					// For "villager-x", the part after the first dash is located under the mod
					// namespace and looked up in the registry, falling back to
					// SkiesVillagers.CALMING_SKIES when it is absent. Any further dash segments
					// are ignored.
					if (name.contains("-"))
						villager.m_141967_(villager.m_7141_().m_35567_(Registry.f_122868_.m_6612_(BlueSkies.locate(name.split("-")[1])).orElseGet(() -> SkiesVillagers.CALMING_SKIES)));

					// About 10% of villagers are altered: half of those (about 5% overall) get a
					// fixed vanilla profession, and the rest get m_6863_(true).
					if (rand.nextFloat() < 0.1F)
					{
						if (rand.nextBoolean())
							villager.m_141967_(villager.m_7141_().m_35565_(VillagerProfession.f_35596_));
						else
							villager.m_6863_(true);
					}
				});
			}
			else if (name.startsWith("chest"))
			{
				setAir(level, pos);
				String[] data = name.split("-");
				ResourceLocation lootTable = BuiltInLootTables.f_78755_;

				// "chest-bright-farm" has 3 parts, so FARM is looked up in the everbright table,
				// and "dawn" selects everdawn. "chest-slushlands" has 2 parts and picks that
				// biome's table. A bare "chest", an unknown suffix or another first part keeps the
				// default f_78755_.
				if (data.length > 2)
				{
					SkiesVillageProfessions profession = SkiesVillageProfessions.from(data[2]);

					if (profession != null)
					{
						if (data[1].equals("bright"))
							lootTable = SkiesLootProv.VILLAGE_EVERBRIGHT_PROFESSIONS.get(profession);
						else if (data[1].equals("dawn"))
							lootTable = SkiesLootProv.VILLAGE_EVERDAWN_PROFESSIONS.get(profession);
					}
				}
				else if (data.length > 1)
				{
					SkiesVillageBiomes biome = SkiesVillageBiomes.from(data[1]);

					if (biome != null)
						lootTable = SkiesLootProv.VILLAGE_BIOME_CHESTS.get(biome);
				}

				// The loot table is attached at a position derived from the marker, which setAir
				// has just cleared.
				RandomizableContainerBlockEntity.m_59620_(level, rand, pos.m_7495_(), lootTable);
			}
		}

		private <T extends Entity> void spawnEntity(EntityType<T> entityType, BlockPos pos, ServerLevelAccessor level, Random rand, @Nullable Consumer<T> modifyEntity)
		{
			// The steps run in a fixed order: clear the marker, create the entity, apply the
			// optional modifier, run Mob-only setup with MobSpawnType.STRUCTURE, then add the
			// entity to the level.
			setAir(level, pos);
			T entity = createEntity(entityType, level, pos, this.f_72599_);

			if (modifyEntity != null)
				modifyEntity.accept(entity);

			if (entity instanceof Mob)
				((Mob) entity).m_6518_(level, level.m_6436_(pos), MobSpawnType.STRUCTURE, null, null);

			level.m_7967_(entity);
		}

		@Override
		public StructurePieceType m_73550_()
		{
			return SkiesStructures.BLUE_SKIES_VILLAGE.getPieceType();
		}
	}
}
