// Stand-in for Forge's net.minecraftforge.data.loading.DatagenModLoader: whether the game was started to run data generators (never, here).
package net.minecraftforge.data.loading;

public class DatagenModLoader
{
	public static boolean isRunningDataGen()
	{
		return false;
	}
}
