// Stand-in for Minecraft's net.minecraft.world.level.levelgen.structure.templatesystem.ProcessorRule: two tests and the state they lead to, kept as given.
package net.minecraft.world.level.levelgen.structure.templatesystem;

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
}
