/*
 * Lays a log 3 or 4 blocks long along a random X or Z axis, starting at the origin and running in
 * the positive direction. It uses the configured block state with its f_55923_ property set to
 * that axis. A first pass checks every position and a second pass places blocks, so either the
 * whole log appears or nothing does.
 */
package com.zalrovia.blue_skies.world.everbright.gen.features;

import com.mojang.serialization.Codec;
import com.mojang.serialization.codecs.RecordCodecBuilder;

import java.util.Random;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.tags.BlockTags;
import net.minecraft.world.level.WorldGenLevel;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.RotatedPillarBlock;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.levelgen.feature.Feature;
import net.minecraft.world.level.levelgen.feature.FeaturePlaceContext;
import net.minecraft.world.level.levelgen.feature.configurations.FeatureConfiguration;

public class FallenLogFeature extends Feature<FallenLogFeature.Config>
{
	public FallenLogFeature(Codec<Config> configFactoryIn)
    {
        super(configFactoryIn);
    }

    @Override
    public boolean m_142674_(FeaturePlaceContext<Config> context)
    {
        WorldGenLevel level = context.m_159774_();
        BlockPos pos = context.m_159777_();
        Random rand = level.m_5822_();

        Direction.Axis axis = rand.nextBoolean() ? Direction.Axis.X : Direction.Axis.Z;
        // Length is 3 or 4.
        int length = rand.nextInt(2) + 3;

        for (int i = 0; i < length; i++)
        {
            // Only the coordinate on the chosen axis moves; the other stays 0.
            BlockPos blockPos = pos.m_142082_(axis == Direction.Axis.X ? i : 0, 0, axis == Direction.Axis.Z ? i : 0);
            // Each position must hold exactly the default state of Blocks.f_50016_, and the block
            // below must be in tag f_144274_. Otherwise the call returns false before any block is
            // placed.
            if (level.m_8055_(blockPos) != Blocks.f_50016_.m_49966_() || !BlockTags.f_144274_.m_8110_(level.m_8055_(blockPos.m_7495_()).m_60734_()))
                return false;
        }

        for (int i = 0; i < length; i++)
        {
            BlockPos blockPos = pos.m_142082_(axis == Direction.Axis.X ? i : 0, 0, axis == Direction.Axis.Z ? i : 0);
            // m_61124_ throws IllegalArgumentException if the configured state lacks the f_55923_
            // property, so the config must name a block that has it.
            level.m_7731_(blockPos, context.m_159778_().state.m_61124_(RotatedPillarBlock.f_55923_, axis), 3);
        }
        return true;
    }

    /**
     * Holds the block state to use for the log, read from the "state" field.
     */
    public static class Config implements FeatureConfiguration
    {
        public static final Codec<Config> CODEC = RecordCodecBuilder.create((inst) -> inst.group(BlockState.f_61039_.fieldOf("state").forGetter((config) -> config.state)).apply(inst, Config::new));

        public final BlockState state;

        public Config(BlockState state)
        {
            this.state = state;
        }
    }

}
