// Stand-in for Minecraft's net.minecraft.world.level.levelgen.structure.templatesystem.RuleProcessor: replaces blocks by rules, kept as given.
package net.minecraft.world.level.levelgen.structure.templatesystem;

import java.util.List;

public class RuleProcessor extends StructureProcessor
{
	private final List<? extends ProcessorRule> rules;

	public RuleProcessor(List<? extends ProcessorRule> rules)
	{
		this.rules = rules;
	}

	@Override
	protected StructureProcessorType<?> m_6953_()
	{
		return null;
	}
}
