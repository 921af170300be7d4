// Stand-in for Minecraft's net.minecraft.world.level.levelgen.feature.configurations.JigsawConfiguration: a jigsaw structure's start pool and depth, kept as given.
package net.minecraft.world.level.levelgen.feature.configurations;

import java.util.function.Supplier;

import com.mojang.serialization.Codec;

import net.minecraft.world.level.levelgen.feature.structures.StructureTemplatePool;

public class JigsawConfiguration implements FeatureConfiguration
{
	/**
	 * Always decodes null, unlike the game's codec of pool and depth.
	 */
	public static final Codec<JigsawConfiguration> f_67756_ = Codec.unit(() -> null);
	private final Supplier<StructureTemplatePool> startPool;
	private final int maxDepth;

	public JigsawConfiguration(Supplier<StructureTemplatePool> startPool, int maxDepth)
	{
		this.startPool = startPool;
		this.maxDepth = maxDepth;
	}
}
