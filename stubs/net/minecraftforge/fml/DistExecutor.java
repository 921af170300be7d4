// Stand-in for Forge's net.minecraftforge.fml.DistExecutor: runs code only on the side the game started as.
package net.minecraftforge.fml;

import java.util.function.Supplier;

import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.fml.loading.FMLEnvironment;

public class DistExecutor
{
	public static void unsafeRunWhenOn(Dist dist, Supplier<Runnable> toRun)
	{
		if (FMLEnvironment.dist == dist)
			toRun.get().run();
	}
}
