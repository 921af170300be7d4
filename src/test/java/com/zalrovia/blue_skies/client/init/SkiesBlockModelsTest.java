package com.zalrovia.blue_skies.client.init;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.HashMap;
import java.util.Map;

import org.junit.jupiter.api.Test;

import com.zalrovia.blue_skies.BlueSkies;
import com.zalrovia.blue_skies.TestGame;
import com.zalrovia.blue_skies.blocks.natural.SkyLeavesBlock;
import com.zalrovia.blue_skies.blocks.natural.GlimmerReedBlock;
import com.zalrovia.blue_skies.registries.SkiesBlocks;

import net.minecraft.client.renderer.block.BlockModelShaper;
import net.minecraft.client.resources.model.BakedModel;
import net.minecraft.client.resources.model.ModelManager;
import net.minecraft.client.resources.model.ModelResourceLocation;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.client.event.ModelBakeEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;

class SkiesBlockModelsTest
{
	// Tells which special model it was baked from.
	private record Baked(ModelResourceLocation from) implements BakedModel
	{
	}

	private static Map<ResourceLocation, BakedModel> bake()
	{
		Map<ResourceLocation, BakedModel> models = new HashMap<>();
		FMLJavaModLoadingContext.get().getModEventBus().post(new ModelBakeEvent(new ModelManager()
		{
			@Override
			public BakedModel m_119422_(ModelResourceLocation location)
			{
				return new Baked(location);
			}
		}, models));
		return models;
	}

	private static String model(Map<ResourceLocation, BakedModel> models, BlockState state)
	{
		BakedModel model = models.get(BlockModelShaper.m_110895_(state));
		return model == null ? "" : ((Baked) model).from().m_135815_();
	}

	@Test
	void holidaysSwapStarlitLeavesAndGlimmerReedTops()
	{
		TestGame.load();
		boolean christmas = BlueSkies.isChristmas, halloween = BlueSkies.isHalloween;
		try
		{
			BlueSkies.isChristmas = BlueSkies.isHalloween = false;
			assertTrue(bake().isEmpty());

			BlueSkies.isChristmas = BlueSkies.isHalloween = true;
			Map<ResourceLocation, BakedModel> models = bake();
			for (BlockState state : SkiesBlocks.starlit_leaves.m_49965_().m_61056_())
				assertEquals(state.m_61143_(SkyLeavesBlock.SNOWY) ? "starlit_leaves_snowy_xmas" : "starlit_leaves_xmas", model(models, state));
			for (BlockState state : SkiesBlocks.glimmer_reed.m_49965_().m_61056_())
				assertEquals(state.m_61143_(GlimmerReedBlock.TOP) ? "glimmer_reed_halloween" : "", model(models, state));
		}
		finally
		{
			BlueSkies.isChristmas = christmas;
			BlueSkies.isHalloween = halloween;
		}
	}
}
