/*
 * Defines a dungeon structure that is limited to the EVERDAWN dimension and sets a fixed list of
 * monster spawns. generatePieces reads the generator, chunk and rotation from the piece context
 * and gets a floor height from getYValue. It hands the chunk centre to
 * PoisonDungeonPieces.assemble only when that height is at least 60 or the generator is a
 * FlatLevelSource. getYValue takes the lowest of four heightmap samples around the chunk centre.
 */
package com.zalrovia.blue_skies.world.everdawn.gen.structures.poison_dungeon;

import com.google.common.collect.ImmutableSet;
import com.google.common.collect.Lists;
import com.zalrovia.blue_skies.registries.SkiesDimensions;
import com.zalrovia.blue_skies.registries.SkiesEntityTypes;
import com.zalrovia.structure_gel.api.structure.GelStructure;
import com.mojang.serialization.Codec;

import java.util.List;
import java.util.Random;
import java.util.Set;

import net.minecraft.core.BlockPos;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MobCategory;
import net.minecraft.world.level.ChunkPos;
import net.minecraft.world.level.LevelHeightAccessor;
import net.minecraft.world.level.biome.MobSpawnSettings;
import net.minecraft.world.level.block.Rotation;
import net.minecraft.world.level.chunk.ChunkGenerator;
import net.minecraft.world.level.levelgen.FlatLevelSource;
import net.minecraft.world.level.levelgen.Heightmap;
import net.minecraft.world.level.levelgen.feature.configurations.NoneFeatureConfiguration;
import net.minecraft.world.level.levelgen.structure.pieces.PieceGenerator;
import net.minecraft.world.level.levelgen.structure.pieces.StructurePiecesBuilder;

public class PoisonDungeonStructure extends GelStructure<NoneFeatureConfiguration>
{
	/**
	 * SpawnerData takes type, weight, minimum and maximum count, so the venom spider entry has
	 * three times the weight of the other entry, and each spawn is a group of exactly one.
	 */
	private static final List<MobSpawnSettings.SpawnerData> DUNGEON_ENEMIES = Lists.newArrayList(new MobSpawnSettings.SpawnerData(EntityType.f_20554_, 1, 1, 1), new MobSpawnSettings.SpawnerData(SkiesEntityTypes.VENOM_SPIDER, 3, 1, 1));

	public PoisonDungeonStructure(Codec<NoneFeatureConfiguration> config)
	{
		super(config, PoisonDungeonStructure::generatePieces);
		// spawns is inherited from GelStructure, and this registers the list under the MONSTER
		// category for the structure's area.
		spawns.put(MobCategory.MONSTER, DUNGEON_ENEMIES);
	}

	@Override
	public int getSpacing()
	{
		return 63;
	}

	@Override
	public int getOffset()
	{
		// Gives 63 - 30 = 33, so it follows any change to getSpacing.
		return this.getSpacing() - 30;
	}

	@Override
	public float getProbability()
	{
		return 0.8F;
	}

	public Set<ResourceLocation> getValidDimensions()
	{
		return ImmutableSet.of(SkiesDimensions.EVERDAWN_ID);
	}

	private static void generatePieces(StructurePiecesBuilder builder, PieceGenerator.Context<NoneFeatureConfiguration> context)
	{
		ChunkGenerator chunkGen = context.f_192703_();
		ChunkPos chunkPos = context.f_192705_();
		Rotation rotation = Rotation.m_55956_(context.f_192708_());
		// getYValue picks its own rotation from a Random seeded by the chunk coordinates instead
		// of receiving the one built just above.
		int yValue = getYValue(context.f_192707_(), chunkGen, chunkPos);

		// A flat generator skips the height floor, so placement there does not depend on the
		// sampled height.
		if (yValue >= 60 || chunkGen instanceof FlatLevelSource)
		{
			// Chunk coordinate times 16 plus 8 lands on a block near the chunk centre, e.g. chunk
			// (2, -1) gives x 40 and z -8.
			BlockPos blockPos = new BlockPos(chunkPos.f_45578_ * 16 + 8, yValue, chunkPos.f_45579_ * 16 + 8);
			PoisonDungeonPieces.assemble(context.f_192704_(), blockPos, rotation, builder, context.f_192708_());
		}
	}

	public static int getYValue(LevelHeightAccessor level, ChunkGenerator chunkGen, ChunkPos chunkPos)
	{
		// The seed depends only on chunk x and z, so the same chunk always yields the same
		// rotation, e.g. chunk (1, 2) seeds 1 + 2 * 10387313 = 20774627, with int overflow
		// wrapping for large z.
		Random random = new Random((chunkPos.f_45578_ + chunkPos.f_45579_ * 10387313));
		Rotation rotation = Rotation.values()[random.nextInt(Rotation.values().length)];
		int xOffset = 5;
		int zOffset = 5;

		// The rotation picks the corner the sample square extends toward: NONE gives (+5, +5),
		// CLOCKWISE_90 (-5, +5), CLOCKWISE_180 (-5, -5) and COUNTERCLOCKWISE_90 (+5, -5).
		if (rotation == Rotation.CLOCKWISE_90)
			xOffset = -5;
		else if (rotation == Rotation.CLOCKWISE_180)
		{
			xOffset = -5;
			zOffset = -5;
		}
		else if (rotation == Rotation.COUNTERCLOCKWISE_90)
			zOffset = -5;

		// Shifting left by 4 multiplies by 16, so this is block 7 of the chunk rather than the 8
		// used by generatePieces.
		int startX = (chunkPos.f_45578_ << 4) + 7;
		int startZ = (chunkPos.f_45579_ << 4) + 7;
		int h00 = chunkGen.m_156179_(startX, startZ, Heightmap.Types.WORLD_SURFACE_WG, level);
		int h01 = chunkGen.m_156179_(startX, startZ + zOffset, Heightmap.Types.WORLD_SURFACE_WG, level);
		int h10 = chunkGen.m_156179_(startX + xOffset, startZ, Heightmap.Types.WORLD_SURFACE_WG, level);
		int h11 = chunkGen.m_156179_(startX + xOffset, startZ + zOffset, Heightmap.Types.WORLD_SURFACE_WG, level);

		// Using the minimum of the four corners keeps the result at the lowest sampled ground, so
		// a slope yields its low side.
		return Math.min(Math.min(h00, h01), Math.min(h10, h11));
	}
}
