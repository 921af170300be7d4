/*
 * Defines a jigsaw structure limited to one dimension, with spacing 33 and offset 16, whose chance
 * comes from the common config and whose monster spawn list is empty. BIOMES maps biome types to
 * the pool folder names plains, snowy and mountain used by the gatekeeper pools. Piece turns data
 * markers into content: the marker block is cleared, then the key spawns an entity or places a
 * filled barrel or chest. The two Piece constructors cover fresh generation and reloading from
 * saved NBT.
 */
package com.zalrovia.blue_skies.world.general_features.structures;

import com.zalrovia.blue_skies.BlueSkiesConfig;
import com.zalrovia.blue_skies.data.providers.SkiesLootProv;
import com.zalrovia.blue_skies.entities.passive.ShadeMonitorEntity;
import com.zalrovia.blue_skies.entities.villager.GatekeeperEntity;
import com.zalrovia.blue_skies.registries.SkiesEntityTypes;
import com.zalrovia.blue_skies.registries.SkiesStructures;
import com.zalrovia.blue_skies.util.StructureChestUtil;
import com.zalrovia.structure_gel.api.biome_dictionary.BiomeDictionary;
import com.zalrovia.structure_gel.api.biome_dictionary.BiomeType;
import com.zalrovia.structure_gel.api.structure.GelJigsawStructure;
import com.zalrovia.structure_gel.api.structure.jigsaw.AbstractGelStructurePiece;
import com.mojang.serialization.Codec;

import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.MobCategory;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.entity.SpawnGroupData;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.ServerLevelAccessor;
import net.minecraft.world.level.block.BarrelBlock;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.Rotation;
import net.minecraft.world.level.block.entity.RandomizableContainerBlockEntity;
import net.minecraft.world.level.levelgen.feature.StructurePieceType;
import net.minecraft.world.level.levelgen.feature.configurations.JigsawConfiguration;
import net.minecraft.world.level.levelgen.feature.structures.StructurePoolElement;
import net.minecraft.world.level.levelgen.structure.BoundingBox;
import net.minecraft.world.level.levelgen.structure.pieces.StructurePieceSerializationContext;
import net.minecraft.world.level.levelgen.structure.templatesystem.StructureManager;

public class GatekeeperHouseStructure extends GelJigsawStructure
{
	public static final Map<BiomeType, String> BIOMES = Map.of(BiomeDictionary.PLAINS, "plains", BiomeDictionary.SAVANNA, "plains", BiomeDictionary.SNOWY, "snowy", BiomeDictionary.SNOWY_SPRUCE_FOREST, "snowy", BiomeDictionary.SPRUCE_FOREST, "snowy", BiomeDictionary.MOUNTAIN, "mountain");

	public GatekeeperHouseStructure(Codec<JigsawConfiguration> config)
	{
		super(config, 0, true, true, context -> true, Piece::new);
		this.spawns.put(MobCategory.MONSTER, List.of());
	}

	@Override
	public float getProbability()
	{
		return BlueSkiesConfig.COMMON.getGatekeeperHouseChance();
	}

	@Override
	public int getSpacing()
	{
		return 33;
	}

	@Override
	public int getOffset()
	{
		// Half the spacing by integer division: 33 / 2 = 16.
		return this.getSpacing() / 2;
	}

	@Override
	public Set<ResourceLocation> getValidDimensions()
	{
		return Set.of(Level.f_46428_.m_135782_());
	}

	public static class Piece extends AbstractGelStructurePiece
	{
		public Piece(StructureManager structureManager, StructurePoolElement jigsawPiece, BlockPos pos, int groundLevelDelta, Rotation rotation, BoundingBox bounds)
		{
			super(structureManager, jigsawPiece, pos, groundLevelDelta, rotation, bounds);
		}

		public Piece(StructurePieceSerializationContext context, CompoundTag nbt)
		{
			super(context, nbt);
		}

		@Override
		public void handleDataMarker(String key, BlockPos pos, ServerLevelAccessor level, Random rand, BoundingBox bounds)
		{
			// Clearing first means a key that matches no branch still leaves air rather than the
			// marker.
			this.setAir(level, pos);

			if (key.equals("gatekeeper"))
			{
				GatekeeperEntity entity = (GatekeeperEntity) this.createEntity(SkiesEntityTypes.GATEKEEPER, level, pos, this.f_72599_);
				entity.m_6518_(level, level.m_6436_(pos), MobSpawnType.STRUCTURE, (SpawnGroupData) null, (CompoundTag) null);
				// Only the gatekeeper gets a home position, set to the marker position.
				entity.homePos = pos;
				level.m_7967_(entity);
			}
			else if (key.equals("shade_monitor"))
			{
				ShadeMonitorEntity entity = (ShadeMonitorEntity) this.createEntity(SkiesEntityTypes.SHADE_MONITOR, level, pos, this.f_72599_);
				entity.m_6518_(level, level.m_6436_(pos), MobSpawnType.STRUCTURE, (SpawnGroupData) null, (CompoundTag) null);
				level.m_7967_(entity);
			}

			if (key.startsWith("barrel"))
			{
				// Barrel keys take the form barrel-<direction>-<loot index>. E.g. barrel-north-1
				// splits into three parts, naming the facing and GATEKEEPER_LOOT[1]; fewer parts
				// place nothing.
				String[] data = key.split("-");

				if (data.length > 2)
				{
					// The facing is rotated with the piece so it matches rotated placements.
					level.m_7731_(pos, Blocks.f_50618_.m_49966_().m_61124_(BarrelBlock.f_49042_, Direction.m_122402_(data[1])).rotate(level, pos, this.f_72599_), 2);
					// A non-numeric index throws NumberFormatException, and an index past the
					// array end throws ArrayIndexOutOfBoundsException.
					RandomizableContainerBlockEntity.m_59620_(level, rand, pos, SkiesLootProv.GATEKEEPER_LOOT[Integer.valueOf(data[2])]);
				}
			}
			else if (key.startsWith("chest"))
			{
				// Chest keys need five dash-separated parts: the middle three go to
				// StructureChestUtil.createChest unchanged, and the last is the loot index, parsed
				// like the barrel's.
				String[] data = key.split("-");

				if (data.length > 4)
					StructureChestUtil.createChest(pos, level, rand, this.f_72599_, data[1], data[2], data[3], SkiesLootProv.GATEKEEPER_LOOT[Integer.valueOf(data[4])]);
			}
		}

		@Override
		public StructurePieceType m_73550_()
		{
			// Ties saved pieces to the piece type registered for this structure.
			return SkiesStructures.GATEKEEPER_HOUSE.getPieceType();
		}
	}
}
