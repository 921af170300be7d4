// Stand-in for Forge's net.minecraftforge.fml.loading.FMLEnvironment: the side the launcher started, and whether this is a release game.
package net.minecraftforge.fml.loading;

import net.minecraftforge.api.distmarker.Dist;

public class FMLEnvironment
{
	public static Dist dist = Dist.CLIENT;
	public static boolean production = true;
}
