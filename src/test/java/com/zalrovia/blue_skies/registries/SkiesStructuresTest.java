/*
 * Checks the mod's structure placement. One test checks that each structure's start chunk depends
 * only on its grid cell and falls within the cell's first chunks. The same test checks that the
 * two blinding dungeons and two seeds give different starts. Another checks that a generated
 * nature dungeon is found at its pieces and not above them. It also checks that a player without
 * the needed progression cannot break the dungeon's stone, but can break its spawners. The
 * placement call is always made with a null first argument and a fixed seed.
 */
package com.zalrovia.blue_skies.registries;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.zalrovia.blue_skies.HostTables;
import com.zalrovia.blue_skies.TestGame;
import com.zalrovia.blue_skies.entities.SkyTestLevel;
import com.zalrovia.structure_gel.api.structure.GelStructure;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.TranslatableComponent;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.ExperienceOrb;
import net.minecraft.world.level.ChunkPos;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.levelgen.feature.StructureFeature;
import net.minecraft.world.phys.AABB;

import org.junit.jupiter.api.Test;

class SkiesStructuresTest
{
	@Test
	void eachStructureStartsOncePerGridCell()
	{
		TestGame.load();
		List<GelStructure<?>> structures = List.of(SkiesStructures.FROZEN_BUNKER.getStructure(), SkiesStructures.EVERBRIGHT_BLINDING_DUNGEON.getStructure(), SkiesStructures.EVERDAWN_BLINDING_DUNGEON.getStructure(), SkiesStructures.NATURE_DUNGEON.getStructure(), SkiesStructures.POISON_DUNGEON.getStructure(), SkiesStructures.GATEKEEPER_HOUSE.getStructure(), SkiesStructures.BLUE_SKIES_VILLAGE.getStructure());
		for (GelStructure<?> structure : structures)
		{
			// A start may lie only in the first spacing minus offset chunks of its cell; with a
			// spacing of 24 and an offset of 8, for instance, the range is 16, so the start is 0
			// to 15 chunks into the cell.
			int spacing = structure.getSpacing(), range = spacing - structure.getOffset();
			// Steps of 13 and 17 from -150 to 150 reach negative cells and many different
			// positions within a cell.
			for (int x = -150; x <= 150; x += 13)
				for (int z = -150; z <= 150; z += 17)
				{
					// Every chunk of a cell names the same start, inside the cell's first chunks
					int cellX = Math.floorDiv(x, spacing), cellZ = Math.floorDiv(z, spacing);
					ChunkPos start = structure.m_191122_(null, 42L, x, z);
					// The start asked for from any chunk must equal the one asked for from the
					// cell's corner chunk.
					assertEquals(structure.m_191122_(null, 42L, cellX * spacing, cellZ * spacing), start);
					assertTrue(start.f_45578_ - cellX * spacing >= 0 && start.f_45578_ - cellX * spacing < range, structure.getRegistryName() + " " + start);
					assertTrue(start.f_45579_ - cellZ * spacing >= 0 && start.f_45579_ - cellZ * spacing < range, structure.getRegistryName() + " " + start);
				}
		}

		// The two blinding dungeons share a spacing but not their starts, and each world has its own
		List<ChunkPos> bright = new ArrayList<>(), dawn = new ArrayList<>(), otherSeed = new ArrayList<>();
		// Ten starts are taken per structure and seed, 45 chunks apart along x, all at z 0.
		for (int cell = 0; cell < 10; cell++)
		{
			bright.add(SkiesStructures.EVERBRIGHT_BLINDING_DUNGEON.getStructure().m_191122_(null, 42L, cell * 45, 0));
			dawn.add(SkiesStructures.EVERDAWN_BLINDING_DUNGEON.getStructure().m_191122_(null, 42L, cell * 45, 0));
			otherSeed.add(SkiesStructures.EVERBRIGHT_BLINDING_DUNGEON.getStructure().m_191122_(null, 43L, cell * 45, 0));
		}
		// The lists are compared whole, so each assertion passes if any one of the ten starts
		// differs.
		assertNotEquals(bright, dawn);
		assertNotEquals(bright, otherSeed);
	}

	@Test
	void natureDungeonIsFoundAtItsPieces()
	{
		MinecraftServer server = TestGame.server();
		ServerLevel everbright = server.m_129880_(SkiesDimensions.everbrightKey());
		StructureFeature<?> dungeon = SkiesStructures.NATURE_DUNGEON.getStructure();
		// The start its placement picks in the world's grid cell round chunk 1363, 0: the middle of
		// its chunk, at y 95, is inside the first floor's stone
		ChunkPos start = dungeon.m_191122_(null, 0L, 1363, 0);
		// Chunk coordinates times 16, plus 8, give the middle block of the start chunk; the block
		// above is 100 higher, at y 195.
		BlockPos inside = new BlockPos(start.f_45578_ * 16 + 8, 95, start.f_45579_ * 16 + 8), above = inside.m_6630_(100);
		BlockState stone = everbright.m_8055_(inside);
		assertSame(SkiesBlocks.nature_stone, stone.m_60734_());
		assertTrue(everbright.m_8595_().m_186613_(inside, dungeon).m_73603_());
		assertFalse(everbright.m_8595_().m_186613_(above, dungeon).m_73603_());
		// The search from the block above, with 100 and false as its other arguments, must return
		// the start chunk's corner at y 0, not the block it started from.
		assertEquals(new BlockPos(start.f_45578_ * 16, 0, start.f_45579_ * 16), everbright.m_8717_(dungeon, above, 100, false));

		// A player who has not beaten the Everbright's first boss may not break the dungeon, and its
		// client shows why above the hotbar
		ServerPlayer player = SkyTestLevel.player(everbright, "dungeon_breaker", inside.m_123341_() + 0.5D, inside.m_123343_() + 0.5D);
		assertFalse(player.destroyBlock(inside));
		// The stone must be the same state after the refused break.
		assertSame(stone, everbright.m_8055_(inside));
		TranslatableComponent denial = HostTables.read(Minecraft.m_91087_().f_91065_, "overlayMessageString");
		assertEquals("gui.blue_skies.tooltip.progression_denied_interaction", denial.m_131328_());
		// The same stone placed 100 blocks up, outside the dungeon, breaks and leaves air, so the
		// refusal comes from the position rather than the block.
		everbright.m_46597_(above, stone);
		assertTrue(player.destroyBlock(above));
		assertTrue(everbright.m_46859_(above));

		// Its spawners it may break, and one there drops experience
		BlockPos spawner = inside.m_7494_();
		// The spawner is set just above the inside block; the orb is counted in the one-block box
		// at the spawner's position, and exactly one is expected.
		everbright.m_46597_(spawner, Blocks.f_50085_.m_49966_());
		assertTrue(player.destroyBlock(spawner));
		assertEquals(1, everbright.m_45976_(ExperienceOrb.class, new AABB(spawner)).size());
	}
}
