/*
 * Builds the Everdawn blinding dungeon from saved templates: assemble stacks a central tower from
 * base, segment and top pieces and then hangs four bridge-and-small-tower pairs off its sides,
 * each at its own random height. Every piece is a Piece, whose placement settings are rebuilt from
 * the template name, the stored position and the rotation whenever a piece is made or loaded. Once
 * placed, a base piece extends its footprint one block downward. Data markers in the templates are
 * then replaced by a keystone, mobs, an armor stand or chest loot.
 */
package com.zalrovia.blue_skies.world.everdawn.gen.structures.blinding_dungeon;

import com.google.common.collect.Lists;
import com.zalrovia.blue_skies.BlueSkies;
import com.zalrovia.blue_skies.block_entity.KeystoneBlockEntity;
import com.zalrovia.blue_skies.data.providers.SkiesLootProv;
import com.zalrovia.blue_skies.items.util.ToolUtils;
import com.zalrovia.blue_skies.registries.SkiesBlocks;
import com.zalrovia.blue_skies.registries.SkiesItems;
import com.zalrovia.blue_skies.registries.SkiesStructures;
import com.zalrovia.structure_gel.api.structure.GelTemplateStructurePiece;
import com.zalrovia.structure_gel.api.structure.processor.RandomBlockSwapProcessor;
import com.zalrovia.structure_gel.api.structure.processor.RemoveGelStructureProcessor;

import java.util.List;
import java.util.Random;
import java.util.UUID;

import net.minecraft.commands.arguments.EntityAnchorArgument;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Vec3i;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.animal.Cat;
import net.minecraft.world.entity.decoration.ArmorStand;
import net.minecraft.world.entity.monster.Vindicator;
import net.minecraft.world.entity.monster.Witch;
import net.minecraft.world.entity.npc.Villager;
import net.minecraft.world.entity.npc.VillagerType;
import net.minecraft.world.item.DyeColor;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.ChunkPos;
import net.minecraft.world.level.ServerLevelAccessor;
import net.minecraft.world.level.StructureFeatureManager;
import net.minecraft.world.level.WorldGenLevel;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.Mirror;
import net.minecraft.world.level.block.Rotation;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.RandomizableContainerBlockEntity;
import net.minecraft.world.level.chunk.ChunkGenerator;
import net.minecraft.world.level.levelgen.structure.BoundingBox;
import net.minecraft.world.level.levelgen.structure.pieces.StructurePieceSerializationContext;
import net.minecraft.world.level.levelgen.structure.pieces.StructurePiecesBuilder;
import net.minecraft.world.level.levelgen.structure.templatesystem.BlockIgnoreProcessor;
import net.minecraft.world.level.levelgen.structure.templatesystem.StructureManager;
import net.minecraft.world.level.levelgen.structure.templatesystem.StructurePlaceSettings;
import net.minecraft.world.level.material.Material;
import net.minecraft.world.phys.Vec3;

public class EverdawnBlindingDungeonPieces
{
	private static final ResourceLocation base = locatePiece("base");
	private static final ResourceLocation segment = locatePiece("segment");
	private static final ResourceLocation segmentTop = locatePiece("segment_top");
	private static final ResourceLocation towerTop = locatePiece("tower_top");
	private static final ResourceLocation bridge = locatePiece("bridge");

	private static final ResourceLocation prisonTower = locatePiece("small_tower_prison");
	private static final ResourceLocation studyTower = locatePiece("small_tower_study");
	private static final ResourceLocation witchTower = locatePiece("small_tower_witch");
	/**
	 * One of these four library layouts is picked uniformly at random for the library tower.
	 */
	private static final List<ResourceLocation> libraryVariants = Lists.newArrayList(locatePiece("small_tower_library_1"), locatePiece("small_tower_library_2"), locatePiece("small_tower_library_3"), locatePiece("small_tower_library_4"));

	/**
	 * The central column comes first: base at pos, four segments at heights 8, 16, 24 and 32,
	 * segmentTop at 40, and towerTop shifted by -6 on x and z at 48. The four side pairs use fixed
	 * offsets and fixed rotations, not the rotation argument.
	 */
	public static void assemble(StructureManager templateManager, BlockPos pos, Rotation rotation, StructurePiecesBuilder pieces, Random random)
	{
		pieces.m_142679_(new Piece(templateManager, base, pos, rotation));

		for (int i = 1; i <= 4; i++)
		{
			pieces.m_142679_(new Piece(templateManager, segment, pos.m_6630_(8 * i), rotation));
		}

		pieces.m_142679_(new Piece(templateManager, segmentTop, pos.m_6630_(40), rotation));
		pieces.m_142679_(new Piece(templateManager, towerTop, pos.m_142082_(-6, 48, -6), rotation));

		// i is 2, 3 or 4, so each bridge sits at 8i-2 (14, 22 or 30) and its tower 3 lower at 8i-5
		// (11, 19 or 27), which keeps the pair level with each other.
		int i = random.nextInt(3) + 2;
		pieces.m_142679_(new Piece(templateManager, bridge, pos.m_142082_(6, i * 9 - 2 - i, -5), Rotation.COUNTERCLOCKWISE_90));
		pieces.m_142679_(new Piece(templateManager, prisonTower, pos.m_142082_(2, i * 9 - 5 - i, -19), Rotation.COUNTERCLOCKWISE_90));

		// The same random height draw is repeated for each side, so the four bridges can end up at
		// different levels.
		i = random.nextInt(3) + 2;
		pieces.m_142679_(new Piece(templateManager, bridge, pos.m_142082_(-6, i * 9 - 2 - i, 7), Rotation.CLOCKWISE_180));
		pieces.m_142679_(new Piece(templateManager, studyTower, pos.m_142082_(-19, i * 9 - 5 - i, 2), Rotation.CLOCKWISE_180));

		i = random.nextInt(3) + 2;
		pieces.m_142679_(new Piece(templateManager, bridge, pos.m_142082_(6, i * 9 - 2 - i, 19), Rotation.CLOCKWISE_90));
		pieces.m_142679_(new Piece(templateManager, witchTower, pos.m_142082_(2, i * 9 - 5 - i, 23), Rotation.CLOCKWISE_90));

		i = random.nextInt(3) + 2;
		pieces.m_142679_(new Piece(templateManager, bridge, pos.m_142082_(18, i * 9 - 2 - i, 7), Rotation.NONE));
		pieces.m_142679_(new Piece(templateManager, libraryVariants.get(random.nextInt(libraryVariants.size())), pos.m_142082_(23, i * 9 - 5 - i, 2), Rotation.NONE));
	}

	/**
	 * Every template lives under the dungeons/everdawn/blinding/ folder in this mod's namespace.
	 */
	static ResourceLocation locatePiece(String location)
	{
		return BlueSkies.locate("dungeons/everdawn/blinding/" + location);
	}

	public static class Piece extends GelTemplateStructurePiece
	{
		/**
		 * Stores the rotation on the piece as well, so it is kept together with the template
		 * position when the piece is saved.
		 */
		public Piece(StructureManager structureManager, ResourceLocation name, BlockPos pos, Rotation rotation)
		{
			super(SkiesStructures.EVERDAWN_BLINDING_DUNGEON.getPieceType(), 0, structureManager, name, getPlacementSettings(structureManager, name, pos, rotation), pos);
			this.f_73379_ = rotation;
		}

		/**
		 * Rebuilds a saved piece: the placement settings are recreated from the TPX/TPY/TPZ
		 * position and the Rot name stored in its tag, so the processors are applied again after
		 * loading.
		 */
		public Piece(StructurePieceSerializationContext context, CompoundTag nbt)
		{
			super(SkiesStructures.EVERDAWN_BLINDING_DUNGEON.getPieceType(), nbt, context.f_192764_(), (name) ->
			{
				return getPlacementSettings(context.f_192764_(), name, new BlockPos(nbt.m_128451_("TPX"), nbt.m_128451_("TPY"), nbt.m_128451_("TPZ")), Rotation.valueOf(nbt.m_128461_("Rot")));
			});
		}

		/**
		 * Pivots the rotation on the template's horizontal center, taken from its size with
		 * integer halving; a 13x9x13 template pivots at (6, 0, 6). Marker blocks are then removed,
		 * gel blocks are stripped, and each blinding stone has a 10% chance to become glowing
		 * blinding stone.
		 */
		private static StructurePlaceSettings getPlacementSettings(StructureManager structureManager, ResourceLocation name, BlockPos pos, Rotation rotation)
		{
			Vec3i sizePos = structureManager.m_163774_(name).get().m_163801_();
			BlockPos centerPos = new BlockPos(sizePos.m_123341_() / 2, 0, sizePos.m_123343_() / 2);

			StructurePlaceSettings placementSettings = new StructurePlaceSettings().m_163782_(false).m_74379_(rotation).m_74377_(Mirror.NONE).m_74385_(centerPos);
			placementSettings.m_74383_(BlockIgnoreProcessor.f_74046_);
			placementSettings.m_74383_(RemoveGelStructureProcessor.INSTANCE);
			placementSettings.m_74383_(new RandomBlockSwapProcessor(SkiesBlocks.blinding_stone, 0.1F, SkiesBlocks.glowing_blinding_stone));
			return placementSettings;
		}

		@Override
		public void m_183269_(WorldGenLevel worldIn, StructureFeatureManager structureManager, ChunkGenerator chunkGeneratorIn, Random randomIn, BoundingBox bounds, ChunkPos chunkPosIn, BlockPos pos)
		{
			super.m_183269_(worldIn, structureManager, chunkGeneratorIn, randomIn, bounds, chunkPosIn, pos);

			// Fill in the layer below the base so it doesn't float
			if (this.f_163658_.equals(base.toString()))
			{
				// For every x/z column of the template, the block at local y 0 is checked, and the
				// block at y -1 is set only where that block is not of material f_76296_. Lunar
				// logs are carried down as logs and everything else is backed by lunar stonebrick.
				// The reads and writes use piece-local coordinates clipped to bounds, so each
				// chunk pass fills only its own part.
				for (int x = 0; x < this.f_73656_.m_163801_().m_123341_(); x++)
				{
					for (int z = 0; z < this.f_73656_.m_163801_().m_123343_(); z++)
					{
						if (m_73398_(worldIn, x, 0, z, bounds).m_60767_() != Material.f_76296_)
						{
							if (m_73398_(worldIn, x, 0, z, bounds).m_60734_() == SkiesBlocks.lunar_log)
							{
								this.m_73528_(worldIn, SkiesBlocks.lunar_log.m_49966_(), x, -1, z, bounds);
							}
							else
							{
								this.m_73528_(worldIn, SkiesBlocks.lunar_stonebrick.m_49966_(), x, -1, z, bounds);
							}
						}
					}
				}
			}
		}

		@Override
		protected void m_7756_(String key, BlockPos pos, ServerLevelAccessor level, Random rand, BoundingBox sbb)
		{
			if ("keystone".equals(key))
			{
				// Flag 3 sets the keystone block; its block entity is then fetched and given
				// teleport offset (3,7,3) and spawn offset (0,7,0) if it has the expected type.
				level.m_7731_(pos, SkiesBlocks.dawn_blinding_keystone.m_49966_(), 3);
				BlockEntity tileEntity = level.m_7702_(pos);

				if (tileEntity instanceof KeystoneBlockEntity.DawnBlindingKeystoneBlockEntity)
				{
					((KeystoneBlockEntity.DawnBlindingKeystoneBlockEntity) tileEntity).setTeleportOffset(new BlockPos(3, 7, 3));
					((KeystoneBlockEntity.DawnBlindingKeystoneBlockEntity) tileEntity).setSpawnOffset(new BlockPos(0, 7, 0));
				}
			}
			else if ("villager".equals(key))
			{
				level.m_7731_(pos, Blocks.f_50016_.m_49966_(), 3);

				Villager entity = EntityType.f_20492_.m_20615_(level.m_6018_());
				// The villager's type comes from the biome at the marker, so its look follows the
				// surroundings.
				entity.m_141967_(entity.m_7141_().m_35567_(VillagerType.m_35835_(level.m_45837_(pos))));
				entity.m_6034_(pos.m_123341_() + 0.5D, pos.m_123342_(), pos.m_123343_() + 0.5D);
				level.m_7967_(entity);
			}
			else if ("vindicator".equals(key))
			{
				level.m_7731_(pos, Blocks.f_50016_.m_49966_(), 3);

				Vindicator entity = EntityType.f_20493_.m_20615_(level.m_6018_());
				entity.m_6034_(pos.m_123341_() + 0.5D, pos.m_123342_(), pos.m_123343_() + 0.5D);
				// m_21530_ is called on the vindicator, the witch and the cat, but not on the
				// villager or the armor stand.
				entity.m_21530_();

				ItemStack axe = new ItemStack(SkiesItems.aquite_axe, 1);
				// The axe is an aquite axe with its stick type set to lunar stick.
				ToolUtils.setStickType(axe, SkiesItems.lunar_stick);
				entity.m_8061_(EquipmentSlot.MAINHAND, axe);

				level.m_7967_(entity);
			}
			else if ("witch".equals(key))
			{
				level.m_7731_(pos, Blocks.f_50016_.m_49966_(), 3);

				Witch entity = EntityType.f_20495_.m_20615_(level.m_6018_());
				entity.m_6034_(pos.m_123341_() + 0.5D, pos.m_123342_(), pos.m_123343_() + 0.5D);
				entity.m_21530_();
				level.m_7967_(entity);
			}
			else if ("cat".equals(key))
			{
				level.m_7731_(pos, Blocks.f_50016_.m_49966_(), 3);

				Cat entity = EntityType.f_20553_.m_20615_(level.m_6018_());
				// The cat is placed one block lower than the marker, unlike the other mobs.
				entity.m_6034_(pos.m_123341_() + 0.5D, pos.m_123342_() - 1, pos.m_123343_() + 0.5D);

				entity.m_21530_();
				entity.m_7105_(true);
				// The cat gets a random variant from 0 to 9, a random collar color from all dye
				// colors, and a fixed owner UUID, and it is set to sit.
				entity.m_28179_(rand.nextInt(10));
				entity.m_28131_(DyeColor.values()[rand.nextInt(DyeColor.values().length)]);
				entity.m_21816_(UUID.fromString("f2914dae-441a-4254-aa5c-2ec4d917b7a6"));
				entity.m_21837_(true);
				level.m_7967_(entity);
			}
			else if ("armor_stand".equals(key))
			{
				level.m_7731_(pos, Blocks.f_50016_.m_49966_(), 3);

				ArmorStand entity = EntityType.f_20529_.m_20615_(level.m_6018_());
				entity.m_6034_(pos.m_123341_() + 0.5D, pos.m_123342_(), pos.m_123343_() + 0.5D);
				entity.m_7618_(EntityAnchorArgument.Anchor.EYES, new Vec3(0.0D, 0D, 0D));
				entity.m_8061_(EquipmentSlot.CHEST, new ItemStack(SkiesItems.pyrope_chestplate));

				level.m_7967_(entity);
			}
			else if (key.startsWith("chest"))
			{
				// Keys look like chest-<name>. Only the part after the first dash selects the loot
				// table, and unknown names fall back to the library table. A plain chest key has
				// no dash and sets nothing, and the loot goes to the container one block below the
				// marker.
				String[] data = key.split("-");

				if (data.length > 1)
				{
					ResourceLocation loot = SkiesLootProv.BLINDING_LOOT.getOrDefault(data[1], SkiesLootProv.BLINDING_LIBRARY_KEY);
					RandomizableContainerBlockEntity.m_59620_(level, rand, pos.m_7495_(), loot);
				}
			}
		}
	}
}
