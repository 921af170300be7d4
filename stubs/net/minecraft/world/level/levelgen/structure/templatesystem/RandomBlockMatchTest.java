// Stand-in for Minecraft's net.minecraft.world.level.levelgen.structure.templatesystem.RandomBlockMatchTest: matches one block with a chance, kept as given.
package net.minecraft.world.level.levelgen.structure.templatesystem;

import net.minecraft.world.level.block.Block;

public class RandomBlockMatchTest extends RuleTest
{
	private final Block block;
	private final float probability;

	public RandomBlockMatchTest(Block block, float probability)
	{
		this.block = block;
		this.probability = probability;
	}
}
