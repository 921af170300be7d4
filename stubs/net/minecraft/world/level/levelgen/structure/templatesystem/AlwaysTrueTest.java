// Stand-in for Minecraft's net.minecraft.world.level.levelgen.structure.templatesystem.AlwaysTrueTest: matches every block state.
package net.minecraft.world.level.levelgen.structure.templatesystem;

import java.util.Random;

import net.minecraft.world.level.block.state.BlockState;

public class AlwaysTrueTest extends RuleTest
{
	public static final AlwaysTrueTest f_73954_ = new AlwaysTrueTest();

	private AlwaysTrueTest()
	{
	}

	@Override
	public boolean m_7715_(BlockState state, Random random)
	{
		return true;
	}
}
