/*
 * Defines a jigsaw structure for the Everbright dimension that only starts where the generated
 * surface height at a chunk's corner lies between 60 and 80. Its Piece class turns data markers in
 * the placed templates into blocks. A spawner marker becomes a spawner set to armored frost
 * spirits. A chest marker becomes a chest whose facing comes from the marker key, and one time in
 * four it uses the rare loot table and block.
 */
package com.zalrovia.blue_skies.world.everbright.gen.structures.bunker;

import com.zalrovia.blue_skies.data.providers.SkiesLootProv;
import com.zalrovia.blue_skies.registries.SkiesBlocks;
import com.zalrovia.blue_skies.registries.SkiesDimensions;
import com.zalrovia.blue_skies.registries.SkiesEntityTypes;
import com.zalrovia.blue_skies.registries.SkiesStructures;
import com.zalrovia.structure_gel.api.structure.GelJigsawStructure;
import com.zalrovia.structure_gel.api.structure.jigsaw.AbstractGelStructurePiece;
import com.mojang.serialization.Codec;

import java.util.Random;
import java.util.Set;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.ChunkPos;
import net.minecraft.world.level.LevelHeightAccessor;
import net.minecraft.world.level.ServerLevelAccessor;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.ChestBlock;
import net.minecraft.world.level.block.Rotation;
import net.minecraft.world.level.block.entity.SpawnerBlockEntity;
import net.minecraft.world.level.chunk.ChunkGenerator;
import net.minecraft.world.level.levelgen.Heightmap;
import net.minecraft.world.level.levelgen.feature.StructurePieceType;
import net.minecraft.world.level.levelgen.feature.configurations.JigsawConfiguration;
import net.minecraft.world.level.levelgen.feature.structures.StructurePoolElement;
import net.minecraft.world.level.levelgen.structure.BoundingBox;
import net.minecraft.world.level.levelgen.structure.pieces.PieceGeneratorSupplier;
import net.minecraft.world.level.levelgen.structure.pieces.StructurePieceSerializationContext;
import net.minecraft.world.level.levelgen.structure.templatesystem.StructureManager;

public class FrozenBunkerStructure extends GelJigsawStructure
{

	public FrozenBunkerStructure(Codec<JigsawConfiguration> config)
	{
		// The height check is given to the parent as the placement test, and Piece::new builds
		// each placed piece.
		super(config, 0, true, true, FrozenBunkerStructure::isValidHeight, Piece::new);
	}

	protected static boolean isValidHeight(PieceGeneratorSupplier.Context<JigsawConfiguration> context)
	{
		ChunkPos chunkPos = context.f_197355_();
		// Only the chunk's minimum corner is sampled, at block (16*x, 16*z); chunk (3, -2) gives
		// (48, -32), so terrain elsewhere in the chunk is not checked.
		int height = getYValue(context.f_197357_(), context.f_197352_(), (chunkPos.f_45578_ * 16), (chunkPos.f_45579_ * 16));
		// Both bounds are inclusive: heights 60 and 80 pass, while 59 and 81 fail.
		return height <= 80 && height >= 60;
	}

	@Override
	public float getProbability()
	{
		return 0.7F;
	}

	@Override
	public int getSpacing()
	{
		return 25;
	}

	@Override
	public Set<ResourceLocation> getValidDimensions()
	{
		return Set.of(SkiesDimensions.EVERBRIGHT_ID);
	}

	public static int getYValue(LevelHeightAccessor level, ChunkGenerator chunkGen, int x, int z)
	{
		// Reads the world-surface heightmap that the chunk generator computes during generation,
		// so the height is known before any blocks are placed.
		return chunkGen.m_142647_(x, z, Heightmap.Types.WORLD_SURFACE_WG, level);
	}

	public static class Piece extends AbstractGelStructurePiece
	{

		public Piece(StructureManager template, StructurePoolElement jigsawPiece, BlockPos pos, int groundLevelDelta, Rotation rotation, BoundingBox boundingBox)
		{
			super(template, jigsawPiece, pos, groundLevelDelta, rotation, boundingBox);
		}

		public Piece(StructurePieceSerializationContext context, CompoundTag nbt)
		{
			super(context, nbt);
		}

		@Override
		public void handleDataMarker(String key, BlockPos pos, ServerLevelAccessor worldIn, Random rand, BoundingBox bounds)
		{
			if (key.equals("spawner"))
			{
				// The marker block is replaced with air before the spawner is set, and the type
				// check below configures the entity only if a spawner block entity is actually
				// present.
				worldIn.m_7731_(pos, Blocks.f_50016_.m_49966_(), 3); // air
				worldIn.m_7731_(pos, Blocks.f_50085_.m_49966_(), 3); // spawner
				if (worldIn.m_7702_(pos) instanceof SpawnerBlockEntity tile)
				{
					tile.m_59801_().m_45462_(SkiesEntityTypes.ARMORED_FROST_SPIRIT);
				}
			}
			else if (key.startsWith("chest") && key.contains("-"))
			{
				worldIn.m_7731_(pos, Blocks.f_50016_.m_49966_(), 3); // air
				// Keys take the form chest-<direction>, and the text after the first dash names
				// the facing, so chest-north gives north; a key with more dashes uses only its
				// second part.
				String facing = key.split("-")[1];
				// nextFloat returns a value in [0, 1), so about a quarter of chests are rare, and
				// this one flag picks both the rare loot table and the starlit chest.
				boolean isRare = rand.nextFloat() < .25;
				// The facing is turned by the piece's Rotation, so a chest marked north in the
				// template still lines up after the piece is rotated.
				this.m_73420_(worldIn, bounds, rand, pos, isRare ? SkiesLootProv.BUNKER_RARE : SkiesLootProv.BUNKER, (isRare ? SkiesBlocks.starlit_chest : SkiesBlocks.bluebright_chest).m_49966_().m_61124_(ChestBlock.f_51478_, Direction.m_122402_(facing)).rotate(worldIn, pos, this.f_72599_));
			}
		}

		@Override
		public StructurePieceType m_73550_()
		{
			return SkiesStructures.FROZEN_BUNKER.getPieceType();
		}
	}

}
