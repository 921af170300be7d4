// Stand-in for Minecraft's net.minecraft.world.level.levelgen.structure.templatesystem.RandomBlockMatchTest: matches one block with a chance, kept as given.
package net.minecraft.world.level.levelgen.structure.templatesystem;

import java.util.Random;

import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;

public class RandomBlockMatchTest extends RuleTest
{
	private final Block block;
	private final float probability;

	public RandomBlockMatchTest(Block block, float probability)
	{
		this.block = block;
		this.probability = probability;
	}

	@Override
	public boolean m_7715_(BlockState state, Random random)
	{
		return state.m_60713_(this.block) && random.nextFloat() < this.probability;
	}
}
