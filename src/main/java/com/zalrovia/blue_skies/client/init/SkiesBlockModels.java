/*
 * Swaps in seasonal block models at bake time. modelRegistry asks Forge to bake three extra model
 * locations with empty variants that no block state points to. onModelBake then, if the config
 * reports Halloween or Christmas, rewrites entries in the baked model registry so chosen
 * glimmer_reed and starlit_leaves states use those models. The config is read only when the bake
 * handler runs.
 */
package com.zalrovia.blue_skies.client.init;

import com.zalrovia.blue_skies.BlueSkies;
import com.zalrovia.blue_skies.BlueSkiesConfig;
import com.zalrovia.blue_skies.blocks.natural.GlimmerReedBlock;
import com.zalrovia.blue_skies.blocks.natural.SkyLeavesBlock;
import com.zalrovia.blue_skies.registries.SkiesBlocks;

import net.minecraft.client.renderer.block.BlockModelShaper;
import net.minecraft.client.resources.model.ModelResourceLocation;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.client.event.ModelBakeEvent;
import net.minecraftforge.client.event.ModelRegistryEvent;
import net.minecraftforge.client.model.ForgeModelBakery;

public class SkiesBlockModels
{
	private static final ModelResourceLocation HALLOWEEN_GLIMMER_REED = new ModelResourceLocation(BlueSkies.locate("glimmer_reed_halloween"), "");
	private static final ModelResourceLocation XMAS_STARLIT_LEAVES = new ModelResourceLocation(BlueSkies.locate("starlit_leaves_xmas"), "");
	private static final ModelResourceLocation XMAS_STARLIT_LEAVES_SNOWY = new ModelResourceLocation(BlueSkies.locate("starlit_leaves_snowy_xmas"), "");

	public static void modelRegistry(ModelRegistryEvent e)
	{
		// These locations must be registered here so they are baked and available to swapModel
		// during onModelBake.
		for (ModelResourceLocation model : new ModelResourceLocation[] { HALLOWEEN_GLIMMER_REED, XMAS_STARLIT_LEAVES, XMAS_STARLIT_LEAVES_SNOWY })
		{
			ForgeModelBakery.addSpecialModel(model);
		}
	}

	public static void onModelBake(ModelBakeEvent event)
	{
		if (BlueSkiesConfig.COMMON.isHalloween())
		{
			// Only states whose TOP property is true get the Halloween model; other glimmer_reed
			// states keep their normal one.
			for (BlockState glimmerReedState : SkiesBlocks.glimmer_reed.m_49965_().m_61056_())
			{
				if (glimmerReedState.m_61143_(GlimmerReedBlock.TOP) == true)
				{
					SkiesBlockModels.swapModel(event, glimmerReedState, SkiesBlockModels.HALLOWEEN_GLIMMER_REED);
				}
			}
		}

		if (BlueSkiesConfig.COMMON.isChristmas())
		{
			// Every starlit_leaves state is replaced, with the SNOWY property choosing between the
			// snowy and plain Christmas models.
			for (BlockState starLeafState : SkiesBlocks.starlit_leaves.m_49965_().m_61056_())
			{
				if (starLeafState.m_61143_(SkyLeavesBlock.SNOWY) == true)
				{
					SkiesBlockModels.swapModel(event, starLeafState, SkiesBlockModels.XMAS_STARLIT_LEAVES_SNOWY);
				}
				else
				{
					SkiesBlockModels.swapModel(event, starLeafState, SkiesBlockModels.XMAS_STARLIT_LEAVES);
				}
			}
		}
	}

	private static void swapModel(ModelBakeEvent event, BlockState state, ModelResourceLocation model)
	{
		// Keys the registry by the state's location from BlockModelShaper.m_110895_ and stores the
		// baked model from m_119422_, overwriting that state's existing entry.
		event.getModelRegistry().put(BlockModelShaper.m_110895_(state), event.getModelManager().m_119422_(model));
	}
}
