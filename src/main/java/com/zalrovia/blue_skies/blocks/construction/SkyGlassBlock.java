/*
 * A glass block that keeps a beacon colour as three floats from 0 to 1. It reports a face as
 * skipped only against a neighbour of this same block. m_7923_ returns true for every state.
 */
package com.zalrovia.blue_skies.blocks.construction;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.level.LevelReader;
import net.minecraft.world.level.block.AbstractGlassBlock;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

public class SkyGlassBlock extends AbstractGlassBlock
{
	/**
	 * Stays all zeros when the properties-only constructor is used.
	 */
	private final float[] rgb = new float[3];

	public SkyGlassBlock(BlockBehaviour.Properties properties, float r, float g, float b)
	{
		super(properties.m_60955_());
		// Channels are given on a 0–255 scale: r=255 becomes 1.0 and r=51 becomes 0.2.
		this.rgb[0] = r / 255F;
		this.rgb[1] = g / 255F;
		this.rgb[2] = b / 255F;
	}
	
	public SkyGlassBlock(BlockBehaviour.Properties properties)
	{
		super(properties);
	}

    @Override
    public boolean m_7923_(BlockState state)
    {
       return true;
    }

	public float[] getBeaconColorMultiplier(BlockState state, LevelReader world, BlockPos pos, BlockPos beaconPos)
	{
		// Returns the stored array itself, not a copy.
		return this.rgb;
	}

    @OnlyIn(Dist.CLIENT)
    @Override
    public boolean m_6104_(BlockState state, BlockState adjacentBlockState, Direction side)
    {
        // Compares block identity, so two different SkyGlassBlock instances, such as two colours,
        // do not match each other.
        return adjacentBlockState.m_60734_() == this;
    }
}
