// Stand-in for Forge's net.minecraftforge.fml.ModLoadingContext: the loading mod's context, keeps the configs it registers.
package net.minecraftforge.fml;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import net.minecraftforge.common.ForgeConfigSpec;
import net.minecraftforge.fml.config.ModConfig;

public class ModLoadingContext
{
	private static final ModLoadingContext INSTANCE = new ModLoadingContext();
	private final List<ModConfig> configs = new ArrayList<>();
	private String activeNamespace = "minecraft";

	public static ModLoadingContext get()
	{
		return INSTANCE;
	}

	// The launcher names the mod it is about to construct.
	public void setActiveNamespace(String modId)
	{
		this.activeNamespace = modId;
	}

	public void registerConfig(ModConfig.Type type, ForgeConfigSpec spec)
	{
		this.configs.add(new ModConfig(type, spec, this.activeNamespace));
	}

	public List<ModConfig> getConfigs()
	{
		return Collections.unmodifiableList(this.configs);
	}
}
