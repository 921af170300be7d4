package com.zalrovia.blue_skies.world.util.structure_processors;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.zalrovia.blue_skies.BlueSkies;
import com.zalrovia.blue_skies.blocks.natural.SkyVineBlock;
import com.zalrovia.blue_skies.entities.SkyTestLevel;
import com.zalrovia.blue_skies.registries.SkiesBlocks;
import com.zalrovia.structure_gel.api.structure.processor.RandomBlockSwapProcessor;
import com.zalrovia.structure_gel.api.structure.processor.RemoveGelStructureProcessor;
import com.zalrovia.structure_gel.core.SGRegistry;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.data.BuiltinRegistries;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.GrassBlock;
import net.minecraft.world.level.block.StairBlock;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.Half;
import net.minecraft.world.level.levelgen.structure.templatesystem.StructurePlaceSettings;
import net.minecraft.world.level.levelgen.structure.templatesystem.StructureProcessor;
import net.minecraft.world.level.levelgen.structure.templatesystem.StructureTemplate;

import org.junit.jupiter.api.Test;

class StructureProcessorsTest
{
	/**
	 * The corner of a chunk at y 64 over the Everbright's deep peeking ocean, the sea below it and
	 * nothing above (x 31392, z -384 in the test world).
	 */
	private static final BlockPos SEA = new BlockPos(31392, 64, -384);

	/**
	 * As a template placed at the corner places its blocks: each through the processors in order,
	 * at its own position.
	 */
	private static List<BlockState> process(ServerLevel level, BlockPos corner, List<StructureProcessor> processors, BlockState... states)
	{
		StructurePlaceSettings settings = new StructurePlaceSettings();
		// Processors run in the order they are added.
		processors.forEach(settings::m_74383_);
		List<StructureTemplate.StructureBlockInfo> infos = new ArrayList<>();
		for (int i = 0; i < states.length; i++)
			infos.add(new StructureTemplate.StructureBlockInfo(corner.m_142082_(i, 0, i * 7), states[i], null));
		List<BlockState> processed = new ArrayList<>();
		// The assertions compare results by index, in the order the blocks went in.
		for (StructureTemplate.StructureBlockInfo info : StructureTemplate.processBlockInfos(level, corner, corner, settings, infos, null))
			processed.add(info.f_74676_);
		return processed;
	}

	private static List<StructureProcessor> registered(String name)
	{
		// orElseThrow fails the test when no processor list is registered under that name.
		return BuiltinRegistries.f_123863_.m_6612_(BlueSkies.locate(name)).orElseThrow().m_74425_();
	}

	@Test
	void decayedBricksAreMossyOrCrackedInTurn()
	{
		ServerLevel level = SkyTestLevel.SKY;
		BlockState brick = SkiesBlocks.turquoise_stonebrick.m_49966_();
		// 1000 bricks keep the shares steady enough for the bounds below.
		BlockState[] bricks = new BlockState[1000];
		Arrays.fill(bricks, brick);
		Map<Block, Integer> counts = new HashMap<>();
		for (BlockState state : process(level, SEA, registered("decay_turquoise_stonebrick"), bricks))
			counts.merge(state.m_60734_(), 1, Integer::sum);

		// 10% turn mossy, then up to 20% of the rest crack
		assertEquals(3, counts.size(), counts.toString());
		int mossy = counts.get(SkiesBlocks.mossy_turquoise_stonebrick), cracked = counts.get(SkiesBlocks.cracked_turquoise_stonebrick);
		assertTrue(mossy > 60 && mossy < 140, "mossy " + mossy);
		assertTrue(cracked > 50 && cracked < 230, "cracked " + cracked);

		// The same place decays the same way each time, and other blocks are left
		assertEquals(process(level, SEA, registered("decay_turquoise_stonebrick"), bricks), process(level, SEA, registered("decay_turquoise_stonebrick"), bricks));
		assertEquals(List.of(SkiesBlocks.lunar_stonebrick.m_49966_()), process(level, SEA, registered("decay_turquoise_stonebrick"), SkiesBlocks.lunar_stonebrick.m_49966_()));
	}

	@Test
	void swapsKeepTheShapeOfWhatTheyReplace()
	{
		ServerLevel level = SkyTestLevel.SKY;
		BlockState stairs = SkiesBlocks.lunar_stonebrick_stairs.m_49966_().m_61124_(StairBlock.f_56841_, Direction.WEST).m_61124_(StairBlock.f_56842_, Half.TOP);
		BlockState swapped = process(level, SEA, List.of(new RandomBlockSwapProcessor(SkiesBlocks.lunar_stonebrick_stairs, SkiesBlocks.turquoise_stonebrick_stairs)), stairs).get(0);
		assertEquals(SkiesBlocks.turquoise_stonebrick_stairs.m_49966_().m_61124_(StairBlock.f_56841_, Direction.WEST).m_61124_(StairBlock.f_56842_, Half.TOP), swapped);

		// The portal swap turns the Everdawn's frame into the Everbright's, everywhere
		assertEquals(List.of(SkiesBlocks.turquoise_stonebrick.m_49966_(), SkiesBlocks.turquoise_stonebrick.m_49966_()), process(level, SEA, registered("swap_portal"), SkiesBlocks.lunar_stonebrick.m_49966_(), SkiesBlocks.lunar_stonebrick.m_49966_()));

		// Grass placed into stone, gravel or air becomes stone; into anything else, such as water, it
		// stays grass
		BlockState grass = Blocks.f_50440_.m_49966_();
		// Block 0 lands here and block 1 at SEA + (1, 0, 7); block 2, at SEA + (2, 0, 14), meets
		// the air left above the sea.
		level.m_46597_(SEA, Blocks.f_49994_.m_49966_());
		level.m_46597_(SEA.m_142082_(1, 0, 7), Blocks.f_49990_.m_49966_());
		assertEquals(List.of(Blocks.f_50069_.m_49966_(), grass, Blocks.f_50069_.m_49966_()), process(level, SEA, registered("modify_grass"), grass, grass, grass));

		// The gel filler is taken out; a placed vine no longer grows
		BlockState vine = SkiesBlocks.bluebright_vine.m_49966_();
		assertEquals(List.of(Blocks.f_50016_.m_49966_(), Blocks.f_50069_.m_49966_()), process(level, SEA, List.of(RemoveGelStructureProcessor.INSTANCE), SGRegistry.Blocks.RED_GEL.m_49966_(), Blocks.f_50069_.m_49966_()));
		assertEquals(List.of(vine.m_61124_(SkyVineBlock.CAN_GROW, false), Blocks.f_50069_.m_49966_()), process(level, SEA, List.of(VinesProcessor.INSTANCE), vine, Blocks.f_50069_.m_49966_()));
	}

	@Test
	void snowIsRemovedOutsideSnowyBiomes()
	{
		// Over the ocean it does not snow; in the brightlands at x 32640, z -544 it does
		ServerLevel level = SkyTestLevel.SKY;
		BlockPos brightlands = new BlockPos(32640, 64, -544);
		BlockState snowyGrass = Blocks.f_50440_.m_49966_().m_61124_(GrassBlock.f_56637_, true), grass = Blocks.f_50440_.m_49966_();
		BlockState[] template = { snowyGrass, Blocks.f_50493_.m_49966_(), Blocks.f_50125_.m_49966_(), Blocks.f_50069_.m_49966_(), SkiesBlocks.lunar_stonebrick.m_49966_() };

		// The lunar brick shows the portal swap still applies; the other four show what snow
		// removal does where it does not snow.
		assertEquals(List.of(grass, grass, Blocks.f_50016_.m_49966_(), Blocks.f_50069_.m_49966_(), SkiesBlocks.turquoise_stonebrick.m_49966_()), process(level, SEA, registered("swap_portal_remove_snow"), template));
		// In a snowy biome the same five come through unchanged.
		assertEquals(List.of(template), process(level, brightlands, registered("remove_snow"), template));
	}
}
