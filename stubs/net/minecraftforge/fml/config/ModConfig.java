// Stand-in for Forge's net.minecraftforge.fml.config.ModConfig: one config a mod registered, with its type and file name.
package net.minecraftforge.fml.config;

import java.util.Locale;

import net.minecraftforge.common.ForgeConfigSpec;

public class ModConfig
{
	private final Type type;
	private final ForgeConfigSpec spec;
	private final String fileName;

	public ModConfig(Type type, ForgeConfigSpec spec, String modId)
	{
		this.type = type;
		this.spec = spec;
		this.fileName = modId + "-" + type.name().toLowerCase(Locale.ROOT) + ".toml";
	}

	public Type getType()
	{
		return this.type;
	}

	public ForgeConfigSpec getSpec()
	{
		return this.spec;
	}

	public String getFileName()
	{
		return this.fileName;
	}

	public enum Type
	{
		COMMON,
		CLIENT,
		SERVER
	}
}
