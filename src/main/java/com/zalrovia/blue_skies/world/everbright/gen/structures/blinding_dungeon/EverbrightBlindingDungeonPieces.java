/*
 * Lays out the blinding dungeon from templates and then fills in the data markers inside them.
 * assemble stacks a base, four segments, a segment top and a tower top at fixed heights above the
 * origin. It then adds four bridges, each with a small tower at its end, and rolls a separate
 * height for each bridge. Both Piece constructors build the same placement settings, so a piece
 * loaded from NBT is placed the same way as a new one. After placement, the base piece extends its
 * floor one block down, and each marker becomes the keystone, a mob, an armor stand or a loot
 * container.
 */
package com.zalrovia.blue_skies.world.everbright.gen.structures.blinding_dungeon;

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

public class EverbrightBlindingDungeonPieces
{
	/**
	 * Each template path sits under dungeons/everbright/blinding/ via locatePiece. The string form
	 * of base also marks the base piece in m_183269_.
	 */
	private static final ResourceLocation base = locatePiece("base");
	private static final ResourceLocation segment = locatePiece("segment");
	private static final ResourceLocation segmentTop = locatePiece("segment_top");
	private static final ResourceLocation towerTop = locatePiece("tower_top");
	private static final ResourceLocation bridge = locatePiece("bridge");
	private static final ResourceLocation prisonTower = locatePiece("small_tower_prison");
	private static final ResourceLocation studyTower = locatePiece("small_tower_study");
	private static final ResourceLocation witchTower = locatePiece("small_tower_witch");
	/**
	 * Only one of these four library towers appears per dungeon; the pick happens when the fourth
	 * bridge is placed.
	 */
	private static final List<ResourceLocation> libraryVariants = Lists.newArrayList(locatePiece("small_tower_library_1"), locatePiece("small_tower_library_2"), locatePiece("small_tower_library_3"), locatePiece("small_tower_library_4"));

	/**
	 * Every piece goes to the builder. The main column uses the caller's rotation, while each
	 * bridge and its tower use a fixed rotation of their own.
	 */
	public static void assemble(StructureManager templateManager, BlockPos pos, Rotation rotation, StructurePiecesBuilder pieces, Random random)
	{
		pieces.m_142679_(new Piece(templateManager, base, pos, rotation));

		for (int i = 1; i <= 4; i++)
		{
			// The segments rise in 8-block steps, at 8, 16, 24 and 32 above the origin, which
			// leaves 40 for the segment top and 48 for the tower top.
			pieces.m_142679_(new Piece(templateManager, segment, pos.m_6630_(8 * i), rotation));
		}

		pieces.m_142679_(new Piece(templateManager, segmentTop, pos.m_6630_(40), rotation));

		pieces.m_142679_(new Piece(templateManager, towerTop, pos.m_142082_(-6, 48, -6), rotation));

		// bridge 1
		int i = random.nextInt(3) + 2;
		// i is 2, 3 or 4, so the bridge height i * 9 - 2 - i equals 8i - 2. For example, i = 3
		// gives 22 above the origin.
		pieces.m_142679_(new Piece(templateManager, bridge, pos.m_142082_(6, i * 9 - 2 - i, -5), Rotation.COUNTERCLOCKWISE_90));
		// The small tower sits at 8i - 5, always 3 blocks below its bridge. For example, i = 3
		// gives 19.
		pieces.m_142679_(new Piece(templateManager, prisonTower, pos.m_142082_(2, i * 9 - 5 - i, -19), Rotation.COUNTERCLOCKWISE_90));

		// bridge 2
		i = random.nextInt(3) + 2;
		pieces.m_142679_(new Piece(templateManager, bridge, pos.m_142082_(-6, i * 9 - 2 - i, 7), Rotation.CLOCKWISE_180));
		pieces.m_142679_(new Piece(templateManager, studyTower, pos.m_142082_(-19, i * 9 - 5 - i, 2), Rotation.CLOCKWISE_180));

		// bridge 3
		i = random.nextInt(3) + 2;
		pieces.m_142679_(new Piece(templateManager, bridge, pos.m_142082_(6, i * 9 - 2 - i, 19), Rotation.CLOCKWISE_90));
		pieces.m_142679_(new Piece(templateManager, witchTower, pos.m_142082_(2, i * 9 - 5 - i, 23), Rotation.CLOCKWISE_90));

		// bridge 4
		i = random.nextInt(3) + 2;
		pieces.m_142679_(new Piece(templateManager, bridge, pos.m_142082_(18, i * 9 - 2 - i, 7), Rotation.NONE));
		// The library variant is drawn from the same random source after the fourth bridge height
		// has been rolled.
		pieces.m_142679_(new Piece(templateManager, libraryVariants.get(random.nextInt(libraryVariants.size())), pos.m_142082_(23, i * 9 - 5 - i, 2), Rotation.NONE));

	}

	static ResourceLocation locatePiece(String location)
	{
		return BlueSkies.locate("dungeons/everbright/blinding/" + location);
	}

	public static class Piece extends GelTemplateStructurePiece
	{
		/**
		 * Stores the rotation in f_73379_ in addition to passing it inside the placement settings.
		 */
		public Piece(StructureManager structureManager, ResourceLocation name, BlockPos pos, Rotation rotation)
		{
			super(SkiesStructures.EVERBRIGHT_BLINDING_DUNGEON.getPieceType(), 0, structureManager, name, getPlacementSettings(structureManager, name, pos, rotation), pos);
			this.f_73379_ = rotation;
		}

		/**
		 * Rebuilds a saved piece by reading the TPX, TPY and TPZ integers and the Rot name from
		 * the NBT. getPlacementSettings then gets the same inputs it had when the piece was first
		 * made.
		 */
		public Piece(StructurePieceSerializationContext context, CompoundTag nbt)
		{
			super(SkiesStructures.EVERBRIGHT_BLINDING_DUNGEON.getPieceType(), nbt, context.f_192764_(), name -> getPlacementSettings(context.f_192764_(), name, new BlockPos(nbt.m_128451_("TPX"), nbt.m_128451_("TPY"), nbt.m_128451_("TPZ")), Rotation.valueOf(nbt.m_128461_("Rot"))));
		}

		private static StructurePlaceSettings getPlacementSettings(StructureManager structureManager, ResourceLocation name, BlockPos pos, Rotation rotation)
		{
			// The template must be present in the manager, because the Optional is unwrapped with
			// get().
			Vec3i sizePos = structureManager.m_163774_(name).get().m_163801_();
			// The rotation pivot is the template's horizontal center, found with integer halving.
			// For example, a 13 by 9 footprint gives a pivot of (6, 0, 4).
			BlockPos centerPos = new BlockPos(sizePos.m_123341_() / 2, 0, sizePos.m_123343_() / 2);

			// Processors run in the order they are added here: the ignore processor, then gel
			// removal, then the swap from blinding stone to glowing blinding stone with a 0.1
			// setting.
			StructurePlaceSettings placementSettings = (new StructurePlaceSettings()).m_163782_(false).m_74379_(rotation).m_74377_(Mirror.NONE).m_74385_(centerPos);
			placementSettings.m_74383_(BlockIgnoreProcessor.f_74046_);
			placementSettings.m_74383_(RemoveGelStructureProcessor.INSTANCE);
			placementSettings.m_74383_(new RandomBlockSwapProcessor(SkiesBlocks.blinding_stone, 0.1F, SkiesBlocks.glowing_blinding_stone));
			return placementSettings;
		}

		@Override
		public void m_183269_(WorldGenLevel worldIn, StructureFeatureManager structureManager, ChunkGenerator chunkGeneratorIn, Random randomIn, BoundingBox bounds, ChunkPos chunkPosIn, BlockPos pos)
		{
			super.m_183269_(worldIn, structureManager, chunkGeneratorIn, randomIn, bounds, chunkPosIn, pos);

			// Only the base template gets the downward padding; every other piece returns right
			// after the normal placement.
			if (this.f_163658_.equals(base.toString()))
			{
				for (int x = 0; x < this.f_73656_.m_163801_().m_123341_(); x++)
				{
					for (int z = 0; z < this.f_73656_.m_163801_().m_123343_(); z++)
					{
						// Scans the whole footprint at local y 0 and skips any block whose
						// material is f_76296_.
						if (this.m_73398_(worldIn, x, 0, z, bounds).m_60767_() != Material.f_76296_)
						{
							// Under each bluebright log, a log is placed at local y -1; under
							// anything else, turquoise stonebrick is placed. The foundation
							// therefore continues one layer down.
							if (this.m_73398_(worldIn, x, 0, z, bounds).m_60734_() == SkiesBlocks.bluebright_log)
								this.m_73528_(worldIn, SkiesBlocks.bluebright_log.m_49966_(), x, -1, z, bounds);
							else
								this.m_73528_(worldIn, SkiesBlocks.turquoise_stonebrick.m_49966_(), x, -1, z, bounds);
						}
					}
				}
			}
		}

		@Override
		protected void m_7756_(String key, BlockPos pos, ServerLevelAccessor level, Random rand, BoundingBox sbb)
		{
			// Each marker name is handled by one branch. Any key that matches no branch, and a
			// bare "chest", leaves the world unchanged here.
			if ("keystone".equals(key))
			{
				// The keystone block must be set before the block entity is read back at this
				// position.
				level.m_7731_(pos, SkiesBlocks.bright_blinding_keystone.m_49966_(), 3);
				BlockEntity tileEntity = level.m_7702_(pos);
				if (tileEntity instanceof KeystoneBlockEntity.BrightBlindingKeystoneBlockEntity)
				{
					((KeystoneBlockEntity.BrightBlindingKeystoneBlockEntity) tileEntity).setTeleportOffset(new BlockPos(0, 7, 5));
					((KeystoneBlockEntity.BrightBlindingKeystoneBlockEntity) tileEntity).setSpawnOffset(new BlockPos(0, 7, 0));
				}
			}
			else if ("villager".equals(key))
			{
				level.m_7731_(pos, Blocks.f_50016_.m_49966_(), 3);
				// Except in the keystone branch, each branch first replaces the marker with
				// Blocks.f_50016_ and then spawns its entity.
				Villager entity = EntityType.f_20492_.m_20615_(level.m_6018_());
				// The villager's type follows the biome at the marker's position, where the entity
				// is placed.
				entity.m_141967_(entity.m_7141_().m_35567_(VillagerType.m_35835_(level.m_45837_(pos))));
				// Adding 0.5 to x and z puts the entity at the center of the marker's block.
				entity.m_6034_(pos.m_123341_() + 0.5, pos.m_123342_(), pos.m_123343_() + 0.5);
				level.m_7967_(entity);
			}
			else if ("vindicator".equals(key))
			{
				level.m_7731_(pos, Blocks.f_50016_.m_49966_(), 3);
				Vindicator entity = EntityType.f_20493_.m_20615_(level.m_6018_());
				entity.m_6034_(pos.m_123341_() + 0.5, pos.m_123342_(), pos.m_123343_() + 0.5);
				entity.m_21530_();

				ItemStack axe = new ItemStack(SkiesItems.aquite_axe, 1);
				ToolUtils.setStickType(axe, SkiesItems.bluebright_stick);
				entity.m_8061_(EquipmentSlot.MAINHAND, axe);

				level.m_7967_(entity);
			}
			else if ("witch".equals(key))
			{
				level.m_7731_(pos, Blocks.f_50016_.m_49966_(), 3);
				Witch entity = EntityType.f_20495_.m_20615_(level.m_6018_());
				entity.m_6034_(pos.m_123341_() + 0.5, pos.m_123342_(), pos.m_123343_() + 0.5);
				entity.m_21530_();
				level.m_7967_(entity);
			}
			else if ("cat".equals(key))
			{
				level.m_7731_(pos, Blocks.f_50016_.m_49966_(), 3);
				Cat entity = EntityType.f_20553_.m_20615_(level.m_6018_());
				// The cat alone is lowered one block below the marker.
				entity.m_6034_(pos.m_123341_() + 0.5, pos.m_123342_() - 1, pos.m_123343_() + 0.5);
				entity.m_21530_();
				entity.m_7105_(true);
				// The two cat values are random per marker: an int from 0 to 9 and one of the
				// DyeColor values.
				entity.m_28179_(rand.nextInt(10));
				entity.m_28131_(DyeColor.values()[rand.nextInt(DyeColor.values().length)]);
				entity.m_21816_(UUID.fromString("00000000-0000-4000-8000-000000000000"));
				entity.m_21837_(true);
				level.m_7967_(entity);
			}
			else if ("armor_stand".equals(key))
			{
				level.m_7731_(pos, Blocks.f_50016_.m_49966_(), 3);
				ArmorStand entity = EntityType.f_20529_.m_20615_(level.m_6018_());
				entity.m_6034_(pos.m_123341_() + 0.5, pos.m_123342_(), pos.m_123343_() + 0.5);
				// Aims the armor stand's eyes toward the world origin point (0, 0, 0).
				entity.m_7618_(EntityAnchorArgument.Anchor.EYES, new Vec3(0, 0, 0));
				entity.m_8061_(EquipmentSlot.CHEST, new ItemStack(SkiesItems.pyrope_chestplate));
				level.m_7967_(entity);
			}
			else if (key.startsWith("chest"))
			{
				// Keys take the form chest-name. Only the part after the first dash is used, so
				// chest-a-b looks up a.
				String[] data = key.split("-");

				if (data.length > 1)
				{
					// Names that are not in BLINDING_LOOT fall back to the library loot table.
					ResourceLocation loot = SkiesLootProv.BLINDING_LOOT.getOrDefault(data[1], SkiesLootProv.BLINDING_LIBRARY_KEY);
					// The loot table goes to the container at pos.m_7495_(), not to the marker
					// position itself.
					RandomizableContainerBlockEntity.m_59620_(level, rand, pos.m_7495_(), loot);
				}
			}

		}
	}

}
