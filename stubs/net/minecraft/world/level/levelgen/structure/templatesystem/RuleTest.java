// Stand-in for Minecraft's net.minecraft.world.level.levelgen.structure.templatesystem.RuleTest: a test of a block state, used by ore and processor rules.
package net.minecraft.world.level.levelgen.structure.templatesystem;

public abstract class RuleTest
{
}
