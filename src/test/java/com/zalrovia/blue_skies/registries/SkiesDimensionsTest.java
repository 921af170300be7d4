package com.zalrovia.blue_skies.registries;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.zalrovia.blue_skies.TestGame;
import com.zalrovia.blue_skies.world.biome_provider.provider.AbstractBiomeProvider;
import com.zalrovia.blue_skies.world.biome_provider.provider.EverbrightBiomeProvider;
import com.zalrovia.blue_skies.world.biome_provider.provider.EverdawnBiomeProvider;

import java.util.List;
import java.util.Map;
import java.util.Set;

import net.minecraft.core.BlockPos;
import net.minecraft.resources.ResourceKey;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.ChunkPos;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelHeightAccessor;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.chunk.ChunkAccess;
import net.minecraft.world.level.chunk.ProtoChunk;
import net.minecraft.world.level.levelgen.feature.StructureFeature;
import net.minecraft.world.level.levelgen.feature.configurations.StructureFeatureConfiguration;

import org.junit.jupiter.api.Test;

class SkiesDimensionsTest
{
	/**
	 * The height the dimensions' noise settings give, from Y 0.
	 */
	private static final LevelHeightAccessor HEIGHT = new LevelHeightAccessor()
	{
		@Override
		public int m_141928_()
		{
			return 384;
		}

		@Override
		public int m_141937_()
		{
			return 0;
		}
	};

	@Test
	void eachSkyLevelGeneratesItsOwnTerrain()
	{
		MinecraftServer server = TestGame.server();
		// The world seed is 0: each dimension offsets it by its own amount
		record Dimension(ResourceKey<Level> key, AbstractBiomeProvider layout, Block stone)
		{
		}
		List<Dimension> dimensions = List.of(new Dimension(SkiesDimensions.everbrightKey(), new EverbrightBiomeProvider(80085L, 0, 384), SkiesBlocks.turquoise_stone), new Dimension(SkiesDimensions.everdawnKey(), new EverdawnBiomeProvider(1337L, 0, 384), SkiesBlocks.lunar_stone));
		for (Dimension dimension : dimensions)
		{
			ServerLevel level = server.m_129880_(dimension.key());
			assertSame(dimension.key(), level.m_46472_());

			ChunkPos chunkPos = new ChunkPos(3, -2);
			ChunkAccess chunk = level.m_7726_().m_8481_().m_183489_(null, null, null, new ProtoChunk(chunkPos, HEIGHT)).join();
			for (int x = 0; x < 16; x++)
				for (int z = 0; z < 16; z++)
				{
					int height = dimension.layout().getHeight((chunkPos.f_45578_ << 4) + x, (chunkPos.f_45579_ << 4) + z);
					String at = dimension.key() + " x=" + x + " z=" + z;
					assertEquals(dimension.stone().m_49966_(), chunk.m_8055_(new BlockPos(x, height, z)), at);
					BlockState above = chunk.m_8055_(new BlockPos(x, height + 1, z));
					assertEquals(height + 1 < 63 ? Blocks.f_49990_.m_49966_() : Blocks.f_50016_.m_49966_(), above, at);
				}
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
		assertFalse(SkiesDimensions.inSkyDimension(null));
	}

	@Test
	void eachLevelSpacesOnlyTheStructuresItAllows()
	{
		MinecraftServer server = TestGame.server();
		StructureFeature<?> bunker = SkiesStructures.FROZEN_BUNKER.getStructure(), natureDungeon = SkiesStructures.NATURE_DUNGEON.getStructure(), brightDungeon = SkiesStructures.EVERBRIGHT_BLINDING_DUNGEON.getStructure();
		StructureFeature<?> poisonDungeon = SkiesStructures.POISON_DUNGEON.getStructure(), dawnDungeon = SkiesStructures.EVERDAWN_BLINDING_DUNGEON.getStructure(), gatekeeper = SkiesStructures.GATEKEEPER_HOUSE.getStructure();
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
