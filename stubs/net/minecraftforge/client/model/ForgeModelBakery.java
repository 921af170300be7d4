// Stand-in for Forge's net.minecraftforge.client.model.ForgeModelBakery: where mods ask for extra models to be baked (no models are baked here).
package net.minecraftforge.client.model;

import net.minecraft.resources.ResourceLocation;

public class ForgeModelBakery
{
	public static void addSpecialModel(ResourceLocation rl)
	{
	}
}
