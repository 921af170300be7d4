/*
 * Places one randomly chosen structure template per call as an underground spawner room, then
 * turns the template's data markers into spawners and loot chests. generate picks a template and a
 * rotation and snaps the start to the chunk corner. It searches down up to seven blocks below the
 * template's center for a floor and places the template there. It then walks the same template
 * again, with matching rotation and pivot, to find the markers. Each SpawnerTemplateData carries a
 * template location and a mob type, handles the markers, and leaves loot tables to subclasses.
 * shouldGenerate blocks placement wherever a dungeon structure is found.
 */
package com.zalrovia.blue_skies.world.general_features.cave;

import com.google.common.collect.Lists;
import com.zalrovia.blue_skies.BlueSkies;
import com.zalrovia.blue_skies.registries.SkiesStructures;
import com.zalrovia.structure_gel.api.structure.base.IModifyState;
import com.zalrovia.structure_gel.api.structure.processor.RemoveGelStructureProcessor;
import com.zalrovia.structure_gel.core.structure.GelTemplate;
import com.mojang.serialization.Codec;

import java.util.List;
import java.util.Random;

import javax.annotation.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Vec3i;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.level.LevelWriter;
import net.minecraft.world.level.ServerLevelAccessor;
import net.minecraft.world.level.WorldGenLevel;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.Mirror;
import net.minecraft.world.level.block.Rotation;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.RandomizableContainerBlockEntity;
import net.minecraft.world.level.block.entity.SpawnerBlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.StructureMode;
import net.minecraft.world.level.chunk.ChunkGenerator;
import net.minecraft.world.level.levelgen.feature.StructureFeature;
import net.minecraft.world.level.levelgen.feature.configurations.NoneFeatureConfiguration;
import net.minecraft.world.level.levelgen.structure.BoundingBox;
import net.minecraft.world.level.levelgen.structure.templatesystem.BlockIgnoreProcessor;
import net.minecraft.world.level.levelgen.structure.templatesystem.StructureManager;
import net.minecraft.world.level.levelgen.structure.templatesystem.StructurePlaceSettings;
import net.minecraft.world.level.levelgen.structure.templatesystem.StructureTemplate;

public abstract class AbstractCaveSpawnerFeature extends AbstractCaveFeature<NoneFeatureConfiguration>
{
	/**
	 * Filled once from the constructor arguments. getRandomTemplate needs it non-empty, since
	 * Random.nextInt throws on a bound of zero.
	 */
	protected final List<SpawnerTemplateData> templates;

	public AbstractCaveSpawnerFeature(Codec<NoneFeatureConfiguration> codec, SpawnerTemplateData... templates)
	{
		super(codec);
		this.templates = Lists.newArrayList(templates);
	}

	@Override
	public boolean generate(WorldGenLevel world, ChunkGenerator chunkGen, Random rand, BlockPos pos, NoneFeatureConfiguration config)
	{
		BlockPos placePos = pos;

		boolean flag = false;
		// Drawn once and reused for the size, the placement and the marker pass so that all three
		// agree.
		Rotation rotation = Rotation.m_55956_(rand);
		StructureManager manager = world.m_6018_().m_142572_().m_129909_();

		SpawnerTemplateData templateData = this.getRandomTemplate(rand);
		StructureTemplate template = manager.m_74341_(templateData.templateName);
		// Size after rotation, so x and z already reflect any swap caused by a quarter turn.
		Vec3i size = template.m_163808_(rotation);
		placePos = template.m_74583_(placePos, Mirror.NONE, rotation);
		// Snaps x and z to the chunk corner, replacing the value computed on the line above. For x
		// = 37 this gives 32, and for x = -5 it gives -16.
		placePos = pos.m_142082_(-(pos.m_123341_() & 15), 0, -(pos.m_123343_() & 15));
		// Center of the footprint by integer halving: a rotated size of 9 by 7 in x and z gives
		// offsets of 4 and 3.
		BlockPos centerPos = placePos.m_142082_(size.m_123341_() / 2, 0, size.m_123343_() / 2);
		// Search downward for an air block resting on solid ground
		for (int i = 0; i < 7; i++)
		{
			// The block one below the checked one. Together with the check on the next line, this
			// finds the first floor.
			BlockState lowerState = world.m_8055_(centerPos.m_6625_(i + 1));
			if (world.m_46859_(centerPos.m_6625_(i)) && lowerState.m_60815_())
			{
				// A first match at i = 2, for example, lowers the room by 4 from the corner. When
				// no step from 0 to 6 matches, flag stays false and nothing is placed.
				placePos = placePos.m_6625_(i + 2);
				flag = true;
				break;
			}
		}

		if (flag)
		{
			// Placement is clipped to the box from placePos to placePos plus the rotated size.
			BoundingBox bounds = BoundingBox.m_162375_(placePos, placePos.m_141952_(size));
			// Rotation pivots around the footprint center at floor level, and the ignore and
			// gel-removal processors filter blocks as the template is written.
			StructurePlaceSettings placementSettings = new StructurePlaceSettings().m_74379_(rotation).m_74390_(rand).m_74381_(bounds).m_74385_(new BlockPos(size.m_123341_() / 2, 0, size.m_123343_() / 2)).m_74383_(BlockIgnoreProcessor.f_74048_).m_74383_(RemoveGelStructureProcessor.INSTANCE);
			// templateData, which implements IModifyState, is passed to the placement. Its default
			// modifyState hands every state back unchanged.
			GelTemplate.placeInWorld(template, world, placePos, placePos, placementSettings, rand, 4, templateData);

			// Uses the same rotation and pivot as the placement, but no bounds or processors, so
			// marker positions computed from it line up with the placed blocks.
			StructurePlaceSettings tempSettings = new StructurePlaceSettings().m_74379_(rotation).m_74385_(new BlockPos(size.m_123341_() / 2, 0, size.m_123343_() / 2));

			// Collects the template's entries of the Blocks.f_50677_ type at their rotated
			// positions.
			List<StructureTemplate.StructureBlockInfo> infos = template.m_74607_(placePos, tempSettings, Blocks.f_50677_, false);
			for (StructureTemplate.StructureBlockInfo blockInfo : StructureTemplate.processBlockInfos(world, placePos, placePos, tempSettings, infos, template))
			{
				// Entries without NBT carry no mode and are skipped.
				if (blockInfo.f_74677_ != null)
				{
					// StructureMode.valueOf throws if the stored mode string names no enum
					// constant.
					StructureMode mode = StructureMode.valueOf(blockInfo.f_74677_.m_128461_("mode"));
					if (mode == StructureMode.DATA)
					{
						String function = blockInfo.f_74677_.m_128461_("metadata");
						// The marker position is overwritten before the handler runs, so a spawner
						// placed there by the handler replaces this block.
						this.m_5974_(world, blockInfo.f_74675_, Blocks.f_50016_.m_49966_());
						templateData.handleDataMarker(function, blockInfo.f_74675_, world, rand, bounds);
					}
				}
			}
			// True once the template is placed, whether or not any marker was found.
			return true;
		}
		return false;
	}

	@Override
	public boolean isValidPos(WorldGenLevel world, ChunkGenerator chunkGen, Random rand, BlockPos pos, NoneFeatureConfiguration config)
	{
		// The same check that the downward search applies to its air block.
		return world.m_46859_(pos);
	}

	@Override
	public boolean shouldGenerate(WorldGenLevel world, BlockPos pos)
	{
		// Returns false on the first dungeon structure the lookup chain reports at pos. An empty
		// dungeon list always allows generation.
		for (StructureFeature<?> structure : SkiesStructures.dungeons)
			if (world.m_6018_().m_8595_().m_186613_(pos, structure).m_73603_())
				return false;
		return true;
	}

	protected SpawnerTemplateData getRandomTemplate(Random rand)
	{
		// A uniform pick among the templates.
		return this.templates.get(rand.nextInt(this.templates.size()));
	}

	/**
	 * Per-template data: which template to load, which mob its spawners get, and, through getLoot,
	 * which loot table its chests receive.
	 */
	public static abstract class SpawnerTemplateData implements IModifyState
	{
		public final ResourceLocation templateName;
		public final EntityType<?> spawnerMob;

		public SpawnerTemplateData(EntityType<?> spawnerMob, ResourceLocation templateName)
		{
			this.templateName = templateName;
			this.spawnerMob = spawnerMob;
		}

		public SpawnerTemplateData(EntityType<?> spawnerMob, String templateSuffix)
		{
			// Resolves the suffix through BlueSkies.locate under cave_spawners/, so the suffix foo
			// becomes cave_spawners/foo.
			this(spawnerMob, BlueSkies.locate("cave_spawners/" + templateSuffix));
		}

		@Override
		@Nullable
		public BlockState modifyState(ServerLevelAccessor world, Random rand, BlockPos pos, BlockState originalState)
		{
			// Keeps every block of the template as stored. Subclasses can override this to swap
			// states during placement.
			return originalState;
		}

		public void handleDataMarker(String function, BlockPos pos, WorldGenLevel world, Random rand, BoundingBox bounds)
		{
			// Matching is exact and case-sensitive, and metadata other than spawner or chest is
			// ignored.
			if (function.equals("spawner"))
			{
				this.placeSpawner(pos, world, rand, bounds);
			}
			else if (function.equals("chest"))
			{
				// Applies the loot table at pos.m_7495_() rather than at the marker itself.
				RandomizableContainerBlockEntity.m_59620_(world, rand, pos.m_7495_(), this.getLoot());
			}
		}

		protected void placeSpawner(BlockPos pos, WorldGenLevel world, Random rand, BoundingBox bounds)
		{
			// The block is written first so that the block entity lookup below can find the
			// spawner's entity.
			this.setBlockState(world, pos, Blocks.f_50085_.m_49966_());

			BlockEntity tile = world.m_7702_(pos);
			if (tile instanceof SpawnerBlockEntity)
			{
				((SpawnerBlockEntity) tile).m_59801_().m_45462_(this.spawnerMob);
			}
			else
			{
				// Only logs a warning, and no mob type is assigned here.
				BlueSkies.LOGGER.warn("{} couldn't find mob spawner at ({}, {}, {})", this.getClass().getSimpleName(), pos.m_123341_(), pos.m_123342_(), pos.m_123343_());
			}
		}

		protected void setBlockState(LevelWriter world, BlockPos pos, BlockState state)
		{
			// Writes with flag value 4, the same value that the template placement passes.
			world.m_7731_(pos, state, 4);
		}

		/**
		 * The loot table applied to every chest marker of this template.
		 */
		protected abstract ResourceLocation getLoot();

	}
}
