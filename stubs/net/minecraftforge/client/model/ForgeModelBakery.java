// Stand-in for Forge's net.minecraftforge.client.model.ForgeModelBakery: keeps the extra models mods ask to be baked.
package net.minecraftforge.client.model;

import java.util.LinkedHashSet;
import java.util.Set;

import net.minecraft.resources.ResourceLocation;

public class ForgeModelBakery
{
	private static final Set<ResourceLocation> specialModels = new LinkedHashSet<>();

	public static void addSpecialModel(ResourceLocation rl)
	{
		specialModels.add(rl);
	}

	public static Set<ResourceLocation> getSpecialModels()
	{
		return specialModels;
	}
}
