/*
 * Checks that the BlueSkies holiday flags decide which baked model starlit leaves and glimmer reed
 * states get. Each flag change is followed by FMLLauncher.loadResources before any model is
 * compared. The finally block restores both flags and reloads again.
 */
package com.zalrovia.blue_skies.client.init;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.util.List;

import org.junit.jupiter.api.Test;

import com.zalrovia.blue_skies.BlueSkies;
import com.zalrovia.blue_skies.TestGame;
import com.zalrovia.blue_skies.blocks.natural.SkyLeavesBlock;
import com.zalrovia.blue_skies.blocks.natural.GlimmerReedBlock;
import com.zalrovia.blue_skies.registries.SkiesBlocks;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.block.BlockModelShaper;
import net.minecraft.client.resources.model.BakedModel;
import net.minecraft.client.resources.model.ModelManager;
import net.minecraft.client.resources.model.ModelResourceLocation;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.fml.loading.FMLLauncher;

class SkiesBlockModelsTest
{
	/**
	 * Which of the mod's special models the state is drawn with, if any.
	 */
	private static String model(BlockState state)
	{
		ModelManager models = Minecraft.m_91087_().getModelManager();
		// Returns the first special model that is the same object as the state's model, or an
		// empty string. The == test matches only when both lookups yield the very same instance.
		BakedModel model = models.m_119422_(BlockModelShaper.m_110895_(state));
		for (String special : List.of("starlit_leaves_xmas", "starlit_leaves_snowy_xmas", "glimmer_reed_halloween"))
			if (model == models.m_119422_(new ModelResourceLocation(BlueSkies.locate(special), "")))
				return special;
		return "";
	}

	@Test
	void holidaysSwapStarlitLeavesAndGlimmerReedTopsOnReload()
	{
		TestGame.load();
		boolean christmas = BlueSkies.isChristmas, halloween = BlueSkies.isHalloween;
		try
		{
			// With both flags off, no state uses a special model, glimmer reed tops included.
			BlueSkies.isChristmas = BlueSkies.isHalloween = false;
			FMLLauncher.loadResources();
			assertEquals("", model(SkiesBlocks.starlit_leaves.m_49966_()));
			assertEquals("", model(SkiesBlocks.glimmer_reed.m_49966_().m_61124_(GlimmerReedBlock.TOP, true)));

			BlueSkies.isChristmas = BlueSkies.isHalloween = true;
			FMLLauncher.loadResources();
			// Every leaves state is checked; its SNOWY value picks the snowy or the plain
			// Christmas model.
			for (BlockState state : SkiesBlocks.starlit_leaves.m_49965_().m_61056_())
				assertEquals(state.m_61143_(SkyLeavesBlock.SNOWY) ? "starlit_leaves_snowy_xmas" : "starlit_leaves_xmas", model(state));
			// Only glimmer reed states with TOP true take the Halloween model.
			for (BlockState state : SkiesBlocks.glimmer_reed.m_49965_().m_61056_())
				assertEquals(state.m_61143_(GlimmerReedBlock.TOP) ? "glimmer_reed_halloween" : "", model(state));
		}
		finally
		{
			BlueSkies.isChristmas = christmas;
			BlueSkies.isHalloween = halloween;
			FMLLauncher.loadResources();
		}
	}
}
