// Stand-in for Minecraft's net.minecraft.world.level.levelgen.feature.configurations.StrongholdConfiguration: the stronghold ring placement a dimension may have.
package net.minecraft.world.level.levelgen.feature.configurations;

public class StrongholdConfiguration
{
}
