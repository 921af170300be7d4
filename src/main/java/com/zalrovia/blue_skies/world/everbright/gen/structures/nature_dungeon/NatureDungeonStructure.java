/*
 * Defines a non-jigsaw structure for the Everbright dimension whose layout
 * NatureDungeonPieces.assemble builds from a fixed start point in each chosen chunk. The
 * constructor sets its MONSTER spawn entry to stonelets and spewters. Its spacing, offset and
 * probability are fixed values returned to the parent class.
 */
package com.zalrovia.blue_skies.world.everbright.gen.structures.nature_dungeon;

import com.google.common.collect.Lists;
import com.zalrovia.blue_skies.registries.SkiesDimensions;
import com.zalrovia.blue_skies.registries.SkiesEntityTypes;
import com.zalrovia.structure_gel.api.structure.GelStructure;
import com.mojang.serialization.Codec;

import java.util.List;
import java.util.Set;

import net.minecraft.core.BlockPos;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.MobCategory;
import net.minecraft.world.level.ChunkPos;
import net.minecraft.world.level.biome.MobSpawnSettings;
import net.minecraft.world.level.block.Rotation;
import net.minecraft.world.level.levelgen.WorldgenRandom;
import net.minecraft.world.level.levelgen.feature.configurations.NoneFeatureConfiguration;
import net.minecraft.world.level.levelgen.structure.pieces.PieceGenerator;
import net.minecraft.world.level.levelgen.structure.pieces.StructurePiecesBuilder;

public class NatureDungeonStructure extends GelStructure<NoneFeatureConfiguration>
{
	/**
	 * Equal weights of 2 give each mob the same chance, and a min and max of 1 mean each spawn
	 * produces exactly one mob.
	 */
	private static final List<MobSpawnSettings.SpawnerData> DUNGEON_ENEMIES = Lists.newArrayList(new MobSpawnSettings.SpawnerData(SkiesEntityTypes.STONELET, 2, 1, 1), new MobSpawnSettings.SpawnerData(SkiesEntityTypes.SPEWTER, 2, 1, 1));

	public NatureDungeonStructure(Codec<NoneFeatureConfiguration> config)
	{
		super(config, NatureDungeonStructure::generatePieces);
		this.spawns.put(MobCategory.MONSTER, NatureDungeonStructure.DUNGEON_ENEMIES);
	}

	@Override
	public int getSpacing()
	{
		return 63;
	}

	@Override
	public int getOffset()
	{
		// The offset is derived from the spacing, here 63 - 30 = 33, so changing the spacing also
		// moves the offset.
		return this.getSpacing() - 30;
	}

	@Override
	public float getProbability()
	{
		return 0.8F;
	}

	@Override
	public Set<ResourceLocation> getValidDimensions()
	{
		return Set.of(SkiesDimensions.EVERBRIGHT_ID);
	}

	public static void generatePieces(StructurePiecesBuilder builder, PieceGenerator.Context<NoneFeatureConfiguration> context)
	{
		ChunkPos chunkPos = context.f_192705_();
		WorldgenRandom random = context.f_192708_();
		// The start sits at block 8 on both horizontal axes of the chunk, at a fixed Y of 88, so
		// chunk (2, 5) gives (40, 88, 88). The rotation is drawn from the same worldgen random
		// that is then passed to assemble.
		NatureDungeonPieces.assemble(context.f_192704_(), new BlockPos(chunkPos.f_45578_ * 16 + 8, 88, chunkPos.f_45579_ * 16 + 8), Rotation.m_55956_(random), builder, random, context.f_192703_(), context.f_192707_());
	}

}
