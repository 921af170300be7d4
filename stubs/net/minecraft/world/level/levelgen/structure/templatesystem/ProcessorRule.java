// Stand-in for Minecraft's net.minecraft.world.level.levelgen.structure.templatesystem.ProcessorRule: two tests and the state they lead to.
package net.minecraft.world.level.levelgen.structure.templatesystem;

import java.util.Random;

import net.minecraft.world.level.block.state.BlockState;

public class ProcessorRule
{
	private final RuleTest inputPredicate;
	private final RuleTest locPredicate;
	private final BlockState outputState;

	public ProcessorRule(RuleTest inputPredicate, RuleTest locPredicate, BlockState outputState)
	{
		this.inputPredicate = inputPredicate;
		this.locPredicate = locPredicate;
		this.outputState = outputState;
	}

	/**
	 * Minecraft also checks a position predicate here; this stub has none.
	 */
	public boolean test(BlockState input, BlockState location, Random random)
	{
		return this.inputPredicate.m_7715_(input, random) && this.locPredicate.m_7715_(location, random);
	}

	public BlockState getOutputState()
	{
		return this.outputState;
	}
}
