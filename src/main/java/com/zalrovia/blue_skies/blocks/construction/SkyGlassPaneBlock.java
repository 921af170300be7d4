/*
 * A pane built on IronBarsBlock that carries a beacon colour. It converts 0–255 channels to 0–1
 * floats once, in the constructor, and returns that same array on every query. m_7923_ returns
 * true for every state.
 */
package com.zalrovia.blue_skies.blocks.construction;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.LevelReader;
import net.minecraft.world.level.block.IronBarsBlock;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;

public class SkyGlassPaneBlock extends IronBarsBlock
{
	private final float[] rgb = new float[3];

	public SkyGlassPaneBlock(BlockBehaviour.Properties properties, float r, float g, float b)
	{
		super(properties);
		// For example, g=128 becomes about 0.502.
		this.rgb[0] = r / 255F;
		this.rgb[1] = g / 255F;
		this.rgb[2] = b / 255F;
	}
	
    @Override
    public boolean m_7923_(BlockState state)
    {
       return true;
    }

	public float[] getBeaconColorMultiplier(BlockState state, LevelReader world, BlockPos pos, BlockPos beaconPos)
	{
		return this.rgb;
	}
}
