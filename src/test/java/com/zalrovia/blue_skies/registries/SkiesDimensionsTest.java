/*
 * Checks the two sky dimensions of the shared test server against the mod's layout and structure
 * settings. The first test rebuilds each dimension's biome provider with its derived seed and
 * compares one chunk's generated terrain, column by column, with the heights that provider
 * computes. It also checks that each level contains its own stone and not the other's. The second
 * test checks SkiesDimensions.inSkyDimension on every loaded level and on null. The third checks
 * that each level's structure spacing lists exactly the mod structures allowed there, plus the
 * village.
 */
package com.zalrovia.blue_skies.registries;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.zalrovia.blue_skies.TestGame;
import com.zalrovia.blue_skies.world.biome_provider.provider.AbstractBiomeProvider;
import com.zalrovia.blue_skies.world.biome_provider.provider.EverbrightBiomeProvider;
import com.zalrovia.blue_skies.world.biome_provider.provider.EverdawnBiomeProvider;

import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import net.minecraft.core.BlockPos;
import net.minecraft.resources.ResourceKey;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.levelgen.Heightmap;
import net.minecraft.world.level.levelgen.feature.StructureFeature;
import net.minecraft.world.level.levelgen.feature.configurations.StructureFeatureConfiguration;

import org.junit.jupiter.api.Test;

class SkiesDimensionsTest
{
	@Test
	void eachSkyLevelGeneratesItsOwnTerrain()
	{
		MinecraftServer server = TestGame.server();
		// The world seed is 0: each dimension offsets it by its own amount
		record Dimension(ResourceKey<Level> key, AbstractBiomeProvider layout, Block stone)
		{
		}
		// These providers are built here, apart from the levels' own, and are used only to compute
		// the expected ground height for each column; their seeds must match what each dimension
		// derives, or every height check fails.
		List<Dimension> dimensions = List.of(new Dimension(SkiesDimensions.everbrightKey(), new EverbrightBiomeProvider(80085L, 0, 384), SkiesBlocks.turquoise_stone), new Dimension(SkiesDimensions.everdawnKey(), new EverdawnBiomeProvider(1337L, 0, 384), SkiesBlocks.lunar_stone));
		// A chunk of the Everbright's deep sea and of the Everdawn's grassland, with no tree on it
		BlockPos corner = new BlockPos(33040, 0, -896);
		for (Dimension dimension : dimensions)
		{
			ServerLevel level = server.m_129880_(dimension.key());
			assertSame(dimension.key(), level.m_46472_());

			Set<Block> blocks = new HashSet<>();
			// The box runs from the corner to 15, 0, 15 beyond it, so it covers all 16 by 16
			// columns of one chunk at y 0, and each check moves up from there.
			for (BlockPos column : BlockPos.m_121940_(corner, corner.m_142082_(15, 0, 15)))
			{
				// The ground reaches the layout's height, with nothing solid on it
				int height = dimension.layout().getHeight(column.m_123341_(), column.m_123343_());
				String at = dimension.key() + " " + column;
				assertTrue(level.m_8055_(column.m_6630_(height)).m_60767_().m_76333_(), at);
				assertFalse(level.m_8055_(column.m_6630_(height + 1)).m_60767_().m_76333_(), at);
				// Every block from y 0 up to the surface is gathered, so the stone check after the
				// loop sees whole columns.
				for (int y = 0; y <= height; y++)
					blocks.add(level.m_8055_(column.m_6630_(y)).m_60734_());

				// The game's surface query, which places the structures: the top of the land or of the sea
				assertEquals(Math.max(height, 63) + 1, level.m_7726_().m_8481_().m_142647_(column.m_123341_(), column.m_123343_(), Heightmap.Types.WORLD_SURFACE_WG, level), at);
			}
			// Its stone is its own
			blocks.retainAll(Set.of(SkiesBlocks.turquoise_stone, SkiesBlocks.lunar_stone));
			assertEquals(Set.of(dimension.stone()), blocks);
		}
	}

	@Test
	void tellsWhetherAnEntityIsInASkyDimension()
	{
		MinecraftServer server = TestGame.server();
		for (ServerLevel level : server.forgeGetWorldMap().values())
		{
			boolean sky = level.m_46472_() != Level.f_46428_;
			assertEquals(sky, SkiesDimensions.inSkyDimension(new ItemEntity(level, 0.0D, 70.0D, 0.0D, ItemStack.f_41583_)), level.m_46472_().toString());
		}
		// A null entity must give false rather than throw.
		assertFalse(SkiesDimensions.inSkyDimension(null));
	}

	@Test
	void eachLevelSpacesOnlyTheStructuresItAllows()
	{
		MinecraftServer server = TestGame.server();
		StructureFeature<?> bunker = SkiesStructures.FROZEN_BUNKER.getStructure(), natureDungeon = SkiesStructures.NATURE_DUNGEON.getStructure(), brightDungeon = SkiesStructures.EVERBRIGHT_BLINDING_DUNGEON.getStructure();
		StructureFeature<?> poisonDungeon = SkiesStructures.POISON_DUNGEON.getStructure(), dawnDungeon = SkiesStructures.EVERDAWN_BLINDING_DUNGEON.getStructure(), gatekeeper = SkiesStructures.GATEKEEPER_HOUSE.getStructure();
		// The overworld allows only the gatekeeper house, the Everbright the bunker and its nature
		// and blinding dungeons, and the Everdawn the poison dungeon and its own blinding dungeon.
		Map<ResourceKey<Level>, Set<StructureFeature<?>>> allowed = Map.of(Level.f_46428_, Set.of(gatekeeper), SkiesDimensions.everbrightKey(), Set.of(bunker, natureDungeon, brightDungeon), SkiesDimensions.everdawnKey(), Set.of(poisonDungeon, dawnDungeon));
		allowed.forEach((key, structures) ->
		{
			Map<StructureFeature<?>, StructureFeatureConfiguration> spacing = server.m_129880_(key).m_7726_().m_8481_().m_62205_().m_64590_();
			for (StructureFeature<?> structure : List.of(bunker, natureDungeon, brightDungeon, poisonDungeon, dawnDungeon, gatekeeper))
				assertEquals(structures.contains(structure), spacing.containsKey(structure), key + " " + structure.getRegistryName());
			// The village names no dimensions, so every level may have one
			assertTrue(spacing.containsKey(SkiesStructures.BLUE_SKIES_VILLAGE.getStructure()), key.toString());
		});
	}
}
