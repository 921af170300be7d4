// Stand-in for Minecraft's net.minecraft.world.level.levelgen.carver.ConfiguredWorldCarver: a carver with its configuration, kept as given.
package net.minecraft.world.level.levelgen.carver;

public class ConfiguredWorldCarver<WC extends CarverConfiguration>
{
	private final WorldCarver<WC> worldCarver;
	private final WC config;

	public ConfiguredWorldCarver(WorldCarver<WC> worldCarver, WC config)
	{
		this.worldCarver = worldCarver;
		this.config = config;
	}
}
