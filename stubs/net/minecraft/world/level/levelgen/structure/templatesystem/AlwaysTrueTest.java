// Stand-in for Minecraft's net.minecraft.world.level.levelgen.structure.templatesystem.AlwaysTrueTest: matches every block state.
package net.minecraft.world.level.levelgen.structure.templatesystem;

public class AlwaysTrueTest extends RuleTest
{
	public static final AlwaysTrueTest f_73954_ = new AlwaysTrueTest();

	private AlwaysTrueTest()
	{
	}
}
